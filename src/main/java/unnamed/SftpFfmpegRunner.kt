package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shared ffmpeg pipeline runner.
 *
 * Encapsulates the common steps:
 *   1. Resolve source → 2. Probe duration → 3. Run ffmpeg with progress →
 *   4. Post-process (optional) → 5. Store output + cleanup
 *
 * - Exceptions are caught and recorded
 * - The cache output is kept on failure and deleted only after a successful run
 * - Remote directory refresh happens when applicable
 */
private fun SftpViewModel.runFfmpegTask(
    entry: SftpEntry,
    cacheKey: String?,
    fallbackKey: String,
    taskName: String,
    commandFactory: (inputUrl: String, outputPath: String) -> FfmpegCommand,
    postProcessor: (suspend (File) -> File?)? = null,
    outputExtension: String? = null,
    sourceKind: SourceKind = SourceKind.SOURCE_FOLDER
) {
  // Holds the task's primary ffmpeg output so the catch path can report it and
  // preserve it for debugging.
  var cacheOutput: File? = null
  var outputReplaced: File? = null
  var outputSizeForLog: Long = -1L

  workerScope.launch {
    val taskLog = StringBuilder()
    val startMs = System.currentTimeMillis()
    fun append(line: String) {
      taskLog.append("+${System.currentTimeMillis() - startMs}ms ").append(line).append('\n')
    }

    try {
      busy.value = true

      // Stage 1: Resolve source
      val inputUrl = resolveSource(entry)
      append("input=$inputUrl")

      // Stage 2: Prepare output file
      val key = cacheKey ?: fallbackKey
      val primaryOutput = File(context.cacheDir, "ffmpeg_out_$key")
      cacheOutput = primaryOutput

      // Stage 3: Probe duration
      val duration = withContext(Dispatchers.IO) { probeDuration(inputUrl) }
      mutableActiveTaskFlow.value = if (duration > 0.0) TransferProgress(taskName, 100, 0, true)
      else TransferProgress(taskName, 0, 0)

      // Stage 4: Build and run ffmpeg command
      val cmd = commandFactory(inputUrl, primaryOutput.absolutePath)
      val command = cmd.build()
      Log.d(
          "SftpViewModel",
          "$taskName: ffmpeg ${command.joinToString(" ")}")
      append("cmd=ffmpeg ${command.joinToString(" ")}")

      val result = withContext(Dispatchers.IO) {
        runFfmpeg(command, duration, taskName, startMs, taskLog)
      }

      // -1 means ffmpeg left no output file.
      val avail = if (primaryOutput.exists()) primaryOutput.length() else -1L
      Log.d(
          "SftpViewModel",
          "$taskName: ffmpeg exit=${result.exitCode} outputSize=$avail")
      append("exit=${result.exitCode} outputSize=$avail")

      if (!result.succeeded) {
        mutableStatusFlow.value = "$taskName failed (exit ${result.exitCode})"
        recordTaskResult(entry, taskName, TaskStatus.FAILED, startMs, taskLog.toString(), "exit ${result.exitCode}")
        // A failed exit also returns before the cleanup, so whatever ffmpeg wrote is kept.
        return@launch
      }

      // Stage 5: Post-process (optional)
      var replaced: File = primaryOutput
      if (postProcessor != null) {
        // A null result from the post-processor keeps the primary output as the file to store.
        replaced = postProcessor(primaryOutput) ?: primaryOutput
      }
      outputReplaced = replaced
      val exit = replaced.name
      val outputSize = replaced.length()
      append("postProcess done → $exit size=$outputSize")

      // Stage 6: Store output and finalize
      val targetPath = storeOutput(entry, replaced, replaced.name, outputExtension, sourceKind)
      append("saved → $targetPath")
      mutableConnectionState.value = context.getString(R.string.status_generated, replaced.name, targetPath)
      recordTaskResult(entry, taskName, TaskStatus.CONNECTED, startMs, taskLog.toString(), targetPath)

      // Refresh if we deposited files under the source tree
      if (sourceKind == SourceKind.SOURCE_FOLDER) {
        // Parent directory of the entry: "/media/a.mp4" gives "/media", while "/a.mp4" and "a.mp4"
        // both give "" and fall back to "/".
        val normalized = entry.path.substringBeforeLast('/', "").ifEmpty { "/" }
        if (currentDirectory.value == normalized) refreshListing()
      }
    } catch (e: Exception) {
      val preserved = cacheOutput?.absolutePath
      // Same -1 convention, recorded when the output file is missing.
      cacheOutput?.let { p -> outputSizeForLog = if (p.exists()) p.length() else -1L }
      Log.e(
          "SftpViewModel",
          "$taskName failed; preserving cacheOutput=$preserved size=$outputSizeForLog",
          e)
      append("EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
      recordTaskResult(entry, taskName, TaskStatus.FAILED, startMs, taskLog.toString(), e.message)
      mutableStatusFlow.value = "$taskName failed: ${e.message}"
      // Returning here skips the cleanup after the finally block, so the cache output stays on
      // disk after an exception.
      return@launch
    } finally {
      // Runs on every exit, including both early returns, so the busy flag and active task are
      // always cleared.
      busy.value = false
      mutableActiveTaskFlow.value = null
    }

    // Clean up temporary files after a successful run
    cacheOutput?.takeIf { it.exists() }?.delete()
    // Skipped when the post-processor returned the primary output itself, since the cache output
    // is deleted first.
    outputReplaced?.takeIf { it != cacheOutput && it.exists() }?.delete()
  }
}
