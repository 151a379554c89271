/*
 * Builds an ffmpeg argument list from optional settings held in public mutable fields, which
 * callers set before calling build(). build() appends tokens in a fixed order: "-y", an optional
 * seek, the input, an optional duration, codecs, audio bitrate, crf and preset, then one combined
 * video filter chain, audio filters, a frame limit, extra arguments, and the output as the last
 * token. A null setting or an empty filter list adds nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class FfmpegCommand {
    public String videoCodec;
    public String audioCodec;
    public Integer crf;
    public String preset;
    public Double startTime;
    public Double duration;
    public Integer frameCount;
    public String videoScale;
    public String audioBitrate;
    public final ArrayList videoFilters;
    public final ArrayList audioFilters;
    public final String output;
    public final ArrayList extraArgs;
    public final String input;

    /**
     * input.getClass() throws NullPointerException for a null input; output is not checked here.
     */
    public FfmpegCommand(String input, String output) {
        input.getClass();
        this.input = input;
        this.output = output;
        this.videoFilters = new ArrayList();
        this.audioFilters = new ArrayList();
        this.extraArgs = new ArrayList();
    }

    public final CharacterDictionary build() {
        Object number;
        Object number2;
        // Tokens are added in command-line order, so the order of the blocks below is the order
        // ffmpeg receives them.
        CharacterDictionary args = AndroidHelpers.createDefaultPool();
        args.add("-y");
        Number startTime = this.startTime;
        // The seek is added before "-i", so ffmpeg applies it to the input rather than to the
        // output.
        if (startTime != null) {
            number = Double.valueOf(startTime.doubleValue());
            args.add("-ss");
            Locale locale = Locale.US;
            Object[] objectArray = {number};
            // Locale.US keeps '.' as the decimal separator whatever the device locale is, and %.3f
            // rounds to milliseconds, e.g. 12.34567 becomes "12.346".
            String formattedNumber = String.format(locale, "%.3f", Arrays.copyOf(objectArray, objectArray.length));
            args.add(formattedNumber);
        }
        args.add("-i");
        args.add(this.input);
        Number duration = this.duration;
        if (duration != null) {
            number2 = Double.valueOf(duration.doubleValue());
            args.add("-t");
            Locale locale2 = Locale.US;
            Object[] objectArray2 = {number2};
            String formattedNumber2 = String.format(locale2, "%.3f", Arrays.copyOf(objectArray2, objectArray2.length));
            args.add(formattedNumber2);
        }
        String videoCodec = this.videoCodec;
        if (videoCodec != null) {
            args.add("-c:v");
            args.add(videoCodec);
        }
        String audioCodec = this.audioCodec;
        if (audioCodec != null) {
            args.add("-c:a");
            args.add(audioCodec);
        }
        String audioBitrate = this.audioBitrate;
        if (audioBitrate != null) {
            args.add("-b:a");
            args.add(audioBitrate);
        }
        Number crf = this.crf;
        if (crf != null) {
            // crf is written as a plain integer, e.g. 23 becomes "23".
            int crfValue = crf.intValue();
            args.add("-crf");
            String crfString = String.valueOf(crfValue);
            args.add(crfString);
        }
        String preset = this.preset;
        if (preset != null) {
            args.add("-preset");
            args.add(preset);
        }
        // The scale filter goes in first and the custom video filters after it, so scaling runs
        // before them in a single "-vf" chain, e.g. videoScale "1280:-1" with filters [a, b] gives
        // "scale=1280:-1,a,b".
        CharacterDictionary videoParts = AndroidHelpers.createDefaultPool();
        String videoScale = this.videoScale;
        if (videoScale != null) {
            String scale = "scale=".concat(videoScale);
            videoParts.add(scale);
        }
        ArrayList videoFilters = this.videoFilters;
        if (!videoFilters.isEmpty()) {
            LineFilter lineFilter = new LineFilter((byte) 23);
            String videoFilterString = CollectionUtils.joinToString(videoFilters, ",", null, null, lineFilter, 30);
            videoParts.add(videoFilterString);
        }
        CharacterDictionary nonEmptyVideoParts = AndroidHelpers.asNonEmpty(videoParts);
        // "-vf" is added only when there is a scale or at least one video filter.
        if (!nonEmptyVideoParts.isEmpty()) {
            args.add("-vf");
            String videoFilterString = CollectionUtils.joinToString(nonEmptyVideoParts, ",", null, null, null, 62);
            args.add(videoFilterString);
        }
        ArrayList audioFilters = this.audioFilters;
        // Audio filters are comma-joined into a single "-af" value; there is no scale step for
        // audio.
        if (!audioFilters.isEmpty()) {
            args.add("-af");
            QueryDispatcher queryDispatcher = new QueryDispatcher((byte) 27);
            String audioFilterString = CollectionUtils.joinToString(audioFilters, ",", null, null, queryDispatcher, 30);
            args.add(audioFilterString);
        }
        Number frameCount = this.frameCount;
        if (frameCount != null) {
            int frameCountValue = frameCount.intValue();
            args.add("-frames:v");
            String frameCountString = String.valueOf(frameCountValue);
            args.add(frameCountString);
        }
        ArrayList extraArgs = this.extraArgs;
        // Extra arguments are copied as given and placed after every built flag, right before the
        // output.
        args.addAll(extraArgs);
        String output = this.output;
        // The output has to be the last token.
        args.add(output);
        return AndroidHelpers.asNonEmpty(args);
    }
}
