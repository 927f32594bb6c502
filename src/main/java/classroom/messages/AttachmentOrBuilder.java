/*
 * Marker type that Attachment and its Builder implement; it declares nothing itself.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AttachmentOrBuilder extends
        MessageLiteOrBuilder {
}
