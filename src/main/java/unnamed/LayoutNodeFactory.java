package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout (Composer.createNode's argument) under another name the callers
 * declare; its constants are ComposeUiNode's constructor (UiNodeFactory).
 */
public interface LayoutNodeFactory extends Function0 {
    UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;
    UiNodeFactory constructor = CONSTRUCTOR;
}
