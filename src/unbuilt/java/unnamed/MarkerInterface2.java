/*
 * Marks a MessageBase type and adds no members of its own.
 */
package unnamed;

public interface MarkerInterface2 extends MessageBase {
}
