package unnamed;

/**
 * A mutable cell that a lambda and the code around it share (Kotlin's Ref.ObjectRef under the
 * name the callers use).
 */
public final class ValueHolder7 {
    public Object value;
}
