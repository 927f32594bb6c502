/*
 * Carries a count (field 71), a string label (field 72) and a draw-type enum number (field 73) as
 * a protobuf-lite message. writeTo and getSerializedSize both leave out a zero count, an empty
 * label and the e_draw_default type, and the size is cached after it is first computed.
 * dynamicMethod is where the lite runtime merges two messages, parses from a stream, and gets
 * instances, builders and the lazily made parser. The enum is held as a raw int, so any number
 * read from the wire is kept, and getDrawType maps it for callers.
 */
package classroom.messages;

import class_room.ClassRoom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DrawCommand extends
        GeneratedMessageLite<DrawCommand, DrawCommand.Builder> implements
        DrawCommandOrBuilder {
    /**
     * label_ must not be null: writeTo, getSerializedSize and the merge all call isEmpty on it.
     */
    public DrawCommand() {
        label_ = "";
        drawType_ = 0;
    }

    public int count;

    public String label_;

    public int drawType_;

    /**
     * If forNumber has no constant for the stored number it returns null, and UNRECOGNIZED is
     * returned instead; drawType_ itself is left unchanged.
     */
    public ClassRoom.eDrawType getDrawType() {
        ClassRoom.eDrawType result;
        if ( ( result = ClassRoom.eDrawType.forNumber ( drawType_ ) ) == null) {
            result = ClassRoom.eDrawType.UNRECOGNIZED;
        }
        return result;
    }

    /**
     * Writes fields in ascending field-number order and skips defaults. Its conditions must match
     * those in getSerializedSize(), or the computed size will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Example: count 300 takes 2 tag bytes, since 568 is above 127, and 2 value bytes. A
        // negative count is sign-extended and takes 10 value bytes.
        if (count != 0) {
            output.writeInt32(71, count);
        }
        if (!label_.isEmpty()) {
            output.writeString(72, label_);
        }
        if (drawType_ != ClassRoom.eDrawType.e_draw_default.getNumber()) {
            output.writeEnum(73, drawType_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed. Any other value is reused, so the fields must not
        // change after the first call.
        if (size != -1) return size;

        size = 0;
        if (count != 0) {
            size += CodedOutputStream
                    .computeInt32Size(71, count);
        }
        if (!label_.isEmpty()) {
            // Example: label "abc" costs 2 tag bytes, 1 length byte and 3 UTF-8 bytes, 6 in all.
            size += CodedOutputStream
                    .computeStringSize(72, label_);
        }
        // The skip test matches writeTo(). Both compare against e_draw_default, while merging compares
        // against 0, so the two agree only if that constant is number 0.
        if (drawType_ != ClassRoom.eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(73, drawType_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DrawCommand, DrawCommand.Builder> implements
            DrawCommandOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The ordinal picks the operation. The parse case and case 6 break out of the switch and
        // return DEFAULT_INSTANCE at the bottom.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DrawCommand other = (DrawCommand) arg1;
                // Each flag marks a side as set only when its value is non-default. Example: this
                // count 5 with other count 0 passes true and false.
                count = visitor.visitInt(
                        count != 0,
                        count, other.count != 0,
                        other.count);
                label_ = visitor.visitString(
                        !label_.isEmpty(),
                        label_, !other.label_.isEmpty(),
                        other.label_);
                drawType_ = visitor.visitInt(
                        drawType_ != 0,
                        drawType_, other.drawType_ != 0,
                        other.drawType_);
                return this;
            }
            case 2: {
                // read the fields from the input stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 568 = 71 × 8 + 0, a varint.
                            case 568: {

                                count = input.readInt32();
                                break;
                            }
                            // 578 = 72 × 8 + 2. readStringRequireUtf8 rejects bytes that are not
                            // valid UTF-8, and that error reaches the catch below.
                            case 578: {
                                String s = input.readStringRequireUtf8();

                                label_ = s;
                                break;
                            }
                            // 584 = 73 × 8 + 0. The raw number is stored even when eDrawType has
                            // no constant for it.
                            case 584: {
                                int rawValue = input.readEnum();

                                drawType_ = rawValue;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped. A false result, which an end-group
                                // tag gives, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown unchecked, with this partly parsed message attached.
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
                return new DrawCommand();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                // Lazily created under the class lock only while the volatile field is still null,
                // so one parser is built from DEFAULT_INSTANCE and then shared.
                if (PARSER == null) {    synchronized (DrawCommand.class) {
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


    /**
     * Immutable prototype made at class load. Builders copy from it before any change.
     */
    public static final DrawCommand DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DrawCommand();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<DrawCommand> PARSER;
}
