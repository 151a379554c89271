package unnamed;

/** One remembered recognition in OcrEngine's result cache: the box, its luma signature, text and score. */
public final class CacheEntry {
    public final OcrBbox bbox;
    public final byte[] bytes;
    public final String text;
    public final float score;

    public CacheEntry(OcrBbox bbox, byte[] bytes, String text, float score) {
        this.bbox = bbox;
        this.bytes = bytes;
        this.text = text;
        this.score = score;
    }
}
