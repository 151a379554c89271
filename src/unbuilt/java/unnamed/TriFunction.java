package unnamed;

/**
 * Three untyped arguments, one untyped result.
 */
public interface TriFunction extends Callable2 {
    Object invoke(Object first, Object second, Object third);
}
