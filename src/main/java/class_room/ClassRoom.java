package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import classroom.messages.ReservedOrBuilder;
import classroom.messages.SessionOrBuilder;
import classroom.messages.SettingsOrBuilder;
import classroom.messages.StateOrBuilder;
import classroom.messages.TitleContentMessage;

/**
 * Outer class of the classroom signalling protocol {@code ClassRoom} (protoc lite layout): every
 * enum and message of the protocol is nested here, so they are named ClassRoom.X.
 */
public final class ClassRoom {
    private ClassRoom() {
    }

    public interface LiveSignalOrBuilder extends MessageLiteOrBuilder {
    }

    public interface MetronomeSignalOrBuilder extends MessageLiteOrBuilder {
    }

/**
 * Protobuf enum {@code ClassRoom.eSignalType}
 */
public enum eSignalType implements Internal.EnumLite {
    /**
     * <code>e_signal_default = 0;</code>
     */
    e_signal_default(0),
    /**
     * <pre>
     * 回执信号
     * </pre>
     *
     * <code>e_receipt = 1;</code>
     */
    e_receipt(1),
    /**
     * <pre>
     * 上下课 交互信号
     * </pre>
     *
     * <code>e_class_room = 2;</code>
     */
    e_class_room(2),
    /**
     * <pre>
     * 白板协议
     * </pre>
     *
     * <code>e_white_board = 3;</code>
     */
    e_white_board(3),
    /**
     * <pre>
     * 画布更新
     * </pre>
     *
     * <code>e_white_board_draw = 4;</code>
     */
    e_white_board_draw(4),
    /**
     * <pre>
     * 音频
     * </pre>
     *
     * <code>e_audio = 5;</code>
     */
    e_audio(5),
    /**
     * <pre>
     * 视频
     * </pre>
     *
     * <code>e_video = 6;</code>
     */
    e_video(6),
    /**
     * <code>e_instrument = 7;</code>
     */
    e_instrument(7),
    /**
     * <code>e_live = 8;</code>
     */
    e_live(8),
    /**
     * <code>e_be_consistent = 9;</code>
     */
    e_be_consistent(9),
    /**
     * <code>e_image = 10;</code>
     */
    e_image(10),
    /**
     * <code>e_data_update = 11;</code>
     */
    e_data_update(11),
    /**
     * <code>e_metronome = 12;</code>
     */
    e_metronome(12),
    /**
     * Only for numbers that forNumber does not map; it has no wire number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>e_signal_default = 0;</code>
     */
    public static final int e_signal_default_VALUE = 0;
    /**
     * <pre>
     * 回执信号
     * </pre>
     *
     * <code>e_receipt = 1;</code>
     */
    public static final int e_receipt_VALUE = 1;
    /**
     * <pre>
     * 上下课 交互信号
     * </pre>
     *
     * <code>e_class_room = 2;</code>
     */
    public static final int e_class_room_VALUE = 2;
    /**
     * <pre>
     * 白板协议
     * </pre>
     *
     * <code>e_white_board = 3;</code>
     */
    public static final int e_white_board_VALUE = 3;
    /**
     * <pre>
     * 画布更新
     * </pre>
     *
     * <code>e_white_board_draw = 4;</code>
     */
    public static final int e_white_board_draw_VALUE = 4;
    /**
     * <pre>
     * 音频
     * </pre>
     *
     * <code>e_audio = 5;</code>
     */
    public static final int e_audio_VALUE = 5;
    /**
     * <pre>
     * 视频
     * </pre>
     *
     * <code>e_video = 6;</code>
     */
    public static final int e_video_VALUE = 6;
    /**
     * <code>e_instrument = 7;</code>
     */
    public static final int e_instrument_VALUE = 7;
    /**
     * <code>e_live = 8;</code>
     */
    public static final int e_live_VALUE = 8;
    /**
     * <code>e_be_consistent = 9;</code>
     */
    public static final int e_be_consistent_VALUE = 9;
    /**
     * <code>e_image = 10;</code>
     */
    public static final int e_image_VALUE = 10;
    /**
     * <code>e_data_update = 11;</code>
     */
    public static final int e_data_update_VALUE = 11;
    /**
     * <code>e_metronome = 12;</code>
     */
    public static final int e_metronome_VALUE = 12;
    public static final Internal.EnumLiteMap<
            eSignalType> internalValueMap =
            new Internal.EnumLiteMap<eSignalType>() {
                public eSignalType findValueByNumber(int number) {
                    return eSignalType.forNumber(number);
                }
            };
    public final int value;

