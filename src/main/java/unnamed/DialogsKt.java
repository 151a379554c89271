package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The settings screen's rows (ComposeNetworkUi) under the holder name its app and keyboard sections call them by. */
public final class DialogsKt {
    private DialogsKt() {
    }

    public static void showTitledSection(ImageVector icon, String title, String summary, Function0 onClick, Composer composer, int changed) {
        ComposeNetworkUi.showTitledSection(icon, title, summary, onClick, composer, changed);
    }

    public static void ShowLabeledField(ImageVector icon, String title, String summary, boolean checked, Function1 onCheckedChange,
            Composer composer, int changed) {
        ComposeNetworkUi.ShowLabeledField(icon, title, summary, checked, onCheckedChange, composer, changed);
    }
}
