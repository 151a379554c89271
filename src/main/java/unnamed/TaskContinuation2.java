package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;

/**
 * Kind 6 of the code's one-argument callback (the first commit's whole TaskContinuation2 waits):
 * the main window's disposable effect that observes the lifecycle owner with the app lock
 * (Listener2) and stops observing when disposed.
 */
public final class TaskContinuation2 implements ResultCallback3 {
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /** Kind 6 puts pendingState in arg4, pendingHost in arg2 and pendingType in arg3. */
    public TaskContinuation2(LifecycleOwner authReceiver, Activity activity, MutableState pendingState, MutableState pendingHost, MutableState pendingType) {
        this.kind = 6;
        this.arg0 = authReceiver;
        this.arg1 = activity;
        this.arg4 = pendingState;
        this.arg2 = pendingHost;
        this.arg3 = pendingType;
    }

    @Override
    public final Object invoke(Object input) {
        LifecycleOwner owner = (LifecycleOwner) arg0;
        Listener2 listener = new Listener2((Activity) arg1, (MutableState) arg4, (MutableState) arg2, (MutableState) arg3);
        owner.getLifecycle().addObserver(listener);
        return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(listener);
    }
}
