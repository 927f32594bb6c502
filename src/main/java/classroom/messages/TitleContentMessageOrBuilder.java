/*
 * TitleContentMessage and its builder share this read type, which adds no methods.
 */
package classroom.messages;

public interface TitleContentMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}
