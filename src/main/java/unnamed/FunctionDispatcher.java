package unnamed;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * A java.util.function.Function over one of several functions, chosen by opcode. Only the opcode
 * whose callers are in the build is here (4: CallbackRegistry's holder maker); the first commit's
 * whole class waits in src/unbuilt.
 */
public final class FunctionDispatcher implements Function {
    public final byte opcode;
    public final Object target;

    public FunctionDispatcher(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        return (LoadingStateHolder) ((Function1) this.target).invoke(input);
    }
}
