/*
 * Abstract subclass of ReflectionBase that hands all five constructor arguments straight to its
 * superclass.
 */
package unnamed;

public abstract class BoundReference extends ReflectionBase {
    public BoundReference(Object owner, Class<?> type, String name, String descriptor, int modifiers) {
        super(owner, type, name, descriptor, modifiers);
    }
}
