/*
 * Single-method contract for objects that release something when disposed.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
