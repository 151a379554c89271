package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * A node setter of an inlined layout under another name the callers give it, with Updater.set as
 * emitValue; UiNodeSetter holds the library's setters.
 */
public interface ComposePreviewContent extends Function2 {
    static void emitValue(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }
}
