/*
 * Converts a Locale to and from a JSON string of underscore-separated parts. A JSON null reads as
 * null, and a null Locale writes as a JSON null.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        String variant = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // Tokens are read as language, country and variant, and any further tokens are ignored.
        // The tokenizer skips empty parts, so en__X gives language en and country X. An empty
        // string yields no language, which the Locale constructor rejects with
        // NullPointerException.
        StringTokenizer stringTokenizer = new StringTokenizer(nextString, "_");
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String country = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        if (stringTokenizer.hasMoreElements()) {
            variant = stringTokenizer.nextToken();
        }
        if (country == null && variant == null) {
            return new Locale(language);
        }
        if (variant == null) {
            return new Locale(language, country);
        }
        return new Locale(language, country, variant);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // Written with Locale.toString, so a value such as en_US reads back as the same parts.
        jsonWriter.value(locale == null ? null : locale.toString());
    }
}
