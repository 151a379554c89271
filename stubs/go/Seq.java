package go;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Cleaner;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the gomobile runtime (go.Seq), written from what the generated bridges call: touch
 * loads the native library (libgojni, stubs/native/gojni.c, built by the Maven build), the Proxy
 * interface of objects held on the native side, and their reference counts. A proxy holds one
 * reference to its object by number; when the proxy is collected, the reference is dropped.
 */
public final class Seq {
    private static final Cleaner cleaner = Cleaner.create();
    private static boolean loaded;

    private Seq() {
    }

    /** An object held on the native side, named by its reference number. */
    public interface Proxy {
        int incRefnum();
    }

    /**
     * Loads the native library once. The system property gojni.library names the built file; each
     * class loader that loads this class (a test sandbox) binds its own copy, since the JVM binds a
     * library to one class loader. Without the property, libgojni is taken from java.library.path.
     */
    public static synchronized void touch() {
        if (loaded) {
            return;
        }
        String path = System.getProperty("gojni.library");
        if (path == null) {
            System.loadLibrary("gojni");
        } else {
            try {
                File copy = File.createTempFile("libgojni", ".so");
                copy.deleteOnExit();
                Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.load(copy.getAbsolutePath());
            } catch (IOException e) {
                throw new UnsatisfiedLinkError("gojni: " + e.getMessage());
            }
        }
        loaded = true;
    }

    /** A new proxy of refnum: its reference is dropped when the proxy is collected. */
    public static void trackGoRef(int refnum, Proxy proxy) {
        cleaner.register(proxy, () -> destroyRef(refnum));
    }

    /** The proxy is handed to the native side, which takes one more reference to its object. */
    public static void incGoRef(int refnum, Proxy proxy) {
        incRef(refnum);
    }

    private static native void incRef(int refnum);

    private static native void destroyRef(int refnum);
}
