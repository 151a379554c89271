package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the desktop setup card casts its progress and chip lambdas to. */
public interface NullaryFunction extends Function0 {
}
