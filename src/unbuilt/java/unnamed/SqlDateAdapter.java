/*
 * JSON adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy, with nulls
 * mapped both ways. One SimpleDateFormat per adapter is shared between reads and writes, so every
 * use of it holds the adapter's lock.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends JsonAdapter {
    // Hands out an adapter only for java.sql.Date.
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final JsonAdapter create(JsonContext jsonContext, TypeKey typeKey) {
            if (typeKey.rawType == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    /**
     * Uses the JVM's default locale and time zone, so the accepted month names and the instant a
     * parsed text maps to depend on the running environment.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String next = jsonReader.nextString();
        synchronized (this) {
            // The zone is saved here and restored in finally, because parsing can change the
            // format's time zone.
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                try {
                    return new Date(this.dateFormat.parse(next).getTime());
                } catch (ParseException e) {
                    // A ParseException becomes a DecodeException carrying the raw text and the
                    // reader's JSON path.
                    throw new DecodeException("Failed parsing '" + next + "' as SQL Date; at path " + jsonReader.getPath(), e);
                }
            } finally {
                this.dateFormat.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        String formatted;
        synchronized (this) {
            // Only the formatting is locked; the writer call happens after the lock is released.
            formatted = this.dateFormat.format(date);
        }
        jsonWriter.value(formatted);
    }

    public SqlDateAdapter(int i) {
        this();
    }
}
