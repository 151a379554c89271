/*
 * Two-argument callback that captures seventeen display and behaviour settings. When invoked with
 * a Composer and an Integer, it forwards every setting plus that Composer to Coroutines.run, then
 * returns the UnitHolder.INSTANCE singleton. No state changes after construction, so one instance
 * can be invoked repeatedly with the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ActionRequestInvoker implements Function2 {
    public final String name;
    public final ResultCallback3 title;
    public final String subtitle;
    public final ResultCallback3 summary;
    public final String tag;
    public final long timeoutMillis;
    public final String label;
    public final ResultCallback3 icon;
    public final ValueProducer action;
    public final boolean secondary;
    public final ValueProducer callback;
    public final Function2 parent;
    public final ActionOptions options;
    public final ValueProducer extra;
    public final boolean primary;
    public final boolean visible;
    public final boolean persistent;

    /**
     * Parameters follow the order of the Coroutines.run call: visible comes right after action,
     * and primary, secondary and persistent come near the end.
     */
    public ActionRequestInvoker(String name, ResultCallback3 title, String subtitle, ResultCallback3 summary, String tag, long timeoutMillis, String label, ResultCallback3 icon, ValueProducer action, boolean visible, ValueProducer callback, Function2 parent, ActionOptions options, ValueProducer extra, boolean primary, boolean secondary, boolean persistent, int flags) {
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.tag = tag;
        this.timeoutMillis = timeoutMillis;
        this.label = label;
        this.icon = icon;
        this.action = action;
        this.visible = visible;
        this.callback = callback;
        this.parent = parent;
        this.options = options;
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.persistent = persistent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer passed in is only null- and type-checked. The int given to Coroutines.run is
        // AnimationDefaults.resolve(49) instead.
        int i = AnimationDefaults.resolve(49);
        Coroutines.run(this.name, this.title, this.subtitle, this.summary, this.tag, this.timeoutMillis, this.label, this.icon, this.action, this.visible, this.callback, this.parent, this.options, this.extra, this.primary, this.secondary, this.persistent, composer, i);
        // A result object is required by Function2, so the shared singleton is returned rather
        // than null.
        return UnitHolder.INSTANCE;
    }
}
