/*
 * Carries every argument of one ScaffoldBaseKt.ScaffoldBase call so the call can be made again
 * later: invoke takes the Composer and an Integer and replays the stored values with freshly
 * computed changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionInvoker implements Function2 {
    public final KeyboardInteractiveChallenge challenge;
    public final ResultCallback3 callback;
    public final ValueProducer action;
    public final String label;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function2 content;
    public final byte defaultMask;

    public CompositionInvoker(KeyboardInteractiveChallenge challenge, ResultCallback3 callback, ValueProducer action, String label, boolean firstFlag, boolean secondFlag, Function2 content, int changed, int defaultMask) {
        this.challenge = challenge;
        this.callback = callback;
        this.action = action;
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        // The int mask is narrowed to a byte, so only its low eight bits reach ScaffoldBase.
        this.defaultMask = (byte) defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used; the flags passed on come from the constant
        // 1 alone.
        int updateChangedFlags = AnimationDefaults.updateChangedFlags(1);
        ScaffoldBaseKt.ScaffoldBase(this.challenge, this.callback, this.action, this.label, this.firstFlag, this.secondFlag, this.content, composer, updateChangedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
