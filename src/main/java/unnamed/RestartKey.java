package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout (Composer.createNode's argument) under the type name the
 * host authentication form and the waiting ComposeLambdaBlock declare; AlignmentSpec's RESTART_KEY
 * and restartKey are ComposeUiNode's constructor.
 */
public interface RestartKey extends Function0 {
}
