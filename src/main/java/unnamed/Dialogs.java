package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

/**
 * material3's AlertDialog under the name the session screen's scale dialog (MaterialUiKt.ProgressLabel)
 * calls: the shape of {@link ScaffoldLayout#alertDialog}, to which it hands on.
 */
public final class Dialogs {
    private Dialogs() {
    }

    public static void alertDialog(ValueProducer onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title, Object text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        ScaffoldLayout.alertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed, changed1, defaults);
    }
}
