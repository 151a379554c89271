package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (kotlin's Function1) under the name the composables cast their remembered
 * change callbacks to before handing them to a text field, a checkbox or a slider.
 */
public interface ValueConsumer extends Function1 {
}
