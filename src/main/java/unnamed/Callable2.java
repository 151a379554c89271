package unnamed;

import kotlin.Function;

/**
 * The code's name for kotlin.Function, the marker that every Kotlin function type carries.
 */
public interface Callable2 extends Function {
}
