package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Partial: the icon of the connection log's dialog entries in the settings screen. The first
 * commit names this class in many places and defines it nowhere; its other members come in with
 * their callers. The icon itself is not in the first commit: the filled storage icon stands.
 */
public final class EnumSetUtil {
    /** The debug logging settings as HavenApp keeps them: SSH (primary), MCP (secondary), verbose connection logs. */
    public static volatile boolean primaryEnabled;
    public static volatile boolean secondaryEnabled;
    public static volatile boolean verboseEnabled;

    private EnumSetUtil() {
    }

    public static ImageVector getIcon() {
        return ViewUtilsKt.getStorageIcon();
    }

    /** Kotlin's setOf(element) for one message kind: the connected state's steps name their messages so. */
    public static java.util.Set of(MessageType element) {
        return java.util.Collections.singleton(element);
    }

    /** Kotlin's setOf(element) for one SFTP message kind. */
    public static java.util.Set setOf(SftpOp element) {
        return java.util.Collections.singleton(element);
    }

    /** runtime's mutableStateOf with the structural policy (the connection list's drag and order states). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The terminal selection toolbar's open-link icon (Outlined.OpenInBrowser). */
    public static androidx.compose.ui.graphics.vector.ImageVector getOutlinedIcon() {
        return SelectionIcons.getOpenInBrowser();
    }
}
