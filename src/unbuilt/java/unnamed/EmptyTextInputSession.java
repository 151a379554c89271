/*
 * Adds nothing to BlockNode; instances behave exactly as the base class.
 */
package unnamed;

public final class EmptyTextInputSession extends BlockNode {
}
