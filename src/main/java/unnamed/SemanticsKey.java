package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.jvm.functions.Function1;

/**
 * One of ui's semantics property keys under the app's holders; {@code view}, where given, turns the
 * library's value into the type the callers read.
 */
public class SemanticsKey {
    public final SemanticsPropertyKey key;
    private final Function1 view;

    public SemanticsKey(SemanticsPropertyKey key, Function1 view) {
        this.key = key;
        this.view = view;
    }

    public Object present(Object value) {
        return value == null || view == null ? value : view.invoke(value);
    }
}
