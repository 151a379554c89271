/*
 * Interface keying TextSpec entries by long tokens; implementations define what the flag and the
 * boolean results mean.
 */
package unnamed;

public interface PageStore {
    boolean isExpired(long token);

    void clearAll();

    boolean putEntry(long token, TextSpec obj, int flag);

    boolean putEntryIfAbsent(long token, TextSpec obj);

    boolean containsKey(long token);
}
