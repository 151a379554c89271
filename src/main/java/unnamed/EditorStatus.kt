package unnamed

/**
 * The Cloudflare Access section's status (VpnProfileEditor.errorState): the last Cloudflare Tunnel
 * test's outcome, its text shown under the section's form; none (null) before a test.
 */
interface EditorStatus {
    val message: String
}

/** A Cloudflare Tunnel test that reached the tunnel. */
data class TunnelTestSuccess(override val message: String) : EditorStatus

/** A Cloudflare Tunnel test that failed, or was refused before it started. */
data class TunnelTestFailure(override val message: String) : EditorStatus
