/*
 * Callback that takes one ffmpeg output line at a time, prefixes it with "ffmpeg: " and passes it,
 * with the job start time and the shared output buffer, to one of two job log appenders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfmpegLogConsumer implements Function1 {
    // 0 appends to the stream-file job log, anything else to the folder-stream job log
    public final byte kind;
    public final long startTime;
    public final StringBuilder output;

    public FfmpegLogConsumer(long j, StringBuilder sb, byte b) {
        this.kind = b;
        this.startTime = j;
        this.output = sb;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a String; anything else fails the cast.
        String str = (String) obj;
        byte b = this.kind;
        StringBuilder sb = this.output;
        long j = this.startTime;
        switch (b) {
            case 0:
                StreamFileJob.appendLog(j, "ffmpeg: " + str, sb);
                return unit;
            default:
                FolderStreamJob.appendLog(j, "ffmpeg: " + str, sb);
                return unit;
        }
    }
}
