package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Three untyped arguments, one untyped result.
 */
public interface TriFunction extends Callable2, Function3 {
    Object invoke(Object first, Object second, Object third);

    /** A terminal sink's write: the bytes, their offset and length. */
    default void write(byte[] data, Integer offset, Integer length) {
        invoke(data, offset, length);
    }
}
