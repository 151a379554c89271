package unnamed;

/** 16-bit PCM as the RDP audio callback receives it. */
public final class AudioPcm extends WriteCommand {
    public AudioPcm(byte[] pcm, int sampleRateHz, int channelCount) {
        super(pcm, sampleRateHz, channelCount);
    }
}
