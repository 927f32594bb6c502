/*
 * Holds one classroom signal as a protocol buffer lite message with a raw enum signal type, two
 * strings and twelve optional sub-messages, each under a fixed field number. Builders call the
 * static setters, which change the public fields. getSerializedSize() and writeTo() then emit only
 * fields that differ from their defaults. dynamicMethod() lets the library create instances, merge
 * two messages and read fields from a stream. parseFrom() delegates to the library through
 * DEFAULT_INSTANCE, whose parser is created lazily in dynamicMethod(), and the same shared
 * instance serves as getter fallback and builder base.
 */
package classroom.messages;

import class_room.ClassRoom;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Sub-message fields use null for absent. Getters substitute the type's DEFAULT_INSTANCE, but
 * size, write and merge code test the raw field, so presence is decided by nullness, not by
 * content.
 */
public final class RoomMessage extends
    GeneratedMessageLite<RoomMessage, RoomMessage.RoomMessageBuilder> implements
    RoomMessageOrBuilder {
  /**
   * Both strings start as "" because serialization and merging call isEmpty() on them without a
   * null check.
   */
  public RoomMessage() {
    sourceId = "";
    description = "";
  }
  /**
   * Keeps the enum as its wire number rather than as a constant, so a number read from input that
   * the enum does not define is kept and written back unchanged.
   */
  public int signalType_;
  /**
   * forNumber yields null for numbers the enum lacks, and that case maps to UNRECOGNIZED. Example:
   * if parsing stored 99 and eSignalType defines no constant for 99, this returns UNRECOGNIZED
   * while signalType_ still holds 99.
   */
  public ClassRoom.eSignalType getSignalType() {
    ClassRoom.eSignalType result = ClassRoom.eSignalType.forNumber(signalType_);
    return result == null ? ClassRoom.eSignalType.UNRECOGNIZED : result;
  }
  /**
   * throw null raises a NullPointerException before any assignment, so a null value leaves the
   * message unchanged.
   */
  public static void setSignalType(RoomMessage message, ClassRoom.eSignalType value) {
    if (value == null) { throw null;}
    
    message.signalType_ = value.getNumber();
  }

  public String sourceId;
  public static void setSourceId(RoomMessage message,
      String value) {
    // Null is refused here, so sourceId stays non-null for isEmpty in getSerializedSize() and writeTo().
    if (value == null) { throw null;}
    
    message.sourceId = value;
  }

  public String description;
  /**
   * Like setSourceId, this refuses null with a NullPointerException, which keeps description
   * usable by the isEmpty() checks in size, write and merge code.
   */
  public static void setDescription(RoomMessage message,
      String value) {
    if (value == null) { throw null;}
    
    message.description = value;
  }

  public ClassRoom.class_data_update_signal dataUpdateSignal_;
  /**
   * Returns DEFAULT_INSTANCE when unset, so callers can read it without a null check. Test
   * presence with dataUpdateSignal_ != null instead, because an explicitly set empty message is
   * also non-null and is still written.
   */
  public ClassRoom.class_data_update_signal getDataUpdateSignal() {
    return dataUpdateSignal_ == null ? ClassRoom.class_data_update_signal.DEFAULT_INSTANCE : dataUpdateSignal_;
  }

  public ClassRoomEvent stateSignal_;
  public ClassRoomEvent getStateSignal() {
    return stateSignal_ == null ? ClassRoomEvent.DEFAULT_INSTANCE : stateSignal_;
  }

  /**
   * Field 7 has no getter here; size and write code read it through a local copy.
   */
  public Attachment heartbeatSignal_;

  public ClassRoom.class_live_signal liveSignal_;
  public ClassRoom.class_live_signal getLiveSignal() {
    return liveSignal_ == null ? ClassRoom.class_live_signal.DEFAULT_INSTANCE : liveSignal_;
  }

  public InstrumentCommand userSignal_;
  public InstrumentCommand getUserSignal() {
    return userSignal_ == null ? InstrumentCommand.DEFAULT_INSTANCE : userSignal_;
  }
  /**
   * Stores builder.build(), a finished message, so later changes to the builder do not reach this
   * message. A null builder fails with a NullPointerException.
   */
  public static void setUserSignal(RoomMessage message, InstrumentCommand.Builder builder) {
    message.userSignal_ = builder.build();
  }

  /**
   * Field 10 has no getter here either; it is filled by parsing, merging or direct assignment.
   */
  public ChatSignal chatSignal_;

  public MediaCommand sessionSignal_;
  public MediaCommand getSessionSignal() {
    return sessionSignal_ == null ? MediaCommand.DEFAULT_INSTANCE : sessionSignal_;
  }

  public DrawCommand gestureSignal_;
  public DrawCommand getGestureSignal() {
    return gestureSignal_ == null ? DrawCommand.DEFAULT_INSTANCE : gestureSignal_;
  }

  public ClassRoom.draw_data_signal drawDataSignal_;
  public ClassRoom.draw_data_signal getDrawDataSignal() {
    return drawDataSignal_ == null ? ClassRoom.draw_data_signal.DEFAULT_INSTANCE : drawDataSignal_;
  }
  /**
   * Stores a built snapshot, so the builder can be reused without changing this message.
   */
  public static void setDrawDataSignal(RoomMessage message, ClassRoom.draw_data_signal.DrawDataSignalBuilder builder) {
    message.drawDataSignal_ = builder.build();
  }

  public ClassRoom.class_white_draw_signal whiteDrawSignal_;
  public ClassRoom.class_white_draw_signal getWhiteDrawSignal() {
    return whiteDrawSignal_ == null ? ClassRoom.class_white_draw_signal.DEFAULT_INSTANCE : whiteDrawSignal_;
  }
  public static void setWhiteDrawSignal(RoomMessage message, ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder builder) {
    message.whiteDrawSignal_ = builder.build();
  }

  public ClassRoom.class_room_signal roomSignal_;
  public ClassRoom.class_room_signal getRoomSignal() {
    return roomSignal_ == null ? ClassRoom.class_room_signal.DEFAULT_INSTANCE : roomSignal_;
  }

  /**
   * Field 16 is the only field number above 15, so its tag (16 << 3 | 2 = 130) needs two varint
   * bytes instead of one.
   */
  public ClassRoom.class_metronome_signal metronomeSignal_;

  // Computes the serialized size once and caches it in memoizedSerializedSize.
  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first computation; any other value is returned as
    // it is.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // The enum is counted only when it differs from e_signal_default's number. computeEnumSize
    // counts one tag byte plus the varint of the value, so a value of 3 costs 2 bytes.
    if (signalType_ != ClassRoom.eSignalType.e_signal_default.getNumber()) {
      size = 0 + CodedOutputStream.computeEnumSize(1, signalType_);
    }
    // A string adds its tag, a length varint and its UTF-8 bytes: "abc" under field 2 costs 1 + 1
    // + 3 = 5 bytes.
    if (!sourceId.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, sourceId);
    }
    if (!description.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, description);
    }
    // Presence is tested by nullness, so an empty sub-message that was set still adds 2 bytes: one
    // tag byte and a zero length byte.
    if (dataUpdateSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getDataUpdateSignal());
    }
    if (stateSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getStateSignal());
    }
    // Read once into a local and passed directly, because no getter exists to supply a default.
    Attachment heartbeat = heartbeatSignal_;
    if (heartbeat != null) {
      size += CodedOutputStream.computeMessageSize(7, heartbeat);
    }
    if (liveSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(8, getLiveSignal());
    }
    if (userSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(9, getUserSignal());
    }
    ChatSignal chat = chatSignal_;
    if (chat != null) {
      size += CodedOutputStream.computeMessageSize(10, chat);
    }
    if (sessionSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(11, getSessionSignal());
    }
    if (gestureSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(12, getGestureSignal());
    }
    if (drawDataSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(13, getDrawDataSignal());
    }
    if (whiteDrawSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(14, getWhiteDrawSignal());
    }
    if (roomSignal_ != null) {
      size += CodedOutputStream.computeMessageSize(15, getRoomSignal());
    }
    // The 130 tag takes two bytes, so even an empty metronome message adds 3.
    ClassRoom.class_metronome_signal metronome = metronomeSignal_;
    if (metronome != null) {
      size += CodedOutputStream.computeMessageSize(16, metronome);
    }
    // Stores the result so that later calls return it directly.
    this.memoizedSerializedSize = size;
    return size;
  }

  // Writes every non-default field under its field number.
  @Override
  public void writeTo(CodedOutputStream stream) throws IOException {
    // The field checks here must match getSerializedSize() exactly, or the cached size will disagree with the
    // bytes written.
    if (signalType_ != ClassRoom.eSignalType.e_signal_default.getNumber()) {
      stream.writeEnum(1, signalType_);
    }
    if (!sourceId.isEmpty()) {
      stream.writeString(2, sourceId);
    }
    if (!description.isEmpty()) {
      stream.writeString(3, description);
    }
    // No field 4 is written. Numbering jumps from 3 to 5, and a field 4 met while parsing goes to
    // the default skip branch.
    if (dataUpdateSignal_ != null) {
      stream.writeMessage(5, getDataUpdateSignal());
    }
    if (stateSignal_ != null) {
      stream.writeMessage(6, getStateSignal());
    }
    Attachment heartbeat = heartbeatSignal_;
    if (heartbeat != null) {
      stream.writeMessage(7, heartbeat);
    }
    if (liveSignal_ != null) {
      stream.writeMessage(8, getLiveSignal());
    }
    if (userSignal_ != null) {
      stream.writeMessage(9, getUserSignal());
    }
    ChatSignal chat = chatSignal_;
    if (chat != null) {
      stream.writeMessage(10, chat);
    }
    if (sessionSignal_ != null) {
      stream.writeMessage(11, getSessionSignal());
    }
    if (gestureSignal_ != null) {
      stream.writeMessage(12, getGestureSignal());
    }
    if (drawDataSignal_ != null) {
      stream.writeMessage(13, getDrawDataSignal());
    }
    if (whiteDrawSignal_ != null) {
      stream.writeMessage(14, getWhiteDrawSignal());
    }
    if (roomSignal_ != null) {
      stream.writeMessage(15, getRoomSignal());
    }
    ClassRoom.class_metronome_signal metronome = metronomeSignal_;
    if (metronome != null) {
      stream.writeMessage(16, metronome);
    }
  }

  /**
   * Parses a whole byte array as one RoomMessage. Errors from the library reach the caller as the
   * original throwable, including a checked InvalidProtocolBufferException, even though this
   * method declares no throws clause.
   */
  public static RoomMessage parseFrom(
      byte[] data) {
    try {
      // Parses with an empty extension registry, checks that the input ended cleanly and that the
      // message is initialized; a failure carries the partly parsed message.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw in front of it only tells the compiler that this path
      // ends.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is unchecked after erasure.
    // So no ClassCastException arises, and a checked exception escapes undeclared.
    throw (T) thrown;
  }

  /**
   * The shared empty message is created and made immutable in the static block, before
   * newBuilder() or the parser can use it.
   */
  public static final RoomMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RoomMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Builders start from DEFAULT_INSTANCE, so every unset field reads as its default.
   */
  public static RoomMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Holds a mutable instance. Each setter calls copyOnWrite() and then the matching static setter
   * on that instance, and returns this for chaining.
   */
  public static final class RoomMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RoomMessage, RoomMessageBuilder> implements
      RoomMessageOrBuilder {
    // Construct using RoomMessage.newBuilder()
    public RoomMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public RoomMessageBuilder setSignalType(ClassRoom.eSignalType value) {
      // copyOnWrite() copies the instance first if build() has already handed it out, so a built
      // message is not changed by later setter calls.
      copyOnWrite();
      RoomMessage.setSignalType(instance, value);
      return this;
    }

    public RoomMessageBuilder setSourceId(String value) {
      copyOnWrite();
      RoomMessage.setSourceId(instance, value);
      return this;
    }
  
    public RoomMessageBuilder setDescription(String value) {
      copyOnWrite();
      RoomMessage.setDescription(instance, value);
      return this;
    }

    /**
     * Takes a builder rather than a message; the static setter builds it at this call.
     */
    public RoomMessageBuilder setUserSignal(InstrumentCommand.Builder builderForValue) {
      copyOnWrite();
      RoomMessage.setUserSignal(instance, builderForValue);
      return this;
    }

    public RoomMessageBuilder setDrawDataSignal(ClassRoom.draw_data_signal.DrawDataSignalBuilder builderForValue) {
      copyOnWrite();
      RoomMessage.setDrawDataSignal(instance, builderForValue);
      return this;
    }

    public RoomMessageBuilder setWhiteDrawSignal(ClassRoom.class_white_draw_signal.WhiteDrawSignalBuilder builderForValue) {
      copyOnWrite();
      RoomMessage.setWhiteDrawSignal(instance, builderForValue);
      return this;
    }
  }

  // Handles the library's message operations, selected by MethodToInvoke ordinal.
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Case numbers are tied to the order of the library's MethodToInvoke constants, not to names,
    // so each case must stay on its ordinal.
    switch (method.ordinal()) {
      // Returns a non-null value, DEFAULT_INSTANCE, with no per-field checks.
      case 0: {
        return DEFAULT_INSTANCE;
      }
      // Merges other into this through the visitor. The enum and string fields pass a has-value
      // flag for each side (non-zero or non-empty) and let the visitor pick. Each sub-message pair
      // goes to visitMessage.
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RoomMessage other = (RoomMessage) arg1;
        signalType_ = visitor.visitInt(signalType_ != 0, signalType_,
            other.signalType_ != 0, other.signalType_);
        sourceId = visitor.visitString(!sourceId.isEmpty(), sourceId,
            !other.sourceId.isEmpty(), other.sourceId);
        description = visitor.visitString(!description.isEmpty(), description,
            !other.description.isEmpty(), other.description);
        dataUpdateSignal_ = visitor.visitMessage(dataUpdateSignal_, other.dataUpdateSignal_);
        stateSignal_ = visitor.visitMessage(stateSignal_, other.stateSignal_);
        heartbeatSignal_ = visitor.visitMessage(heartbeatSignal_, other.heartbeatSignal_);
        liveSignal_ = visitor.visitMessage(liveSignal_, other.liveSignal_);
        userSignal_ = visitor.visitMessage(userSignal_, other.userSignal_);
        chatSignal_ = visitor.visitMessage(chatSignal_, other.chatSignal_);
        sessionSignal_ = visitor.visitMessage(sessionSignal_, other.sessionSignal_);
        gestureSignal_ = visitor.visitMessage(gestureSignal_, other.gestureSignal_);
        drawDataSignal_ = visitor.visitMessage(drawDataSignal_, other.drawDataSignal_);
        whiteDrawSignal_ = visitor.visitMessage(whiteDrawSignal_, other.whiteDrawSignal_);
        roomSignal_ = visitor.visitMessage(roomSignal_, other.roomSignal_);
        metronomeSignal_ = visitor.visitMessage(metronomeSignal_, other.metronomeSignal_);
        // Returns this, the instance that received the merged values.
        return this;
      }
      case 2: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        // done ends the loop at tag 0, which marks end of input, or when skipField() reports an
        // end-group tag.
        boolean done = false;
        // Reads tagged fields until the end of input or an unskippable tag.
        while (!done) {
          try {
            // Each tag is field number << 3 | wire type. 8 is field 1 as a varint, 18 and 26 are
            // fields 2 and 3 length-delimited, and 42 through 122 are fields 5 to 15 in steps of
            // 8.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Stores the raw number without checking it against eSignalType; getSignalType()
              // maps unknown numbers to UNRECOGNIZED.
              case 8: {
                int rawValue = input.readEnum();

                signalType_ = rawValue;
                break;
              }
              case 18: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8,
                // which reaches the catch below. A later occurrence of field 2 overwrites this
                // value.
                String s = input.readStringRequireUtf8();

                sourceId = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                description = s;
                break;
              }
              case 42: {
                // If field 5 is already set, a repeated occurrence merges into it rather than
                // replacing it. The old value becomes a builder, the new one is read and merged on
                // top, and the result is rebuilt with buildPartial(), which skips initialization
                // checks.
                GeneratedMessageLite.Builder subBuilder = null;
                if (dataUpdateSignal_ != null) {
                  subBuilder = dataUpdateSignal_.toBuilder();
                }
                dataUpdateSignal_ = input.readMessage(ClassRoom.class_data_update_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(dataUpdateSignal_);
                  dataUpdateSignal_ = (ClassRoom.class_data_update_signal) subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                // Same merge-on-repeat steps as field 5, here and in each message-field case
                // below.
                GeneratedMessageLite.Builder subBuilder = null;
                if (stateSignal_ != null) {
                  subBuilder = stateSignal_.toBuilder();
                }
                stateSignal_ = input.readMessage(ClassRoomEvent.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(stateSignal_);
                  stateSignal_ = (ClassRoomEvent) subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (heartbeatSignal_ != null) {
                  subBuilder = heartbeatSignal_.toBuilder();
                }
                heartbeatSignal_ = input.readMessage(Attachment.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(heartbeatSignal_);
                  heartbeatSignal_ = (Attachment) subBuilder.buildPartial();
                }

                break;
              }
              case 66: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (liveSignal_ != null) {
                  subBuilder = liveSignal_.toBuilder();
                }
                liveSignal_ = input.readMessage(ClassRoom.class_live_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(liveSignal_);
                  liveSignal_ = (ClassRoom.class_live_signal) subBuilder.buildPartial();
                }

                break;
              }
              case 74: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (userSignal_ != null) {
                  subBuilder = userSignal_.toBuilder();
                }
                userSignal_ = input.readMessage(InstrumentCommand.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(userSignal_);
                  userSignal_ = (InstrumentCommand) subBuilder.buildPartial();
                }

                break;
              }
              case 82: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (chatSignal_ != null) {
                  subBuilder = chatSignal_.toBuilder();
                }
                chatSignal_ = input.readMessage(ChatSignal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatSignal_);
                  chatSignal_ = (ChatSignal) subBuilder.buildPartial();
                }

                break;
              }
              case 90: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (sessionSignal_ != null) {
                  subBuilder = sessionSignal_.toBuilder();
                }
                sessionSignal_ = input.readMessage(MediaCommand.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(sessionSignal_);
                  sessionSignal_ = (MediaCommand) subBuilder.buildPartial();
                }

                break;
              }
              case 98: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (gestureSignal_ != null) {
                  subBuilder = gestureSignal_.toBuilder();
                }
                gestureSignal_ = input.readMessage(DrawCommand.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(gestureSignal_);
                  gestureSignal_ = (DrawCommand) subBuilder.buildPartial();
                }

                break;
              }
              case 106: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (drawDataSignal_ != null) {
                  subBuilder = drawDataSignal_.toBuilder();
                }
                drawDataSignal_ = input.readMessage(ClassRoom.draw_data_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(drawDataSignal_);
                  drawDataSignal_ = (ClassRoom.draw_data_signal) subBuilder.buildPartial();
                }

                break;
              }
              case 114: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (whiteDrawSignal_ != null) {
                  subBuilder = whiteDrawSignal_.toBuilder();
                }
                whiteDrawSignal_ = input.readMessage(ClassRoom.class_white_draw_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(whiteDrawSignal_);
                  whiteDrawSignal_ = (ClassRoom.class_white_draw_signal) subBuilder.buildPartial();
                }

                break;
              }
              case 122: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (roomSignal_ != null) {
                  subBuilder = roomSignal_.toBuilder();
                }
                roomSignal_ = input.readMessage(ClassRoom.class_room_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(roomSignal_);
                  roomSignal_ = (ClassRoom.class_room_signal) subBuilder.buildPartial();
                }

                break;
              }
              // 130 is field 16, length-delimited, and it is the only two-byte tag in this loop.
              case 130: {
                GeneratedMessageLite.Builder subBuilder = null;
                if (metronomeSignal_ != null) {
                  subBuilder = metronomeSignal_.toBuilder();
                }
                metronomeSignal_ = input.readMessage(ClassRoom.class_metronome_signal.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(metronomeSignal_);
                  metronomeSignal_ = (ClassRoom.class_metronome_signal) subBuilder.buildPartial();
                }

                break;
              }
              default: {
                // Unknown tags, including field 4, are skipped. skipField() returns false only for
                // an end-group tag, which stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are tagged with this partly filled message and wrapped in a
            // RuntimeException, because dynamicMethod() declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException with the same text and
            // are wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Once the loop ends, control falls to the final return of DEFAULT_INSTANCE.
        break;
      }
      case 3: {
        // Does nothing for this operation and returns null; the fields are left as they are.
        return null;
      }
      case 4: {
        // A fresh mutable instance, with the constructor's empty strings and every sub-message
        // null.
        return new RoomMessage();
      }
      case 5: {
        return new RoomMessageBuilder();
      }
      case 6: {
        // Breaks out so that the final return supplies DEFAULT_INSTANCE.
        break;
      }
      case 7: {
        // Double-checked locking: the unlocked check avoids the class lock once PARSER is set, and
        // the second check under the lock keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (RoomMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
        return PARSER;
      }
      default: {
        // Any ordinal outside 0 to 7 is refused.
        throw new UnsupportedOperationException();
      }
    }
    return DEFAULT_INSTANCE;
  }


  /**
   * volatile, so a parser assigned under the lock in dynamicMethod() is seen fully constructed by
   * threads that read it without locking.
   */
  public static volatile com.google.protobuf.Parser<RoomMessage> PARSER;

}
