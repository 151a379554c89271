package unnamed;

import kotlin.io.FileWalkDirection;

/** The app's name for Kotlin's file walk directions (kotlin.io.FileWalkDirection). */
public final class FileWalkOrder {
    public static final FileWalkDirection TOP_DOWN = FileWalkDirection.TOP_DOWN;

    private FileWalkOrder() {
    }
}
