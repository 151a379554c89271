package unnamed;

/**
 * Supplies a value on demand; produce takes no arguments.
 */
public interface ValueProducer extends Callable2 {
    Object produce();
}
