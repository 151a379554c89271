package unnamed;

/** A callback without arguments or result: a stream pump's end. */
public interface Action0 {
    void produce();
}
