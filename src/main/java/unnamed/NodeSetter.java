package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A node setter of an inlined layout (one of ComposeUiNode's SetMeasurePolicy, SetModifier, ...),
 * applied to the node by Updater.set; UiNodeSetter holds the library's.
 */
public interface NodeSetter extends Function2 {
}
