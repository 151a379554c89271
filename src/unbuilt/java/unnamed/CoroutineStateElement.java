/*
 * Coroutine context element that carries a Composer under one static KEY shared by every instance.
 * fold, get, minusKey and plus follow the rules for a single-element context, the last three
 * through shared helpers. itemList and isActive report the composer's group trace and whether it
 * is composing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineStateElement implements Scratch, ContextElement {
    public static final Base64Encoder KEY = new Base64Encoder((byte) 20);
    public final Composer composer;

    public CoroutineStateElement(Composer composerImpl) {
        this.composer = composerImpl;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return ContextsKt.minusKeyOf(this, contextKey);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A lone element folds by applying the operation once, to the initial value and itself.
        return function2.invoke(obj, this);
    }

    @Override
    public final List itemList(Integer famLength) {
        // The famLength argument is ignored, and the whole group trace is returned.
        return this.composer.groupTrace();
    }

    @Override
    public final boolean isActive() {
        return this.composer.composing;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextsKt.plusContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return ContextsKt.getElement(this, contextKey);
    }
}
