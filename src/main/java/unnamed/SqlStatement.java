/*
 * Contract for a prepared SQL statement: bind parameters by index, step through result rows, read
 * columns by index, reset for reuse, and close. Because it extends AutoCloseable, it fits
 * try-with-resources without a catch for checked exceptions.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindNull(int index);

    byte[] getBlob(int index);

    double getDouble(int index);

    String getColumnName(int index);
    String getText(int index);

    boolean isNull(int index);

    long getLong(int index);

    int getColumnCount();

    boolean step();

    void reset();

    /** Releases the statement; it throws no checked exception. */
    @Override
    void close();
}
