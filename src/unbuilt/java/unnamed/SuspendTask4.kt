/*
 * Runs four suspend jobs. The first runs a guest install command under proot, checks that a binary
 * exists, registers an app window and records the outcome in a shared install log. The second
 * deletes a known-host row and reports what was deleted as JSON. The third keeps an MCP listener
 * open on a WireGuard carrier, retrying every five seconds. The fourth turns a file entry into a
 * local preview URL based on the browsing mode, probes the media and loads one frame.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sh.haven.core.local.proot.GuestAppPack
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Outcome codes written to log.exitCode are the process's own nonzero exit, 0 for success, 1 when
 * the verify binary is missing, and -1 when an exception is thrown.
 */
class SuspendTask4(private val tool: AppToolHandler, private val command: String, private val log: InstallLog, private val pack: GuestAppPack) {
  suspend fun install() {
    try {
      val process = tool.localRuntime.prootManager.startCommandInProot(command)
      // Output is read to end of stream before waitFor, so the child cannot stall on a full output
      // pipe while this coroutine waits for it.
      BufferedReader(InputStreamReader(process.getInputStream(), Charsets.UTF_8), 8192).forEachLine { line -> log.output.append(line).append('\n') }
      val exitCode = process.waitFor()
      if (exitCode != 0) {
        synchronized(log.output) {
          log.output.append("\n[pack] guest phase failed (exit $exitCode)\n")
        }
        log.exitCode = exitCode
      } else if (File(tool.localRuntime.prootManager.activeRootfsDir, pack.verifyBinary).exists()) {
        tool.windowRegistry.configureAppWindow(
          pack.appLabel,
          pack.appCommand,
          WindowKind.AGENT,
          pack.fullscreen,
          pack.resolution,
          pack.scale,
          multiWindow = if (pack.multiWindow) true else null,
          swayRules = if (pack.swayRules.isNotEmpty()) pack.swayRules else null
        )
        if (pack.needsAudioBridge) {
          tool.localRuntime.audioBridge.start()
        }
        synchronized(log.output) {
          log.output.append("\n[pack] ${pack.id} installed; app window '${pack.appLabel}' registered");
          if (pack.needsAudioBridge) {
            log.output.append("; audio bridge starting");
          }
          log.output.append('\n');
        }
        log.exitCode = 0;
      } else {
        synchronized(log.output) {
          log.output.append("\n[pack] verify failed: ${pack.verifyBinary} missing after install\n");
        }
        log.exitCode = 1;
      }
    } catch (err: Exception) {
      synchronized(log.output) {
        log.output.append("\n[pack] install error: ${err.message}\n");
      }
      log.exitCode = -1;
    } finally {
      // Runs on every path, including exceptions, so running is cleared whatever happens.
      log.running = false;
    }
  }
}

class KnownHostRemoveTask(private val args: JSONObject, private val tools: KnownHostTools) {
  suspend fun run(): JSONObject {
    val dao = tools.knownHostDao
    val hostname = args.optString("hostname")
    // optString yields an empty string for a missing key, so this check also rejects an absent
    // hostname.
    require(!hostname.isBlank()) { "hostname required" }
    // getInt throws on a missing key, so presence is checked first to give a clear message.
    require(args.has("port")) { "port required" }
    val port = args.getInt("port")
    val existing = dao.findByHostAndPort(hostname, port)
    if (existing != null) {
      dao.deleteByHostAndPort(hostname, port)
    }
    val result = JSONObject()
    result.put("hostname", hostname)
    result.put("port", port)
    // Reports whether a row existed before deletion. An unknown host on port 22 returns removed
    // false and no fingerprint.
    result.put("removed", existing != null)
    if (existing != null) {
      result.put("fingerprint", existing.fingerprint)
    }
    return result
  }
}

