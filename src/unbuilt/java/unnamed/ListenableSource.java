/*
 * Contract for a named source that reports to a callback set on it.
 */
package unnamed;

public interface ListenableSource {
    void setCallback(ListenableCallback callback);

    String getName();
}
