package unnamed;

import java.text.DateFormat;

/** The date formats a thread formats with (its own instances, as formats are not thread-safe): the mail reply's attribution date. */
public final class Formatters {
    private static final ThreadLocal<Formatters> LOCAL = ThreadLocal.withInitial(Formatters::new);

    /** A date with its time, in the device's locale. */
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    public static Formatters get() {
        return LOCAL.get();
    }
}
