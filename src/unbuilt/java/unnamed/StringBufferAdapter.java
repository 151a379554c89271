/*
 * Converts a StringBuffer to and from a JSON string. A JSON null reads as a null buffer, and a
 * null buffer is written as a JSON null value.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends JsonValueAdapter {
    public final Object read(JsonTokenReader jsonReader) {
        // A null token must be consumed with nextNull so the reader advances past it before
        // returning.
        if (jsonReader.peek() != JsonTokenKind.NULL) {
            return new StringBuffer(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }

    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        jsonWriter2.value(stringBuffer == null ? null : stringBuffer.toString());
    }
}
