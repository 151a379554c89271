/*
 * Turns an input path and an output path into an FfmpegCommand that renders a contact-sheet video
 * of columns by rows tiles. It probes the input duration with FfprobeRunner and divides that
 * duration over the tile count to get the seconds between tiles. It then logs the plan and builds
 * a video filter from that rate and the tile size. A failure while probing falls back to 10
 * seconds per tile.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public final class ThumbnailSheetFunction implements Function2 {
    public final SftpViewModel viewModel;
    public final int columns;
    public final int rows;
    public final int tileWidth;
    public final int tileHeight;

    public ThumbnailSheetFunction(SftpViewModel sftpViewModel, int i, int i2, int i3, int i4) {
        this.viewModel = sftpViewModel;
        this.columns = i;
        this.rows = i2;
        this.tileWidth = i3;
        this.tileHeight = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SftpViewModel sftpViewModel = this.viewModel;
        int i = this.columns;
        int i2 = this.rows;
        String input = (String) obj;
        String output = (String) obj2;
        Object result;
        try {
            Double duration = FloatingPointParser.parseDoubleOrNull(StringUtils.trim(FfprobeRunner.execute(sftpViewModel.probeContext,
                    AndroidHelpers.listOfAll(new String[]{"-v", "error", "-show_entries", "format=duration", "-of",
                    "default=noprint_wrappers=1:nokey=1", input})).output).toString());
            double durationSeconds;
            if (duration != null) {
                durationSeconds = duration;
            } else {
                // Probe output that does not parse counts as zero duration, which selects the
                // 10-second default below.
                durationSeconds = 0.0;
            }
            int i3 = i * i2;
            // A zero or negative grid size is forced to 1, so the division below cannot be by
            // zero.
            if (i3 < 1) {
                i3 = 1;
            }
            double tileInterval;
            if (durationSeconds > 0.0) {
                // For 120 seconds over 4 by 3 tiles, the interval is 10 seconds. Very short inputs
                // are held at 0.04: 0.2 seconds over 16 tiles gives 0.04 instead of 0.0125.
                tileInterval = durationSeconds / i3;
                if (tileInterval < 0.04) {
                    tileInterval = 0.04;
                }
            } else {
                tileInterval = 10.0;
            }
            result = tileInterval;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Double fallback = 10.0;
        // A thrown probe error was caught into a Failure value, and 10.0 replaces it here.
        Object value = result instanceof Failure ? fallback : result;
        Object[] objArr = new Object[1];
        double interval = ((Number) value).doubleValue();
        objArr[0] = interval;
        String strFormat = String.format("%.3f", Arrays.copyOf(objArr, 1));
        StringBuilder builder = LabelBuilders.startLabeled("contactSheet: cols=", i, " rows=", " every=", i2);
        int i4 = this.tileWidth;
        BuilderAppenders.appendParts(builder, strFormat, "s tile=", i4, "x");
        int i5 = this.tileHeight;
        Log.d("SftpViewModel", builder.append(i5).toString());
        // The frame rate is the inverse of the interval, so 10 seconds gives 0.1 and 0.04 seconds
        // gives 25.
        double d = !(interval <= 0.0) ? 1.0 / interval : 1.0;
        String[] args = new String[7];
        args[0] = "-an";
        args[1] = "-vf";
        // Locale.US keeps a dot as the decimal separator in the filter value whatever the device
        // locale is, unlike the log format above.
        StringBuilder sb = BuilderFactories.startWith(i4, "fps=",
                String.format(Locale.US, "%.6f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)), ",scale=", ":");
        BuilderAppenders.appendPair(i5, i4, ":force_original_aspect_ratio=decrease,pad=", ":", sb);
        BuilderAppenders.appendPair(i5, i, ":(ow-iw)/2:(oh-ih)/2,tile=", "x", sb);
        args[2] = sb.append(i2).toString();
        args[3] = "-f";
        args[4] = "mp4";
        args[5] = "-pix_fmt";
        args[6] = "yuv420p";
        FfmpegCommand ffmpegCommand2 = new FfmpegCommand(input, output);
        ffmpegCommand2.videoCodec = "libx264";
        ffmpegCommand2.preset = "ultrafast";
        ffmpegCommand2.crf = 18;
        ffmpegCommand2.threads = 1;
        CollectionsJVM.addAll(ffmpegCommand2.extraArgs, args);
        return ffmpegCommand2;
    }
}
