package unnamed;

import android.content.Context;
import java.io.File;

/**
 * Whether native libraries ship with the app (the settings screen's app section shows the display
 * row when the Wayland compositor's library is there, the media row when the FFmpeg libraries are):
 * each named file stands in the app's native library directory. No file of the first commit holds
 * the class.
 */
public final class NativeLibraryChecker {
    public final Context context;

    public NativeLibraryChecker(Context context) {
        this.context = context;
    }

    public boolean hasLibrary(String... names) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        if (dir == null) {
            return false;
        }
        for (String name : names) {
            if (!new File(dir, name).isFile()) {
                return false;
            }
        }
        return true;
    }
}
