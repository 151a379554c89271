package unnamed;

import java.util.List;

import network.reticulum.interfaces.udp.UDPInterface;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The target's type depends on the variant; a mismatched target or argument throws
 * ClassCastException.
 */
public final class ActionLambda implements Function1 {
    public final byte variant;
    public final Object target;

    public ActionLambda(Object obj, byte b) {
        this.variant = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitHolder = uz8.a;
        Object obj2 = this.target;
        switch (this.variant) {
            case 0: {
                // A null result is passed on as an empty string.
                String first = (String) io0.L0((List) obj);
                ((PendingAuth) obj2).resultHandler.onSuccess(first == null ? "" : first);
                return unitHolder;
            }
            case 1:
                return UDPInterface.d((UDPInterface) obj2, (Throwable) obj);
            case 2:
                ProxyRegistry proxyRegistry = (ProxyRegistry) obj2;
                proxyRegistry.progressState.k(null, new ProgressEvent((Integer) obj));
                return unitHolder;
            case 3:
                SyncTemplate syncTemplate = (SyncTemplate) obj2;
                SyncStatus mutate = (SyncStatus) obj;
                // Throws NullPointerException when mutate is null, before any copy is made.
                mutate.getClass();
                return SyncStatus.copy(mutate, syncTemplate.failedColor, null, syncTemplate.warningColor, 1983);
            case 4:
                TerminalRegistry terminalRegistry = (TerminalRegistry) obj2;
                terminalRegistry.setConnectionState((String) obj, ConnectionState6.DISCONNECTED);
                return unitHolder;
            case 5:
                return CertificateStore.INSTANCE.lookup(((AppSettingsStore) obj2).context, (String) obj);
            // Covers variant 6 and every other unlisted byte.
            default: {
                JsonHandler jsonHandler = (JsonHandler) obj2;
                // optString returns an empty string when the key is missing.
                String workspaceId = ((JSONObject) obj).optString("workspaceId");
                MergedSuspendLambda nameLookup = new MergedSuspendLambda(jsonHandler, workspaceId, null, (byte) 13);
                String workspaceName = (String) o30.i0(ye2.a, nameLookup);
                // Falls back to the raw workspaceId when the lookup yields null.
                return Strings.concat("Open workspace \"", workspaceName != null ? workspaceName : workspaceId, "\"?");
            }
        }
    }
}
