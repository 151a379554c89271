package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (kotlin's Function0) under the name the menu rows cast their remembered
 * click handlers to; every ValueProducer is one.
 */
public interface LabeledFunction extends Function0 {
}
