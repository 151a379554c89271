/*
 * Callback contract for an audio stream: it receives PCM frames with sample rate and channel
 * count, volume changes, and the stream closing.
 */
package sh.haven.rdp;

public interface AudioCallback {
    Companion INSTANCE = Companion.INSTANCE;

    void onAudioClose();

    void onAudioPcm_PGSB9v0(byte[] pcm, int sampleRate, short channels);

    void onAudioVolume(float left, float right);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {
        }
    }
}
