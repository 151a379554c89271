/*
 * Holds a single shared DefaultInstance, created when the class is loaded.
 */
package unnamed;

public final class DefaultInstance extends SingletonBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
