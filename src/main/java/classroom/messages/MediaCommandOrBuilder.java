/*
 * Marker interface for MediaCommand and its Builder, adding no methods.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MediaCommandOrBuilder extends
        MessageLiteOrBuilder {
}
