/*
 * Two-argument callback that repeats a playbackRange call with the start, end, playing flag, sink
 * and change flags captured at construction, using the Composer it receives; the second argument
 * is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecoderCallback implements Function2 {
    public final long startUs;
    public final long endUs;
    public final boolean isPlaying;
    public final ContentLambda sink;
    public final int changed;

    public DecoderCallback(long j, long j2, boolean z, ContentLambda contentLambda, int i) {
        this.startUs = j;
        this.endUs = j2;
        this.isPlaying = z;
        this.sink = contentLambda;
        this.changed = i;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the stored flags before normalizing them with updateChangedFlags.
        int flags = AnimationDefaults.updateChangedFlags(this.changed | 1);
        PlaybackRangeUi.playbackRange(this.startUs, this.endUs, this.isPlaying, this.sink, composer, flags);
        return Unit.INSTANCE;
    }
}
