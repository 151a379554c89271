package unnamed;

import androidx.compose.ui.Modifier;

public interface TextModifierDefaults {
    /**
     * Appends a weight of 1.0 after the given modifier. The defaults argument is never read.
     */
    static Modifier withDefaults(TextModifierDefaults defaults, Modifier modifier) {
        return modifier.then(new WeightElement(1.0f, true));
    }
}
