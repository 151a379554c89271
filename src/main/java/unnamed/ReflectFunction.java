package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to a method (Kotlin's FunctionReferenceImpl under the name the settings cards use). */
public abstract class ReflectFunction extends FunctionReferenceImpl {
    protected ReflectFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
