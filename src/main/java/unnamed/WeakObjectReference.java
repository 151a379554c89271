/*
 * Weak reference to any object, whose referent may still be garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectReference extends WeakReference{

    public WeakObjectReference(Object referent) {
        super(referent);
    }
    
}
