/*
 * Contract for decoding NAL unit bytes of a given width and height into an ARGB buffer given by
 * its address and length.
 */
package sh.haven.rdp;

public interface Avc420Decoder {
    Companion INSTANCE = Companion.INSTANCE;

    int decodeInto_69kqypk(byte[] nalus, short width, short height, long argbAddr, long argbLen);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {
        }
    }
}
