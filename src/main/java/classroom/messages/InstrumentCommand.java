/*
 * Models a protobuf-lite message with an action enum number at field 104's neighbour field 101 and
 * a string-to-string map at field 104, where each map pair goes on the wire as its own nested
 * entry record. The params map starts as the shared empty map field and is copied into a mutable
 * one before any write, whether from putParams or from parsing. The immutable step then freezes it
 * again. writeTo and getSerializedSize walk the same entries with the same entry codec, and the
 * size is cached after the first call.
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
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class InstrumentCommand extends
        GeneratedMessageLite<InstrumentCommand, InstrumentCommand.Builder> implements
        InstrumentCommandOrBuilder {
    public InstrumentCommand() {
        action_ = 0;
        params = MapFieldLite.emptyMapField();
    }

    /**
     * Touched only by the merge step, which ORs in the other message's bits.
     */
    public int bitField;

    public int action_;

    /**
     * If forNumber has no constant for action_ it returns null, which becomes UNRECOGNIZED; the
     * stored number is left as is.
     */
    public ClassRoom.eInstrumentAction getAction() {
        ClassRoom.eInstrumentAction result;
        if ( ( result = ClassRoom.eInstrumentAction.forNumber ( action_ ) ) == null) {
            result = ClassRoom.eInstrumentAction.UNRECOGNIZED;
        }
        return result;
    }

    /**
     * Static so that Builder can set the field on its own instance. A null command or value throws
     * NullPointerException before anything is stored.
     */
    public static void setAction(InstrumentCommand command, ClassRoom.eInstrumentAction value) {
        if (command == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }

        command.action_ = value.getNumber();
    }

    /**
     * Holds the entry codec for params, with key and value both typed as STRING. It is built once
     * in a static nested class, and writing, sizing and parsing all share it.
     */
    public static final class EntryDefaults {
        public static final MapEntryLite<
                String, String> paramsEntry;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            paramsEntry = MapEntryLite.newDefaultInstance(
                    type,
                    "",
                    type,
                    "");
        }
    }

    public MapFieldLite<String, String> params;

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An action equal to e_instrument_default's number is left out, while merging treats 0 as
        // unset.
        if (action_ != ClassRoom.eInstrumentAction.e_instrument_default.getNumber()) {
            output.writeEnum(101, action_);
        }
        // Each pair is written as a separate field-104 record holding key and value, so an empty
        // map writes nothing for this field.
        for (Map.Entry<String, String> entry
                : params.entrySet()) {
            MapEntryLite<String, String>
                    paramsEntry = EntryDefaults.paramsEntry;
            paramsEntry.serializeTo(output,
                    104,
                    entry.getKey(),
                    entry.getValue());
        }
    }

    /**
     * Must stay in step with writeTo(). A stored value other than -1 is reused, so the map must not
     * change afterwards.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action_ != ClassRoom.eInstrumentAction.e_instrument_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(101, action_);
        }
        for (Map.Entry<String, String> entry
                : params.entrySet()) {
            MapEntryLite<String, String>
                    paramsEntry = EntryDefaults.paramsEntry;
            // Uses the same codec and field number as writeTo, so the two agree entry by entry.
            size += paramsEntry.computeMessageSize(104,
                    entry.getKey(),
                    entry.getValue()
            );
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns a builder seeded from DEFAULT_INSTANCE.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    InstrumentCommand, InstrumentCommand.Builder> implements
            InstrumentCommandOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first so the change lands on the builder's own instance.
         */
        public Builder setAction(ClassRoom.eInstrumentAction value) {
            copyOnWrite();
            InstrumentCommand.setAction(instance, value);
            return this;
        }

        /**
         * A null key or value throws before any copy is made. An existing key gets its value
         * replaced: putParams("a","1") then putParams("a","2") leaves the single entry a=2.
         */
        public Builder putParams(
                String key,
                String value) {
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            InstrumentCommand instance = this.instance;
            // The default map field is immutable, and so is one frozen by the immutable step; both
            // are copied before the put.
            if (!instance.params.isMutable()) {
                instance.params = instance.params.mutableCopy();
            }
            instance.params.put(key, value);
            return this;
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
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                InstrumentCommand other = (InstrumentCommand) arg1;
                action_ = visitor.visitInt(
                        action_ != 0,
                        action_, other.action_ != 0,
                        other.action_);
                // The whole map goes to the visitor in one call rather than entry by entry.
                params = visitor.visitMap(
                        params,
                        other.params);
                // Identity check: only the merge visitor ORs in other's bits, and any other
                // visitor leaves bitField as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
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
                            // 808 = 101 × 8 + 0, a varint.
                            case 808: {
                                int rawValue = input.readEnum();

                                action_ = rawValue;
                                break;
                            }
                            // 834 = 104 × 8 + 2. Each record adds one pair to params.
                            case 834: {
                                // A parse may start from the shared immutable empty map, so it is
                                // copied before the first entry goes in.
                                if (!params.isMutable()) {
                                    params =
                                            params.mutableCopy();
                                }
                                MapEntryLite<
                                        String, String>
                                        paramsEntry = EntryDefaults.paramsEntry;
                                paramsEntry.parseInto(params,
                                        input,
                                        extensionRegistry);


                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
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
                    } finally {
                    }
                }
                break;
            }
            case 3: {
                // Freezes the map, so later changes have to go through mutableCopy, as putParams
                // and the parser do.
                params.makeImmutable();
                return null;
            }
            case 4: {
                return new InstrumentCommand();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                // Lazily created under the class lock only while the volatile field is still null,
                // so one parser is built and then shared.
                if (PARSER == null) {    synchronized (InstrumentCommand.class) {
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
     * Immutable prototype made at class load. Its params stays the shared empty map.
     */
    public static final InstrumentCommand DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new InstrumentCommand();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<InstrumentCommand> PARSER;
}
