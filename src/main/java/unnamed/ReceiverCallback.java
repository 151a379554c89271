package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

/**
 * One class stands in for many one-argument function references. kind selects both the name and
 * signature passed to the superclass and the branch taken in invoke.
 * <p>In the build: kind 23 (a tunnel's port forward removed by its id, from the port forwards
 * dialog's Remove: TunnelConnectJob mode 1) and kind 24 (the tunnels screen's auto-proxy-guests
 * switch, a reference to VpnProfileEditor.setAutoProxyGuests). The other kinds wait in
 * src/unbuilt/java/unnamed/ReceiverCallback.java; a kind not here does nothing.
 */
public final class ReceiverCallback extends FunctionRef implements ResultCallback3 {
    public final byte kind;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 23: {
                String string = (String)object;
                string.getClass();
                VpnProfileEditor vpnProfileEditor = (VpnProfileEditor)this.receiver;
                vpnProfileEditor.getClass();
                CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(vpnProfileEditor), null, null, new TunnelConnectJob(vpnProfileEditor, string, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 24: {
                Boolean value = (Boolean)object;
                boolean bl = value;
                PortForwardManager2 portForwardManager2 = ((VpnProfileEditor)this.receiver).sessionStore;
                StateFlowImpl autoProxyGuests = portForwardManager2.autoProxyGuests;
                autoProxyGuests.getClass();
                // The in-memory flow is updated first so observers see the change at once. apply()
                // then writes the preference asynchronously.
                autoProxyGuests.updateState(null, value);
                SharedPreferences prefs = portForwardManager2.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("auto_proxy_guests", bl);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                // This runs even when prefs is null, so the setting takes effect for this process
                // without being stored.
                portForwardManager2.applyAutoProxyGuests(bl);
                return Unit.INSTANCE;
            }
            default: {
                // The other kinds wait with the whole file.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor takes the name and signature directly instead of deriving them from kind.
     */
    public ReceiverCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
