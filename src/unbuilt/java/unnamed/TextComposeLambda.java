/*
 * Replays a text composable. It keeps the text, the modifier, the enabled flag and two flag
 * values, and each invoke calls ByteUtils.composeText again with the given Composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class TextComposeLambda implements Function2 {
    public final String $text;
    public final byte $changed;
    public final short $modifier;
    public final boolean $enabled;
    public final Modifier $style;

    public TextComposeLambda(String str, Modifier composeModifier, boolean z, int i, int i2) {
        this.$text = str;
        this.$style = composeModifier;
        this.$enabled = z;
        this.$modifier = (short) i;
        this.$changed = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags gain their low bit before updateChangedFlags, so 6 is passed as 7 and 7
        // stays 7.
        ByteUtils.composeText(this.$text, this.$style, this.$enabled, composer, AnimationDefaults.updateChangedFlags(this.$modifier | 1), this.$changed);
        return UnitHolder.INSTANCE;
    }
}
