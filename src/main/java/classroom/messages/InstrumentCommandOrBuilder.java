/*
 * Marker interface for InstrumentCommand and its Builder, adding no methods.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface InstrumentCommandOrBuilder extends
        MessageLiteOrBuilder {
}
