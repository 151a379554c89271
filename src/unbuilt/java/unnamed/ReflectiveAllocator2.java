/*
 * Allocator that creates instances by calling a stored static factory method with the class and a
 * stored int.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator2
extends Allocator {
    public final Method factoryMethod;
    public final int instanceKind;

    public ReflectiveAllocator2(int n, Method method) {
        this.factoryMethod = method;
        this.instanceKind = n;
    }

    @Override
    public final Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
        String string = UsbHandle.findReason(clazz);
        // A non-null reason from findReason marks the class as not instantiable. It is reported as
        // an AssertionError with that reason appended.
        if (string != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(string));
        }
        Object[] objectArray2 = new Object[2];
        objectArray2[0] = clazz;
        objectArray2[1] = this.instanceKind;
        // The null receiver requires a static method. Exceptions that the method throws arrive
        // wrapped in InvocationTargetException.
        Object object = this.factoryMethod.invoke(null, objectArray2);
        return object;
    }
}
