package class_room;

import f.o.d.i_2;

/**
 * Protobuf enum {@code ClassRoom.eSignalType}
 */
public enum ClassRoom$eSignalType implements i_2.a_2 {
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
    public static final i_2.b_2<
            ClassRoom$eSignalType> internalValueMap =
            new i_2.b_2<ClassRoom$eSignalType>() {};
    public final int value;

    ClassRoom$eSignalType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–12, so callers must check for null before dispatching
     * on the signal type. A new signal type needs a case added here, or it will come back as null.
     */
    public static ClassRoom$eSignalType forNumber(int value) {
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

    public static i_2.b_2<ClassRoom$eSignalType>
    internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ClassRoom$eSignalType valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
