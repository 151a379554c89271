package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The filled icons the waiting keys screen (KeyScreensKt) shows that no built file draws yet: the
 * hardware-backed key's chip (Filled.Memory, the path of the waiting ThemeIcons' memory icon), the
 * externally held key's link, the certificate's verified mark and the password entry's lock.
 * Built once.
 */
object KeyScreenIcons {
    private var memory: ImageVector? = null
    private var link: ImageVector? = null
    private var verifiedUser: ImageVector? = null
    private var lock: ImageVector? = null

    @JvmStatic
    fun memory(): ImageVector = memory ?: filled("Filled.Memory",
        "M15,9H9v6h6V9zM13,13h-2v-2h2v2zM21,11V9h-2V7c0,-1.1 -0.9,-2 -2,-2h-2V3h-2v2h-2V3H9v2H7" +
            "c-1.1,0 -2,0.9 -2,2v2H3v2h2v2H3v2h2v2c0,1.1 0.9,2 2,2h2v2h2v-2h2v2h2v-2h2c1.1,0 2,-0.9 2,-2v-2h2v-2h-2v-2h2z" +
            "M17,17H7V7h10v10z").also { memory = it }

    @JvmStatic
    fun link(): ImageVector = link ?: filled("Filled.Link",
        "M3.9,12c0,-1.71 1.39,-3.1 3.1,-3.1h4V7H7c-2.76,0 -5,2.24 -5,5s2.24,5 5,5h4v-1.9H7c-1.71,0 -3.1,-1.39 -3.1,-3.1z" +
            "M8,13h8v-2H8v2zM17,7h-4v1.9h4c1.71,0 3.1,1.39 3.1,3.1s-1.39,3.1 -3.1,3.1h-4V17h4c2.76,0 5,-2.24 5,-5s-2.24,-5 -5,-5z")
        .also { link = it }

    @JvmStatic
    fun verifiedUser(): ImageVector = verifiedUser ?: filled("Filled.VerifiedUser",
        "M12,1L3,5v6c0,5.55 3.84,10.74 9,12 5.16,-1.26 9,-6.45 9,-12V5l-9,-4zM10,17l-4,-4 1.41,-1.41L10,14.17" +
            "l6.59,-6.59L18,9l-8,8z").also { verifiedUser = it }

    @JvmStatic
    fun lock(): ImageVector = lock ?: filled("Filled.Lock",
        "M18,8h-1V6c0,-2.76 -2.24,-5 -5,-5S7,3.24 7,6v2H6c-1.1,0 -2,0.9 -2,2v10c0,1.1 0.9,2 2,2h12c1.1,0 2,-0.9 2,-2V10" +
            "c0,-1.1 -0.9,-2 -2,-2zM12,17c-1.1,0 -2,-0.9 -2,-2s0.9,-2 2,-2 2,0.9 2,2 -0.9,2 -2,2zM15.1,8H8.9V6" +
            "c0,-1.71 1.39,-3.1 3.1,-3.1 1.71,0 3.1,1.39 3.1,3.1v2z").also { lock = it }

    private fun filled(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()
}

/** The keys screen's icons under the holder names it reads them by. */
object KeyIcons {
    /** User verification and biometric protection: the fingerprint. */
    @JvmStatic
    fun E(): ImageVector = VncIconsAndUtils.getFingerprintIcon()
}

object StatusIcons {
    /** An expanded section's header (KeyInfoRow): the visibility icon. */
    @JvmStatic
    fun w(): ImageVector = TerminalUtils2.getVisibilityIcon()

    /** A key with a certificate, and an OpenKeychain key: the verified mark. */
    @JvmStatic
    fun s(): ImageVector = KeyScreenIcons.verifiedUser()
}
