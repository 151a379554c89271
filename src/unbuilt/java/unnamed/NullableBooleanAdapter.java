/*
 * JSON adapter for a Boolean that may be null or may be written as a string.
 */
package unnamed;

import java.io.IOException;

public class NullableBooleanAdapter extends JsonAdapter {
    @Override // unnamed.JsonAdapter
    public final Object read(JsonReader jsonReader) {
        JsonToken token = jsonReader.peek();
        if (token != JsonToken.NULL) {
            if (token != JsonToken.STRING) {
                return jsonReader.nextBoolean();
            }
            // parseBoolean accepts "true" in any letter case: "TRUE" gives true, while "yes" or
            // "1" gives false.
            return Boolean.parseBoolean(jsonReader.nextString());
        }
        // The null token is consumed, so the reader moves past it.
        jsonReader.nextNull();
        return null;
    }

    @Override // unnamed.JsonAdapter
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        jsonWriter.value((Boolean) obj);
    }
}
