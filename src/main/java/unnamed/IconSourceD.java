package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

/** The code's name for kotlin.math's rounding (roundToInt), for material3's HorizontalDivider, and the tunnel form's labels. */
public final class IconSourceD {

    // The tunnel form's (ConfigFormLambda's) field and button labels.
    public static final ComposableLambda NAME_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000100, false, new TunnelFormLabel(R.string.tunnel_form_name, 2));
    public static final ComposableLambda SERVER_SECRET_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000101, false, new TunnelFormLabel(R.string.tunnel_form_control_url, 2));
    public static final ComposableLambda SERVER_SECRET_PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(-1717000102, false, new TunnelFormLabel(R.string.tunnel_form_control_url, 2));
    public static final ComposableLambda SERVER_SECRET_HINT = ComposableLambdaKt.composableLambdaInstance(-1717000103, false, new TunnelFormLabel(R.string.tunnel_form_optional, 2));
    public static final ComposableLambda HOST_SECRET_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000104, false, new TunnelFormLabel(R.string.tunnel_form_management_url, 2));
    public static final ComposableLambda HOST_SECRET_PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(-1717000105, false, new TunnelFormLabel(R.string.tunnel_form_management_url, 2));
    public static final ComposableLambda HOST_SECRET_HINT = ComposableLambdaKt.composableLambdaInstance(-1717000106, false, new TunnelFormLabel(R.string.tunnel_form_optional, 2));
    public static final ComposableLambda IMPORT_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000107, false, new TunnelFormLabel(R.string.tunnel_form_import_file, 3));
    public static final ComposableLambda PROFILE_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000108, false, new TunnelFormLabel(R.string.tunnel_form_import_profile, 3));
    public static final ComposableLambda USERNAME_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000109, false, new TunnelFormLabel(R.string.tunnel_form_username, 2));
    public static final ComposableLambda KEY_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000110, false, new TunnelFormLabel(R.string.tunnel_form_peers, 2));
    public static final ComposableLambda KEY_PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(-1717000111, false, new TunnelFormLabel(R.string.tunnel_form_peer, 2));
    public static final ComposableLambda KEY_HINT = ComposableLambdaKt.composableLambdaInstance(-1717000112, false, new TunnelFormLabel(R.string.tunnel_form_peers_hint, 2));
    public static final ComposableLambda PRIVATE_SECRET_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000113, false, new TunnelFormLabel(R.string.tunnel_form_private_key, 2));
    public static final ComposableLambda PRIVATE_SECRET_PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(-1717000114, false, new TunnelFormLabel(R.string.tunnel_form_private_key, 2));
    public static final ComposableLambda SHARED_SECRET_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000115, false, new TunnelFormLabel(R.string.tunnel_form_mtu, 2));
    public static final ComposableLambda SHARED_SECRET_PLACEHOLDER = ComposableLambdaKt.composableLambdaInstance(-1717000116, false, new TunnelFormLabel(R.string.tunnel_form_mtu, 2));
    public static final ComposableLambda DISMISS_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000117, false, new TunnelFormLabel(R.string.tunnel_form_cancel, 3));
    public static final ComposableLambda SAVE_BUTTON_LABEL = ComposableLambdaKt.composableLambdaInstance(-1717000118, false, new TunnelFormLabel(R.string.tunnel_form_save, 3));

    private IconSourceD() {
    }

    public static void icon(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        WidgetConfigParts.divider(modifier, thickness, color, composer, changed, defaults);
    }

    // The other names the settings lists, dialogs and rows give the same HorizontalDivider.
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void Spacer(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void render(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    /** material3's IconButton (IconButtons.iconButton), as the desktop's app-window and pack rows call it. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's Float.roundToInt(): a pixel offset in whole pixels (a dragged row's offset). */
    public static int toIntPx(float value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's Double.toInt(): truncates toward zero, NaN gives 0. */
    public static int toInt(double value) {
        return (int) value;
    }

    /** A slider's value reported in whole steps (SettingsUpdateAction mode 22): Kotlin's Float.roundToInt(), boxed. */
    public static Integer fromFloat(float value) {
        return MathKt.roundToInt(value);
    }

    /** A percentage as the settings screen shows it: Kotlin's Float.roundToInt(), boxed. */
    public static Integer getValue(float value) {
        return MathKt.roundToInt(value);
    }
}
