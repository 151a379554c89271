/*
 * Implements Interceptor by delegation. intercept forwards to the one-argument block, and
 * interceptScoped forwards the scope and value to the two-argument block; each returns that
 * block's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class InterceptorPair implements Interceptor {
    public final Function2 scopedBlock;
    public final ResultCallback3 block;

    public InterceptorPair(Function2 scopedBlock, ResultCallback3 block) {
        this.scopedBlock = scopedBlock;
        this.block = block;
    }

    @Override
    public final Object intercept(Object obj) {
        return this.block.invoke(obj);
    }

    @Override
    public final Object interceptScoped(Scope scope, Object obj) {
        return this.scopedBlock.invoke(scope, obj);
    }
}
