/*
 * Dispatches a four-argument call on the kind byte, using two captured objects whose types depend
 * on that kind. Kinds 0 and 1 throw IllegalStateException before touching anything. The other
 * branches null-check or unbox their arguments first and return UnitHolder.INSTANCE. Any work goes
 * to a coroutine launched in a captured or derived scope, so apply itself returns at once.
 */
package unnamed;

import sh.haven.app.tasker.TaskerEditActivity;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * Partial: kind 2, the confirm of the Tasker action editor (NetworkUtils.ProxyConfigSection's
 * onConfirm), which saves the action bundle through TaskerEditCoroutine; kind 3, a port-forward
 * form's check; kind 4, a transform gesture's zoom and pan. The first commit's whole
 * DispatchLambda2 waits in src/unbuilt: its kinds 0 and 1, which no file builds, call
 * DesktopViewModel.resetOverlay and SuspendTaskLambda kind 9, defined nowhere.
 */
public final class DispatchLambda2 implements FourArgFunction {
    /**
     * Selects the branch in apply; 2, 3 and any other value each map to one branch.
     */
    public final byte kind;
    /**
     * Captured objects cast per kind: for kind 2 an activity and a coroutine scope, for kind 3 a
     * tunnel config and an editor, and otherwise a mutable offset state and a connection wrapper.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
            case 1:
                throw new IllegalStateException("DispatchLambda2 kind " + this.kind + " is not in the build");
            case 2:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                TaskerEditActivity taskerEditActivity = (TaskerEditActivity) this.first;
                ConnectionProfile connectionProfile = (ConnectionProfile) obj;
                String command = (String) obj2;
                // Unboxing throws NullPointerException if either flag is null, before anything is
                // launched.
                boolean z = ((Boolean) obj3).booleanValue();
                boolean z2 = ((Boolean) obj4).booleanValue();
                // These getClass calls throw NullPointerException for a null profile or command,
                // so the coroutine only ever starts with both present.
                connectionProfile.getClass();
                command.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new TaskerEditCoroutine(taskerEditActivity, connectionProfile, command, z, z2, null), 3);
                return UnitHolder.INSTANCE;
            case 3:
                VpnProfileEditor vpnProfileEditor = (VpnProfileEditor) this.second;
                TunnelConfig tunnelConfig = (TunnelConfig) this.first;
                Point2 forwardProtocol = (Point2) obj;
                String localPortText = (String) obj2;
                String remoteHostText = (String) obj3;
                String remotePortText = (String) obj4;
                // All four form values are null-checked before validation starts.
                forwardProtocol.getClass();
                localPortText.getClass();
                remoteHostText.getClass();
                remotePortText.getClass();
                String tunnelId = tunnelConfig.id;
                ValueStateFlow valueStateFlow = vpnProfileEditor.validationErrorFlow;
                tunnelId.getClass();
                // Checks run in the order local port, remote host, remote port. Only the first
                // failure is posted, and each failure returns without launching.
                Integer localPort = HexParser.parseOrNull(StringUtils.trim(localPortText).toString());
                if (localPort != null) {
                    int localPortValue = localPort;
                    // The bounds accept 1 through 65535, so both 0 and 65536 fail here.
                    if (1 <= localPortValue && localPortValue < 65536) {
                        String remoteHost = StringUtils.trim(remoteHostText).toString();
                        if (remoteHost.length() == 0) {
                            valueStateFlow.getClass();
                            valueStateFlow.updateState(null, "Remote host is required");
                            return UnitHolder.INSTANCE;
                        }
                        // A remote port that does not parse and one that is out of range both fall
                        // through to the same message below.
                        Integer remotePort = HexParser.parseOrNull(StringUtils.trim(remotePortText).toString());
                        if (remotePort != null) {
                            int remotePortValue = remotePort;
                            if (1 <= remotePortValue && remotePortValue < 65536) {
                                // Only a fully valid form reaches this line. The trimmed host and
                                // the parsed Integer ports go to the task, which runs in the
                                // editor's own coroutine scope.
                                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vpnProfileEditor), null, null, new CoroutineTask2(vpnProfileEditor, tunnelId, forwardProtocol, localPort, remoteHost, remotePort, null, (byte) 18), 3);
                                return UnitHolder.INSTANCE;
                            }
                        }
                        valueStateFlow.getClass();
                        valueStateFlow.updateState(null, "Remote port must be between 1 and 65535");
                        return UnitHolder.INSTANCE;
                    }
                }
                // Reached when the local port either fails to parse or lies outside 1 through
                // 65535.
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, "Local port must be between 1 and 65535");
                return UnitHolder.INSTANCE;
            // Gesture update. Scale is multiplied by the zoom factor and clamped to 0.5..10, so 4
            // × 3 gives 10. The pan offset is added to the stored offset. The first and fourth
            // arguments are not used beyond casting; the two offsets are the library's boxed ones.
            default:
                ConnectionWrapper connectionWrapper = (ConnectionWrapper) this.second;
                MutableState mutableState2 = (MutableState) this.first;
                Offset offset = Offset.from(obj);
                Offset offset2 = Offset.from(obj2);
                float fFloatValue = ((Float) obj3).floatValue();
                ((Float) obj4).getClass();
                ConnectionInfo connectionInfo = (ConnectionInfo) connectionWrapper;
                connectionInfo.setScale(MathUtils.clamp(connectionInfo.getScale() * fFloatValue, 0.5f, 10.0f));
                mutableState2.setValue(new Offset(Offset.plus(Offset.from(mutableState2.getValue()).packedValue, offset2.packedValue)));
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * The first argument is stored as second and the second as first. So callers pass the scope,
     * editor or connection wrapper before the other object.
     */
    public DispatchLambda2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }
}
