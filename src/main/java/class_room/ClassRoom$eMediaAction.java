package class_room;

import f.o.d.i_2;

/**
 * Protobuf enum {@code ClassRoom.eMediaAction}
 */
public enum ClassRoom$eMediaAction implements i_2.a_2 {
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
    public static final i_2.b_2<
            ClassRoom$eMediaAction> internalValueMap =
            new i_2.b_2<ClassRoom$eMediaAction>() {};
    public final int value;

    ClassRoom$eMediaAction(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–5, so an unknown action from a sender reaches the
     * caller as null.
     */
    public static ClassRoom$eMediaAction forNumber(int value) {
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

    public static i_2.b_2<ClassRoom$eMediaAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ClassRoom$eMediaAction valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
