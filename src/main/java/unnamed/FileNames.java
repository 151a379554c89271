package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** kotlin.io's file name helpers (FilesKt) under the name RollingFileWriter uses. */
public final class FileNames {
    private FileNames() {
    }

    public static String nameWithoutExtension(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }
}
