package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The Connections screen's session picker closed without a pick, for the offered [ServerInfo]
 * (kind 26, the only kind the screen makes): the selection is withdrawn, the SSH connection the
 * view model kept open for the pick is closed off the main thread, and the pending mosh or Eternal
 * Terminal entry goes from its manager.
 */
public final class ServerInfoDismiss implements ValueProducer {
    public final ConnectionsViewModel viewModel;
    public final ServerInfo serverInfo;
    public final byte kind;

    public ServerInfoDismiss(ConnectionsViewModel viewModel, ServerInfo serverInfo, byte kind) {
        this.viewModel = viewModel;
        this.serverInfo = serverInfo;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        ConnectionsViewModel model = this.viewModel;
        ServerInfo info = this.serverInfo;
        model.serverInfo.setValue(null);
        PlainProtocolHandler connection = model.activeSocket;
        model.activeSocket = null;
        model.activeHost = null;
        model.activeAuth = null;
        model.currentProfile = null;
        if (connection != null) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, connection::disconnect);
        }
        if ("ET".equals(info.transportType)) {
            model.connectionIds.disconnect(info.sessionId);
        } else if ("MOSH".equals(info.transportType)) {
            model.sessionManager.disconnect(info.sessionId);
        }
        return Unit.INSTANCE;
    }
}
