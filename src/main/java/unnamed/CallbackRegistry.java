/*
 * Keeps LoadingStateHolder objects per string key in a concurrent map: getOrCreate makes or
 * returns the holder, dispatch passes two flags to the callback held in its error state, and
 * unregister drops the key after which it sends false, false to that callback.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public final void dispatch(String str, boolean z, boolean z2) {
        str.getClass();
        LoadingStateHolder loadingStateHolder = (LoadingStateHolder) this.callbacks.get(str);
        if (loadingStateHolder != null) {
            // A null callback means nobody is listening, and the two flags are dropped.
            StateCallback stateCallback = (StateCallback) loadingStateHolder.error.getValue();
            if (stateCallback != null) {
                stateCallback.onChange.invoke(Boolean.valueOf(z), Boolean.valueOf(z2));
            }
        }
    }

    public final void unregister(String str) {
        str.getClass();
        // The entry is removed before the callback runs, so any later dispatch for this key finds
        // nothing and is ignored.
        LoadingStateHolder loadingStateHolder = (LoadingStateHolder) this.callbacks.remove(str);
        if (loadingStateHolder != null) {
            StateCallback stateCallback = (StateCallback) loadingStateHolder.error.getValue();
            if (stateCallback != null) {
                ComposeLambda16 composeLambda16 = stateCallback.onChange;
                Boolean bool = Boolean.FALSE;
                composeLambda16.invoke(bool, bool);
            }
        }
    }

    public final LoadingStateHolder getOrCreate(String str) {
        str.getClass();
        HolderFactory holderFactory = new HolderFactory((byte) 2);
        FunctionDispatcher functionDispatcher = new FunctionDispatcher(holderFactory, (byte) 4);
        // computeIfAbsent is atomic on ConcurrentHashMap, so threads racing on one key all get the
        // same holder.
        Object computeIfAbsent = this.callbacks.computeIfAbsent(str, functionDispatcher);
        computeIfAbsent.getClass();
        return (LoadingStateHolder) computeIfAbsent;
    }
}
