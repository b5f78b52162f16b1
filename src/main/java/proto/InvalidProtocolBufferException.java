/*
 * IOException subtype for parse failures, with static factories that build, but do not throw, an
 * instance carrying a fixed text for truncated input, negative sizes, malformed messages or
 * invalid UTF-8; callers throw the returned value.
 */
package proto;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    /**
     * Returns a new instance on each call rather than a shared one, so each throw carries its own
     * stack trace.
     */
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly "
                        + "in the middle of a field.  This could mean either that the "
                        + "input has been truncated or that an embedded message "
                        + "misreported its own length.");
    }

    public static InvalidProtocolBufferException negativeSizeMessage() {
        return new InvalidProtocolBufferException(
                "CodedInputStream encountered an embedded string or message "
                        + "which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException malformedMessage() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }

    public static InvalidProtocolBufferException invalidUtf8Message() {
        return new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
    }

    /**
     * Also usable directly with any description, which is passed unchanged to IOException.
     */
    public InvalidProtocolBufferException(final String description) {
        super(description);
    }
}
