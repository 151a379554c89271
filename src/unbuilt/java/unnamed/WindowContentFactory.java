/*
 * Effect factory that, given a DisposableEffectScope, returns a new WindowEffect built from the
 * held window, view, factory callback and state. switchId 0 produces a WindowEffect with id 0, and
 * any other value produces one with id 1.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
public final class WindowContentFactory
implements ResultCallback3 {

    public final Window window;
    public final View view;
    public final ResultCallback3 factory;
    public final MutableState policy;
    public final byte switchId;

    public WindowContentFactory(Window window, View view, ResultCallback3 factory, MutableState policy, byte switchId) {
        this.switchId = switchId;
        this.window = window;
        this.view = view;
        this.factory = factory;
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object object) {
        DisposableEffectScope scope = (DisposableEffectScope)object;
        switch (switchId) {
            case 0: {
                // getClass on the scope throws NullPointerException when it is null, before any
                // effect is built.
                scope.getClass();
                return new WindowEffect(window, view, factory, policy, (byte)0);
            }
            default: {
                scope.getClass();
                return new WindowEffect(window, view, factory, policy, (byte)1);
            }
        }
    }
}
