// Stands in for the Mobile Vision error callback that LoggingErrorHandler implements.
package proto;

public abstract class ErrorHandler {
    public abstract void logError(Exception e);
}
