package unnamed

/*
 * The first commit's local-desktop view model (DesktopViewModel.kt, waiting) names the desktop
 * tab kinds as VncTab, RdpTab, SpiceTab, GlkvmTab and PickerTab over DesktopTab; they are the tab
 * states the connect coroutines build (ProtocolType2 and its kinds): the same fields (VNC: the
 * client, viewOnly, the original host, port, user, password, SSH forward and session id; the
 * others: their session and profile id), and the one tab kind without arguments.
 */
typealias DesktopTab = ProtocolType2
typealias VncTab = VncConfig
typealias RdpTab = RdpConnectionState
typealias SpiceTab = Spice
typealias GlkvmTab = RemoteSession
typealias PickerTab = WaylandInfo

/** An RDP tab's client is its session. */
val RdpConnectionState.client: RdpSession get() = session

/** A SPICE tab's client is its session. */
val Spice.client: SpiceSession get() = session

/** A KVM tab's client is its session. */
internal val RemoteSession.client: GlkvmDesktopSession get() = session

/** The user a VNC tab was opened with (kept for its reconnect). */
val VncConfig.username: String? get() = originalUsername

/** The password a VNC tab was opened with (kept for its reconnect). */
val VncConfig.password: String? get() = originalPassword

/** Whether a VNC tab goes through an SSH forward. */
val VncConfig.useSshTunnel: Boolean get() = sshForward

/** The pixel format name a VNC tab was opened with; its reconnect hands it back to the connect. */
val VncConfig.displayName: String get() = colorDepth
