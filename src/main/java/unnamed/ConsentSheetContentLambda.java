package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

/** The consent sheet's content for one request (the bottom sheet's column): ConsentSheetContent. */
public final class ConsentSheetContentLambda implements Function3<ColumnScope, Composer, Integer, Object> {
    public final InjectionLauncher model;
    public final EgressRequest pairing;
    public final boolean isPairing;
    public final String label;
    public final ConsentRequest request;
    public final boolean showDetails;
    public final MutableState<Object> rememberChoice;
    public final State<Object> requestsState;
    public final MutableState<Object> pendingId;

    public ConsentSheetContentLambda(InjectionLauncher model, EgressRequest pairing, boolean isPairing, String label, ConsentRequest request,
            boolean showDetails, MutableState<Object> rememberChoice, State<Object> requestsState, MutableState<Object> pendingId) {
        this.model = model;
        this.pairing = pairing;
        this.isPairing = isPairing;
        this.label = label;
        this.request = request;
        this.showDetails = showDetails;
        this.rememberChoice = rememberChoice;
        this.requestsState = requestsState;
        this.pendingId = pendingId;
    }

    @Override
    public Object invoke(ColumnScope scope, Composer composer, Integer changed) {
        ConsentSheetNamesKt.ConsentSheetContent(model, pairing, isPairing, label, request, showDetails, rememberChoice,
                requestsState, pendingId, composer, 0);
        return UnitHolder.INSTANCE;
    }
}