class McpWireGuardTask(private val server: McpServer, private val port: Int) {
  suspend fun run(scope: CoroutineScope) {
    // The outer loop rebuilds the listener after any failure or closed accept loop until the scope
    // is cancelled.
    while (scope.isActive) {
      // Preferred tunnel first, otherwise the first configured WireGuard tunnel
      var tunnelId: String? = server.preferences.wireguardTunnelId.first()
      if (tunnelId == null) {
        // Falls back to the first WIREGUARD config. A DAO failure turns into null instead of
        // ending the loop.
        tunnelId = runCatching {
          val configs = server.tunnelConfigs.dao.getAll()
          val wireguard = configs.filter { it.type == "WIREGUARD" }
          wireguard.firstOrNull()?.id
        }.getOrNull()
      }
      if (tunnelId != null && !tunnelId.isBlank()) {
        try {
          server.carriers.acquire(tunnelId, server.carrierName)
        } catch (paused: CarrierPausedException) {
          Log.w("McpServer", "MCP WG carrier paused: " + paused.message)
          server.wgStatus.update(WgCarrierPause(paused.reason, paused.detail))
          delay(5000L)
          continue
        } catch (err: Exception) {
          // Other acquire errors are only logged, and carrierFor below may still return a carrier.
          Log.w("McpServer", "MCP WG carrier acquire (" + tunnelId + ") failed: " + err.message)
        }
      }
      // The carrier is looked up by owner, not by tunnel id.
      val carrier = server.carriers.carrierFor(server.carrierOwner)
      if (carrier == null) {
        delay(5000L)
        continue
      }
      val listener = try {
        carrier.listenTcp(port)
      } catch (err: Exception) {
        Log.w("McpServer", "WG listen on " + port + " failed: " + err.message)
        // Releases the carrier before waiting, so it is not held between attempts.
        server.carriers.release(server.carrierOwner)
        delay(5000L)
        continue
      }
      if (listener == null) {
        server.carriers.release(server.carrierOwner)
        delay(5000L)
        continue
      }
      server.wgListener = listener
      val address = carrier.tunnelAddress()
      server.wgUrl.value = if (address != null) "http://" + address + ":" + port + "/mcp" else null
      server.wgAddress = address
      val shown = server.wgUrl.value ?: (":" + port)
      Log.i("McpServer", "MCP also listening on WireGuard ".concat(shown))
      server.reportWgStatus(null)
      try {
        while (scope.isActive) {
          val connection = listener.accept()
          // Each connection is served on the server's scope, so accept resumes at once.
          server.scope.launch { server.serveConnection(connection) }
        }
      } catch (err: Exception) {
        Log.i("McpServer", "WG accept loop ended: " + err.message)
      } finally {
        // The address is captured before it is cleared so bindingFor can check it. Status is reset
        // only when that check returns null.
        val previousAddress = server.wgAddress
        server.wgListener = null
        server.wgUrl.value = null
        server.wgAddress = null
        if (server.bindingFor(previousAddress, null) == null) {
          server.wgStatus.update(null)
        }
        server.carriers.release(server.carrierOwner)
      }
      if (scope.isActive) {
        delay(5000L)
      }
    }
  }
}

class PreviewTask(private val viewModel: SftpViewModel, private val entry: FileEntry, private val sessionId: String) {
  suspend fun run() {
    val name = entry.name
    var url = entry.path
    val previewState = viewModel.previewState
    try {
      previewState.value = PreviewLoading
      val remoteSource: Boolean
      // Modes are tested in order: local, rclone, SMB, root, then SFTP by default. The first true
      // flag wins.
      if (viewModel.isLocalMode.value) {
        remoteSource = false
      } else if (viewModel.isRcloneMode.value) {
        val port = viewModel.ensureRcloneHttpServer()
        url = "http://127.0.0.1:" + port + "/" + url.trimStart('/').split('/').joinToString("/") { Uri.encode(it) }
        Log.d("SftpViewModel", "preparePreview: using rclone HTTP URL ".concat(url))
        remoteSource = true
      } else if (viewModel.isSmbMode.value) {
        val port = withContext(Dispatchers.IO) { viewModel.startSmbHttpServer() }
        // register returns a path that follows the port. The stream source still receives the
        // original entry path, because url has not been reassigned yet.
        url = "http://127.0.0.1:" + port + viewModel.previewServer.register(entry.path, entry.size, SftpViewModel.mimeTypeFor(name), SmbStreamSource(viewModel, url), true)
        Log.d("SftpViewModel", "preparePreview: using SMB HTTP URL ".concat(url))
        remoteSource = true
      } else if (viewModel.isRootMode.value) {
        val port = withContext(Dispatchers.IO) { viewModel.startRootHttpServer() }
        url = "http://127.0.0.1:" + port + viewModel.previewServer.register(entry.path, entry.size, SftpViewModel.mimeTypeFor(name), RootStreamSource(viewModel, url), true)
        Log.d("SftpViewModel", "preparePreview: using Root HTTP URL ".concat(url))
        // Root mode is marked as not remote, the same as local mode.
        remoteSource = false
      } else {
        val port = withContext(Dispatchers.IO) { viewModel.startSftpHttpServer() }
        url = "http://127.0.0.1:" + port + viewModel.previewServer.register(entry.path, entry.size, SftpViewModel.mimeTypeFor(name), SftpStreamSource(viewModel, sessionId, url), false)
        Log.d("SftpViewModel", "preparePreview: using SFTP HTTP URL ".concat(url))
        remoteSource = true
      }
      viewModel.previewUrl = url
      viewModel.previewIsRemote.value = remoteSource
      val (duration, hasVideo) = withContext(Dispatchers.IO) { viewModel.probeMedia(url, remoteSource) }
      viewModel.previewDuration.value = duration
      viewModel.previewHasVideo.value = hasVideo
      if (!hasVideo) {
        previewState.value = PreviewNoVideo
        return
      }
      // Grab the frame at 10% of the duration
      viewModel.loadPreviewFrame(url, (duration * 0.1).coerceAtLeast(0.0), DefaultFrameSpec)
    } catch (err: Exception) {
      Log.e("SftpViewModel", "preparePreview failed", err)
      // Any failure, including one from the HTTP server start-up, ends in an error state instead
      // of leaving the preview loading.
      previewState.value = PreviewError(err.message ?: "Preview failed")
    }
  }
}
