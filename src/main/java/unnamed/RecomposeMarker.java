package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout (Composer.createNode's argument) under the type name
 * ComposeLambda13's rows declare; UiNodeFactory.CONSTRUCTOR is ComposeUiNode's constructor.
 */
public interface RecomposeMarker extends Function0 {
}
