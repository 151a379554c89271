package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * kotlin.io's file helpers (FilesKt) under the name the code uses.
 */
public final class FileIo {
    private FileIo() {
    }

    public static String readText(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    /** Writes text as UTF-8, replacing the file's contents. */
    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /**
     * Copies source to target (kotlin's copyTo with its default mask: bit 2 set means overwrite
     * takes its default, false; the buffer size is always the default).
     */
    public static File copyTo(File source, File target, boolean overwrite, int defaults) {
        return FilesKt.copyTo(source, target, (defaults & 2) == 0 && overwrite, 8192);
    }

    /** FilesKt.copyTo under the name the Downloads copy calls. */
    public static File copyFile(File source, File target, boolean overwrite, int defaults) {
        return copyTo(source, target, overwrite, defaults);
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static File relativeTo(File file, File base) {
        return FilesKt.relativeTo(file, base);
    }

    public static String invariantSeparatorsPath(File file) {
        return FilesKt.getInvariantSeparatorsPath(file);
    }

    public static String extensionOf(File file) {
        return FilesKt.getExtension(file);
    }

    /** A stored file as a settings summary names it: its name. */
    public static String displayPath(File file) {
        return file.getName();
    }
}
