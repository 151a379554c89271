package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory of an inlined layout under another name the callers declare; UiNodeFactory is the
 * library's.
 */
public interface NodeConstructor extends Function0 {
}
