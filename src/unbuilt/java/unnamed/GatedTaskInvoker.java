/*
 * Composable lambda that calls ComposeNetworkUi.gatedTask with the stored owner, action, callback
 * and mode, passing kind as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class GatedTaskInvoker implements Function2 {
    public final PrivacyMode owner;
    public final ValueProducer action;
    public final ResultCallback3 callback;
    public final int mode;
    public final byte kind;

    public GatedTaskInvoker(PrivacyMode owner, ValueProducer action, ResultCallback3 callback, int mode, int i, int i2) {
        // The last int is narrowed to a byte, so only its low eight bits reach gatedTask.
        this.kind = (byte) i2;
        this.owner = owner;
        this.action = action;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = AnimationDefaults.changedFlags(49);
        ComposeNetworkUi.gatedTask(this.owner, this.action, this.callback, this.mode, composer, flags, this.kind);
        return UnitHolder.INSTANCE;
    }
}
