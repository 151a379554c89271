/*
 * Runs one of two JSON commands against the manager's shared map of loopback servers, keyed by
 * sessionId. Mode 0 returns the server already registered for the session, or builds one for the
 * live serial session, registers it, hooks it to the session and starts its thread. Any other mode
 * removes the session's server from the map and closes it. invoke builds a fresh instance through
 * create, with params set to the request object, and runs invokeSuspend on it at once, so each
 * call works on its own copy.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SerialBridgeCommand extends ContinuationImpl3 implements Function2 {
    /**
     * The JSON request, set by create; invokeSuspend casts it back to JSONObject.
     */
    public Object params;
    /**
     * 0 selects start-or-describe; every other value selects stop.
     */
    public final byte mode;
    public final SerialBridgeManager manager;

    public SerialBridgeCommand(SerialBridgeManager serialBridgeManager, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.manager = serialBridgeManager;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        // Mode 0 copies to 0 and any other mode maps to 1, so the copy keeps the same command.
        switch (this.mode) {
            case 0:
                SerialBridgeCommand serialBridgeCommand = new SerialBridgeCommand(this.manager, continuation, (byte) 0);
                serialBridgeCommand.params = obj;
                return serialBridgeCommand;
            default:
                SerialBridgeCommand serialBridgeCommand2 = new SerialBridgeCommand(this.manager, continuation, (byte) 1);
                serialBridgeCommand2.params = obj;
                return serialBridgeCommand2;
        }
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches do the same thing; the first argument must be a JSONObject or the
                // cast throws ClassCastException.
                return ((SerialBridgeCommand) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
            default:
                return ((SerialBridgeCommand) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        try {
            JSONObject request = (JSONObject) this.params;
            if (this.mode != 0) {
                // Rethrows a failure carried in the resumed value before the request is used.
                ResultUtils.throwOnFailure(obj);
                String str = request.optString("sessionId");
                if (!TextChecks.isBlank(str)) {
                    // remove is atomic on the ConcurrentHashMap, so when two stops race only one
                    // gets the server and closes it.
                    LoopbackServer serialTcpBridge = (LoopbackServer) ((ConcurrentHashMap) this.manager.bridges).remove(str);
                    if (serialTcpBridge == null) {
                        // An unknown session is reported as stopped=false with a reason, not
                        // thrown.
                        JSONObject notStopped = JsonBuilder.jsonWith("stopped", false);
                        notStopped.put("reason", "no bridge for ".concat(str));
                        return notStopped;
                    }
                    serialTcpBridge.close();
                    JSONObject stopped = new JSONObject();
                    stopped.put("stopped", true);
                    stopped.put("sessionId", str);
                    return stopped;
                }
                // A missing or blank sessionId fails as an illegal argument in both modes.
                Checks.failArgument("sessionId required");
                return null;
            }
            ResultUtils.throwOnFailure(obj);
            ConcurrentHashMap map = (ConcurrentHashMap) this.manager.bridges;
            String str2 = request.optString("sessionId");
            if (!TextChecks.isBlank(str2)) {
                // A server already registered for the session is returned as is, with the flag set
                // to true.
                LoopbackServer serialLoopbackServer = (LoopbackServer) map.get(str2);
                if (serialLoopbackServer != null) {
                    return SerialBridgeManager.describe(str2, serialLoopbackServer, true);
                }
                SerialBridgeTarget connectedHolder = this.manager.findSession(str2);
                if (connectedHolder != null) {
                    // The port comes from the request and defaults to 0 when absent.
                    LoopbackServer serialTcpServer = new LoopbackServer(connectedHolder, request.optInt("port", 0));
                    // putIfAbsent settles a race between two starts: the loser closes its own new
                    // server and describes the winner's, so each session keeps at most one
                    // registered server.
                    LoopbackServer existing = (LoopbackServer) map.putIfAbsent(str2, serialTcpServer);
                    if (existing != null) {
                        serialTcpServer.close();
                        return SerialBridgeManager.describe(str2, existing, true);
                    }
                    // The listener and the thread are set up only after this server won the put,
                    // so a losing server never gets them.
                    connectedHolder.addListener(new DispatchLambda3(serialTcpServer, (byte) 18));
                    Thread thread = new Thread(new TaskRunnable(serialTcpServer, (byte) 14),
                            StringJoin.concatValue("serial-tcp-bridge-", serialTcpServer.port));
                    // A daemon thread does not keep the JVM alive on exit.
                    thread.setDaemon(true);
                    thread.start();
                    // A newly started server is described with the flag false; reused ones get
                    // true.
                    return SerialBridgeManager.describe(str2, serialTcpServer, false);
                }
                // No registered server and no live session ends in an illegal-state failure that
                // names the sessionId.
                Checks.failState(StringJoin.surround("No live serial session: ", str2, " (open its terminal first)"));
                return null;
            }
            Checks.failArgument("sessionId required");
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped and unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
