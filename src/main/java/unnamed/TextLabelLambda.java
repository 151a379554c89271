package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A toolbar key's text label (ExtraKeys.TextLabel) as the key buttons' content, by kind: 22 a toggle
 * key and 24 a text key (plain), 23 a symbol key (emphasized), 25 a label key (emphasized when it is a
 * single character). The first commit holds the same bodies as LabelComposable's kinds 22-25.
 */
public final class TextLabelLambda implements Function2 {
    public final String text;
    public final byte kind;

    public TextLabelLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changedFlag = (Integer) p2;
        Composer composer = (Composer) p1;
        boolean condition = (changedFlag & 3) != 2;
        if (composer.shouldExecute(condition, changedFlag & 1)) {
            switch (kind) {
                case 23:
                    ExtraKeys.TextLabel(text, true, composer, 48, 0);
                    break;
                case 25:
                    // The flag is true for text of zero or one character, and a null text throws
                    // NullPointerException here.
                    ExtraKeys.TextLabel(text, text.length() > 1 ? false : true, composer, 0, 0);
                    break;
                default:
                    ExtraKeys.TextLabel(text, false, composer, 0, 2);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
