package sh.haven.core.local

import android.content.Context
import android.util.Log
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.nio.file.LinkOption
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sh.haven.core.local.proot.DistroCatalog
import sh.haven.core.local.proot.PackageOps
import unnamed.AppSettingsStore
import unnamed.AppWindowResult
import unnamed.AppWindowStatus
import unnamed.DesktopEntry
import unnamed.DesktopInstance
import unnamed.DesktopReadinessWaiter
import unnamed.DesktopStatus
import unnamed.DispatchTask2
import unnamed.ServiceProvider
import unnamed.ThreadedTask

/**
 * The PRoot guests' desktops (binding 58). [desktopService] is the provider of binding 59, asked
 * only when a desktop needs it.
 *
 * An app window ("cage") runs its command in a headless sway compositor in the active rootfs,
 * shown over VNC by wayvnc on a loopback port (5961-5999, as the desktop's port list probes); the
 * cage runtime is those two packages, installed with the distro's package manager on first use.
 */
class DesktopManager(
    val context: Context,
    val prootManager: ProotManager,
    val settings: AppSettingsStore,
    val desktopService: ServiceProvider,
) {
    /** A started app window: its VNC port and the guest process running sway. */
    class CageWindow(val port: Int, val process: Process)

    val appWindows = ConcurrentHashMap<String, CageWindow>()

    private val _desktops = MutableStateFlow<Map<DesktopEntry, DesktopInstance>>(emptyMap())

    /** The guest desktops started so far, by desktop, with their display, VNC port and state. */
    val desktops: StateFlow<Map<DesktopEntry, DesktopInstance>> = _desktops.asStateFlow()

    /** The desktops' states, as the desktop screen collects them. */
    val sessions: StateFlow<Map<DesktopEntry, DesktopInstance>> get() = desktops

    /** The guest process of each started desktop. */
    private val processes = ConcurrentHashMap<DesktopEntry, Process>()

    /** Each desktop's guest output since its last start (its X server's and session's lines), the newest [LOG_LINES]. */
    private val logs = ConcurrentHashMap<DesktopEntry, ArrayDeque<String>>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts [desktop], the custom X11 session (the catalogue's definitions are not in the build), with
     * the session command of the settings (`customCommand`): [launch], then RUNNING once its port
     * accepts connections.
     */
    fun start(desktop: DesktopEntry) {
        scope.launch {
            val port = launch(desktop, settings.customCommand.first()) ?: return@launch
            DesktopReadinessWaiter(this@DesktopManager, desktop, port)()
        }
    }

    /**
     * Launches [desktop] in the active rootfs: Xvnc on display N, its VNC port 5900 + N the first free
     * of 5901-5999, loopback only; once its socket is there, [session] (none when blank) on that
     * display. STARTING until the caller sees the port accept connections, ERROR with the guest's last
     * output lines when it exits first. Returns the VNC port, null when the guest could not be started
     * (ERROR at once).
     */
    fun launch(desktop: DesktopEntry, session: String): Int? {
        val saved = getPortPreference(prootManager.activeDistroId, desktop.getId())
        val port = (listOf(saved) + (5901..5999)).firstOrNull { port ->
            port in 5901..5999 && _desktops.value.values.none { it.vncPort == port } && isFree(port)
        }
        if (port == null) {
            _desktops.update { it + (desktop to DesktopInstance(desktop, -1, -1, DesktopStatus.ERROR, "No free display port")) }
            return null
        }
        val display = port - 5900
        logs[desktop] = ArrayDeque()
        _desktops.update { it + (desktop to DesktopInstance(desktop, display, port, DesktopStatus.STARTING, null)) }
        val process = runCatching {
            val security = vncSecurity(prootManager.storedVncPassword, display)
            prootManager.startCommandInProot(
                "export DISPLAY=:$display; Xvnc :$display -rfbport $port -localhost $security & " +
                    "while [ ! -e /tmp/.X11-unix/X$display ] && kill -0 \$! 2>/dev/null; do sleep 1; done; $session\nwait",
            )
        }.getOrElse { e ->
            _desktops.update { it + (desktop to DesktopInstance(desktop, display, port, DesktopStatus.ERROR, e.message)) }
            return null
        }
        processes[desktop] = process
        Thread(DispatchTask2(process, this, desktop, 1), "desktop-$display").apply { isDaemon = true }.start()
        return port
    }

    /** The VNC port [desktop] was started on; null when it is not started or got none. */
    fun getVncPort(desktop: DesktopEntry): Int? = _desktops.value[desktop]?.vncPort?.takeIf { it > 0 }

    /** The desktops' saved VNC ports, by rootfs and desktop ([portPreferenceKey]). */
    private val portPrefs = context.getSharedPreferences("desktop_ports", Context.MODE_PRIVATE)

    /** The VNC port saved for the desktop [desktopId] in the rootfs [distroId] (by a rootfs install, from the setup form); 0 when none is saved. */
    fun getPortPreference(distroId: String, desktopId: String): Int =
        portPrefs.getInt(portPreferenceKey(distroId, desktopId), 0)

    /** Saves [port] as the desktop [desktopId]'s VNC port in the rootfs [distroId]. */
    fun setPortPreference(distroId: String, desktopId: String, port: Int) {
        portPrefs.edit().putInt(portPreferenceKey(distroId, desktopId), port).apply()
    }

    /**
     * The VNC port a desktop of the rootfs [distroId] set up now would take: the first of 5901-5999 that no
     * started desktop holds, no other desktop of that rootfs has saved and nothing listens on; 5901 when
     * all are taken.
     */
    fun suggestNextVncPort(distroId: String): Int {
        val saved = DesktopEntry.values().map { getPortPreference(distroId, it.getId()) }.toSet()
        return (5901..5999).firstOrNull { port ->
            _desktops.value.values.none { it.vncPort == port } && port !in saved && isFree(port)
        } ?: 5901
    }

    /** [desktop]'s guest processes end and it is no longer listed among the started desktops. */
    fun stop(desktop: DesktopEntry) {
        processes.remove(desktop)?.let { process ->
            process.toHandle().descendants().forEach { it.destroy() }
            process.destroy()
        }
        _desktops.update { it - desktop }
    }

    /** [desktop]'s guest processes end, as [stop]. */
    fun stopDesktop(desktop: DesktopEntry) = stop(desktop)

    /** Every started desktop is stopped, as [stop]. */
    fun stopAll() = _desktops.value.keys.forEach { stop(it) }

    /** The last [CAPTURED_LINES] lines [desktop]'s guest printed since its last start; none when it never started. */
    fun capturedOutputFor(desktop: DesktopEntry): List<String> =
        logs[desktop]?.let { log -> synchronized(log) { log.takeLast(CAPTURED_LINES) } } ?: emptyList()

    /**
     * The log of [desktop]'s display server and session (its guest's output since its last start, the
     * newest [LOG_LINES] lines); null when it never started.
     */
    fun compositorLogFor(desktop: DesktopEntry): String? =
        logs[desktop]?.let { log -> synchronized(log) { log.joinToString("\n") } }

    /** [desktop]'s VNC server accepts connections: it is RUNNING, its error cleared. */
    fun markRunning(desktop: DesktopEntry) {
        _desktops.update { current ->
            val instance = current[desktop] ?: return@update current
            current + (desktop to DesktopInstance(desktop, instance.displayNumber, instance.vncPort, DesktopStatus.RUNNING, null))
        }
    }

    /** sway and wayvnc are installed in the active rootfs. */
    fun isCageRuntimeReady(): Boolean = prootManager.isReady() && CAGE_PACKAGES.all { hasGuestBinary(it) }

    /** Installs the cage runtime when it is missing; false when no rootfs is ready or the install fails. */
    suspend fun ensureCageRuntime(): Boolean = withContext(Dispatchers.IO) {
        if (isCageRuntimeReady()) return@withContext true
        prootManager.isReady() && installPackages(CAGE_PACKAGES) && isCageRuntimeReady()
    }

    /** fakeroot is installed (installing it when missing), so an app can run as a pretend root. */
    suspend fun ensureRunAsRoot(): Boolean = withContext(Dispatchers.IO) {
        if (hasGuestBinary("fakeroot")) return@withContext true
        prootManager.isReady() && installPackages(listOf("fakeroot")) && hasGuestBinary("fakeroot")
    }

    /**
     * Starts [command] in its own sway output of [resolution] ("auto": the screen's size) at [scale],
     * each window fullscreen unless [multiWindow] (then floating), [swayRules] added to the config.
     * RUNNING once wayvnc accepts connections on the window's port.
     */
    suspend fun startAppWindow(
        command: String,
        resolution: String,
        scale: Float,
        asRoot: Boolean,
        multiWindow: Boolean,
        swayRules: List<*>,
    ): AppWindowResult = withContext(Dispatchers.IO) {
        val port = (5961..5999).firstOrNull { port -> appWindows.values.none { it.port == port } && isFree(port) }
            ?: return@withContext AppWindowResult(AppWindowStatus.FAILED, "No free display port", "", "")
        val metrics = context.resources.displayMetrics
        val size = Regex("(\\d+)x(\\d+)").matchEntire(resolution.trim())
        val width = size?.groupValues?.get(1) ?: metrics.widthPixels.toString()
        val height = size?.groupValues?.get(2) ?: metrics.heightPixels.toString()
        val runtimeDir = "/tmp/wr-cage-$port"
        val dir = File(prootManager.activeRootfsDir, runtimeDir.removePrefix("/"))
        dir.mkdirs()
        val windowRule = if (multiWindow) "floating enable" else "fullscreen enable"
        val app = if (asRoot) "fakeroot sh -c ${shellQuote(command)}" else command
        File(dir, "config").writeText(
            "output HEADLESS-1 mode ${width}x$height@60Hz\n" +
                "output HEADLESS-1 scale $scale\n" +
                "output HEADLESS-1 enable\n" +
                "default_border none\ndefault_floating_border none\nhide_edge_borders both\n" +
                "for_window [app_id=\".*\"] $windowRule\nfor_window [class=\".*\"] $windowRule\n" +
                swayRules.joinToString("") { "$it\n" } +
                "exec wayvnc 127.0.0.1 $port\n" +
                "exec $app\n",
        )
        val process = prootManager.startCommandInProot(
            "export XDG_RUNTIME_DIR=$runtimeDir WLR_BACKENDS=headless WLR_LIBINPUT_NO_DEVICES=1; exec sway -c $runtimeDir/config",
        )
        val output = StringBuffer()
        Thread({ process.inputStream.bufferedReader().forEachLine { output.append(it).append('\n') } }, "cage-$port")
            .apply { isDaemon = true }.start()
        val deadline = System.currentTimeMillis() + START_TIMEOUT_MS
        var up = false
        while (!up && process.isAlive && System.currentTimeMillis() < deadline) {
            up = accepts(port)
            if (!up) delay(250)
        }
        if (!up) {
            process.destroy()
            val tail = output.toString().trim().lines().takeLast(5).joinToString("\n")
            return@withContext AppWindowResult(AppWindowStatus.FAILED, tail.ifBlank { null }, "", "")
        }
        val sessionId = UUID.randomUUID().toString()
        appWindows[sessionId] = CageWindow(port, process)
        Thread(ThreadedTask(process, this@DesktopManager, sessionId, "cage-$port", 1.toByte()), "cage-$port-exit")
            .apply { isDaemon = true }.start()
        AppWindowResult(AppWindowStatus.RUNNING, null, sessionId, "cage-$port")
    }

    private fun installPackages(packages: List<String>): Boolean {
        val distroId = prootManager.activeDistroId
        // An imported rootfs installs with the package family it was imported as (ProotManager.installedDistro).
        val family = (prootManager.installedDistro(distroId) ?: DistroCatalog.all.firstOrNull { it.id.substringBefore('-') == distroId })?.family
            ?: return false
        val ops = PackageOps.forFamily(family)
        val process = prootManager.startCommandInProot(ops.updateCmd() + " ; " + ops.installCmd(packages))
        val output = process.inputStream.bufferedReader().readText()
        return process.waitFor() == 0 && ops.installSucceeded(output)
    }

    private fun hasGuestBinary(name: String): Boolean = listOf("usr/bin", "bin", "usr/local/bin", "usr/sbin").any {
        Files.exists(File(prootManager.activeRootfsDir, "$it/$name").toPath(), LinkOption.NOFOLLOW_LINKS)
    }

    private fun isFree(port: Int): Boolean =
        runCatching { ServerSocket(port, 0, InetAddress.getLoopbackAddress()).close() }.isSuccess

    private fun accepts(port: Int): Boolean =
        runCatching { Socket().use { it.connect(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500) } }.isSuccess

    private fun shellQuote(text: String): String = "'" + text.replace("'", "'\\''") + "'"

    /**
     * Xvnc's security options: with a stored [password], VNC authentication against a password file in the guest's /tmp
     * (the vncpasswd format: the password's first eight bytes, DES-encrypted under VNC's fixed key); else none.
     */
    private fun vncSecurity(password: String?, display: Int): String {
        if (password.isNullOrEmpty()) return "-SecurityTypes None"
        val key = byteArrayOf(23, 82, 107, 6, 35, 78, 88, 7).map { (Integer.reverse(it.toInt()) ushr 24).toByte() }.toByteArray()
        val cipher = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec(key, "DES"))
        val file = File(prootManager.activeRootfsDir, "tmp/.vncpasswd-$display")
        file.parentFile?.mkdirs()
        file.writeBytes(cipher.doFinal(password.toByteArray(Charsets.ISO_8859_1).copyOf(8)))
        return "-SecurityTypes VncAuth -PasswordFile /tmp/.vncpasswd-$display"
    }

    companion object {
        /** Where [getPortPreference] reads a desktop's saved port: the rootfs's id and the desktop's id. */
        @JvmStatic
        fun portPreferenceKey(distroId: String, desktopId: String): String = "$distroId/$desktopId"

        /** An X server's socket in the guest's /tmp/.X11-unix: "X" and a display number, as [launch] waits for. */
        @JvmStatic
        fun acceptsFile(file: File): Boolean {
            val name = file.name
            return name.length > 1 && name[0] == 'X' && name.substring(1).all { it in '0'..'9' }
        }

        /** Reads [process]'s output until it exits; [desktop], still started then, is in ERROR with the last lines. */
        @JvmStatic
        fun watchProcess(process: Process, manager: DesktopManager, desktop: DesktopEntry) {
            val tail = ArrayDeque<String>()
            val log = manager.logs[desktop]
            process.inputStream.bufferedReader().forEachLine { line ->
                tail.addLast(line)
                if (tail.size > 5) tail.removeFirst()
                if (log != null) synchronized(log) {
                    log.addLast(line)
                    if (log.size > LOG_LINES) log.removeFirst()
                }
            }
            val code = process.waitFor()
            if (!manager.processes.remove(desktop, process)) return
            manager._desktops.update { current ->
                val instance = current[desktop] ?: return@update current
                val message = tail.joinToString("\n").ifBlank { "The desktop exited with status $code" }
                current + (desktop to DesktopInstance(desktop, instance.displayNumber, instance.vncPort, DesktopStatus.ERROR, message))
            }
        }

        /**
         * Waits until an app window's sway [process] exits (ThreadedTask tag 1, started once the window
         * runs; its output is read by the start's reader): the window [sessionId], when it is still this
         * process's, is then no longer listed, so its port is free again; [label] names it in the log.
         */
        @JvmStatic
        fun watchProcess(process: Process, manager: DesktopManager, sessionId: String, label: String) {
            val code = try {
                process.waitFor()
            } catch (e: InterruptedException) {
                -1
            }
            manager.appWindows.computeIfPresent(sessionId) { _, window -> window.takeIf { it.process !== process } }
            Log.d("DesktopManager", "App window $label exited: $code")
        }

        private val CAGE_PACKAGES = listOf("sway", "wayvnc")
        private const val START_TIMEOUT_MS = 15_000L
        private const val LOG_LINES = 500
        private const val CAPTURED_LINES = 20
    }
}
