// Stands in for protobuf-lite's message-schema description (shaded inside Mobile Vision).
package proto;

public interface SchemaInfo {
    MessageInfo messageInfo();

    boolean isSupported();

    int syntax();
}
