/*
 * Unchecked exception for a parse that lacks required fields, in two kinds: kind 0 carries a fixed
 * text and no field info, kind 1 carries a MissingFieldInfo whose toString becomes the localized
 * message.
 */
package proto;

import fieldinfo.MissingFieldInfo;

/** The exception thrown when a message being parsed is missing required fields. */
public final class MissingFieldsException extends RuntimeException {

  public final int kind;

  public final MissingFieldInfo message;

  public MissingFieldsException() {
    super("Message was missing required fields.  (Lite runtime could not determine "
        + "which fields were missing).");

    this.kind = 0;
    this.message = null;
  }

  /**
   * super() leaves the detail message null; the text comes from getLocalizedMessage instead.
   */
  public MissingFieldsException(MissingFieldInfo message) {
    super();
    this.kind = 1;
    this.message = message;
  }

  @Override
  public final Throwable fillInStackTrace() {
    // Throwable's constructor calls this before kind is assigned, so during construction kind
    // reads 0 and the default branch fills the trace; the case 1 branch, which leaves an empty
    // trace, applies only to later calls.
    switch (kind) {
      case 1:
        setStackTrace(new StackTraceElement[0]);
        return this;
      default:
        return super.fillInStackTrace();
    }
  }

  @Override
  public final String getLocalizedMessage() {
    switch (kind) {
      case 1: return message.toString();
      default:
        return super.getLocalizedMessage();
    }
  }

}
