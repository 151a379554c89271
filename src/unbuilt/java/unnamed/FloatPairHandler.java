/*
 * Suspendable handler that takes a command context, two Float values and a callback, with a
 * continuation last.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface FloatPairHandler {
    Object handle(CommandContext commandContext, Float f, Float f2, Function1 callback, SpeedContinuation speedContinuation);
}
