package unnamed;

import kotlin.reflect.KFunction;

/** kotlin-reflect's KFunction under the shrunk name the code casts bound setter references to (see ToggleReference). */
public interface ps3 extends KFunction {
}
