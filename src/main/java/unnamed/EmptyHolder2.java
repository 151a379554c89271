/*
 * Stateless BaseTimedState subclass, used through its shared INSTANCE singleton.
 */
package unnamed;

public final class EmptyHolder2 extends BaseTimedState {
    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
