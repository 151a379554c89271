/*
 * Orders keys by major number and then by minor number; name and path are carried along but never
 * affect the order.
 */
package unnamed;

public final class SortableKey implements Comparable<SortableKey> {
    public final int krcMajor;
    public final int krcMinor;
    public final String krcName;
    /**
     * Parameters come as name, major, path, minor, unlike the order of the fields.
     */
    public SortableKey(String krcName, int krcMajor, String krcPath, int krcMinor) {
        this.krcMajor = krcMajor;
        this.krcMinor = krcMinor;
        this.krcName = krcName;
        this.krcPath = krcPath;
    }
    public final String krcPath;
    @Override
    public int compareTo(SortableKey other) {
        int major = krcMajor - other.krcMajor;
        return major == 0 ? krcMinor - other.krcMinor : major;
    }
}
