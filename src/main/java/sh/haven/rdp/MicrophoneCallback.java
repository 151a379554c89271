package sh.haven.rdp;

/** Asked to start and stop capturing for microphone redirection. */
public interface MicrophoneCallback {
    boolean onMicOpen_4KLctTY(int sampleRate, short channels, int format);

    void onMicClose();
}
