/*
 * Runs one of twenty small jobs picked by taskKind (0 to 18, with any higher kind becoming 19),
 * each casting result and payload to the types its kind expects. invoke builds a fresh instance
 * through create and runs that instance's body once. create copies result and payload, except for
 * kinds 2, 6, 7, 15 and 17, where the value handed to create replaces result. Each body passes
 * input to ResultChecks.throwIfError before doing its work, so a failure carried in the resume
 * value is rethrown. invoke returns the body's value only for kinds 1, 5, 6, 8, 11, 13, 15, 17 and
 * 18; the other kinds report Unit.
 */
package unnamed

import android.content.Context
import android.hardware.usb.UsbDevice
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import org.talrelix.terminal.TerminalEmulator
import org.json.JSONObject

class SuspendTask(
    val taskKind: Byte,
    completion: Continuation<*>?,
    val payload: Any?,
    var result: Any?,
    flag: Boolean,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    constructor(payload: Any?, completion: Continuation<*>?, taskKind: Byte) :
        this(taskKind, completion, payload, null, false)

    constructor(result: Any?, payload: Any?, completion: Continuation<*>?, taskKind: Byte) :
        this(taskKind, completion, payload, result, false)

    /**
     * For example, kind 6 created with a session snapshot gets that snapshot as result, and kind
     * 20 is rebuilt as kind 19.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (taskKind.toInt()) {
            // these kinds receive their receiver as the second value
            2, 6, 7, 15, 17 -> SuspendTask(payload, completion, taskKind).also { it.result = value }
            in 0..18 -> SuspendTask(result, payload, completion, taskKind)
            else -> SuspendTask((19).toByte(), completion, payload, result, false)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs on a new instance, so this instance's result and payload are never changed by the
        // call.
        val resumed = (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Unit)
        // only the kinds that produce a value hand it back; the others report Unit
        return when (taskKind.toInt()) {
            1, 5, 6, 8, 11, 13, 15, 17, 18 -> resumed
            else -> Unit
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        var outcome: Any?
        when (taskKind.toInt()) {
            0 -> {
                ResultChecks.throwIfError(input)
                val extractedFile = result as File
                val p = MediaPlayer()
                val vm2 = payload as SftpViewModel
                // Any failure while setting up or starting releases the player and rethrows it.
                // The view model only receives a player that has started.
                try {
                    p.setDataSource(extractedFile.absolutePath)
                    p.setOnCompletionListener(PlaybackCompletionListener(vm2, (1).toByte()))
                    p.setOnErrorListener(PlaybackErrorListener(vm2))
                    p.prepare()
                    p.start()
                } catch (t: Throwable) {
                    p.release()
                    throw t
                }
                vm2.mediaPlayer = p
                outcome = Unit
                return outcome
            }
            1 -> {
                ResultChecks.throwIfError(input)
                val onFinish2 = result as SyncOptions
                val vm = payload as SftpViewModel
                outcome = vm.syncDao.insert(onFinish2)
                return outcome
            }
            2 -> {
                val path = result as String
                ResultChecks.throwIfError(input)
                val src = payload as Endpoint
                val source2 = src.source as RemoteFileSource
                // result holds the path that create received, and it is resolved before the
                // directory is made.
                source2.client().mkdir(RemoteFileSource.resolve(path))
                outcome = Unit
                return outcome
            }
            3 -> {
                ResultChecks.throwIfError(input)
                val err = result as ProgressSurfaceHolder
                val thickness2 = payload as Throwable
                val vm = err.owner
                vm.onError(thickness2)
                outcome = Unit
                return outcome
            }
            4 -> {
                ResultChecks.throwIfError(input)
                val err = result as ProgressSurfaceCallback
                val payloadErr = payload as Throwable
                val vm = err.owner
                vm.onError(payloadErr)
                outcome = Unit
                return outcome
            }
            5 -> {
                ResultChecks.throwIfError(input)
                val stream = result as InputStream
                val cancelled = payload as AtomicBoolean
                try {
                    // Reads the stream to its end. An IOException is swallowed only when the
                    // cancel flag is set, which gives an empty array; otherwise it is rethrown.
                    outcome = CommonUtils.readAllBytes(stream)
                } catch (err: IOException) {
                    if (!cancelled.get()) throw err
                    outcome = ByteArray(0)
                }
                return outcome
            }
            6 -> {
                val snapshot = result as Map<*, SessionRecord>
                ResultChecks.throwIfError(input)
                val pr = payload as SessionRecord
                val rec = snapshot[pr.id]
                // True when the session has left the snapshot or is no longer CONNECTING, so a
                // missing record also counts as settled.
                outcome = rec == null || rec.status != SessionStatus.CONNECTING
                return outcome
            }
            7 -> {
                ResultChecks.throwIfError(input)
                val ph = payload as ProcessHost
                val serverBin = java.io.File(ph.context.applicationInfo.nativeLibraryDir, "libvirgl_render_server.so")
                if (!serverBin.canExecute()) {
                    throw ScsiException("Venus GPU requires libvirgl_render_server.so in ${ph.context.applicationInfo.nativeLibraryDir} (packaged on arm64-v8a builds).", 0)
                }
                // Kills any render server still held from an earlier start and clears the field
                // before a new one is launched.
                ph.renderServer?.let { old ->
                    try { old.destroyForcibly() } catch (_: Throwable) {}
                    ph.renderServer = null
                }
                val sockFile = java.io.File(ph.context.cacheDir, ".virgl_vm_venus")
                // Removes a leftover socket file, so that its presence later can only mean the new
                // server has bound.
                sockFile.delete()
                // Merging stderr into stdout lets one reader both capture an early-exit message
                // and drain the process later.
                val pb = ProcessBuilder(serverBin.absolutePath, "--socket-path", sockFile.absolutePath)
                    .redirectErrorStream(true)
                pb.environment()["LD_LIBRARY_PATH"] = "${serverBin.parent}:/system/lib64"
                val proc = pb.start()
                ph.renderServer = proc
                // wait up to 3s for the server to create its socket
                val deadline = System.currentTimeMillis() + 3_000
                // Polls every 50 ms until the deadline, which is about 60 checks in 3 s. It fails
                // at once if the process dies and returns as soon as the socket file appears.
                while (System.currentTimeMillis() < deadline) {
                    if (!proc.isAlive) {
                        // Only the first 240 characters of the output go into the message; if
                        // reading fails, an empty string is used.
                        val output = runCatching { proc.inputStream.bufferedReader().readText().take(240) }.getOrDefault("")
                        ph.renderServer = null
                        throw ScsiException("libvirgl_render_server.so exited early: $output", 0)
                    }
                    if (sockFile.exists()) {
                        drainOutput(proc)
                        return Unit
                    }
                    Thread.sleep(50)
                }
                // Catches a socket that appeared after the last poll. Without it, a server that
                // bound just in time would be killed.
                if (!sockFile.exists()) {
                    proc.destroyForcibly()
                    ph.renderServer = null
                    throw ScsiException("libvirgl_render_server.so did not bind ${sockFile.absolutePath} within 3s", 0)
                }
                // Output is drained in the background so the server is not left with an unread
                // output pipe.
                drainOutput(proc)
                outcome = Unit
                return outcome
            }
            8 -> {
                ResultChecks.throwIfError(input)
                val prootSession = result as ProcessHost
                val command2 = payload as String
                outcome = prootSession.localSession.startCommandInProot(command2)
                return outcome
            }
            9 -> {
                ResultChecks.throwIfError(input)
                val session = result as CommandSession
                val nextPane = session.emulator
                // When the session has no emulator yet, the callback is not called.
                if (nextPane != null) {
                    (payload as (TerminalEmulator) -> Unit)(nextPane)
                }
                outcome = Unit
                return outcome
            }
            10 -> {
                ResultChecks.throwIfError(input)
                val values2 = payload as ColorValues
                val onApply = result as (ColorValues) -> Unit
                onApply.invoke(values2)
                outcome = Unit
                return outcome
            }
            11 -> {
                ResultChecks.throwIfError(input)
                val bmp = payload as android.graphics.Bitmap
                val sc = result as TerminalViewModel
                outcome = sc.bitmapCodec.encode(bmp)
                return outcome
            }
            12 -> {
                ResultChecks.throwIfError(input)
                val de2 = payload as DesktopEntry
                val vm4 = result as TerminalViewModel
                vm4.localSessionManager.getDesktopManager().startDesktop(de2)
                outcome = Unit
                return outcome
            }
            13 -> {
                ResultChecks.throwIfError(input)
                val config2 = payload as TunnelConfig
                val factory = (result as TunnelFactoryHolder).factory
                // The tunnel is opened with the config and null as the second argument, and
                // whatever open returns becomes the result.
                outcome = factory.open(config2, null)
                return outcome
            }
            14 -> {
                ResultChecks.throwIfError(input)
                val confirmed = result
                // Only a non-null result sets the toggle on; null leaves it as it was.
                if (confirmed != null) {
                    val settingsStore = payload as ToggleState
                    settingsStore.setChecked(true)
                }
                outcome = Unit
                return outcome
            }
            15 -> {
                val out = (payload as FileLoader).state
                ResultChecks.throwIfError(input)
                val checker = payload as FileLoader
                // Installs from any other source skip the network check and return
                // ConnectionFlagAction.
                val nullableResultReturned: Any = if (checker.installSource() != AvailableUpdateKind.GITHUB_RELEASE) {
                    ConnectionFlagAction
                } else {
                    val current = checker.currentVersion()
                    // The first supported ABI that has a mapping wins. For example, arm64-v8a
                    // followed by armeabi-v7a gives arm64, and unmapped ABIs are skipped. When
                    // none map, arch is null and no APK asset is looked for.
                    val arch = Build.SUPPORTED_ABIS?.toList().orEmpty().firstNotNullOfOrNull { abi ->
                        when (abi) {
                            "arm64-v8a" -> "arm64"
                            "armeabi-v7a", "armeabi" -> "armv7"
                            "x86_64" -> "x64"
                            else -> null
                        }
                    }
                    // A full runtime or the named native library means FULL. Otherwise the
                    // storage-build preference means STORAGE, and with neither it is TERMINAL.
                    val flavour = run {
                        val prefs = ScsiHolder(checker.context)
                        val hasPayload = prefs.hasFullRuntime() || prefs.hasNativeLibrary("libspice_transport.so")
                        val storageOnly = prefs.storageBuild.getValue() as Boolean
                        when {
                            hasPayload -> ForwardType.FULL
                            storageOnly -> ForwardType.STORAGE
                            else -> ForwardType.TERMINAL
                        }
                    }
                    val fetched = runCatching {
                        checker.fetch(
                            url = "https://api.github.com/repos/GlassHaven/Haven/releases/latest",
                            accept = "application/vnd.github+json",
                            apiVersion = "2022-11-28",
                        )
                    }
                    // A failed request is logged and becomes Unreachable, using the exception's
                    // message or its class name when there is no message.
                    val failure = fetched.exceptionOrNull()
                    if (failure != null) {
                        Log.w("UpdateChecker", "release query failed", failure)
                        Unreachable(failure.message ?: failure.javaClass.simpleName)
                    } else {
                        // A reply that does not parse as JSON gives a null release, which is
                        // reported as unreadable.
                        val release = runCatching { JSONObject(fetched.getOrThrow()) }.getOrNull()
                        val update: Any = if (release == null) {
                            Unreachable("Unreadable reply from GitHub")
                        } else {
                            val rawTag = release.optString("tag_name")
                            if (rawTag.isBlank()) {
                                Unreachable("Release carried no tag")
                            } else {
                                // A blank html_url falls back to a page address built from the raw
                                // tag.
                                val pageUrl = release.optString("html_url")
                                    .takeUnless { it.isBlank() } ?: "https://github.com/GlassHaven/Haven/releases/tag/$rawTag"
                                // A JSON null body gives empty notes, not the text null.
                                val notev = if (release.isNull("body")) {
                                    ""
                                } else {
                                    JsonValues.string("body", release)
                                }
                                // Trims the tag and drops one leading v, so v2.0.1 becomes 2.0.1.
                                val normalisedVersion = rawTag.trim().toString()
                                    .removePrefix("v")
                                var match: Any? = null
                                if (normalisedVersion.isNotBlank() && current.isNotBlank()) {
                                    val fresh = Downloads.versionParts(normalisedVersion)
                                    val cur = Downloads.versionParts(current)
                                    val n = maxOf(fresh.size, cur.size)
                                    // Compares version parts one at a time, filling missing parts
                                    // with 0. The first part that differs decides the result. For
                                    // example, 1.4 against 1.3.9 gives [1,4] against [1,3,9], and
                                    // 4 > 3 at index 1 means an update. 1.4 against 1.4.0 never
                                    // differs, so match stays null. An older release breaks out
                                    // with match still null.
                                    for (i in 0 until n) {
                                        val f = fresh.getOrElse(i) { 0 }
                                        val c = cur.getOrElse(i) { 0 }
                                        if (f == c) continue
                                        if (f > c) {
                                            val wantedName: String? = arch?.let { a ->
                                                when (flavour) {
                                                    ForwardType.FULL -> "haven-$normalisedVersion-$a-release.apk"
                                                    ForwardType.STORAGE -> "haven-$normalisedVersion-$a-storage-release.apk"
                                                    ForwardType.TERMINAL -> "haven-$normalisedVersion-$a-terminal-release.apk"
                                                }
                                            }
                                            var apkName: String? = null
                                            var apkUrl: String? = null
                                            var sumsUrl: String? = null
                                            val arr = release.optJSONArray("assets")
                                            if (arr != null && wantedName != null) {
                                                for (i in 0 until arr.length()) {
                                                    val a = arr.optJSONObject(i) ?: continue
                                                    val name = a.optString("name")
                                                    val browser = a.optString("browser_download_url")
                                                    // Assets whose download URL fails isTrustedUrl are
                                                    // skipped entirely, even when their name matches.
                                                    if (!Downloads.isTrustedUrl(browser)) continue
                                                    when (name) {
                                                        // An exact name match selects the APK and SHA256SUMS
                                                        // selects the checksum file. A later asset with the
                                                        // same name overwrites an earlier one.
                                                        wantedName -> { apkName = name; apkUrl = browser }
                                                        "SHA256SUMS" -> sumsUrl = browser
                                                    }
                                                }
                                            }
                                            // An update only carries download details when the
                                            // APK, its URL and the checksum file are all found.
                                            // Otherwise it still reports the version with every
                                            // asset field null.
                                            match = if (apkName != null && apkUrl != null && sumsUrl != null) {
                                                AvailableUpdate(
                                                    version = normalisedVersion,
                                                    pageUrl = pageUrl,
                                                    notes = notev,
                                                    apkName = apkName,
                                                    apkUrl = apkUrl,
                                                    sumsUrl = sumsUrl,
                                                )
                                            } else {
                                                AvailableUpdate(
                                                    version = normalisedVersion,
                                                    pageUrl = pageUrl,
                                                    notes = notev,
                                                    apkName = null,
                                                    apkUrl = null,
                                                    sumsUrl = null,
                                                )
                                            }
                                        }
                                        break
                                    }
                                }
                                // No newer version, or a blank version string, reports the current
                                // version as up to date.
                                match ?: ReleaseChannel(current)
                            }
                        }
                        when (update) {
                            is AvailableUpdate -> Log.i("UpdateChecker", "update available: $current -> ${update.version}")
                            is ReleaseChannel -> Log.i("UpdateChecker", "up to date at $current")
                        }
                        update
                    }
                }
                // Publishes the outcome to the loader's state before it is returned, for both the
                // skipped and the checked paths.
                out.updateState(null, nullableResultReturned)
                outcome = nullableResultReturned
                return outcome
            }
            16 -> {
                ResultChecks.throwIfError(input)
                val repo = result as ProfileRepositoryHolder
                val favId = payload as String
                // Removes the favourite through the repository and then from its in-memory
                // favorites collection, so both agree.
                repo.removeFavorite(favId)
                repo.favorites.remove(favId)
                outcome = Unit
                return outcome
            }
            17 -> {
                val aliveLookup = result as Map<*, SessionRecord>
                ResultChecks.throwIfError(input)
                val profile2 = payload as ConnectionProfile
                // True if any record for this profile is CONNECTED; records for other profiles are
                // ignored.
                outcome = aliveLookup.values.any { record ->
                    record.profileId == profile2.id && record.status == SessionStatus.CONNECTED
                }
                return outcome
            }
            18 -> {
                ResultChecks.throwIfError(input)
                val holder = result as DesktopSessionHolder
                val launch2 = payload as UsbAttachRequest
                // The device is looked up by name, and a missing device fails with
                // IllegalStateException through error.
                val androidDev: UsbDevice? = holder.findDevice.invoke(launch2.deviceName)
                outcome = if (androidDev != null) {
                    holder.openDevice.invoke(androidDev, launch2.options)
                } else {
                    error("USB device ${launch2.deviceName} is not attached")
                }
                return outcome
            }
            else -> {
                ResultChecks.throwIfError(input)
                val uri = result as File
                val ctx = payload as Context
                // The authority is the package name plus .fileprovider, and the FileProvider must
                // be declared under it for getUriForFile to accept the file.
                val auth = ctx.packageName + ".fileprovider"
                val content = androidx.core.content.FileProvider.getUriForFile(ctx, auth, uri)
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                    setDataAndType(content, "application/vnd.android.package-archive")
                    // Lets the package installer read the content URI. NEW_TASK is needed when ctx
                    // is not an Activity.
                    addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                ctx.startActivity(intent)
                outcome = Unit
                return outcome
            }
        }
    }

    /**
     * Reads the process output into a throwaway buffer on a daemon thread until end of stream. Any
     * read failure is swallowed, and the thread does not keep the process alive.
     */
    private fun drainOutput(proc: Process) {
        Thread {
            runCatching {
                val buf = ByteArray(8192)
                while (proc.inputStream.read(buf) >= 0) { }
            }
        }.apply { isDaemon = true }.start()
    }
}
