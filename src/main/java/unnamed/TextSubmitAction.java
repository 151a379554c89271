/*
 * Submit action that normalizes form text and hands it to a six-argument callback. When fromInput
 * is set, the lowercase field is trimmed and lowercased, and a blank result becomes null;
 * otherwise rawText is passed through as it is. Title and visible are always trimmed, and enabled
 * and pinned are boxed for the call.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;

public final class TextSubmitAction implements ValueProducer {
    public final boolean fromInput;
    public final String lowercase;
    public final String rawText;
    public final SixArgFunction onSubmit;
    public final String title;
    public final String visible;
    public final boolean enabled;
    public final Float scale;
    public final boolean pinned;

    public TextSubmitAction(boolean z, String str, String str2, SixArgFunction sixArgFunction, String str3, String str4, boolean z2, Float f, boolean z3) {
        this.fromInput = z;
        this.lowercase = str;
        this.rawText = str2;
        this.onSubmit = sixArgFunction;
        this.title = str3;
        this.visible = str4;
        this.enabled = z2;
        this.scale = f;
        this.pinned = z3;
    }

    @Override
    public final Object produce() {
        String str;
        if (this.fromInput) {
            // Locale.ROOT keeps the lowercasing the same whatever the device locale is; for
            // example, "  Prod " becomes "prod".
            str = StringHelpers.trimmed(this.lowercase).toString().toLowerCase(Locale.ROOT);
            str.getClass();
            // Blank trimmed input is passed as null.
            if (StringHelpers.isBlank(str)) {
                str = null;
            }
        } else {
            str = this.rawText;
        }
        String trimmedTitle = StringHelpers.trimmed(this.title).toString();
        String trimmedVisible = StringHelpers.trimmed(this.visible).toString();
        // Argument order is title, visible, enabled, the chosen string, scale, then pinned.
        this.onSubmit.apply(trimmedTitle, trimmedVisible, Boolean.valueOf(this.enabled), str, this.scale, Boolean.valueOf(this.pinned));
        return Unit.INSTANCE;
    }
}
