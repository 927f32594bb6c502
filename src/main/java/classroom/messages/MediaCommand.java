/*
 * Encodes an action enum number at field 81 and an int duration at field 82 as a protobuf-lite
 * message. The action is stored as a plain int and compared with eMediaAction.e_default when
 * writing and sizing. dynamicMethod routes the runtime's merge, stream parse, instance, builder
 * and parser requests, and the size is cached after it is first computed.
 */
package classroom.messages;

import class_room.ClassRoom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MediaCommand extends
        GeneratedMessageLite<MediaCommand, MediaCommand.Builder> implements
        MediaCommandOrBuilder {
    public MediaCommand() {
        action = 0;
    }

    /**
     * Raw enum number, kept as read even when eMediaAction has no matching constant.
     */
    public int action;

    /**
     * Omitted from output when 0.
     */
    public int duration;

    /**
     * The skip conditions must match getSerializedSize(). The action is compared against e_default, while merging
     * compares against 0.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (action != ClassRoom.eMediaAction.e_default.getNumber()) {
            output.writeEnum(81, action);
        }
        // Example: duration 5 costs 2 tag bytes, since 656 exceeds 127, plus 1 value byte.
        if (duration != 0) {
            output.writeInt32(82, duration);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed. Any other value is reused, so the fields must not
        // change after the first call.
        if (size != -1) return size;

        size = 0;
        if (action != ClassRoom.eMediaAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(81, action);
        }
        if (duration != 0) {
            size += CodedOutputStream
                    .computeInt32Size(82, duration);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MediaCommand, MediaCommand.Builder> implements
            MediaCommandOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The ordinal picks the operation. The parse case and case 6 break out of the switch and
        // return DEFAULT_INSTANCE at the bottom.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MediaCommand other = (MediaCommand) arg1;
                // Each flag marks a side as set only when its value is non-zero. Example: this
                // duration 0 with other duration 30 passes false and true.
                action = visitor.visitInt(
                        action != 0,
                        action, other.action != 0,
                        other.action);
                duration = visitor.visitInt(
                        duration != 0,
                        duration, other.duration != 0,
                        other.duration);
                return this;
            }
            case 2: {
                // read the fields from the input stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 648 = 81 × 8 + 0, a varint.
                            case 648: {
                                int rawValue = input.readEnum();

                                action = rawValue;
                                break;
                            }
                            // 656 = 82 × 8 + 0, a varint.
                            case 656: {

                                duration = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped. A false result, which an end-group
                                // tag gives, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown unchecked, with this partly parsed message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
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
                return new MediaCommand();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                // Lazily created under the class lock only while the volatile field is still null,
                // so one parser is built and then shared.
                if (PARSER == null) {    synchronized (MediaCommand.class) {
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
     * Immutable prototype made at class load, which builders start from.
     */
    public static final MediaCommand DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MediaCommand();
        DEFAULT_INSTANCE.makeImmutable();
    }


    public static volatile Parser<MediaCommand> PARSER;

}
