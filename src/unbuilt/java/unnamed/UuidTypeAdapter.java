/*
 * Converts UUIDs to and from JSON strings, mapping JSON null to null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader.nextNull();
            return null;
        }
        String strNextString = reader.nextString();
        try {
            return UUID.fromString(strNextString);
        } catch (IllegalArgumentException e) {
            // Reports the offending text and the reader's path, and keeps the
            // IllegalArgumentException as the cause.
            throw new DecodeException("Failed parsing '" + strNextString + "' as UUID; at path " + reader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        UUID uuid = (UUID) obj;
        String string = uuid == null ? null : uuid.toString();
        jsonWriter.value(string);
    }
}
