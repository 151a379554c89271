package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout (Composer.createNode's argument) under the type name the keys
 * screen's removal dialog text (ComposeLambda16 body 25) declares; AlignmentSpec's RESTART is
 * ComposeUiNode's constructor.
 */
public interface RestartMarker extends Function0 {
}
