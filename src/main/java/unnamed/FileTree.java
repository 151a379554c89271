package unnamed;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FilesKt;

/** The files of a walk, handed on to Kotlin's FileTreeWalk iterator. */
public final class FileTree implements Iterator<File> {
    public final FileFilterConfig config;
    private final Iterator<File> files;

    public FileTree(FileFilterConfig config) {
        this.config = config;
        this.files = FilesKt.walk(config.start, config.direction).onEnter(config.filter).iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
