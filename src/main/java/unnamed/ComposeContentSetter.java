package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

/** The code's name for activity-compose's ComponentActivity.setContent (no parent composition). */
public final class ComposeContentSetter {
    private ComposeContentSetter() {
    }

    public static void setContent(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
