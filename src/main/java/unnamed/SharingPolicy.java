package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** How a view model shares a flow: started at once and kept for the view model's life (SharingStarted.Eagerly). */
public final class SharingPolicy implements SharingStarted {
    private static final SharingPolicy DEFAULT = new SharingPolicy();

    public static SharingPolicy defaultPolicy() {
        return DEFAULT;
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return SharingStarted.Companion.getEagerly().command(subscriptionCount);
    }
}
