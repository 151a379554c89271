package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * TaggedDispatcher under the name other files give it (the same no-argument function references
 * with the same kinds: the mail tab's clear, select-all and delete of the selection, 12-14, the
 * bundled BouncyCastle's registration, 24 and 26): each call runs that kind of TaggedDispatcher.
 */
public class ValueProvider extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    private final TaggedDispatcher target;

    public ValueProvider(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
        this.target = new TaggedDispatcher(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public final Object invoke() {
        return target.produce();
    }

    /** The referenced method's result. */
    public final Object get() {
        return invoke();
    }
}
