package unnamed;

import java.util.LinkedHashMap;

/**
 * The desktop screen's key input field's keymap, kept across recompositions: per Android key code
 * the keysym its key down sent, so the key up releases exactly what was pressed.
 */
public final class ReusableState {
    public final LinkedHashMap entries = new LinkedHashMap();
}
