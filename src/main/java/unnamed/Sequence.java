package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Kotlin's filtering sequence: keeps the items whose predicate answers sendWhen. */
public final class Sequence implements kotlin.sequences.Sequence {
    private final kotlin.sequences.Sequence filtered;

    public Sequence(kotlin.sequences.Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return this.filtered.iterator();
    }
}
