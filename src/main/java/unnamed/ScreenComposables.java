package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The main content's effect keyed by the pending open request (Compose's LaunchedEffect), and the
 * certificate-authority form's labels and button texts.
 */
public final class ScreenComposables {
    // The certificate-authority form's (ServerSettingsContent) labels and button texts (ServerSettingsForm.kt).
    public static final Function2 urlLabel = ServerSettingsFormKt.caFormUrlLabel;
    public static final Function2 urlPlaceholder = ServerSettingsFormKt.caFormUrlPlaceholder;
    public static final Function2 nameLabel = ServerSettingsFormKt.caFormFingerprintLabel;
    public static final Function2 namePlaceholder = ServerSettingsFormKt.caFormFingerprintPlaceholder;
    public static final Function2 errorTextLabel = ServerSettingsFormKt.caFormNameLabel;
    public static final Function2 caCertLabel = ServerSettingsFormKt.caFormUrlLabel;
    public static final Function2 caCertPlaceholder = ServerSettingsFormKt.caFormUrlPlaceholder;
    public static final Function2 label1Title = ServerSettingsFormKt.caFormIssuerLabel;
    public static final Function2 label2Title = ServerSettingsFormKt.caFormAuthorizationLabel;
    public static final Function2 label3Title = ServerSettingsFormKt.caFormTokenLabel;
    public static final Function2 subtitleLabel = ServerSettingsFormKt.caFormClientIdLabel;
    public static final Function2 titleLabel = ServerSettingsFormKt.caFormProvisionerLabel;
    public static final Function2 warningLabel = ServerSettingsFormKt.caFormPrincipalsLabel;
    public static final Function2 certLabel = ServerSettingsFormKt.caFormCertificateLabel;
    public static final Function2 certPlaceholder = ServerSettingsFormKt.caFormCertificatePlaceholder;
    public static final Function2 keyLabel = ServerSettingsFormKt.caFormKeyLabel;
    public static final Function2 keyPlaceholder = ServerSettingsFormKt.caFormKeyPlaceholder;
    public static final kotlin.jvm.functions.Function3 saveButtonContent = ServerSettingsFormKt.caFormLookUp;
    public static final kotlin.jvm.functions.Function3 modeSwitchContent = ServerSettingsFormKt.caFormEnterManually;
    public static final kotlin.jvm.functions.Function3 pickCertContent = ServerSettingsFormKt.caFormPickCertificate;
    public static final kotlin.jvm.functions.Function3 clearKeyContent = ServerSettingsFormKt.caFormPickKey;

    private ScreenComposables() {
    }

    public static void renderTitled(Composer composer, Function2 block, Object key) {
        Effects.launchedEffect(composer, block, key);
    }
}
