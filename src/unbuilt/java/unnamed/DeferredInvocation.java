/*
 * A two-argument function that captures a set of text and layout arguments and, when called with a
 * Composer, hands them all to CoroutineLauncher.launch. Before forwarding, the stored flags and
 * count are normalised through AnimationDefaults, and the boolean fields are turned back into 0 or
 * 1 ints. The second invoke argument is unused.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class DeferredInvocation implements Function2 {

    public final int count;
    public final AnnotatedText engine;
    public final boolean clipped;
    public final TextStyle scope;
    public final ResultCallback3 callback;
    public final int flags;
    public final boolean visible;
    public final int width;
    public final boolean enabled;
    public final Modifier config;
    public final Map options;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;

        // The lowest bit is forced on before normalising, so the passed flags always have it set
        // whatever the constructor received.
        int defaultFlags = this.flags | 1;
        i = this.count;

        int updateChangedFlags = AnimationDefaults.normalize(defaultFlags);
        int updateChangedCount = AnimationDefaults.normalize(i);
        // enabled and visible travel back as 0/1 ints, undoing the conversion in the constructor,
        // while clipped is passed as a boolean.
        i = this.enabled ? 1 : 0;

        // The argument order differs from the field order: config comes second and scope third.
        CoroutineLauncher.launch(this.engine, this.config, this.scope, this.callback, i, clipped,
                width, !visible ? 0 : 1, this.options, composer, updateChangedFlags, updateChangedCount);
        return UnitHolder.INSTANCE;
    }

    /**
     * enabled and visible arrive as ints, and any non-zero value becomes true.
     */
    public DeferredInvocation(AnnotatedText engine, Modifier config, TextStyle fontFamily, ResultCallback3 callback, int enabled,
                              boolean clipped, int width, int visible, Map options, int flags, int count) {
        this.engine = engine;
        this.config = config;
        this.scope = fontFamily;
        this.callback = callback;
        this.enabled = enabled != 0;
        this.clipped = clipped;
        this.width = width;
        this.visible = visible != 0;
        this.options = options;
        this.flags = flags;
        this.count = count;
    }
}
