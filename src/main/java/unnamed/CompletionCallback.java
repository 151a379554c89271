package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A job's completion handler (kotlinx's invokeOnCompletion) chosen by kind. Kind 8, the only one the
 * code builds: a bottom sheet hidden by its back gesture calls its dismissal ({@link #target}, a
 * ValueProducer) once the hide animation's job has completed.
 */
public final class CompletionCallback implements Function1 {
    public final byte kind;
    public final Object target;

    public CompletionCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause) {
        ((ValueProducer) this.target).produce();
        return Unit.INSTANCE;
    }
}
