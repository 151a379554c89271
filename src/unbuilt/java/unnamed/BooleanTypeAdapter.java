/*
 * Reads and writes a nullable Boolean as JSON, mapping JSON null to Java null in both directions.
 */
package unnamed;

import java.io.IOException;

public class BooleanTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader reader) {
        if (reader.peek() != JsonToken.NULL) {
            return Boolean.valueOf(reader.nextBoolean());
        }
        // The null token must still be consumed so the reader moves past it.
        reader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter2 writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            writer.nullValue();
        } else {
            writer.value(bool.booleanValue());
        }
    }
}
