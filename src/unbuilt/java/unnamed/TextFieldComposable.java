/*
 * Stores every argument of a DeviceSettingsScreens.PlatformInfoLayout call and replays that call
 * whenever it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class TextFieldComposable implements Function2 {
    public final String name;
    public final String label;
    public final TextFieldShape shape;
    public final TextFieldType type;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Optional slot callbacks, passed through unchanged to PlatformInfoLayout.
     */
    public final Function1 leading;
    public final Function1 trailing;
    public final Function1 prefix;
    public final Function1 suffix;
    public final Function1 supporting;
    public final Function1 error;
    public final ValueProducer keyboard;
    public final ValueProducer action;

    public TextFieldComposable(String name, String label, TextFieldShape shape, TextFieldType type, boolean enabled, boolean readOnly, Function1 leading, Function1 trailing, Function1 prefix, Function1 suffix, Function1 supporting, Function1 error, ValueProducer keyboard, ValueProducer action, int changed) {
        this.name = name;
        this.label = label;
        this.shape = shape;
        this.type = type;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.error = error;
        this.keyboard = keyboard;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // The flags are always derived from the constant 1, so every replay passes the same value.
        int updatedFlags = AnimationDefaults.G(1);
        // The argument order has to match PlatformInfoLayout's parameter list. name and label are
        // both Strings and the six Function1 slots share one type, so swapping any of them would
        // still compile.
        DeviceSettingsScreens.PlatformInfoLayout(name, label, shape, type, enabled, readOnly, leading, trailing, prefix, suffix, supporting, error, keyboard, action, composer, updatedFlags);
        return UnitHolder.INSTANCE;
    }
}
