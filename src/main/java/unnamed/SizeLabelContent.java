/*
 * Composable content that shows a width and height as one text line, in a style taken from the
 * local typography. For example, 1920 and 1080 render as 1920×1080.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.Typography;
import kotlin.Unit;

public final class SizeLabelContent implements TernaryFunction {

    public final int width;
    public final int height;

    public SizeLabelContent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj3;
        Composer composer = (Composer) obj2;
        // When the changed bits allow skipping, shouldExecute returns false, and the composer
        // skips the whole group instead of emitting the text.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            MaterialTextCalls.text(this.width + "\u00d7" + this.height, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).n, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
