package unnamed;

import java.io.File;
import kotlin.io.FileWalkDirection;

/**
 * A file tree walk as Kotlin's File.walk makes it: the start file, the direction and the filter a
 * directory must pass to be entered (kotlin.io.FileTreeWalk's onEnter).
 */
public final class FileFilterConfig {
    public final File start;
    public final FileWalkDirection direction;
    public final ResultCallback3 filter;

    public FileFilterConfig(File start, FileWalkDirection direction, ResultCallback3 filter) {
        this.start = start;
        this.direction = direction;
        this.filter = filter;
    }
}
