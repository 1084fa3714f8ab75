package activities;

import co.valmetro.weply.entity.TeldaNo;

/**
 * Maps {@link TeldaNo.Type} ordinals to switch case numbers.
 */
public abstract class ActivityTypeMap {
  /**
   * Indexed by Type ordinal. JOIN, QR and SURVEY map to 1, 2 and 3; any other constant maps to 0.
   */
  public static final int[] $SwitchMap$co$benx$weply$entity$TeldaNo$Type;
  
  static {
    int[] map = new int[TeldaNo.Type.values().length];
    // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead of
    // failing class initialization.
    try {
      map[TeldaNo.Type.JOIN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[TeldaNo.Type.QR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[TeldaNo.Type.SURVEY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$co$benx$weply$entity$TeldaNo$Type = map;
  }

  /** The same table under the name the activity list reads it by. */
  public static final int[] teldaNoTypeMap = $SwitchMap$co$benx$weply$entity$TeldaNo$Type;
  
  public ActivityTypeMap() {
  }
}
