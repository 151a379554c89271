package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * material3's Text for a String under the holder name some rows call it by (TextComposable.text, the
 * same parameters and masks); and, constructed with a text and a kind, a merged content lambda over
 * that text (the class the waiting `ComposableTextLambda` names; its kinds that callers under this name use):
 * kind 19 is the text itself (a drop-down item's label), kind 13 an icon described by the text (a
 * placeholder shape: ShowPointerMode's scale button).
 */
public final class TextLabel implements Function2 {
    public final byte kind;
    public final String text;

    public TextLabel(String text, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 19: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0,
                            262142);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ToggleButtons.labelIcon(this.text, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("TextLabel kind " + this.kind + " is not in the build");
        }
    }

    public static void show(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        TextComposable.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
