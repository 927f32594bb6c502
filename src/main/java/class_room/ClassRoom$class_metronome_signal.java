package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.o;

import java.io.IOException;

import messages.MetronomeSignalOrBuilder;

/**
 * Protobuf type {@code ClassRoom.class_metronome_signal}
 */
public final class ClassRoom$class_metronome_signal extends
        GeneratedMessageLite<ClassRoom$class_metronome_signal, ClassRoom$class_room.MetronomeSignalBuilder> implements
        MetronomeSignalOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser;
     * volatile so that every thread sees the finished value.
     */
    public static volatile o<ClassRoom$class_metronome_signal> PARSER;
    /**
     * Shared immutable empty instance; builders and parsers start from it.
     */
    public static final ClassRoom$class_metronome_signal DEFAULT_INSTANCE = new ClassRoom$class_metronome_signal();
    // field 300
    public int action;
    // field 301
    public int beatType;
    // field 302
    public int speedType;

    static {
        // Freezes the default instance at class load, before any builder can copy from it.
        DEFAULT_INSTANCE.h();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_metronome_signal.eMetronomeAction}
     */
    public enum eMetronomeAction implements f.o.d.i_2.a_2 {
        /**
         * <code>e_action_default = 0;</code>
         */
        e_action_default(0),
        /**
         * <code>e_play = 1;</code>
         */
        e_play(1),
        /**
         * <code>e_stop = 2;</code>
         */
        e_stop(2),
        /**
         * Only returned by accessors for numbers that forNumber does not know; it has no wire
         * number of its own.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_action_default = 0;</code>
         */
        public static final int e_action_default_VALUE = 0;
        /**
         * <code>e_play = 1;</code>
         */
        public static final int e_play_VALUE = 1;
        /**
         * <code>e_stop = 2;</code>
         */
        public static final int e_stop_VALUE = 2;
        public static final f.o.d.i_2.b_2<eMetronomeAction> internalValueMap =
                new f.o.d.i_2.b_2<eMetronomeAction>() {};
        public final int value;

        eMetronomeAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number not listed here, so numbers from a newer sender still parse
         * and are kept as raw ints.
         */
        public static eMetronomeAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_action_default;
                case 1:
                    return e_play;
                case 2:
                    return e_stop;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eMetronomeAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eMetronomeAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Protobuf enum {@code ClassRoom.class_metronome_signal.eBeatType}
     */
    public enum eBeatType implements f.o.d.i_2.a_2 {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <code>e_24beat = 1;</code>
         */
        e_24beat(1),
        /**
         * <code>e_34beat = 2;</code>
         */
        e_34beat(2),
        /**
         * <code>e_44beat = 3;</code>
         */
        e_44beat(3),
        /**
         * <code>e_68beat = 4;</code>
         */
        e_68beat(4),
        /**
         * Only for unknown wire numbers; it never has a number to write.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <code>e_24beat = 1;</code>
         */
        public static final int e_24beat_VALUE = 1;
        /**
         * <code>e_34beat = 2;</code>
         */
        public static final int e_34beat_VALUE = 2;
        /**
         * <code>e_44beat = 3;</code>
         */
        public static final int e_44beat_VALUE = 3;
        /**
         * <code>e_68beat = 4;</code>
         */
        public static final int e_68beat_VALUE = 4;
        public static final f.o.d.i_2.b_2<eBeatType> internalValueMap =
                new f.o.d.i_2.b_2<eBeatType>() {};
        public final int value;

        eBeatType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0–4; the raw int is kept as it is in beatType.
         */
        public static eBeatType forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_24beat;
                case 2:
                    return e_34beat;
                case 3:
                    return e_44beat;
                case 4:
                    return e_68beat;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eBeatType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eBeatType valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Protobuf enum {@code ClassRoom.class_metronome_signal.eSpeedType}
     */
    public enum eSpeedType implements f.o.d.i_2.a_2 {
        /**
         * <code>e_speed_default = 0;</code>
         */
        e_speed_default(0),
        /**
         * <code>e_speed_60 = 1;</code>
         */
        e_speed_60(1),
        /**
         * <code>e_speed_90 = 2;</code>
         */
        e_speed_90(2),
        /**
         * <code>e_speed_120 = 3;</code>
         */
        e_speed_120(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_speed_default = 0;</code>
         */
        public static final int e_speed_default_VALUE = 0;
        /**
         * <code>e_speed_60 = 1;</code>
         */
        public static final int e_speed_60_VALUE = 1;
        /**
         * <code>e_speed_90 = 2;</code>
         */
        public static final int e_speed_90_VALUE = 2;
        /**
         * <code>e_speed_120 = 3;</code>
         */
        public static final int e_speed_120_VALUE = 3;
        public static final f.o.d.i_2.b_2<eSpeedType> internalValueMap =
                new f.o.d.i_2.b_2<eSpeedType>() {};
        public final int value;

        eSpeedType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0–3; the raw int is kept as it is in speedType.
         */
        public static eSpeedType forNumber(int value) {
            switch (value) {
                case 0:
                    return e_speed_default;
                case 1:
                    return e_speed_60;
                case 2:
                    return e_speed_90;
                case 3:
                    return e_speed_120;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eSpeedType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eSpeedType valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Each field is written only when it is non-zero, in field-number order 300, 301, 302. A
     * message with all fields at zero encodes to zero bytes.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            output.a(300, action);
        }
        if (beatType != eBeatType.e_default.getNumber()) {
            output.a(301, beatType);
        }
        if (speedType != eSpeedType.e_speed_default.getNumber()) {
            output.a(302, speedType);
        }
    }

    /**
     * Uses the size cached in c, where -1 means not yet computed. These conditions must mirror the
     * writer's, or the byte count will be wrong.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            size += CodedOutputStream
                    .c(300, action);
        }
        if (beatType != eBeatType.e_default.getNumber()) {
            size += CodedOutputStream
                    .c(301, beatType);
        }
        if (speedType != eSpeedType.e_speed_default.getNumber()) {
            size += CodedOutputStream
                    .c(302, speedType);
        }
        c = size;
        return size;
    }

    public static final class MetronomeSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$class_metronome_signal, ClassRoom$class_room.MetronomeSignalBuilder> implements
            MetronomeSignalOrBuilder {
        public MetronomeSignalBuilder() {
            super(ClassRoom$class_metronome_signal.DEFAULT_INSTANCE);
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
                ClassRoom$class_metronome_signal other = (ClassRoom$class_metronome_signal) arg1;
                // A non-zero value in other wins. A zero leaves the current value in place, so a
                // merge cannot reset a field to its default.
                action = visitor.a(action != 0, action, other.action != 0, other.action);
                beatType = visitor.a(beatType != 0, beatType, other.beatType != 0, other.beatType);
                speedType = visitor.a(speedType != 0, speedType, other.speedType != 0, other.speedType);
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
                            // Field numbers above 15 take a two-byte tag. For example, (300<<3)|0
                            // = 2400, 2408 is field 301, and 2416 is field 302, all varints.
                            int tag = input.j();
                            if (tag != 0) {
                                // field 300, varint
                                if (tag == 2400) {
                                    action = input.e();
                                    continue;
                                }
                                // field 301, varint
                                if (tag == 2408) {
                                    beatType = input.e();
                                    continue;
                                }
                                // field 302, varint
                                if (tag == 2416) {
                                    speedType = input.e();
                                    continue;
                                }
                                // Skips unknown fields so that senders can add new ones; it
                                // returns false at an end-group tag.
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
            // There are no repeated fields, so making the message immutable needs no extra work.
            case 3:
                return null;
            case 4:
                return new ClassRoom$class_metronome_signal();
            case 5:
                return new MetronomeSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$class_metronome_signal.class) {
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
