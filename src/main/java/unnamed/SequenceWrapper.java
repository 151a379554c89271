package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The code's name for kotlin.sequences' filterNotNull: the source without its null elements (SequencesKt.filterNotNull). */
public final class SequenceWrapper implements Sequence {
    private final Sequence filtered;

    public SequenceWrapper(Sequence source) {
        this.filtered = SequencesKt.filterNotNull(source);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
