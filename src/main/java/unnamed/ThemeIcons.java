package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3's RadioButton under the names the choosers call it by on this holder (RadioButtonKt.radioButton:
 * selected, click, modifier, enabled, colours; the callers' changed flags and default mask). The
 * waiting ThemeIcons (src/unbuilt/java/unnamed/ThemeIcons.java) is another class under the name, a
 * merged file class of unrelated functions.
 */
public abstract class ThemeIcons {

    public static void RadioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        RadioButtonKt.radioButton(selected, onClick, modifier, enabled, colors, composer, changed, defaults);
    }

    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        RadioButtonKt.radioButton(selected, onClick, modifier, enabled, colors, composer, changed, defaults);
    }

    public static void render(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        RadioButtonKt.radioButton(selected, onClick, modifier, enabled, colors, composer, changed, defaults);
    }

    public static void Icon(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        RadioButtonKt.radioButton(selected, onClick, modifier, enabled, colors, composer, changed, defaults);
    }

    public static void selectionIndicator(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        RadioButtonKt.radioButton(selected, onClick, modifier, enabled, colors, composer, changed, defaults);
    }

    /** The keys screen's icon of a key held outside the app (an external reference): the link. */
    public static ImageVector r() {
        return KeyScreenIcons.link();
    }
}
