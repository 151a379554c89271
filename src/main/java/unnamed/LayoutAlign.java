package unnamed;

import kotlin.jvm.functions.Function2;

/** The type the widget configuration screen gives layout node setters (ComposeKey kinds 23-26). */
public interface LayoutAlign extends Function2 {
}
