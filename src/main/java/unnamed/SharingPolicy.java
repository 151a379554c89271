package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * How a view model shares a flow: by default started at once and kept for the view model's life
 * (SharingStarted.Eagerly); with a stop timeout and replay expiry, only while subscribed
 * (SharingStarted.WhileSubscribed).
 */
public final class SharingPolicy implements SharingStarted {
    private static final SharingPolicy DEFAULT = new SharingPolicy();

    private final SharingStarted started;

    private SharingPolicy() {
        this.started = SharingStarted.Companion.getEagerly();
    }

    public SharingPolicy(long stopTimeoutMillis, long replayExpirationMillis) {
        this.started = SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis);
    }

    public static SharingPolicy defaultPolicy() {
        return DEFAULT;
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return started.command(subscriptionCount);
    }
}
