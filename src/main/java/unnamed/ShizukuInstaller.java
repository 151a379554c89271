package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;

/**
 * Action for the Shizuku setup steps. Kind 0 runs the screen's shizuku and permission actions;
 * kind 1 opens the matching screen from a Context.
 * Partial: kind 1 (the settings screen's Shizuku row, SettingsScreenContent3 variant 5); kind 0,
 * whose screen state no built file makes, waits in src/unbuilt.
 */
public final class ShizukuInstaller implements ValueProducer {
    public final byte kind;
    public final Object context;
    public final boolean enabled;
    public final boolean hasPermission;
    public final boolean hasShizuku;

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
            default:
                ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
                Context context = (Context) target;
                // Branches are checked in order and the first match wins. Enabled with both flags
                // true does nothing.
                if (enabled && !hasShizuku) {
                    ShizukuShell.requestPermission();
                } else if (hasPermission && !enabled) {
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // and then nothing starts.
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("moe.shizuku.privileged.api");
                    if (launchIntentForPackage != null) {
                        context.startActivity(launchIntentForPackage);
                    }
                } else if (!hasPermission) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=moe.shizuku.privileged.api"));
                    // resolveActivity is null when no app handles the market URI.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        // no store app, fall back to the download page
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shizuku.rikka.app/download/")));
                    }
                }
                return unit;
        }
    }
}
