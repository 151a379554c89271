/*
 * Holds four parser limits and renders them as a bracketed text summary, together with fixed text
 * for the other settings.
 */
package unnamed;

public final class MultipartConfig {
    public static final MultipartConfig DEFAULT_LIMITS;
    public static final MultipartConfig UNLIMITED_LIMITS;
    public final int maxLineLen;
    public final long maxContentLen;
    public final int maxHeaderLen;
    public final short maxHeaderCount;

    static {
        // Arguments follow the constructor's order. DEFAULT_LIMITS has maxLineLen -1,
        // maxHeaderCount 4096, maxHeaderLen 65536 and maxContentLen 104857600, and
        // UNLIMITED_LIMITS has 1000, 1000, 10000 and -1.
        DEFAULT_LIMITS = new MultipartConfig(-1, 4096, 65536, 104857600L);
        UNLIMITED_LIMITS = new MultipartConfig(1000, 1000, 10000, -1L);
    }

    public MultipartConfig(int maxLineLen, int maxHeaderCount, int maxHeaderLen, long maxContentLen) {
        this.maxLineLen = maxLineLen;
        // maxHeaderCount is narrowed to a short, so only values up to 32767 keep their value.
        this.maxHeaderCount = (short) maxHeaderCount;
        this.maxHeaderLen = maxHeaderLen;
        this.maxContentLen = maxContentLen;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[strictParsing=false, maxLineLen=");
        sb.append(this.maxLineLen);
        sb.append(", maxHeaderCount=");
        sb.append((int) this.maxHeaderCount);
        sb.append(", maxHeaderLen=");
        sb.append(this.maxHeaderLen);
        sb.append(", maxContentLen=");
        return Strings.appendFinish(this.maxContentLen, ", maxTotalHeaderCount=16384, maxTotalHeaderLen=1048576, maxPartCount=512, maxNestingDepth=64, countLineNumbers=false, headlessParsing=null, malformedHeaderStartsBody=false]", sb);
    }
}
