package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The published paths, each a {@link PublishedPathEntry} with its profile, path and expiry; the
 * list in stateFlow is replaced as a whole on each change (DispatchTask2 kind 10 drops an expired
 * entry).
 */
public final class PublishedPathStore {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
