/*
 * A one-argument callback that takes the new search text and writes it into the shared
 * MutableState. It then builds a new SearchJob bound to the view model and passes it to a30.H with
 * the captured scope. kind only picks which SearchJob variant is built. In every branch the state
 * write comes before the job is created, so the job is made after the text is already stored.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SearchTextHandler implements Function1 {
    /**
     * Values 0 to 4 map to SearchJob variants 0, 3, 6, 8 and 11; any other value maps to 13.
     */
    public final byte kind;
    public final ConnectionsViewModel2 source;
    public final MutableState state;
    public final CoroutineScope scope;

    public SearchTextHandler(CoroutineScope coroutineScope, MutableState mutableState, ConnectionsViewModel2 viewModel, byte kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.source = viewModel;
    }

    // Stores the new text and launches the search job for this variant.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument fails this cast before the state changes, while null
                // passes the cast and is stored.
                String query = (String) obj;
                this.state.setValue(query);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 1:
                String query2 = (String) obj;
                this.state.setValue(query2);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 3), 3);
                return Unit.INSTANCE;
            case 2:
                String query3 = (String) obj;
                this.state.setValue(query3);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 6), 3);
                return Unit.INSTANCE;
            case 3:
                String query4 = (String) obj;
                this.state.setValue(query4);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 8), 3);
                return Unit.INSTANCE;
            case 4:
                String query5 = (String) obj;
                this.state.setValue(query5);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 11), 3);
                return Unit.INSTANCE;
            default:
                String query6 = (String) obj;
                this.state.setValue(query6);
                a30.H(this.scope, null, null, new SearchJob(this.source, null, (byte) 13), 3);
                return Unit.INSTANCE;
        }
    }
}
