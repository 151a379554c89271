package unnamed;

import kotlin.sequences.SequencesKt;

/** Kotlin's emptySequence(), as the host rediscovery reads it when the device lists no interfaces. */
public final class EmptyInterfaces extends LazySequence {
    public static final EmptyInterfaces INSTANCE = new EmptyInterfaces();

    private EmptyInterfaces() {
        super(SequencesKt.emptySequence());
    }
}
