/*
 * Immutable snapshot of video status. The constructor copies one flag into hasSignal, signal and
 * ready, so the three never differ. Equality and hashing use hasSignal, resolution and fps. fps
 * may be null; equals dereferences resolution, so resolution must not be null.
 */
package unnamed;

public final class VideoState {
    public final Double fps;
    public final boolean hasSignal;
    public final boolean signal;
    /** The streamer has a signal, under the name the KVM session reads. */
    public final boolean ready;
    public final String resolution;

    public VideoState(boolean z, String str, Double d) {
        this.hasSignal = z;
        this.signal = z;
        this.ready = z;
        this.resolution = str;
        this.fps = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoState)) {
            return false;
        }
        VideoState videoState = (VideoState) obj;
        return this.hasSignal == videoState.hasSignal && this.resolution.equals(videoState.resolution) && Objects2.equal(this.fps, videoState.fps);
    }

    public final int hashCode() {
        // Folds hasSignal and resolution through HashUtils.combine, then adds the fps hash, or 0
        // when fps is null.
        int combine = HashUtils.combine(Boolean.hashCode(this.hasSignal) * 31, 31, this.resolution);
        Double d = this.fps;
        return combine + (d == null ? 0 : d.hashCode());
    }

    public final String toString() {
        return "VideoState(signal=" + this.hasSignal + ", resolution=" + this.resolution + ", fps=" + this.fps + ")";
    }
}
