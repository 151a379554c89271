/*
 * Extends FlingDecay with one mutable ChildNode field.
 */
package unnamed;

public final class ChildNodeHolder extends FlingDecay {
   public ChildNode child;
}
