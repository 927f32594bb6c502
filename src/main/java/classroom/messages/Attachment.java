/*
 * Holds a protobuf-lite message with an int at field 131 and a nested TitleContentMessage at field
 * 132, and turns it to and from wire bytes. writeTo and getSerializedSize skip the same default
 * values, so the cached size matches the bytes written. dynamicMethod is the single entry point
 * the lite runtime calls for merging, stream parsing, new instances, builders and the shared
 * parser. Builders start from the immutable DEFAULT_INSTANCE, and parsed or merged values land
 * directly in the public fields.
 */
package classroom.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Attachment extends GeneratedMessageLite<Attachment, Attachment.Builder> implements AttachmentOrBuilder {
    public Attachment() {
    }

    /**
     * Written only when non-zero; 0 is what an empty message carries, so it never goes on the
     * wire.
     */
    public int index_;

    /**
     * Null means no payload: nothing is written for it and nothing is added to the size.
     */
    public TitleContentMessage payload_;

    /**
     * The presence checks must match getSerializedSize(), or the computed size will disagree with the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (index_ != 0) {
            output.writeInt32(131, index_);
        }
        if (payload_ != null) {
            output.writeMessage(132, payload_);
        }
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed; any other value is returned as is, so fields
        // changed after the first call are not reflected.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (index_ != 0) {
            // Example: index_ 1 costs 2 bytes for the tag, because field 131 needs a two-byte
            // varint, plus 1 byte for the value, 3 in all.
            size += CodedOutputStream
                    .computeInt32Size(131, index_);
        }
        if (payload_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(132, payload_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<Attachment, Attachment.Builder> implements
            AttachmentOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The ordinal picks the operation. Cases that break, including the parse case once it
        // ends, fall out of the switch to the DEFAULT_INSTANCE return at the bottom.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Attachment other = (Attachment) arg1;
                // The booleans tell the visitor which side holds a non-default value, so zero
                // counts as unset on either side.
                index_ = visitor.visitInt(
                        index_ != 0,
                        index_, other.index_ != 0,
                        other.index_);
                payload_ = visitor.visitMessage(
                        payload_, other.payload_);
                return this;
            }
            case 2: {
                // read the fields from the input stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which stops the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 1048 is field 131 times 8 plus wire type 0, a varint.
                            case 1048: {

                                index_ = input.readInt32();
                                break;
                            }
                            // 1058 is field 132 times 8 plus wire type 2, length-delimited.
                            case 1058: {
                                // an already present payload is merged with the one read
                                TitleContentMessage.TitleContentMessageBuilder builder = null;
                                // The old payload must be captured before readMessage overwrites
                                // payload_; afterwards the newly read values are merged on top of
                                // it.
                                if (payload_ != null) {
                                    builder = payload_.toBuilder();
                                }
                                payload_ = input.readMessage(TitleContentMessage.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(payload_);
                                    payload_ = builder.buildPartial();
                                }

                                break;
                            }
                            default: {
                                // Unknown tags are skipped. skipField returns false for an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors become unchecked and carry this message as the partly
                        // filled result.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are first wrapped as InvalidProtocolBufferException
                        // with the same message, so callers see one error type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new Attachment();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                // Double-checked creation: the volatile field is read without the lock, and the
                // lock is taken only while it is still null, so one parser is made and then
                // reused.
                if (PARSER == null) {    synchronized (Attachment.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }


    /**
     * Built once at class load and made immutable. Builders and the parser both start from it.
     */
    public static final Attachment DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Attachment();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<Attachment> PARSER;
}
