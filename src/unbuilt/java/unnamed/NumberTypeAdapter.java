/*
 * JSON adapter that reads and writes numbers as long values and maps JSON null to Java null in
 * both directions.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            return jsonReader.nextLong();
        } catch (NumberFormatException e) {
            throw new DecodeException(e);
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj)
            throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Fractions are cut off on write, so 2.9 is written as 2.
            jsonWriter.value(number.longValue());
        }
    }
}
