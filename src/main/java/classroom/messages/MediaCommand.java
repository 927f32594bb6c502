package classroom.messages;

import class_room.ClassRoom$eMediaAction;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with a media action (field 81) and a duration (field 82).
 */
public final class MediaCommand extends
        GeneratedMessageLite<MediaCommand, MediaCommand.Builder> implements
        MediaCommandOrBuilder {
    public MediaCommand() {
        action_ = 0;
    }

    /**
     * Raw enum number. No enum getter is defined, so callers read the int.
     */
    public int action_;

    /**
     * Zero means unset, so zero is neither written nor merged over another value.
     */
    public int duration_;

    /**
     * The skip conditions must match c(). The action is compared against e_default, while merging
     * compares against 0.
     */
    @Override
    public void a(CodedOutputStream output)
            throws CodedOutputStream.OutOfSpaceException {
        if (action_ != ClassRoom$eMediaAction.e_default.getNumber()) {
            output.a(81, action_);
        }
        if (duration_ != 0) {
            output.b(82, duration_);
        }
    }

    /**
     * A stored value other than -1 is returned unchanged, so the fields must not change after the
     * size is first computed.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (action_ != ClassRoom$eMediaAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .c(81, action_);
        }
        if (duration_ != 0) {
            size += CodedOutputStream
                    .d(82, duration_);
        }
        c = size;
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
    public final Object a(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                MediaCommand other = (MediaCommand) arg1;
                action_ = visitor.a(
                        action_ != 0,
                        action_, other.action_ != 0,
                        other.action_);
                duration_ = visitor.a(
                        duration_ != 0,
                        duration_, other.duration_ != 0,
                        other.duration_);
                return this;
            }
            case 2: {
                // read the fields from the input stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.j();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 648 = 81*8 + 0, the varint wire type for action. Unknown numbers are
                            // kept.
                            case 648: {
                                int rawValue = input.e();

                                action_ = rawValue;
                                break;
                            }
                            // 656 = 82*8 + 0, the varint wire type for duration.
                            case 656: {

                                duration_ = input.h();
                                break;
                            }
                            // Unknown fields are skipped. A false result stops the loop.
                            default: {
                                if (!input.e(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                // Double-checked lazy creation. It depends on PARSER being volatile.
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


    public static final MediaCommand DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MediaCommand();
        DEFAULT_INSTANCE.h();
    }


    public static volatile Parser<MediaCommand> PARSER;

}
