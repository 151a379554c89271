package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/** Start binding 109: the app's ffmpeg, packaged as a native library, run as a process. */
class ThemeProvider(@JvmField val context: Context) {
    /** Starts ffmpeg with [args]; each line it prints goes to [onLine]. */
    fun start(args: List<String>, onLine: ResultCallback3): Process {
        val binary = File(context.applicationInfo.nativeLibraryDir, "libffmpeg.so")
        if (!binary.canExecute()) throw IOException("ffmpeg is not available in this build")
        val process = ProcessBuilder(listOf(binary.path) + args).redirectErrorStream(true).start()
        thread(isDaemon = true, name = "ffmpeg-log") {
            process.inputStream.bufferedReader().forEachLine { onLine.invoke(it) }
        }
        return process
    }

    /** Starts ffmpeg with [args], its output (stderr joined in) left for the caller to read. */
    fun process(args: List<String>): Process {
        val binary = File(context.applicationInfo.nativeLibraryDir, "libffmpeg.so")
        if (!binary.canExecute()) throw IOException("ffmpeg is not available in this build")
        return ProcessBuilder(listOf(binary.path) + args).redirectErrorStream(true).start()
    }

    companion object {
        /** Runs ffmpeg with [args] to its end: its exit code and everything it printed. */
        @JvmStatic
        fun execute(executor: ThemeProvider, args: List<*>): FfmpegResult {
            val process = executor.process(args.map { it.toString() })
            val output = process.inputStream.bufferedReader().readText()
            return FfmpegResult(process.waitFor(), output)
        }
    }
}
