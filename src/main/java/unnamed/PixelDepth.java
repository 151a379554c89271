package unnamed;

/**
 * The colour depth a VNC session asks the server for (the profile stores the constant's name):
 * bits per pixel, colour depth and whether the pixels are true colour.
 */
public enum PixelDepth {
    BPP_24_TRUE(32, 24, true),
    BPP_16_TRUE(16, 16, true),
    BPP_8_INDEXED(8, 8, false);

    public final int bitsPerPixel;
    public final int depth;
    public final boolean trueColour;

    PixelDepth(int bitsPerPixel, int depth, boolean trueColour) {
        this.bitsPerPixel = bitsPerPixel;
        this.depth = depth;
        this.trueColour = trueColour;
    }
}
