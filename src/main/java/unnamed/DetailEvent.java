package unnamed;

/**
 * Where the extra-keys toolbar puts its keyboard toggle and action buttons (the editor side),
 * in ExtraKeys' layout order: SPLIT puts the toggle before the keys and the action buttons after
 * them, LEFT puts both before the keys, RIGHT puts both after them. LEFT is the default.
 */
public enum DetailEvent {
    SPLIT,
    LEFT,
    RIGHT;
}