    eSignalType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–12, so callers must check for null before dispatching
     * on the signal type. A new signal type needs a case added here, or it will come back as null.
     */
    public static eSignalType forNumber(int value) {
        switch (value) {
            case 0: return e_signal_default;
            case 1: return e_receipt;
            case 2: return e_class_room;
            case 3: return e_white_board;
            case 4: return e_white_board_draw;
            case 5: return e_audio;
            case 6: return e_video;
            case 7: return e_instrument;
            case 8: return e_live;
            case 9: return e_be_consistent;
            case 10: return e_image;
            case 11: return e_data_update;
            case 12: return e_metronome;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<eSignalType>
    internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static eSignalType valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

/**
 * Protobuf enum {@code ClassRoom.eMediaAction}
 */
public enum eMediaAction implements Internal.EnumLite {
    /**
     * <code>e_default = 0;</code>
     */
    e_default(0),
    /**
     * <code>e_play_from_begin = 1;</code>
     */
    e_play_from_begin(1),
    /**
     * <code>e_play_from_current = 2;</code>
     */
    e_play_from_current(2),
    /**
     * <code>e_pause = 3;</code>
     */
    e_pause(3),
    /**
     * <code>e_stop = 4;</code>
     */
    e_stop(4),
    /**
     * <code>e_seek = 5;</code>
     */
    e_seek(5),
    /**
     * Only for numbers that forNumber does not map; it has no wire number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>e_default = 0;</code>
     */
    public static final int e_default_VALUE = 0;
    /**
     * <code>e_play_from_begin = 1;</code>
     */
    public static final int e_play_from_begin_VALUE = 1;
    /**
     * <code>e_play_from_current = 2;</code>
     */
    public static final int e_play_from_current_VALUE = 2;
    /**
     * <code>e_pause = 3;</code>
     */
    public static final int e_pause_VALUE = 3;
    /**
     * <code>e_stop = 4;</code>
     */
    public static final int e_stop_VALUE = 4;
    /**
     * <code>e_seek = 5;</code>
     */
    public static final int e_seek_VALUE = 5;
    public static final Internal.EnumLiteMap<
            eMediaAction> internalValueMap =
            new Internal.EnumLiteMap<eMediaAction>() {
                public eMediaAction findValueByNumber(int number) {
                    return eMediaAction.forNumber(number);
                }
            };
    public final int value;

    eMediaAction(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–5, so an unknown action from a sender reaches the
     * caller as null.
     */
    public static eMediaAction forNumber(int value) {
        switch (value) {
            case 0: return e_default;
            case 1: return e_play_from_begin;
            case 2: return e_play_from_current;
            case 3: return e_pause;
            case 4: return e_stop;
            case 5: return e_seek;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<eMediaAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static eMediaAction valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

/**
 * Protobuf enum {@code ClassRoom.eInstrumentAction}
 */
public enum eInstrumentAction implements Internal.EnumLite {
  /**
   * <code>e_instrument_default = 0;</code>
   */
  e_instrument_default(0),
  /**
   * <code>e_distribute = 1;</code>
   */
  e_distribute(1),
  /**
   * <code>e_distribute_confirm = 2;</code>
   */
  e_distribute_confirm(2),
  /**
   * <code>e_playing = 3;</code>
   */
  e_playing(3),
  /**
   * Only for numbers that forNumber does not map; it has no wire number to send.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>e_instrument_default = 0;</code>
   */
  public static final int e_instrument_default_VALUE = 0;
  /**
   * <code>e_distribute = 1;</code>
   */
  public static final int e_distribute_VALUE = 1;
  /**
   * <code>e_distribute_confirm = 2;</code>
   */
  public static final int e_distribute_confirm_VALUE = 2;
  /**
   * <code>e_playing = 3;</code>
   */
  public static final int e_playing_VALUE = 3;
  public static final Internal.EnumLiteMap<
          eInstrumentAction> internalValueMap =
          new Internal.EnumLiteMap<eInstrumentAction>() {
              public eInstrumentAction findValueByNumber(int number) {
                  return eInstrumentAction.forNumber(number);
              }
          };
  public final int value;

  eInstrumentAction(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 0–3, so a caller must handle null rather than expect an
   * exception.
   */
  public static eInstrumentAction forNumber(int value) {
    switch (value) {
      case 0: return e_instrument_default;
      case 1: return e_distribute;
      case 2: return e_distribute_confirm;
      case 3: return e_playing;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<eInstrumentAction>
  internalGetValueMap() {
    return internalValueMap;
  }

  @Deprecated
  public static eInstrumentAction valueOf(int value) {
    return forNumber(value);
  }

  @Override
  public final int getNumber() {
    return value;
  }
}

/**
 * Protobuf enum {@code ClassRoom.eDrawType}
 */
public enum eDrawType implements Internal.EnumLite {
    /**
     * <code>e_draw_default = 0;</code>
     */
    e_draw_default(0),
    /**
     * <code>e_draw_white_board = 1;</code>
     */
    e_draw_white_board(1),
    /**
     * <code>e_draw_image = 2;</code>
     */
    e_draw_image(2),
    /**
     * <pre>
     * 乐谱
     * </pre>
     *
     * <code>e_draw_sheet_music = 3;</code>
     */
    e_draw_sheet_music(3),
    /**
     * Only for numbers that forNumber does not map; it has no wire number to send.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>e_draw_default = 0;</code>
     */
    public static final int e_draw_default_VALUE = 0;
    /**
     * <code>e_draw_white_board = 1;</code>
     */
    public static final int e_draw_white_board_VALUE = 1;
    /**
     * <code>e_draw_image = 2;</code>
     */
    public static final int e_draw_image_VALUE = 2;
    /**
     * <pre>
     * 乐谱
     * </pre>
     *
     * <code>e_draw_sheet_music = 3;</code>
     */
    public static final int e_draw_sheet_music_VALUE = 3;
    public static final Internal.EnumLiteMap<eDrawType> internalValueMap =
            new Internal.EnumLiteMap<eDrawType>() {
                public eDrawType findValueByNumber(int number) {
                    return eDrawType.forNumber(number);
                }
            };
    public final int value;

    eDrawType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–3. draw signals keep the raw int in drawType and
     * compare it against e_draw_default.
     */
    public static eDrawType forNumber(int value) {
        switch (value) {
            case 0:
                return e_draw_default;
            case 1:
                return e_draw_white_board;
            case 2:
                return e_draw_image;
            case 3:
                return e_draw_sheet_music;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<eDrawType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static eDrawType valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

/**
 * Protobuf enum {@code ClassRoom.eChannleAction}
 */
public enum eChannleAction implements Internal.EnumLite {
    /**
     * <code>e_channle_default = 0;</code>
     */
    e_channle_default(0),
    /**
     * <code>e_tencent = 1;</code>
     */
    e_tencent(1),
    /**
     * <code>e_agora = 2;</code>
     */
    e_agora(2),
    /**
     * Only for numbers that forNumber does not map; it has no wire number, so it cannot be
     * written.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>e_channle_default = 0;</code>
     */
    public static final int e_channle_default_VALUE = 0;
    /**
     * <code>e_tencent = 1;</code>
     */
    public static final int e_tencent_VALUE = 1;
    /**
     * <code>e_agora = 2;</code>
     */
    public static final int e_agora_VALUE = 2;
    public static final Internal.EnumLiteMap<eChannleAction> internalValueMap =
            new Internal.EnumLiteMap<eChannleAction>() {
                public eChannleAction findValueByNumber(int number) {
                    return eChannleAction.forNumber(number);
                }
            };
    public final int value;

    eChannleAction(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–2, so a caller must handle null; class_room_signal
     * stores the raw number in channel.
     */
    public static eChannleAction forNumber(int value) {
        switch (value) {
            case 0:
                return e_channle_default;
            case 1:
                return e_tencent;
            case 2:
                return e_agora;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<eChannleAction> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static eChannleAction valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}

/**
 * Protobuf type {@code ClassRoom.class_room_signal}
 */
public static final class class_room_signal extends
        GeneratedMessageLite<class_room_signal, class_room_signal.ClassRoomSignalBuilder> implements
        ReservedOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile Parser<class_room_signal> PARSER;
    /**
     * Shared immutable empty instance, used as the prototype for builders and parsers.
     */
    public static final class_room_signal DEFAULT_INSTANCE = new class_room_signal();
    // field 21
    public int action;
    // field 23
    public int channel;
    // field 22
    public String content = "";

    static {
        // Freezes the default instance at class load, before it can be shared.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_room_signal.eAction}
     */
    public enum eAction implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <pre>
         * 开始上课
         * </pre>
         *
         * <code>e_start = 1;</code>
         */
        e_start(1),
        /**
         * <pre>
         * 结束上课
         * </pre>
         *
         * <code>e_end = 2;</code>
         */
        e_end(2),
        /**
         * <code>e_change = 3;</code>
         */
        e_change(3),
        /**
         * <code>e_stage = 4;</code>
         */
        e_stage(4),
        /**
         * <code>e_show_menu = 5;</code>
         */
        e_show_menu(5),
        /**
         * <code>e_channle_change = 6;</code>
         */
        e_channle_change(6),
        /**
         * Only for wire numbers that forNumber does not know; it has no number of its own to
         * write.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <pre>
         * 开始上课
         * </pre>
         *
         * <code>e_start = 1;</code>
         */
        public static final int e_start_VALUE = 1;
        /**
         * <pre>
         * 结束上课
         * </pre>
         *
         * <code>e_end = 2;</code>
         */
        public static final int e_end_VALUE = 2;
        /**
         * <code>e_change = 3;</code>
         */
        public static final int e_change_VALUE = 3;
        /**
         * <code>e_stage = 4;</code>
         */
        public static final int e_stage_VALUE = 4;
        /**
         * <code>e_show_menu = 5;</code>
         */
        public static final int e_show_menu_VALUE = 5;
        /**
         * <code>e_channle_change = 6;</code>
         */
        public static final int e_channle_change_VALUE = 6;
        public static final com.google.protobuf.Internal.EnumLiteMap<eAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eAction>() {
                    public eAction findValueByNumber(int number) {
                        return eAction.forNumber(number);
                    }
                };
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0–6; getAction then reports UNRECOGNIZED.
         */
        public static eAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_start;
                case 2:
                    return e_end;
                case 3:
                    return e_change;
                case 4:
                    return e_stage;
                case 5:
                    return e_show_menu;
                case 6:
                    return e_channle_change;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<eAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * The raw number stays in action, so an unknown value is still written back out unchanged.
     */
    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    /**
     * The fields are written in the order 21, 22, 23. The empty string and 0 count as unset and
     * are skipped.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eAction.e_default.getNumber()) {
            output.writeEnum(21, action);
        }
        if (!content.isEmpty()) {
            output.writeString(22, content);
        }
        // channel holds eChannleAction numbers, compared here against that enum's
        // default of 0.
        if (channel != eChannleAction.e_channle_default.getNumber()) {
            output.writeEnum(23, channel);
        }
    }

    /**
     * Uses the size cached in memoizedSerializedSize, where -1 means not yet computed. The checks must match the
     * writer's.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(21, action);
        }
        if (!content.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(22, content);
        }
        if (channel != eChannleAction.e_channle_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(23, channel);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class ClassRoomSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_room_signal, class_room_signal.ClassRoomSignalBuilder> implements
            ReservedOrBuilder {
        public ClassRoomSignalBuilder() {
            super(class_room_signal.DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_room_signal other = (class_room_signal) arg1;
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-empty content in other replaces ours; an empty one keeps ours.
                content = visitor.visitString(!content.isEmpty(), content, !other.content.isEmpty(), other.content);
                channel = visitor.visitInt(channel != 0, channel, other.channel != 0, other.channel);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // The tags are 168 = (21<<3)|0, 178 = (22<<3)|2 (a string) and 184 =
                            // (23<<3)|0.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 21, varint
                                if (tag == 168) {
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 22, string
                                if (tag == 178) {
                                    content = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 23, varint
                                if (tag == 184) {
                                    channel = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped; a false result ends the loop at an
                                // end-group tag.
                                if (input.skipField(tag)) {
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
            // There are no repeated fields to freeze.
            case 3:
                return null;
            case 4:
                return new class_room_signal();
            case 5:
                return new ClassRoomSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (class_room_signal.class) {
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

/**
 * Protobuf type {@code ClassRoom.class_white_draw_signal}
 */
public static final class class_white_draw_signal extends
        GeneratedMessageLite<class_white_draw_signal, class_white_draw_signal.WhiteDrawSignalBuilder> implements
        SessionOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile Parser<class_white_draw_signal> PARSER;
    /**
     * Shared immutable empty instance, used by newBuilder and the parsers.
     */
    public static final class_white_draw_signal DEFAULT_INSTANCE = new class_white_draw_signal();
    // field 31
    public int action;
    // field 32
    public TitleContentMessage payload;
    // field 33
    public int drawType;

    static {
        // Freezes the default instance at class load.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_white_draw_signal.eAction}
     */
    public enum eAction implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>e_default = 0;</code>
         */
        e_default(0),
        /**
         * <code>e_remote = 1;</code>
         */
        e_remote(1),
        /**
         * <code>e_clean = 2;</code>
         */
        e_clean(2),
        /**
         * <code>e_clean_last = 3;</code>
         */
        e_clean_last(3),
        /**
         * Only for unknown wire numbers; it cannot be passed to setAction because it has no
         * number.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>e_default = 0;</code>
         */
        public static final int e_default_VALUE = 0;
        /**
         * <code>e_remote = 1;</code>
         */
        public static final int e_remote_VALUE = 1;
        /**
         * <code>e_clean = 2;</code>
         */
        public static final int e_clean_VALUE = 2;
        /**
         * <code>e_clean_last = 3;</code>
         */
        public static final int e_clean_last_VALUE = 3;
        public static final com.google.protobuf.Internal.EnumLiteMap<eAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eAction>() {
                    public eAction findValueByNumber(int number) {
                        return eAction.forNumber(number);
                    }
                };
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0–3; getAction then reports UNRECOGNIZED.
         */
        public static eAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_remote;
                case 2:
                    return e_clean;
                case 3:
                    return e_clean_last;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<eAction> internalGetValueMap() {
            return internalValueMap;
        }

        @Deprecated
        public static eAction valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Writes directly into the given instance; it is reached from the builder after copyOnWrite(), which
     * readies the builder's message for change. A null value throws NullPointerException rather
     * than storing 0.
     */
    public static void setAction(class_white_draw_signal signal, eAction value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signal.action = value.getNumber();
    }

    /**
     * Returns the shared default when the payload is unset, so a null check on this result is
     * useless; test the field itself.
     */
    public TitleContentMessage getPayload() {
        return payload == null ? TitleContentMessage.DEFAULT_INSTANCE : payload;
    }

    /**
     * Stores the message built from the builder at the time of the call; later changes to that
     * builder are not seen here.
     */
    public static void setPayload(class_white_draw_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        signal.payload = builderForValue.build();
    }

    public static class_white_draw_signal.WhiteDrawSignalBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The fields are written in the order 31, 32, 33. Zero values and a null payload are skipped.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eAction.e_default.getNumber()) {
            output.writeEnum(31, action);
        }
        if (payload != null) {
            output.writeMessage(32, getPayload());
        }
        // drawType holds eDrawType numbers; its default, 0, is not written.
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            output.writeEnum(33, drawType);
        }
    }

    /**
     * Uses the size cached in memoizedSerializedSize, where -1 means not yet computed. It must match the writer's
     * conditions.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(31, action);
        }
        if (payload != null) {
            size += CodedOutputStream
                    .computeMessageSize(32, getPayload());
        }
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(33, drawType);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    public static final class WhiteDrawSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_white_draw_signal, class_white_draw_signal.WhiteDrawSignalBuilder> implements
            SessionOrBuilder {
        public WhiteDrawSignalBuilder() {
            super(class_white_draw_signal.DEFAULT_INSTANCE);
        }

        public WhiteDrawSignalBuilder setAction(eAction value) {
            // Readies the builder's message for change before setAction writes into it.
            copyOnWrite();
            class_white_draw_signal.setAction(instance, value);
            return this;
        }

        public WhiteDrawSignalBuilder setPayload(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            class_white_draw_signal.setPayload(instance, builderForValue);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_white_draw_signal other = (class_white_draw_signal) arg1;
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // The payload is merged field by field, not replaced.
                payload = visitor.visitMessage(payload, other.payload);
                drawType = visitor.visitInt(drawType != 0, drawType, other.drawType != 0, other.drawType);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // The tags are 248 = (31<<3)|0, 258 = (32<<3)|2 (the message) and 264
                            // = (33<<3)|0.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 31, varint
                                if (tag == 248) {
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 32, message
                                if (tag == 258) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    // A repeated field 32 is merged into the payload already
                                    // parsed rather than overwriting it.
                                    if (payload != null) {
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) payload.toBuilder();
                                    }
                                    payload = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(payload);
                                        payload = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 33, varint
                                if (tag == 264) {
                                    drawType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped; false ends the loop at an end-group
                                // tag.
                                if (input.skipField(tag)) {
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
            // This message has no repeated fields, so freezing needs no extra work.
            case 3:
                return null;
            case 4:
                return new class_white_draw_signal();
            case 5:
                return new WhiteDrawSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (class_white_draw_signal.class) {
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

/**
 * Protobuf type {@code ClassRoom.draw_data_signal}
 */
public static final class draw_data_signal extends
        GeneratedMessageLite<draw_data_signal, draw_data_signal.DrawDataSignalBuilder> implements
        StateOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile Parser<draw_data_signal> PARSER;
    public static final draw_data_signal DEFAULT_INSTANCE = new draw_data_signal();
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
    public com.google.protobuf.Internal.ProtobufList<draw_point> points = emptyProtobufList();
    // field 52
    public String name = "";
    // field 55
    public String imageUrl = "";

    static {
        // Freezes the default instance at class load.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public interface DrawPointOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Protobuf type {@code ClassRoom.draw_data_signal.draw_point}
     */
    public static final class draw_point extends
            GeneratedMessageLite<draw_point, draw_point.DrawPointBuilder> implements
            DrawPointOrBuilder {
        /**
         * Created lazily and only once, under the draw_point class lock, on the first request for
         * the parser.
         */
        public static volatile Parser<draw_point> PARSER;
        public static final draw_point DEFAULT_INSTANCE = new draw_point();
        // field 3
        public int step;
        // field 1
        public String x = "";
        // field 2
        public String y = "";

        static {
            // Freezes this nested default instance at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Protobuf enum {@code ClassRoom.draw_data_signal.draw_point.DrawStep}
         */
        public enum DrawStep implements com.google.protobuf.Internal.EnumLite {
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
            public static final com.google.protobuf.Internal.EnumLiteMap<DrawStep> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DrawStep>() {
                        public DrawStep findValueByNumber(int number) {
                            return DrawStep.forNumber(number);
                        }
                    };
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

            public static com.google.protobuf.Internal.EnumLiteMap<DrawStep> internalGetValueMap() {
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

        public static DrawPointBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public DrawStep getStep() {
            DrawStep result = DrawStep.forNumber(step);
            return result == null ? DrawStep.UNRECOGNIZED : result;
        }

        /**
         * The fields are written in the order 1, 2, 3. Empty strings and step 0 are skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!x.isEmpty()) {
                output.writeString(1, x);
            }
            if (!y.isEmpty()) {
                output.writeString(2, y);
            }
            if (step != DrawStep.e_default.getNumber()) {
                output.writeEnum(3, step);
            }
        }

        /**
         * Uses the size cached in memoizedSerializedSize, where -1 means not yet computed. It must match the writer's
         * conditions.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!x.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, x);
            }
            if (!y.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, y);
            }
            if (step != DrawStep.e_default.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, step);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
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
                    x = visitor.visitString(!x.isEmpty(), x, !other.x.isEmpty(), other.x);
                    y = visitor.visitString(!y.isEmpty(), y, !other.y.isEmpty(), other.y);
                    step = visitor.visitInt(step != 0, step, other.step != 0, other.step);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                // The tags are 10 = (1<<3)|2, 18 = (2<<3)|2 and 24 = (3<<3)|0.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // field 1, string
                                    if (tag == 10) {
                                        x = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // field 2, string
                                    if (tag == 18) {
                                        y = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // field 3, varint
                                    if (tag == 24) {
                                        step = input.readEnum();
                                        continue;
                                    }
                                    // Unknown fields are skipped; false ends the loop at an
                                    // end-group tag.
                                    if (input.skipField(tag)) {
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
                draw_data_signal.DrawPointOrBuilder {
            public DrawPointBuilder() {
                super(draw_point.DEFAULT_INSTANCE);
            }

            public DrawPointBuilder setStep(DrawStep value) {
                // Readies the builder's message for change before setStep writes into it.
                copyOnWrite();
                draw_point.setStep(instance, value);
                return this;
            }

            public String getX() {
                return instance.x;
            }

            public DrawPointBuilder setX(String value) {
                copyOnWrite();
                draw_point.setX(instance, value);
                return this;
            }

            public String getY() {
                return instance.y;
            }

            public DrawPointBuilder setY(String value) {
                copyOnWrite();
                draw_point.setY(instance, value);
                return this;
            }
        }
    }

    /**
     * A null value throws NullPointerException; an empty name counts as unset.
     */
    public static void setName(draw_data_signal signal, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signal.name = value;
    }

    public static void setLayer(draw_data_signal signal, int value) {
        signal.layer = value;
    }

    public static DrawDataSignalBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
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
    public static void setImageInfo(draw_data_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        signal.imageInfo = builderForValue.build();
    }

    /**
     * Each point is written as its own field-51 record, before the other fields, so the output is
     * in field-number order from 51 to 56.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < points.size(); i++) {
            output.writeMessage(51, points.get(i));
        }
        if (!name.isEmpty()) {
            output.writeString(52, name);
        }
        // layer is an int32, not an enum: written with writeInt32, read with readInt32 and counted
        // with computeInt32Size. These three must stay paired.
        if (layer != 0) {
            output.writeInt32(53, layer);
        }
        if (imageInfo != null) {
            output.writeMessage(54, getImageInfo());
        }
        if (!imageUrl.isEmpty()) {
            output.writeString(55, imageUrl);
        }
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            output.writeEnum(56, drawType);
        }
    }

    /**
     * Uses the size cached in memoizedSerializedSize, where -1 means not yet computed. Each step must mirror the
     * writer's.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < points.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(51, points.get(i));
        }
        if (!name.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(52, name);
        }
        if (layer != 0) {
            size += CodedOutputStream
                    .computeInt32Size(53, layer);
        }
        if (imageInfo != null) {
            size += CodedOutputStream
                    .computeMessageSize(54, getImageInfo());
        }
        if (!imageUrl.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(55, imageUrl);
        }
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(56, drawType);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class DrawDataSignalBuilder extends
            GeneratedMessageLite.Builder<
                    draw_data_signal, DrawDataSignalBuilder> implements
            StateOrBuilder {
        public DrawDataSignalBuilder() {
            super(draw_data_signal.DEFAULT_INSTANCE);
        }

        public DrawDataSignalBuilder addPoints(
                draw_point.DrawPointBuilder builderForValue) {
            // Readies the builder's message for change. The list is then copied if it is frozen,
            // so that a built message that shares it is never altered.
            copyOnWrite();
            draw_data_signal message = instance;
            com.google.protobuf.Internal.ProtobufList<draw_point> list = message.points;
            if (!list.isModifiable()) {
                message.points = GeneratedMessageLite.mutableCopy(list);
            }
            message.points.add(builderForValue.build());
            return this;
        }

        public DrawDataSignalBuilder setImageInfo(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            draw_data_signal.setImageInfo(instance, builderForValue);
            return this;
        }

        public DrawDataSignalBuilder setLayer(int value) {
            copyOnWrite();
            draw_data_signal.setLayer(instance, value);
            return this;
        }

        public DrawDataSignalBuilder setName(String value) {
            copyOnWrite();
            draw_data_signal.setName(instance, value);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                draw_data_signal other = (draw_data_signal) arg1;
                // With MergeFromVisitor, other's points are appended after ours, and nested
                // messages are merged.
                points = visitor.visitList(points, other.points);
                name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                layer = visitor.visitInt(layer != 0, layer, other.layer != 0, other.layer);
                imageInfo = visitor.visitMessage(imageInfo, other.imageInfo);
                imageUrl = visitor.visitString(!imageUrl.isEmpty(), imageUrl, !other.imageUrl.isEmpty(), other.imageUrl);
                drawType = visitor.visitInt(drawType != 0, drawType, other.drawType != 0, other.drawType);
                // Only a real merge carries the presence bits over.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // The tags are 410 = (51<<3)|2, 418 for field 52, 424 = (53<<3)|0, 434
                            // for field 54, 442 for field 55 and 448 = (56<<3)|0.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 51, message
                                if (tag == 410) {
                                    // A frozen list is copied into a mutable one before the first
                                    // point is appended. The points keep their wire order.
                                    if (!points.isModifiable()) {
                                        points = GeneratedMessageLite.mutableCopy(points);
                                    }
                                    points.add(input.readMessage(draw_point.DEFAULT_INSTANCE.getParserForType(), registry));
                                    continue;
                                }
                                // field 52, string
                                if (tag == 418) {
                                    name = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 53, varint
                                if (tag == 424) {
                                    layer = input.readInt32();
                                    continue;
                                }
                                // field 54, message
                                if (tag == 434) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    // A repeated field 54 is merged into the imageInfo already
                                    // parsed rather than replacing it.
                                    if (imageInfo != null) {
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) imageInfo.toBuilder();
                                    }
                                    imageInfo = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(imageInfo);
                                        imageInfo = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 55, string
                                if (tag == 442) {
                                    imageUrl = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 56, varint
                                if (tag == 448) {
                                    drawType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped; false ends the loop at an end-group
                                // tag.
                                if (input.skipField(tag)) {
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
                points.makeImmutable();
                return null;
            case 4:
                return new draw_data_signal();
            case 5:
                return new DrawDataSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (draw_data_signal.class) {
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

/**
 * Protobuf type {@code ClassRoom.class_live_signal}
 */
public static final class class_live_signal extends
        GeneratedMessageLite<class_live_signal, class_live_signal.LiveSignalBuilder> implements
        LiveSignalOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser.
     */
    public static volatile Parser<class_live_signal> PARSER;
    public static final class_live_signal DEFAULT_INSTANCE = new class_live_signal();
    /**
     * Not set by any code shown here; it is only ORed together during a merge.
     */
    public int bitField0;
    // field 111
    public int action;
    // field 112
    public com.google.protobuf.Internal.ProtobufList<TitleContentMessage> items = emptyProtobufList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_live_signal.eLiveAction}
     */
    public enum eLiveAction implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eLiveAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eLiveAction>() {
                    public eLiveAction findValueByNumber(int number) {
                        return eLiveAction.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eLiveAction> internalGetValueMap() {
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eLiveAction.e_default.getNumber()) {
            output.writeEnum(111, action);
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(112, items.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != eLiveAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(111, action);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(112, items.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class LiveSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_live_signal, class_live_signal.LiveSignalBuilder> implements
            LiveSignalOrBuilder {
        public LiveSignalBuilder() {
            super(class_live_signal.DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_live_signal other = (class_live_signal) arg1;
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Under merge, the visitor combines the two lists; with MergeFromVisitor, other's
                // items are appended to ours.
                items = visitor.visitList(items, other.items);
                // Only a real merge carries the presence bits over.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 111, varint
                                if (tag == 888) {
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 112, message
                                if (tag == 898) {
                                    // A frozen or shared list cannot be modified, so it is copied
                                    // into a mutable list before the first add.
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    items.add(input.readMessage(TitleContentMessage.parser(), registry));
                                    continue;
                                }
                                if (input.skipField(tag)) {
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
                items.makeImmutable();
                return null;
            case 4:
                return new class_live_signal();
            case 5:
                return new LiveSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (class_live_signal.class) {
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

/**
 * Protobuf type {@code ClassRoom.class_data_update_signal}
 */
public static final class class_data_update_signal extends
        GeneratedMessageLite<class_data_update_signal, class_data_update_signal.DataUpdateSignalBuilder> implements
        SettingsOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser;
     * volatile so that other threads see the finished parser after the null check.
     */
    public static volatile Parser<class_data_update_signal> PARSER;
    /**
     * Shared empty instance, used as the prototype for new builders and parsers and returned by
     * getPayload-style accessors when a field is unset.
     */
    public static final class_data_update_signal DEFAULT_INSTANCE = new class_data_update_signal();
    // field 171
    public int updateAction;
    // field 173
    public int starType;
    // field 172
    public TitleContentMessage payload;

    static {
        // Makes the shared default instance immutable once, at class load time, before any builder
        // or parser can copy from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_data_update_signal.eUpdateAction}
     */
    public enum eUpdateAction implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eUpdateAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eUpdateAction>() {
                    public eUpdateAction findValueByNumber(int number) {
                        return eUpdateAction.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eUpdateAction> internalGetValueMap() {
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
    public enum eStarType implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eStarType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eStarType>() {
                    public eStarType findValueByNumber(int number) {
                        return eStarType.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eStarType> internalGetValueMap() {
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            output.writeEnum(171, updateAction);
        }
        if (payload != null) {
            output.writeMessage(172, getPayload());
        }
        if (starType != eStarType.e_starDefault.getNumber()) {
            output.writeEnum(173, starType);
        }
    }

    /**
     * Returns the size cached in c once it has been computed; -1 means not yet computed. The
     * checks here must match the writer above, or the byte count will disagree with what is
     * written.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            size += CodedOutputStream.computeEnumSize(171, updateAction);
        }
        if (payload != null) {
            size += CodedOutputStream.computeMessageSize(172, getPayload());
        }
        if (starType != eStarType.e_starDefault.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(173, starType);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class DataUpdateSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_data_update_signal, class_data_update_signal.DataUpdateSignalBuilder> implements
            SettingsOrBuilder {
        public DataUpdateSignalBuilder() {
            super(class_data_update_signal.DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_data_update_signal other = (class_data_update_signal) arg1;
                // Under merge, a non-zero value from other overwrites ours, and a zero in other
                // leaves ours in place. A zero therefore cannot be used to clear a field by
                // merging.
                updateAction = visitor.visitInt(updateAction != 0, updateAction, other.updateAction != 0, other.updateAction);
                starType = visitor.visitInt(starType != 0, starType, other.starType != 0, other.starType);
                // Merges the nested message field by field rather than replacing it.
                payload = visitor.visitMessage(payload, other.payload);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // A tag is the field number shifted left 3, ORed with the wire type.
                            // For example, (171<<3)|0 = 1368, and (172<<3)|2 = 1378. A tag of 0
                            // means the input has ended.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 171, varint
                                if (tag == 1368) {
                                    updateAction = input.readEnum();
                                    continue;
                                }
                                // field 172, message
                                if (tag == 1378) {
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    if (payload != null) {
                                        // If the payload was already set, a second occurrence on
                                        // the wire is merged into it rather than replacing it, as
                                        // protobuf requires for message fields.
                                        subBuilder = (TitleContentMessage.TitleContentMessageBuilder) payload.toBuilder();
                                    }
                                    payload = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(payload);
                                        payload = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 173, varint
                                if (tag == 1384) {
                                    starType = input.readEnum();
                                    continue;
                                }
                                // Skips fields this class does not know; it returns false on an
                                // end-group tag, which stops the loop.
                                if (input.skipField(tag)) {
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
                return new class_data_update_signal();
            case 5:
                return new DataUpdateSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (class_data_update_signal.class) {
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

/**
 * Protobuf type {@code ClassRoom.class_metronome_signal}
 */
public static final class class_metronome_signal extends
        GeneratedMessageLite<class_metronome_signal, class_metronome_signal.MetronomeSignalBuilder> implements
        MetronomeSignalOrBuilder {
    /**
     * Created lazily and only once, under the class lock, on the first request for the parser;
     * volatile so that every thread sees the finished value.
     */
    public static volatile Parser<class_metronome_signal> PARSER;
    /**
     * Shared immutable empty instance; builders and parsers start from it.
     */
    public static final class_metronome_signal DEFAULT_INSTANCE = new class_metronome_signal();
    // field 300
    public int action;
    // field 301
    public int beatType;
    // field 302
    public int speedType;

    static {
        // Freezes the default instance at class load, before any builder can copy from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf enum {@code ClassRoom.class_metronome_signal.eMetronomeAction}
     */
    public enum eMetronomeAction implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction>() {
                    public eMetronomeAction findValueByNumber(int number) {
                        return eMetronomeAction.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction> internalGetValueMap() {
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
    public enum eBeatType implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eBeatType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eBeatType>() {
                    public eBeatType findValueByNumber(int number) {
                        return eBeatType.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eBeatType> internalGetValueMap() {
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
    public enum eSpeedType implements com.google.protobuf.Internal.EnumLite {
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
        public static final com.google.protobuf.Internal.EnumLiteMap<eSpeedType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eSpeedType>() {
                    public eSpeedType findValueByNumber(int number) {
                        return eSpeedType.forNumber(number);
                    }
                };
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

        public static com.google.protobuf.Internal.EnumLiteMap<eSpeedType> internalGetValueMap() {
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            output.writeEnum(300, action);
        }
        if (beatType != eBeatType.e_default.getNumber()) {
            output.writeEnum(301, beatType);
        }
        if (speedType != eSpeedType.e_speed_default.getNumber()) {
            output.writeEnum(302, speedType);
        }
    }

    /**
     * Uses the size cached in memoizedSerializedSize, where -1 means not yet computed. These conditions must mirror the
     * writer's, or the byte count will be wrong.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(300, action);
        }
        if (beatType != eBeatType.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(301, beatType);
        }
        if (speedType != eSpeedType.e_speed_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(302, speedType);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class MetronomeSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_metronome_signal, class_metronome_signal.MetronomeSignalBuilder> implements
            MetronomeSignalOrBuilder {
        public MetronomeSignalBuilder() {
            super(class_metronome_signal.DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_metronome_signal other = (class_metronome_signal) arg1;
                // A non-zero value in other wins. A zero leaves the current value in place, so a
                // merge cannot reset a field to its default.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                beatType = visitor.visitInt(beatType != 0, beatType, other.beatType != 0, other.beatType);
                speedType = visitor.visitInt(speedType != 0, speedType, other.speedType != 0, other.speedType);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // Field numbers above 15 take a two-byte tag. For example, (300<<3)|0
                            // = 2400, 2408 is field 301, and 2416 is field 302, all varints.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 300, varint
                                if (tag == 2400) {
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 301, varint
                                if (tag == 2408) {
                                    beatType = input.readEnum();
                                    continue;
                                }
                                // field 302, varint
                                if (tag == 2416) {
                                    speedType = input.readEnum();
                                    continue;
                                }
                                // Skips unknown fields so that senders can add new ones; it
                                // returns false at an end-group tag.
                                if (input.skipField(tag)) {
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
                return new class_metronome_signal();
            case 5:
                return new MetronomeSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    synchronized (class_metronome_signal.class) {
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
}
