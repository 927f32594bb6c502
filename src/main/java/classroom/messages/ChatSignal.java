/*
 * Defines a protobuf-lite message with no fields: it writes nothing, its serialized size is zero,
 * and parsing reads and discards whatever fields arrive. The protobuf runtime drives it through
 * dynamicMethod, which by ordinal returns the shared default instance, this message, a new
 * instance or Builder, or a lazily built parser. DEFAULT_INSTANCE is created and made immutable in
 * the static block, and both the Builder and the parser start from it.
 */
package classroom.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Chat signal (RoomMessage field 10). No code reads its fields, so none are declared; the fields
 * a sender puts in it are skipped when it is parsed.
 */
public final class ChatSignal extends GeneratedMessageLite<ChatSignal, ChatSignal.Builder> implements
        ChatSignalOrBuilder {
    public ChatSignal() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet; after the first call the cached value is
        // returned.
        if (size != -1) return size;

        // With no declared fields, there is nothing to count.
        size = 0;
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatSignal, ChatSignal.Builder> implements
            ChatSignalOrBuilder {
        public Builder() {
            // A new Builder starts as a copy of the immutable default instance.
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input; skipField returns false on an
                        // end-group tag. Either case stops the loop.
                        int tag = input.readTag();
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked, with this partly read message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new ChatSignal();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                // PARSER is volatile, and the second null check under the lock stops two threads
                // from each building a parser.
                if (PARSER == null) {
                    synchronized (ChatSignal.class) {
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
        // Cases that break instead of returning end here.
        return DEFAULT_INSTANCE;
    }

    public static final ChatSignal DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ChatSignal();
        // Freezing the shared default keeps it from being changed through any reference.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<ChatSignal> PARSER;
}
