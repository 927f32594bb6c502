package class_room;

import f.o.d.i_2;

/**
 * Protobuf enum {@code ClassRoom.eChannleAction}
 */
public enum ClassRoom$eChannleAction implements i_2.a_2 {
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
    public static final i_2.b_2<ClassRoom$eChannleAction> internalValueMap =
            new i_2.b_2<ClassRoom$eChannleAction>() {};
    public final int value;

    ClassRoom$eChannleAction(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0–2, so a caller must handle null; class_room_signal
     * stores the raw number in channel.
     */
    public static ClassRoom$eChannleAction forNumber(int value) {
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

    public static i_2.b_2<ClassRoom$eChannleAction> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ClassRoom$eChannleAction valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
