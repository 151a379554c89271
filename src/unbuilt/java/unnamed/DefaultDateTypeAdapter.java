/*
 * Converts between JSON strings and dates by trying a list of DateFormat instances, then falling
 * back to an ISO 8601 parser, and hands the Date to a DateConverter. The list is built once in the
 * constructor. Every parse or format happens while holding its lock, since DateFormat objects keep
 * mutable parsing state. Writing always uses the first, US-locale format.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class DefaultDateTypeAdapter extends JsonAdapter {
    public static final DefaultDateAdapterFactory FACTORY = new DefaultDateAdapterFactory();
    /**
     * Ordered by preference; index 0 is always the US-locale format, which write and toString rely
     * on.
     */
    public final ArrayList dateFormats = new ArrayList();
    public final DateConverter dateTypeAdapter;

    public DefaultDateTypeAdapter(DateConverter converter) {
        Objects.requireNonNull(converter);
        this.dateTypeAdapter = converter;
        Locale locale = Locale.US;
        // Style 2 is DateFormat.MEDIUM for both date and time. The default-locale variant is added
        // only when the default locale is not US.
        this.dateFormats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        if (!Locale.getDefault().equals(locale)) {
            this.dateFormats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersion.majorVersion >= 9) {
            this.dateFormats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", locale));
        }
    }

    @Override
    public final Object read(JsonReader reader) {
        if (reader.B0() == JsonToken.NULL) {
            reader.v0();
            return null;
        }
        String text = reader.z0();
        Date parse;
        parsed:
        {
            synchronized (this.dateFormats) {
                // The first format that parses wins. A ParseException just moves on to the next
                // format, and a success breaks out of the labeled block, which skips the ISO
                // fallback.
                for (Object item : this.dateFormats) {
                    DateFormat dateFormat = (DateFormat) item;
                    TimeZone timeZone = dateFormat.getTimeZone();
                    try {
                        parse = dateFormat.parse(text);
                    } catch (ParseException e) {
                        continue;
                    } finally {
                        // parsing can change the format's time zone
                        dateFormat.setTimeZone(timeZone);
                    }
                    break parsed;
                }
            }
            try {
                // Reached only when no format parsed the text; a failure here becomes a
                // DecodeException carrying the text and the path from F.
                parse = Iso8601Parser.parse(text, new ParsePosition(0));
            } catch (ParseException e) {
                throw new DecodeException(Strings.concatToBuilder("Failed parsing '", text, "' as Date; at path ").append(reader.F()).toString(), e);
            }
        }
        return this.dateTypeAdapter.convert(parse);
    }

    @Override
    public final String toString() {
        DateFormat dateFormat = (DateFormat) this.dateFormats.get(0);
        if (dateFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")";
        }
        return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
    }

    @Override
    public final void write(JsonWriter2 writer, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            writer.writeNull();
            return;
        }
        DateFormat dateFormat = (DateFormat) this.dateFormats.get(0);
        String formatted;
        synchronized (this.dateFormats) {
            formatted = dateFormat.format(date);
        }
        writer.writeString(formatted);
    }
}
