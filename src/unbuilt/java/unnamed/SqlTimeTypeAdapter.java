/*
 * Reads and writes java.sql.Time as JSON strings in a 12-hour hh:mm:ss pattern with an AM/PM
 * marker, and maps null to JSON null in both directions. The factory offers this adapter only for
 * the raw Time type. Each adapter shares one SimpleDateFormat, which is not thread-safe, so parse
 * and format run under the instance lock.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = 
        new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(GsonContext gsonContext, TypeToken typeToken) {
            if (typeToken.rawType == Time.class) {
                return new SqlTimeTypeAdapter(0);
            }
            // Any other type gets null from this factory.
            return null;
        }
    };
    public final SimpleDateFormat formatter;

    private SqlTimeTypeAdapter() {
        this.formatter = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        Time time;
        synchronized (this) {
            TimeZone timeZone = this.formatter.getTimeZone();
            try {
                // A string that does not match the pattern raises ParseException, which is
                // rewrapped below with the offending text.
                time = new Time(this.formatter.parse(nextString).getTime());
            } catch (ParseException e) {
                throw new DecodeException("Failed parsing '" + nextString + "' as SQL Time; at path " + jsonReader.F(), e);
            } finally {
                // put back the time zone the formatter had before parsing
                this.formatter.setTimeZone(timeZone);
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        String format;
        Time time = (Time) obj;
        if (time == null) {
            jsonWriter2.nullValue();
            return;
        }
        synchronized (this) {
            format = this.formatter.format(time);
        }
        jsonWriter2.value(format);
    }

    public SqlTimeTypeAdapter(int i) {
        // The int argument is ignored; this constructor only delegates to the private one.
        this();
    }
}
