package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's function reference (kotlin.jvm.internal.FunctionReferenceImpl: arity, bound receiver, owner,
 * name, JVM signature, flags) under the name the callers build and cast references by.
 */
public class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
