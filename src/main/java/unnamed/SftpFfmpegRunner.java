package unnamed;

/** The ffmpeg task runner's log, as its progress listener (FfmpegProgressListener) writes it. */
public final class SftpFfmpegRunner {
    private SftpFfmpegRunner() {
    }

    /** Appends [line] to [log] as "+1520ms line", in milliseconds since [startMs]. */
    public static void appendLog(long startMs, String line, StringBuilder log) {
        log.append('+').append(System.currentTimeMillis() - startMs).append("ms ").append(line).append('\n');
    }
}
