/*
 * Routes a platform back-invoked callback to one of four targets chosen by variant. The target
 * must be of the type its variant casts to, or onBackInvoked throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokeAdapter implements OnBackInvokedCallback {
    public final byte variant;
    public final Object target;

    public BackInvokeAdapter(Object obj, byte variant) {
        this.variant = variant;
        this.target = obj;
    }

    public final void onBackInvoked() {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                ValueProducer valueProducer = (ValueProducer) obj;
                // Only variant 0 accepts a null target, and in that case the callback does
                // nothing.
                if (valueProducer != null) {
                    valueProducer.produce();
                    return;
                }
                return;
            case 1:
                ((ToolbarDecor) obj).handleBack();
                return;
            case 2:
                ((BackInvokeHandler) obj).handle();
                return;
            default:
                ((ToolbarAction) obj).run();
                return;
        }
    }
}
