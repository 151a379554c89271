package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * The quick-connect field's Go key (FilteredGroupList's keyboard action): the same connect as the
 * field's Connect button (ConsentUiTask kind 5: the typed user@host[:port] opened, the saved keys
 * offered, the made profile put into the state the screen opens, the field cleared; errorMessage
 * shown on a malformed address).
 */
public final class SearchFieldLambda implements Function1 {
    public final ConnectionsViewModel viewModel;
    public final MutableState query;
    public final MutableState openedProfile;
    public final State keys;
    public final String errorMessage;

    public SearchFieldLambda(ConnectionsViewModel viewModel, MutableState query, MutableState openedProfile, State keys, String errorMessage) {
        this.viewModel = viewModel;
        this.query = query;
        this.openedProfile = openedProfile;
        this.keys = keys;
        this.errorMessage = errorMessage;
    }

    @Override
    public Object invoke(Object keyboardActionScope) {
        return new ConsentUiTask(this.viewModel, this.errorMessage, this.query, this.keys, this.openedProfile, (byte) 5).invoke();
    }
}
