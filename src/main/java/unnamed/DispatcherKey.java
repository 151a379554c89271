package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Activity-result helpers of the Compose screens under the code's name. */
public final class DispatcherKey {
    private DispatcherKey() {
    }

    /** The message draft form's field labels (SettingsScreenContent3 variant 1). */
    public static final Function2 TO_LABEL = HostAuthFields.label("To");
    public static final Function2 CC_LABEL = HostAuthFields.label("Cc");
    public static final Function2 BCC_LABEL = HostAuthFields.label("Bcc");
    public static final Function2 SUBJECT_LABEL = HostAuthFields.label("Subject");
    public static final Function2 BODY_LABEL = HostAuthFields.label("Message");

    /** An attachment row's remove button content: its icon. */
    public static final Function2 REMOVE_ATTACHMENT_CONTENT = MailDraftParts.removeAttachmentIcon;

    /** An attachment row's leading icon. */
    public static ImageVector getIcon() {
        return MailDraftParts.attachmentIcon();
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
