package unnamed;

import android.content.Context;

/** The start's name for the Shizuku shell's CommandBuilder (binding 57), handed to ShizukuBridge and LocalSessionManager. */
public final class PtyShellFactory extends CommandBuilder {
    public PtyShellFactory(Context context) {
        super(context);
    }
}
