/*
 * Runs the setup actions for shizuku and its permission when produced, guided by three flags. The
 * first constructor sets kind 0 and keeps a ScreenState in the context field. The second sets kind
 * 1 and keeps an Android Context there, so what that field holds depends on kind and produce casts
 * it back to match. With kind 0, an enabled instance runs both of the screen's actions, shizuku
 * first. Otherwise each action runs only while its own flag is false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

public final class ShizukuInstaller implements ValueProducer {
    public final byte kind;
    public final Object context;
    public final boolean enabled;
    public final boolean hasPermission;
    public final boolean hasShizuku;

    public ShizukuInstaller(boolean enabled, ScreenState screenState, boolean hasShizuku, boolean hasPermission) {
        this.kind = 0;
        this.enabled = enabled;
        this.context = screenState;
        this.hasShizuku = hasShizuku;
        this.hasPermission = hasPermission;
    }

    public ShizukuInstaller(boolean enabled, boolean hasShizuku, boolean hasPermission, Context context) {
        this.kind = 1;
        ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
        this.enabled = enabled;
        this.hasShizuku = hasShizuku;
        this.hasPermission = hasPermission;
        this.context = context;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.context;
        boolean hasPermission = this.hasPermission;
        boolean hasShizuku = this.hasShizuku;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                ScreenState screenState = (ScreenState) target;
                if (enabled) {
                    screenState.shizukuAction.produce();
                    screenState.permissionAction.produce();
                } else {
                    // Example: enabled false, hasShizuku true and hasPermission false runs only
                    // permissionAction.
                    if (!hasShizuku) {
                        screenState.shizukuAction.produce();
                    }
                    if (!hasPermission) {
                        screenState.permissionAction.produce();
                    }
                }
                return unit;
        }
    }
}
