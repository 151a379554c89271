/*
 * Immutable description of one audio stream: an integer index plus six optional attributes (codec,
 * channel count and layout, sample rate, bitrate in bits per second, language). equals, hashCode
 * and toString all cover the same seven fields, so instances built from the same values compare
 * equal, hash alike and print alike.
 */
package unnamed;

public final class AudioStreamInfo {
    public final int index;
    public final String codec;
    /**
     * Channels, sample rate and bitrate are boxed and may be null; equals, hashCode and toString
     * accept null for these fields and for the strings.
     */
    public final Integer channels;
    public final String channelLayout;
    public final Integer sampleRate;
    public final Long bitrateBps;
    public final String language;

    public AudioStreamInfo(int index, String codec, Integer channels, String channelLayout, Integer sampleRate, Long bitrateBps, String language) {
        this.index = index;
        this.codec = codec;
        this.channels = channels;
        this.channelLayout = channelLayout;
        this.sampleRate = sampleRate;
        this.bitrateBps = bitrateBps;
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioStreamInfo)) {
            return false;
        }
        AudioStreamInfo that = (AudioStreamInfo) other;
        // Objects2.equal compares every nullable field; index is primitive and compared directly,
        // so a difference in any one field breaks equality.
        return this.index == that.index && Objects2.equal(this.codec, that.codec) && Objects2.equal(this.channels, that.channels) && Objects2.equal(this.channelLayout, that.channelLayout) && Objects2.equal(this.sampleRate, that.sampleRate) && Objects2.equal(this.bitrateBps, that.bitrateBps) && Objects2.equal(this.language, that.language);
    }

    public int hashCode() {
        // A fold with multiplier 31 over the fields in declaration order, where a null field adds
        // 0; with index 2 and all other fields null the result is 2 × 31^6 = 1775007362, and
        // larger values wrap silently in int arithmetic.
        int result = Integer.hashCode(this.index) * 31;
        String codec = this.codec;
        int hashCode = (result + (codec != null ? codec.hashCode() : 0)) * 31;
        Integer channels = this.channels;
        int hashCode2 = (hashCode + (channels != null ? channels.hashCode() : 0)) * 31;
        String channelLayout = this.channelLayout;
        int hashCode3 = (hashCode2 + (channelLayout != null ? channelLayout.hashCode() : 0)) * 31;
        Integer sampleRate = this.sampleRate;
        int hashCode4 = (hashCode3 + (sampleRate != null ? sampleRate.hashCode() : 0)) * 31;
        Long bitrateBps = this.bitrateBps;
        int hashCode5 = (hashCode4 + (bitrateBps != null ? bitrateBps.hashCode() : 0)) * 31;
        String language = this.language;
        return hashCode5 + (language != null ? language.hashCode() : 0);
    }

    public String toString() {
        // The prefix is AudioStream rather than the class name, and null fields print as the text
        // null.
        return "AudioStream(index=" + this.index + ", codec=" + this.codec + ", channels=" + this.channels + ", channelLayout=" + this.channelLayout + ", sampleRate=" + this.sampleRate + ", bitrateBps=" + this.bitrateBps + ", language=" + this.language + ")";
    }
}
