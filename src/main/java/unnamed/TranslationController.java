package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * The tunnel form's Save: hands the chosen type's fields, read when pressed, to that type's save
 * callback: WireGuard (name, config text, import text), Tailscale (name, server, server secret),
 * NetBird (name, host, host secret, host option), AnyConnect (name, its fields), OpenVPN (name,
 * profile text, username, password), Yggdrasil (name, key, address, private secret, shared secret,
 * extra, selection). The Cloudflare type has no form and saves nothing.
 */
public final class TranslationController implements ValueProducer {
    public final TriFunction saveCallback;
    public final TriFunction altSaveCallback;
    public final FourArgFunction submitCallback;
    public final SevenArgFunction extendedSubmitCallback;
    public final FourArgFunction altSubmitCallback;
    public final Function2 completeCallback;
    public final MutableState typeState;
    public final MutableState nameState;
    public final MutableState configFileState;
    public final MutableState importTextState;
    public final MutableState serverState;
    public final MutableState serverSecretState;
    public final MutableState hostState;
    public final MutableState hostSecretState;
    public final MutableState hostOptionState;
    public final MutableState keyState;
    public final MutableState addressState;
    public final MutableState privateSecretState;
    public final MutableState sharedSecretState;
    public final MutableState extraState;
    public final MutableState selectionState;
    public final MutableState profileFileState;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final MutableState pairState;

    public TranslationController(TriFunction saveCallback, TriFunction altSaveCallback, FourArgFunction submitCallback,
            SevenArgFunction extendedSubmitCallback, FourArgFunction altSubmitCallback, Function2 completeCallback,
            MutableState typeState, MutableState nameState, MutableState configFileState, MutableState importTextState,
            MutableState serverState, MutableState serverSecretState, MutableState hostState, MutableState hostSecretState,
            MutableState hostOptionState, MutableState keyState, MutableState addressState, MutableState privateSecretState,
            MutableState sharedSecretState, MutableState extraState, MutableState selectionState, MutableState profileFileState,
            MutableState usernameState, MutableState passwordState, MutableState pairState) {
        this.saveCallback = saveCallback;
        this.altSaveCallback = altSaveCallback;
        this.submitCallback = submitCallback;
        this.extendedSubmitCallback = extendedSubmitCallback;
        this.altSubmitCallback = altSubmitCallback;
        this.completeCallback = completeCallback;
        this.typeState = typeState;
        this.nameState = nameState;
        this.configFileState = configFileState;
        this.importTextState = importTextState;
        this.serverState = serverState;
        this.serverSecretState = serverSecretState;
        this.hostState = hostState;
        this.hostSecretState = hostSecretState;
        this.hostOptionState = hostOptionState;
        this.keyState = keyState;
        this.addressState = addressState;
        this.privateSecretState = privateSecretState;
        this.sharedSecretState = sharedSecretState;
        this.extraState = extraState;
        this.selectionState = selectionState;
        this.profileFileState = profileFileState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.pairState = pairState;
    }

    @Override
    public Object invoke() {
        Object name = this.nameState.getValue();
        switch (((VpnProtocol) this.typeState.getValue()).ordinal()) {
            case 0:
                this.saveCallback.invoke(name, this.configFileState.getValue(), this.importTextState.getValue());
                break;
            case 1:
                this.altSaveCallback.invoke(name, this.serverState.getValue(), this.serverSecretState.getValue());
                break;
            case 3:
                this.submitCallback.apply(name, this.hostState.getValue(), this.hostSecretState.getValue(), this.hostOptionState.getValue());
                break;
            case 4:
                this.completeCallback.invoke(name, this.pairState.getValue());
                break;
            case 5:
                this.altSubmitCallback.apply(name, this.profileFileState.getValue(), this.usernameState.getValue(), this.passwordState.getValue());
                break;
            case 6:
                this.extendedSubmitCallback.invoke(name, this.keyState.getValue(), this.addressState.getValue(), this.privateSecretState.getValue(),
                        this.sharedSecretState.getValue(), this.extraState.getValue(), this.selectionState.getValue());
                break;
            default:
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
