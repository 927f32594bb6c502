/*
 * Gives a distinct type name while inheriting everything from MessageLiteOrBuilder.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReservedOrBuilderA extends MessageLiteOrBuilder {
    // Currently empty
}
