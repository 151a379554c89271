package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The floating controls panel's display-mode icon (CredentialSettingsScreen; see ActionHandler). */
public class CredentialInfo extends TextBlockSpec {
    public CredentialInfo(ImageVector content) {
        super(content);
    }
}
