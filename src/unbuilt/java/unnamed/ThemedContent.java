/*
 * Compose function whose body runs only when the composer says it should execute. It then builds a
 * ThemedContentBody from the stored color, enabled flag, modifier and options, and hands it
 * together with a value taken from the stored cq9 to h00.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ThemedContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final cq9 value;
    public final long color;
    public final boolean enabled;
    public final bz4 modifier;
    public final oa5 options;

    public ThemedContent(cq9 value, long color, boolean enabled, bz4 modifier, oa5 options) {
        this.value = value;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;

        // Low two bits equal to 2 allow the composer to skip. Any other pattern forces execution.
        // Example: changed 6 gives 6&3 = 2, so changedParam is false.
        boolean changedParam = (changed & 3) != 2;
        int changedParamBit = changed & 1;

        Composer composer2 = (Composer) composer;
        boolean shouldCompose = composer2.shouldExecute(changedParam, changedParamBit);

        if (shouldCompose) {
            h00.d(ev0.u.a(this.value), a30.O(1260045569, new ThemedContentBody(color, enabled, modifier, options), composer2), composer2, 56);
        } else {
            // When execution is skipped, the group is closed without running the body.
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
