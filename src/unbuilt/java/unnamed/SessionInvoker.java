/*
 * Captures the arguments of a composable call and replays them. invoke casts its first argument to
 * a Composer and null-checks the second without using its value. It then calls
 * UiUtils.AnimatedContainer with every stored field and always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import kotlin.Unit;

public final class SessionInvoker implements Function2 {
    public final Modifier scope;
    public final LazyListState session;
    public final PaddingValues config;
    public final boolean retryEnabled;
    public final jp2 listener;
    public final boolean verbose;
    public final EdgeEffectController transport;
    public final IntCombiner resolver;
    public final Dispatcher2 dispatcher;
    public final Alignment.Vertical timer;
    public final Cache cache;
    public final ResultCallback3 logger;
    public final int timeoutMillis;
    public final int retryCount;
    public final short flags;

    public SessionInvoker(Modifier scope, LazyListState session, PaddingValues config, boolean retryEnabled, jp2 listener, boolean verbose, EdgeEffectController transport, IntCombiner resolver, Dispatcher2 dispatcher, Alignment.Vertical timer, Cache cache, ResultCallback3 logger, int timeoutMillis, int retryCount, int flags) {
        this.scope = scope;
        this.session = session;
        this.config = config;
        this.retryEnabled = retryEnabled;
        this.listener = listener;
        this.verbose = verbose;
        this.transport = transport;
        this.resolver = resolver;
        this.dispatcher = dispatcher;
        this.timer = timer;
        this.cache = cache;
        this.logger = logger;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        // Narrowed to short, so only the low 16 bits survive; for example, 0x10003 is stored as 3.
        this.flags = (short) flags;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // timeoutMillis and retryCount are passed as changed-flag words, not as a time or a count.
        // The first gets its lowest bit set by | 1, and both go through
        // AnimationDefaults.updateChangedFlags before the call.
        int updatedFlags = AnimationDefaults.updateChangedFlags(this.timeoutMillis | 1);
        int updatedRetryFlags = AnimationDefaults.updateChangedFlags(this.retryCount);
        UiUtils.AnimatedContainer(this.scope, this.session, this.config, this.retryEnabled, this.listener, this.verbose, this.transport, this.resolver, this.dispatcher, this.timer, this.cache, this.logger, currentComposer, updatedFlags, updatedRetryFlags, this.flags);
        return Unit.INSTANCE;
    }
}
