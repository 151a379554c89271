/*
 * JSON adapter that reads any number as a Double and writes numbers through their double value,
 * and maps JSON null to null in both directions.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter3 extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return Double.valueOf(jsonReader.nextDouble());
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter2.nullValue();
        } else {
            // Integers above 2^53 lose precision here; a Long of 9007199254740993 is written as
            // 9007199254740992.
            jsonWriter2.value(number.doubleValue());
        }
    }
}
