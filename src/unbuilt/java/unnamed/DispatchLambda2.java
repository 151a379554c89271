/*
 * Dispatches a four-argument call on the kind byte, using two captured objects whose types depend
 * on the kind. Kind 0 forwards its arguments to a wrapped function and then resets the desktop
 * overlay. Kind 1 launches a desktop task, and kind 3 validates port-forward fields. There is no
 * case 2, so kind 2 and every kind above 3 run the default gesture branch. Each branch returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;

import sh.haven.app.tasker.TaskerEditActivity;
import sh.haven.core.local.proot.PackageFamily;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchLambda2 implements FourArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Builds a kind 1 instance directly. Unlike the three-argument constructor, it puts the view
     * model into first and the entry into second.
     */
    public DispatchLambda2(DesktopViewModel desktopViewModel, DesktopEntry desktopEntry) {
        this.kind = (byte) 1;
        this.first = desktopViewModel;
        this.second = desktopEntry;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // Kind 0 null-checks all four arguments and calls the wrapped function with them
                // unchanged. Only then does it call resetOverlay, so if the call throws, the
                // overlay is left as it was.
                FourArgFunction fourArgFunction = (FourArgFunction) this.second;
                DesktopViewModel viewModel = (DesktopViewModel) this.first;
                String str = (String) obj;
                String str2 = (String) obj2;
                PackageFamily packageFamily = (PackageFamily) obj3;
                String str3 = (String) obj4;
                str.getClass();
                str2.getClass();
                packageFamily.getClass();
                str3.getClass();
                fourArgFunction.apply(str, str2, packageFamily, str3);
                viewModel.resetOverlay();
                return UnitHolder.INSTANCE;
            case 1:
                DesktopViewModel desktopViewModel = (DesktopViewModel) this.first;
                DesktopEntry desktopEntry = (DesktopEntry) this.second;
                String name = (String) obj;
                // The entry argument is null-checked but not passed on. The task receives the
                // captured entry from second, plus the name, the set and the Integer, which is
                // never null-checked.
                DesktopEntry entry = (DesktopEntry) obj2;
                Set set = (Set) obj3;
                Integer num = (Integer) obj4;
                name.getClass();
                entry.getClass();
                set.getClass();
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new SuspendTaskLambda(num, desktopViewModel, desktopEntry, name, set, null, (byte) 9), 3);
                return UnitHolder.INSTANCE;
            case 3:
                VpnProfileEditor vpnProfileEditor = (VpnProfileEditor) this.second;
                TunnelConfig tunnelConfig = (TunnelConfig) this.first;
                ForwardType forwardProtocol = (ForwardType) obj;
                String localPortText = (String) obj2;
                String remoteHostText = (String) obj3;
                String remotePortText = (String) obj4;
                forwardProtocol.getClass();
                localPortText.getClass();
                remoteHostText.getClass();
                remotePortText.getClass();
                String tunnelId = tunnelConfig.id;
                ValueStateFlow valueStateFlow = vpnProfileEditor.validationErrorFlow;
                tunnelId.getClass();
                // Checks run in the order local port, remote host, remote port. Only the first
                // failure is posted to the validation flow, and each failure returns without
                // launching.
                Integer localPort = HexParser.parseOrNull(StringUtils.trim(localPortText).toString());
                if (localPort != null) {
                    int localPortValue = localPort;
                    // Both ports must lie in 1 through 65535, so 0 and 65536 are rejected.
                    if (1 <= localPortValue && localPortValue < 65536) {
                        String remoteHost = StringUtils.trim(remoteHostText).toString();
                        if (remoteHost.length() == 0) {
                            valueStateFlow.getClass();
                            valueStateFlow.updateState(null, "Remote host is required");
                            return UnitHolder.INSTANCE;
                        }
                        Integer remotePort = HexParser.parseOrNull(StringUtils.trim(remotePortText).toString());
                        // An unparsable remote port and an out-of-range one share the message
                        // below.
                        if (remotePort != null) {
                            int remotePortValue = remotePort;
                            if (1 <= remotePortValue && remotePortValue < 65536) {
                                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(vpnProfileEditor), null, null, new CoroutineTask2(vpnProfileEditor, tunnelId, forwardProtocol, localPort, remoteHost, remotePort, null, (byte) 18), 3);
                                return UnitHolder.INSTANCE;
                            }
                        }
                        valueStateFlow.getClass();
                        valueStateFlow.updateState(null, "Remote port must be between 1 and 65535");
                        return UnitHolder.INSTANCE;
                    }
                }
                // Reached when the local port fails to parse or is out of range.
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, "Local port must be between 1 and 65535");
                return UnitHolder.INSTANCE;
            default:
                ConnectionWrapper connectionWrapper = (ConnectionWrapper) this.second;
                MutableState mutableState2 = (MutableState) this.first;
                // The offsets are cast directly, so each argument must already be an Offset
                // instance. The zoom factor multiplies the scale, clamped to 0.5 through 10, and
                // the pan offset is added to the stored offset.
                Offset offset = (Offset) obj;
                Offset offset2 = (Offset) obj2;
                float fFloatValue = ((Float) obj3).floatValue();
                ((Float) obj4).getClass();
                ConnectionInfo connectionInfo = (ConnectionInfo) connectionWrapper;
                connectionInfo.setScale(MathUtils.clamp(connectionInfo.getScale() * fFloatValue, 0.5f, 10.0f));
                mutableState2.setValue(new Offset(Offset.plus(((Offset) mutableState2.getValue()).packedValue, offset2.packedValue)));
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * The first argument is stored as second and the second as first, the reverse of the
     * two-argument constructor.
     */
    public DispatchLambda2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }
}
