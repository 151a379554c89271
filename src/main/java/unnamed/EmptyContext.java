/*
 * Single shared instance of an AbstractSubject subclass that adds no state.
 */
package unnamed;

public final class EmptyContext extends AbstractSubject {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
