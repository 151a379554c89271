package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument callback (kotlin's Function2 under the name its callers use). */
public interface BinaryFn extends Function2 {
    Object invoke(Object first, Object second);
}
