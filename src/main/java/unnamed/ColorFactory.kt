package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * ui-graphics' Color(argb: Long) and Color.toArgb() with colours packed as Longs (Color's value
 * class), and Modifier.clip, under the holder name the composables call them by.
 */
object ColorFactory {
    /** The support row's icon (Filled.Favorite), built by AppScreenLambda kind 2 once. */
    @JvmField var favoriteIcon: ImageVector? = null

    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()

    /** The Files clipboard bar's icon while the held entries are cut (Filled.ContentCut). */
    @JvmStatic fun primaryIcon(): ImageVector = FilesClipboardParts.cutIcon

    @JvmStatic fun colorOf(argb: Long): Long = color(argb)

    /** The terminal selection toolbar's send icon (AutoMirrored.Filled.Send). */
    @JvmStatic fun getSendIcon(): ImageVector = SelectionIcons.send

    @JvmStatic fun colorFromLong(argb: Long): Long = color(argb)

    @JvmStatic fun fromArgb(argb: Long): Long = color(argb)

    @JvmStatic fun fromValue(argb: Long): Long = color(argb)

    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** True when [profile] signs in with a key (its authType is KEY), as the connections screen's tap rule asks. */
    @JvmStatic fun usesKeyAuth(profile: ConnectionProfile): Boolean = profile.authType == AuthType.KEY

    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Compose's KeyEventType of a key event as the key handlers switch on it: 2 key down, 1 key up, 0 other. */
    @JvmStatic fun classify(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    /**
     * The main window's screen, the pager of the tabs ([MainScreen]), under the name the main
     * content calls it by with the window's singletons (its pages' screens take them); it shows the
     * user-message bus [userMessages] (a failed connect or reconnect, an app window that did not open).
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderScreen(
        settings: AppSettingsStore, profiles: ProfileRepository2, keys: SshKeyRepository, uiBus: UiBus,
        userMessages: EventBus, mail: MailSessionManager, openAi: OpenAiSessionManager,
        mcpStatus: McpStatusHolder, updateChecker: FileLoader,
    ) = MainScreen.render(userMessages)

    /**
     * HKDF-Expand (RFC 5869) with HMAC-SHA-256 for one 32-byte output: HMAC(prk, info || 0x01).
     * CTAP2's PIN protocol 2 derives its HMAC and AES keys this way ([Ctap2Crypto.deriveKeys]).
     */
    @JvmStatic fun deriveKey(prk: ByteArray, info: ByteArray): ByteArray {
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec(prk, "HmacSHA256"))
        mac.update(info)
        return mac.doFinal(byteArrayOf(1))
    }

    /** A finished step's icon (success); the first commit holds no path data: a placeholder. */
    @JvmStatic fun successIcon(): ImageVector = ExtraKeysIcons.placeholder("CheckCircle")

    /** A failed step's icon; a placeholder as [successIcon]. */
    @JvmStatic fun errorIcon(): ImageVector = ExtraKeysIcons.placeholder("Error")

    /** The settings screen's icon before its view mode row (SettingsScreenLambda kind 16); no file holds its path: a placeholder. */
    @JvmStatic fun primaryPainter(): ImageVector = ExtraKeysIcons.placeholder("Tune")

    /** The settings screen's icon before its coils row (SettingsScreenLambda kind 19); a placeholder as [primaryPainter]. */
    @JvmStatic fun secondaryPainter(): ImageVector = ExtraKeysIcons.placeholder("Science")
}
