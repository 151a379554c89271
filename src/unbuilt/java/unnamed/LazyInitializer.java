/*
 * Builds one activity-related value on demand, chosen by kind. Kind 0 reports the activity fully
 * drawn and kind 1 wraps the activity's executor in a queue. Kind 2 registers a new lifecycle
 * observer and kind 3 makes a view-model factory from the application, the activity and the intent
 * extras. Any other kind builds a deferred value.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class LazyInitializer implements ValueProducer {
    public final byte kind;
    public final HostActivity activity;

    public LazyInitializer(HostActivity hostActivity, byte kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        byte kind = this.kind;
        HostActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.reportFullyDrawn();
                return UnitHolder.INSTANCE;
            case 1:
                // The queue is handed a kind-0 initializer, whose produce calls reportFullyDrawn.
                return new ExecutorQueue(activity.executor, new LazyInitializer(activity, (byte) 0));
            case 2: {
                ObserverCallback observer = new ObserverCallback();
                activity.lifecycle().addObserver(observer);
                return observer;
            }
            case 3:
                return new StateViewModelFactory(activity.getApplication(), activity,
                        activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            default: {
                DeferredValue deferredValue = new DeferredValue(new DeferredInit(activity, (byte) 1));
                // Below API 33 the deferred value is returned without any extra registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the step is posted to the main looper; on it, the
                    // listener is added directly.
                    if (!ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new DelegateCompletion(activity, deferredValue, (byte) 5));
                    } else {
                        activity.contextHelper.addListener(new ResumeActionObserver(deferredValue, activity, (byte) 1));
                    }
                }
                return deferredValue;
            }
        }
    }
}
