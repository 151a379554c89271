/*
 * Singleton subclass of AbstractSubject with no state of its own, reached through INSTANCE.
 */
package unnamed;

public final class DefaultInstance2 extends AbstractSubject {
    public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
