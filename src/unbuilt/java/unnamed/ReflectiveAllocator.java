/*
 * Allocator that creates instances by reflectively calling a stored Method on a stored receiver,
 * passing the requested class as the only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends Allocator {
    public final Object receiver;
    public final Method method;


    public ReflectiveAllocator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }


    @Override
    public final Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
        // UsbHandle.reasonFor returns a non-null reason for types that must not be allocated, and
        // such types fail with an AssertionError before any reflective call.
        String reason = UsbHandle.reasonFor(type);
        if (reason != null) {
            throw new AssertionError((Object) ("UnsafeAllocator is used for non-instantiable type: " + reason));
        }
        // IllegalAccessException and InvocationTargetException from the reflective call propagate
        // to the caller unchanged.
        return method.invoke(receiver, (Object[]) new Object[]{type});
    }
}
