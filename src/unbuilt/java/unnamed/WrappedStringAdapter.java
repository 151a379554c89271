/*
 * Adapter that reads a JSON string into a WrappedString and writes one back through the writer's
 * value overload.
 */
package unnamed;

import java.io.IOException;

public class WrappedStringAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // A JSON null is consumed so the reader moves past it, and it reads as null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return new WrappedString(jsonReader.nextString());
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        jsonWriter2.value((WrappedString) obj);
    }
}
