package unnamed;

public interface TextModifierDefaults {
    /**
     * Appends a weight of 1.0 after the given modifier. The defaults argument is never read.
     */
    static ComposeModifier withDefaults(TextModifierDefaults defaults, ComposeModifier modifier) {
        return modifier.then(new WeightElement(1.0f, true));
    }
}
