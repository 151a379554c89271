/*
 * Creates objects by calling the stored Method with a null receiver and the arguments cls and
 * Object.class. When UsbHandle.nameOf returns a name for the class, it throws AssertionError with
 * that name instead.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionAllocator extends Allocator {
    public final Method allocateInstance;

    public ReflectionAllocator(Method method) {
        this.allocateInstance = method;
    }

    @Override
    public final Object newInstance(Class cls) throws InvocationTargetException, IllegalAccessException {
        String nameOf = UsbHandle.nameOf(cls);
        if (nameOf == null) {
            return this.allocateInstance.invoke(null, new Object[]{cls, Object.class});
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(nameOf));
    }
}
