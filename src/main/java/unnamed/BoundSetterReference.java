package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The security section's references to the view model's setters (SettingsViewModel::setX, as
 * Kotlin compiles a bound function reference), one kind a setter: 10 setBiometricEnabled, 11
 * setScreenSecurity, 12 setRemoteClipboardToLocalEnabled, 13 setSudoPromptDetectionEnabled.
 * Invoked with the switch's new value, it stores it through the view model.
 */
public final class BoundSetterReference extends FunctionReferenceImpl implements ReferenceAdapter, ResultCallback3 {
    public final byte kind;

    public BoundSetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        boolean enabled = (Boolean) value;
        switch (kind) {
            case 10:
                viewModel.setBiometricEnabled(enabled);
                break;
            case 11:
                viewModel.setScreenSecurity(enabled);
                break;
            case 12:
                viewModel.setRemoteClipboardToLocalEnabled(enabled);
                break;
            default:
                viewModel.setSudoPromptDetectionEnabled(enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
