package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments (for suspend lambdas, the second is the continuation). */
public interface Lambda2 extends Callable2, Function2 {
}
