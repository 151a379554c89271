/*
 * An abstract writable body: subclasses supply size and write to a BufferedSinkWrapper, while the
 * category defaults to MediaTypes.DEFAULT and isExpired to false.
 */
package unnamed;

public abstract class BaseDecoder
{
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // Touching ByteStrings.DEFAULT makes that class initialize along with this one.
        ByteStrings.DEFAULT.getClass();
    }

    public MediaType getCategory() {
        return MediaTypes.DEFAULT;
    }

    public boolean isExpired() {
        return false;
    }

    public abstract long size();

    public abstract void write(final BufferedSinkWrapper sink);
}
