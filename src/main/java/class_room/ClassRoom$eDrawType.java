package class_room;

import f.o.d.i_2;

/**
 * Protobuf enum {@code ClassRoom.eDrawType}
 */
public enum ClassRoom$eDrawType implements i_2.a_2 {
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
    public static final i_2.b_2<ClassRoom$eDrawType> internalValueMap =
            new i_2.b_2<ClassRoom$eDrawType>() {};
    public final int value;

    ClassRoom$eDrawType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–3. draw signals keep the raw int in drawType and
     * compare it against e_draw_default.
     */
    public static ClassRoom$eDrawType forNumber(int value) {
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

    public static i_2.b_2<ClassRoom$eDrawType> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ClassRoom$eDrawType valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
