package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument, as UiUtils's composables take callbacks. */
public interface Lambda1 extends Callable2, Function1 {
}
