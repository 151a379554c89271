package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The code's name for kotlin.sequences' map result: each element of the source through the transformer, lazily (SequencesKt.map). */
public final class TransformingSequence implements Sequence {
    private final Sequence mapped;

    public TransformingSequence(Sequence source, Function1 transformer) {
        this.mapped = SequencesKt.map(source, transformer);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
