/*
 * Function2 that captures every argument of one BoundComposables.render call. Each invocation
 * replays that call with the supplied Composer and always returns the Unit instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class BoundInvoker implements Function2 {
    public final boolean keepAlive;
    public final ValueProducer provider;
    public final Modifier config;
    public final boolean enabled;
    public final Function2 next;
    public final long timeoutMs;
    public final long intervalMs;
    public final short flags;

    public BoundInvoker(boolean keepAlive, ValueProducer valueProducer, Modifier modifier, boolean enabled, Function2 next, long timeoutMs, long intervalMs, int flags) {
        this.keepAlive = keepAlive;
        this.provider = valueProducer;
        this.config = modifier;
        this.enabled = enabled;
        this.next = next;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The stored flags are passed with bit 0 set, after AnimationDefaults.updateChangedFlags.
        BoundComposables.render(this.keepAlive, this.provider, this.config, this.enabled, this.next, this.timeoutMs, this.intervalMs, composer, AnimationDefaults.updateChangedFlags(this.flags | 1));
        return UnitHolder.INSTANCE;
    }
}
