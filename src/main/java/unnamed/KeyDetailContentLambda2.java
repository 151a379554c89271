package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * KeyDetailContent's restart block: composes it again with the same arguments and its three original flag words.
 */
public final class KeyDetailContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final SshKey yubikeyResourceString;
    public final PasswordEntry title;
    public final boolean show;
    public final boolean result17;
    public final boolean bodyText;
    public final ValueProducer key;
    public final ValueProducer yubikeyId;
    public final ValueProducer selectedKey;
    public final ValueProducer id2;
    public final ValueProducer originAllowlistLabel;
    public final ValueProducer uvmCanvasX2;
    public final ResultCallback3 protocolVersionLabel;
    public final ResultCallback3 configurationLabel;
    public final ResultCallback3 deviceInfoLabel;
    public final ResultCallback3 signingEnabledLabel;
    public final ValueProducer signingEnabledLabel2;
    public final ValueProducer ssoAllowlistRestrictions;
    public final ValueProducer pinMaxLength;
    public final ValueProducer pinMaxLength2;
    public final boolean minPinLength;
    public final boolean preserveOnReset;
    public final ValueProducer onFingerprintClick;
    public final ValueProducer origin2;
    public final Boolean textColor;
    public final ValueProducer deviceInfoHeader;
    public final ValueProducer qrCodeResult;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public KeyDetailContentLambda2(SshKey yubikeyResourceString, PasswordEntry title, boolean show, boolean result17, boolean bodyText, ValueProducer key, ValueProducer yubikeyId, ValueProducer selectedKey, ValueProducer id2, ValueProducer originAllowlistLabel, ValueProducer uvmCanvasX2, ResultCallback3 protocolVersionLabel, ResultCallback3 configurationLabel, ResultCallback3 deviceInfoLabel, ResultCallback3 signingEnabledLabel, ValueProducer signingEnabledLabel2, ValueProducer ssoAllowlistRestrictions, ValueProducer pinMaxLength, ValueProducer pinMaxLength2, boolean minPinLength, boolean preserveOnReset, ValueProducer onFingerprintClick, ValueProducer origin2, Boolean textColor, ValueProducer deviceInfoHeader, ValueProducer qrCodeResult, int changed, int changed1, int changed2) {
        this.yubikeyResourceString = yubikeyResourceString;
        this.title = title;
        this.show = show;
        this.result17 = result17;
        this.bodyText = bodyText;
        this.key = key;
        this.yubikeyId = yubikeyId;
        this.selectedKey = selectedKey;
        this.id2 = id2;
        this.originAllowlistLabel = originAllowlistLabel;
        this.uvmCanvasX2 = uvmCanvasX2;
        this.protocolVersionLabel = protocolVersionLabel;
        this.configurationLabel = configurationLabel;
        this.deviceInfoLabel = deviceInfoLabel;
        this.signingEnabledLabel = signingEnabledLabel;
        this.signingEnabledLabel2 = signingEnabledLabel2;
        this.ssoAllowlistRestrictions = ssoAllowlistRestrictions;
        this.pinMaxLength = pinMaxLength;
        this.pinMaxLength2 = pinMaxLength2;
        this.minPinLength = minPinLength;
        this.preserveOnReset = preserveOnReset;
        this.onFingerprintClick = onFingerprintClick;
        this.origin2 = origin2;
        this.textColor = textColor;
        this.deviceInfoHeader = deviceInfoHeader;
        this.qrCodeResult = qrCodeResult;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.KeyDetailContent(this.yubikeyResourceString, this.title, this.show, this.result17, this.bodyText, this.key, this.yubikeyId, this.selectedKey, this.id2, this.originAllowlistLabel, this.uvmCanvasX2, this.protocolVersionLabel, this.configurationLabel, this.deviceInfoLabel, this.signingEnabledLabel, this.signingEnabledLabel2, this.ssoAllowlistRestrictions, this.pinMaxLength, this.pinMaxLength2, this.minPinLength, this.preserveOnReset, this.onFingerprintClick, this.origin2, this.textColor, this.deviceInfoHeader, this.qrCodeResult, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2));
        return Unit.INSTANCE;
    }
}
