package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags handed on to a restart of a composable group, under the names the restart
 * lambdas use (Compose's updateChangedFlags).
 */
public final class AnimationDefaults {
    private AnimationDefaults() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int toFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int G(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int sanitize(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int computeDelay(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int resolve(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int getSpec(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int resolveFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int boxInt(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int normalize(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flagsOf(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int toIntFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int computeChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int dp(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** material3's determinate LinearProgressIndicator, as its restart lambda calls it. */
    public static void AnimatedButtonContent(kotlin.jvm.functions.Function0 progress, androidx.compose.ui.Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, kotlin.jvm.functions.Function1 drawStop, androidx.compose.runtime.Composer composer, int changed) {
        ProgressIndicators.AnimatedButtonContent(progress, modifier, color, trackColor, strokeCap, gapSize, drawStop, composer, changed);
    }

    /** An OpenVPN tunnel's stored config (TunnelFactory), or null when it holds no profile. */
    public static OpenVpnConfig decodeConfig(byte[] bytes) {
        return OpenVpnConfig.fromBytes(bytes);
    }

    /** The reset row's icon (Filled.RestartAlt), built once by the settings screen. */
    public static androidx.compose.ui.graphics.vector.ImageVector restartIcon;
}
