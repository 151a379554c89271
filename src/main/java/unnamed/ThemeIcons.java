package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.WindowInsets;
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

    /** material3's Scaffold (Material3Scaffold.Scaffold) under the name the keys screen calls it by. */
    public static void c(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Function3 content, Composer composer, int changed, int defaults) {
        Material3Scaffold.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
                contentColor, contentWindowInsets, content, composer, changed, defaults);
    }

    /** The settings screen's theme row icon (SettingsScreenLambda kind 21); no file holds its path: a placeholder. */
    public static ImageVector getThemeIcon() {
        return SettingsScreenIcons.named("Palette");
    }

    /** The settings icon (Filled.Settings), as the settings screen's keyboard section shows it. */
    public static ImageVector getSettingsIcon() {
        return SettingsIcons.settings();
    }
}
