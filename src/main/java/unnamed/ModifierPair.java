package unnamed;

/**
 * Whether the toolbar's Ctrl and Alt keys are highlighted (ExtraKeys.LocalModifierState, provided by
 * ExtraKeysBar, read by the Ctrl and Alt keys).
 */
public final class ModifierPair {
    public final boolean ctrlHighlighted;
    public final boolean altHighlighted;

    public ModifierPair(boolean ctrlHighlighted, boolean altHighlighted) {
        this.ctrlHighlighted = ctrlHighlighted;
        this.altHighlighted = altHighlighted;
    }
}
