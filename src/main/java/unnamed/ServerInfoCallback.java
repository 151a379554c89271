package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Connections screen's remote-session picker callbacks over the offered [ServerInfo]: kind 0
 * confirms a typed session name, kind 1 picks a listed session and kind 2 one of the options. Each
 * goes on with that name through the session-pick frame ([ConnectSessionCoroutine3]): kind 0 of
 * the frame for a mosh connect, kind 1 for an Eternal Terminal connect, on the SSH connection the
 * view model kept open while the user picked; an SSH connect's session attaches to it
 * ([ConnectionsViewModel#openPickedSshSession]).
 */
public final class ServerInfoCallback implements Function1 {
    public final ConnectionsViewModel viewModel;
    public final ServerInfo serverInfo;
    public final byte kind;

    public ServerInfoCallback(ConnectionsViewModel viewModel, ServerInfo serverInfo, byte kind) {
        this.viewModel = viewModel;
        this.serverInfo = serverInfo;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String sessionName = (String) value;
        ConnectionsViewModel model = this.viewModel;
        ServerInfo info = this.serverInfo;
        ConnectSessionCoroutine3 frame;
        if ("ET".equals(info.transportType)) {
            frame = new ConnectSessionCoroutine3(model, info.profileId, info.sessionId, model.currentProfile, model.activeSocket, info,
                    sessionName, (ConnectionLog) null, null);
        } else if ("MOSH".equals(info.transportType)) {
            frame = new ConnectSessionCoroutine3(model, info.profileId, info.sessionId, model.activeHost, model.activeSocket, info,
                    sessionName, (ConnectionLog) null, null);
        } else if ("SSH".equals(info.transportType)) {
            // An SSH connect's pick: its session, kept open meanwhile, attaches to the picked one.
            model.openPickedSshSession(info, sessionName);
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, frame, 3);
        return Unit.INSTANCE;
    }
}
