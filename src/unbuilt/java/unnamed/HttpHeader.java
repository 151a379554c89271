/*
 * One HTTP header field, in one of two forms. A parsed field keeps the raw bytes and valueStart,
 * and its value is decoded on demand. A built field holds name and value strings, and the value is
 * checked for bare line breaks. The name is trimmed, and its lower-case form is computed once and
 * cached. toString gives the raw text when it is present, otherwise name: value.
 */
package unnamed;

import java.util.Locale;

final public class HttpHeader implements MessageContext {
    public final String name;
    public final RawBytes rawValue;

    public final String value;
    public final int valueStart;
    public String lowerName;

    /**
     * A null name goes to Checks.failArgument, and the throw null after it means construction
     * fails even if that call returns.
     */
    public HttpHeader(GrowableByteBuffer rawHeader, int valueStart, String name, String value) {
        if (name == null) {
            Checks.failArgument("Field may not be null");
            throw null;
        } else {
            this.rawValue = rawHeader;
            this.valueStart = valueStart;
            this.name = name.trim();
            this.value = value;
        }
    }

    public HttpHeader(String name, String value) {
        this(null, -1, name, value);

        // a CR must be followed by LF, and the CRLF by folding whitespace unless it ends the value
        int i = 0;
        while (true) {
            // For example a\r\n b passes, since the CR is followed by LF and then a space, while
            // a\r\nb and a bare trailing \r fail; a null value throws at indexOf.
            i = value.indexOf('\r', i);
            if (i < 0) {
                return;
            }
            if (i < value.length() + 2) {
                if (i + 1 >= value.length() || value.charAt(i + 1) != '\n') {
                    Checks.failArgument("Injection of un-encoded line breaks inside header field could be assimilated to header injection");
                    throw null;
                }
                // A CRLF as the final two characters ends the value and needs no folding
                // whitespace.
                if (i != value.length() - 2) {
                    int next = i + 2;
                    if (value.charAt(next) != ' ' && value.charAt(next) != '\t') {
                        Checks.failArgument("Injection of un-encoded line breaks inside header field could be assimilated to header injection");
                        throw null;
                    }
                }
            }
            // Searching resumes one past this CR, so every CR in the value is checked.
            i++;
        }
    }

    @Override
    public final RawBytes getRawValue() {
        return rawValue;
    }

    @Override
    public final String getLowerName() {
        String thisLowerName = this.lowerName;
        if (thisLowerName == null) {
            // Locale.US keeps the result independent of the device's default locale.
            String iter = name.toLowerCase(Locale.US);
            this.lowerName = iter;
            return iter;
        } else {
            return thisLowerName;
        }
    }

    /**
     * A stored string value is returned as is. Otherwise the value is decoded from the raw bytes,
     * starting one byte after valueStart and dropping at most one leading whitespace byte, and
     * line breaks are stripped from the result. With neither source, null is returned.
     */
    @Override
    public final String getValue() {
        String thisValue = this.value;
        if (thisValue != null) {
            return thisValue;
        } else {
            final RawBytes thisRawValue = this.rawValue;
            if (thisRawValue != null) {
                int rawCount = thisRawValue.length();
                int start = this.valueStart + 1;
                int startPlus1 = this.valueStart + 2;
                // For raw Host: a with valueStart 4, start is 5, which holds a space; the length 7
                // exceeds 6, so start moves to 6 and the value is a.
                if (rawCount > startPlus1 && Boxing.isWhitespace((char) (thisRawValue.byteAt(start) & 255))) {
                    start++;
                }

                int actualLength = rawCount - start;
                // plain ASCII is copied directly; anything else goes through the codec
                StringBuilder builder = new StringBuilder(actualLength);
                String text = null;
                for (int index = start; index < start + actualLength; index++) {
                    char c = (char) (thisRawValue.byteAt(index) & 255);
                    // Bytes are widened to 0..255, so this tests for 0x80 and above; one such byte
                    // sends the whole value through HeaderCodec.toText instead of the char-by-char
                    // copy.
                    if ((0xff80 & c) != 0) {
                        text = HeaderCodec.toText(thisRawValue, start, actualLength);
                        break;
                    }
                    builder.append(c);
                }
                if (text == null) {
                    text = builder.toString();
                }
                return RfcDateFormat.stripLineBreaks(text);
            } else {
                return null;
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        final RawBytes iterator = this.rawValue;
        if (iterator != null) {
            return HeaderCodec.toText(iterator);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(name);
            builder.append(": ");
            String builderStr = this.value;
            if (builderStr != null) {
                builder.append(builderStr);
            }

            return builder.toString();
        }
    }
}
