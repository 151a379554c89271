package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

import java.io.File;
import kotlin.io.FileWalkDirection;

/**
 * A file tree walk as Kotlin's File.walk makes it: the start file, the direction and the filter a
 * directory must pass to be entered (kotlin.io.FileTreeWalk's onEnter); iterated, the walk's files.
 * The host rediscovery's interface walk (TaggedDispatcher tag 9) builds the name's other role,
 * Kotlin's Sequence.flatMap: each item of a sequence turned into items by a transform, whose
 * results are read through an iterator function.
 */
public final class FileFilterConfig implements kotlin.sequences.Sequence {
    public final File start;
    public final FileWalkDirection direction;
    public final ResultCallback3 filter;

    public FileFilterConfig(File start, FileWalkDirection direction, ResultCallback3 filter) {
        this.start = start;
        this.direction = direction;
        this.filter = filter;
        this.flattened = null;
    }

    /** The flatMap role's items; null for a file walk. */
    private final kotlin.sequences.Sequence flattened;

    public FileFilterConfig(kotlin.sequences.Sequence source, Function1 transform, Function1 iterator) {
        this.start = null;
        this.direction = null;
        this.filter = null;
        this.flattened = SequencesKt.flatMap(source, item -> SequencesKt.asSequence((Iterator) iterator.invoke(transform.invoke(item))));
    }

    @Override
    public Iterator iterator() {
        return this.flattened != null ? this.flattened.iterator() : new FileTree(this);
    }
}
