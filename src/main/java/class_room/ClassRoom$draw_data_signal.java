package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import f.o.d.n;
import f.o.d.o;
import f.o.d.p;

import java.io.IOException;

import classroom.messages.StateOrBuilder;
import classroom.messages.TitleContentMessage;

/**
 * Protobuf type {@code ClassRoom.draw_data_signal}
 */
public final class ClassRoom$draw_data_signal extends
        GeneratedMessageLite<ClassRoom$draw_data_signal, ClassRoom$class_room.DrawDataSignalBuilder> implements
        StateOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile o<ClassRoom$draw_data_signal> PARSER;
    public static final ClassRoom$draw_data_signal DEFAULT_INSTANCE = new ClassRoom$draw_data_signal();
    /**
     * Not set by any code shown here; it is only ORed together during a merge.
     */
    public int bitField0;
    // field 53
    public int layer;
    // field 54
    public TitleContentMessage imageInfo;
    // field 56
    public int drawType;
    // field 51
    public f.o.d.i_2.c_2<draw_point> points = (f.o.d.i_2.c_2<draw_point>) (f.o.d.i_2.c_2) p.c;
    // field 52
    public String name = "";
    // field 55
    public String imageUrl = "";

    static {
        // Freezes the default instance at class load.
        DEFAULT_INSTANCE.h();
    }

    public interface DrawPointOrBuilder extends n {}

    /**
     * Protobuf type {@code ClassRoom.draw_data_signal.draw_point}
     */
    public static final class draw_point extends
            GeneratedMessageLite<draw_point, class_room.DrawPointBuilder> implements
            DrawPointOrBuilder {
        /**
         * Created lazily and only once, under the draw_point class lock, on the first request for
         * the parser.
         */
        public static volatile o<draw_point> PARSER;
        public static final draw_point DEFAULT_INSTANCE = new draw_point();
        // field 3
        public int step;
        // field 1
        public String x = "";
        // field 2
        public String y = "";

        static {
            // Freezes this nested default instance at class load.
            DEFAULT_INSTANCE.h();
        }

        /**
         * Protobuf enum {@code ClassRoom.draw_data_signal.draw_point.DrawStep}
         */
        public enum DrawStep implements f.o.d.i_2.a_2 {
            /**
             * <code>e_default = 0;</code>
             */
            e_default(0),
            /**
             * <code>e_start = 1;</code>
             */
            e_start(1),
            /**
             * <code>e_move = 2;</code>
             */
            e_move(2),
            /**
             * <code>e_end = 3;</code>
             */
            e_end(3),
            /**
             * Only for unknown wire numbers; it cannot be passed to setStep.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>e_default = 0;</code>
             */
            public static final int e_default_VALUE = 0;
            /**
             * <code>e_start = 1;</code>
             */
            public static final int e_start_VALUE = 1;
            /**
             * <code>e_move = 2;</code>
             */
            public static final int e_move_VALUE = 2;
            /**
             * <code>e_end = 3;</code>
             */
            public static final int e_end_VALUE = 3;
            public static final f.o.d.i_2.b_2<DrawStep> internalValueMap =
                    new f.o.d.i_2.b_2<DrawStep>() {};
            public final int value;

            DrawStep(int value) {
                this.value = value;
            }

            /**
             * Returns null for numbers outside 0–3; getStep then reports UNRECOGNIZED.
             */
            public static DrawStep forNumber(int value) {
                switch (value) {
                    case 0:
                        return e_default;
                    case 1:
                        return e_start;
                    case 2:
                        return e_move;
                    case 3:
                        return e_end;
                    default:
                        return null;
                }
            }

            public static f.o.d.i_2.b_2<DrawStep> internalGetValueMap() {
                return internalValueMap;
            }

            @Deprecated
            public static DrawStep valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int getNumber() {
                return value;
            }
        }

        /**
         * x and y are strings on the wire, not numbers. A null value throws NullPointerException;
         * an empty string counts as unset and is not written.
         */
        public static void setX(draw_point point, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            point.x = value;
        }

        public static void setY(draw_point point, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            point.y = value;
        }

        /**
         * A null value throws NullPointerException rather than storing 0.
         */
        public static void setStep(draw_point point, DrawStep value) {
            if (value == null) {
                throw new NullPointerException();
            }
            point.step = value.getNumber();
        }

        public DrawStep getStep() {
            DrawStep result = DrawStep.forNumber(step);
            return result == null ? DrawStep.UNRECOGNIZED : result;
        }

        /**
         * The fields are written in the order 1, 2, 3. Empty strings and step 0 are skipped.
         */
        @Override
        public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (!x.isEmpty()) {
                output.a(1, x);
            }
            if (!y.isEmpty()) {
                output.a(2, y);
            }
            if (step != DrawStep.e_default.getNumber()) {
                output.a(3, step);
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
            if (!x.isEmpty()) {
                size += CodedOutputStream
                        .b(1, x);
            }
            if (!y.isEmpty()) {
                size += CodedOutputStream
                        .b(2, y);
            }
            if (step != DrawStep.e_default.getNumber()) {
                size += CodedOutputStream
                        .c(3, step);
            }
            c = size;
            return size;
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
                    draw_point other = (draw_point) arg1;
                    // A non-empty value in other wins; an empty or zero one keeps ours.
                    x = visitor.a(!x.isEmpty(), x, !other.x.isEmpty(), other.x);
                    y = visitor.a(!y.isEmpty(), y, !other.y.isEmpty(), other.y);
                    step = visitor.a(step != 0, step, other.step != 0, other.step);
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
                                // The tags are 10 = (1<<3)|2, 18 = (2<<3)|2 and 24 = (3<<3)|0.
                                int tag = input.j();
                                if (tag != 0) {
                                    // field 1, string
                                    if (tag == 10) {
                                        x = input.i();
                                        continue;
                                    }
                                    // field 2, string
                                    if (tag == 18) {
                                        y = input.i();
                                        continue;
                                    }
                                    // field 3, varint
                                    if (tag == 24) {
                                        step = input.e();
                                        continue;
                                    }
                                    // Unknown fields are skipped; false ends the loop at an
                                    // end-group tag.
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
                // There is no repeated field in a point to freeze.
                case 3:
                    return null;
                case 4:
                    return new draw_point();
                case 5:
                    return new DrawPointBuilder();
                case 6:
                    break;
                case 7:
                    // lazily create the parser
                    if (PARSER == null) {
                        synchronized (draw_point.class) {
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

        /**
         * Protobuf type {@code ClassRoom.draw_data_signal.draw_point}
         */
        public static final class DrawPointBuilder extends
                GeneratedMessageLite.Builder<
                        draw_point, DrawPointBuilder> implements
                ClassRoom$class_room.DrawPointOrBuilder {
            public DrawPointBuilder() {
                super(draw_point.DEFAULT_INSTANCE);
            }

            public DrawPointBuilder setStep(DrawStep value) {
                // Readies the builder's message for change before setStep writes into it.
                j();
                draw_point.setStep(b, value);
                return this;
            }
        }
    }

    /**
     * A null value throws NullPointerException; an empty name counts as unset.
     */
    public static void setName(ClassRoom$draw_data_signal signal, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signal.name = value;
    }

    /**
     * Returns the shared default when imageInfo is unset; test the field itself to tell whether it
     * is present.
     */
    public TitleContentMessage getImageInfo() {
        return imageInfo == null ? TitleContentMessage.DEFAULT_INSTANCE : imageInfo;
    }

    /**
     * Stores the message built from the builder at the time of the call.
     */
    public static void setImageInfo(ClassRoom$draw_data_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        signal.imageInfo = builderForValue.h();
    }

    /**
     * Each point is written as its own field-51 record, before the other fields, so the output is
     * in field-number order from 51 to 56.
     */
    @Override
    public void a(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        for (int i = 0; i < points.size(); i++) {
            output.a(51, points.get(i));
        }
        if (!name.isEmpty()) {
            output.a(52, name);
        }
        // layer uses a different encoder from the enum fields; the parser reads it with input.h(),
        // and the size is counted with CodedOutputStream.d. These three must stay paired.
        if (layer != 0) {
            output.b(53, layer);
        }
        if (imageInfo != null) {
            output.a(54, getImageInfo());
        }
        if (!imageUrl.isEmpty()) {
            output.a(55, imageUrl);
        }
        if (drawType != ClassRoom$eDrawType.e_draw_default.getNumber()) {
            output.a(56, drawType);
        }
    }

    /**
     * Uses the size cached in c, where -1 means not yet computed. Each step must mirror the
     * writer's.
     */
    @Override
    public int c() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < points.size(); i++) {
            size += CodedOutputStream
                    .b(51, points.get(i));
        }
        if (!name.isEmpty()) {
            size += CodedOutputStream
                    .b(52, name);
        }
        if (layer != 0) {
            size += CodedOutputStream
                    .d(53, layer);
        }
        if (imageInfo != null) {
            size += CodedOutputStream
                    .b(54, getImageInfo());
        }
        if (!imageUrl.isEmpty()) {
            size += CodedOutputStream
                    .b(55, imageUrl);
        }
        if (drawType != ClassRoom$eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .c(56, drawType);
        }
        c = size;
        return size;
    }

    public static final class DrawDataSignalBuilder extends
            GeneratedMessageLite.Builder<
                    ClassRoom$draw_data_signal, DrawDataSignalBuilder> implements
            StateOrBuilder {
        public DrawDataSignalBuilder() {
            super(ClassRoom$draw_data_signal.DEFAULT_INSTANCE);
        }

        public DrawDataSignalBuilder addPoints(
                class_room.DrawPointBuilder builderForValue) {
            // Readies the builder's message for change. The list is then copied if it is frozen,
            // so that a built message that shares it is never altered.
            j();
            ClassRoom$draw_data_signal message = b;
            f.o.d.i_2.c_2<draw_point> list = message.points;
            if (!((f.o.d.c_2) list).a) {
                message.points = GeneratedMessageLite.a(list);
            }
            message.points.add(builderForValue.h());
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
                ClassRoom$draw_data_signal other = (ClassRoom$draw_data_signal) arg1;
                // With MergeFromVisitor, other's points are appended after ours, and nested
                // messages are merged.
                points = visitor.a(points, other.points);
                name = visitor.a(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                layer = visitor.a(layer != 0, layer, other.layer != 0, other.layer);
                imageInfo = visitor.a(imageInfo, other.imageInfo);
                imageUrl = visitor.a(!imageUrl.isEmpty(), imageUrl, !other.imageUrl.isEmpty(), other.imageUrl);
                drawType = visitor.a(drawType != 0, drawType, other.drawType != 0, other.drawType);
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
                            // The tags are 410 = (51<<3)|2, 418 for field 52, 424 = (53<<3)|0, 434
                            // for field 54, 442 for field 55 and 448 = (56<<3)|0.
                            int tag = input.j();
                            if (tag != 0) {
                                // field 51, message
                                if (tag == 410) {
                                    // A frozen list is copied into a mutable one before the first
                                    // point is appended. The points keep their wire order.
                                    if (!((f.o.d.c_2) points).a) {
                                        points = GeneratedMessageLite.a(points);
                                    }
                                    points.add(input.a(draw_point.DEFAULT_INSTANCE.f(), registry));
                                    continue;
                                }
                                // field 52, string
                                if (tag == 418) {
                                    name = input.i();
                                    continue;
                                }
                                // field 53, varint
                                if (tag == 424) {
                                    layer = input.h();
                                    continue;
                                }
                                // field 54, message
                                if (tag == 434) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    // A repeated field 54 is merged into the imageInfo already
                                    // parsed rather than replacing it.
                                    if (imageInfo != null) {
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) imageInfo.b();
                                    }
                                    imageInfo = input.a(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.a(imageInfo);
                                        imageInfo = subBuilder.i();
                                    }
                                    continue;
                                }
                                // field 55, string
                                if (tag == 442) {
                                    imageUrl = input.i();
                                    continue;
                                }
                                // field 56, varint
                                if (tag == 448) {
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
            case 3:
                // freeze the repeated field
                ((f.o.d.c_2) points).a = false;
                return null;
            case 4:
                return new ClassRoom$draw_data_signal();
            case 5:
                return new DrawDataSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (ClassRoom$draw_data_signal.class) {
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
