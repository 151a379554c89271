/*
 * Call that re-runs AnimationDefaults.renderAction with the arguments captured at construction, as
 * a two-argument function taking a Composer and an Integer. The Integer is only checked for null;
 * instead of it, the captured flags, with the lowest bit forced on, go through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeActionFunction implements Function2 {
    public final ConnectionProfile state;
    public final boolean enabled;
    public final ValueProducer provider;
    public final TriFunction callback;
    public final StyleSpec style;
    public final String tag;
    public final short flags;

    public ComposeActionFunction(ConnectionProfile state, boolean enabled, ValueProducer provider, TriFunction callback, StyleSpec style, String tag, int i) {
        this.state = state;
        this.enabled = enabled;
        this.provider = provider;
        this.callback = callback;
        this.style = style;
        this.tag = tag;
        // The short cast keeps only the low 16 bits of the constructor's int.
        this.flags = (short) i;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Or-ing in 1 sets the low bit on every call, whatever flags were captured.
        int i = this.flags | 1;
        ((Integer) obj2).getClass();
        int changedFlags = AnimationDefaults.updateChangedFlags(i);
        AnimationDefaults.renderAction(this.state, this.enabled, this.provider, this.callback, this.style, this.tag, composer, changedFlags);
        return UnitHolder.INSTANCE;
    }
}
