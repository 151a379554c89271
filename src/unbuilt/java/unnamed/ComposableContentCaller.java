/*
 * Recompose callback that runs drawLabelContent again with the owner, tag, modifier and key
 * captured at construction, using the Composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableContentCaller implements Function2 {
    public final BasePainterModifier owner;
    public final String tag;
    public final Modifier state;
    public final long key;
    public final int flags;

    public ComposableContentCaller(BasePainterModifier basePainterModifier, String str, Modifier composeModifier, long j, int i) {
        this.owner = basePainterModifier;
        this.tag = str;
        this.state = composeModifier;
        this.key = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unboxed but ignored; the stored flags are used instead, with their
        // low bit forced on before updateChangedFlags.
        TextLabelComponents.drawLabelContent(this.owner, this.tag, this.state, this.key, composer, AnimationDefaults.updateChangedFlags(this.flags | 1));
        return UnitHolder.INSTANCE;
    }
}
