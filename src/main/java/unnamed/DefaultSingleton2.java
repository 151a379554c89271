/*
 * Single shared instance of an AbstractSubject subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultSingleton2 extends AbstractSubject {
    public static final DefaultSingleton2 INSTANCE = new DefaultSingleton2();
}
