/*
 * Parses a mail Date header value into a java.util.Date on the first request and caches it. One
 * static DateTimeFormatter accepts the common "Tue, 3 Jun 2008 11:05:30 +0200" shape, with an
 * optional weekday, seconds, milliseconds and offset. It resolves leniently and falls back to GMT.
 * Any parse failure yields null, and the cached result, null or not, is reused on later calls.
 */
package unnamed;

import java.text.ParsePosition;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateHeaderField extends DelegatingSpec implements DateProvider {
    /**
     * Set on the first getDate call even if parsing fails, so a bad value is parsed only once.
     */
    public boolean parsed;
    public Date date;

    /**
     * Two-digit years map into 1970 to 2069, so "85" is 1985 and "69" is 2069; four digits are
     * taken as written. Day and month names match case-insensitively.
     */
    public static final DateTimeFormatter DATE_FORMAT;

    public static final ParserFactory fallback;

    static {
        // Keys are ISO day-of-week numbers, 1 for Monday through 7 for Sunday, as
        // ChronoField.DAY_OF_WEEK uses.
        HashMap<Long, String> dayNames = new HashMap<>();
        dayNames.put(1L, "Mon");
        dayNames.put(2L, "Tue");
        dayNames.put(3L, "Wed");
        dayNames.put(4L, "Thu");
        dayNames.put(5L, "Fri");
        dayNames.put(6L, "Sat");
        dayNames.put(7L, "Sun");
        HashMap<Long, String> monthNames = new HashMap<>();
        monthNames.put(1L, "Jan");
        monthNames.put(2L, "Feb");
        monthNames.put(3L, "Mar");
        monthNames.put(4L, "Apr");
        monthNames.put(5L, "May");
        monthNames.put(6L, "Jun");
        monthNames.put(7L, "Jul");
        monthNames.put(8L, "Aug");
        monthNames.put(9L, "Sep");
        monthNames.put(10L, "Oct");
        monthNames.put(11L, "Nov");
        monthNames.put(12L, "Dec");
        // The offset may be "+HHMM", with "GMT" meaning zero, or an offset such as "+02:00" or
        // "Z"; with neither, withZone supplies GMT. Only the listed resolver fields are used, so a
        // weekday that disagrees with the date is ignored, and LENIENT lets out-of-range values
        // roll over, e.g. 32 Jan 2008 becomes 1 Feb 2008.
        DATE_FORMAT = new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .parseLenient()
                .optionalStart()
                .appendText(ChronoField.DAY_OF_WEEK, dayNames)
                .appendLiteral(", ")
                .optionalEnd()
                .appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NOT_NEGATIVE)
                .appendLiteral(' ')
                .appendText(ChronoField.MONTH_OF_YEAR, monthNames)
                .appendLiteral(' ')
                .appendValueReduced(ChronoField.YEAR, 2, 4, 1970)
                .appendLiteral(' ')
                .appendValue(ChronoField.HOUR_OF_DAY, 2)
                .appendLiteral(':')
                .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
                .optionalStart()
                .appendLiteral(':')
                .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
                .optionalEnd()
                .optionalStart()
                .appendLiteral('.')
                .appendValue(ChronoField.MILLI_OF_SECOND, 3)
                .optionalEnd()
                .optionalStart()
                .appendLiteral(' ')
                .appendOffset("+HHMM", "GMT")
                .optionalEnd()
                .optionalStart()
                .appendLiteral(' ')
                .appendOffsetId()
                .optionalEnd()
                .toFormatter()
                .withZone(ZoneId.of("GMT"))
                .withResolverStyle(ResolverStyle.LENIENT)
                .withResolverFields(new TemporalField[]{
                        ChronoField.DAY_OF_MONTH,
                        ChronoField.MONTH_OF_YEAR,
                        ChronoField.YEAR,
                        ChronoField.HOUR_OF_DAY,
                        ChronoField.MINUTE_OF_HOUR,
                        ChronoField.SECOND_OF_MINUTE,
                        ChronoField.MILLI_OF_SECOND,
                        ChronoField.OFFSET_SECONDS
                })
                .withLocale(Locale.US);
        fallback = new ParserFactory((byte) 16);
    }

    @Override
    public final Date getDate() {
        if (!this.parsed) {
            this.parsed = true;
            this.date = null;
            // If getValue returns null, trimming is skipped and the parse below throws, leaving
            // the result null.
            String text = this.messageData.getValue();
            if (text != null) {
                text = text.trim();
            }

            try {
                // With a ParsePosition the text need not be consumed to its end, so trailing text
                // after the last matched part is ignored. Example: "Tue, 3 Jun 2008 11:05:30
                // +0200" resolves to 09:05:30 UTC.
                TemporalAccessor temporal = DATE_FORMAT.parse(text, new ParsePosition(0));
                this.date = Date.from(Instant.from(temporal));
            } catch (Exception ignored) {
                // an unparseable date leaves the result null
            }
        }

        return this.date;
    }

    public DateHeaderField(MessageContext messageData, ComposeKeys composeKey) {
        super(messageData, composeKey);
    }
}
