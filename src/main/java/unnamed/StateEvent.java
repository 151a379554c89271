package unnamed;

/**
 * Where the extra-keys toolbar draws its keyboard toggle: LEFT before the keys, RIGHT after them,
 * HIDDEN not at all (ExtraKeys draws the toggle only when the side is not HIDDEN). LEFT is the
 * default. The settings screen saves the chosen side (ViewModelSetter kind 6).
 */
public enum StateEvent {
    LEFT,
    RIGHT,
    HIDDEN;
}
