/*
 * A suspend lambda that, when run, reads the pending connection spec from its holder. If a spec is
 * present, it starts a desktop connection, clears the pending connection and saves Desktop as the
 * selected screen. The variant decides which spec class the holder must contain and how the
 * connection is started. Variants 0 and 3 launch a connect coroutine on the I/O dispatcher in the
 * view model's scope, while 1 and 2 call the view model's connect methods directly. invoke builds
 * a fresh copy through create and runs its body at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends ContinuationImpl3 implements Function2 {
    /**
     * Chooses the branch in invokeSuspend, invoke and create, and create passes it on so copies
     * behave the same way.
     */
    public final byte variant;
    /**
     * Each variant casts this holder's value to its own spec class, so a holder with a spec of
     * another type fails with ClassCastException.
     */
    public final ValueHolder5 pendingConnection;
    public final DesktopViewModel desktopViewModel;
    public final ConnectionsViewModel connectionsViewModel;
    public final ConnectionsViewModel2 screenViewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ConnectionsViewModel2 screenViewModel = this.screenViewModel;
        ConnectionsViewModel connectionsViewModel = this.connectionsViewModel;
        ReadableState pending = this.pendingConnection;
        switch (this.variant) {
            case 0: {
                ResultHolder.throwIfError(result);
                ConnectionSpec spec = (ConnectionSpec) pending.getValue();
                // A null spec means nothing is pending, and the body returns without connecting,
                // clearing or changing screens.
                if (spec != null) {
                    String host = spec.host;
                    int port = spec.port;
                    String username = spec.username;
                    String password = spec.password;
                    String domain = spec.domain;
                    boolean useTls = spec.useTls;
                    String name = spec.name;
                    String kind = spec.kind;
                    // A null host fails here with NullPointerException before anything is
                    // launched.
                    host.getClass();
                    DesktopViewModel viewModel = this.desktopViewModel;
                    CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                    Dispatcher defaultDispatcher = Dispatchers2.defaultDispatcher;
                    // The connect coroutine gets every spec field and is started in the desktop
                    // view model's scope on the I/O dispatcher.
                    CoroutineLauncher.launch(scope, IoDispatcher2.io, null, new SpecConnectCoroutine(viewModel, kind, host, port, useTls, name, domain, username, password, null), 2);
                    // Clearing and the screen switch happen only when a spec was present, and only
                    // after the connection has been started.
                    connectionsViewModel.clearPending();
                    screenViewModel.saveSelectedScreen(AppScreen.Desktop);
                }
                return unitHolder;
            }
            case 1: {
                ResultHolder.throwIfError(result);
                DirectConnectionSpec spec = (DirectConnectionSpec) pending.getValue();
                if (spec != null) {
                    String host = spec.host;
                    int port = spec.port;
                    String username = spec.username;
                    String password = spec.password;
                    boolean useTls = spec.useTls;
                    String name = spec.name;
                    String domain = spec.domain;
                    String kind = spec.kind;
                    // Port is passed before host, and the other fields follow connectDirect's
                    // parameter order, which differs from the order they are read from the spec.
                    this.desktopViewModel.connectDirect(port, host, username, password, name, domain, kind, useTls);
                    connectionsViewModel.clearPending();
                    screenViewModel.saveSelectedScreen(AppScreen.Desktop);
                }
                return unitHolder;
            }
            case 2: {
                ResultHolder.throwIfError(result);
                // Variant 2 forwards all seventeen spec fields to connectDetailed in the order
                // they are read. The boxed Boolean options may be null and are passed on
                // unchanged.
                DetailedConnectionSpec spec = (DetailedConnectionSpec) pending.getValue();
                if (spec != null) {
                    String host = spec.host;
                    int port = spec.port;
                    String username = spec.username;
                    String password = spec.password;
                    String domain = spec.domain;
                    boolean useTls = spec.useTls;
                    String name = spec.name;
                    String kind = spec.kind;
                    boolean autoReconnect = spec.autoReconnect;
                    int colorDepth = spec.colorDepth;
                    String resolution = spec.resolution;
                    Boolean audioEnabled = spec.audioEnabled;
                    String keyboardLayout = spec.keyboardLayout;
                    String gatewayHost = spec.gatewayHost;
                    Boolean clipboardEnabled = spec.clipboardEnabled;
                    Boolean scaleEnabled = spec.scaleEnabled;
                    Boolean viewOnly = spec.viewOnly;
                    this.desktopViewModel.connectDetailed(host, port, username, password, domain, useTls, name, kind, autoReconnect, colorDepth, resolution, audioEnabled, keyboardLayout, gatewayHost, clipboardEnabled, scaleEnabled, viewOnly);
                    connectionsViewModel.clearPending();
                    screenViewModel.saveSelectedScreen(AppScreen.Desktop);
                }
                return unitHolder;
            }
            default: {
                ResultHolder.throwIfError(result);
                // The compact spec carries no domain, so only seven fields reach the connect
                // coroutine, in that class's constructor order.
                CompactConnectionSpec spec = (CompactConnectionSpec) pending.getValue();
                if (spec != null) {
                    String host = spec.host;
                    int port = spec.port;
                    String username = spec.username;
                    boolean useTls = spec.useTls;
                    String password = spec.password;
                    String name = spec.name;
                    String kind = spec.kind;
                    // As in variant 0, a null host fails here with NullPointerException before the
                    // launch.
                    host.getClass();
                    DesktopViewModel viewModel = this.desktopViewModel;
                    CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                    Dispatcher defaultDispatcher = Dispatchers2.defaultDispatcher;
                    CoroutineLauncher.launch(scope, IoDispatcher2.io, null, new CompactConnectCoroutine(viewModel, name, host, port, useTls, password, kind, username, null), 2);
                    connectionsViewModel.clearPending();
                    screenViewModel.saveSelectedScreen(AppScreen.Desktop);
                }
                return unitHolder;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (this.variant) {
            case 0:
                ((RefreshCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ((RefreshCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 2:
                ((RefreshCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((RefreshCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    public RefreshCoroutine(ValueHolder5 pendingConnection, DesktopViewModel desktopViewModel, ConnectionsViewModel connectionsViewModel, ConnectionsViewModel2 screenViewModel, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.pendingConnection = pendingConnection;
        this.desktopViewModel = desktopViewModel;
        this.connectionsViewModel = connectionsViewModel;
        this.screenViewModel = screenViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ValueHolder5 pendingConnection = this.pendingConnection;
        DesktopViewModel desktopViewModel = this.desktopViewModel;
        ConnectionsViewModel connectionsViewModel = this.connectionsViewModel;
        ConnectionsViewModel2 screenViewModel = this.screenViewModel;
        switch (this.variant) {
            case 0:
                return new RefreshCoroutine(pendingConnection, desktopViewModel, connectionsViewModel, screenViewModel, continuation, (byte) 0);
            case 1:
                return new RefreshCoroutine(pendingConnection, desktopViewModel, connectionsViewModel, screenViewModel, continuation, (byte) 1);
            case 2:
                return new RefreshCoroutine(pendingConnection, desktopViewModel, connectionsViewModel, screenViewModel, continuation, (byte) 2);
            default:
                return new RefreshCoroutine(pendingConnection, desktopViewModel, connectionsViewModel, screenViewModel, continuation, (byte) 3);
        }
    }
}
