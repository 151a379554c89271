package sh.haven.core.local

import android.content.Context
import android.net.ConnectivityManager
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import java.net.URL
import java.security.MessageDigest
import java.nio.file.Files
import java.nio.file.LinkOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import sh.haven.core.local.proot.Arch
import sh.haven.core.local.proot.CustomBind
import sh.haven.core.local.proot.DistroCatalog
import sh.haven.core.local.proot.Distro
import sh.haven.core.local.proot.MirrorRegion
import sh.haven.core.local.proot.PackageFamily
import sh.haven.core.local.proot.RootfsFormat
import sh.haven.core.local.proot.RootfsSource
import unnamed.CharacterDictionary
import unnamed.DesktopEntry
import unnamed.GuestUserSpec
import unnamed.IdleState
import unnamed.ProotCommand
import unnamed.InstallState
import unnamed.InstallingState
import unnamed.LogEntryWriter
import unnamed.ProotRoutingConfig
import unnamed.ProotStateReporter
import unnamed.RootfsImporter
import unnamed.RootfsUtils
import unnamed.SetupItem
import unnamed.ShizukuBridge
import unnamed.ValueStateFlow
import unnamed.XvncSession

/**
 * The PRoot guests: one rootfs per distro under files/proot/rootfs/<id>, the active distro, the
 * install state, and commands run inside the active rootfs through the proot runner.
 */
