/*
 * Coroutine context element that pairs a dispatcher with an atomic counter starting at zero. It is
 * stored under one static key shared by all instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CounterContextElement implements CoroutineContextElement {
    public static final ByteBufferPool key;
    public final CoroutineDispatcherBase dispatcher;
    public final AtomicInteger counter;

    public CounterContextElement(CoroutineDispatcherBase dispatcherBase) {
        this.dispatcher = dispatcherBase;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        // A single element folds once, applying the operation to the accumulator and this element.
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        // Lookup, removal and addition are delegated to the shared ContextsKt helpers for single
        // elements.
        return ContextsKt.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextsKt.minusElementKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext2) {
        return ContextsKt.plusElement(this, coroutineContext2);
    }

    static {
        // The key is created once in the static initializer, so every instance reports the same
        // key object.
        var byteBufferPool = new ByteBufferPool((byte) 14);
        key = byteBufferPool;
    }
}
