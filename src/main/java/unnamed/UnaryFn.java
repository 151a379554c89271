package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kotlin's Function1 under the name its callers use). */
public interface UnaryFn extends Function1 {
    Object invoke(Object value);
}
