package unnamed;

import kotlin.jvm.functions.Function2;

/** The type the widget configuration screen gives ComposeKeys' layout node setters (kinds 19-22). */
public interface LayoutAlign extends Function2 {
}
