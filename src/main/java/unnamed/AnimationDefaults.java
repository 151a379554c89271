package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * The changed flags handed on to a restart of a composable group, under the names the restart
 * lambdas use (Compose's updateChangedFlags).
 */
public final class AnimationDefaults {
    private AnimationDefaults() {
    }

    /** The tunnel list's auto-proxy row's title and summary (ComposeLambda kind 26). */
    public static final Function2 ENTER = TunnelListParts.autoProxyTitle;
    public static final Function2 EXIT = TunnelListParts.autoProxySummary;

    /** material3's HorizontalDivider under the auto-proxy row (TunnelListParts.divider). */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        TunnelListParts.divider(modifier, thickness, color, composer, changed, defaults);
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

    /**
     * Material3's ListItem under the name the list rows call: headline, modifier, supporting,
     * leading and trailing content and colours, then the composer, change flags and ListItem's
     * defaults mask (2 modifier, 4 overline, 8 supporting, 16 leading, 32 trailing, 64 colours: the
     * default in place of the argument; the overline slot is never passed).
     */
    public static void listItem(Function2 headlineContent, Modifier modifier, Function2 supportingContent,
                                Function2 leadingContent, Function2 trailingContent, ListItemColors colors,
                                Composer composer, int flags, int defaultsFlags) {
        ListItems.item(headlineContent, (defaultsFlags & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaultsFlags & 8) != 0 ? null : supportingContent, (defaultsFlags & 16) != 0 ? null : leadingContent,
                (defaultsFlags & 32) != 0 ? null : trailingContent, (defaultsFlags & 64) != 0 ? null : colors, composer, 0);
    }

    /** The same ListItem under the name the theme choices (ContentSwitchFunction kind 0) call for their rows. */
    public static void Scaffold(Function2 headlineContent, Modifier modifier, Function2 supportingContent,
                                Function2 leadingContent, Function2 trailingContent, ListItemColors colors,
                                Composer composer, int flags, int defaultsFlags) {
        listItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors, composer, flags, defaultsFlags);
    }

    /** The same ListItem under the name the Keys screen's add sheet calls for its rows. */
    public static void menuItem(Function2 headlineContent, Modifier modifier, Function2 supportingContent,
                                Function2 leadingContent, Function2 trailingContent, ListItemColors colors,
                                Composer composer, int flags, int defaultsFlags) {
        listItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors, composer, flags, defaultsFlags);
    }

    /**
     * A dead key's accent in the spacing form KeyCharacterMap.getDeadChar takes (the form a dead key's
     * getUnicodeChar gives): a combining mark becomes its spacing accent; any other code point is kept.
     */
    public static int normalizeChar(int codePoint) {
        switch (codePoint) {
            case 0x0300: return 0x60;
            case 0x0301: return 0xB4;
            case 0x0302: return 0x2C6;
            case 0x0303: return 0x2DC;
            case 0x0304: return 0xAF;
            case 0x0306: return 0x2D8;
            case 0x0307: return 0x2D9;
            case 0x0308: return 0xA8;
            case 0x030A: return 0x2DA;
            case 0x030B: return 0x2DD;
            case 0x030C: return 0x2C7;
            case 0x0327: return 0xB8;
            case 0x0328: return 0x2DB;
            default: return codePoint;
        }
    }

    /** The same ListItem under the name the keys screen's rows call it by. */
    public static void e(Function2 headlineContent, Modifier modifier, Function2 supportingContent,
                         Function2 leadingContent, Function2 trailingContent, ListItemColors colors,
                         Composer composer, int flags, int defaultsFlags) {
        listItem(headlineContent, modifier, supportingContent, leadingContent, trailingContent, colors, composer, flags, defaultsFlags);
    }

    /** The update row's icon while no update is offered (AppScreenLambda kind 2). */
    public static androidx.compose.ui.graphics.vector.ImageVector checkIcon() {
        return AboutIcons.check();
    }
}
