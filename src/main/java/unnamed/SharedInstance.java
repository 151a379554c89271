/*
 * Holds the single shared instance of this AbstractSubject subclass, which adds no members.
 */
package unnamed;

public final class SharedInstance extends AbstractSubject {
    public static final SharedInstance instance = new SharedInstance();
}
