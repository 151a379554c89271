/*
 * Suspension state for DeviceConnectionCollector.onDevicesChanged. The pending set, target view
 * model, iterator and current item keep that method's locals alive while it is suspended. On
 * resume, invokeSuspend stores the result, sets the top bit of state and calls onDevicesChanged
 * again with a null first argument and this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class CollectionContinuation extends ContinuationImpl3 {
    public Set pending;
    public ConnectionsViewModel target;
    public Iterator iterator;
    public BleConnection item;
    public Object result;
    public int state;
    public final DeviceConnectionCollector owner;

    public CollectionContinuation(DeviceConnectionCollector deviceConnectionCollector, Continuation continuation) {
        super(continuation);
        this.owner = deviceConnectionCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.onDevicesChanged(null, this);
    }
}
