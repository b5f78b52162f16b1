package proto;

/**
 * ErrorHandler implementation that prints the stack trace.
 */
public final class LoggingErrorHandler extends ErrorHandler {
  @Override
  public final void logError(Exception e) {
    e.printStackTrace();
  }
}
