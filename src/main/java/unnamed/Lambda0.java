package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments, as UiUtils's composables take callbacks. */
public interface Lambda0 extends Callable2, Function0 {
}
