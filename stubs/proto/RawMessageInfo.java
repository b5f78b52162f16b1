// Stands in for protobuf-lite's RawMessageInfo (shaded inside Mobile Vision): a message's schema as
// its default instance, an encoded field description and the objects that description names.
package proto;

public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Stores the values only; nothing reads the info string here, unlike the library class.
     */
    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
