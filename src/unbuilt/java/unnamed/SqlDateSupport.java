/*
 * Probes once, in the static initialiser, whether java.sql.Date can be loaded, and exposes the SQL
 * date and timestamp adapter factories only then. When the class is missing all three factory
 * fields stay null, so callers must check sqlDateAvailable or the fields before use.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlDateSupport {
    public static final boolean sqlDateAvailable;
    public static TypeAdapterFactory dateTypeAdapter;
    public static TypeAdapterFactory timestampTypeAdapter;
    public static TimestampTypeFactory dateFactory;

    static {
        boolean available = false;
        try {
            // Loading by name keeps initialisation from failing on platforms without java.sql; a
            // ClassNotFoundException just leaves available false.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
        }

        sqlDateAvailable = available;
        if (available) {
            new SqlTypeAdapterFactory(Date.class, (byte) 0);
            new SqlTypeAdapterFactory(Timestamp.class, (byte) 1);
            dateTypeAdapter = SqlDateAdapter.FACTORY;
            timestampTypeAdapter = SqlTimeTypeAdapter.FACTORY;
            dateFactory = TimestampTypeAdapter.FACTORY;
        } else {
            dateTypeAdapter = null;
            timestampTypeAdapter = null;
            dateFactory = null;
        }
    }
}
