package unnamed;

import android.os.Build;

// Captured once at class-load time: whether the device runs API 34 or later.
public abstract class AndroidSdkInfo {
    /**
     * SDK_INT does not change while the process runs, so reading it once is enough.
     */
    public static final boolean isApi34OrLater = Build.VERSION.SDK_INT >= 34;
}
