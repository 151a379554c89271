package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * AppCompat's set of active delegates (weak references) under the name the language picker reads
 * it by; the app's activities are its delegates, each added when it is created.
 */
public final class DelegateSet {
    private final List<WeakReference<Context>> delegates = new ArrayList<>();

    public synchronized void add(Context context) {
        delegates.add(new WeakReference<>(context));
    }

    /** The context of the first delegate still alive, or null. */
    public synchronized Context firstContext() {
        for (WeakReference<Context> delegate : delegates) {
            Context context = delegate.get();
            if (context != null) {
                return context;
            }
        }
        return null;
    }
}
