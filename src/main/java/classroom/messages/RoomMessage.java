package classroom.messages;

import class_room.ClassRoom$class_data_update_signal;
import class_room.ClassRoom$class_live_signal;
import class_room.ClassRoom$class_metronome_signal;
import class_room.ClassRoom$class_room_signal;
import class_room.ClassRoom$class_white_draw_signal;
import class_room.ClassRoom$draw_data_signal;
import class_room.ClassRoom$eSignalType;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protocol buffer message for one classroom signal. It has a signal type, a source id, a
 * description and at most one of each nested signal under field numbers 5 through 16. Field number
 * 4 is never written and never read.
 */
public final class RoomMessage extends
    GeneratedMessageLite<RoomMessage, RoomMessage.RoomMessageBuilder> implements
    RoomMessageOrBuilder {
  /**
   * Strings start empty rather than null, because the size and write methods call isEmpty on them
   * without a null check.
   */
  public RoomMessage() {
    sourceId_ = "";
    description_ = "";
  }
  public int signalType_;
  public ClassRoom$eSignalType getSignalType() {
    ClassRoom$eSignalType result = ClassRoom$eSignalType.forNumber(signalType_);
    // Numbers that forNumber does not know map to UNRECOGNIZED. The raw int in signalType_ is
    // kept, so it is still written back out unchanged.
    return result == null ? ClassRoom$eSignalType.UNRECOGNIZED : result;
  }
  public static void setSignalType(RoomMessage message, ClassRoom$eSignalType value) {
    // A null enum is rejected with a NullPointerException before any field changes.
    if (value == null) { throw null;}
    
    message.signalType_ = value.getNumber();
  }

  public String sourceId_;
  public static void setSourceId(RoomMessage message,
      String value) {
    // Null is refused here, so sourceId_ stays non-null for isEmpty in c() and a().
    if (value == null) { throw null;}
    
    message.sourceId_ = value;
  }

  public String description_;
  public static void setDescription(RoomMessage message,
      String value) {
    if (value == null) { throw null;}
    
    message.description_ = value;
  }

  public ClassRoom$class_data_update_signal dataUpdateSignal_;
  public ClassRoom$class_data_update_signal getDataUpdateSignal() {
    // An unset sub-message reads as the shared default instance and never as null. Callers cannot
    // tell unset from default this way; only the field's null check can.
    return dataUpdateSignal_ == null ? ClassRoom$class_data_update_signal.DEFAULT_INSTANCE : dataUpdateSignal_;
  }

  public ClassRoomEvent stateSignal_;
  public ClassRoomEvent getStateSignal() {
    return stateSignal_ == null ? ClassRoomEvent.DEFAULT_INSTANCE : stateSignal_;
  }

  public Attachment heartbeatSignal_;

  public ClassRoom$class_live_signal liveSignal_;
  public ClassRoom$class_live_signal getLiveSignal() {
    return liveSignal_ == null ? ClassRoom$class_live_signal.DEFAULT_INSTANCE : liveSignal_;
  }

  public InstrumentCommand userSignal_;
  public InstrumentCommand getUserSignal() {
    return userSignal_ == null ? InstrumentCommand.DEFAULT_INSTANCE : userSignal_;
  }
  public static void setUserSignal(RoomMessage message, InstrumentCommand.Builder builder) {
    // This stores the builder's result at the time of the call. Later edits to the builder do not
    // reach this message.
    message.userSignal_ = builder.h();
  }

  public ChatSignal chatSignal_;

  public MediaCommand sessionSignal_;
  public MediaCommand getSessionSignal() {
    return sessionSignal_ == null ? MediaCommand.DEFAULT_INSTANCE : sessionSignal_;
  }

  public DrawCommand gestureSignal_;
  public DrawCommand getGestureSignal() {
    return gestureSignal_ == null ? DrawCommand.DEFAULT_INSTANCE : gestureSignal_;
  }

  public ClassRoom$draw_data_signal drawDataSignal_;
  public ClassRoom$draw_data_signal getDrawDataSignal() {
    return drawDataSignal_ == null ? ClassRoom$draw_data_signal.DEFAULT_INSTANCE : drawDataSignal_;
  }
  public static void setDrawDataSignal(RoomMessage message, ClassRoom$classroom.messages.Builder builder) {
    message.drawDataSignal_ = builder.h();
  }

  public ClassRoom$class_white_draw_signal whiteDrawSignal_;
  public ClassRoom$class_white_draw_signal getWhiteDrawSignal() {
    return whiteDrawSignal_ == null ? ClassRoom$class_white_draw_signal.DEFAULT_INSTANCE : whiteDrawSignal_;
  }
  public static void setWhiteDrawSignal(RoomMessage message, ClassRoom$classroom.messages.Builder builder) {
    message.whiteDrawSignal_ = builder.h();
  }

  public ClassRoom$class_room_signal roomSignal_;
  public ClassRoom$class_room_signal getRoomSignal() {
    return roomSignal_ == null ? ClassRoom$class_room_signal.DEFAULT_INSTANCE : roomSignal_;
  }

  public ClassRoom$class_metronome_signal metronomeSignal_;

  // Computes the serialized size once and caches it in c.
  @Override
  public int c() {
    // -1 means the size has not been computed yet. Any other value is returned from the cache
    // without being recomputed.
    int size = this.c;
    if (size != -1) {
      return size;
    }
    size = 0;
    // A signal type equal to e_signal_default adds no bytes, so it is dropped on the wire and
    // reads back as the default.
    if (signalType_ != ClassRoom$eSignalType.e_signal_default.getNumber()) {
      // Field 1 is a varint, so its size covers the tag plus the encoded int.
      size = 0 + CodedOutputStream.c(1, signalType_);
    }
    if (!sourceId_.isEmpty()) {
      size += CodedOutputStream.b(2, sourceId_);
    }
    if (!description_.isEmpty()) {
      size += CodedOutputStream.b(3, description_);
    }
    if (dataUpdateSignal_ != null) {
      size += CodedOutputStream.b(5, getDataUpdateSignal());
    }
    if (stateSignal_ != null) {
      size += CodedOutputStream.b(6, getStateSignal());
    }
    Attachment heartbeat = heartbeatSignal_;
    if (heartbeat != null) {
      size += CodedOutputStream.b(7, heartbeat);
    }
    if (liveSignal_ != null) {
      size += CodedOutputStream.b(8, getLiveSignal());
    }
    if (userSignal_ != null) {
      size += CodedOutputStream.b(9, getUserSignal());
    }
    ChatSignal chat = chatSignal_;
    if (chat != null) {
      size += CodedOutputStream.b(10, chat);
    }
    if (sessionSignal_ != null) {
      size += CodedOutputStream.b(11, getSessionSignal());
    }
    if (gestureSignal_ != null) {
      size += CodedOutputStream.b(12, getGestureSignal());
    }
    if (drawDataSignal_ != null) {
      size += CodedOutputStream.b(13, getDrawDataSignal());
    }
    if (whiteDrawSignal_ != null) {
      size += CodedOutputStream.b(14, getWhiteDrawSignal());
    }
    if (roomSignal_ != null) {
      size += CodedOutputStream.b(15, getRoomSignal());
    }
    ClassRoom$class_metronome_signal metronome = metronomeSignal_;
    if (metronome != null) {
      size += CodedOutputStream.b(16, metronome);
    }
    // The cached size is only valid if no field changes after this point. The write method relies
    // on it matching what it writes.
    this.c = size;
    return size;
  }

  // Writes every non-default field under its field number.
  @Override
  public void a(CodedOutputStream stream) throws CodedOutputStream.OutOfSpaceException {
    // The field checks here must match c() exactly, or the cached size will disagree with the
    // bytes written.
    if (signalType_ != ClassRoom$eSignalType.e_signal_default.getNumber()) {
      stream.a(1, signalType_);
    }
    if (!sourceId_.isEmpty()) {
      stream.a(2, sourceId_);
    }
    if (!description_.isEmpty()) {
      stream.a(3, description_);
    }
    if (dataUpdateSignal_ != null) {
      stream.a(5, getDataUpdateSignal());
    }
    if (stateSignal_ != null) {
      stream.a(6, getStateSignal());
    }
    Attachment heartbeat = heartbeatSignal_;
    if (heartbeat != null) {
      stream.a(7, heartbeat);
    }
    if (liveSignal_ != null) {
      stream.a(8, getLiveSignal());
    }
    if (userSignal_ != null) {
      stream.a(9, getUserSignal());
    }
    ChatSignal chat = chatSignal_;
    if (chat != null) {
      stream.a(10, chat);
    }
    if (sessionSignal_ != null) {
      stream.a(11, getSessionSignal());
    }
    if (gestureSignal_ != null) {
      stream.a(12, getGestureSignal());
    }
    if (drawDataSignal_ != null) {
      stream.a(13, getDrawDataSignal());
    }
    if (whiteDrawSignal_ != null) {
      stream.a(14, getWhiteDrawSignal());
    }
    if (roomSignal_ != null) {
      stream.a(15, getRoomSignal());
    }
    ClassRoom$class_metronome_signal metronome = metronomeSignal_;
    if (metronome != null) {
      stream.a(16, metronome);
    }
  }

  public static RoomMessage parseFrom(
      byte[] data) {
    try {
      RoomMessage defaultInstance = DEFAULT_INSTANCE;
      // Parsing uses an empty extension registry, so any extension fields are kept as unknown
      // fields.
      f.o.d.g_2 extensionRegistry = f.o.d.g_2.a();
      GeneratedMessageLite message;
      int length = data.length;
      f.o.d.e_2 input = new f.o.d.e_2(data, 0, length, false);
      try {
        // Sets the input's limit to the whole array. An invalid limit is reported as
        // IllegalArgumentException.
        input.b(length);
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalArgumentException(e);
      }
      message = GeneratedMessageLite.a(defaultInstance, input, extensionRegistry);
      try {
        // Checks that the last tag read was 0, which means the input ended cleanly. If not, the
        // error carries the partly parsed message.
        input.a(0);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
      // A message that fails its initialization check is rejected, with the partial message
      // attached.
      if (message != null && !message.g()) {
        throw new UninitializedMessageException(message).asInvalidProtocolBufferException()
            .setUnfinishedMessage(message);
      }
      return (RoomMessage) message;
    } catch (Throwable thrown) {
      // Checked protobuf exceptions pass through to the caller without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast is unchecked, so any Throwable is rethrown as it is. The return
    // type only lets callers write "throw".
    throw (T) thrown;
  }

  public static final RoomMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RoomMessage();
    // Freezes the shared default instance so that later changes cannot reach it through the
    // builder.
    DEFAULT_INSTANCE.h();
  }

  public static RoomMessageBuilder newBuilder() {
    return (RoomMessageBuilder) DEFAULT_INSTANCE.b();
  }

  public static final class RoomMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.b_2<
        RoomMessage, RoomMessageBuilder> implements
      RoomMessageOrBuilder {
    // Construct using RoomMessage.newBuilder()
    public RoomMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public RoomMessageBuilder setSignalType(ClassRoom$eSignalType value) {
      // Copies the message before the first write if it is still shared, so built messages and the
      // default instance stay unchanged.
      j();
      RoomMessage.setSignalType(b, value);
      return this;
    }

    public RoomMessageBuilder setSourceId(String value) {
      j();
      RoomMessage.setSourceId(b, value);
      return this;
    }
  
    public RoomMessageBuilder setDescription(String value) {
      j();
      RoomMessage.setDescription(b, value);
      return this;
    }
  }

  // Handles the library's message operations, selected by MethodToInvoke ordinal.
  @Override
  public final Object a(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The case numbers follow the order of MethodToInvoke, so changing that order would dispatch
    // the wrong operation.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.j_2 visitor = (GeneratedMessageLite.j_2) arg0;
        RoomMessage other = (RoomMessage) arg1;
        // For scalars and strings, the other value wins only if it is set. Zero and empty count as
        // unset.
        signalType_ = visitor.a(signalType_ != 0, signalType_,
            other.signalType_ != 0, other.signalType_);
        sourceId_ = visitor.a(!sourceId_.isEmpty(), sourceId_,
            !other.sourceId_.isEmpty(), other.sourceId_);
        description_ = visitor.a(!description_.isEmpty(), description_,
            !other.description_.isEmpty(), other.description_);
        // The visitor decides how two sub-messages combine, including when either one is null.
        dataUpdateSignal_ = visitor.a(dataUpdateSignal_, other.dataUpdateSignal_);
        stateSignal_ = visitor.a(stateSignal_, other.stateSignal_);
        heartbeatSignal_ = visitor.a(heartbeatSignal_, other.heartbeatSignal_);
        liveSignal_ = visitor.a(liveSignal_, other.liveSignal_);
        userSignal_ = visitor.a(userSignal_, other.userSignal_);
        chatSignal_ = visitor.a(chatSignal_, other.chatSignal_);
        sessionSignal_ = visitor.a(sessionSignal_, other.sessionSignal_);
        gestureSignal_ = visitor.a(gestureSignal_, other.gestureSignal_);
        drawDataSignal_ = visitor.a(drawDataSignal_, other.drawDataSignal_);
        whiteDrawSignal_ = visitor.a(whiteDrawSignal_, other.whiteDrawSignal_);
        roomSignal_ = visitor.a(roomSignal_, other.roomSignal_);
        metronomeSignal_ = visitor.a(metronomeSignal_, other.metronomeSignal_);
        return this;
      }
      case 2: {
        f.o.d.e_2 input = (f.o.d.e_2) arg0;
        f.o.d.g_2 extensionRegistry =
            (f.o.d.g_2) arg1;
        boolean done = false;
        // Reads tagged fields until the end of input or an unskippable tag.
        while (!done) {
          try {
            // Each tag is the field number times 8 plus the wire type. For example, 42 is field 5
            // with wire type 2 (length-delimited), and 8 is field 1 with wire type 0 (varint).
            int tag = input.j();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                int rawValue = input.e();

                // Any enum number is kept as it is, even one unknown to this build.
                signalType_ = rawValue;
                break;
              }
              case 18: {
                String s = input.i();

                sourceId_ = s;
                break;
              }
              case 26: {
                String s = input.i();

                description_ = s;
                break;
              }
              case 42: {
                GeneratedMessageLite.b_2 subBuilder = null;
                // If the same sub-message field appears twice, the new value is merged into the
                // old one instead of replacing it, as the wire format requires.
                if (dataUpdateSignal_ != null) {
                  subBuilder = dataUpdateSignal_.b();
                }
                dataUpdateSignal_ = input.a(ClassRoom$class_data_update_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(dataUpdateSignal_);
                  dataUpdateSignal_ = (ClassRoom$class_data_update_signal) subBuilder.i();
                }

                break;
              }
              case 50: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (stateSignal_ != null) {
                  subBuilder = stateSignal_.b();
                }
                stateSignal_ = input.a(ClassRoomEvent.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(stateSignal_);
                  stateSignal_ = (ClassRoomEvent) subBuilder.i();
                }

                break;
              }
              case 58: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (heartbeatSignal_ != null) {
                  subBuilder = heartbeatSignal_.b();
                }
                heartbeatSignal_ = input.a(Attachment.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(heartbeatSignal_);
                  heartbeatSignal_ = (Attachment) subBuilder.i();
                }

                break;
              }
              case 66: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (liveSignal_ != null) {
                  subBuilder = liveSignal_.b();
                }
                liveSignal_ = input.a(ClassRoom$class_live_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(liveSignal_);
                  liveSignal_ = (ClassRoom$class_live_signal) subBuilder.i();
                }

                break;
              }
              case 74: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (userSignal_ != null) {
                  subBuilder = userSignal_.b();
                }
                userSignal_ = input.a(InstrumentCommand.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(userSignal_);
                  userSignal_ = (InstrumentCommand) subBuilder.i();
                }

                break;
              }
              case 82: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (chatSignal_ != null) {
                  subBuilder = chatSignal_.b();
                }
                chatSignal_ = input.a(ChatSignal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(chatSignal_);
                  chatSignal_ = (ChatSignal) subBuilder.i();
                }

                break;
              }
              case 90: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (sessionSignal_ != null) {
                  subBuilder = sessionSignal_.b();
                }
                sessionSignal_ = input.a(MediaCommand.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(sessionSignal_);
                  sessionSignal_ = (MediaCommand) subBuilder.i();
                }

                break;
              }
              case 98: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (gestureSignal_ != null) {
                  subBuilder = gestureSignal_.b();
                }
                gestureSignal_ = input.a(DrawCommand.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(gestureSignal_);
                  gestureSignal_ = (DrawCommand) subBuilder.i();
                }

                break;
              }
              case 106: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (drawDataSignal_ != null) {
                  subBuilder = drawDataSignal_.b();
                }
                drawDataSignal_ = input.a(ClassRoom$draw_data_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(drawDataSignal_);
                  drawDataSignal_ = (ClassRoom$draw_data_signal) subBuilder.i();
                }

                break;
              }
              case 114: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (whiteDrawSignal_ != null) {
                  subBuilder = whiteDrawSignal_.b();
                }
                whiteDrawSignal_ = input.a(ClassRoom$class_white_draw_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(whiteDrawSignal_);
                  whiteDrawSignal_ = (ClassRoom$class_white_draw_signal) subBuilder.i();
                }

                break;
              }
              case 122: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (roomSignal_ != null) {
                  subBuilder = roomSignal_.b();
                }
                roomSignal_ = input.a(ClassRoom$class_room_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(roomSignal_);
                  roomSignal_ = (ClassRoom$class_room_signal) subBuilder.i();
                }

                break;
              }
              // 130 is field 16 with wire type 2. Its tag takes two varint bytes.
              case 130: {
                GeneratedMessageLite.b_2 subBuilder = null;
                if (metronomeSignal_ != null) {
                  subBuilder = metronomeSignal_.b();
                }
                metronomeSignal_ = input.a(ClassRoom$class_metronome_signal.DEFAULT_INSTANCE.f(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.a(metronomeSignal_);
                  metronomeSignal_ = (ClassRoom$class_metronome_signal) subBuilder.i();
                }

                break;
              }
              default: {
                // Unknown tags are skipped. A false return, such as for an end-group tag, ends
                // this message.
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave as unchecked exceptions that still carry this partial message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new RoomMessage();
      }
      case 5: {
        return new RoomMessageBuilder();
      }
      case 6: {
        break;
      }
      case 7: {
        // Double-checked locking creates the parser only once. It relies on PARSER being volatile.
        if (PARSER == null) {    synchronized (RoomMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
              }
            }
          }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
    // Cases 2 and 6 end up here and return the default instance. The return value has no meaning
    // for those operations.
    return DEFAULT_INSTANCE;
  }


  public static volatile f.o.d.o<RoomMessage> PARSER;

}
