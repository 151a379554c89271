/*
 * Takes six form values and launches a create or update job for them in the DesktopViewModel's
 * coroutine scope, then clears the view model's pending state.
 */
package unnamed;

import kotlin.Unit;

public final class MessageSubmitter implements SixArgFunction {
    public final AppWindowDraft config;
    public final DesktopViewModel session;

    public MessageSubmitter(AppWindowDraft config, DesktopViewModel session) {
        this.config = config;
        this.session = session;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Arguments are cast in a fixed order (String, String, Boolean, String, Float, Boolean); a
        // wrong type throws ClassCastException, and a null Boolean throws NullPointerException on
        // unboxing.
        String str = (String) obj;
        String launchCommand = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        String str2 = (String) obj4;
        Float f = (Float) obj5;
        boolean booleanValue2 = ((Boolean) obj6).booleanValue();
        String editingId = this.config.editingId;
        DesktopViewModel viewModel = this.session;
        // A null editingId on the draft means a new entry; otherwise that id goes to UpdateLambda
        // as the entry to change.
        if (editingId == null) {
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new CreateEntryLambda(viewModel, str, launchCommand, booleanValue, str2, f, booleanValue2, null), 3);
        } else {
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new UpdateLambda(viewModel, editingId, str, launchCommand, booleanValue, str2, f, booleanValue2, null), 3);
        }
        // Runs after either launch call returns, so the pending state is cleared in both branches.
        this.session.pendingState.setValue((Object) null);
        return Unit.INSTANCE;
    }
}
