package unnamed;

import kotlin.jvm.functions.Function2;

/** A test of two arguments (a segment's rect against the selection rect, for text ranges). */
public interface RectPredicate extends Callable2, Function2 {
}
