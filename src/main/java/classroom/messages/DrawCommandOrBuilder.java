/*
 * Marker interface for DrawCommand and its Builder, adding no methods.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DrawCommandOrBuilder extends
        MessageLiteOrBuilder {
}
