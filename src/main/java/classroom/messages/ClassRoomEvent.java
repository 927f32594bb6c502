/*
 * Defines protobuf-lite wire messages for a classroom event: a string label plus up to five
 * optional sub-messages on fields 151 to 156, with nested message types for media, drawing,
 * instruments and text. Each message class handles library operations in dynamicMethod, chosen by
 * ordinal: return the default, merge through a visitor, parse from a CodedInputStream, freeze,
 * create an instance or builder, or lazily build a parser. Output goes through paired
 * getSerializedSize and writeTo methods, which skip empty strings, default numbers and null
 * sub-messages. Each class keeps a frozen static default instance, which getters return for unset
 * fields and builders start from.
 */
package classroom.messages;

import class_room.ClassRoom;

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
 * Each sub-message field stays null until it is set or parsed; null and an explicitly set empty
 * sub-message differ on the wire, because only non-null fields are written.
 */
public final class ClassRoomEvent extends
        GeneratedMessageLite<ClassRoomEvent, ClassRoomEvent.ClassRoomEventBuilder> implements
        ClassRoomEventOrBuilder{
    /**
     * Volatile so that the parser created lazily under the lock in dynamicMethod is fully visible
     * to threads that read it without taking the lock.
     */
    public static volatile Parser<ClassRoomEvent> PARSER;
    /**
     * One shared instance per class, returned for ordinals 0 and 6 and by the getters of an
     * enclosing message when the field is unset.
     */
    public static final ClassRoomEvent DEFAULT_INSTANCE = new ClassRoomEvent();
    public MediaMessage media_;
    public DrawMessage draw_;
    public InstrumentMessage instrument_;
    public TextPayload text_;
    public TitleContentMessage extra_;
    /**
     * An empty string counts as unset: it is neither written nor counted in the size, and a merge
     * never lets an empty label replace a set one.
     */
    public String label = "";

    static {
        // Freezing the shared default keeps any caller from mutating the one instance that every
        // unset lookup hands out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public ClassRoomEvent(){}

    /**
     * Cases that end in break fall through to the final return of DEFAULT_INSTANCE; any ordinal
     * above 7 throws UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg0,
                                      Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ClassRoomEvent other = (ClassRoomEvent) arg1;
                // The boolean flags tell the visitor which side counts as present, with emptiness
                // meaning absent; when merging, "a" merged with "" keeps "a", while "a" merged
                // with "b" takes "b".
                label = visitor.visitString(!label.isEmpty(),
                        label, !other.label.isEmpty(), other.label);
                // Sub-messages are visited as whole messages, so a null on the other side leaves
                // this side's value in place.
                media_ = visitor.visitMessage(media_, other.media_);
                draw_ = visitor.visitMessage(draw_, other.draw_);
                instrument_ = visitor.visitMessage(instrument_, other.instrument_);
                text_ = visitor.visitMessage(text_, other.text_);
                extra_ = visitor.visitMessage(extra_, other.extra_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // The loop fills this instance in place, one field per tag, until the end of input
                // or an end-group tag; a field that appears again overwrites label or merges into
                // the existing sub-message.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // tag 0 marks the end of the input
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognised fields are skipped and not kept, so they are lost
                                // when the message is written back out; skipField returns false at
                                // an end-group tag, which also ends this message.
                                if (!input.skipField(
                                        tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 1210 is (151 << 3) | 2, meaning field 151 with a
                            // length-delimited wire type; each later field adds 8, so 1218 is
                            // field 152 and 1250 is field 156, matching the numbers used in
                            // writeTo.
                            case 1210: {
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException,
                                // which the catch below wraps.
                                String s = input.readStringRequireUtf8();

                                label = s;
                                break;
                            }
                            case 1218: {
                                MediaMessage.MediaMessageBuilder subBuilder = null;
                                // A repeated field 152 is merged, not replaced: the earlier value
                                // becomes a builder and the newly read one is merged on top, so a
                                // first copy with position 5 and a second with only an action ends
                                // up with both.
                                if (media_ != null) {
                                    subBuilder = media_.toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes with the nested type's own parser.
                                media_ = input.readMessage(
                                        MediaMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(media_);
                                    // buildPartial produces the combined message that replaces the
                                    // one just read.
                                    media_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 1226: {
                                // Field 153 follows the same merge-on-repeat steps as the media
                                // field.
                                DrawMessage.DrawMessageBuilder subBuilder = null;
                                if (draw_ != null) {
                                    subBuilder = draw_.toBuilder();
                                }
                                draw_ = input.readMessage(
                                        DrawMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(draw_);
                                    draw_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 1234: {
                                // Field 154 follows the same merge-on-repeat steps; the nested
                                // parse also reads the instrument's string map.
                                InstrumentMessage.InstrumentMessageBuilder subBuilder = null;

                                if (instrument_ != null) {
                                    subBuilder = instrument_.toBuilder();
                                }
                                instrument_ = input.readMessage(
                                        InstrumentMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(instrument_);
                                    instrument_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 1242: {
                                // Field 155 is parsed with TitleContentMessage.parser() rather
                                // than through a default instance, but is merged on repeat the
                                // same way.
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;

                                if (extra_ != null) {
                                    subBuilder = extra_.toBuilder();
                                }
                                extra_ = input.readMessage(
                                        TitleContentMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(extra_);
                                    extra_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 1250: {
                                // Field 156 fills text_, even though text_ is declared before
                                // extra_; only the field number ties a tag to its field.
                                TextPayload.TextPayloadBuilder subBuilder = null;

                                if (text_ != null) {
                                    subBuilder = text_.toBuilder();
                                }
                                text_ = input.readMessage(
                                        TextPayload.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(text_);
                                    text_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // wrapped in a RuntimeException, carrying the partly filled message
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is first turned into an
                        // InvalidProtocolBufferException, so callers see the same exception type
                        // for both kinds of failure.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            // Nothing to freeze here: this message has no map or list fields, unlike
            // InstrumentMessage.
            case 3:
                return null;
            case 4:
                // A fresh mutable instance, separate from the frozen default.
                return new ClassRoomEvent();
            case 5:
                return new ClassRoomEventBuilder();
            // Ordinal 6 breaks out of the switch and so returns DEFAULT_INSTANCE.
            case 6:
                break;
            case 7: {
                // Double-checked locking: the outer test skips the lock once PARSER is set, and
                // the inner test stops two threads that both saw null from each creating a parser.
                if (PARSER == null) {
                    synchronized (ClassRoomEvent.class) {
                        if (PARSER == null) {
                            // The parser builds each parsed message from the default instance of
                            // its own class.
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
        // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; a message changed after the
        // first call would report a stale size.
        int serializedSize = memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }

        // Worked size: label "abc" costs 2 bytes of tag (1210 is over 127), 1 length byte and 3
        // data bytes, 6 in all; a media_ set to an empty message adds 2 + 1 + 0 = 3.
        serializedSize = 0;
        if (!label.isEmpty()) {
            serializedSize += CodedOutputStream
                    .computeStringSize(151, label);
        }
        // Each condition tests the field itself, not its getter, and must match the matching
        // condition in writeTo exactly.
        if (media_ != null) {
            serializedSize += CodedOutputStream
                    .computeMessageSize(152, getMedia());
        }
        if (draw_ != null) {
            serializedSize += CodedOutputStream
                    .computeMessageSize(153, getDraw());
        }
        if (instrument_ != null) {
            serializedSize += CodedOutputStream
                    .computeMessageSize(154, getInstrument());
        }
        if (extra_ != null) {
            serializedSize += CodedOutputStream
                    .computeMessageSize(155, getExtra());
        }
        if (text_ != null) {
            serializedSize += CodedOutputStream
                    .computeMessageSize(156, getText());
        }
        memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * The getters never return null; an unset field reads as the frozen default, so only a null
     * check on the field itself shows whether it was set.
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
     * Fields are written in ascending number order under the same conditions as in
     * getSerializedSize; writeMessage prefixes each nested message with its computed size, so the
     * two methods must agree.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!label.isEmpty()) {
            output.writeString(151, label);
        }
        if (media_ != null) {
            output.writeMessage(152, getMedia());
        }
        if (draw_ != null) {
            output.writeMessage(153, getDraw());
        }
        if (instrument_ != null) {
            output.writeMessage(154, getInstrument());
        }
        if (extra_ != null) {
            // Field 155 is written before 156, which keeps ascending order even though text_ is
            // declared first.
            output.writeMessage(155, getExtra());
        }
        if (text_ != null) {
            output.writeMessage(156, getText());
        }
    }

    /**
     * Starts from the frozen default and declares no setters of its own.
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
     * A message with a single optional string, title, on field 1.
     */
    public static final class TextPayload extends
            GeneratedMessageLite<
                    TextPayload, TextPayload.TextPayloadBuilder> implements
            TextPayloadOrBuilder{
        public static volatile Parser<TextPayload> PARSER;
        public static final TextPayload DEFAULT_INSTANCE = new TextPayload();
        /**
         * An empty title counts as unset, so it is never written and is not replaced by an empty
         * value in a merge.
         */
        public String title = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public TextPayload() {
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!title.isEmpty()) {
                // Field 1 as a string has tag (1 << 3) | 2 = 10, which is the case the parser
                // matches.
                output.writeString(1, title);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            // Worked size: title "Hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all;
            // an empty title gives 0.
            if (!title.isEmpty()) {
                serializedSize += CodedOutputStream
                        .computeStringSize(1, title);
            }
            memoizedSerializedSize = serializedSize;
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
                    title = visitor.visitString(!title.isEmpty(),
                            title, !other.title.isEmpty(), other.title);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // This parse ignores the extension registry in arg1, since the message has no
                    // nested messages to pass it to.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    title = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped in the same way as in the outer parse, so all message
                            // classes report failures alike.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // A single string field has nothing to freeze.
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

    /**
     * Adds no members to MessageLiteOrBuilder; TextPayload and its builder both implement it.
     */
    public interface TextPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries an instrument action on field 1 and a string-to-string map on field 2.
     */
    public static final class InstrumentMessage extends
            GeneratedMessageLite<
                    InstrumentMessage, InstrumentMessage.InstrumentMessageBuilder> implements
            InstrumentMessageOrBuilder{
        public static volatile Parser<InstrumentMessage> PARSER;
        public static final InstrumentMessage DEFAULT_INSTANCE = new InstrumentMessage();
        public int bitField0_;
        /**
         * Holds the raw enum number, so values not known to the enum survive parsing and writing
         * unchanged.
         */
        public int action;
        public MapFieldLite<String, String>
                values = MapFieldLite.emptyMapField();

        static {
            DEFAULT_INSTANCE.makeImmutable();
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
                    // Zero counts as absent here, so a merge takes the other action only when it
                    // is nonzero.
                    action = visitor.visitInt(action != 0, action,
                            other.action != 0, other.action);
                    // The visitor combines the other map's entries with this one's.
                    values = visitor.visitMap(values, other.values);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with the varint wire type.
                                case 8: {
                                    action = input.readEnum();
                                    break;
                                }
                                // Tag 18 is field 2, length-delimited; each occurrence holds
                                // exactly one key/value entry, so a map with three keys arrives as
                                // three such fields.
                                case 18: {
                                    // The map may still be the shared empty field or a frozen one,
                                    // and writing to a map field that is not mutable is rejected,
                                    // so a private copy is made first.
                                    if (!values.isMutable()) {
                                        values =
                                                values.mutableCopy();
                                    }
                                    // Reads one entry and puts it into the map, so a key that
                                    // arrives twice keeps the later value.
                                    InstrumentEntryDefaults.MAP_ENTRY
                                            .parseInto(values, input, extensionRegistry);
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
                    // through values.
                    values.makeImmutable();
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
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            // The action is left out when it equals the number of e_instrument_default, not when
            // it is literally zero, and the same test appears in writeTo.
            if (this.action != ClassRoom.eInstrumentAction.e_instrument_default.getNumber()) {
                serializedSize += CodedOutputStream.computeEnumSize(1,
                        this.action);
            }
            // Each entry is counted as its own field-2 message with a key and a value; an empty
            // map adds nothing.
            for (Map.Entry<String, String> entry
                    : values.entrySet()) {
                serializedSize += InstrumentEntryDefaults.MAP_ENTRY.computeMessageSize(2,
                        entry.getKey(), entry.getValue());
            }
            memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (action != ClassRoom.eInstrumentAction.e_instrument_default.getNumber()) {
                output.writeEnum(1, this.action);
            }
            for (Map.Entry<String, String> entry
                    : values.entrySet()) {
                // Entries are written one nested message each, in the map's iteration order, using
                // the same entry layout the parser reads.
                InstrumentEntryDefaults.MAP_ENTRY.serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
        }

        public static final class InstrumentMessageBuilder extends
                GeneratedMessageLite.Builder<
                        InstrumentMessage,
                        InstrumentMessage.InstrumentMessageBuilder> implements
                InstrumentMessageOrBuilder{
            /**
             * Starts from the frozen default; the map is copied before any write, as in the
             * parser.
             */
            public InstrumentMessageBuilder() {
                super(InstrumentMessage.DEFAULT_INSTANCE);
            }

        }

        // Entry layout of the string-to-string values map
        public static final class InstrumentEntryDefaults {
            /**
             * Parser, size and write all use this one entry definition, which keeps the key and
             * value field layout the same in all three.
             */
            public static final MapEntryLite<String, String> MAP_ENTRY =
                    MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    public interface InstrumentMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Carries a page index as int32 on field 1 and a draw mode enum on field 2.
     */
    public static final class DrawMessage extends
            GeneratedMessageLite<
                    DrawMessage, DrawMessage.DrawMessageBuilder> implements
            DrawMessageOrBuilder{
        public static volatile Parser<DrawMessage> PARSER;
        public static final DrawMessage DEFAULT_INSTANCE = new DrawMessage();
        /**
         * A signed int32, so a negative index is written as a 10-byte varint: computeInt32Size(1,
         * -1) is 1 + 10 = 11 bytes.
         */
        public int pageIndex;
        /**
         * Holds the raw enum number of the draw mode, so values not known to the enum pass through
         * unchanged.
         */
        public int drawMode_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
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
                    pageIndex = visitor.visitInt(pageIndex != 0, pageIndex,
                            other.pageIndex != 0, other.pageIndex);
                    // Zero counts as absent in a merge, while the write and size methods compare
                    // against e_draw_default's number.
                    drawMode_ = visitor.visitInt(drawMode_ != 0, drawMode_,
                            other.drawMode_ != 0, other.drawMode_);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // As with TextPayload, the extension registry is not read since there are no
                    // nested messages.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 as a varint, read as int32 into the page index.
                                case 8: {
                                    pageIndex = input.readInt32();
                                    break;
                                }
                                // Tag 16 is field 2 as a varint, read as an enum number.
                                case 16: {
                                    drawMode_ = input.readEnum();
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
        public void writeTo(CodedOutputStream output) throws IOException {
            // The index is written as an int32 and the mode as an enum; each
            // write call must stay paired with its matching size call.
            if (pageIndex != 0) {
                output.writeInt32(1, this.pageIndex);
            }
            // The mode is omitted when it equals e_draw_default's number, the same test
            // getSerializedSize uses.
            if (this.drawMode_ != ClassRoom.eDrawType.e_draw_default.getNumber()) {
                output.writeEnum(2, this.drawMode_);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            // Worked size: page 3 costs 1 tag byte and 1 value byte, so 2; a non-default mode
            // below 128 adds another 2, for 4 in all.
            if (pageIndex != 0) {
                serializedSize += CodedOutputStream.computeInt32Size(1,
                        this.pageIndex);
            }
            if (this.drawMode_ != ClassRoom.eDrawType.e_draw_default.getNumber()) {
                serializedSize += CodedOutputStream.computeEnumSize(2,
                        this.drawMode_);
            }
            memoizedSerializedSize = serializedSize;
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
     * Carries a media action enum on field 1 and a position as int32 on field 2, the reverse of
     * DrawMessage's field order.
     */
    public static final class MediaMessage extends
            GeneratedMessageLite<MediaMessage,
                    MediaMessage.MediaMessageBuilder> implements
            MediaMessageOrBuilder{
        public static volatile Parser<MediaMessage> PARSER;
        public static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
        /**
         * Raw enum number of the action; unknown numbers are kept as read.
         */
        public int mediaAction;
        /**
         * A signed int32; a negative position costs 10 value bytes on the wire.
         */
        public int position;

        static {
            DEFAULT_INSTANCE.makeImmutable();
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
                    // Zero counts as absent in a merge for both fields, so a merge never clears a
                    // set value with zero.
                    mediaAction = visitor.visitInt(mediaAction != 0, mediaAction,
                            other.mediaAction != 0, other.mediaAction);
                    position = visitor.visitInt(position != 0, position,
                            other.position != 0, other.position);
                    return this;
                }
                case 2: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField( tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1, the action, read as an enum number.
                                case 8: {
                                    mediaAction = input.readEnum();
                                    break;
                                }
                                // Tag 16 is field 2, the position, read as int32.
                                case 16: {
                                    position = input.readInt32();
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
        public void writeTo(CodedOutputStream output) throws IOException {
            // The default action and a zero position are omitted; position is an int32,
            // as the page index is in DrawMessage.
            if (this.mediaAction != ClassRoom.eMediaAction.e_default.getNumber()) {
                output.writeEnum(1, this.mediaAction);
            }
            if (this.position != 0) {
                output.writeInt32(2, this.position);
            }
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }

            serializedSize = 0;
            // Worked size: a non-default action below 128 costs 2 bytes and position 300 costs 1
            // tag byte plus 2 varint bytes, for 5 in all.
            if (mediaAction != ClassRoom.eMediaAction.e_default.getNumber()) {
                serializedSize += CodedOutputStream.computeEnumSize(1,
                        mediaAction);
            }
            if (position != 0) {
                serializedSize += CodedOutputStream.computeInt32Size(2, position);
            }
            memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        public static final class MediaMessageBuilder extends
                GeneratedMessageLite.Builder<
                        MediaMessage,
                        MediaMessage.MediaMessageBuilder> implements
                MediaMessageOrBuilder{
            /**
             * Starts from the frozen default and declares no setters of its own.
             */
            public MediaMessageBuilder() {
                super(MediaMessage.DEFAULT_INSTANCE);
            }

        }
    }

    /**
     * Adds no members; MediaMessage and its builder both implement it.
     */
    public interface MediaMessageOrBuilder extends MessageLiteOrBuilder {
    }
}
