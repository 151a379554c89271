package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;

/**
 * Each run takes the next id from the registry's counter and registers a fresh deferred under it
 * in pending. The id and the deferred are written into the caller's boxes.
 */
public final class AllocateIdCoroutine extends ContinuationImpl3 implements ResultCallback3 {
    public final ValueBox id;
    public final ValueHolder7 result;
    public final ResponseRegistry registry;

    public AllocateIdCoroutine(ValueBox valueBox, ResponseRegistry responseRegistry, ValueHolder7 valueHolder7, Continuation continuation) {
        super(1, continuation);
        this.id = valueBox;
        this.registry = responseRegistry;
        this.result = valueHolder7;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AllocateIdCoroutine(this.id, this.registry, this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        AllocateIdCoroutine allocateIdCoroutine = (AllocateIdCoroutine) create((Continuation) obj);
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // The body never suspends, so it runs to completion on a fresh copy and Unit is returned
        // directly.
        allocateIdCoroutine.invokeSuspend(unitHolder);
        return unitHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils2.throwIfError(obj);
        // getAndIncrement gives concurrent callers distinct ids. Past Integer.MAX_VALUE the ids
        // wrap to negative values.
        int andIncrement = this.registry.nextId.getAndIncrement();
        this.id.value = andIncrement;
        FailableDeferred deferred = new FailableDeferred();
        ConcurrentHashMap concurrentHashMap = this.registry.pending;
        int i = this.id.value;
        concurrentHashMap.put(new Integer(i), deferred);
        this.result.value = deferred;
        return UnitHolder.INSTANCE;
    }
}
