/*
 * RoomMessage and its builder share this read type, which adds no methods.
 */
package classroom.messages;

public interface RoomMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
