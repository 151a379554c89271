package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

/**
 * Composable content for a captured text; {@code kind} selects which element is rendered.
 * Partial: kind 8 (a caption at 18sp with padding, ContentLambda7 kind 14's content), kind 15 (a
 * plain text, the scale dialog's title) and the default branch (kinds above 28, the same plain
 * text); the first commit's whole class, with its other kinds, waits in src/unbuilt.
 */
public final class ComposableTextLambda implements Function2 {
    public final byte kind;
    public final String text;

    public ComposableTextLambda(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // Never set to true, so every changed test below reduces to (flags & 3) != 2.
        boolean fallback = false;
        UnitHolder unit = UnitHolder.INSTANCE;
        if (kind >= 0 && kind <= 28 && kind != 8 && kind != 15) {
            throw new IllegalStateException("ComposableTextLambda kind " + kind + " is not in the build");
        }
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        boolean changed = (flags & 3) != 2 ? true : fallback;
        int force = flags & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(changed, force)) {
            if (kind == 8) {
                // Copied from the theme caption style, with the default font family and an
                // 18sp size.
                TextStyle captionStyle = TextStyleHolder.of(impl, LocalTextStyle.localKey).captionStyle;
                long fontSize = TextUnits.sp(18);
                TextStyle style = TextStyleValue.copy(captionStyle, 0L, 0L, null, FontFamilies.DEFAULT, 0L, fontSize, null, 16646111);
                // The same padding values as the whole class's case 7, but without the density wrap.
                Modifier modifier = MailScreensKt.paddingEachSideDefault(ComposeUnits.companion, 12.0F, 0.0F, 12.0F, 12.0F, 2);
                TextComposable.drawText(this.text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 48, 0, 131068);
            } else {
                TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                        262142);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return unit;
    }
}
