package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin sequence operations under the names the code calls. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** Sequence.map(transform): the source's elements through the transform, lazily. */
    public static TransformingSequence transform(Sequence source, Function1 transform) {
        return new TransformingSequence(source, transform);
    }
}
