package unnamed;

/** A path of a SAF tree rooted at "/" with no slash at its end, as DocumentsDriveCallback makes it. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String normalizePath(String path) {
        return DocumentsDriveCallback.normalizePath(path);
    }
}
