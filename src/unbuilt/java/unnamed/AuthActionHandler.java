/*
 * Handles three key actions, picked by kind, and each takes three untyped arguments whose meaning
 * depends on the branch. Each branch starts at most one coroutine in the view model's scope. It
 * then sets busyState to false whether or not a task was started.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.List;
import kotlin.Unit;

public final class AuthActionHandler implements ComposeFunction {
    public final byte kind;
    public final KeyManagerViewModel viewModel;
    public final MutableState busyState;

    /**
     * The caller supplies kind: 0 selects the mode branch, 1 the hosts branch, and any other value
     * the flag branch.
     */
    public AuthActionHandler(KeyManagerViewModel keyManagerViewModel, MutableState mutableState, byte b) {
        this.kind = b;
        this.viewModel = keyManagerViewModel;
        this.busyState = mutableState;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState busyState = this.busyState;
        switch (kind) {
            case 0: {
                String publicKey = (String) obj;
                KeyMode mode = (KeyMode) obj2;
                boolean booleanValue = (Boolean) obj3;
                KeyManagerViewModel viewModel = this.viewModel;
                // When the third argument is true, the task is launched only if
                // canAuthenticate(15) returns 0. Any other result emits the string resource
                // through messages instead of launching.
                if (booleanValue) {
                    Context context = viewModel.contextHolder.context;
                    if (new AuthenticatorCheck(new AuthenticatorSource(context, (byte) 0)).canAuthenticate(15) == 0) {
                        Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new AuthenticatedKeyTask(viewModel, publicKey, null, (byte) 8), 3);
                    } else {
                        viewModel.messages.emit(viewModel.application.getString(2131821700));
                    }
                } else {
                    // When the third argument is false, publicKey and mode go to KeyModeTask with
                    // no authenticator check.
                    Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new KeyModeTask(viewModel, publicKey, mode, null, (byte) 9), 3);
                }
                busyState.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                String publicKey = (String) obj;
                String password = (String) obj2;
                List hosts = (List) obj3;
                KeyManagerViewModel viewModel = this.viewModel;
                // HostsKeyTask receives password before publicKey, which is the reverse of the
                // order in which invoke received them.
                Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new HostsKeyTask(viewModel, password, publicKey, hosts, null), 3);
                busyState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                String publicKey = (String) obj;
                boolean booleanValue = (Boolean) obj2;
                String keyId = (String) obj3;
                KeyManagerViewModel viewModel = this.viewModel;
                // If the view model reports busy or loading, no task is launched, but busyState is
                // still cleared below.
                if (!(Boolean) viewModel.busy.getValue() && !(Boolean) viewModel.loading.getValue()) {
                    Coroutines.launch(ViewModelScopes.of(viewModel), null, null, new KeyFlagTask(viewModel, publicKey, booleanValue, keyId, null), 3);
                }
                busyState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
