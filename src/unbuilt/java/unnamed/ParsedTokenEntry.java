/*
 * Response body backed by a ResponseSource; its content type is parsed on each call from text, and
 * its reported length is the timestamp field.
 */
package unnamed;

public final class ParsedTokenEntry extends ResponseBody {
    public final ResponseSource source;
    public final String text;
    public final long timestamp;

    public ParsedTokenEntry(String text, long timestamp, ResponseSource source) {
        this.text = text;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.timestamp;
    }

    /**
     * Null text gives no type, and text that ByteUtils.toMediaType rejects with
     * IllegalArgumentException also gives null instead of failing the caller.
     */
    @Override
    public final MediaType contentType() {
        String str = this.text;
        if (str != null) {
            RegexPattern regexPattern = MediaType.TYPE_PATTERN;
            try {
                return ByteUtils.toMediaType(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
