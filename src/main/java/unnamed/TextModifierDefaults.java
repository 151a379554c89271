package unnamed;

import androidx.compose.ui.Modifier;

public interface TextModifierDefaults {
    /** The column scope the tunnel form hands in (the argument is never read). */
    TextModifierDefaults INSTANCE = new TextModifierDefaults() {
    };

    /**
     * Appends a weight of 1.0 after the given modifier. The defaults argument is never read.
     */
    static Modifier withDefaults(TextModifierDefaults defaults, Modifier modifier) {
        return modifier.then(new WeightElement(1.0f, true));
    }
}
