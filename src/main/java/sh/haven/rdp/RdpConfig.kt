package sh.haven.rdp

/**
 * Configuration for RDP connection passed to native code.
 */
data class RdpConfig(
    var username: String,
    var password: String,
    var domain: String,
    var width: UShort,
    var height: UShort,
    var colorDepth: UByte,
    var enableCredssp: Boolean,
    /** SHA-256 of the pinned server certificate, or null when none is pinned. */
    var pinnedCertSha256: String?,
    // Progressive codec and optional H.264/AVC decoding.
    var progressiveUpgrade: Boolean,
    var avcEnabled: Boolean,
    /** Windows keyboard-layout id. */
    var keyboardLayout: UInt,
    /** Bidirectional clipboard sync. Default true. */
    var enableClipboard: Boolean = true,
    /** Which audio-out mode to negotiate. */
    var audioMode: RdpAudioMode,
    /** Name of the folder shared with the server, or null when no folder is shared. */
    var sharedFolderName: String? = null,
    // Device redirection toggles; all off by default.
    var enableLocation: Boolean = false,
    var enableCamera: Boolean = false,
    var enableMicrophone: Boolean = false,
) {
    /**
     * Empty companion lets extensions be declared on RdpConfig.Companion. Width and height are
     * UShort, so each is capped at 65535, and colorDepth as UByte is capped at 255.
     */
    /** The raw-bits constructor the Java converter calls; marker is unused. */
    constructor(
        username: String, password: String, domain: String, width: Short, height: Short, colorDepth: Byte,
        enableCredssp: Boolean, pinnedCertSha256: String?, progressiveUpgrade: Boolean, avcEnabled: Boolean,
        keyboardLayout: Int, enableClipboard: Boolean, audioMode: RdpAudioMode, sharedFolderName: String?,
        enableLocation: Boolean, enableCamera: Boolean, enableMicrophone: Boolean, marker: Any?,
    ) : this(
        username, password, domain, width.toUShort(), height.toUShort(), colorDepth.toUByte(), enableCredssp,
        pinnedCertSha256, progressiveUpgrade, avcEnabled, keyboardLayout.toUInt(), enableClipboard, audioMode,
        sharedFolderName, enableLocation, enableCamera, enableMicrophone,
    )

    @JvmName("getWidth_Mh2AYeg")
    fun widthBits(): Short = width.toShort()

    @JvmName("getHeight_Mh2AYeg")
    fun heightBits(): Short = height.toShort()

    @JvmName("getColorDepth_w2LRezQ")
    fun colorDepthBits(): Byte = colorDepth.toByte()

    @JvmName("getKeyboardLayout_pVg5ArA")
    fun keyboardLayoutBits(): Int = keyboardLayout.toInt()

    companion object
}
