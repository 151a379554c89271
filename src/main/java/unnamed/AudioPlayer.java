/*
 * Plays 16-bit PCM by keeping at most one streaming AudioTrack, built by start for a given sample
 * rate and channel count and reused while those stay the same. write sends bytes to that track and
 * drops them when none exists. setVolume keeps clamped volumes that apply to the live track and to
 * every track start builds later. release and close tear the track down and zero the stored
 * settings, so the next start builds a new one. Failures go to the logger with an "E" tag instead
 * of being thrown.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.Closeable;

/**
 * Plays raw 16-bit PCM through an [AudioTrack], recreating the track whenever the sample
 * rate or channel count changes. Errors are reported through the logger instead of thrown.
 */
public final class AudioPlayer implements Closeable {
    /**
     * Takes a level tag ("E" or "D") and a message.
     */
    public final ReferenceInvoker logger;

    /**
     * The volumes outlive any single track, because start applies them to each new track before
     * playing it.
     */
    public float leftVolume = 1.0F;

    public float rightVolume = 1.0F;

    public AudioTrack track;
    /**
     * Along with channelCount, this describes the live track and is zero when there is none, which
     * is what start compares against.
     */
    public int sampleRate;
    public int channelCount;

    /** Set the playback volume (applies to an already-running track too). */
    public final void setVolume(float left, float right) {
        this.leftVolume = MathUtils.clamp(left, 0.0F, 1.0F);
        this.rightVolume = MathUtils.clamp(right, 0.0F, 1.0F);
        AudioTrack t = this.track;

        if (t != null) {
            float l = this.leftVolume;
            float r = this.rightVolume;

            // A failed volume change is ignored, but the stored values still reach the next track
            // that start builds.
            try {
                t.setStereoVolume(l, r);
            } catch (Exception ignored) {
            }
        }
    }

    /** Writes [data] to the running track, if any; a failed write is logged. */
    public final void write(byte[] data) {
        AudioTrack t = this.track;

        // With no track the data is dropped without any log entry.
        if (t != null) {
            try {
                t.write(data, 0, data.length, 0);
            } catch (Exception e) {
                String message = e.getMessage();
                logger.invoke("E", "AudioTrack write failed: " + message);
            }
        }
    }

    /** Stop + flush + release any running track. */
    public final void release() {
        AudioTrack t = this.track;

        if (t != null) {
            // The fields are cleared before teardown, so the player counts as stopped even if
            // pause, flush or release throws.
            this.track = null;
            this.sampleRate = 0;
            this.channelCount = 0;

            try {
                // Pause and flush have their own try, so a failure there cannot skip the release
                // below.
                t.pause();
                t.flush();
            } catch (Exception ignored) {
            }

            try {
                t.release();
            } catch (Exception ignored) {
            }
        }
    }

    public AudioPlayer(ReferenceInvoker ref) {
        this.logger = ref;
    }

    /** (Re)creates and starts a streaming track for [sampleRate] and [channelCount] (1 or 2)
     *  unless one with the same settings is already running. */
    public final void start(int sampleRate, int channelCount) {
        // A live track with the same rate and channel count is kept, so repeated calls with
        // unchanged settings do nothing.
        if (this.track == null || this.sampleRate != sampleRate || this.channelCount != channelCount) {
            // The old track goes first, so if setup below fails the player has no track and writes
            // are dropped.
            this.release();
            ReferenceInvoker log = this.logger;
            int channelMask;
            switch (channelCount) {
                case 1 -> channelMask = 4;
                case 2 -> channelMask = 12;
                // Only one or two channels are handled; any other count logs and leaves the player
                // without a track.
                default -> {
                    log.invoke("E", "Unsupported RDP audio channel count: " + channelCount);
                    return;
                }
            }

            int channelMaskN = channelMask;
            int minBuf = AudioTrack.getMinBufferSize(sampleRate, channelMaskN, 2);
            // A zero or negative value means the device rejected these settings.
            if (minBuf <= 0) {
                log.invoke("E", "AudioTrack.getMinBufferSize failed (" + minBuf + ") for " + sampleRate + "Hz " + channelCount + "ch");
                return;
            }

            // The buffer is the larger of twice the minimum and about 100 ms of audio; at 48000 Hz
            // stereo the second term is 48000*2*2/10 = 19200 bytes, which wins over a minimum of
            // 3840 (7680 doubled).
            int bufBytes = Math.max(minBuf * 2, sampleRate * channelCount * 2 / 10);

            try {
                AudioTrack track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRate).setChannelMask(channelMaskN).build())
                        .setBufferSizeInBytes(bufBytes)
                        .setTransferMode(AudioTrack.MODE_STREAM).build();

                float l = this.leftVolume;
                float r = this.rightVolume;
                try {
                    track.setStereoVolume(l, r);
                } catch (Exception ignored) {
                }

                track.play();
                // The fields are set only after play succeeds, so a failed build or play leaves
                // track null.
                this.track = track;
                this.sampleRate = sampleRate;
                this.channelCount = channelCount;
                log.invoke("D", "AudioTrack started: " + sampleRate + "Hz " + channelCount + "ch buf=" + bufBytes + "B");
            } catch (Exception e) {
                String msg = e.getMessage();
                log.invoke("E", "AudioTrack init failed (" + sampleRate + "Hz " + channelCount + "ch): " + msg);
            }

        }
    }

    /**
     * Only releases the track, so start can be called again after close.
     */
    @Override
    public final void close() {
        this.release();
    }
}
