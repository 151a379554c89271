package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout (Composer.createNode's argument); its constants are
 * ComposeUiNode's constructor.
 */
public interface NodeFactory extends Function0 {
    UiNodeFactory CONSTRUCTOR = UiNodeFactory.INSTANCE;
    UiNodeFactory CREATE = CONSTRUCTOR;
    UiNodeFactory DEFAULT = CONSTRUCTOR;
    UiNodeFactory newNode = CONSTRUCTOR;
    UiNodeFactory Companion = CONSTRUCTOR;
}
