/*
 * Shared single instance of ExtrasHolder; it adds no members.
 */
package unnamed;

public final class DefaultSingleton extends ExtrasHolder {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
