/*
 * Immutable HTTP response holding a status, a name, body bytes, a content type and a header list.
 */
package unnamed;

import java.util.List;

public final class HttpResponseData {
    public final String contentType;
    public final byte[] body;
    public final short statusCode;
    public final List headers;
    public final String name;

    public HttpResponseData(int i, String str, byte[] bArr, List list, int i2) {
        // Mask bit 8 gives a null content type, otherwise UTF-8 plain text; bit 16 replaces the
        // given list with the empty list, e.g. mask 8 keeps the list but drops the type.
        this(i, str, bArr, (i2 & 8) != 0 ? null : "text/plain; charset=utf-8", (i2 & 16) != 0 ? EmptyList.INSTANCE : list);
    }

    public HttpResponseData(int i, String str, byte[] bArr, String str2, List list) {
        // The status is narrowed to short, so codes above 32767 wrap.
        this.statusCode = (short) i;
        this.name = str;
        this.body = bArr;
        this.contentType = str2;
        this.headers = list;
    }
}
