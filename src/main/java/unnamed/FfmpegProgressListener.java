/*
 * Handles each ffmpeg output line: it logs the line to Logcat and to the shared log buffer. When
 * the line parses as progress, it publishes a TransferProgress for the file, with a percentage
 * taken from the progress time divided by progressScale.
 */
package unnamed;

import android.util.Log;

public final class FfmpegProgressListener implements ResultCallback3 {
    public final String fileName;
    public final SftpViewModel viewModel;
    public final double progressScale;
    public final StringBuilder logBuffer;
    public final long totalBytes;

    public FfmpegProgressListener(double scale, SftpViewModel viewModel, String fileName, long totalBytes, StringBuilder logBuffer) {
        this.progressScale = scale;
        this.viewModel = viewModel;
        this.fileName = fileName;
        this.totalBytes = totalBytes;
        this.logBuffer = logBuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        String line = (String) obj;
        Log.d("SftpViewModel", "ffmpeg: " + line);
        SftpFfmpegRunner.appendLog(this.totalBytes, "ffmpeg: " + line, this.logBuffer);
        Object companion = FfmpegProgress.Companion;
        FfmpegProgress progress = DelayKt2.parseProgress(line);
        if (progress != null) {
            double scale = this.progressScale;
            // A non-positive scale skips publishing, which also avoids dividing by zero.
            if (scale > 0.0) {
                // Example: time 30 and scale 120 give 30/120*100 = 25, which goes to MathUtils.B
                // with bounds 0 and 99; 100 is passed as the total.
                this.viewModel.progressFlow.k(null, new TransferProgress(this.fileName, 100L, MathUtils.B((long) ((progress.time / scale) * 100.0), 0L, 99L), true));
            }
        }
        return UnitHolder.INSTANCE;
    }
}
