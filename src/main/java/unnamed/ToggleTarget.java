package unnamed;

/**
 * Takes a key by its code as pressed (checked true) or released (checked false);
 * BooleanIntCallbackAdapter hands it the calls of KeyboardLayouts.typeCharacter.
 */
public interface ToggleTarget {
    void setToggle(int index, boolean checked);
}
