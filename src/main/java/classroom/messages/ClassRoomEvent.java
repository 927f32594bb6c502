package classroom.messages;

import class_room.ClassRoom$eDrawType;
import class_room.ClassRoom$eInstrumentAction;
import class_room.ClassRoom$eMediaAction;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

/**
 * Protobuf lite message carrying a label and up to five optional sub-messages (fields 151 to 156);
 * a null sub-message field means it is absent.
 */
public final class ClassRoomEvent extends
        GeneratedMessageLite<ClassRoomEvent, ClassRoomEvent.ClassRoomEventBuilder> implements
        ClassRoomEventOrBuilder{
    /**
     * Created lazily in the parser branch below; volatile so that a parser built by one thread is
     * fully visible to others once the field is non-null.
     */
    public static volatile Parser<ClassRoomEvent> PARSER;
    public static final ClassRoomEvent DEFAULT_INSTANCE = new ClassRoomEvent();
    public MediaMessage media_;
    public DrawMessage draw_;
    public InstrumentMessage instrument_;
    public TextPayload text_;
    public TitleContentMessage extra_;
    /**
     * Empty string means unset: it is neither written nor counted toward the size.
     */
    public String label_ = "";

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // this block runs.
        DEFAULT_INSTANCE.h();
    }

    public ClassRoomEvent(){}

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg0,
                                      Object arg1) {
        // One dispatcher for every generic operation; branches that return nothing useful fall
        // through to return DEFAULT_INSTANCE at the end.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ClassRoomEvent other = (ClassRoomEvent) arg1;
                // Each field is combined with the other message's value; the flags tell the
                // visitor which side holds a non-default value.
                label_ = visitor.a(!label_.isEmpty(),
                        label_, !other.label_.isEmpty(), other.label_);
                media_ = visitor.a(media_, other.media_);
                draw_ = visitor.a(draw_, other.draw_);
                instrument_ = visitor.a(instrument_, other.instrument_);
                text_ = visitor.a(text_, other.text_);
                extra_ = visitor.a(extra_, other.extra_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads into this instance in place, so any field already set may be overwritten
                // or combined.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.j();
                        // Tags are (field number << 3) | wire type; case order does not matter, so
                        // fields may arrive in any order.
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            // Unknown tags are handed back to the stream; a false result ends the
                            // loop just like tag 0.
                            default: {
                                if (!input.e(
                                        tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 1210 = 151 * 8 + 2, i.e. field 151 (label) as a length-delimited
                            // string.
                            case 1210: {
                                String s = input.i();

                                label_ = s;
                                break;
                            }
                            // 1218 = 152 * 8 + 2 (media). If media_ is already set, the earlier
                            // value is held in subBuilder so that a repeated occurrence combines
                            // with the new one instead of replacing it.
                            case 1218: {
                                MediaMessage.MediaMessageBuilder subBuilder = null;
                                if (media_ != null) {
                                    subBuilder = media_.b();
                                }
                                media_ = input.a(
                                        MediaMessage.DEFAULT_INSTANCE.f(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(media_);
                                    media_ = subBuilder.i();
                                }

                                break;
                            }
                            // 1226 = 153 * 8 + 2 (draw), combined with any earlier value in the
                            // same way.
                            case 1226: {
                                DrawMessage.DrawMessageBuilder subBuilder = null;
                                if (draw_ != null) {
                                    subBuilder = draw_.b();
                                }
                                draw_ = input.a(
                                        DrawMessage.DEFAULT_INSTANCE.f(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(draw_);
                                    draw_ = subBuilder.i();
                                }

                                break;
                            }
                            // 1234 = 154 * 8 + 2 (instrument).
                            case 1234: {
                                InstrumentMessage.InstrumentMessageBuilder subBuilder = null;

                                if (instrument_ != null) {
                                    subBuilder = instrument_.b();
                                }
                                instrument_ = input.a(
                                        InstrumentMessage.DEFAULT_INSTANCE.f(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(instrument_);
                                    instrument_ = subBuilder.i();
                                }

                                break;
                            }
                            // 1242 = 155 * 8 + 2 (extra). This is the only branch that reads
                            // through TitleContentMessage.parser().
                            case 1242: {
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;

                                if (extra_ != null) {
                                    subBuilder = extra_.b();
                                }
                                extra_ = input.a(
                                        TitleContentMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(extra_);
                                    extra_ = subBuilder.i();
                                }

                                break;
                            }
                            // 1250 = 156 * 8 + 2 (text); it is read last here but written last
                            // too, after extra.
                            case 1250: {
                                TextPayload.TextPayloadBuilder subBuilder = null;

                                if (text_ != null) {
                                    subBuilder = text_.b();
                                }
                                text_ = input.a(
                                        TextPayload.DEFAULT_INSTANCE.f(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.a(text_);
                                    text_ = subBuilder.i();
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
                    }
                }
                break;
            }
            // Nothing in this message needs freezing, unlike the map in InstrumentMessage.
            case 3:
                return null;
            case 4:
                return new ClassRoomEvent();
            case 5:
                return new ClassRoomEventBuilder();
            case 6:
                break;
            // Double-checked locking: the outer check avoids taking the lock once the parser
            // exists, and the inner check stops two threads from each creating one.
            case 7: {
                if (PARSER == null) {
                    synchronized (ClassRoomEvent.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in c, with -1 meaning not yet computed; a message changed after the
        // first call would report a stale size.
        int serializedSize = c;
        if (serializedSize != -1) {
            return serializedSize;
        }

        serializedSize = 0;
        // Every check here must mirror writeTo exactly, or the precomputed length will disagree
        // with the bytes written.
        if (!label_.isEmpty()) {
            serializedSize += CodedOutputStream
                    .b(151, label_);
        }
        if (media_ != null) {
            serializedSize += CodedOutputStream
                    .b(152, getMedia());
        }
        if (draw_ != null) {
            serializedSize += CodedOutputStream
                    .b(153, getDraw());
        }
        if (instrument_ != null) {
            serializedSize += CodedOutputStream
                    .b(154, getInstrument());
        }
        if (extra_ != null) {
            serializedSize += CodedOutputStream
                    .b(155, getExtra());
        }
        if (text_ != null) {
            serializedSize += CodedOutputStream
                    .b(156, getText());
        }
        c = serializedSize;
        return serializedSize;
    }

    /**
     * Never returns null; an absent field reads as the shared default instance, so callers cannot
     * tell absent from empty this way.
     */
    public TextPayload getText() {
        return text_ == null ? TextPayload.DEFAULT_INSTANCE : text_;
    }

    public DrawMessage getDraw() {
        return draw_ == null ? DrawMessage.DEFAULT_INSTANCE : draw_;
    }

    public InstrumentMessage getInstrument() {
        return instrument_ == null ? InstrumentMessage.DEFAULT_INSTANCE : instrument_;
    }

    public MediaMessage getMedia() {
        return media_ == null ? MediaMessage.DEFAULT_INSTANCE : media_;
    }

    public TitleContentMessage getExtra() {
        return extra_ == null ? TitleContentMessage.DEFAULT_INSTANCE : extra_;
    }

    /**
     * Writes fields in ascending number order, 151 to 156, skipping the empty label and any null
     * sub-message.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        if (!label_.isEmpty()) {
            output.a(151, label_);
        }
        if (media_ != null) {
            output.a(152, getMedia());
        }
        if (draw_ != null) {
            output.a(153, getDraw());
        }
        if (instrument_ != null) {
            output.a(154, getInstrument());
        }
        if (extra_ != null) {
            output.a(155, getExtra());
        }
        if (text_ != null) {
            output.a(156, getText());
        }
    }

    /**
     * Builders start from the shared default instance.
     */
    public static final class ClassRoomEventBuilder extends
            GeneratedMessageLite
                    .Builder<
                    ClassRoomEvent, ClassRoomEventBuilder> implements
            ClassRoomEventOrBuilder{
        public ClassRoomEventBuilder() {
            super(ClassRoomEvent.DEFAULT_INSTANCE);
        }
    }

    /**
     * Wraps a single string in field 1; an empty string is omitted on output.
     */
    public static final class TextPayload extends
            GeneratedMessageLite<
                    TextPayload, TextPayload.TextPayloadBuilder> implements
            TextPayloadOrBuilder{
        public static volatile Parser<TextPayload> PARSER;
        public static final TextPayload DEFAULT_INSTANCE = new TextPayload();
        public String text_ = "";

        static {
            DEFAULT_INSTANCE.h();
        }

        public TextPayload() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (!text_.isEmpty()) {
                output.a(1, text_);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = c;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            if (!text_.isEmpty()) {
                serializedSize += CodedOutputStream
                        .b(1, text_);
            }
            c = serializedSize;
            return serializedSize;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TextPayload other = (TextPayload) arg1;
                    text_ = visitor.a(!text_.isEmpty(),
                            text_, !other.text_.isEmpty(), other.text_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.j();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 = 1 * 8 + 2: field 1 as a length-delimited string.
                                case 10: {
                                    String s = input.i();

                                    text_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    return new TextPayload();
                case 5:
                    return new TextPayloadBuilder();
                case 6:
                    break;
                case 7: {
                    if (PARSER == null) {
                        synchronized (TextPayload.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final class TextPayloadBuilder extends
                GeneratedMessageLite.Builder<
                        TextPayload,
                        TextPayloadBuilder> implements
                TextPayloadOrBuilder{
            public TextPayloadBuilder() {
                super(TextPayload.DEFAULT_INSTANCE);
            }

        }
    }

    public interface TextPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * An action enum number (field 1) plus a string-to-string map (field 2).
     */
    public static final class InstrumentMessage extends
            GeneratedMessageLite<
                    InstrumentMessage, InstrumentMessage.InstrumentMessageBuilder> implements
            InstrumentMessageOrBuilder{
        public static volatile Parser<InstrumentMessage> PARSER;
        public static final InstrumentMessage DEFAULT_INSTANCE = new InstrumentMessage();
        /**
         * Only ever ORed with the other message's value, and only during a merge.
         */
        public int bitField0_;
        public int action_;
        public MapFieldLite<String, String>
                values_ = MapFieldLite.emptyMapField();

        static {
            DEFAULT_INSTANCE.h();
        }

        public InstrumentMessage() {
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0: {
                    return DEFAULT_INSTANCE;
                }
                case 1: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    InstrumentMessage other = (InstrumentMessage) arg1;
                    action_ = visitor.a(action_ != 0, action_,
                            other.action_ != 0, other.action_);
                    values_ = visitor.a(values_, other.values_);
                    // The bits are OR-ed only for a merge; other visitors leave them unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.j();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = 1 * 8 + 0: field 1, action, as a varint.
                                case 8: {
                                    action_ = input.e();
                                    break;
                                }
                                // 18 = 2 * 8 + 2: one length-delimited map entry per occurrence; a
                                // repeated key overwrites the earlier value.
                                case 18: {
                                    // The shared empty map, or a map frozen by a previous parse,
                                    // is not mutable, so it is copied before any insert.
                                    if (!values_.isMutable()) {
                                        values_ =
                                                values_.mutableCopy();
                                    }
                                    InstrumentEntryDefaults.MAP_ENTRY
                                            .a(values_, input, extensionRegistry);
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    // Freezes the map once parsing ends, so the finished message cannot be mutated
                    // through values_.
                    values_.makeImmutable();
                    return null;
                case 4:
                    return new InstrumentMessage();
                case 5:
                    return new InstrumentMessageBuilder();
                case 6:
                    break;
                case 7: {
                    if (PARSER == null) {
                        synchronized (InstrumentMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = c;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            // An action equal to the default enum number is skipped; a receiver then reads it back
            // as that default.
            if (this.action_ != ClassRoom$eInstrumentAction.e_instrument_default.getNumber()) {
                serializedSize += CodedOutputStream.c(1,
                        this.action_);
            }
            // Each map entry is counted as its own field-2 record, matching the loop in writeTo.
            for (Map.Entry<String, String> entry
                    : values_.entrySet()) {
                serializedSize += InstrumentEntryDefaults.MAP_ENTRY.a(2,
                        entry.getKey(), entry.getValue());
            }
            c = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            if (action_ != ClassRoom$eInstrumentAction.e_instrument_default.getNumber()) {
                output.a(1, this.action_);
            }
            // Map iteration order decides the byte order of the entries; it does not affect what a
            // reader reconstructs.
            for (Map.Entry<String, String> entry
                    : values_.entrySet()) {
                InstrumentEntryDefaults.MAP_ENTRY.a(output, 2, entry.getKey(), entry.getValue());
            }
        }

        public static final class InstrumentMessageBuilder extends
                GeneratedMessageLite.Builder<
                        InstrumentMessage,
                        InstrumentMessage.InstrumentMessageBuilder> implements
                InstrumentMessageOrBuilder{
            public InstrumentMessageBuilder() {
                super(InstrumentMessage.DEFAULT_INSTANCE);
            }

        }

        // Entry layout of the string-to-string values map
        public static final class InstrumentEntryDefaults {
            public static final MapEntryLite<String, String> MAP_ENTRY =
                    new MapEntryLite<>(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    public interface InstrumentMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds an index (field 1) and a draw mode enum number (field 2).
     */
    public static final class DrawMessage extends
            GeneratedMessageLite<
                    DrawMessage, DrawMessage.DrawMessageBuilder> implements
            DrawMessageOrBuilder{
        public static volatile Parser<DrawMessage> PARSER;
        public static final DrawMessage DEFAULT_INSTANCE = new DrawMessage();
        public int index_;
        public int drawMode_;

        static {
            DEFAULT_INSTANCE.h();
        }

        public DrawMessage() {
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DrawMessage other = (DrawMessage) arg1;
                    index_ = visitor.a(index_ != 0, index_,
                            other.index_ != 0, other.index_);
                    drawMode_ = visitor.a(drawMode_ != 0, drawMode_,
                            other.drawMode_ != 0, other.drawMode_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.j();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = field 1 varint (index); 16 = field 2 varint (draw mode).
                                case 8: {
                                    index_ = input.h();
                                    break;
                                }
                                case 16: {
                                    drawMode_ = input.e();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    return new DrawMessage();
                case 5:
                    return new DrawMessageBuilder();
                case 6:
                    break;
                case 7: {
                    if (PARSER == null) {
                        synchronized (DrawMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            // The index is written with b and sized with d, while the mode uses a and c; each
            // write call must stay paired with its matching size call.
            if (index_ != 0) {
                output.b(1, this.index_);
            }
            // The default draw type is omitted, just as a zero index is.
            if (this.drawMode_ != ClassRoom$eDrawType.e_draw_default.getNumber()) {
                output.a(2, this.drawMode_);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = c;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            if (index_ != 0) {
                serializedSize += CodedOutputStream.d(1,
                        this.index_);
            }
            if (this.drawMode_ != ClassRoom$eDrawType.e_draw_default.getNumber()) {
                serializedSize += CodedOutputStream.c(2,
                        this.drawMode_);
            }
            c = serializedSize;
            return serializedSize;
        }

        public static final class DrawMessageBuilder extends
                GeneratedMessageLite.Builder<
                        DrawMessage,
                        DrawMessage.DrawMessageBuilder> implements
                DrawMessageOrBuilder{
            public DrawMessageBuilder() {
                super(DrawMessage.DEFAULT_INSTANCE);
            }

        }
    }

    public interface DrawMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds a media action enum number (field 1) and a position (field 2).
     */
    public static final class MediaMessage extends
            GeneratedMessageLite<MediaMessage,
                    MediaMessage.MediaMessageBuilder> implements
            MediaMessageOrBuilder{
        public static volatile Parser<MediaMessage> PARSER;
        public static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
        public int mediaAction_;
        public int position_;

        static {
            DEFAULT_INSTANCE.h();
        }

        public MediaMessage() {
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MediaMessage other = (MediaMessage) arg1;
                    mediaAction_ = visitor.a(mediaAction_ != 0, mediaAction_,
                            other.mediaAction_ != 0, other.mediaAction_);
                    position_ = visitor.a(position_ != 0, position_,
                            other.position_ != 0, other.position_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.j();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.e( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = field 1 varint (action); 16 = field 2 varint (position).
                                case 8: {
                                    mediaAction_ = input.e();
                                    break;
                                }
                                case 16: {
                                    position_ = input.h();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    return new MediaMessage();
                case 5:
                    return new MediaMessageBuilder();
                case 6:
                    break;
                case 7: {
                    if (PARSER == null) {
                        synchronized (MediaMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
            // The default action and a zero position are omitted; position is written with b and
            // sized with d, as index is in DrawMessage.
            if (this.mediaAction_ != ClassRoom$eMediaAction.e_default.getNumber()) {
                output.a(1, this.mediaAction_);
            }
            if (this.position_ != 0) {
                output.b(2, this.position_);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = c;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            if (mediaAction_ != ClassRoom$eMediaAction.e_default.getNumber()) {
                serializedSize += CodedOutputStream.c(1,
                        mediaAction_);
            }
            if (position_ != 0) {
                serializedSize += CodedOutputStream.d(2, position_);
            }
            c = serializedSize;
            return serializedSize;
        }

        public static final class MediaMessageBuilder extends
                GeneratedMessageLite.Builder<
                        MediaMessage,
                        MediaMessage.MediaMessageBuilder> implements
                MediaMessageOrBuilder{
            public MediaMessageBuilder() {
                super(MediaMessage.DEFAULT_INSTANCE);
            }

        }
    }

    public interface MediaMessageOrBuilder extends MessageLiteOrBuilder {
    }
}
