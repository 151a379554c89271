package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Size modifiers under the names the callers use. Dp values come in as raw floats.
 */
public final class DimensionUtils {
    /** Whether text holds the character. */
    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    public static final Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
    public static final Modifier fillSize = fillMaxSize;
    public static final Modifier fillModifier = fillMaxSize;
    public static final ModifierSpec FILL_ALL = new ModifierSpec(fillMaxSize);
    public static final Modifier fullSize = fillMaxSize;
    /** fillMaxSize under the name the connections screen's empty state reads. */
    public static final Modifier FILL_MAX_SIZE = fillMaxSize;
    public static final Modifier FULL_SIZE = fillMaxSize;
    public static final Modifier FILL_WIDTH = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);

    /** Modifier.Companion, the empty modifier the widget configuration's surface starts from. */
    public static final Modifier modifier = Modifier.Companion;

    private DimensionUtils() {
    }

    /** A spacer's height (the widget configuration's section gaps). */
    /** The desktop screen's fills: a modifier filled to the whole size, or to the full width. */
    public static Modifier fillSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0f);
    }

    public static Modifier fillMax(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0f);
    }

    public static Modifier dp(Modifier modifier, float height) {
        return ComposeBridges.heightModifier(modifier, height);
    }

    /** fillMaxWidth(fraction), the widget configuration's button row. */
    public static Modifier sizeIn(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** The key screens' names: e fillMaxWidth(fraction), m size, g height. */
    public static Modifier e(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier m(Modifier modifier, float size) {
        return ComposeBridges.sizeModifier(modifier, size);
    }

    public static Modifier g(Modifier modifier, float height) {
        return ComposeBridges.heightModifier(modifier, height);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ComposeBridges.sizeModifier(modifier, size);
    }

    /** A square size in dp, as the text editor's toolbar sizes its saving spinner. */
    public static Modifier dimension(Modifier modifier, float size) {
        return ComposeBridges.sizeModifier(modifier, size);
    }

    public static Modifier withSize(Modifier modifier, float size) {
        return ComposeBridges.sizeModifier(modifier, size);
    }

    public static Modifier applySize(Modifier modifier, float size) {
        return ComposeBridges.sizeModifier(modifier, size);
    }

    public static Modifier height(Modifier modifier, float height) {
        return ComposeBridges.heightModifier(modifier, height);
    }

    public static Modifier heightDp(Modifier modifier, float height) {
        return ComposeBridges.heightModifier(modifier, height);
    }

    public static Modifier heightOf(Modifier modifier, float height) {
        return ComposeBridges.heightModifier(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return ComposeBridges.widthModifier(modifier, width);
    }

    public static Modifier widthOf(Modifier modifier, float width) {
        return ComposeBridges.widthModifier(modifier, width);
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0f);
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillWidthFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillMaxWidthFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillFraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    public static Modifier fillMaxSize(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** A share of the row's width (RowScope.weight, filling its share). */
    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** Modifier.fillMaxWidth(fraction) under the name a bar's row and a progress bar use. */
    public static Modifier fraction(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** A row's gap: Modifier.width(dp). */
    public static Modifier spacing(Modifier modifier, float width) {
        return ComposeBridges.widthModifier(modifier, width);
    }

    public static Modifier padding(Modifier modifier, float all) {
        return ComposeBridges.paddingModifier(modifier, all);
    }

    /** material3's IconButton under the name the keys screen's row buttons call it by (ArrayUtils.IconButton). */
    public static void Icon(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        ArrayUtils.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    /** The text without its leading and trailing whitespace. */
    public static String trim(CharSequence text) {
        return StringUtils.trim(text);
    }
}
