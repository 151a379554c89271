/*
 * JSON adapter that writes a StringBuilder as its string contents or as JSON null, and reads a
 * string back into a new StringBuilder.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderTypeAdapter extends JsonAdapterBase {
    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        StringBuilder sb = (StringBuilder) value;
        writer.value(sb == null ? null : sb.toString());
    }

    @Override
    public final Object read(JsonReader2 reader) {
        // A null token is consumed before returning null so the reader advances past it.
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.nextString());
    }
}
