package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.o;

import java.io.IOException;

import classroom.messages.ReservedOrBuilder;

/**
 * Protobuf type {@code ClassRoom.class_room_signal}
 */
public final class ClassRoom$class_room_signal extends
        GeneratedMessageLite<ClassRoom$class_room_signal, ClassRoom$class_room.ClassRoomSignalBuilder> implements
        ReservedOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile o<ClassRoom$class_room_signal> PARSER;
    /**
     * Shared immutable empty instance, used as the prototype for builders and parsers.
     */
    public static final ClassRoom$class_room_signal DEFAULT_INSTANCE = new ClassRoom$class_room_signal();
    // field 21
    public int action;
    // field 23
    public int channel;
    // field 22
    public String content = "";

    static {
        // Freezes the default instance at class load, before it can be shared.
        DEFAULT_INSTANCE.h();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_room_signal.eAction}
     */
    public enum eAction implements f.o.d.i_2.a_2 {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <pre>
         * 开始上课
         * </pre>
         *
         * <code>e_start = 1;</code>
         */
        e_start(1),
        /**
         * <pre>
         * 结束上课
         * </pre>
         *
         * <code>e_end = 2;</code>
         */
        e_end(2),
        /**
         * <code>e_change = 3;</code>
         */
        e_change(3),
        /**
         * <code>e_stage = 4;</code>
         */
        e_stage(4),
        /**
         * <code>e_show_menu = 5;</code>
         */
        e_show_menu(5),
        /**
         * <code>e_channle_change = 6;</code>
         */
        e_channle_change(6),
        /**
         * Only for wire numbers that forNumber does not know; it has no number of its own to
         * write.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <pre>
         * 开始上课
         * </pre>
         *
         * <code>e_start = 1;</code>
         */
        public static final int e_start_VALUE = 1;
        /**
         * <pre>
         * 结束上课
         * </pre>
         *
         * <code>e_end = 2;</code>
         */
        public static final int e_end_VALUE = 2;
        /**
         * <code>e_change = 3;</code>
         */
        public static final int e_change_VALUE = 3;
        /**
         * <code>e_stage = 4;</code>
         */
        public static final int e_stage_VALUE = 4;
        /**
         * <code>e_show_menu = 5;</code>
         */
        public static final int e_show_menu_VALUE = 5;
        /**
         * <code>e_channle_change = 6;</code>
         */
        public static final int e_channle_change_VALUE = 6;
        public static final f.o.d.i_2.b_2<eAction> internalValueMap =
                new f.o.d.i_2.b_2<eAction>() {};
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0–6; getAction then reports UNRECOGNIZED.
         */
        public static eAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_start;
                case 2:
                    return e_end;
                case 3:
                    return e_change;
                case 4:
                    return e_stage;
                case 5:
                    return e_show_menu;
                case 6:
                    return e_channle_change;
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
     * The raw number stays in action, so an unknown value is still written back out unchanged.
     */
    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    /**
     * The fields are written in the order 21, 22, 23. The empty string and 0 count as unset and
     * are skipped.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (action != eAction.e_default.getNumber()) {
            output.a(21, action);
        }
        if (!content.isEmpty()) {
            output.a(22, content);
        }
        // channel holds ClassRoom$eChannleAction numbers, compared here against that enum's
        // default of 0.
        if (channel != ClassRoom$eChannleAction.e_channle_default.getNumber()) {
            output.a(23, channel);
        }
    }

    /**
     * Uses the size cached in c, where -1 means not yet computed. The checks must match the
     * writer's.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .c(21, action);
        }
        if (!content.isEmpty()) {
            size += CodedOutputStream
                    .b(22, content);
        }
        if (channel != ClassRoom$eChannleAction.e_channle_default.getNumber()) {
            size += CodedOutputStream
                    .c(23, channel);
        }
        c = size;
        return size;
    }

    public static final class ClassRoomSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$class_room_signal, ClassRoom$class_room.ClassRoomSignalBuilder> implements
            ReservedOrBuilder {
        public ClassRoomSignalBuilder() {
            super(ClassRoom$class_room_signal.DEFAULT_INSTANCE);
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
                ClassRoom$class_room_signal other = (ClassRoom$class_room_signal) arg1;
                action = visitor.a(action != 0, action, other.action != 0, other.action);
                // A non-empty content in other replaces ours; an empty one keeps ours.
                content = visitor.a(!content.isEmpty(), content, !other.content.isEmpty(), other.content);
                channel = visitor.a(channel != 0, channel, other.channel != 0, other.channel);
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
                            // The tags are 168 = (21<<3)|0, 178 = (22<<3)|2 (a string) and 184 =
                            // (23<<3)|0.
                            int tag = input.j();
                            if (tag != 0) {
                                // field 21, varint
                                if (tag == 168) {
                                    action = input.e();
                                    continue;
                                }
                                // field 22, string
                                if (tag == 178) {
                                    content = input.i();
                                    continue;
                                }
                                // field 23, varint
                                if (tag == 184) {
                                    channel = input.e();
                                    continue;
                                }
                                // Unknown fields are skipped; a false result ends the loop at an
                                // end-group tag.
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
            // There are no repeated fields to freeze.
            case 3:
                return null;
            case 4:
                return new ClassRoom$class_room_signal();
            case 5:
                return new ClassRoomSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$class_room_signal.class) {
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
