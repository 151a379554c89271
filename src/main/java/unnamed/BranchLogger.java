package unnamed;

import android.util.Log;

/** Reports a switch that met a value none of its branches handles. */
public final class BranchLogger {

    private BranchLogger() {
    }

    public static void logUnexpected() {
        Log.e("BranchLogger", "No branch matched the value", new IllegalStateException());
    }
}
