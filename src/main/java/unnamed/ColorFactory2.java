package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/**
 * What a connection row keeps and draws beside its label: the drag handle icon, built on first use
 * and kept here for every later row, and the session badge, a foundation Canvas that its draw
 * lambda paints.
 */
public final class ColorFactory2 {
    /** The row's drag handle icon once built; null until the first row with a handle draws. */
    public static ImageVector dragHandleIcon;

    private ColorFactory2() {
    }

    public static void sessionBadge(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
