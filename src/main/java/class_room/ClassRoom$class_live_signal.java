package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.o;
import f.o.d.p;

import java.io.IOException;

import messages.LiveSignalOrBuilder;
import classroom.messages.TitleContentMessage;

/**
 * Protobuf type {@code ClassRoom.class_live_signal}
 */
public final class ClassRoom$class_live_signal extends
        GeneratedMessageLite<ClassRoom$class_live_signal, ClassRoom$class_room.LiveSignalBuilder> implements
        LiveSignalOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile o<ClassRoom$class_live_signal> PARSER;
    public static final ClassRoom$class_live_signal DEFAULT_INSTANCE = new ClassRoom$class_live_signal();
    /**
     * Not set by any code shown here; it is only ORed together during a merge.
     */
    public int bitField0;
    // field 111
    public int action;
    // field 112
    public f.o.d.i_2.c_2<TitleContentMessage> items = (f.o.d.i_2.c_2<TitleContentMessage>) (f.o.d.i_2.c_2) p.c;

    static {
        DEFAULT_INSTANCE.h();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_live_signal.eLiveAction}
     */
    public enum eLiveAction implements f.o.d.i_2.a_2 {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <code>e_mute = 1;</code>
         */
        e_mute(1),
        /**
         * <code>e_un_mute = 2;</code>
         */
        e_un_mute(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <code>e_mute = 1;</code>
         */
        public static final int e_mute_VALUE = 1;
        /**
         * <code>e_un_mute = 2;</code>
         */
        public static final int e_un_mute_VALUE = 2;
        public static final f.o.d.i_2.b_2<eLiveAction> internalValueMap =
                new f.o.d.i_2.b_2<eLiveAction>() {};
        public final int value;

        eLiveAction(int value) {
            this.value = value;
        }

        public static eLiveAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_mute;
                case 2:
                    return e_un_mute;
                default:
                    return null;
            }
        }

        public static f.o.d.i_2.b_2<eLiveAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eLiveAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    public eLiveAction getAction() {
        eLiveAction result = eLiveAction.forNumber(action);
        return result == null ? eLiveAction.UNRECOGNIZED : result;
    }

    /**
     * Writes each list element as its own field-112 record, in list order. An empty list writes
     * nothing.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (action != eLiveAction.e_default.getNumber()) {
            output.a(111, action);
        }
        for (int i = 0; i < items.size(); i++) {
            output.a(112, items.get(i));
        }
    }

    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        if (action != eLiveAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .c(111, action);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .b(112, items.get(i));
        }
        c = size;
        return size;
    }

    public static final class LiveSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$class_live_signal, ClassRoom$class_room.LiveSignalBuilder> implements
            LiveSignalOrBuilder {
        public LiveSignalBuilder() {
            super(ClassRoom$class_live_signal.DEFAULT_INSTANCE);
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
                ClassRoom$class_live_signal other = (ClassRoom$class_live_signal) arg1;
                action = visitor.a(action != 0, action, other.action != 0, other.action);
                // Under merge, the visitor combines the two lists; with MergeFromVisitor, other's
                // items are appended to ours.
                items = visitor.a(items, other.items);
                // Only a real merge carries the presence bits over.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                    bitField0 |= other.bitField0;
                }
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
                            int tag = input.j();
                            if (tag != 0) {
                                // field 111, varint
                                if (tag == 888) {
                                    action = input.e();
                                    continue;
                                }
                                // field 112, message
                                if (tag == 898) {
                                    // A frozen or shared list cannot be modified, so it is copied
                                    // into a mutable list before the first add.
                                    if (!((f.o.d.c_2) items).a) {
                                        items = GeneratedMessageLite.a(items);
                                    }
                                    items.add(input.a(TitleContentMessage.parser(), registry));
                                    continue;
                                }
                                if (input.e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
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
            case 3:
                // freeze the repeated field
                ((f.o.d.c_2) items).a = false;
                return null;
            case 4:
                return new ClassRoom$class_live_signal();
            case 5:
                return new LiveSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$class_live_signal.class) {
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
