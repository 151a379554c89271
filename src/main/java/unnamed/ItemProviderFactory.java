package unnamed;

import kotlin.jvm.functions.Function0;

/** The lazy list's item-provider lambda (a Function0 giving foundation's LazyLayoutItemProvider). */
public interface ItemProviderFactory extends Function0 {
}
