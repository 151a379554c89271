/*
 * Wraps a single string that serves as its own resolved value and name and can be written in a
 * tagged binary form. encode writes tag byte 6, three zero bytes, a big-endian four-byte length
 * and then the UTF-8 bytes. matches compares a character range against the text. toString wraps
 * the text in angle brackets only for kind 3.
 */
package unnamed;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StringValue2 implements Encodable, SpanMatcher, TextListenable {
    public final byte kind;
    public final String text;

    public StringValue2(String str) {
        this.kind = 0;
        // getClass throws NullPointerException for a null string. The two-argument constructor
        // does no such check.
        str.getClass();
        this.text = str;
    }

    @Override
    public Object resolve() {
        return this;
    }

    @Override
    public void encode(OutputStream outputStream) throws IOException {
        DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
        byte[] bytes = this.text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        // Example: text "ab" is written as 06 00 00 00, then 00 00 00 02, then 61 62, ten bytes in
        // all.
        dataOutputStream.writeByte(6);
        dataOutputStream.write(new byte[3]);
        dataOutputStream.writeInt(bytes.length);
        dataOutputStream.write(bytes);
    }

    @Override
    public String getName() {
        return this.text;
    }

    @Override
    public boolean matches(CharSequence charSequence, int i, int i2, MatchState matchState) {
        // Returns true when the range differs from the text. On an exact match it keeps the low
        // two flag bits, sets the bit with value 4, clears the rest and returns false.
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.text)) {
            return true;
        }
        matchState.flags = (matchState.flags & 3) | 4;
        return false;
    }

    @Override
    public void setCallback(ListenerCallback listenerCallback) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }

    public StringValue2(String str, byte b) {
        this.kind = b;
        this.text = str;
    }
}
