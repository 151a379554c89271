/*
 * Converts a Calendar to and from a JSON object with integer fields year, month, dayOfMonth,
 * hourOfDay, minute and second. JSON null maps to a null Calendar and back.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonTokenReader jsonReader) throws MalformedJsonError {
        if (jsonReader.peekToken() == JsonTokenKind.NULL) {
            jsonReader.skipNull();
            return null;
        }
        jsonReader.beginObject();
        int yearInt = 0;
        int monthInt = 0;
        int dayOfMonthInt = 0;
        int hourOfDayInt = 0;
        int minuteInt = 0;
        int secondInt = 0;
        // Every value is read with nextInt before its name is checked, so unknown names are
        // consumed and dropped. Fields absent from the object stay 0.
        while (jsonReader.peekToken() != JsonTokenKind.END_OBJECT) {
            String name = jsonReader.nextName();
            int value = jsonReader.nextInt();
            switch (name) {
                case "year":
                    yearInt = value;
                    break;
                case "month":
                    monthInt = value;
                    break;
                case "dayOfMonth":
                    dayOfMonthInt = value;
                    break;
                case "hourOfDay":
                    hourOfDayInt = value;
                    break;
                case "minute":
                    minuteInt = value;
                    break;
                case "second":
                    secondInt = value;
                    break;
            }
        }
        jsonReader.endObject();
        // The GregorianCalendar constructor takes a zero-based month, which matches what write
        // emits. It uses the default time zone, and milliseconds are 0.
        return new GregorianCalendar(yearInt, monthInt, dayOfMonthInt, hourOfDayInt, minuteInt, secondInt);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        Calendar calendar = (Calendar) obj;
        if (calendar == null) {
            jsonWriter2.writeNull();
            return;
        }
        jsonWriter2.beginObject();
        jsonWriter2.name("year");
        // The get keys are the Calendar constants YEAR 1, MONTH 2, DAY_OF_MONTH 5, HOUR_OF_DAY 11,
        // MINUTE 12 and SECOND 13. MONTH is zero-based, so March 5 is written with month 2 and
        // read back as March.
        jsonWriter2.value(calendar.get(1));
        jsonWriter2.name("month");
        jsonWriter2.value(calendar.get(2));
        jsonWriter2.name("dayOfMonth");
        jsonWriter2.value(calendar.get(5));
        jsonWriter2.name("hourOfDay");
        jsonWriter2.value(calendar.get(11));
        jsonWriter2.name("minute");
        jsonWriter2.value(calendar.get(12));
        jsonWriter2.name("second");
        jsonWriter2.value(calendar.get(13));
        jsonWriter2.endObject();
    }
}
