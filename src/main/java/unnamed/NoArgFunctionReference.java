package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * TaggedDispatcher under the name the mail tab's top bar gives it (its refresh, kind 15, and new
 * message, kind 16): each call runs that kind of TaggedDispatcher.
 */
public final class NoArgFunctionReference extends ReflectFunction implements Function0, NoArgFunction {
    private final TaggedDispatcher target;

    public NoArgFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.target = new TaggedDispatcher(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke() {
        return target.produce();
    }
}
