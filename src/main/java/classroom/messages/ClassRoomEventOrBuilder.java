/*
 * Common type of the event message and its builder; it adds no members.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ClassRoomEventOrBuilder extends MessageLiteOrBuilder {
}
