package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The settings switches' references to the view model's setters (SettingsViewModel::setX, as
 * Kotlin compiles a bound function reference: a FunctionReferenceImpl over the receiver, its class,
 * the name and the signature), one kind a setter: 0 setExcludeFromRecents, 1 setRootFilesEnabled,
 * 10 setBiometricEnabled, 11 setScreenSecurity, 12 setRemoteClipboardToLocalEnabled,
 * 13 setSudoPromptDetectionEnabled, 14 setUpdateCheckEnabled, 17 setInterceptCtrlShiftV,
 * 18 setAutoShowKeyboardInTerminal, 19 setDefaultComposeMode. Invoked with the switch's new value,
 * it stores it through the view model. The security section (BoundSetterReference) and the update
 * row (BoundMethodLambda) name it under their own types.
 */
public class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1, ReferenceAdapter, ResultCallback3, BoundCallableRef {
    public final byte kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
        boolean enabled = (Boolean) value;
        switch (kind) {
            case 0:
                viewModel.setExcludeFromRecents(enabled);
                break;
            case 1:
                viewModel.setRootFilesEnabled(enabled);
                break;
            case 10:
                viewModel.setBiometricEnabled(enabled);
                break;
            case 11:
                viewModel.setScreenSecurity(enabled);
                break;
            case 12:
                viewModel.setRemoteClipboardToLocalEnabled(enabled);
                break;
            case 13:
                viewModel.setSudoPromptDetectionEnabled(enabled);
                break;
            case 14:
                viewModel.setUpdateCheckEnabled(enabled);
                break;
            case 17:
                viewModel.setInterceptCtrlShiftV(enabled);
                break;
            case 18:
                viewModel.setAutoShowKeyboardInTerminal(enabled);
                break;
            case 19:
                viewModel.setDefaultComposeMode(enabled);
                break;
            default:
                throw new IllegalStateException("FunctionReferenceAdapter kind " + kind + " is not in the build");
        }
        return Unit.INSTANCE;
    }
}
