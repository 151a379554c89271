package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Kind 6: the key order menu's entry label (KeyScreensKt.BuildOptionRow), the text of the string
 * resource it holds. Kind 5: the key selection bar's Remove icon (KeyScreensKt.ItemCountHeader; the
 * value is the count selected).
 */
public final class IntContentLambda implements Function2 {
    public final int value;
    public final byte kind;

    public IntContentLambda(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind == 5) {
            return KeyScreenSlots.removeIcon.invoke((Composer) first, (Integer) second);
        }
        if (this.kind != 6) {
            throw new IllegalStateException("IntContentLambda kind " + this.kind + " is not in the build");
        }
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            String label = StringResources_androidKt.stringResource(this.value, composer, 0);
            TextComposable.drawText(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
