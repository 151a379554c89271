/*
 * Declares a final subclass of AbstractHolder with no members of its own.
 */
package unnamed;

public final class FallbackHolder extends AbstractHolder {
}
