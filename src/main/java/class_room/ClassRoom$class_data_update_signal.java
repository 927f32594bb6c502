package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.o;

import java.io.IOException;

import classroom.messages.SettingsOrBuilder;
import classroom.messages.TitleContentMessage;

/**
 * Protobuf type {@code ClassRoom.class_data_update_signal}
 */
public final class ClassRoom$class_data_update_signal extends
        GeneratedMessageLite<ClassRoom$class_data_update_signal, ClassRoom$class_room.DataUpdateSignalBuilder> implements
        SettingsOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser;
     * volatile so that other threads see the finished parser after the null check.
     */
    public static volatile o<ClassRoom$class_data_update_signal> PARSER;
    /**
     * Shared empty instance, used as the prototype for new builders and parsers and returned by
     * getPayload-style accessors when a field is unset.
     */
    public static final ClassRoom$class_data_update_signal DEFAULT_INSTANCE = new ClassRoom$class_data_update_signal();
    // field 171
    public int updateAction;
    // field 173
    public int starType;
    // field 172
    public TitleContentMessage payload;

    static {
        // Makes the shared default instance immutable once, at class load time, before any builder
        // or parser can copy from it.
        DEFAULT_INSTANCE.h();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_data_update_signal.eUpdateAction}
     */
    public enum eUpdateAction implements f.o.d.i_2.a_2 {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <code>e_star = 1;</code>
         */
        e_star(1),
        /**
         * Stands for any wire number that forNumber does not map; it has no number of its own, so
         * it is never written back out.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <code>e_star = 1;</code>
         */
        public static final int e_star_VALUE = 1;
        public static final f.o.d.i_2.b_2<eUpdateAction> internalValueMap =
                new f.o.d.i_2.b_2<eUpdateAction>() {};
        public final int value;

        eUpdateAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number not listed here, so numbers added by a newer sender are not
         * rejected. Callers such as getStarType turn that null into UNRECOGNIZED.
         */
        public static eUpdateAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_star;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eUpdateAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eUpdateAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Protobuf enum {@code ClassRoom.class_data_update_signal.eStarType}
     */
    public enum eStarType implements f.o.d.i_2.a_2 {
        /**
         * <code>e_starDefault = 0;</code>
         */
        e_starDefault(0),
        /**
         * <code>e_flower = 1;</code>
         */
        e_flower(1),
        /**
         * <code>e_microphone = 2;</code>
         */
        e_microphone(2),
        /**
         * <code>e_crown = 3;</code>
         */
        e_crown(3),
        /**
         * <code>e_car = 4;</code>
         */
        e_car(4),
        /**
         * <code>e_airplane = 5;</code>
         */
        e_airplane(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_starDefault = 0;</code>
         */
        public static final int e_starDefault_VALUE = 0;
        /**
         * <code>e_flower = 1;</code>
         */
        public static final int e_flower_VALUE = 1;
        /**
         * <code>e_microphone = 2;</code>
         */
        public static final int e_microphone_VALUE = 2;
        /**
         * <code>e_crown = 3;</code>
         */
        public static final int e_crown_VALUE = 3;
        /**
         * <code>e_car = 4;</code>
         */
        public static final int e_car_VALUE = 4;
        /**
         * <code>e_airplane = 5;</code>
         */
        public static final int e_airplane_VALUE = 5;
        public static final f.o.d.i_2.b_2<eStarType> internalValueMap =
                new f.o.d.i_2.b_2<eStarType>() {};
        public final int value;

        eStarType(int value) {
            this.value = value;
        }

        public static eStarType forNumber(int value) {
            switch (value) {
                case 0:
                    return e_starDefault;
                case 1:
                    return e_flower;
                case 2:
                    return e_microphone;
                case 3:
                    return e_crown;
                case 4:
                    return e_car;
                case 5:
                    return e_airplane;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eStarType> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eStarType valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * An unset payload is held as null; this returns the shared default instead, so callers never
     * see null. Use the field itself to tell "absent" from "empty".
     */
    public TitleContentMessage getPayload() {
        return payload == null ? TitleContentMessage.DEFAULT_INSTANCE : payload;
    }

    /**
     * The raw int is kept as it came off the wire. For example, starType 9 gives UNRECOGNIZED here
     * but is still written out as 9.
     */
    public eStarType getStarType() {
        eStarType result = eStarType.forNumber(starType);
        return result == null ? eStarType.UNRECOGNIZED : result;
    }

    /**
     * Writes the fields in field-number order, 171, 172, 173. Fields that hold their zero value
     * are skipped, as proto3 does, so a receiver sees 0 and "absent" the same way.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            output.a(171, updateAction);
        }
        if (payload != null) {
            output.a(172, getPayload());
        }
        if (starType != eStarType.e_starDefault.getNumber()) {
            output.a(173, starType);
        }
    }

    /**
     * Returns the size cached in c once it has been computed; -1 means not yet computed. The
     * checks here must match the writer above, or the byte count will disagree with what is
     * written.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            size += CodedOutputStream.c(171, updateAction);
        }
        if (payload != null) {
            size += CodedOutputStream.b(172, getPayload());
        }
        if (starType != eStarType.e_starDefault.getNumber()) {
            size += CodedOutputStream
                    .c(173, starType);
        }
        c = size;
        return size;
    }

    public static final class DataUpdateSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$class_data_update_signal, ClassRoom$class_room.DataUpdateSignalBuilder> implements
            SettingsOrBuilder {
        public DataUpdateSignalBuilder() {
            super(ClassRoom$class_data_update_signal.DEFAULT_INSTANCE);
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
                ClassRoom$class_data_update_signal other = (ClassRoom$class_data_update_signal) arg1;
                // Under merge, a non-zero value from other overwrites ours, and a zero in other
                // leaves ours in place. A zero therefore cannot be used to clear a field by
                // merging.
                updateAction = visitor.a(updateAction != 0, updateAction, other.updateAction != 0, other.updateAction);
                starType = visitor.a(starType != 0, starType, other.starType != 0, other.starType);
                // Merges the nested message field by field rather than replacing it.
                payload = visitor.a(payload, other.payload);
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
                            // A tag is the field number shifted left 3, ORed with the wire type.
                            // For example, (171<<3)|0 = 1368, and (172<<3)|2 = 1378. A tag of 0
                            // means the input has ended.
                            int tag = input.j();
                            if (tag != 0) {
                                // field 171, varint
                                if (tag == 1368) {
                                    updateAction = input.e();
                                    continue;
                                }
                                // field 172, message
                                if (tag == 1378) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    if (payload != null) {
                                        // If the payload was already set, a second occurrence on
                                        // the wire is merged into it rather than replacing it, as
                                        // protobuf requires for message fields.
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) payload.b();
                                    }
                                    payload = input.a(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.a(payload);
                                        payload = subBuilder.i();
                                    }
                                    continue;
                                }
                                // field 173, varint
                                if (tag == 1384) {
                                    starType = input.e();
                                    continue;
                                }
                                // Skips fields this class does not know; it returns false on an
                                // end-group tag, which stops the loop.
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors carry the partly filled message and are rethrown
                            // unchecked, because this dispatch method has no throws clause.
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
            // No repeated fields here, so there is nothing to freeze when the message is made
            // immutable.
            case 3:
                return null;
            case 4:
                return new ClassRoom$class_data_update_signal();
            case 5:
                return new DataUpdateSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$class_data_update_signal.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing and for case 6; the return value is then not used as a result.
        return DEFAULT_INSTANCE;
    }
}
