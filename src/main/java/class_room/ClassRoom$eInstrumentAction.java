package class_room;

import f.o.d.i_2;

/**
 * Protobuf enum {@code ClassRoom.eInstrumentAction}
 */
public enum ClassRoom$eInstrumentAction implements i_2.a_2 {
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
  public static final i_2.b_2<
          ClassRoom$eInstrumentAction> internalValueMap =
          new i_2.b_2<ClassRoom$eInstrumentAction>() {};
  public final int value;

  ClassRoom$eInstrumentAction(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 0–3, so a caller must handle null rather than expect an
   * exception.
   */
  public static ClassRoom$eInstrumentAction forNumber(int value) {
    switch (value) {
      case 0: return e_instrument_default;
      case 1: return e_distribute;
      case 2: return e_distribute_confirm;
      case 3: return e_playing;
      default: return null;
    }
  }

  public static i_2.b_2<ClassRoom$eInstrumentAction>
  internalGetValueMap() {
    return internalValueMap;
  }

  @Deprecated
  public static ClassRoom$eInstrumentAction valueOf(int value) {
    return forNumber(value);
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
