/*
 * Defines the classroom signalling protocol as protobuf-lite types. Enums map wire numbers to
 * constants, and messages write themselves through CodedOutputStream and parse through a tag loop
 * inside dynamicMethod. The signal envelope at the end has one message field per feature: room,
 * whiteboard, drawing, audio, video, instruments, live, join-time state and the trial-class
 * signals. class_be_consistent_signal nests its own state messages. Every message keeps a frozen
 * DEFAULT_INSTANCE, which getters return for unset message fields, plus a lazily built PARSER and
 * a builder that copies on write. In every message, writeTo and getSerializedSize must test
 * exactly the same fields.
 */
package class_room;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;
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
    /**
     * ClassRoom only holds nested types, and the private constructor means no instance of it can
     * be created.
     */
    private ClassRoom() {
    }

    /**
     * A marker shared by class_live_signal and its LiveSignalBuilder; it adds nothing to
     * MessageLiteOrBuilder.
     */
    public interface LiveSignalOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * A marker shared by class_metronome_signal and MetronomeSignalBuilder, with no members of its
     * own.
     */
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
     * Protocol B (trial class): ability cards, on-stage, animated pages, stickers, music score,
     * accompaniment and the student's own operations.
     */
    e_card(13),
    /**
     * Values 14 to 19 continue the trial-class group that starts at e_card. signal.signalType
     * carries them, and unlike 0 to 12 they have no _VALUE constants.
     */
    e_on_stage(14),
    e_dynamic_image(15),
    e_sticker(16),
    e_music_store(17),
    e_accompaniment(18),
    e_student_operation(19),
    /**
     * forNumber never returns UNRECOGNIZED. getSignalType hands it out when the stored number has
     * no constant, and its getNumber gives -1.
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
    /**
     * Lets protobuf code turn a wire number into a constant through forNumber, so an unknown
     * number gives null here as well.
     */
    public static final Internal.EnumLiteMap<
            eSignalType> internalValueMap =
            new Internal.EnumLiteMap<eSignalType>() {
                public eSignalType findValueByNumber(int number) {
                    return eSignalType.forNumber(number);
                }
            };
    /**
     * The wire number of the constant: the value setters store in a message field and the value
     * getNumber returns.
     */
    public final int value;

    eSignalType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–19, so callers must check for null before dispatching
     * on the signal type. A new signal type needs a case added here, or it will come back as null.
     */
    public static eSignalType forNumber(int value) {
        // -1 has no case either, so even UNRECOGNIZED's own number maps back to null rather than
        // to UNRECOGNIZED.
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
            case 13: return e_card;
            case 14: return e_on_stage;
            case 15: return e_dynamic_image;
            case 16: return e_sticker;
            case 17: return e_music_store;
            case 18: return e_accompaniment;
            case 19: return e_student_operation;
            default: return null;
        }
    }

    /**
     * Returns the one shared adapter instead of making a new one on each call.
     */
    public static Internal.EnumLiteMap<eSignalType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * An older name for forNumber with the same result, null included.
     */
    @Deprecated
    public static eSignalType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns the stored number with no check, so UNRECOGNIZED yields -1 instead of throwing.
     */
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
     * The getters of class_video_signal, class_audio_signal and media_consistent return this when
     * the stored action is outside 0 to 5.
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
    /**
     * Resolves eMediaAction wire numbers through forNumber.
     */
    public static final Internal.EnumLiteMap<
            eMediaAction> internalValueMap =
            new Internal.EnumLiteMap<eMediaAction>() {
                public eMediaAction findValueByNumber(int number) {
                    return eMediaAction.forNumber(number);
                }
            };
    /**
     * The wire number that setters store; -1 only for UNRECOGNIZED.
     */
    public final int value;

    eMediaAction(int value) {
        this.value = value;
    }

    /**
     * Six known numbers, 0 to 5. Any other input, -1 included, gives null, which the message
     * getters turn into UNRECOGNIZED.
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

    /**
     * The shared lookup map for eMediaAction.
     */
    public static Internal.EnumLiteMap<eMediaAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A deprecated alias of forNumber.
     */
    @Deprecated
    public static eMediaAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * There is no guard here, so UNRECOGNIZED reports -1.
     */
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
   * getAction of class_instrument_signal and of instrument_consistent returns this when the stored
   * number is outside 0 to 3.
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
  /**
   * An adapter from numbers to constants, backed by forNumber.
   */
  public static final Internal.EnumLiteMap<
          eInstrumentAction> internalValueMap =
          new Internal.EnumLiteMap<eInstrumentAction>() {
              public eInstrumentAction findValueByNumber(int number) {
                  return eInstrumentAction.forNumber(number);
              }
          };
  /**
   * The number that the instrument messages store in their action field.
   */
  public final int value;

  eInstrumentAction(int value) {
    this.value = value;
  }

  /**
   * Maps 0 to 3, with e_distribute as 1 and e_distribute_confirm as 2; any other number gives
   * null.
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

  /**
   * Returns the single shared adapter.
   */
  public static Internal.EnumLiteMap<eInstrumentAction>
  internalGetValueMap() {
    return internalValueMap;
  }

  /**
   * Gives the same result as forNumber.
   */
  @Deprecated
  public static eInstrumentAction valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Reports -1 for UNRECOGNIZED rather than throwing.
   */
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
     * Carries -1. A builder's setDrawType given this stores -1, which is not 0 and is therefore
     * written to the wire.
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
    /**
     * Resolves eDrawType numbers through forNumber.
     */
    public static final Internal.EnumLiteMap<eDrawType> internalValueMap =
            new Internal.EnumLiteMap<eDrawType>() {
                public eDrawType findValueByNumber(int number) {
                    return eDrawType.forNumber(number);
                }
            };
    /**
     * The number kept in the drawType field of class_white_draw_signal and draw_data_signal.
     */
    public final int value;

    eDrawType(int value) {
        this.value = value;
    }

    /**
     * Maps 0 to 3; for example, 3 gives e_draw_sheet_music and 4 gives null.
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

    /**
     * Returns the shared adapter.
     */
    public static Internal.EnumLiteMap<eDrawType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * The same lookup as forNumber.
     */
    @Deprecated
    public static eDrawType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns the stored number without a check.
     */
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
     * Stands for a channel number outside 0 to 2; its own number is -1.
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
    /**
     * Resolves channel numbers through forNumber.
     */
    public static final Internal.EnumLiteMap<eChannleAction> internalValueMap =
            new Internal.EnumLiteMap<eChannleAction>() {
                public eChannleAction findValueByNumber(int number) {
                    return eChannleAction.forNumber(number);
                }
            };
    /**
     * The number kept in class_room_signal.channel.
     */
    public final int value;

    eChannleAction(int value) {
        this.value = value;
    }

    /**
     * Only 0, 1 and 2 are known; for example, 5 returns null.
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

    /**
     * Returns the shared adapter.
     */
    public static Internal.EnumLiteMap<eChannleAction> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A deprecated alias of forNumber.
     */
    @Deprecated
    public static eChannleAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * No guard, so UNRECOGNIZED yields -1.
     */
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
     * Built on first request through dynamicMethod and then shared. It is volatile so that the
     * double-checked creation hands other threads a fully built parser.
     */
    public static volatile Parser<class_room_signal> PARSER;
    /**
     * The one all-default room signal. signal.getRoomSignal returns it when roomSignal is unset,
     * and ClassRoomSignalBuilder starts from it.
     */
    public static final class_room_signal DEFAULT_INSTANCE = new class_room_signal();
    // field 21
    public int action;
    // field 23
    public int channel;
    // field 22
    public String content = "";

    static {
        // Frozen right after creation so the shared default can never be changed in place.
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
         * getAction returns this for action numbers outside 0 to 6.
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
        /**
         * Resolves the room-signal eAction numbers through forNumber.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eAction>() {
                    public eAction findValueByNumber(int number) {
                        return eAction.forNumber(number);
                    }
                };
        /**
         * The wire number kept in class_room_signal.action.
         */
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Seven known actions, 0 to 6, with e_channle_change as 6; any other value returns null.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Gives the same result as forNumber.
         */
        @Deprecated
        public static eAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Never returns null. A stored number with no constant, such as 9 from a sender that knows
     * more actions, comes back as UNRECOGNIZED while the raw int stays in action.
     */
    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    /**
     * Fields go out in ascending field-number order, and only when they differ from their default.
     * An all-default message writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // e_default is 0, so an action of 0 looks the same on the wire as an unset action.
        if (action != eAction.e_default.getNumber()) {
            output.writeEnum(21, action);
        }
        // An empty content string is skipped, and the receiver reads it back as the empty default.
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
        // For action 1 this adds 3 bytes: tag 168 needs two varint bytes and the value needs one.
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(21, action);
        }
        // Counts the tag, the length prefix and the UTF-8 bytes. For content "ab" that is 2 + 1 +
        // 2 = 5.
        if (!content.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(22, content);
        }
        // Same test as writeTo, so a channel of 0 adds nothing.
        if (channel != eChannleAction.e_channle_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(23, channel);
        }
        // The cache is never cleared here, so the fields must not change after the first size
        // computation or the cached count goes stale.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * It declares no setters, so it carries only what inherited methods such as mergeFrom copy in.
     */
    public static final class ClassRoomSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_room_signal, class_room_signal.ClassRoomSignalBuilder> implements
            ReservedOrBuilder {
        /**
         * Starts from DEFAULT_INSTANCE. The library gives the builder its own working instance, so
         * the frozen default itself is never written.
         */
        public ClassRoomSignalBuilder() {
            super(class_room_signal.DEFAULT_INSTANCE);
        }
    }

    /**
     * Dispatches on the ordinal of the library's MethodToInvoke, so the case numbers depend on
     * that enum's declaration order. Merging, parsing, freezing, new instances, builders and the
     * parser all come through this one method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Only the parse case sets this, at an end tag or at a field it cannot skip; the other
        // cases ignore it.
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 answers with the default instance, which is non-null. No field here is
                // required, so there is nothing to check.
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_room_signal other = (class_room_signal) arg1;
                // visitInt takes presence flags beside the values. Under the merge visitor a
                // non-zero other.action replaces this one, and a zero keeps it.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // The same rule for text: an empty other.content leaves this content as it is.
                content = visitor.visitString(!content.isEmpty(), content, !other.content.isEmpty(), other.content);
                // channel merges like action, with 0 counting as absent.
                channel = visitor.visitInt(channel != 0, channel, other.channel != 0, other.channel);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                // Reads one tag on each pass until the input ends or a field cannot be skipped.
                while (!done) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // readTag returns 0 at the end of the input, which leads to done.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 21, varint
                                if (tag == 168) {
                                    // 168 is 21 × 8 + 0, that is field 21 with wire type 0.
                                    // readEnum keeps numbers it does not know, so getAction may
                                    // later report UNRECOGNIZED.
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 22, string
                                if (tag == 178) {
                                    // 178 is 22 × 8 + 2, a length-delimited field. Text that is
                                    // not valid UTF-8 makes readStringRequireUtf8 throw
                                    // InvalidProtocolBufferException.
                                    content = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 23, varint
                                if (tag == 184) {
                                    // 184 is 23 × 8 + 0, the varint channel field.
                                    channel = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped, so messages from senders with extra
                                // fields still parse. skipField returns false on an end-group tag,
                                // and that ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Reached for tag 0 or for a tag that skipField refuses; the loop then
                            // stops.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The message filled so far travels on the exception. It is wrapped in
                            // a RuntimeException because dynamicMethod declares no checked
                            // exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is turned into an
                            // InvalidProtocolBufferException with the same message before
                            // wrapping, so callers see one cause type.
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
                // Nothing to freeze, because this message has no list or map fields.
                return null;
            case 4:
                // A fresh, mutable, all-default instance.
                return new class_room_signal();
            case 5:
                // A new builder started from DEFAULT_INSTANCE.
                return new ClassRoomSignalBuilder();
            case 6:
                // Breaks out to the final return of DEFAULT_INSTANCE.
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // Locks and checks again, so two threads racing here create only one parser.
                    synchronized (class_room_signal.class) {
                        if (PARSER == null) {
                            // This parser makes new messages from DEFAULT_INSTANCE and fills them
                            // through the parse case above.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Ordinals past 7 are not handled.
                throw new UnsupportedOperationException();
        }
        // Reached after the parse case and after case 6. The parse case has already filled this
        // instance in place, and both return the shared default.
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
     * The lazily built parser for white-draw signals; it is volatile for the double-checked
     * creation in dynamicMethod.
     */
    public static volatile Parser<class_white_draw_signal> PARSER;
    /**
     * The all-default white-draw signal, returned by signal.getWhiteDrawSignal when
     * whiteDrawSignal is unset.
     */
    public static final class_white_draw_signal DEFAULT_INSTANCE = new class_white_draw_signal();
    // field 31
    public int action;
    // field 32
    public TitleContentMessage payload;
    // field 33
    public int drawType;

    static {
        // Freezes the shared default before any builder starts from it.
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
         * getAction returns this for stored numbers outside 0 to 3.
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
        /**
         * Resolves white-draw eAction numbers through forNumber.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eAction>() {
                    public eAction findValueByNumber(int number) {
                        return eAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_white_draw_signal.action.
         */
        public final int value;

        eAction(int value) {
            this.value = value;
        }

        /**
         * Known actions are 0 to 3, with e_clean as 2 and e_clean_last as 3; 4 or more gives null.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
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
        // Stores the number, so passing UNRECOGNIZED sets -1, which is not 0 and is therefore
        // written.
        signal.action = value.getNumber();
    }

    /**
     * Never null: an unset payload reads as TitleContentMessage.DEFAULT_INSTANCE. To tell unset
     * from empty, check the payload field for null instead.
     */
    public TitleContentMessage getPayload() {
        return payload == null ? TitleContentMessage.DEFAULT_INSTANCE : payload;
    }

    /**
     * Static and unguarded, like setAction. It writes straight into the instance it is given, so
     * only a builder's working copy should be passed.
     */
    public static void setPayload(class_white_draw_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        // Builds the value once at call time, so later changes to builderForValue do not reach
        // this signal.
        signal.payload = builderForValue.build();
    }

    /**
     * A builder holding an all-default signal.
     */
    public static class_white_draw_signal.WhiteDrawSignalBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Writes fields 31, 32 and 33 in that order, leaving out any that hold their default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eAction.e_default.getNumber()) {
            output.writeEnum(31, action);
        }
        // Presence is tested with null, not with emptiness. An empty payload that was set is still
        // written, at 3 bytes: two for tag 258 and one for length 0.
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
        // For example, e_clean (2) adds 3 bytes: tag 248 takes two varint bytes and the value
        // takes one.
        if (action != eAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(31, action);
        }
        // computeMessageSize adds the tag and the length prefix to the payload's own size.
        if (payload != null) {
            size += CodedOutputStream
                    .computeMessageSize(32, getPayload());
        }
        // Must match the drawType test in writeTo.
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(33, drawType);
        }
        // The cached size is never reset, so the fields must stay fixed from this point on.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Maps action to eAction, with UNRECOGNIZED for numbers this code does not know.
     */
    public eAction getAction() {
        eAction result = eAction.forNumber(action);
        return result == null ? eAction.UNRECOGNIZED : result;
    }

    /**
     * Each setter of this builder calls copyOnWrite first and then a static helper above, or sets
     * the field directly.
     */
    public static final class WhiteDrawSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_white_draw_signal, class_white_draw_signal.WhiteDrawSignalBuilder> implements
            SessionOrBuilder {
        /**
         * Starts from the frozen default.
         */
        public WhiteDrawSignalBuilder() {
            super(class_white_draw_signal.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first, so a builder that has already produced a message writes to a
         * fresh copy and leaves that message alone.
         */
        public WhiteDrawSignalBuilder setAction(eAction value) {
            copyOnWrite();
            class_white_draw_signal.setAction(instance, value);
            return this;
        }

        /**
         * A null builderForValue throws NullPointerException inside the static helper, after
         * copyOnWrite has run.
         */
        public WhiteDrawSignalBuilder setPayload(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            class_white_draw_signal.setPayload(instance, builderForValue);
            return this;
        }

        /**
         * There is no null check of its own: a null value fails at getNumber with
         * NullPointerException.
         */
        public WhiteDrawSignalBuilder setDrawType(eDrawType value) {
            copyOnWrite();
            instance.drawType = value.getNumber();
            return this;
        }
    }

    /**
     * The same table of operations as in class_room_signal, changed to handle the message-typed
     * payload field.
     */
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
                // Under the merge visitor a non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // When both payloads are set, visitMessage merges them field by field; when only
                // one is set, that one is kept.
                payload = visitor.visitMessage(payload, other.payload);
                // drawType follows the same rule as action, where non-zero wins.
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
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 31, varint
                                if (tag == 248) {
                                    // 248 = 31 × 8 + 0.
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 32, message
                                if (tag == 258) {
                                    // If a payload is already set, the earlier value is kept
                                    // aside, so a repeated field 32 merges into it instead of
                                    // replacing it.
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    if (payload != null) {
                                        subBuilder = payload.toBuilder();
                                    }
                                    // 258 = 32 × 8 + 2; the nested bytes are parsed by
                                    // TitleContentMessage's own parser.
                                    payload = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        // Merges the newly read payload over the old one, so
                                        // fields set in the later copy win.
                                        subBuilder.mergeFrom(payload);
                                        // buildPartial skips any initialization check, so a
                                        // payload with only some fields set is still kept.
                                        payload = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 33, varint
                                if (tag == 264) {
                                    // 264 = 33 × 8 + 0.
                                    drawType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped and not kept.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // The end of input or a tag that cannot be skipped ends the loop.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the failure with this partly filled signal attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become InvalidProtocolBufferException before they
                            // are wrapped.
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
                // No list or map fields to freeze.
                return null;
            case 4:
                // A fresh, mutable instance.
                return new class_white_draw_signal();
            case 5:
                // A new builder over the default.
                return new WhiteDrawSignalBuilder();
            case 6:
                // Falls through to returning the shared default.
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // The second check under the lock keeps parser creation to a single instance.
                    synchronized (class_white_draw_signal.class) {
                        if (PARSER == null) {
                            // The parser makes its messages from DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Ordinals that are not handled throw.
                throw new UnsupportedOperationException();
        }
        // Returned after parsing and for case 6.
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
     * The lazily built parser for drawing messages.
     */
    public static volatile Parser<draw_data_signal> PARSER;
    /**
     * The all-default drawing message with an empty, immutable points list. signal.getDrawData
     * returns it when drawData is unset.
     */
    public static final draw_data_signal DEFAULT_INSTANCE = new draw_data_signal();
    /**
     * Not serialized; only the merge case ORs the other message's bits into it.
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
        // Freezes the shared default, points list included.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * A marker implemented by draw_point and by DrawPointBuilder.
     */
    public interface DrawPointOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Protobuf type {@code ClassRoom.draw_data_signal.draw_point}
     */
    public static final class draw_point extends
            GeneratedMessageLite<draw_point, draw_point.DrawPointBuilder> implements
            DrawPointOrBuilder {
        /**
         * The lazily built parser for single points.
         */
        public static volatile Parser<draw_point> PARSER;
        /**
         * The empty point: x and y are "" and step is 0.
         */
        public static final draw_point DEFAULT_INSTANCE = new draw_point();
        // field 3
        public int step;
        // field 1
        public String x = "";
        // field 2
        public String y = "";

        static {
            // Freezes the shared empty point.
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
             * getStep returns this for step numbers outside 0 to 3.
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
            /**
             * Resolves DrawStep numbers through forNumber.
             */
            public static final com.google.protobuf.Internal.EnumLiteMap<DrawStep> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DrawStep>() {
                        public DrawStep findValueByNumber(int number) {
                            return DrawStep.forNumber(number);
                        }
                    };
            /**
             * The number kept in draw_point.step.
             */
            public final int value;

            DrawStep(int value) {
                this.value = value;
            }

            /**
             * 0 to 3 map to e_default, e_start, e_move and e_end; anything else gives null.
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

            /**
             * Returns the shared adapter.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<DrawStep> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * A deprecated alias of forNumber.
             */
            @Deprecated
            public static DrawStep valueOf(int value) {
                return forNumber(value);
            }

            /**
             * No guard, so UNRECOGNIZED yields -1.
             */
            @Override
            public final int getNumber() {
                return value;
            }
        }

        /**
         * A static setter that DrawPointBuilder calls after copyOnWrite. It rejects null but
         * accepts "", which is then left off the wire.
         */
        public static void setX(draw_point point, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Coordinates are kept as text; nothing here parses them as numbers.
            point.x = value;
        }

        /**
         * Works like setX: null throws, and an empty string is allowed and not written.
         */
        public static void setY(draw_point point, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            point.y = value;
        }

        /**
         * Stores the step's number. Passing e_default stores 0, which writeTo leaves out.
         */
        public static void setStep(draw_point point, DrawStep value) {
            if (value == null) {
                throw new NullPointerException();
            }
            point.step = value.getNumber();
        }

        /**
         * An empty point builder; callers fill in x, y and step and then pass it to addPoints.
         */
        public static DrawPointBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns UNRECOGNIZED instead of null for step numbers this code does not know.
         */
        public DrawStep getStep() {
            DrawStep result = DrawStep.forNumber(step);
            return result == null ? DrawStep.UNRECOGNIZED : result;
        }

        /**
         * Writes x, y and step as fields 1, 2 and 3. A point with x "10", y "" and e_start takes 6
         * bytes: 4 for x (tag, length 2, two characters) and 2 for step; y is skipped.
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
            // Uses the same emptiness test as writeTo. For example, x "10" counts 1 + 1 + 2 = 4.
            if (!x.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, x);
            }
            // An empty y adds nothing, which matches writeTo.
            if (!y.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, y);
            }
            // e_start adds 2: one byte for tag 24 and one for the value.
            if (step != DrawStep.e_default.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(3, step);
            }
            // Cached; the point must not change after this.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * The table of operations for draw_point; its parse case uses its own tag checks for
         * fields 1 to 3.
         */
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
                    // Under the merge visitor a non-empty other.x overwrites this x, and an empty
                    // one keeps it.
                    x = visitor.visitString(!x.isEmpty(), x, !other.x.isEmpty(), other.x);
                    // y follows the same rule, where non-empty wins.
                    y = visitor.visitString(!y.isEmpty(), y, !other.y.isEmpty(), other.y);
                    // step merges by non-zero presence.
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
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // field 1, string
                                    if (tag == 10) {
                                        // 10 = 1 × 8 + 2, the length-delimited x field.
                                        x = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // field 2, string
                                    if (tag == 18) {
                                        // 18 = 2 × 8 + 2, the y field.
                                        y = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // field 3, varint
                                    if (tag == 24) {
                                        // 24 = 3 × 8 + 0 for step; unknown numbers are kept as
                                        // they are.
                                        step = input.readEnum();
                                        continue;
                                    }
                                    // Unknown fields inside a point are skipped.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                // The nested point ends at its length limit, where readTag returns
                                // 0.
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // The failure carries the partly read point.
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
                    // A point has no lists to freeze.
                    return null;
                case 4:
                    // A fresh, mutable point.
                    return new draw_point();
                case 5:
                    // A new point builder.
                    return new DrawPointBuilder();
                case 6:
                    break;
                case 7:
                    // lazily create the parser
                    if (PARSER == null) {
                        // Parser creation is locked, with a second check inside the lock.
                        synchronized (draw_point.class) {
                            if (PARSER == null) {
                                // The parser makes new points from the default instance.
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
            /**
             * A fresh point builder over the default instance.
             */
            public DrawPointBuilder() {
                super(draw_point.DEFAULT_INSTANCE);
            }

            /**
             * Goes through the static setter after copyOnWrite, so null throws there.
             */
            public DrawPointBuilder setStep(DrawStep value) {
                copyOnWrite();
                draw_point.setStep(instance, value);
                return this;
            }

            /**
             * Reads the builder's current working value without building.
             */
            public String getX() {
                return instance.x;
            }

            /**
             * A null value throws in the static setter after copyOnWrite.
             */
            public DrawPointBuilder setX(String value) {
                copyOnWrite();
                draw_point.setX(instance, value);
                return this;
            }

            /**
             * The current y of the point being built.
             */
            public String getY() {
                return instance.y;
            }

            /**
             * Same checks as setX.
             */
            public DrawPointBuilder setY(String value) {
                copyOnWrite();
                draw_point.setY(instance, value);
                return this;
            }
        }
    }

    /**
     * A static name setter: null throws, and "" leaves the name off the wire.
     */
    public static void setName(draw_data_signal signal, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        signal.name = value;
    }

    /**
     * Takes any int. 0 means the field is not written, and a layer of -1 costs 12 bytes: two for
     * tag 424 and ten for the sign-extended value.
     */
    public static void setLayer(draw_data_signal signal, int value) {
        signal.layer = value;
    }

    /**
     * A builder holding an empty drawing message.
     */
    public static DrawDataSignalBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Never null: an unset imageInfo reads as TitleContentMessage.DEFAULT_INSTANCE.
     */
    public TitleContentMessage getImageInfo() {
        return imageInfo == null ? TitleContentMessage.DEFAULT_INSTANCE : imageInfo;
    }

    /**
     * Builds builderForValue at call time and stores the result.
     */
    public static void setImageInfo(draw_data_signal signal,
            TitleContentMessage.TitleContentMessageBuilder builderForValue) {
        signal.imageInfo = builderForValue.build();
    }

    /**
     * Points go out first, each as its own field-51 entry, so the order on the wire is the order
     * of the list. The scalar and image fields follow in field order, 52 to 56.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Points are not packed; every one carries its own tag and length.
        for (int i = 0; i < points.size(); i++) {
            output.writeMessage(51, points.get(i));
        }
        // An empty name is left out.
        if (!name.isEmpty()) {
            output.writeString(52, name);
        }
        // layer is an int32, not an enum: written with writeInt32, read with readInt32 and counted
        // with computeInt32Size. These three must stay paired.
        if (layer != 0) {
            output.writeInt32(53, layer);
        }
        // Written whenever it is set, even if the image info itself is empty.
        if (imageInfo != null) {
            output.writeMessage(54, getImageInfo());
        }
        // Left out when empty.
        if (!imageUrl.isEmpty()) {
            output.writeString(55, imageUrl);
        }
        // A drawType of 0 is left out, the same as in the size count.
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
        // Each point adds tag 410 (two varint bytes), a length prefix and the point's own size. A
        // 6-byte point adds 2 + 1 + 6 = 9.
        for (int i = 0; i < points.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(51, points.get(i));
        }
        // Same emptiness test for name as in writeTo.
        if (!name.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(52, name);
        }
        // A layer of 3 adds 3 bytes: tag 424 needs two bytes and the value needs one.
        if (layer != 0) {
            size += CodedOutputStream
                    .computeInt32Size(53, layer);
        }
        // Counts the image info whenever it is set, as writeTo does.
        if (imageInfo != null) {
            size += CodedOutputStream
                    .computeMessageSize(54, getImageInfo());
        }
        // imageUrl counts only when non-empty.
        if (!imageUrl.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(55, imageUrl);
        }
        // drawType counts only when non-zero.
        if (drawType != eDrawType.e_draw_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(56, drawType);
        }
        // Cached for later calls; the fields must stay fixed from this point on.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * The builder for drawing messages; addPoints is the only way it grows the points list.
     */
    public static final class DrawDataSignalBuilder extends
            GeneratedMessageLite.Builder<
                    draw_data_signal, DrawDataSignalBuilder> implements
            StateOrBuilder {
        /**
         * Starts from the frozen empty drawing.
         */
        public DrawDataSignalBuilder() {
            super(draw_data_signal.DEFAULT_INSTANCE);
        }

        /**
         * Appends one built point. Repeated calls keep the order in which the points were added.
         */
        public DrawDataSignalBuilder addPoints(
                draw_point.DrawPointBuilder builderForValue) {
            // Must run before message.points is touched, so an already built message keeps its
            // frozen list.
            copyOnWrite();
            draw_data_signal message = instance;
            com.google.protobuf.Internal.ProtobufList<draw_point> list = message.points;
            // The default list is the shared immutable empty one, so the first add needs a private
            // mutable copy.
            if (!list.isModifiable()) {
                message.points = GeneratedMessageLite.mutableCopy(list);
            }
            // builderForValue is built here; a null builder throws NullPointerException at this
            // point.
            message.points.add(builderForValue.build());
            return this;
        }

        /**
         * Builds the image info now and stores it after copyOnWrite.
         */
        public DrawDataSignalBuilder setImageInfo(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            draw_data_signal.setImageInfo(instance, builderForValue);
            return this;
        }

        /**
         * Stores the layer as given, with no range check.
         */
        public DrawDataSignalBuilder setLayer(int value) {
            copyOnWrite();
            draw_data_signal.setLayer(instance, value);
            return this;
        }

        /**
         * A null name throws in the static setter.
         */
        public DrawDataSignalBuilder setName(String value) {
            copyOnWrite();
            draw_data_signal.setName(instance, value);
            return this;
        }

        /**
         * No null check of its own: a null value throws from getNumber.
         */
        public DrawDataSignalBuilder setDrawType(eDrawType value) {
            copyOnWrite();
            instance.drawType = value.getNumber();
            return this;
        }
    }

    /**
     * The table of operations for draw_data_signal. Unlike class_room_signal, its freeze case also
     * freezes the points list.
     */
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
                // Under the merge visitor, visitList appends other.points after these, so merging
                // messages of 3 and 2 points gives 5.
                points = visitor.visitList(points, other.points);
                // name keeps this value unless other.name is non-empty.
                name = visitor.visitString(!name.isEmpty(), name, !other.name.isEmpty(), other.name);
                // layer is replaced only by a non-zero other.layer.
                layer = visitor.visitInt(layer != 0, layer, other.layer != 0, other.layer);
                // Two image infos that are both set merge field by field; otherwise the one that
                // is set is kept.
                imageInfo = visitor.visitMessage(imageInfo, other.imageInfo);
                // imageUrl follows the rule where non-empty wins.
                imageUrl = visitor.visitString(!imageUrl.isEmpty(), imageUrl, !other.imageUrl.isEmpty(), other.imageUrl);
                // drawType follows the rule where non-zero wins.
                drawType = visitor.visitInt(drawType != 0, drawType, other.drawType != 0, other.drawType);
                // Only the merge visitor combines the bit field; other visitors leave it as it is.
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
                                // field 51, message
                                if (tag == 410) {
                                    // A new message still points at the immutable empty list, so
                                    // the first point read causes a copy.
                                    if (!points.isModifiable()) {
                                        points = GeneratedMessageLite.mutableCopy(points);
                                    }
                                    // 410 = 51 × 8 + 2. Each occurrence adds one point, so points
                                    // build up in wire order.
                                    points.add(input.readMessage(draw_point.DEFAULT_INSTANCE.getParserForType(), registry));
                                    continue;
                                }
                                // field 52, string
                                if (tag == 418) {
                                    // 418 = 52 × 8 + 2, the name field.
                                    name = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 53, varint
                                if (tag == 424) {
                                    // 424 = 53 × 8 + 0. It is read with readInt32 to match
                                    // writeInt32.
                                    layer = input.readInt32();
                                    continue;
                                }
                                // field 54, message
                                if (tag == 434) {
                                    // A repeated field 54 merges into the image info read earlier.
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    if (imageInfo != null) {
                                        subBuilder = imageInfo.toBuilder();
                                    }
                                    // 434 = 54 × 8 + 2.
                                    imageInfo = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        // Fields set in the newly read copy override the earlier
                                        // ones.
                                        subBuilder.mergeFrom(imageInfo);
                                        imageInfo = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 55, string
                                if (tag == 442) {
                                    // 442 = 55 × 8 + 2, the imageUrl field.
                                    imageUrl = input.readStringRequireUtf8();
                                    continue;
                                }
                                // field 56, varint
                                if (tag == 448) {
                                    // 448 = 56 × 8 + 0, the drawType field.
                                    drawType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Stops at the end of input or at a tag that cannot be skipped.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The drawing read so far, including any points already added, travels
                            // on the exception.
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
                // A fresh, mutable drawing with its own reference to the empty list.
                return new draw_data_signal();
            case 5:
                // A new builder over the default.
                return new DrawDataSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // The lock guarantees a single parser instance.
                    synchronized (draw_data_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new drawings from DEFAULT_INSTANCE.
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
     * The lazily built parser for live signals.
     */
    public static volatile Parser<class_live_signal> PARSER;
    /**
     * The all-default live signal with an empty item list. signal.getLiveSignal and
     * class_be_consistent_signal.getLiveSignal both return it when unset.
     */
    public static final class_live_signal DEFAULT_INSTANCE = new class_live_signal();
    /**
     * Not serialized; only the merge case ORs into it.
     */
    public int bitField0;
    // field 111
    public int action;
    // field 112
    public com.google.protobuf.Internal.ProtobufList<TitleContentMessage> items = emptyProtobufList();

    static {
        // Freezes the shared default and its empty list.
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
        /**
         * <pre>
         * 上屏 / 下屏（体验课）
         * </pre>
         */
        e_screen_video(3),
        /**
         * 4 pairs with e_screen_video (3); unlike 0 to 2, these two have no _VALUE constants.
         */
        e_un_screen_video(4),
        /**
         * getAction returns this for numbers outside 0 to 4.
         */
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
        /**
         * Resolves eLiveAction numbers through forNumber.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eLiveAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eLiveAction>() {
                    public eLiveAction findValueByNumber(int number) {
                        return eLiveAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_live_signal.action.
         */
        public final int value;

        eLiveAction(int value) {
            this.value = value;
        }

        /**
         * Five known actions, 0 to 4; 5 or -1 give null.
         */
        public static eLiveAction forNumber(int value) {
            switch (value) {
                case 0:
                    return e_default;
                case 1:
                    return e_mute;
                case 2:
                    return e_un_mute;
                case 3:
                    return e_screen_video;
                case 4:
                    return e_un_screen_video;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eLiveAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eLiveAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * A raw action number with no constant comes back as UNRECOGNIZED.
     */
    public eLiveAction getAction() {
        eLiveAction result = eLiveAction.forNumber(action);
        return result == null ? eLiveAction.UNRECOGNIZED : result;
    }

    /**
     * Writes action first, then each item as its own field-112 entry in list order.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != eLiveAction.e_default.getNumber()) {
            output.writeEnum(111, action);
        }
        // Items are written even when empty, one record per list element.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(112, items.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // An action of 1 adds 3 bytes, because tag 888 takes two.
        if (action != eLiveAction.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(111, action);
        }
        // Each item adds two tag bytes for 898, a length prefix and the item's size.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(112, items.get(i));
        }
        // Cached; the message must not change after this.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * It has no setters of its own and carries only what inherited merge methods copy in.
     */
    public static final class LiveSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_live_signal, class_live_signal.LiveSignalBuilder> implements
            LiveSignalOrBuilder {
        /**
         * Starts from the frozen default.
         */
        public LiveSignalBuilder() {
            super(class_live_signal.DEFAULT_INSTANCE);
        }
    }

    /**
     * The table of operations for class_live_signal; its freeze case freezes items.
     */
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
                // A non-zero other.action replaces this one.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Items from the other message are appended after these.
                items = visitor.visitList(items, other.items);
                // The bit field is combined only by the merge visitor.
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
                                    // 888 = 111 × 8 + 0.
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 112, message
                                if (tag == 898) {
                                    // The first item parsed replaces the shared immutable empty
                                    // list with a mutable copy.
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    // 898 = 112 × 8 + 2; each occurrence appends one item.
                                    items.add(input.readMessage(TitleContentMessage.parser(), registry));
                                    continue;
                                }
                                // Unknown fields are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Stops at the end of input or at a tag that cannot be skipped.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read signal travels on the exception.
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
                // A fresh, mutable live signal.
                return new class_live_signal();
            case 5:
                // A new builder.
                return new LiveSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // Double-checked creation of the shared parser.
                    synchronized (class_live_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new live signals from DEFAULT_INSTANCE.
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
     * The lazily built parser for data-update signals.
     */
    public static volatile Parser<class_data_update_signal> PARSER;
    /**
     * The all-default data update, returned by signal.getDataUpdateSignal when dataUpdateSignal is
     * unset.
     */
    public static final class_data_update_signal DEFAULT_INSTANCE = new class_data_update_signal();
    // field 171
    public int updateAction;
    // field 173
    public int starType;
    // field 172
    public TitleContentMessage payload;

    static {
        // Freezes the shared default.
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
         * -1; forNumber never produces it.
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
        /**
         * Resolves eUpdateAction numbers.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eUpdateAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eUpdateAction>() {
                    public eUpdateAction findValueByNumber(int number) {
                        return eUpdateAction.forNumber(number);
                    }
                };
        /**
         * The number kept in updateAction.
         */
        public final int value;

        eUpdateAction(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 are known; any other number gives null.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eUpdateAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eUpdateAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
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
        /**
         * getStarType reports this for numbers outside 0 to 5.
         */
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
        /**
         * Resolves eStarType numbers.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eStarType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eStarType>() {
                    public eStarType findValueByNumber(int number) {
                        return eStarType.forNumber(number);
                    }
                };
        /**
         * The number kept in starType.
         */
        public final int value;

        eStarType(int value) {
            this.value = value;
        }

        /**
         * 0 to 5 map in declaration order; for example, 3 gives e_crown and 6 gives null.
         */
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eStarType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eStarType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Never null: an unset payload reads as the empty TitleContentMessage.
     */
    public TitleContentMessage getPayload() {
        return payload == null ? TitleContentMessage.DEFAULT_INSTANCE : payload;
    }

    /**
     * Star numbers this code does not know become UNRECOGNIZED rather than null.
     */
    public eStarType getStarType() {
        eStarType result = eStarType.forNumber(starType);
        return result == null ? eStarType.UNRECOGNIZED : result;
    }

    /**
     * Writes 171, 172 and 173 in number order, even though the fields are declared in a different
     * order.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An update action of 0 is left out.
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            output.writeEnum(171, updateAction);
        }
        // The payload is written whenever it is set.
        if (payload != null) {
            output.writeMessage(172, getPayload());
        }
        // A star type of 0 is left out.
        if (starType != eStarType.e_starDefault.getNumber()) {
            output.writeEnum(173, starType);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (updateAction != eUpdateAction.e_default.getNumber()) {
            // Tag 1368 takes two varint bytes, so e_star adds 3.
            size += CodedOutputStream.computeEnumSize(171, updateAction);
        }
        if (payload != null) {
            // Counts tag, length prefix and payload body.
            size += CodedOutputStream.computeMessageSize(172, getPayload());
        }
        if (starType != eStarType.e_starDefault.getNumber()) {
            // Must match the starType test in writeTo.
            size += CodedOutputStream
                    .computeEnumSize(173, starType);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No setters of its own.
     */
    public static final class DataUpdateSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_data_update_signal, class_data_update_signal.DataUpdateSignalBuilder> implements
            SettingsOrBuilder {
        /**
         * Starts from the frozen default.
         */
        public DataUpdateSignalBuilder() {
            super(class_data_update_signal.DEFAULT_INSTANCE);
        }
    }

    /**
     * The table of operations for class_data_update_signal; there is nothing to freeze in case 3.
     */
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
                // Under the merge visitor a non-zero other.updateAction wins.
                updateAction = visitor.visitInt(updateAction != 0, updateAction, other.updateAction != 0, other.updateAction);
                // starType merges by non-zero presence.
                starType = visitor.visitInt(starType != 0, starType, other.starType != 0, other.starType);
                // Two payloads that are both set merge; otherwise the one that is set is kept.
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
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 171, varint
                                if (tag == 1368) {
                                    // 1368 = 171 × 8 + 0.
                                    updateAction = input.readEnum();
                                    continue;
                                }
                                // field 172, message
                                if (tag == 1378) {
                                    // A second field 172 merges into the payload already read.
                                    TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                    if (payload != null) {
                                        subBuilder = payload.toBuilder();
                                    }
                                    // 1378 = 172 × 8 + 2.
                                    payload = input.readMessage(TitleContentMessage.parser(), registry);
                                    if (subBuilder != null) {
                                        // Fields from the later copy win.
                                        subBuilder.mergeFrom(payload);
                                        payload = subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // field 173, varint
                                if (tag == 1384) {
                                    // 1384 = 173 × 8 + 0.
                                    starType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read update travels on the exception.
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
                return null;
            case 4:
                // A fresh, mutable update.
                return new class_data_update_signal();
            case 5:
                // A new builder.
                return new DataUpdateSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_data_update_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new updates from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_metronome_signal}
 */
public static final class class_metronome_signal extends
        GeneratedMessageLite<class_metronome_signal, class_metronome_signal.MetronomeSignalBuilder> implements
        MetronomeSignalOrBuilder {
    /**
     * The lazily built parser for metronome signals.
     */
    public static volatile Parser<class_metronome_signal> PARSER;
    /**
     * The all-default metronome signal.
     */
    public static final class_metronome_signal DEFAULT_INSTANCE = new class_metronome_signal();
    // field 300
    public int action;
    // field 301
    public int beatType;
    // field 302
    public int speedType;

    static {
        // Freezes the shared default.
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
         * -1; forNumber never produces it.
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
        /**
         * Resolves eMetronomeAction numbers.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction>() {
                    public eMetronomeAction findValueByNumber(int number) {
                        return eMetronomeAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_metronome_signal.action.
         */
        public final int value;

        eMetronomeAction(int value) {
            this.value = value;
        }

        /**
         * Only 0 to 2, with e_play as 1 and e_stop as 2.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eMetronomeAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eMetronomeAction valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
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
         * -1 for beat numbers this code does not know.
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
        /**
         * Resolves eBeatType numbers.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eBeatType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eBeatType>() {
                    public eBeatType findValueByNumber(int number) {
                        return eBeatType.forNumber(number);
                    }
                };
        /**
         * The number kept in beatType.
         */
        public final int value;

        eBeatType(int value) {
            this.value = value;
        }

        /**
         * Known beats are 0 to 4; for example, 4 gives e_68beat and 5 gives null.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eBeatType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eBeatType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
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
        /**
         * -1 for speed codes this code does not know.
         */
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
        /**
         * Resolves eSpeedType numbers.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<eSpeedType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<eSpeedType>() {
                    public eSpeedType findValueByNumber(int number) {
                        return eSpeedType.forNumber(number);
                    }
                };
        /**
         * The code kept in speedType.
         */
        public final int value;

        eSpeedType(int value) {
            this.value = value;
        }

        /**
         * Speeds are stored as codes 0 to 3, not as tempo values: e_speed_120 is 3.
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

        /**
         * Returns the shared adapter.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<eSpeedType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * A deprecated alias of forNumber.
         */
        @Deprecated
        public static eSpeedType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Writes fields 300, 301 and 302 in order, each only when it is not 0.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An action of 0 is not sent.
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            output.writeEnum(300, action);
        }
        // A beatType of 0 is not sent.
        if (beatType != eBeatType.e_default.getNumber()) {
            output.writeEnum(301, beatType);
        }
        // A speedType of 0 is not sent.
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
        // Tag 2400 fits in two varint bytes because it is below 16384, so e_play adds 3.
        if (action != eMetronomeAction.e_action_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(300, action);
        }
        // Same test as writeTo for beatType.
        if (beatType != eBeatType.e_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(301, beatType);
        }
        // Same test as writeTo for speedType.
        if (speedType != eSpeedType.e_speed_default.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(302, speedType);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No setters, so a message built from it stays all-default unless inherited merge methods fill
     * it.
     */
    public static final class MetronomeSignalBuilder extends
            GeneratedMessageLite.Builder<
                    class_metronome_signal, class_metronome_signal.MetronomeSignalBuilder> implements
            MetronomeSignalOrBuilder {
        /**
         * Starts from the frozen default.
         */
        public MetronomeSignalBuilder() {
            super(class_metronome_signal.DEFAULT_INSTANCE);
        }
    }

    /**
     * The table of operations for class_metronome_signal, with three varint fields to parse.
     */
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
                // Under the merge visitor a non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // beatType merges the same way.
                beatType = visitor.visitInt(beatType != 0, beatType, other.beatType != 0, other.beatType);
                // speedType merges the same way.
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
                            int tag = input.readTag();
                            if (tag != 0) {
                                // field 300, varint
                                if (tag == 2400) {
                                    // 2400 = 300 × 8 + 0.
                                    action = input.readEnum();
                                    continue;
                                }
                                // field 301, varint
                                if (tag == 2408) {
                                    // 2408 = 301 × 8 + 0.
                                    beatType = input.readEnum();
                                    continue;
                                }
                                // field 302, varint
                                if (tag == 2416) {
                                    // 2416 = 302 × 8 + 0.
                                    speedType = input.readEnum();
                                    continue;
                                }
                                // Unknown fields are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read signal travels on the exception.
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
                return null;
            case 4:
                // A fresh, mutable metronome signal.
                return new class_metronome_signal();
            case 5:
                // A new builder.
                return new MetronomeSignalBuilder();
            case 6:
                break;
            case 7:
                // lazily create the parser
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_metronome_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new metronome signals from DEFAULT_INSTANCE.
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

// ---- Protocol B: the signals of the trial (experience) class room, carried in ClassRoom.signal. ----
// A user is the TitleContentMessage protocol A already carries (title = user id).

/** Protobuf enum {@code ClassRoom.eMusicStoreAction} */
public enum eMusicStoreAction implements Internal.EnumLite {
    /**
     * Shared by class_music_store_signal and class_music_store_consistent. Unlike the earlier
     * enums, it has no _VALUE constants and no valueOf(int).
     */
    e_music_store_default(0),
    e_show(1),
    e_switch(2),
    e_hide(3),
    /**
     * Both music-store getAction methods return this for numbers they do not know.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Resolves music-store action numbers through forNumber.
     */
    public static final Internal.EnumLiteMap<eMusicStoreAction> internalValueMap =
            new Internal.EnumLiteMap<eMusicStoreAction>() {
                public eMusicStoreAction findValueByNumber(int number) {
                    return eMusicStoreAction.forNumber(number);
                }
            };
    /**
     * The number kept in the action field of both music-store messages.
     */
    public final int value;

    eMusicStoreAction(int value) {
        this.value = value;
    }

    /** Null for a number this version does not know. */
    public static eMusicStoreAction forNumber(int value) {
        // e_show is 1, e_switch 2 and e_hide 3.
        switch (value) {
            case 0: return e_music_store_default;
            case 1: return e_show;
            case 2: return e_switch;
            case 3: return e_hide;
            default: return null;
        }
    }

    /**
     * Returns the shared adapter.
     */
    public static Internal.EnumLiteMap<eMusicStoreAction> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * No guard, so UNRECOGNIZED yields -1.
     */
    @Override
    public final int getNumber() {
        return value;
    }
}

/**
 * Protobuf type {@code ClassRoom.class_student_operation_signal}: student operation (request consistency, mute status).
 */
public static final class class_student_operation_signal extends
        GeneratedMessageLite<class_student_operation_signal, class_student_operation_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for student operations.
     */
    public static volatile Parser<class_student_operation_signal> PARSER;
    /**
     * The all-default operation, which signal.getStudentOperation returns when studentOperation is
     * unset.
     */
    public static final class_student_operation_signal DEFAULT_INSTANCE = new class_student_operation_signal();
    // field 1
    public TitleContentMessage usr;
    // field 2
    public int operationAction;
    // field 3
    public int muteStatus;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.eOperationAction} */
    public enum eOperationAction implements Internal.EnumLite {
        /**
         * The enum for operationAction; in this message the fields use the small numbers 1 to 3.
         */
        e_operation_default(0),
        e_request_consistent(1),
        e_mute_status(2),
        /**
         * getOperationAction returns this for numbers outside 0 to 2.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eOperationAction numbers.
         */
        public static final Internal.EnumLiteMap<eOperationAction> internalValueMap =
                new Internal.EnumLiteMap<eOperationAction>() {
                    public eOperationAction findValueByNumber(int number) {
                        return eOperationAction.forNumber(number);
                    }
                };
        /**
         * The number kept in operationAction.
         */
        public final int value;

        eOperationAction(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eOperationAction forNumber(int value) {
            // e_request_consistent is 1 and e_mute_status is 2.
            switch (value) {
                case 0: return e_operation_default;
                case 1: return e_request_consistent;
                case 2: return e_mute_status;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eOperationAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /** Protobuf enum {@code ClassRoom.eMuteStatus} */
    public enum eMuteStatus implements Internal.EnumLite {
        /**
         * The enum for muteStatus, where 0 means no status was sent.
         */
        e_mute_default(0),
        e_mute(1),
        e_un_mute(2),
        /**
         * getMuteStatus returns this for numbers outside 0 to 2.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eMuteStatus numbers.
         */
        public static final Internal.EnumLiteMap<eMuteStatus> internalValueMap =
                new Internal.EnumLiteMap<eMuteStatus>() {
                    public eMuteStatus findValueByNumber(int number) {
                        return eMuteStatus.forNumber(number);
                    }
                };
        /**
         * The number kept in muteStatus.
         */
        public final int value;

        eMuteStatus(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eMuteStatus forNumber(int value) {
            // e_mute is 1 and e_un_mute is 2.
            switch (value) {
                case 0: return e_mute_default;
                case 1: return e_mute;
                case 2: return e_un_mute;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eMuteStatus> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Never null: an unset usr reads as TitleContentMessage.DEFAULT_INSTANCE.
     */
    public TitleContentMessage getUsr() {
        return usr == null ? TitleContentMessage.DEFAULT_INSTANCE : usr;
    }

    /**
     * Unknown operation numbers become UNRECOGNIZED.
     */
    public eOperationAction getOperationAction() {
        eOperationAction result = eOperationAction.forNumber(operationAction);
        return result == null ? eOperationAction.UNRECOGNIZED : result;
    }

    /**
     * Unknown mute numbers become UNRECOGNIZED.
     */
    public eMuteStatus getMuteStatus() {
        eMuteStatus result = eMuteStatus.forNumber(muteStatus);
        return result == null ? eMuteStatus.UNRECOGNIZED : result;
    }

    /**
     * Compares with the literal 0, which is the number of both enums' default constants. usr is
     * written whenever it is non-null.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (usr != null) {
            output.writeMessage(1, getUsr());
        }
        // An operation of 0 is left out.
        if (operationAction != 0) {
            output.writeEnum(2, operationAction);
        }
        // A mute status of 0 is left out.
        if (muteStatus != 0) {
            output.writeEnum(3, muteStatus);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (usr != null) {
            // Field 1's tag, 10, is one byte, so usr costs 1 byte plus a length prefix plus its
            // own size.
            size += CodedOutputStream.computeMessageSize(1, getUsr());
        }
        if (operationAction != 0) {
            // e_mute_status (2) adds 2 bytes: one for tag 16 and one for the value.
            size += CodedOutputStream.computeEnumSize(2, operationAction);
        }
        if (muteStatus != 0) {
            // Same test as writeTo for muteStatus.
            size += CodedOutputStream.computeEnumSize(3, muteStatus);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid message.
     */
    public static class_student_operation_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The shared frozen default.
     */
    public static class_student_operation_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reaches the lazily created PARSER through the library's getParserForType.
     */
    public static Parser<class_student_operation_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Its setters check for null before copyOnWrite, so a rejected call leaves the builder
     * unchanged.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_student_operation_signal, Builder> implements MessageLiteOrBuilder {
        /**
         * Starts from the frozen default.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the given message itself; no copy is made here.
         */
        public Builder setUsr(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.usr = value;
            return this;
        }

        /**
         * Builds the value now; a null builderForValue throws after copyOnWrite.
         */
        public Builder setUsr(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            instance.usr = builderForValue.build();
            return this;
        }

        /**
         * Stores the number, so UNRECOGNIZED would store -1.
         */
        public Builder setOperationAction(eOperationAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.operationAction = value.getNumber();
            return this;
        }

        /**
         * Stores the number of the given mute status.
         */
        public Builder setMuteStatus(eMuteStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.muteStatus = value.getNumber();
            return this;
        }

    }

    /**
     * Its parse case switches on the whole tag instead of using an if chain; the outcome is the
     * same.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_student_operation_signal other = (class_student_operation_signal) arg1;
                // Two users that are both set merge; otherwise the one that is set is kept.
                usr = visitor.visitMessage(usr, other.usr);
                // A non-zero other.operationAction wins under the merge visitor.
                operationAction = visitor.visitInt(operationAction != 0, operationAction, other.operationAction != 0, other.operationAction);
                // A non-zero other.muteStatus wins.
                muteStatus = visitor.visitInt(muteStatus != 0, muteStatus, other.muteStatus != 0, other.muteStatus);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag yields 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            // The end of input finishes parsing.
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 × 8 + 2. A repeated usr merges into the one read earlier.
                            case 10: {
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                if (usr != null) {
                                    subBuilder = usr.toBuilder();
                                }
                                // Parsed by TitleContentMessage's own parser.
                                usr = input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usr);
                                    // Fields from the later copy win.
                                    usr = subBuilder.buildPartial();
                                }
                                break;
                            }
                            // 16 = 2 × 8 + 0, the operationAction field.
                            case 16: {
                                operationAction = input.readEnum();
                                break;
                            }
                            // 24 = 3 × 8 + 0, the muteStatus field.
                            case 24: {
                                muteStatus = input.readEnum();
                                break;
                            }
                            // Unknown fields are skipped, and a false result from skipField stops
                            // parsing.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message rides on the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException first.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                // Nothing to freeze here.
                return null;
            case 4:
                // A fresh, mutable operation.
                return new class_student_operation_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_student_operation_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new operations from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_video_signal}: course video control.
 */
public static final class class_video_signal extends
        GeneratedMessageLite<class_video_signal, class_video_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for video control.
     */
    public static volatile Parser<class_video_signal> PARSER;
    /**
     * The all-default video control: action 0 and seekTime 0.
     */
    public static final class_video_signal DEFAULT_INSTANCE = new class_video_signal();
    // field 1
    public int action;
    // field 2
    public int seekTime;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Uses the shared eMediaAction, so numbers outside 0 to 5 read as UNRECOGNIZED.
     */
    public eMediaAction getAction() {
        eMediaAction result = eMediaAction.forNumber(action);
        return result == null ? eMediaAction.UNRECOGNIZED : result;
    }

    /**
     * The raw int32 as it was sent; this class gives it no unit.
     */
    public int getSeekTime() {
        return seekTime;
    }

    /**
     * Writes action and then seekTime. A seekTime of 0 is not sent, so a seek to 0 looks the same
     * as no seek time.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        // seekTime is an int32, so a negative value is sign-extended to a 10-byte varint.
        if (seekTime != 0) {
            output.writeInt32(2, seekTime);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_pause (3) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (seekTime != 0) {
            // A seekTime of 1000 adds 3 bytes: tag 16 takes one byte and 1000 takes two.
            size += CodedOutputStream.computeInt32Size(2, seekTime);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_video_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_video_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser, reached through getParserForType.
     */
    public static Parser<class_video_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for video control: action is checked for null, and seekTime takes any int.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_video_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eMediaAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * No range check on seekTime.
         */
        public Builder setSeekTime(int value) {
            copyOnWrite();
            instance.seekTime = value;
            return this;
        }

    }

    /**
     * The table of operations for class_video_signal; it has no nested messages.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_video_signal other = (class_video_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-zero other.seekTime wins.
                seekTime = visitor.visitInt(seekTime != 0, seekTime, other.seekTime != 0, other.seekTime);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 = 1 × 8 + 0.
                            case 8: {
                                action = input.readEnum();
                                break;
                            }
                            // 16 = 2 × 8 + 0, read with readInt32 to match writeInt32.
                            case 16: {
                                seekTime = input.readInt32();
                                break;
                            }
                            // Unknown fields are skipped.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read control travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable video signal.
                return new class_video_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_video_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new video signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_audio_signal}: course audio control for the listed users.
 */
public static final class class_audio_signal extends
        GeneratedMessageLite<class_audio_signal, class_audio_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for audio control.
     */
    public static volatile Parser<class_audio_signal> PARSER;
    /**
     * The all-default audio control with an empty, immutable user list.
     */
    public static final class_audio_signal DEFAULT_INSTANCE = new class_audio_signal();
    // field 1
    public int action;
    // field 2
    public Internal.ProtobufList<TitleContentMessage> usrs = emptyProtobufList();
    // field 3
    public int seekTime;

    static {
        // Freezes the shared default and its list.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Uses eMediaAction, with UNRECOGNIZED for numbers outside 0 to 5.
     */
    public eMediaAction getAction() {
        eMediaAction result = eMediaAction.forNumber(action);
        return result == null ? eMediaAction.UNRECOGNIZED : result;
    }

    /**
     * Returns the stored list itself rather than a copy. Once case 3 has frozen it, changes made
     * through it fail.
     */
    public java.util.List<TitleContentMessage> getUsrsList() {
        return usrs;
    }

    /**
     * The raw int32 seek value.
     */
    public int getSeekTime() {
        return seekTime;
    }

    /**
     * Writes in field order 1, 2, 3: action, then each user as its own entry, then seekTime.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        // One field-2 record per user, in list order.
        for (int i = 0; i < usrs.size(); i++) {
            output.writeMessage(2, usrs.get(i));
        }
        // A seekTime of 0 is not sent.
        if (seekTime != 0) {
            output.writeInt32(3, seekTime);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        for (int i = 0; i < usrs.size(); i++) {
            // Each user adds one tag byte (18), a length prefix and the user's size.
            size += CodedOutputStream.computeMessageSize(2, usrs.get(i));
        }
        if (seekTime != 0) {
            // A negative seekTime would add 11 bytes: the tag plus ten.
            size += CodedOutputStream.computeInt32Size(3, seekTime);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_audio_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_audio_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_audio_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder that only allows adding to the user list.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_audio_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Rejects null before copyOnWrite.
         */
        public Builder setAction(eMediaAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * A null user is rejected before copyOnWrite.
         */
        public Builder addUsrs(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            // The default list is shared and immutable, so the first add switches to a private
            // mutable copy.
            if (!instance.usrs.isModifiable()) {
                instance.usrs = GeneratedMessageLite.mutableCopy(instance.usrs);
            }
            // Duplicates are not filtered, so the same user can be added twice.
            instance.usrs.add(value);
            return this;
        }

        /**
         * Builds first, then goes through the null-checked add above.
         */
        public Builder addUsrs(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            return addUsrs(builderForValue.build());
        }

        /**
         * No range check on seekTime.
         */
        public Builder setSeekTime(int value) {
            copyOnWrite();
            instance.seekTime = value;
            return this;
        }

    }

    /**
     * The table of operations for class_audio_signal; its freeze case freezes usrs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_audio_signal other = (class_audio_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Users from the other message are appended after these, so 2 plus 3 gives 5.
                usrs = visitor.visitList(usrs, other.usrs);
                // A non-zero other.seekTime wins.
                seekTime = visitor.visitInt(seekTime != 0, seekTime, other.seekTime != 0, other.seekTime);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // The first user parsed triggers a mutable copy of the shared
                                // empty list.
                                if (!usrs.isModifiable()) {
                                    usrs = GeneratedMessageLite.mutableCopy(usrs);
                                }
                                // 18 = 2 × 8 + 2; each occurrence appends one user.
                                usrs.add(input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry));
                                break;
                            }
                            case 24: {
                                // 24 = 3 × 8 + 0.
                                seekTime = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read control, including any users already added, travels on
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                // Freezes usrs so the finished message's list can no longer change.
                usrs.makeImmutable();
                return null;
            case 4:
                // A fresh, mutable audio signal.
                return new class_audio_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_audio_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new audio signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_image_signal}: image page of the media courseware.
 */
public static final class class_image_signal extends
        GeneratedMessageLite<class_image_signal, class_image_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for image pages.
     */
    public static volatile Parser<class_image_signal> PARSER;
    /**
     * The all-default image page: an empty courseware id and index 0.
     */
    public static final class_image_signal DEFAULT_INSTANCE = new class_image_signal();
    // field 1
    public String coursewareId = "";
    // field 2
    public int imageIndex;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * "" when unset.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    /**
     * 0 both when unset and when page 0 was sent, because 0 is not written.
     */
    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Writes the id only when it is non-empty and the index only when it is non-zero.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!coursewareId.isEmpty()) {
            output.writeString(1, coursewareId);
        }
        // A negative index would take 10 bytes as an int32 varint.
        if (imageIndex != 0) {
            output.writeInt32(2, imageIndex);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!coursewareId.isEmpty()) {
            // An id of five ASCII characters adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeStringSize(1, coursewareId);
        }
        if (imageIndex != 0) {
            // An index of 2 adds 2 bytes.
            size += CodedOutputStream.computeInt32Size(2, imageIndex);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_image_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_image_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_image_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for image pages.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_image_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Null throws before copyOnWrite; "" is allowed and not sent.
         */
        public Builder setCoursewareId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.coursewareId = value;
            return this;
        }

        /**
         * Takes any int, with no range check against the courseware.
         */
        public Builder setImageIndex(int value) {
            copyOnWrite();
            instance.imageIndex = value;
            return this;
        }

    }

    /**
     * The table of operations for class_image_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_image_signal other = (class_image_signal) arg1;
                // A non-empty other.coursewareId wins under the merge visitor.
                coursewareId = visitor.visitString(!coursewareId.isEmpty(), coursewareId, !other.coursewareId.isEmpty(), other.coursewareId);
                // A non-zero other.imageIndex wins.
                imageIndex = visitor.visitInt(imageIndex != 0, imageIndex, other.imageIndex != 0, other.imageIndex);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 × 8 + 2.
                            case 10: {
                                coursewareId = input.readStringRequireUtf8();
                                break;
                            }
                            // 16 = 2 × 8 + 0.
                            case 16: {
                                imageIndex = input.readInt32();
                                break;
                            }
                            // Unknown fields are skipped.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read page travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable image signal.
                return new class_image_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_image_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new image signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_on_stage_signal}: on-stage user and stage gifts.
 */
public static final class class_on_stage_signal extends
        GeneratedMessageLite<class_on_stage_signal, class_on_stage_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for on-stage signals.
     */
    public static volatile Parser<class_on_stage_signal> PARSER;
    /**
     * The all-default on-stage signal.
     */
    public static final class_on_stage_signal DEFAULT_INSTANCE = new class_on_stage_signal();
    // field 1
    public int action;
    // field 2
    public TitleContentMessage usr;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.eOnStageAction} */
    public enum eOnStageAction implements Internal.EnumLite {
        /**
         * The on-stage action enum nested here; e_send_camera (4) is the last known value.
         */
        e_on_stage_default(0),
        e_to_be_on_stage(1),
        e_praise(2),
        e_send_heart(3),
        e_send_camera(4),
        /**
         * getAction returns this for numbers outside 0 to 4.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eOnStageAction numbers.
         */
        public static final Internal.EnumLiteMap<eOnStageAction> internalValueMap =
                new Internal.EnumLiteMap<eOnStageAction>() {
                    public eOnStageAction findValueByNumber(int number) {
                        return eOnStageAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_on_stage_signal.action.
         */
        public final int value;

        eOnStageAction(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eOnStageAction forNumber(int value) {
            // e_to_be_on_stage is 1, e_praise 2 and e_send_heart 3.
            switch (value) {
                case 0: return e_on_stage_default;
                case 1: return e_to_be_on_stage;
                case 2: return e_praise;
                case 3: return e_send_heart;
                case 4: return e_send_camera;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eOnStageAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public eOnStageAction getAction() {
        eOnStageAction result = eOnStageAction.forNumber(action);
        return result == null ? eOnStageAction.UNRECOGNIZED : result;
    }

    /**
     * Never null; unset reads as the empty TitleContentMessage.
     */
    public TitleContentMessage getUsr() {
        return usr == null ? TitleContentMessage.DEFAULT_INSTANCE : usr;
    }

    /**
     * Writes action (field 1) and then usr (field 2). A usr that is set is written even when it is
     * empty.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        if (usr != null) {
            output.writeMessage(2, getUsr());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_send_heart (3) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (usr != null) {
            // Tag 18 takes one byte, followed by a length prefix and the user's size.
            size += CodedOutputStream.computeMessageSize(2, getUsr());
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_on_stage_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_on_stage_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_on_stage_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for on-stage signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_on_stage_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eOnStageAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Stores the message itself; null is rejected first.
         */
        public Builder setUsr(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.usr = value;
            return this;
        }

        /**
         * Builds the user now; a null builder throws after copyOnWrite.
         */
        public Builder setUsr(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            instance.usr = builderForValue.build();
            return this;
        }

    }

    /**
     * The table of operations for class_on_stage_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_on_stage_signal other = (class_on_stage_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Two users that are both set merge; otherwise the one that is set is kept.
                usr = visitor.visitMessage(usr, other.usr);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2; a second usr merges into the first.
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                if (usr != null) {
                                    subBuilder = usr.toBuilder();
                                }
                                // Parsed by TitleContentMessage's own parser.
                                usr = input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usr);
                                    usr = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable on-stage signal.
                return new class_on_stage_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_on_stage_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new on-stage signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_instrument_signal}: instrument distribution and playing (user id to instrument id).
 */
public static final class class_instrument_signal extends
        GeneratedMessageLite<class_instrument_signal, class_instrument_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for instrument signals.
     */
    public static volatile Parser<class_instrument_signal> PARSER;
    /**
     * The all-default instrument signal with an empty, immutable map.
     */
    public static final class_instrument_signal DEFAULT_INSTANCE = new class_instrument_signal();
    // field 1
    public int action;
    // field 2
    public MapFieldLite<String, String> confirmData = MapFieldLite.emptyMapField();

    static {
        // Freezes the shared default and its map.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Holds the entry prototype in its own class, so it is created only when first used.
     */
    public static final class ConfirmDataDefaultEntryHolder {
        /**
         * Describes each map entry as a small message with the key in field 1 and the value in
         * field 2, both strings that default to "".
         */
        public static final MapEntryLite<String, String> defaultEntry =
                MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public eInstrumentAction getAction() {
        eInstrumentAction result = eInstrumentAction.forNumber(action);
        return result == null ? eInstrumentAction.UNRECOGNIZED : result;
    }

    /**
     * A read-only view of the live map; changes go through the builder's putConfirmData.
     */
    public java.util.Map<String, String> getConfirmDataMap() {
        return java.util.Collections.unmodifiableMap(confirmData);
    }

    /**
     * Each entry becomes its own field-2 record, so a map of 3 entries writes 3 records after the
     * action.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            // An action of 0 is not sent.
            output.writeEnum(1, action);
        }
        for (java.util.Map.Entry<String, String> entry : confirmData.entrySet()) {
            // The entry prototype writes the tag, the length, and the key and value inside.
            ConfirmDataDefaultEntryHolder.defaultEntry.serializeTo(output, 2, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_playing (3) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        for (java.util.Map.Entry<String, String> entry : confirmData.entrySet()) {
            // Each entry counts as a nested message: tag, length prefix, key and value.
            size += ConfirmDataDefaultEntryHolder.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        // Cached; the map must not change afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_instrument_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_instrument_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_instrument_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for instrument signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_instrument_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eInstrumentAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Putting an existing key replaces its value, and a null key or value throws before any
         * change is made.
         */
        public Builder putConfirmData(String key, String value) {
            if (key == null || value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            // The default map is shared and immutable, so the first put switches to a mutable
            // copy.
            if (!instance.confirmData.isMutable()) {
                instance.confirmData = instance.confirmData.mutableCopy();
            }
            instance.confirmData.put(key, value);
            return this;
        }

    }

    /**
     * The table of operations for class_instrument_signal; its freeze case freezes the map.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_instrument_signal other = (class_instrument_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Under the merge visitor the other message's entries are added, and they win on
                // equal keys.
                confirmData = visitor.visitMap(confirmData, other.confirmData);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // The first entry read needs a mutable copy of the shared empty
                                // map.
                                if (!confirmData.isMutable()) {
                                    confirmData = confirmData.mutableCopy();
                                }
                                // 18 = 2 × 8 + 2. Reads one entry and puts it into the map, so a
                                // key seen twice keeps the later value.
                                ConfirmDataDefaultEntryHolder.defaultEntry.parseInto(confirmData, input, registry);
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read signal, with the entries read so far, travels on the
                        // exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                // Freezes the map so the finished message cannot be changed.
                confirmData.makeImmutable();
                return null;
            case 4:
                // A fresh, mutable instrument signal.
                return new class_instrument_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_instrument_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new instrument signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_accompaniment_signal}: accompaniment stage and playback.
 */
public static final class class_accompaniment_signal extends
        GeneratedMessageLite<class_accompaniment_signal, class_accompaniment_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for accompaniment signals.
     */
    public static volatile Parser<class_accompaniment_signal> PARSER;
    /**
     * The all-default accompaniment signal.
     */
    public static final class_accompaniment_signal DEFAULT_INSTANCE = new class_accompaniment_signal();
    // field 1
    public int action;
    // field 2
    public String coursewareId = "";
    // field 3
    public TitleContentMessage usr;
    // field 4
    public int seekTime;
    // field 5
    public int index;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.eAccompanimentAction} */
    public enum eAccompanimentAction implements Internal.EnumLite {
        /**
         * Eight known actions, 0 to 7, with e_switch as 7.
         */
        e_accompaniment_default(0),
        e_to_be_on_stage(1),
        e_play_from_begin(2),
        e_play_from_current(3),
        e_pause(4),
        e_stop(5),
        e_seek(6),
        e_switch(7),
        /**
         * getAction returns this for numbers outside 0 to 7.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eAccompanimentAction numbers.
         */
        public static final Internal.EnumLiteMap<eAccompanimentAction> internalValueMap =
                new Internal.EnumLiteMap<eAccompanimentAction>() {
                    public eAccompanimentAction findValueByNumber(int number) {
                        return eAccompanimentAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_accompaniment_signal.action.
         */
        public final int value;

        eAccompanimentAction(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eAccompanimentAction forNumber(int value) {
            // Maps 0 to 7 in declaration order; for example, 6 gives e_seek and 8 gives null.
            switch (value) {
                case 0: return e_accompaniment_default;
                case 1: return e_to_be_on_stage;
                case 2: return e_play_from_begin;
                case 3: return e_play_from_current;
                case 4: return e_pause;
                case 5: return e_stop;
                case 6: return e_seek;
                case 7: return e_switch;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eAccompanimentAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public eAccompanimentAction getAction() {
        eAccompanimentAction result = eAccompanimentAction.forNumber(action);
        return result == null ? eAccompanimentAction.UNRECOGNIZED : result;
    }

    /**
     * "" when unset.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    /**
     * Never null; unset reads as the empty TitleContentMessage.
     */
    public TitleContentMessage getUsr() {
        return usr == null ? TitleContentMessage.DEFAULT_INSTANCE : usr;
    }

    /**
     * The raw int32 seek value.
     */
    public int getSeekTime() {
        return seekTime;
    }

    /**
     * 0 both when unset and when 0 was sent.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Five fields in number order 1 to 5, each left out at its default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        if (!coursewareId.isEmpty()) {
            output.writeString(2, coursewareId);
        }
        // usr is written whenever it is set, even if it is empty.
        if (usr != null) {
            output.writeMessage(3, getUsr());
        }
        // A negative seekTime takes 10 bytes as an int32 varint.
        if (seekTime != 0) {
            output.writeInt32(4, seekTime);
        }
        // An index of 0 is not sent.
        if (index != 0) {
            output.writeInt32(5, index);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_pause (4) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (!coursewareId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, coursewareId);
        }
        if (usr != null) {
            // Tag 26 takes one byte, then a length prefix and the user's size.
            size += CodedOutputStream.computeMessageSize(3, getUsr());
        }
        if (seekTime != 0) {
            size += CodedOutputStream.computeInt32Size(4, seekTime);
        }
        if (index != 0) {
            // Same test as writeTo for index.
            size += CodedOutputStream.computeInt32Size(5, index);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_accompaniment_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_accompaniment_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_accompaniment_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for accompaniment signals; setUsr takes either a message or a builder.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_accompaniment_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eAccompanimentAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setCoursewareId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.coursewareId = value;
            return this;
        }

        /**
         * Stores the message itself after a null check.
         */
        public Builder setUsr(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.usr = value;
            return this;
        }

        /**
         * Builds the user now; a null builder throws after copyOnWrite.
         */
        public Builder setUsr(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            instance.usr = builderForValue.build();
            return this;
        }

        /**
         * No range check on seekTime.
         */
        public Builder setSeekTime(int value) {
            copyOnWrite();
            instance.seekTime = value;
            return this;
        }

        /**
         * No range check on index.
         */
        public Builder setIndex(int value) {
            copyOnWrite();
            instance.index = value;
            return this;
        }

    }

    /**
     * The table of operations for class_accompaniment_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_accompaniment_signal other = (class_accompaniment_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-empty other.coursewareId wins.
                coursewareId = visitor.visitString(!coursewareId.isEmpty(), coursewareId, !other.coursewareId.isEmpty(), other.coursewareId);
                // Two users that are both set merge; otherwise the one that is set is kept.
                usr = visitor.visitMessage(usr, other.usr);
                // A non-zero other.seekTime wins.
                seekTime = visitor.visitInt(seekTime != 0, seekTime, other.seekTime != 0, other.seekTime);
                // A non-zero other.index wins.
                index = visitor.visitInt(index != 0, index, other.index != 0, other.index);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2, the coursewareId field.
                                coursewareId = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                // 26 = 3 × 8 + 2, the usr field; a repeat merges into the user
                                // read earlier.
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                if (usr != null) {
                                    subBuilder = usr.toBuilder();
                                }
                                usr = input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usr);
                                    usr = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 32: {
                                // 32 = 4 × 8 + 0, the seekTime field.
                                seekTime = input.readInt32();
                                break;
                            }
                            case 40: {
                                // 40 = 5 × 8 + 0, the index field.
                                index = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable accompaniment signal.
                return new class_accompaniment_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_accompaniment_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new accompaniment signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_card_signal}: ability cards.
 */
public static final class class_card_signal extends
        GeneratedMessageLite<class_card_signal, class_card_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for card signals.
     */
    public static volatile Parser<class_card_signal> PARSER;
    /**
     * The all-default card signal.
     */
    public static final class_card_signal DEFAULT_INSTANCE = new class_card_signal();
    // field 1
    public int action;
    // field 2
    public String coursewareId = "";

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.eCardAction} */
    public enum eCardAction implements Internal.EnumLite {
        /**
         * Card actions: e_distribute is 1 and e_settlement is 2.
         */
        e_card_default(0),
        e_distribute(1),
        e_settlement(2),
        /**
         * getAction returns this for numbers outside 0 to 2.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eCardAction numbers.
         */
        public static final Internal.EnumLiteMap<eCardAction> internalValueMap =
                new Internal.EnumLiteMap<eCardAction>() {
                    public eCardAction findValueByNumber(int number) {
                        return eCardAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_card_signal.action.
         */
        public final int value;

        eCardAction(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eCardAction forNumber(int value) {
            // Only 0, 1 and 2 are known.
            switch (value) {
                case 0: return e_card_default;
                case 1: return e_distribute;
                case 2: return e_settlement;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eCardAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public eCardAction getAction() {
        eCardAction result = eCardAction.forNumber(action);
        return result == null ? eCardAction.UNRECOGNIZED : result;
    }

    /**
     * "" when unset.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    /**
     * Writes action and then coursewareId, each only when not at its default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        if (!coursewareId.isEmpty()) {
            output.writeString(2, coursewareId);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_settlement (2) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (!coursewareId.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 bytes of the id.
            size += CodedOutputStream.computeStringSize(2, coursewareId);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_card_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_card_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_card_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for card signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_card_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eCardAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setCoursewareId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.coursewareId = value;
            return this;
        }

    }

    /**
     * The table of operations for class_card_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_card_signal other = (class_card_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-empty other.coursewareId wins.
                coursewareId = visitor.visitString(!coursewareId.isEmpty(), coursewareId, !other.coursewareId.isEmpty(), other.coursewareId);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2.
                                coursewareId = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read card signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable card signal.
                return new class_card_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_card_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new card signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_sticker_signal}: sticker on a user.
 */
public static final class class_sticker_signal extends
        GeneratedMessageLite<class_sticker_signal, class_sticker_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for sticker signals.
     */
    public static volatile Parser<class_sticker_signal> PARSER;
    /**
     * The all-default sticker signal.
     */
    public static final class_sticker_signal DEFAULT_INSTANCE = new class_sticker_signal();
    // field 1
    public int action;
    // field 2
    public TitleContentMessage usr;
    // field 3
    public String stickerName = "";

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.eStickerAction} */
    public enum eStickerAction implements Internal.EnumLite {
        /**
         * e_sticker is 1 and e_remove is 2.
         */
        e_sticker_default(0),
        e_sticker(1),
        e_remove(2),
        /**
         * getAction returns this for numbers outside 0 to 2.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves eStickerAction numbers.
         */
        public static final Internal.EnumLiteMap<eStickerAction> internalValueMap =
                new Internal.EnumLiteMap<eStickerAction>() {
                    public eStickerAction findValueByNumber(int number) {
                        return eStickerAction.forNumber(number);
                    }
                };
        /**
         * The number kept in class_sticker_signal.action.
         */
        public final int value;

        eStickerAction(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static eStickerAction forNumber(int value) {
            // Only 0, 1 and 2 are known.
            switch (value) {
                case 0: return e_sticker_default;
                case 1: return e_sticker;
                case 2: return e_remove;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<eStickerAction> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public eStickerAction getAction() {
        eStickerAction result = eStickerAction.forNumber(action);
        return result == null ? eStickerAction.UNRECOGNIZED : result;
    }

    /**
     * Never null; unset reads as the empty TitleContentMessage.
     */
    public TitleContentMessage getUsr() {
        return usr == null ? TitleContentMessage.DEFAULT_INSTANCE : usr;
    }

    /**
     * "" when unset.
     */
    public String getStickerName() {
        return stickerName;
    }

    /**
     * Writes action, usr and stickerName as fields 1, 2 and 3, each left out at its default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        // usr is written whenever it is set, even if it is empty.
        if (usr != null) {
            output.writeMessage(2, getUsr());
        }
        if (!stickerName.isEmpty()) {
            output.writeString(3, stickerName);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_remove (2) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (usr != null) {
            // Tag 18 takes one byte, then a length prefix and the user's size.
            size += CodedOutputStream.computeMessageSize(2, getUsr());
        }
        if (!stickerName.isEmpty()) {
            // A sticker name of 4 ASCII characters adds 1 + 1 + 4 = 6 bytes.
            size += CodedOutputStream.computeStringSize(3, stickerName);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_sticker_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_sticker_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_sticker_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for sticker signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_sticker_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eStickerAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Stores the message itself after a null check.
         */
        public Builder setUsr(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.usr = value;
            return this;
        }

        /**
         * Builds the user now; a null builder throws after copyOnWrite.
         */
        public Builder setUsr(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            instance.usr = builderForValue.build();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setStickerName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.stickerName = value;
            return this;
        }

    }

    /**
     * The table of operations for class_sticker_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_sticker_signal other = (class_sticker_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // Two users that are both set merge; otherwise the one that is set is kept.
                usr = visitor.visitMessage(usr, other.usr);
                // A non-empty other.stickerName wins.
                stickerName = visitor.visitString(!stickerName.isEmpty(), stickerName, !other.stickerName.isEmpty(), other.stickerName);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2; a repeated usr merges into the one read earlier.
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                if (usr != null) {
                                    subBuilder = usr.toBuilder();
                                }
                                usr = input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usr);
                                    usr = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 26: {
                                // 26 = 3 × 8 + 2, the stickerName field.
                                stickerName = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read sticker signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable sticker signal.
                return new class_sticker_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_sticker_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new sticker signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_music_store_signal}: music score (music store) pages.
 */
public static final class class_music_store_signal extends
        GeneratedMessageLite<class_music_store_signal, class_music_store_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for music-store signals.
     */
    public static volatile Parser<class_music_store_signal> PARSER;
    /**
     * The all-default music-store signal.
     */
    public static final class_music_store_signal DEFAULT_INSTANCE = new class_music_store_signal();
    // field 1
    public int action;
    // field 2
    public int index;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Uses the shared eMusicStoreAction, with UNRECOGNIZED for numbers outside 0 to 3.
     */
    public eMusicStoreAction getAction() {
        eMusicStoreAction result = eMusicStoreAction.forNumber(action);
        return result == null ? eMusicStoreAction.UNRECOGNIZED : result;
    }

    /**
     * 0 both when unset and when 0 was sent.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Writes action and then index, each only when it is not 0.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        if (index != 0) {
            output.writeInt32(2, index);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_hide (3) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (index != 0) {
            // A negative index would add 11 bytes.
            size += CodedOutputStream.computeInt32Size(2, index);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_music_store_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_music_store_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_music_store_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for music-store signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_music_store_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(eMusicStoreAction value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Takes any int, with no range check.
         */
        public Builder setIndex(int value) {
            copyOnWrite();
            instance.index = value;
            return this;
        }

    }

    /**
     * The table of operations for class_music_store_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_music_store_signal other = (class_music_store_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-zero other.index wins.
                index = visitor.visitInt(index != 0, index, other.index != 0, other.index);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 16: {
                                // 16 = 2 × 8 + 0.
                                index = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable music-store signal.
                return new class_music_store_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_music_store_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new music-store signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_dynamic_image_signal}: animated pages of the media courseware.
 */
public static final class class_dynamic_image_signal extends
        GeneratedMessageLite<class_dynamic_image_signal, class_dynamic_image_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for animated-page signals.
     */
    public static volatile Parser<class_dynamic_image_signal> PARSER;
    /**
     * The all-default animated-page signal.
     */
    public static final class_dynamic_image_signal DEFAULT_INSTANCE = new class_dynamic_image_signal();
    // field 1
    public int action;
    // field 2
    public String coursewareId = "";
    // field 3
    public int imageIndex;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** Protobuf enum {@code ClassRoom.e_dynamic_image_action} */
    public enum e_dynamic_image_action implements Internal.EnumLite {
        /**
         * The animated-page action: e_play is 1 and e_switch is 2.
         */
        e_dynamic_default(0),
        e_play(1),
        e_switch(2),
        /**
         * getAction returns this for numbers outside 0 to 2.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Resolves e_dynamic_image_action numbers.
         */
        public static final Internal.EnumLiteMap<e_dynamic_image_action> internalValueMap =
                new Internal.EnumLiteMap<e_dynamic_image_action>() {
                    public e_dynamic_image_action findValueByNumber(int number) {
                        return e_dynamic_image_action.forNumber(number);
                    }
                };
        /**
         * The number kept in class_dynamic_image_signal.action.
         */
        public final int value;

        e_dynamic_image_action(int value) {
            this.value = value;
        }

        /** Null for a number this version does not know. */
        public static e_dynamic_image_action forNumber(int value) {
            // Only 0, 1 and 2 are known.
            switch (value) {
                case 0: return e_dynamic_default;
                case 1: return e_play;
                case 2: return e_switch;
                default: return null;
            }
        }

        /**
         * Returns the shared adapter.
         */
        public static Internal.EnumLiteMap<e_dynamic_image_action> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * No guard, so UNRECOGNIZED yields -1.
         */
        @Override
        public final int getNumber() {
            return value;
        }
    }

    /**
     * Unknown numbers become UNRECOGNIZED.
     */
    public e_dynamic_image_action getAction() {
        e_dynamic_image_action result = e_dynamic_image_action.forNumber(action);
        return result == null ? e_dynamic_image_action.UNRECOGNIZED : result;
    }

    /**
     * "" when unset.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    /**
     * 0 both when unset and when page 0 was sent.
     */
    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Writes action, coursewareId and imageIndex as fields 1, 2 and 3, each only when not at its
     * default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (action != 0) {
            output.writeEnum(1, action);
        }
        if (!coursewareId.isEmpty()) {
            output.writeString(2, coursewareId);
        }
        if (imageIndex != 0) {
            output.writeInt32(3, imageIndex);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (action != 0) {
            // e_switch (2) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, action);
        }
        if (!coursewareId.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 bytes of the id.
            size += CodedOutputStream.computeStringSize(2, coursewareId);
        }
        if (imageIndex != 0) {
            // A page index of 5 adds 2 bytes.
            size += CodedOutputStream.computeInt32Size(3, imageIndex);
        }
        // Cached; the fields must stay fixed afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_dynamic_image_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_dynamic_image_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_dynamic_image_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for animated-page signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_dynamic_image_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The null check runs before copyOnWrite.
         */
        public Builder setAction(e_dynamic_image_action value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.action = value.getNumber();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setCoursewareId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.coursewareId = value;
            return this;
        }

        /**
         * Takes any int, with no range check.
         */
        public Builder setImageIndex(int value) {
            copyOnWrite();
            instance.imageIndex = value;
            return this;
        }

    }

    /**
     * The table of operations for class_dynamic_image_signal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_dynamic_image_signal other = (class_dynamic_image_signal) arg1;
                // A non-zero other.action wins.
                action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                // A non-empty other.coursewareId wins.
                coursewareId = visitor.visitString(!coursewareId.isEmpty(), coursewareId, !other.coursewareId.isEmpty(), other.coursewareId);
                // A non-zero other.imageIndex wins.
                imageIndex = visitor.visitInt(imageIndex != 0, imageIndex, other.imageIndex != 0, other.imageIndex);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0.
                                action = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2.
                                coursewareId = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: {
                                // 24 = 3 × 8 + 0.
                                imageIndex = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read signal travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable animated-page signal.
                return new class_dynamic_image_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_dynamic_image_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new animated-page signals from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.class_be_consistent_signal}: join-time state of the room for one user.
 */
public static final class class_be_consistent_signal extends
        GeneratedMessageLite<class_be_consistent_signal, class_be_consistent_signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for join-time state.
     */
    public static volatile Parser<class_be_consistent_signal> PARSER;
    /**
     * The all-default join state; through the getters, each nested state reads as its own default.
     */
    public static final class_be_consistent_signal DEFAULT_INSTANCE = new class_be_consistent_signal();
    // field 1
    public TitleContentMessage usr;
    // field 2
    public String coursewareId = "";
    // field 3
    public class_live_signal liveSignal;
    // field 4
    public class_be_consistent_signal.media_consistent media;
    // field 5
    public class_be_consistent_signal.instrument_consistent instrument;
    // field 6
    public class_be_consistent_signal.class_music_store_consistent musicStoreConsistent;
    // field 7
    public class_be_consistent_signal.draw_board_consistent drawBoard;
    // field 8
    public class_be_consistent_signal.on_stage_consistent onStage;
    // field 9
    public class_be_consistent_signal.on_stage_consistent accompanimentSignal;
    // field 10
    public int imageIndex;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Protobuf type {@code ClassRoom.media_consistent}: video state.
     */
    public static final class media_consistent extends
            GeneratedMessageLite<media_consistent, media_consistent.Builder> implements MessageLiteOrBuilder {
        /**
         * The lazily built parser for media state.
         */
        public static volatile Parser<media_consistent> PARSER;
        /**
         * The all-default media state: action 0 and currentTime 0.
         */
        public static final media_consistent DEFAULT_INSTANCE = new media_consistent();
        // field 1
        public int action;
        // field 2
        public int currentTime;

        static {
            // Freezes the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Uses eMediaAction, with UNRECOGNIZED for numbers outside 0 to 5.
         */
        public eMediaAction getAction() {
            eMediaAction result = eMediaAction.forNumber(action);
            return result == null ? eMediaAction.UNRECOGNIZED : result;
        }

        /**
         * The raw int32 position; this class gives it no unit.
         */
        public int getCurrentTime() {
            return currentTime;
        }

        /**
         * Writes action and then currentTime, each only when it is not 0.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (action != 0) {
                output.writeEnum(1, action);
            }
            // A negative currentTime takes 10 bytes as an int32 varint.
            if (currentTime != 0) {
                output.writeInt32(2, currentTime);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (action != 0) {
                // e_pause (3) adds 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, action);
            }
            if (currentTime != 0) {
                // A currentTime of 1000 adds 3 bytes.
                size += CodedOutputStream.computeInt32Size(2, currentTime);
            }
            // Cached; the fields must stay fixed afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for bytes that are not a valid message.
         */
        public static media_consistent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * A builder over the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static media_consistent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The lazily created parser.
         */
        public static Parser<media_consistent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A builder for media state.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<media_consistent, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * The null check runs before copyOnWrite.
             */
            public Builder setAction(eMediaAction value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.action = value.getNumber();
                return this;
            }

            /**
             * Takes any int.
             */
            public Builder setCurrentTime(int value) {
                copyOnWrite();
                instance.currentTime = value;
                return this;
            }

        }

        /**
         * The table of operations for media_consistent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // merge the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    media_consistent other = (media_consistent) arg1;
                    // A non-zero other.action wins.
                    action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                    // A non-zero other.currentTime wins.
                    currentTime = visitor.visitInt(currentTime != 0, currentTime, other.currentTime != 0, other.currentTime);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // 8 = 1 × 8 + 0.
                                    action = input.readEnum();
                                    break;
                                }
                                case 16: {
                                    // 16 = 2 × 8 + 0.
                                    currentTime = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read state travels on the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    // A fresh, mutable media state.
                    return new media_consistent();
                case 5:
                    // A new builder.
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        // Locks to create a single parser.
                        synchronized (media_consistent.class) {
                            if (PARSER == null) {
                                // The parser makes new media states from DEFAULT_INSTANCE.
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
     * Protobuf type {@code ClassRoom.instrument_consistent}: instrument state.
     */
    public static final class instrument_consistent extends
            GeneratedMessageLite<instrument_consistent, instrument_consistent.Builder> implements MessageLiteOrBuilder {
        /**
         * The lazily built parser for instrument state.
         */
        public static volatile Parser<instrument_consistent> PARSER;
        /**
         * The all-default instrument state with an empty, immutable map.
         */
        public static final instrument_consistent DEFAULT_INSTANCE = new instrument_consistent();
        // field 1
        public int action;
        // field 2
        public MapFieldLite<String, String> confirmData = MapFieldLite.emptyMapField();

        static {
            // Freezes the shared default and its map.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * A separate entry prototype for this nested message, built on first use like the one in
         * class_instrument_signal.
         */
        public static final class ConfirmDataDefaultEntryHolder {
            /**
             * Map entries with a string key in field 1 and a string value in field 2, both
             * defaulting to "".
             */
            public static final MapEntryLite<String, String> defaultEntry =
                    MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        /**
         * Unknown numbers become UNRECOGNIZED.
         */
        public eInstrumentAction getAction() {
            eInstrumentAction result = eInstrumentAction.forNumber(action);
            return result == null ? eInstrumentAction.UNRECOGNIZED : result;
        }

        /**
         * A read-only view of the live map.
         */
        public java.util.Map<String, String> getConfirmDataMap() {
            return java.util.Collections.unmodifiableMap(confirmData);
        }

        /**
         * Writes the action, then one field-2 record per map entry.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (action != 0) {
                output.writeEnum(1, action);
            }
            for (java.util.Map.Entry<String, String> entry : confirmData.entrySet()) {
                // Each record is the entry encoded as a nested message.
                ConfirmDataDefaultEntryHolder.defaultEntry.serializeTo(output, 2, entry.getKey(), entry.getValue());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (action != 0) {
                // e_distribute (1) adds 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, action);
            }
            for (java.util.Map.Entry<String, String> entry : confirmData.entrySet()) {
                // Each entry adds a tag, a length prefix, the key and the value.
                size += ConfirmDataDefaultEntryHolder.defaultEntry.computeMessageSize(2, entry.getKey(), entry.getValue());
            }
            // Cached; the map must not change afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for bytes that are not a valid message.
         */
        public static instrument_consistent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * A builder over the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static instrument_consistent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The lazily created parser.
         */
        public static Parser<instrument_consistent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A builder for instrument state.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<instrument_consistent, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * The null check runs before copyOnWrite.
             */
            public Builder setAction(eInstrumentAction value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.action = value.getNumber();
                return this;
            }

            /**
             * A null key or value throws before any change, and an existing key has its value
             * replaced.
             */
            public Builder putConfirmData(String key, String value) {
                if (key == null || value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                // The first put copies the shared immutable empty map.
                if (!instance.confirmData.isMutable()) {
                    instance.confirmData = instance.confirmData.mutableCopy();
                }
                instance.confirmData.put(key, value);
                return this;
            }

        }

        /**
         * The table of operations for instrument_consistent; its freeze case freezes the map.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // merge the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    instrument_consistent other = (instrument_consistent) arg1;
                    // A non-zero other.action wins.
                    action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                    // The other message's entries are added and win on equal keys.
                    confirmData = visitor.visitMap(confirmData, other.confirmData);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // 8 = 1 × 8 + 0.
                                    action = input.readEnum();
                                    break;
                                }
                                case 18: {
                                    // The first entry read needs a mutable copy of the map.
                                    if (!confirmData.isMutable()) {
                                        confirmData = confirmData.mutableCopy();
                                    }
                                    // 18 = 2 × 8 + 2. One entry is read per occurrence, and the
                                    // later value wins for a repeated key.
                                    ConfirmDataDefaultEntryHolder.defaultEntry.parseInto(confirmData, input, registry);
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read state travels on the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    // Freezes the map so the finished state cannot change.
                    confirmData.makeImmutable();
                    return null;
                case 4:
                    // A fresh, mutable instrument state.
                    return new instrument_consistent();
                case 5:
                    // A new builder.
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        // Locks to create a single parser.
                        synchronized (instrument_consistent.class) {
                            if (PARSER == null) {
                                // The parser makes new instrument states from DEFAULT_INSTANCE.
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
     * Protobuf type {@code ClassRoom.class_music_store_consistent}: music score state.
     */
    public static final class class_music_store_consistent extends
            GeneratedMessageLite<class_music_store_consistent, class_music_store_consistent.Builder> implements MessageLiteOrBuilder {
        /**
         * The lazily built parser for music-score state.
         */
        public static volatile Parser<class_music_store_consistent> PARSER;
        /**
         * The all-default music-score state.
         */
        public static final class_music_store_consistent DEFAULT_INSTANCE = new class_music_store_consistent();
        // field 1
        public int action;
        // field 2
        public int index;

        static {
            // Freezes the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Uses eMusicStoreAction, with UNRECOGNIZED for numbers outside 0 to 3.
         */
        public eMusicStoreAction getAction() {
            eMusicStoreAction result = eMusicStoreAction.forNumber(action);
            return result == null ? eMusicStoreAction.UNRECOGNIZED : result;
        }

        /**
         * 0 both when unset and when 0 was sent.
         */
        public int getIndex() {
            return index;
        }

        /**
         * Writes action and then index, each only when it is not 0.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (action != 0) {
                output.writeEnum(1, action);
            }
            if (index != 0) {
                output.writeInt32(2, index);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (action != 0) {
                // e_show (1) adds 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, action);
            }
            if (index != 0) {
                // An index of 2 adds 2 bytes.
                size += CodedOutputStream.computeInt32Size(2, index);
            }
            // Cached; the fields must stay fixed afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for bytes that are not a valid message.
         */
        public static class_music_store_consistent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * A builder over the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static class_music_store_consistent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The lazily created parser.
         */
        public static Parser<class_music_store_consistent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A builder for music-score state.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<class_music_store_consistent, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * The null check runs before copyOnWrite.
             */
            public Builder setAction(eMusicStoreAction value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.action = value.getNumber();
                return this;
            }

            /**
             * Takes any int.
             */
            public Builder setIndex(int value) {
                copyOnWrite();
                instance.index = value;
                return this;
            }

        }

        /**
         * The table of operations for class_music_store_consistent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // merge the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    class_music_store_consistent other = (class_music_store_consistent) arg1;
                    // A non-zero other.action wins.
                    action = visitor.visitInt(action != 0, action, other.action != 0, other.action);
                    // A non-zero other.index wins.
                    index = visitor.visitInt(index != 0, index, other.index != 0, other.index);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // 8 = 1 × 8 + 0.
                                    action = input.readEnum();
                                    break;
                                }
                                case 16: {
                                    // 16 = 2 × 8 + 0.
                                    index = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read state travels on the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    // A fresh, mutable music-score state.
                    return new class_music_store_consistent();
                case 5:
                    // A new builder.
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        // Locks to create a single parser.
                        synchronized (class_music_store_consistent.class) {
                            if (PARSER == null) {
                                // The parser makes new states from DEFAULT_INSTANCE.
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
     * Protobuf type {@code ClassRoom.draw_board_consistent}: whiteboard state.
     */
    public static final class draw_board_consistent extends
            GeneratedMessageLite<draw_board_consistent, draw_board_consistent.Builder> implements MessageLiteOrBuilder {
        /**
         * The lazily built parser for whiteboard state.
         */
        public static volatile Parser<draw_board_consistent> PARSER;
        /**
         * The all-default whiteboard state with an empty topUid.
         */
        public static final draw_board_consistent DEFAULT_INSTANCE = new draw_board_consistent();
        // field 1
        public String topUid = "";

        static {
            // Freezes the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * "" when unset.
         */
        public String getTopUid() {
            return topUid;
        }

        /**
         * The only field is written when it is non-empty, so an all-default state writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!topUid.isEmpty()) {
                output.writeString(1, topUid);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!topUid.isEmpty()) {
                // A topUid of 6 ASCII characters adds 1 + 1 + 6 = 8 bytes.
                size += CodedOutputStream.computeStringSize(1, topUid);
            }
            // Cached; the field must stay fixed afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for bytes that are not a valid message.
         */
        public static draw_board_consistent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * A builder over the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static draw_board_consistent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The lazily created parser.
         */
        public static Parser<draw_board_consistent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A builder for whiteboard state.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<draw_board_consistent, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Null throws before copyOnWrite; "" is allowed and not sent.
             */
            public Builder setTopUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.topUid = value;
                return this;
            }

        }

        /**
         * The table of operations for draw_board_consistent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // merge the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    draw_board_consistent other = (draw_board_consistent) arg1;
                    // A non-empty other.topUid wins.
                    topUid = visitor.visitString(!topUid.isEmpty(), topUid, !other.topUid.isEmpty(), other.topUid);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // 10 = 1 × 8 + 2.
                                    topUid = input.readStringRequireUtf8();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read state travels on the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    // A fresh, mutable whiteboard state.
                    return new draw_board_consistent();
                case 5:
                    // A new builder.
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        // Locks to create a single parser.
                        synchronized (draw_board_consistent.class) {
                            if (PARSER == null) {
                                // The parser makes new states from DEFAULT_INSTANCE.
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
     * Protobuf type {@code ClassRoom.on_stage_consistent}: stage or accompaniment state.
     */
    public static final class on_stage_consistent extends
            GeneratedMessageLite<on_stage_consistent, on_stage_consistent.Builder> implements MessageLiteOrBuilder {
        /**
         * The lazily built parser for stage and accompaniment state.
         */
        public static volatile Parser<on_stage_consistent> PARSER;
        /**
         * The all-default state: an empty onStgaeUid and index 0.
         */
        public static final on_stage_consistent DEFAULT_INSTANCE = new on_stage_consistent();
        // field 1
        public String onStgaeUid = "";
        // field 2
        public int index;

        static {
            // Freezes the shared default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * "" when unset.
         */
        public String getOnStgaeUid() {
            return onStgaeUid;
        }

        /**
         * 0 both when unset and when 0 was sent.
         */
        public int getIndex() {
            return index;
        }

        /**
         * Writes onStgaeUid and then index, each only when not at its default.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!onStgaeUid.isEmpty()) {
                output.writeString(1, onStgaeUid);
            }
            if (index != 0) {
                output.writeInt32(2, index);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!onStgaeUid.isEmpty()) {
                // Counts the tag, the length prefix and the UTF-8 bytes of the id.
                size += CodedOutputStream.computeStringSize(1, onStgaeUid);
            }
            if (index != 0) {
                // An index of 1 adds 2 bytes.
                size += CodedOutputStream.computeInt32Size(2, index);
            }
            // Cached; the fields must stay fixed afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for bytes that are not a valid message.
         */
        public static on_stage_consistent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * A builder over the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static on_stage_consistent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The lazily created parser.
         */
        public static Parser<on_stage_consistent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * A builder for stage and accompaniment state.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<on_stage_consistent, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Null throws before copyOnWrite.
             */
            public Builder setOnStgaeUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.onStgaeUid = value;
                return this;
            }

            /**
             * Takes any int.
             */
            public Builder setIndex(int value) {
                copyOnWrite();
                instance.index = value;
                return this;
            }

        }

        /**
         * The table of operations for on_stage_consistent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    // merge the fields of another message through the visitor
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    on_stage_consistent other = (on_stage_consistent) arg1;
                    // A non-empty other.onStgaeUid wins.
                    onStgaeUid = visitor.visitString(!onStgaeUid.isEmpty(), onStgaeUid, !other.onStgaeUid.isEmpty(), other.onStgaeUid);
                    // A non-zero other.index wins.
                    index = visitor.visitInt(index != 0, index, other.index != 0, other.index);
                    return this;
                }
                case 2: {
                    // parse from the input stream
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // 10 = 1 × 8 + 2.
                                    onStgaeUid = input.readStringRequireUtf8();
                                    break;
                                }
                                case 16: {
                                    // 16 = 2 × 8 + 0.
                                    index = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read state travels on the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case 3:
                    return null;
                case 4:
                    // A fresh, mutable state.
                    return new on_stage_consistent();
                case 5:
                    // A new builder.
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        // Locks to create a single parser.
                        synchronized (on_stage_consistent.class) {
                            if (PARSER == null) {
                                // The parser makes new states from DEFAULT_INSTANCE.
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
     * Never null; unset reads as the empty TitleContentMessage.
     */
    public TitleContentMessage getUsr() {
        return usr == null ? TitleContentMessage.DEFAULT_INSTANCE : usr;
    }

    /**
     * "" when unset.
     */
    public String getCoursewareId() {
        return coursewareId;
    }

    /**
     * Falls back to the empty live signal when liveSignal is unset.
     */
    public class_live_signal getLiveSignal() {
        return liveSignal == null ? class_live_signal.DEFAULT_INSTANCE : liveSignal;
    }

    /**
     * Falls back to the empty media state.
     */
    public class_be_consistent_signal.media_consistent getMedia() {
        return media == null ? class_be_consistent_signal.media_consistent.DEFAULT_INSTANCE : media;
    }

    /**
     * Falls back to the empty instrument state, whose map is empty and frozen.
     */
    public class_be_consistent_signal.instrument_consistent getInstrument() {
        return instrument == null ? class_be_consistent_signal.instrument_consistent.DEFAULT_INSTANCE : instrument;
    }

    /**
     * Falls back to the empty music-score state.
     */
    public class_be_consistent_signal.class_music_store_consistent getMusicStoreConsistent() {
        return musicStoreConsistent == null ? class_be_consistent_signal.class_music_store_consistent.DEFAULT_INSTANCE : musicStoreConsistent;
    }

    /**
     * Falls back to the empty whiteboard state.
     */
    public class_be_consistent_signal.draw_board_consistent getDrawBoard() {
        return drawBoard == null ? class_be_consistent_signal.draw_board_consistent.DEFAULT_INSTANCE : drawBoard;
    }

    /**
     * Falls back to the empty on_stage_consistent.
     */
    public class_be_consistent_signal.on_stage_consistent getOnStage() {
        return onStage == null ? class_be_consistent_signal.on_stage_consistent.DEFAULT_INSTANCE : onStage;
    }

    /**
     * Shares its type with onStage but is kept in field 9, so the two states travel separately.
     */
    public class_be_consistent_signal.on_stage_consistent getAccompanimentSignal() {
        return accompanimentSignal == null ? class_be_consistent_signal.on_stage_consistent.DEFAULT_INSTANCE : accompanimentSignal;
    }

    /**
     * 0 both when unset and when 0 was sent.
     */
    public int getImageIndex() {
        return imageIndex;
    }

    /**
     * Writes fields 1 to 10 in order. A nested state that is set is written even when it is
     * all-default, and unset ones are left out.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (usr != null) {
            output.writeMessage(1, getUsr());
        }
        // An empty coursewareId is left out.
        if (!coursewareId.isEmpty()) {
            output.writeString(2, coursewareId);
        }
        if (liveSignal != null) {
            // The nested live signal is written with its own writeTo and size.
            output.writeMessage(3, getLiveSignal());
        }
        if (media != null) {
            output.writeMessage(4, getMedia());
        }
        if (instrument != null) {
            output.writeMessage(5, getInstrument());
        }
        if (musicStoreConsistent != null) {
            output.writeMessage(6, getMusicStoreConsistent());
        }
        if (drawBoard != null) {
            output.writeMessage(7, getDrawBoard());
        }
        if (onStage != null) {
            // onStage goes in field 8 and accompanimentSignal in field 9.
            output.writeMessage(8, getOnStage());
        }
        if (accompanimentSignal != null) {
            output.writeMessage(9, getAccompanimentSignal());
        }
        if (imageIndex != 0) {
            // An imageIndex of 0 is left out.
            output.writeInt32(10, imageIndex);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (usr != null) {
            // Each nested state costs one tag byte, because fields 1 to 10 have tags below 128,
            // plus a length prefix and its size.
            size += CodedOutputStream.computeMessageSize(1, getUsr());
        }
        if (!coursewareId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, coursewareId);
        }
        if (liveSignal != null) {
            size += CodedOutputStream.computeMessageSize(3, getLiveSignal());
        }
        if (media != null) {
            size += CodedOutputStream.computeMessageSize(4, getMedia());
        }
        if (instrument != null) {
            size += CodedOutputStream.computeMessageSize(5, getInstrument());
        }
        if (musicStoreConsistent != null) {
            size += CodedOutputStream.computeMessageSize(6, getMusicStoreConsistent());
        }
        if (drawBoard != null) {
            size += CodedOutputStream.computeMessageSize(7, getDrawBoard());
        }
        if (onStage != null) {
            size += CodedOutputStream.computeMessageSize(8, getOnStage());
        }
        if (accompanimentSignal != null) {
            size += CodedOutputStream.computeMessageSize(9, getAccompanimentSignal());
        }
        if (imageIndex != 0) {
            // Same test as writeTo for imageIndex.
            size += CodedOutputStream.computeInt32Size(10, imageIndex);
        }
        // Cached; none of the nested states may change afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException for bytes that are not a valid message.
     */
    public static class_be_consistent_signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static class_be_consistent_signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<class_be_consistent_signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for join state; each nested field takes either a message or a builder.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<class_be_consistent_signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Stores the message itself after a null check.
         */
        public Builder setUsr(TitleContentMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.usr = value;
            return this;
        }

        /**
         * Builds the user now; a null builder throws after copyOnWrite.
         */
        public Builder setUsr(TitleContentMessage.TitleContentMessageBuilder builderForValue) {
            copyOnWrite();
            instance.usr = builderForValue.build();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setCoursewareId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.coursewareId = value;
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setLiveSignal(class_live_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.liveSignal = value;
            return this;
        }

        /**
         * Builds the live signal now.
         */
        public Builder setLiveSignal(class_live_signal.LiveSignalBuilder builderForValue) {
            copyOnWrite();
            instance.liveSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setMedia(class_be_consistent_signal.media_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.media = value;
            return this;
        }

        /**
         * Builds the media state now.
         */
        public Builder setMedia(class_be_consistent_signal.media_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.media = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setInstrument(class_be_consistent_signal.instrument_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.instrument = value;
            return this;
        }

        /**
         * Builds the instrument state now; its map is frozen by the build.
         */
        public Builder setInstrument(class_be_consistent_signal.instrument_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.instrument = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setMusicStoreConsistent(class_be_consistent_signal.class_music_store_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.musicStoreConsistent = value;
            return this;
        }

        /**
         * Builds the music-score state now.
         */
        public Builder setMusicStoreConsistent(class_be_consistent_signal.class_music_store_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.musicStoreConsistent = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setDrawBoard(class_be_consistent_signal.draw_board_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.drawBoard = value;
            return this;
        }

        /**
         * Builds the whiteboard state now.
         */
        public Builder setDrawBoard(class_be_consistent_signal.draw_board_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.drawBoard = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setOnStage(class_be_consistent_signal.on_stage_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.onStage = value;
            return this;
        }

        /**
         * Builds the stage state now.
         */
        public Builder setOnStage(class_be_consistent_signal.on_stage_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.onStage = builderForValue.build();
            return this;
        }

        /**
         * Takes an on_stage_consistent, the same type as setOnStage, but stores it in the
         * accompaniment field.
         */
        public Builder setAccompanimentSignal(class_be_consistent_signal.on_stage_consistent value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.accompanimentSignal = value;
            return this;
        }

        /**
         * Builds the accompaniment state now.
         */
        public Builder setAccompanimentSignal(class_be_consistent_signal.on_stage_consistent.Builder builderForValue) {
            copyOnWrite();
            instance.accompanimentSignal = builderForValue.build();
            return this;
        }

        /**
         * Takes any int.
         */
        public Builder setImageIndex(int value) {
            copyOnWrite();
            instance.imageIndex = value;
            return this;
        }

    }

    /**
     * The table of operations for class_be_consistent_signal; its parse case merges repeats of
     * each nested field.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                class_be_consistent_signal other = (class_be_consistent_signal) arg1;
                // Two users that are both set merge; otherwise the one that is set is kept.
                usr = visitor.visitMessage(usr, other.usr);
                // A non-empty other.coursewareId wins.
                coursewareId = visitor.visitString(!coursewareId.isEmpty(), coursewareId, !other.coursewareId.isEmpty(), other.coursewareId);
                // Each nested state below merges when both sides have it and is otherwise taken
                // from whichever side is set.
                liveSignal = visitor.visitMessage(liveSignal, other.liveSignal);
                media = visitor.visitMessage(media, other.media);
                instrument = visitor.visitMessage(instrument, other.instrument);
                musicStoreConsistent = visitor.visitMessage(musicStoreConsistent, other.musicStoreConsistent);
                drawBoard = visitor.visitMessage(drawBoard, other.drawBoard);
                onStage = visitor.visitMessage(onStage, other.onStage);
                accompanimentSignal = visitor.visitMessage(accompanimentSignal, other.accompanimentSignal);
                // A non-zero other.imageIndex wins.
                imageIndex = visitor.visitInt(imageIndex != 0, imageIndex, other.imageIndex != 0, other.imageIndex);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // The end of input finishes parsing.
                                done = true;
                                break;
                            case 10: {
                                // 10 = 1 × 8 + 2, the usr field; a repeat merges into the earlier
                                // user.
                                TitleContentMessage.TitleContentMessageBuilder subBuilder = null;
                                if (usr != null) {
                                    subBuilder = usr.toBuilder();
                                }
                                usr = input.readMessage(TitleContentMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(usr);
                                    usr = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2, the coursewareId field.
                                coursewareId = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                // 26 = 3 × 8 + 2. The nested live signal is parsed by its own
                                // parser and merged on repeats.
                                class_live_signal.LiveSignalBuilder subBuilder = null;
                                if (liveSignal != null) {
                                    subBuilder = liveSignal.toBuilder();
                                }
                                liveSignal = input.readMessage(class_live_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(liveSignal);
                                    liveSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 34: {
                                // 34 = 4 × 8 + 2, the media state.
                                class_be_consistent_signal.media_consistent.Builder subBuilder = null;
                                if (media != null) {
                                    subBuilder = media.toBuilder();
                                }
                                media = input.readMessage(class_be_consistent_signal.media_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(media);
                                    media = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 42: {
                                // 42 = 5 × 8 + 2, the instrument state.
                                class_be_consistent_signal.instrument_consistent.Builder subBuilder = null;
                                if (instrument != null) {
                                    subBuilder = instrument.toBuilder();
                                }
                                instrument = input.readMessage(class_be_consistent_signal.instrument_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(instrument);
                                    instrument = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                // 50 = 6 × 8 + 2, the music-score state.
                                class_be_consistent_signal.class_music_store_consistent.Builder subBuilder = null;
                                if (musicStoreConsistent != null) {
                                    subBuilder = musicStoreConsistent.toBuilder();
                                }
                                musicStoreConsistent = input.readMessage(class_be_consistent_signal.class_music_store_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(musicStoreConsistent);
                                    musicStoreConsistent = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 58: {
                                // 58 = 7 × 8 + 2, the whiteboard state.
                                class_be_consistent_signal.draw_board_consistent.Builder subBuilder = null;
                                if (drawBoard != null) {
                                    subBuilder = drawBoard.toBuilder();
                                }
                                drawBoard = input.readMessage(class_be_consistent_signal.draw_board_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(drawBoard);
                                    drawBoard = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                // 66 = 8 × 8 + 2, onStage.
                                class_be_consistent_signal.on_stage_consistent.Builder subBuilder = null;
                                if (onStage != null) {
                                    subBuilder = onStage.toBuilder();
                                }
                                onStage = input.readMessage(class_be_consistent_signal.on_stage_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(onStage);
                                    onStage = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 74: {
                                // 74 = 9 × 8 + 2, accompanimentSignal, parsed with the same
                                // on_stage_consistent parser as onStage.
                                class_be_consistent_signal.on_stage_consistent.Builder subBuilder = null;
                                if (accompanimentSignal != null) {
                                    subBuilder = accompanimentSignal.toBuilder();
                                }
                                accompanimentSignal = input.readMessage(class_be_consistent_signal.on_stage_consistent.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(accompanimentSignal);
                                    accompanimentSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 80: {
                                // 80 = 10 × 8 + 0, the imageIndex field.
                                imageIndex = input.readInt32();
                                break;
                            }
                            default: {
                                // Unknown fields are skipped.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read join state travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                // A fresh, mutable join state.
                return new class_be_consistent_signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (class_be_consistent_signal.class) {
                        if (PARSER == null) {
                            // The parser makes new join states from DEFAULT_INSTANCE.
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
 * Protobuf type {@code ClassRoom.signal}: envelope of every trial-class signal: type, sender, send time and one sub-signal.
 */
public static final class signal extends
        GeneratedMessageLite<signal, signal.Builder> implements MessageLiteOrBuilder {
    /**
     * The lazily built parser for envelopes.
     */
    public static volatile Parser<signal> PARSER;
    /**
     * The all-default envelope: type 0, empty sender and time, and no sub-signals.
     */
    public static final signal DEFAULT_INSTANCE = new signal();
    // field 1
    public int signalType;
    // field 2
    public String senderId = "";
    // field 3
    public String timestamp = "";
    // field 4
    public class_room_signal roomSignal;
    // field 5
    public class_white_draw_signal whiteDrawSignal;
    // field 6
    public draw_data_signal drawData;
    // field 7
    public class_audio_signal audioSignal;
    // field 8
    public class_video_signal videoSignal;
    // field 9
    public class_instrument_signal instrumentSignal;
    // field 10
    public class_live_signal liveSignal;
    // field 11
    public class_be_consistent_signal beConsistentSignal;
    // field 12
    public class_image_signal imageSignal;
    // field 13
    public class_data_update_signal dataUpdateSignal;
    // field 14
    public class_card_signal cardSignal;
    // field 15
    public class_on_stage_signal onStageSignal;
    // field 16
    public class_dynamic_image_signal dynamicImageSignal;
    // field 17
    public class_sticker_signal stickerSignal;
    // field 18
    public class_music_store_signal musicStoreSignal;
    // field 19
    public class_accompaniment_signal accompanimentSignal;
    // field 20
    public class_student_operation_signal studentOperation;

    static {
        // Freezes the shared default.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The declared type is read separately from the sub-signal fields, and nothing here checks
     * that they agree.
     */
    public eSignalType getSignalType() {
        eSignalType result = eSignalType.forNumber(signalType);
        return result == null ? eSignalType.UNRECOGNIZED : result;
    }

    /**
     * "" when unset.
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * Kept as text; nothing here parses it as a time.
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Falls back to the empty room signal when roomSignal is unset; check the field for null to
     * tell whether it was sent.
     */
    public class_room_signal getRoomSignal() {
        return roomSignal == null ? class_room_signal.DEFAULT_INSTANCE : roomSignal;
    }

    public class_white_draw_signal getWhiteDrawSignal() {
        return whiteDrawSignal == null ? class_white_draw_signal.DEFAULT_INSTANCE : whiteDrawSignal;
    }

    /**
     * The fallback has an empty, frozen points list.
     */
    public draw_data_signal getDrawData() {
        return drawData == null ? draw_data_signal.DEFAULT_INSTANCE : drawData;
    }

    public class_audio_signal getAudioSignal() {
        return audioSignal == null ? class_audio_signal.DEFAULT_INSTANCE : audioSignal;
    }

    public class_video_signal getVideoSignal() {
        return videoSignal == null ? class_video_signal.DEFAULT_INSTANCE : videoSignal;
    }

    public class_instrument_signal getInstrumentSignal() {
        return instrumentSignal == null ? class_instrument_signal.DEFAULT_INSTANCE : instrumentSignal;
    }

    public class_live_signal getLiveSignal() {
        return liveSignal == null ? class_live_signal.DEFAULT_INSTANCE : liveSignal;
    }

    /**
     * Falls back to the all-default join state.
     */
    public class_be_consistent_signal getBeConsistentSignal() {
        return beConsistentSignal == null ? class_be_consistent_signal.DEFAULT_INSTANCE : beConsistentSignal;
    }

    public class_image_signal getImageSignal() {
        return imageSignal == null ? class_image_signal.DEFAULT_INSTANCE : imageSignal;
    }

    public class_data_update_signal getDataUpdateSignal() {
        return dataUpdateSignal == null ? class_data_update_signal.DEFAULT_INSTANCE : dataUpdateSignal;
    }

    public class_card_signal getCardSignal() {
        return cardSignal == null ? class_card_signal.DEFAULT_INSTANCE : cardSignal;
    }

    public class_on_stage_signal getOnStageSignal() {
        return onStageSignal == null ? class_on_stage_signal.DEFAULT_INSTANCE : onStageSignal;
    }

    public class_dynamic_image_signal getDynamicImageSignal() {
        return dynamicImageSignal == null ? class_dynamic_image_signal.DEFAULT_INSTANCE : dynamicImageSignal;
    }

    public class_sticker_signal getStickerSignal() {
        return stickerSignal == null ? class_sticker_signal.DEFAULT_INSTANCE : stickerSignal;
    }

    public class_music_store_signal getMusicStoreSignal() {
        return musicStoreSignal == null ? class_music_store_signal.DEFAULT_INSTANCE : musicStoreSignal;
    }

    public class_accompaniment_signal getAccompanimentSignal() {
        return accompanimentSignal == null ? class_accompaniment_signal.DEFAULT_INSTANCE : accompanimentSignal;
    }

    /**
     * Falls back to the empty student operation.
     */
    public class_student_operation_signal getStudentOperation() {
        return studentOperation == null ? class_student_operation_signal.DEFAULT_INSTANCE : studentOperation;
    }

    /**
     * Writes every sub-signal that is not null, so more than one can travel in the same envelope.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // signalType 0 is left out.
        if (signalType != 0) {
            output.writeEnum(1, signalType);
        }
        // An empty senderId is left out.
        if (!senderId.isEmpty()) {
            output.writeString(2, senderId);
        }
        // An empty timestamp is left out.
        if (!timestamp.isEmpty()) {
            output.writeString(3, timestamp);
        }
        if (roomSignal != null) {
            // Fields 4 to 15 have one-byte tags, from 34 up to 122.
            output.writeMessage(4, getRoomSignal());
        }
        if (whiteDrawSignal != null) {
            output.writeMessage(5, getWhiteDrawSignal());
        }
        if (drawData != null) {
            output.writeMessage(6, getDrawData());
        }
        if (audioSignal != null) {
            output.writeMessage(7, getAudioSignal());
        }
        if (videoSignal != null) {
            output.writeMessage(8, getVideoSignal());
        }
        if (instrumentSignal != null) {
            output.writeMessage(9, getInstrumentSignal());
        }
        if (liveSignal != null) {
            output.writeMessage(10, getLiveSignal());
        }
        if (beConsistentSignal != null) {
            output.writeMessage(11, getBeConsistentSignal());
        }
        if (imageSignal != null) {
            output.writeMessage(12, getImageSignal());
        }
        if (dataUpdateSignal != null) {
            output.writeMessage(13, getDataUpdateSignal());
        }
        if (cardSignal != null) {
            output.writeMessage(14, getCardSignal());
        }
        if (onStageSignal != null) {
            output.writeMessage(15, getOnStageSignal());
        }
        if (dynamicImageSignal != null) {
            // Field 16 is the first whose tag, 130, needs two varint bytes.
            output.writeMessage(16, getDynamicImageSignal());
        }
        if (stickerSignal != null) {
            output.writeMessage(17, getStickerSignal());
        }
        if (musicStoreSignal != null) {
            output.writeMessage(18, getMusicStoreSignal());
        }
        if (accompanimentSignal != null) {
            output.writeMessage(19, getAccompanimentSignal());
        }
        if (studentOperation != null) {
            // Field 20 uses tag 162, also two bytes.
            output.writeMessage(20, getStudentOperation());
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (signalType != 0) {
            // For example, e_card (13) adds 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, signalType);
        }
        if (!senderId.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 bytes of the sender id.
            size += CodedOutputStream.computeStringSize(2, senderId);
        }
        if (!timestamp.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, timestamp);
        }
        if (roomSignal != null) {
            // Each sub-signal that is set counts its tag, length prefix and body.
            size += CodedOutputStream.computeMessageSize(4, getRoomSignal());
        }
        if (whiteDrawSignal != null) {
            size += CodedOutputStream.computeMessageSize(5, getWhiteDrawSignal());
        }
        if (drawData != null) {
            size += CodedOutputStream.computeMessageSize(6, getDrawData());
        }
        if (audioSignal != null) {
            size += CodedOutputStream.computeMessageSize(7, getAudioSignal());
        }
        if (videoSignal != null) {
            size += CodedOutputStream.computeMessageSize(8, getVideoSignal());
        }
        if (instrumentSignal != null) {
            size += CodedOutputStream.computeMessageSize(9, getInstrumentSignal());
        }
        if (liveSignal != null) {
            size += CodedOutputStream.computeMessageSize(10, getLiveSignal());
        }
        if (beConsistentSignal != null) {
            size += CodedOutputStream.computeMessageSize(11, getBeConsistentSignal());
        }
        if (imageSignal != null) {
            size += CodedOutputStream.computeMessageSize(12, getImageSignal());
        }
        if (dataUpdateSignal != null) {
            size += CodedOutputStream.computeMessageSize(13, getDataUpdateSignal());
        }
        if (cardSignal != null) {
            size += CodedOutputStream.computeMessageSize(14, getCardSignal());
        }
        if (onStageSignal != null) {
            size += CodedOutputStream.computeMessageSize(15, getOnStageSignal());
        }
        if (dynamicImageSignal != null) {
            // From field 16 on, each tag counts 2 bytes.
            size += CodedOutputStream.computeMessageSize(16, getDynamicImageSignal());
        }
        if (stickerSignal != null) {
            size += CodedOutputStream.computeMessageSize(17, getStickerSignal());
        }
        if (musicStoreSignal != null) {
            size += CodedOutputStream.computeMessageSize(18, getMusicStoreSignal());
        }
        if (accompanimentSignal != null) {
            size += CodedOutputStream.computeMessageSize(19, getAccompanimentSignal());
        }
        if (studentOperation != null) {
            size += CodedOutputStream.computeMessageSize(20, getStudentOperation());
        }
        // Cached; the sub-signals must not change afterwards.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid envelope.
     */
    public static signal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * A builder over the default instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static signal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The lazily created parser.
     */
    public static Parser<signal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A builder for envelopes: set a type, sender and time, then one or more sub-signals.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<signal, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Null throws before copyOnWrite. UNRECOGNIZED would store -1, which is not 0 and is
         * therefore written.
         */
        public Builder setSignalType(eSignalType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.signalType = value.getNumber();
            return this;
        }

        /**
         * Null throws; "" is allowed and not sent.
         */
        public Builder setSenderId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.senderId = value;
            return this;
        }

        /**
         * Null throws; the text is stored as given.
         */
        public Builder setTimestamp(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.timestamp = value;
            return this;
        }

        /**
         * Stores the message itself after a null check.
         */
        public Builder setRoomSignal(class_room_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.roomSignal = value;
            return this;
        }

        /**
         * Builds the room signal now; a null builder throws after copyOnWrite.
         */
        public Builder setRoomSignal(class_room_signal.ClassRoomSignalBuilder builderForValue) {
            copyOnWrite();
            instance.roomSignal = builderForValue.build();
            return this;
        }

        /**
         * Stores the message itself after a null check.
         */
        public Builder setWhiteDrawSignal(class_white_draw_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.whiteDrawSignal = value;
            return this;
        }

        /**
         * Builds the white-draw signal now.
         */
        public Builder setWhiteDrawSignal(class_white_draw_signal.WhiteDrawSignalBuilder builderForValue) {
            copyOnWrite();
            instance.whiteDrawSignal = builderForValue.build();
            return this;
        }

        /**
         * Stores the drawing message itself after a null check.
         */
        public Builder setDrawData(draw_data_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.drawData = value;
            return this;
        }

        /**
         * Builds the drawing now, which freezes its points list.
         */
        public Builder setDrawData(draw_data_signal.DrawDataSignalBuilder builderForValue) {
            copyOnWrite();
            instance.drawData = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setAudioSignal(class_audio_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.audioSignal = value;
            return this;
        }

        /**
         * Builds the audio signal now, which freezes its user list.
         */
        public Builder setAudioSignal(class_audio_signal.Builder builderForValue) {
            copyOnWrite();
            instance.audioSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setVideoSignal(class_video_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.videoSignal = value;
            return this;
        }

        /**
         * Builds the video signal now.
         */
        public Builder setVideoSignal(class_video_signal.Builder builderForValue) {
            copyOnWrite();
            instance.videoSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setInstrumentSignal(class_instrument_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.instrumentSignal = value;
            return this;
        }

        /**
         * Builds the instrument signal now, which freezes its map.
         */
        public Builder setInstrumentSignal(class_instrument_signal.Builder builderForValue) {
            copyOnWrite();
            instance.instrumentSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setLiveSignal(class_live_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.liveSignal = value;
            return this;
        }

        /**
         * Builds the live signal now.
         */
        public Builder setLiveSignal(class_live_signal.LiveSignalBuilder builderForValue) {
            copyOnWrite();
            instance.liveSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setBeConsistentSignal(class_be_consistent_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.beConsistentSignal = value;
            return this;
        }

        /**
         * Builds the join state now.
         */
        public Builder setBeConsistentSignal(class_be_consistent_signal.Builder builderForValue) {
            copyOnWrite();
            instance.beConsistentSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setImageSignal(class_image_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.imageSignal = value;
            return this;
        }

        /**
         * Builds the image signal now.
         */
        public Builder setImageSignal(class_image_signal.Builder builderForValue) {
            copyOnWrite();
            instance.imageSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setDataUpdateSignal(class_data_update_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.dataUpdateSignal = value;
            return this;
        }

        /**
         * Builds the data update now.
         */
        public Builder setDataUpdateSignal(class_data_update_signal.DataUpdateSignalBuilder builderForValue) {
            copyOnWrite();
            instance.dataUpdateSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setCardSignal(class_card_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.cardSignal = value;
            return this;
        }

        /**
         * Builds the card signal now.
         */
        public Builder setCardSignal(class_card_signal.Builder builderForValue) {
            copyOnWrite();
            instance.cardSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setOnStageSignal(class_on_stage_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.onStageSignal = value;
            return this;
        }

        /**
         * Builds the on-stage signal now.
         */
        public Builder setOnStageSignal(class_on_stage_signal.Builder builderForValue) {
            copyOnWrite();
            instance.onStageSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setDynamicImageSignal(class_dynamic_image_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.dynamicImageSignal = value;
            return this;
        }

        /**
         * Builds the animated-page signal now.
         */
        public Builder setDynamicImageSignal(class_dynamic_image_signal.Builder builderForValue) {
            copyOnWrite();
            instance.dynamicImageSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setStickerSignal(class_sticker_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.stickerSignal = value;
            return this;
        }

        /**
         * Builds the sticker signal now.
         */
        public Builder setStickerSignal(class_sticker_signal.Builder builderForValue) {
            copyOnWrite();
            instance.stickerSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setMusicStoreSignal(class_music_store_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.musicStoreSignal = value;
            return this;
        }

        /**
         * Builds the music-store signal now.
         */
        public Builder setMusicStoreSignal(class_music_store_signal.Builder builderForValue) {
            copyOnWrite();
            instance.musicStoreSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setAccompanimentSignal(class_accompaniment_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.accompanimentSignal = value;
            return this;
        }

        /**
         * Builds the accompaniment signal now.
         */
        public Builder setAccompanimentSignal(class_accompaniment_signal.Builder builderForValue) {
            copyOnWrite();
            instance.accompanimentSignal = builderForValue.build();
            return this;
        }

        /**
         * Null throws before copyOnWrite.
         */
        public Builder setStudentOperation(class_student_operation_signal value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.studentOperation = value;
            return this;
        }

        /**
         * Builds the student operation now.
         */
        public Builder setStudentOperation(class_student_operation_signal.Builder builderForValue) {
            copyOnWrite();
            instance.studentOperation = builderForValue.build();
            return this;
        }

    }

    /**
     * The table of operations for the envelope. Its parse case handles three scalar fields and
     * seventeen nested messages, each merged on repeat.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merge the fields of another message through the visitor
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                signal other = (signal) arg1;
                // A non-zero other.signalType wins.
                signalType = visitor.visitInt(signalType != 0, signalType, other.signalType != 0, other.signalType);
                // A non-empty other.senderId wins.
                senderId = visitor.visitString(!senderId.isEmpty(), senderId, !other.senderId.isEmpty(), other.senderId);
                // A non-empty other.timestamp wins.
                timestamp = visitor.visitString(!timestamp.isEmpty(), timestamp, !other.timestamp.isEmpty(), other.timestamp);
                // Each sub-signal below merges when both envelopes carry it and is otherwise taken
                // from whichever has it.
                roomSignal = visitor.visitMessage(roomSignal, other.roomSignal);
                whiteDrawSignal = visitor.visitMessage(whiteDrawSignal, other.whiteDrawSignal);
                drawData = visitor.visitMessage(drawData, other.drawData);
                audioSignal = visitor.visitMessage(audioSignal, other.audioSignal);
                videoSignal = visitor.visitMessage(videoSignal, other.videoSignal);
                instrumentSignal = visitor.visitMessage(instrumentSignal, other.instrumentSignal);
                liveSignal = visitor.visitMessage(liveSignal, other.liveSignal);
                beConsistentSignal = visitor.visitMessage(beConsistentSignal, other.beConsistentSignal);
                imageSignal = visitor.visitMessage(imageSignal, other.imageSignal);
                dataUpdateSignal = visitor.visitMessage(dataUpdateSignal, other.dataUpdateSignal);
                cardSignal = visitor.visitMessage(cardSignal, other.cardSignal);
                onStageSignal = visitor.visitMessage(onStageSignal, other.onStageSignal);
                dynamicImageSignal = visitor.visitMessage(dynamicImageSignal, other.dynamicImageSignal);
                stickerSignal = visitor.visitMessage(stickerSignal, other.stickerSignal);
                musicStoreSignal = visitor.visitMessage(musicStoreSignal, other.musicStoreSignal);
                accompanimentSignal = visitor.visitMessage(accompanimentSignal, other.accompanimentSignal);
                studentOperation = visitor.visitMessage(studentOperation, other.studentOperation);
                return this;
            }
            case 2: {
                // parse from the input stream
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // The end of input finishes parsing.
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // 8 = 1 × 8 + 0. The type number is kept raw, so getSignalType may
                                // report UNRECOGNIZED.
                                signalType = input.readEnum();
                                break;
                            }
                            case 18: {
                                // 18 = 2 × 8 + 2, the senderId field.
                                senderId = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                // 26 = 3 × 8 + 2, the timestamp field.
                                timestamp = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                // 34 = 4 × 8 + 2, the room signal; a repeat merges into the
                                // earlier one.
                                class_room_signal.ClassRoomSignalBuilder subBuilder = null;
                                if (roomSignal != null) {
                                    subBuilder = roomSignal.toBuilder();
                                }
                                roomSignal = input.readMessage(class_room_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(roomSignal);
                                    roomSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 42: {
                                // 42 = 5 × 8 + 2, the white-draw signal.
                                class_white_draw_signal.WhiteDrawSignalBuilder subBuilder = null;
                                if (whiteDrawSignal != null) {
                                    subBuilder = whiteDrawSignal.toBuilder();
                                }
                                whiteDrawSignal = input.readMessage(class_white_draw_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(whiteDrawSignal);
                                    whiteDrawSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 50: {
                                // 50 = 6 × 8 + 2. A repeated drawing merges, and its points are
                                // appended.
                                draw_data_signal.DrawDataSignalBuilder subBuilder = null;
                                if (drawData != null) {
                                    subBuilder = drawData.toBuilder();
                                }
                                drawData = input.readMessage(draw_data_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(drawData);
                                    drawData = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 58: {
                                // 58 = 7 × 8 + 2, the audio signal.
                                class_audio_signal.Builder subBuilder = null;
                                if (audioSignal != null) {
                                    subBuilder = audioSignal.toBuilder();
                                }
                                audioSignal = input.readMessage(class_audio_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(audioSignal);
                                    audioSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 66: {
                                // 66 = 8 × 8 + 2, the video signal.
                                class_video_signal.Builder subBuilder = null;
                                if (videoSignal != null) {
                                    subBuilder = videoSignal.toBuilder();
                                }
                                videoSignal = input.readMessage(class_video_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(videoSignal);
                                    videoSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 74: {
                                // 74 = 9 × 8 + 2, the instrument signal.
                                class_instrument_signal.Builder subBuilder = null;
                                if (instrumentSignal != null) {
                                    subBuilder = instrumentSignal.toBuilder();
                                }
                                instrumentSignal = input.readMessage(class_instrument_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(instrumentSignal);
                                    instrumentSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 82: {
                                // 82 = 10 × 8 + 2, the live signal.
                                class_live_signal.LiveSignalBuilder subBuilder = null;
                                if (liveSignal != null) {
                                    subBuilder = liveSignal.toBuilder();
                                }
                                liveSignal = input.readMessage(class_live_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(liveSignal);
                                    liveSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 90: {
                                // 90 = 11 × 8 + 2, the join state.
                                class_be_consistent_signal.Builder subBuilder = null;
                                if (beConsistentSignal != null) {
                                    subBuilder = beConsistentSignal.toBuilder();
                                }
                                beConsistentSignal = input.readMessage(class_be_consistent_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(beConsistentSignal);
                                    beConsistentSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 98: {
                                // 98 = 12 × 8 + 2, the image signal.
                                class_image_signal.Builder subBuilder = null;
                                if (imageSignal != null) {
                                    subBuilder = imageSignal.toBuilder();
                                }
                                imageSignal = input.readMessage(class_image_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(imageSignal);
                                    imageSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 106: {
                                // 106 = 13 × 8 + 2, the data update.
                                class_data_update_signal.DataUpdateSignalBuilder subBuilder = null;
                                if (dataUpdateSignal != null) {
                                    subBuilder = dataUpdateSignal.toBuilder();
                                }
                                dataUpdateSignal = input.readMessage(class_data_update_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dataUpdateSignal);
                                    dataUpdateSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 114: {
                                // 114 = 14 × 8 + 2, the card signal.
                                class_card_signal.Builder subBuilder = null;
                                if (cardSignal != null) {
                                    subBuilder = cardSignal.toBuilder();
                                }
                                cardSignal = input.readMessage(class_card_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(cardSignal);
                                    cardSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 122: {
                                // 122 = 15 × 8 + 2, the last tag that fits in one byte.
                                class_on_stage_signal.Builder subBuilder = null;
                                if (onStageSignal != null) {
                                    subBuilder = onStageSignal.toBuilder();
                                }
                                onStageSignal = input.readMessage(class_on_stage_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(onStageSignal);
                                    onStageSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 130: {
                                // 130 = 16 × 8 + 2, the first two-byte tag.
                                class_dynamic_image_signal.Builder subBuilder = null;
                                if (dynamicImageSignal != null) {
                                    subBuilder = dynamicImageSignal.toBuilder();
                                }
                                dynamicImageSignal = input.readMessage(class_dynamic_image_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(dynamicImageSignal);
                                    dynamicImageSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 138: {
                                // 138 = 17 × 8 + 2, the sticker signal.
                                class_sticker_signal.Builder subBuilder = null;
                                if (stickerSignal != null) {
                                    subBuilder = stickerSignal.toBuilder();
                                }
                                stickerSignal = input.readMessage(class_sticker_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stickerSignal);
                                    stickerSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 146: {
                                // 146 = 18 × 8 + 2, the music-store signal.
                                class_music_store_signal.Builder subBuilder = null;
                                if (musicStoreSignal != null) {
                                    subBuilder = musicStoreSignal.toBuilder();
                                }
                                musicStoreSignal = input.readMessage(class_music_store_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(musicStoreSignal);
                                    musicStoreSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 154: {
                                // 154 = 19 × 8 + 2, the accompaniment signal.
                                class_accompaniment_signal.Builder subBuilder = null;
                                if (accompanimentSignal != null) {
                                    subBuilder = accompanimentSignal.toBuilder();
                                }
                                accompanimentSignal = input.readMessage(class_accompaniment_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(accompanimentSignal);
                                    accompanimentSignal = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 162: {
                                // 162 = 20 × 8 + 2, the student operation.
                                class_student_operation_signal.Builder subBuilder = null;
                                if (studentOperation != null) {
                                    subBuilder = studentOperation.toBuilder();
                                }
                                studentOperation = input.readMessage(class_student_operation_signal.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(studentOperation);
                                    studentOperation = subBuilder.buildPartial();
                                }
                                break;
                            }
                            default: {
                                // Unknown fields are skipped, so envelopes with newer sub-signals
                                // still parse.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read envelope travels on the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException first.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case 3:
                // Nothing to freeze in the envelope itself; each nested message is frozen on its
                // own.
                return null;
            case 4:
                // A fresh, mutable envelope.
                return new signal();
            case 5:
                // A new builder.
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    // Locks to create a single parser.
                    synchronized (signal.class) {
                        if (PARSER == null) {
                            // The parser makes new envelopes from DEFAULT_INSTANCE.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Ordinals that are not handled throw.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
}
