package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by ChatSignal and its Builder; it declares none yet.
 */
public interface ChatSignalOrBuilder extends
        MessageLiteOrBuilder {
}
