/*
 * Removes carriage returns and line feeds from strings. The static initializer sets NONE to 0 and
 * assembles an RFC 1123 style date-time formatter that uses English day and month abbreviations, a
 * reduced four-digit year and a +HHMM offset.
 */
package unnamed;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public abstract class RfcDateFormat {
    public static final int NONE;

    static {
        NONE = 0;
        new Random();

        // The keys follow ChronoField.DAY_OF_WEEK numbering, where 1 is Monday and 7 is Sunday.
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

        // the built formatter is not kept
        new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .parseLenient()
                .appendText(ChronoField.DAY_OF_WEEK, dayNames)
                .appendLiteral(", ")
                .appendValue(ChronoField.DAY_OF_MONTH, 1, 2, SignStyle.NOT_NEGATIVE)
                .appendLiteral(' ')
                .appendText(ChronoField.MONTH_OF_YEAR, monthNames)
                .appendLiteral(' ')
                .appendValueReduced(ChronoField.YEAR, 4, 4, 1970)
                .appendLiteral(' ')
                .appendValue(ChronoField.HOUR_OF_DAY, 2)
                .appendLiteral(':')
                .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
                .appendLiteral(':')
                .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
                .appendLiteral(' ')
                .appendOffset("+HHMM", "+0000")
                .toFormatter()
                .withZone(TimeZone.getDefault().toZoneId())
                .withLocale(Locale.US);
    }

    /**
     * Returns the same String object when there is no CR or LF. Otherwise it builds a copy with
     * every such character dropped one at a time, so both "\r\n" and a lone "\n" vanish. An empty
     * string comes back as is, and a null input throws NullPointerException on length().
     */
    public static String stripLineBreaks(String input) {
        int inputLength = input.length();
        int i = 0;

        // Scans only as far as the first break character. The rebuild below runs at most once, and
        // the break at its end leaves the loop.
        while(i < inputLength) {
            char currentChar = input.charAt(i);
            if(currentChar != '\r' && currentChar != '\n') {
                i++;
                continue;
            }

            int charsTotalSize = input.length();
            StringBuilder result = new StringBuilder(charsTotalSize);

            // Copies the text that comes before the first break, which is nothing when the input
            // starts with one.
            if(i > 0) result.append(input, 0, i);

            // From here on, i marks the last break seen, and each new break at k flushes the run
            // from i+1 up to k. Tracing "ab\ncd\r\ne": after "ab" is copied, the \r at 5 appends
            // "cd" and the \n at 6 appends nothing, because the run is empty.
            for(int k = (i + 1); k < charsTotalSize; k++) {
                char characterAtK = input.charAt(k);
                if(characterAtK == '\r' || characterAtK == '\n') {
                    if(k > ++i) result.append(input, i, k);
                    i = k;
                }
            }

            // Appends the tail after the last break, which is "e" in that trace. When the input
            // ends with a break, i is already its last index and nothing is added.
            if(i < input.length() - 1 && input.length() > 0) {
                i++;
                result.append(input, i, input.length());
            }
            input = result.toString();
            break;
        }

        return input;
    }
}
