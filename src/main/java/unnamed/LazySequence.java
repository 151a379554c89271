package unnamed;

import java.util.Iterator;

/**
 * A Kotlin sequence under the name the app's files give the sequences they walk (the host
 * rediscovery's network interfaces): it hands on to the sequence it was made with.
 */
public class LazySequence implements kotlin.sequences.Sequence {
    private final kotlin.sequences.Sequence source;

    public LazySequence(kotlin.sequences.Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return this.source.iterator();
    }
}
