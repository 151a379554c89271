package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** Activity-result helpers of the Compose screens under the code's name. */
public final class DispatcherKey {
    private DispatcherKey() {
    }

    /** rememberLauncherForActivityResult(contract, onResult), handed back as ActionCallbacks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ActionCallbacks rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return new ActionCallbacks(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed));
    }

    /** Called by the main content after its screen with only a null argument; nothing shows what it draws, so it draws nothing. */
    public static void renderDispatcher(Object arg, Composer composer, int changed) {
    }

    /** rememberLauncher under the name the key screens call. */
    public static ActionCallbacks A(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return rememberLauncher(contract, onResult, composer, changed);
    }
}
