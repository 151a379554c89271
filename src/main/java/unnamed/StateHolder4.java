package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class StateHolder4 {

    public final ValueStateFlow items;
    public final ValueStateFlow isLoading;
    public final ValueStateFlow error;
    public final ContextScope scope;
    public volatile ModeController job;
    /** The VNC event handler's names: the last frame (items) and the error (error). */
    public final ValueStateFlow nativeHandle;
    public final ValueStateFlow disposed;

    public StateHolder4() {
        final ValueStateFlow wrapValue = MailScreensKt.wrapValue((Object)null);
        this.items = wrapValue;
        this.isLoading = MailScreensKt.wrapValue((Object)false);
        this.error = MailScreensKt.wrapValue((Object)null);
        final CompletableJob with = SupervisorKt.SupervisorJob(null);
        final Dispatchers2 dispatchers = Dispatchers2.defaultDispatcher;
        this.scope = new ContextScope(ContextsKt.plus(with, IoDispatcher2.io));
        this.nativeHandle = wrapValue;
        this.disposed = this.error;
    }
}
