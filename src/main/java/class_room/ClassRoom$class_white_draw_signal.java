package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.o;

import java.io.IOException;

import classroom.messages.SessionOrBuilder;
import classroom.messages.TitleContentMessage;

/**
 * Protobuf type {@code ClassRoom.class_white_draw_signal}
 */
public final class ClassRoom$class_white_draw_signal extends
        GeneratedMessageLite<ClassRoom$class_white_draw_signal, ClassRoom$class_room.WhiteDrawSignalBuilder> implements
        SessionOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile o<ClassRoom$class_white_draw_signal> PARSER;
    /**
     * Shared immutable empty instance, used by newBuilder and the parsers.
     */
    public static final ClassRoom$class_white_draw_signal DEFAULT_INSTANCE = new ClassRoom$class_white_draw_signal();
    // field 31
    public int action;
    // field 32
    public TitleContentMessage payload;
    // field 33
    public int drawType;

    static {
        // Freezes the default instance at class load.
        DEFAULT_INSTANCE.h();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_white_draw_signal.eAction}
     */
    public enum eAction implements f.o.d.i_2.a_2 {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <code>e_remote = 1;</code>
         */
        e_remote(1),
        /**
         * <code>e_clean = 2;</code>
         */
        e_clean(2),
        /**
         * <code>e_clean_last = 3;</code>
         */
        e_clean_last(3),
        /**
         * Only for unknown wire numbers; it cannot be passed to setAction because it has no
         * number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <code>e_remote = 1;</code>
         */
        public static final int e_remote_VALUE = 1;
        /**
         * <code>e_clean = 2;</code>
         */
        public static final int e_clean_VALUE = 2;
        /**
         * <code>e_clean_last = 3;</code>
         */
        public static final int e_clean_last_VALUE = 3;
        public static final f.o.d.i_2.b_2<eAction> internalValueMap =
                new f.o.d.i_2.b_2<eAction>() {};
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0–3; getAction then reports UNRECOGNIZED.
         */
        public static eAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_remote;
                case 2:
                    return e_clean;
                case 3:
                    return e_clean_last;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Writes directly into the given instance; it is reached from the builder after j(), which
     * readies the builder's message for change. A null value throws NullPointerException rather
     * than storing 0.
     */
    public static void setAction(ClassRoom$class_white_draw_signal signal, eAction value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signal.action = value.getNumber();
    }

    /**
     * Returns the shared default when the payload is unset, so a null check on this result is
     * useless; test the field itself.
     */
    public TitleContentMessage getPayload() {
        return payload == null ? TitleContentMessage.DEFAULT_INSTANCE : payload;
    }

    /**
     * Stores the message built from the builder at the time of the call; later changes to that
     * builder are not seen here.
     */
    public static void setPayload(ClassRoom$class_white_draw_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        signal.payload = builderForValue.h();
    }

    public static ClassRoom$class_room.WhiteDrawSignalBuilder newBuilder() {
        return DEFAULT_INSTANCE.b();
    }

    /**
     * The fields are written in the order 31, 32, 33. Zero values and a null payload are skipped.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (action != eAction.e_default.getNumber()) {
            output.a(31, action);
        }
        if (payload != null) {
            output.a(32, getPayload());
        }
        // drawType holds ClassRoom$eDrawType numbers; its default, 0, is not written.
        if (drawType != ClassRoom$eDrawType.e_draw_default.getNumber()) {
            output.a(33, drawType);
        }
    }

    /**
     * Uses the size cached in c, where -1 means not yet computed. It must match the writer's
     * conditions.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .c(31, action);
        }
        if (payload != null) {
            size += CodedOutputStream
                    .b(32, getPayload());
        }
        if (drawType != ClassRoom$eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .c(33, drawType);
        }
        c = size;
        return size;
    }

    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    public static final class WhiteDrawSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$class_white_draw_signal, ClassRoom$class_room.WhiteDrawSignalBuilder> implements
            SessionOrBuilder {
        public WhiteDrawSignalBuilder() {
            super(ClassRoom$class_white_draw_signal.DEFAULT_INSTANCE);
        }

        public WhiteDrawSignalBuilder setAction(eAction value) {
            // Readies the builder's message for change before setAction writes into it.
            j();
            ClassRoom$class_white_draw_signal.setAction(b, value);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object a(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ClassRoom$class_white_draw_signal other = (ClassRoom$class_white_draw_signal) arg1;
                action = visitor.a(action != 0, action, other.action != 0, other.action);
                // The payload is merged field by field, not replaced.
                payload = visitor.a(payload, other.payload);
                drawType = visitor.a(drawType != 0, drawType, other.drawType != 0, other.drawType);
                return this;
            }
            case 2: {
                // parse from the input stream
                f.o.d.e_2 input = (f.o.d.e_2) arg0;
                f.o.d.g_2 registry = (f.o.d.g_2) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // The tags are 248 = (31<<3)|0, 258 = (32<<3)|2 (the message) and 264
                            // = (33<<3)|0.
                            int tag = input.j();
                            if (tag != 0) {
                                // field 31, varint
                                if (tag == 248) {
                                    action = input.e();
                                    continue;
                                }
                                // field 32, message
                                if (tag == 258) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    // A repeated field 32 is merged into the payload already
                                    // parsed rather than overwriting it.
                                    if (payload != null) {
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) payload.b();
                                    }
                                    payload = input.a(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.a(payload);
                                        payload = subBuilder.i();
                                    }
                                    continue;
                                }
                                // field 33, varint
                                if (tag == 264) {
                                    drawType = input.e();
                                    continue;
                                }
                                // Unknown fields are skipped; false ends the loop at an end-group
                                // tag.
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors carry the partly parsed message and are rethrown
                            // unchecked.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                break;
            }
            // This message has no repeated fields, so freezing needs no extra work.
            case 3:
                return null;
            case 4:
                return new ClassRoom$class_white_draw_signal();
            case 5:
                return new WhiteDrawSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$class_white_draw_signal.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
