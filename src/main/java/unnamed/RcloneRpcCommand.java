/*
 * Suspend body for three rclone RPC calls handled through a SerialBridgeManager: listing remotes,
 * reporting transfer statistics and resetting them. invoke builds a fresh instance with the same
 * manager and kind through create, then runs invokeSuspend with the unit value; the JSON parameter
 * object is never read. Each command first makes sure the manager is ready, then calls its
 * RcloneBackend and returns a JSONObject. A failure is reported through RpcErrors.fail with the
 * JSON-RPC internal-error code -32603 and a message prefixed by the command's description.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RcloneRpcCommand extends ContinuationImpl3 implements Function2 {
    /**
     * 0 selects list remotes, 1 selects stats, and any other value selects reset; create maps
     * every other value to 2, so that choice is preserved.
     */
    public final byte kind;
    public final SerialBridgeManager manager;

    public RcloneRpcCommand(SerialBridgeManager manager, Continuation continuation, byte kind) {
        // Arity 2 matches the (params, continuation) shape of invoke.
        super(2, continuation);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies kind and manager into the new instance so it runs the same command; the params
        // object passed as obj is ignored.
        byte b = this.kind;
        SerialBridgeManager serialBridgeManager = this.manager;
        switch (b) {
            case 0:
                return new RcloneRpcCommand(serialBridgeManager, continuation, (byte) 0);
            case 1:
                return new RcloneRpcCommand(serialBridgeManager, continuation, (byte) 1);
            default:
                return new RcloneRpcCommand(serialBridgeManager, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        JSONObject jSONObject = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                // A new instance per call means each invocation runs its own coroutine state.
                return ((RcloneRpcCommand) create(jSONObject, continuation)).invokeSuspend(unitHolder);
            case 1:
                return ((RcloneRpcCommand) create(jSONObject, continuation)).invokeSuspend(unitHolder);
            default:
                return ((RcloneRpcCommand) create(jSONObject, continuation)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.kind;
        JSONObject response = null;
        SerialBridgeManager serialBridgeManager = this.manager;
        // 0 lists the remotes, 1 reports transfer stats, anything else resets the stats
        switch (b) {
            case 0:
                // The resume result is checked for a failure before any backend work starts.
                ResultChecks.throwOnFailure(result);
                try {
                    // ensureReady runs before the backend is cast and used, in every branch.
                    serialBridgeManager.ensureReady();
                    List list = ((RcloneBackend) serialBridgeManager.backend).listRemotes();
                    JSONObject json = new JSONObject();
                    // The response has the shape {"count": n, "remotes": [...]}; for example, two
                    // remotes give count 2 and an array of the two names in list order.
                    json.put("count", list.size());
                    JSONArray remotes = new JSONArray();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        remotes.put((String) iterator.next());
                    }
                    json.put("remotes", remotes);
                    response = json;
                } catch (Exception e) {
                    // The exception's message is appended to the fixed prefix, so the caller sees
                    // which command failed and why.
                    RpcErrors.fail(-32603, StringParts.concat("Failed to list rclone remotes: ", e.getMessage()));
                }
                return response;
            case 1:
                ResultChecks.throwOnFailure(result);
                try {
                    serialBridgeManager.ensureReady();
                    TransferStats stats = ((RcloneBackend) serialBridgeManager.backend).getStats();
                    JSONObject json = new JSONObject();
                    // Copies the eight statistic fields, unchanged, into keys of the same names.
                    json.put("bytes", stats.bytes);
                    json.put("totalBytes", stats.totalBytes);
                    json.put("speed", stats.speed);
                    json.put("transfers", stats.transfers);
                    json.put("totalTransfers", stats.totalTransfers);
                    json.put("errors", stats.errors);
                    json.put("deletes", stats.deletes);
                    json.put("deletedDirs", stats.deletedDirs);
                    response = json;
                } catch (Exception e) {
                    RpcErrors.fail(-32603, StringParts.concat("Failed to get rclone stats: ", e.getMessage()));
                }
                return response;
            default:
                ResultChecks.throwOnFailure(result);
                try {
                    serialBridgeManager.ensureReady();
                    ((RcloneBackend) serialBridgeManager.backend).resetStats();
                    JSONObject json = new JSONObject();
                    // Reset returns only {"reset": true}; no statistics are echoed back.
                    json.put("reset", true);
                    response = json;
                } catch (Exception e) {
                    RpcErrors.fail(-32603, StringParts.concat("Failed to reset rclone stats: ", e.getMessage()));
                }
                return response;
        }
    }
}
