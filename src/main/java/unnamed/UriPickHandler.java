/*
 * Handles a picked Uri for the key manager. Each call first clears one pending state on the view
 * model: importState for kind 0, deleteState for kind 1, and uriState for any other kind. Then,
 * only when both the Uri and the key text read from state are non-null, it launches a coroutine in
 * the view model's scope. Kinds 0 and 1 launch a KeyExportAction, with flag 1 and flag 0
 * respectively. Other kinds launch a SuspendTaskLambda. Every task gets the view model, the key
 * text, the context and the Uri.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;

public final class UriPickHandler implements ResultCallback3 {
    public final byte kind;
    public final KeyManagerViewModel viewModel;
    public final Context context;
    /**
     * state reads the MutableState on each invoke, so the key text used is the one current when
     * the pick result arrives, not when the handler was built.
     */
    public final ValueHolder5 state;

    /**
     * state is stored as a ValueHolder5 that reads the MutableState passed in.
     */
    public UriPickHandler(KeyManagerViewModel viewModel, Context context, MutableState state, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state::getValue;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        UnitHolder unit;
        byte kind = this.kind;
        unit = UnitHolder.INSTANCE;
        ValueHolder5 state = this.state;
        Uri uri;
        String privKeyPem;
        KeyManagerViewModel viewModel;
        Context context;
        switch (kind) {
            case 0:
                uri = (Uri) obj;
                privKeyPem = (String) state.getValue();
                viewModel = this.viewModel;
                // The pending state is cleared before the null check, so it is reset even when
                // nothing is launched.
                viewModel.importState.set(null);
                if (uri != null && privKeyPem != null) {
                    context = this.context;
                    // getClass() throws NullPointerException for a null context before any
                    // coroutine starts.
                    context.getClass();

                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyExportAction(viewModel, privKeyPem, context, uri, null, (byte) 1), 3);
                }
                return unit;
            case 1:
                uri = (Uri) obj;
                privKeyPem = (String) state.getValue();
                viewModel = this.viewModel;
                viewModel.deleteState.set(null);
                if (uri != null && privKeyPem != null) {
                    context = this.context;
                    context.getClass();

                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyExportAction(viewModel, privKeyPem, context, uri, null, (byte) 0), 3);
                }
                return unit;
            // Every kind other than 0 and 1 lands here.
            default:
                uri = (Uri) obj;
                privKeyPem = (String) state.getValue();
                viewModel = this.viewModel;
                viewModel.uriState.set(null);
                if (uri != null && privKeyPem != null) {
                    context = this.context;
                    context.getClass();

                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new SuspendTaskLambda(viewModel, privKeyPem, context, uri, null, (byte) 11), 3);
                }
                return unit;
        }
    }

}
