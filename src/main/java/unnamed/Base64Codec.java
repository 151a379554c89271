package unnamed;

import kotlin.io.encoding.Base64;

/**
 * kotlin.io.encoding.Base64 under the name the stream server's token code uses: URL_SAFE is the
 * library's UrlSafe codec, and its settings and sizes are read from the library.
 */
public final class Base64Codec {
    public static final byte[] LINE_SEPARATOR = Base64.Default.getMimeLineSeparatorSymbols$kotlin_stdlib();
    public static final Base64Codec URL_SAFE = new Base64Codec(Base64.Default.getUrlSafe());

    public final Base64 codec;
    public final boolean urlSafe;
    public final boolean lineBreaks;
    public final int groupsPerLine;

    public Base64Codec(Base64 codec) {
        this.codec = codec;
        this.urlSafe = codec.isUrlSafe$kotlin_stdlib();
        this.lineBreaks = codec.isMimeScheme$kotlin_stdlib();
        this.groupsPerLine = codec.getMimeLineLength$kotlin_stdlib() / 4;
    }

    public int encodedSize(int length) {
        return codec.encodeSize$kotlin_stdlib(length);
    }
}
