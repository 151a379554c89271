package unnamed;

/**
 * The code's name for an effect's suspend block (Compose's {@code suspend CoroutineScope.() -> Unit}):
 * the suspend lambdas, ContinuationImpl3's subclasses, are cast to it before they are handed to
 * LaunchedEffect, which takes them as Function2.
 */
public interface EffectBlock {
}
