package unnamed

import java.io.File
import java.util.Locale

/** A running task's progress: [label], [done] of [total] ([percent]: total is 100 and done a percentage). */
data class TransferProgress(
    @JvmField val label: String,
    @JvmField val total: Long,
    @JvmField val done: Long,
    @JvmField val percent: Boolean = false,
)

/** Where an ffmpeg task stores its output: next to its source file. */
enum class SourceKind { SOURCE_FOLDER }

/** One ffmpeg progress line's position in the input, [time] in seconds. */
data class FfmpegProgress(@JvmField val time: Double) {
    companion object
}

/** Reads ffmpeg's progress and duration lines. */
object DelayKt2 {
    private val TIME = Regex("""time=\s*(\d+):(\d{2}):(\d{2}(?:\.\d+)?)""")
    private val DURATION = Regex("""Duration:\s*(\d+):(\d{2}):(\d{2}(?:\.\d+)?)""")

    private fun seconds(m: MatchResult): Double =
        m.groupValues[1].toLong() * 3600.0 + m.groupValues[2].toLong() * 60.0 + m.groupValues[3].toDouble()

    /** The time of a progress line ("frame=… time=00:00:01.20 …"); null for any other line or "time=N/A". */
    @JvmStatic
    fun parseProgress(line: String): FfmpegProgress? = TIME.find(line)?.let { FfmpegProgress(seconds(it)) }

    /** The input's length in seconds from ffmpeg's "Duration: 00:00:05.00, …" line; null for any other line. */
    @JvmStatic
    fun parseDuration(line: String): Double? = DURATION.find(line)?.let { seconds(it) }

    /** Kotlin's Char.isWhitespace under the name the kiosk helpers call. */
    @JvmStatic
    fun isWhitespace(c: Char): Boolean = c.isWhitespace()
}

/** An ffmpeg or ffprobe run's end: [exitCode] 0 is [succeeded]; [output] what it printed, where the runner keeps it. */
data class FfmpegResult(@JvmField val exitCode: Int, @JvmField val output: String = "") {
    val succeeded: Boolean get() = exitCode == 0

    fun isSuccess(): Boolean = succeeded
}

/** A started ffmpeg process; [await] hands each line it prints to [onLine] until it ends. */
class FfmpegRun(private val process: Process, private val onLine: ResultCallback3) {
    fun await(): FfmpegResult {
        process.inputStream.bufferedReader().forEachLine { onLine.invoke(it) }
        return FfmpegResult(process.waitFor())
    }
}

/** Runs the app's ffmpeg ([ThemeProvider]) with an argument list, each printed line to a callback. */
class SftpDispatcher(@JvmField val ffmpeg: ThemeProvider) {
    fun dispatch(onLine: ResultCallback3, args: List<*>): FfmpegRun = FfmpegRun(ffmpeg.process(args.map { it.toString() }), onLine)
}

/** A progress callback of an ffmpeg run over an input of [duration] seconds: percent into [model]'s progress as [label]. */
class ModelRefreshStep(
    @JvmField val duration: Double,
    @JvmField val model: SftpViewModel,
    @JvmField val label: String,
) : ResultCallback3 {
    override fun invoke(p1: Any?): Any {
        val progress = DelayKt2.parseProgress(p1 as String)
        if (progress != null && duration > 0.0) {
            val percent = MathUtils.B((progress.time / duration * 100.0).toLong(), 0L, 99L)
            model.progressFlow.value = TransferProgress(label, 100L, percent, true)
        }
        return UnitHolder.INSTANCE
    }
}
