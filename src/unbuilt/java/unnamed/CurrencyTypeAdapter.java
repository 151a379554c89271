/*
 * Reads and writes java.util.Currency in JSON as its currency code string.
 */
package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader reader) {
        String asString = reader.nextString();
        try {
            // An unknown code makes getInstance throw IllegalArgumentException, rethrown as
            // DecodeException naming the text and the reader's path.
            return Currency.getInstance(asString);
        } catch (IllegalArgumentException e) {
            throw new DecodeException("Failed parsing '" + asString + "' as Currency; at path " + reader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object instance) throws IOException {
        writer.value(((Currency) instance).getCurrencyCode());
    }
}
