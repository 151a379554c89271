package unnamed;

import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StateSyncCollector implements FlowCollector {
    public final DesktopViewModel this$0;
    public final byte variant;

    public StateSyncCollector(DesktopViewModel desktopViewModel, byte b) {
        this.variant = b;
        this.this$0 = desktopViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte b = this.variant;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (b) {
            case 0:
                DesktopViewModel desktopViewModel = this.this$0;
                Set openedDisplays = desktopViewModel.openedDisplays;
                // obj must be a Map from DisplayServer to DesktopState.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    DisplayServer displayServer = (DisplayServer) entry.getKey();
                    DesktopState displayServer2 = (DesktopState) entry.getValue();
                    String str = displayServer.key;
                    Integer port = displayServer2.port;
                    DesktopStatus vncState = displayServer2.status;
                    // The key joins the server key and port, e.g. "a" and 5901 give "a:5901". A
                    // null port gives "a:null".
                    StringBuilder sb = new StringBuilder(str);
                    sb.append(":");
                    sb.append(port);
                    String string = sb.toString();
                    int i = vncState == DesktopStatus.RUNNING ? 1 : 0;
                    Integer num = displayServer2.port;
                    if (i != 0 && num != null) {
                        int iIntValue = num;
                        // Only display ports 5901..5999 get a tunnel
                        if (5901 <= iIntValue && iIntValue < 6000) {
                            // add returns false for a key already present, so each key opens one
                            // tunnel until STOPPED removes it.
                            if (openedDisplays.add(string)) {
                                desktopViewModel.openTunnel(num, "127.0.0.1", null, null, null, null, "BPP_24_TRUE", false);
                            }
                            // Skips the STOPPED check for displays that are running and in range.
                            continue;
                        }
                    }
                    // Running displays with no port or an out-of-range port keep their entry. Only
                    // STOPPED removes it.
                    if (vncState == DesktopStatus.STOPPED) {
                        openedDisplays.remove(string);
                    }
                }
                break;
            default:
                // Events other than the three handled types are ignored.
                TerminalEvent terminalEvent = (TerminalEvent) obj;
                boolean z = terminalEvent instanceof OpenRemoteDesktop;
                DesktopViewModel desktopViewModel2 = this.this$0;
                if (z) {
                    String profileId = ((OpenRemoteDesktop) terminalEvent).profileId;
                    // Opening runs in a coroutine on the view model's scope, so emit returns
                    // without waiting for it.
                    CoroutineLauncher.launch(CoroutineScopeProvider.viewModelScope(desktopViewModel2), null, null, new OpenRemoteDesktopContinuation(desktopViewModel2, profileId, null, (byte) 3), 3);
                } else if (terminalEvent instanceof DesktopRefreshEvent) {
                    desktopViewModel2.refresh();
                } else if (terminalEvent instanceof DesktopActionEvent) {
                    DesktopViewModel.applyAction(desktopViewModel2, ((DesktopActionEvent) terminalEvent).target, 2);
                }
                break;
        }
        return unitHolder;
    }
}
