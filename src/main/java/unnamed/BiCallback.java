package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name that callbacks and remembered lambdas use. */
public interface BiCallback extends Function2 {
}
