package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Runs the app's packaged ffprobe (`libffprobe.so` in the native library folder, beside
 * [ThemeProvider]'s ffmpeg) with an argument list; the result holds its exit code and what it
 * printed on its standard output. Its log lines (standard error) go to the log only, so that a
 * duration or a JSON report can be read from the output as it is.
 */
class FfprobeRunner(@JvmField val context: Context) {
    fun run(args: List<*>): FfmpegResult {
        val binary = File(context.applicationInfo.nativeLibraryDir, "libffprobe.so")
        if (!binary.canExecute()) throw IOException("ffprobe is not available in this build")
        val process = ProcessBuilder(listOf(binary.path) + args.map { it.toString() }).start()
        process.outputStream.close()
        val log = thread(isDaemon = true, name = "ffprobe-log") {
            process.errorStream.bufferedReader().forEachLine { Log.d("FfprobeRunner", it) }
        }
        val output = process.inputStream.bufferedReader().readText()
        val exit = process.waitFor()
        log.join()
        return FfmpegResult(exit, output)
    }

    companion object {
        /** [runner]'s ffprobe run with [args], as the Files tab's media steps call it. */
        @JvmStatic
        fun run(runner: FfprobeRunner, args: List<*>): FfmpegResult = runner.run(args)

        @JvmStatic
        fun execute(runner: FfprobeRunner, args: List<*>): FfmpegResult = runner.run(args)
    }
}
