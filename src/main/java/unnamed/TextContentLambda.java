package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The keys screen's text slots: kind 26 a drop-down item's label (KeyScreensKt.KeyTypeMenuItem),
 * kind 27 a dialog's title (KeyScreensKt.ConfirmDialog); each is the text itself.
 */
public final class TextContentLambda implements Function2 {
    public final String text;
    public final byte kind;

    public TextContentLambda(String text, byte kind) {
        if (kind != 26 && kind != 27) {
            throw new IllegalArgumentException("TextContentLambda kind " + kind + " is not in the build");
        }
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextComposable.drawText(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