class ProotManager(
    val context: Context,
    val installLogRepository: LogEntryWriter,
    val shizukuBridge: ShizukuBridge,
) {
    private val prefs = context.getSharedPreferences("proot", Context.MODE_PRIVATE)

    /** The proot runner: the app's bundled library unless the "proot_path" setting names another. */
    var prootPath: String
        get() = prefs.getString("proot_path", null)
            ?: File(context.applicationInfo.nativeLibraryDir, "libproot.so").path
        set(value) = prefs.edit().putString("proot_path", value).apply()

    /** The VNC password the desktops' Xvnc asks for (the desktop setup's, kept by a rootfs install); null: none asked. */
    var storedVncPassword: String?
        get() = prefs.getString("vnc_password", null)
        set(value) = prefs.edit().putString("vnc_password", value).apply()

    @JvmField
    val _state = ValueStateFlow<InstallState>(IdleState.INSTANCE)
    val state: StateFlow<InstallState> = _state.asStateFlow()

    /** The desktop setup state; null while no setup runs. */
    @JvmField
    val _desktopState = MutableStateFlow<Any?>(null)
    val desktopState: StateFlow<Any?> = _desktopState.asStateFlow()

    private val _activeDistroId = MutableStateFlow(prefs.getString("active_distro", null) ?: LEGACY_DISTRO)
    val activeDistroIdFlow: StateFlow<String> = _activeDistroId.asStateFlow()

    private val _guestUsernames = MutableStateFlow(readGuestUsernames())
    val guestUsernameFlow: StateFlow<Map<String, String>> = _guestUsernames.asStateFlow()

    private val _mirrorRegion = MutableStateFlow(
        MirrorRegion.values().firstOrNull { it.name == prefs.getString("mirror_region", null) } ?: MirrorRegion.DEFAULT
    )
    val mirrorRegionFlow: StateFlow<MirrorRegion> = _mirrorRegion.asStateFlow()

    val dnsServersFlow: StateFlow<String> = MutableStateFlow(prefs.getString("dns_servers", "") ?: "").asStateFlow()
    val dnsModeFlow: StateFlow<String> = MutableStateFlow(prefs.getString("dns_mode", "auto") ?: "auto").asStateFlow()
    val remapLowPortsFlow: StateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("remap_low_ports", false)).asStateFlow()
    val shareStorageWithGuestFlow: StateFlow<Boolean> =
        MutableStateFlow(prefs.getBoolean("share_storage_with_guest", false)).asStateFlow()
    val bindAndroidSystemFlow: StateFlow<Boolean> = MutableStateFlow(prefs.getBoolean("bind_android_system", false)).asStateFlow()

    private val _customBindsRev = MutableStateFlow(0)
    /** Grows by one on every change of a distro's custom binds. */
    val customBindsRev: StateFlow<Int> = _customBindsRev.asStateFlow()

    /** The distro's own host paths bound into its guest, in the order they were saved. */
    fun customBinds(distroId: String): List<CustomBind> =
        (prefs.getString(CUSTOM_BINDS_PREFIX + distroId, null) ?: "").lines()
            .filter { '\t' in it }
            .map { describeLine(it) }

    fun setCustomBinds(distroId: String, binds: List<CustomBind>) {
        val text = binds.filter { it.host.isNotBlank() && it.guest.isNotBlank() }
            .joinToString("\n") { describeBind(it) }
        prefs.edit().putString(CUSTOM_BINDS_PREFIX + distroId, text).apply()
        _customBindsRev.value += 1
    }

    private val rootfsRoot: File get() = File(context.filesDir, "proot/rootfs")

    private fun rootfsDir(distroId: String): File = File(rootfsRoot, distroId)

    var activeDistroId: String
        get() = _activeDistroId.value
        set(value) {
            prefs.edit().putString("active_distro", value).apply()
            _activeDistroId.value = value
            _state.value = if (isReady()) InstallingState.INSTANCE else IdleState.INSTANCE
        }

    val activeRootfsDir: File get() = rootfsDir(activeDistroId)

    /** Ids of the distros whose rootfs carries the install marker, sorted. */
    val installedDistros: List<String>
        get() = rootfsRoot.listFiles()
            ?.filter { checkFile(it) }
            ?.map { describeFile(it) }
            ?.sorted()
            ?: emptyList()

    fun isReady(): Boolean = File(activeRootfsDir, INSTALL_MARKER).exists()

    /** Moves the single rootfs of the first versions (files/proot/alpine) to its place in the rootfs tree. */
    fun migrateLegacyAlpineDir() {
        val legacy = File(context.filesDir, "proot/$LEGACY_DISTRO")
        val target = rootfsDir(LEGACY_DISTRO)
        if (legacy.isDirectory && !target.exists()) {
            rootfsRoot.mkdirs()
            if (!legacy.renameTo(target)) {
                throw IllegalStateException("Cannot move $legacy to $target")
            }
        }
    }

    /** Marks as installed every rootfs that has a shell but no marker (installed before markers existed). */
    fun backfillInstallMarkers() {
        rootfsRoot.listFiles()?.forEach { dir ->
            if (dir.isDirectory && hasShell(dir) && !File(dir, INSTALL_MARKER).exists()) {
                File(dir, INSTALL_MARKER).writeText("backfilled\n")
            }
        }
    }

    /** Keeps the active distro on an installed one where the active one is gone. */
    fun reconcileActiveDistro() {
        val installed = installedDistros
        if (installed.isNotEmpty() && activeDistroId !in installed) {
            activeDistroId = installed.first()
        } else {
            _state.value = if (isReady()) InstallingState.INSTANCE else IdleState.INSTANCE
        }
    }

    /**
     * The installed rootfs [distroId] as a distro: the catalogue's entry, or an imported rootfs's saved label and
     * package family ([importRootfs]); null for one that is neither.
     */
    fun installedDistro(distroId: String): Distro? {
        DistroCatalog.lookup(distroId)?.let { return it }
        val saved = prefs.getString(CUSTOM_DISTRO_PREFIX + distroId, null) ?: return null
        val family = PackageFamily.values().firstOrNull { it.name == saved.substringAfter('\t') } ?: return null
        return Distro(distroId, saved.substringBefore('\t'), family, 0)
    }

    fun deleteDistro(distroId: String) {
        val dir = rootfsDir(distroId)
        // Guest packages leave read-only directories; make them writable so the tree can go.
        dir.walkTopDown().forEach { it.setWritable(true) }
        if (!dir.deleteRecursively()) {
            throw IllegalStateException("Cannot delete $dir")
        }
        reconcileActiveDistro()
    }

    fun resetDesktopState() {
        _desktopState.value = null
    }

    /** The desktops installed in the active rootfs: those with a file of theirs ([desktopFiles]) there. */
    val installedDesktops: Set<DesktopEntry>
        get() = DesktopEntry.values().filterTo(LinkedHashSet()) { desktop ->
            desktopFiles(desktop).any { Files.exists(File(activeRootfsDir, it).toPath(), LinkOption.NOFOLLOW_LINKS) }
        }

    /**
     * Removes from the active rootfs what [desktop]'s install put there ([desktopFiles]), keeping
     * the files that another installed desktop also has; [desktop] is then no longer installed.
     */
    suspend fun uninstallDesktop(desktop: DesktopEntry) = withContext(Dispatchers.IO) {
        val kept = (installedDesktops - desktop).flatMapTo(LinkedHashSet()) { desktopFiles(it) }
        val removed = desktopFiles(desktop).filterNot { it in kept }
        removed.forEach { Files.deleteIfExists(File(activeRootfsDir, it).toPath()) }
    }

    /**
     * The rootfs paths [desktop] is made of: for an Xvnc session, the X server that
     * DesktopManager.start runs (`Xvnc` in the guest's bin directories).
     */
    private fun desktopFiles(desktop: DesktopEntry): List<String> = when (desktop.descriptor().launch) {
        XvncSession -> listOf("usr/bin", "bin", "usr/local/bin").map { "$it/Xvnc" }
    }

    fun setMirrorRegion(region: MirrorRegion) {
        prefs.edit().putString("mirror_region", region.name).apply()
        _mirrorRegion.value = region
    }

    fun setGuestUsernameFor(distroId: String, username: String) {
        require(username.isNotEmpty() && username != "root" && GUEST_USERNAME_REGEX.matches(username)) {
            "Invalid guest username: $username"
        }
        prefs.edit().putString(GUEST_USER_PREFIX + distroId, username).apply()
        _guestUsernames.value = readGuestUsernames()
    }

    fun clearGuestUsernameFor(distroId: String) {
        prefs.edit().remove(GUEST_USER_PREFIX + distroId).apply()
        _guestUsernames.value = readGuestUsernames()
    }

    /**
     * Stores [config] as the routing of [distroId]'s guest (its mode, tunnel, proxy URL, no-proxy
     * list, proxychains and direct-traffic flags, tab between).
     */
    fun setRoutingConfig(distroId: String, config: ProotRoutingConfig) {
        val fields = listOf(config.mode.name, config.tunnelConfigId, config.proxyUrl, config.noProxy,
            config.useProxychains.toString(), config.blockDirectTraffic.toString())
        prefs.edit().putString(ROUTING_PREFIX + distroId, fields.joinToString("\t")).apply()
    }

    /** [distroId]'s guest has no routing of its own stored any more. */
    fun clearRoutingConfig(distroId: String) {
        prefs.edit().remove(ROUTING_PREFIX + distroId).apply()
    }

    private fun readGuestUsernames(): Map<String, String> =
        prefs.all.filterKeys { it.startsWith(GUEST_USER_PREFIX) }
            .mapNotNull { (k, v) -> (v as? String)?.let { k.removePrefix(GUEST_USER_PREFIX) to it } }
            .toMap()

    /**
     * Unpacks [tarball] into [destDir] with the system tar, dropping [RootfsSource.stripComponents]
     * leading path parts, and marks the rootfs installed. A tree without bin/sh is refused.
     */
    fun extractTarball(tarball: File, destDir: File, source: RootfsSource) {
        destDir.mkdirs()
        val args = mutableListOf("tar", "-x")
        when (source.format) {
            RootfsFormat.TAR_GZ -> args += "-z"
            RootfsFormat.TAR_XZ -> args += "-J"
            RootfsFormat.TAR_ZSTD -> args += "--zstd"
            RootfsFormat.TAR -> Unit
        }
        args += listOf("-f", tarball.path, "-C", destDir.path)
        if (source.stripComponents > 0) args += "--strip-components=${source.stripComponents}"
        val process = ProcessBuilder(args).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        val code = process.waitFor()
        if (code != 0) {
            throw RuntimeException("tar exited with $code: ${output.trim()}")
        }
        if (!hasShell(destDir)) {
            throw RuntimeException("bin/sh not found in ${destDir.name}")
        }
        File(destDir, INSTALL_MARKER).writeText((source.id.ifEmpty { destDir.name }) + "\n")
        if (destDir == activeRootfsDir) {
            _state.value = InstallingState.INSTANCE
        }
    }

    /**
     * Imports a rootfs tarball as distro [distroId] (a slug: lower-case letters, digits, '.', '-',
     * '_'). [source] is an http(s) URL, downloaded to the cache first, or a file path on the device;
     * a non-blank [sha256] must match the tarball. The tarball is unpacked as [format] with
     * [stripComponents] leading parts dropped (0 is retried with 1 when bin/sh is not found) and the
     * rootfs prepared as [RootfsImporter] does; then [label] and [family] are kept for the distro.
     */
    suspend fun importRootfs(
        distroId: String,
        label: String,
        family: PackageFamily,
        source: String,
        format: RootfsFormat,
        stripComponents: Int,
        sha256: String?,
    ) = withContext(Dispatchers.IO) {
        require(DISTRO_ID_REGEX.matches(distroId)) { "Invalid distro id: $distroId" }
        val download = source.startsWith("http://") || source.startsWith("https://")
        val tarball = if (download) {
            val file = File.createTempFile("rootfs-import-", ".tar", context.cacheDir)
            URL(source).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        } else {
            File(source)
        }
        if (!tarball.isFile) throw FileNotFoundException("Rootfs tarball not found: $source")
        if (!sha256.isNullOrBlank()) {
            val digest = MessageDigest.getInstance("SHA-256")
            tarball.inputStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            val actual = digest.digest().joinToString("") { "%02x".format(it) }
            if (!actual.equals(sha256.trim(), ignoreCase = true)) {
                if (download) tarball.delete()
                throw IllegalStateException("SHA-256 mismatch for $source: expected ${sha256.trim()}, got $actual")
            }
        }
        RootfsImporter(rootfsDir(distroId), this@ProotManager, tarball, format, stripComponents, distroId, download).run()
        prefs.edit().putString(CUSTOM_DISTRO_PREFIX + distroId, "$label\t${family.name}").apply()
    }

    /**
     * Installs the active distro's rootfs from the catalogue ([DistroCatalog]): its tarball for this device's arch is
     * downloaded to the cache, the percent reported as the install state ([ProotStateReporter]), then unpacked and
     * prepared as an import is ([RootfsImporter]: the tarball deleted once unpacked). A failure puts the state back
     * to idle and is thrown.
     */
    suspend fun installRootfs() = withContext(Dispatchers.IO) {
        val distroId = activeDistroId
        val rootfsDir = activeRootfsDir
        val rootfsSource = DistroCatalog.lookup(distroId)?.rootfsSources?.get(Arch.current())
            ?: throw IllegalStateException("No rootfs of $distroId for this device")
        val report = ProotStateReporter(this@ProotManager, 0)
        val archiveFile = File.createTempFile("rootfs-$distroId-", ".tar", context.cacheDir)
        try {
            report.invoke(0)
            val connection = URL(rootfsSource.url).openConnection()
            val total = connection.contentLengthLong
            var downloadedBytes = 0L
            connection.getInputStream().use { input ->
                archiveFile.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        downloadedBytes += n
                        if (total > 0) report.invoke((downloadedBytes * 100 / total).toInt())
                    }
                }
            }
            RootfsImporter(rootfsDir, this@ProotManager, archiveFile, rootfsSource.format, rootfsSource.stripComponents, distroId, true).run()
        } catch (e: Exception) {
            archiveFile.delete()
            _state.value = IdleState.INSTANCE
            throw e
        }
    }

    private fun hasShell(rootfs: File): Boolean {
        val sh = File(rootfs, "bin/sh").toPath()
        // bin/sh is mostly a link to an absolute guest path, which does not resolve on the host.
        return Files.exists(sh, LinkOption.NOFOLLOW_LINKS)
    }

    /** Writes etc/resolv.conf from the DNS servers setting, or else the active network's servers. */
    fun applyResolvConf(rootfs: File) {
        var servers = dnsServersFlow.value.split(',', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        if (servers.isEmpty()) {
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val network = cm?.activeNetwork
            servers = network?.let { cm.getLinkProperties(it) }?.dnsServers?.mapNotNull { it.hostAddress } ?: emptyList()
        }
        val etc = File(rootfs, "etc")
        etc.mkdirs()
        val resolv = File(etc, "resolv.conf")
        // A link to a host path (systemd-resolved stub) is replaced by a plain file.
        Files.deleteIfExists(resolv.toPath())
        resolv.writeText(servers.joinToString("") { "nameserver $it\n" })
    }

    /** Creates /root and fills it from /etc/skel, keeping files already there. */
    fun seedRootHome(rootfs: File) {
        val home = File(rootfs, "root")
        home.mkdirs()
        val skel = File(rootfs, "etc/skel")
        skel.listFiles()?.forEach { src ->
            val dest = File(home, src.name)
            if (!dest.exists()) src.copyRecursively(dest)
        }
    }

    /** The architecture of the rootfs's shell binary (its ELF machine), or null when unknown. */
    fun detectRootfsArch(rootfs: File): Arch? {
        var path = File(rootfs, "bin/sh").toPath()
        repeat(8) {
            if (!Files.isSymbolicLink(path)) return@repeat
            val target = Files.readSymbolicLink(path).toString()
            // Links are resolved inside the rootfs, not on the host.
            path = if (target.startsWith("/")) File(rootfs, target).toPath() else path.resolveSibling(target)
        }
        val file = path.toFile()
        if (!file.isFile) return null
        RandomAccessFile(file, "r").use { raf ->
            val header = ByteArray(20)
            if (raf.read(header) < 20 || header[0] != 0x7f.toByte() || header[1] != 'E'.code.toByte()) return null
            val machine = if (header[5] == 1.toByte()) {
                (header[18].toInt() and 0xff) or ((header[19].toInt() and 0xff) shl 8)
            } else {
                ((header[18].toInt() and 0xff) shl 8) or (header[19].toInt() and 0xff)
            }
            return when (machine) {
                0xB7 -> Arch.AARCH64
                0x3E -> Arch.X86_64
                0x28 -> Arch.ARM
                else -> null
            }
        }
    }

    /** The architecture of [distroId]'s rootfs when it is not this device's (it runs under emulation); null otherwise or when unknown. */
    fun foreignRootfsArch(distroId: String): Arch? = detectRootfsArch(rootfsDir(distroId))?.takeIf { it != Arch.current() }

    /** The environment of a guest process: the sandbox variables, HOME and proot's temp dir. */
    fun prootEnvironment(): Map<String, String> =
        PROOT_SANDBOX_ENV.associate { it.substringBefore('=') to it.substringAfter('=') } +
            mapOf("HOME" to "/root", "PROOT_TMP_DIR" to context.cacheDir.path)

    /**
     * The proot command line that runs [program] as root in the rootfs of [distroId] (the active one
     * unless a profile pins another), from /root, with its custom binds, as RootfsUtils.buildProotCommand makes it.
     */
    fun prootCommand(program: List<String>, distroId: String = activeDistroId): List<String> {
        @Suppress("UNCHECKED_CAST")
        return prootLine(program, distroId).args as List<String>
    }

    private fun prootLine(program: List<String>, distroId: String = activeDistroId): ProotCommand {
        if (!File(rootfsDir(distroId), INSTALL_MARKER).exists()) throw IllegalStateException("No rootfs installed for $distroId")
        val binds = CharacterDictionary()
        customBinds(distroId).forEach { binds.add("-b"); binds.add("${it.host}:${it.guest}") }
        return RootfsUtils.buildProotCommand(
            prootPath, rootfsDir(distroId), GuestUserSpec.ROOT, "/root", binds,
            PROOT_SANDBOX_ENV.toList() + "HOME=/root", program, context.cacheDir,
        )
    }

    /** Starts `sh -c command` in the active rootfs; stdout and stderr come back merged. */
    fun startCommandInProot(command: String): Process {
        val line = prootLine(listOf("/bin/sh", "-c", command))
        @Suppress("UNCHECKED_CAST")
        val builder = ProcessBuilder(line.args as List<String>).redirectErrorStream(true)
        builder.environment().putAll(prootEnvironment())
        @Suppress("UNCHECKED_CAST")
        builder.environment().putAll(line.environment as Map<String, String>)
        return builder.start()
    }

    companion object {
        private const val LEGACY_DISTRO = "alpine"
        private const val INSTALL_MARKER = ".haven-installed"
        private const val GUEST_USER_PREFIX = "guest_user_"
        private const val CUSTOM_BINDS_PREFIX = "custom_binds_"
        private const val ROUTING_PREFIX = "routing_"
        private const val CUSTOM_DISTRO_PREFIX = "custom_distro_"
        private val DISTRO_ID_REGEX = Regex("[a-z0-9][a-z0-9._-]*")

        /** The environment every guest process gets unless it sets its own value. */
        @JvmField
        val PROOT_SANDBOX_ENV = arrayOf(
            "PATH=/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin",
            "LANG=C.UTF-8",
            "TERM=xterm-256color",
            "TMPDIR=/tmp",
        )

        /** The proot tools' describers (ProotToolHandler kinds 22-28). */
        @JvmStatic
        fun describeSetupItem(item: SetupItem): String = item.label

        @JvmStatic
        fun describeFile(dir: File): String = dir.name

        /** A rootfs directory that carries the install marker. */
        @JvmStatic
        fun checkFile(dir: File): Boolean = dir.isDirectory && File(dir, INSTALL_MARKER).exists()

        @JvmStatic
        fun describeDesktop(entry: DesktopEntry): String = entry.name

        /** A desktop of the catalogue, not the custom X11 session. */
        @JvmStatic
        fun checkDesktop(entry: DesktopEntry): Boolean = entry != DesktopEntry.CUSTOM_X11

        /** One saved custom bind: host and guest path, tab between. */
        @JvmStatic
        fun describeBind(bind: CustomBind): String = "${bind.host.trim()}\t${bind.guest.trim()}"

        @JvmStatic
        fun describeLine(line: String): CustomBind = CustomBind(line.substringBefore('\t'), line.substringAfter('\t'))

        /** A POSIX user name: lower case letter or underscore, then up to 31 of [a-z0-9_-]. */
        @JvmField
        val GUEST_USERNAME_REGEX = Regex("[a-z_][a-z0-9_-]{0,31}")
    }
}
