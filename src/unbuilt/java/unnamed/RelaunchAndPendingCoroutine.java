/*
 * Coroutine body for two tool calls on a tool handler, each returning a JSONObject. Variant 0
 * restarts the app by starting RestartActivity with the current process id, or raises an error
 * through JsonRpcErrors when the package has no launch intent. Any other variant reports the
 * consent requests waiting in the handler's consent gate. invoke builds a fresh instance through
 * create and runs it with UnitHolder.INSTANCE, and checked exceptions escape through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.app.RestartActivity;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class RelaunchAndPendingCoroutine extends ContinuationImpl3 implements Function2 {
    public final byte variant;
    public final HavenUiToolHandler toolHandler;

    public RelaunchAndPendingCoroutine(HavenUiToolHandler havenUiToolHandler, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.toolHandler = havenUiToolHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new RelaunchAndPendingCoroutine(this.toolHandler, continuation, (byte) 0);
            default:
                return new RelaunchAndPendingCoroutine(this.toolHandler, continuation, (byte) 1);
        }
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((RelaunchAndPendingCoroutine) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
            default:
                return ((RelaunchAndPendingCoroutine) create((JSONObject) obj, (Continuation) obj2)).invokeSuspend(UnitHolder.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    AppUtils2.throwIfError(obj);
                    Context context = this.toolHandler.context;
                    JSONObject jSONObject;
                    // The launch intent is only checked for, never used; its presence is the
                    // condition for starting RestartActivity.
                    if (context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) != null) {
                        int i = RestartActivity.stableFlags;
                        Intent intent = new Intent(context, (Class<?>) RestartActivity.class);
                        intent.addFlags(268468224);
                        // Lets RestartActivity receive, under "main_pid", the id of the process
                        // that started it.
                        intent.putExtra("main_pid", android.os.Process.myPid());
                        context.startActivity(intent);
                        jSONObject = new JSONObject();
                        jSONObject.put("restarting", true);
                        jSONObject.put("message", "Haven is restarting (~1s) via a resurrector process. The MCP link drops on the kill — reconnect, then get_app_info to confirm the new version. A staged self-update takes effect on the relaunch.");
                    } else {
                        // With no launch intent, the error goes to JsonRpcErrors.throwError with
                        // code -32603 and the package name in the message. If that call returns,
                        // the result is null.
                        JsonRpcErrors.throwError(-32603, StringFormatting.concat("No launcher activity to relaunch ", context.getPackageName()));
                        jSONObject = null;
                    }
                    return jSONObject;
                default:
                    AppUtils2.throwIfError(obj);
                    // Reads the current value of the pending state flow once, so requests added
                    // later are not part of this reply.
                    List list = (List) ((ValueStateFlow) this.toolHandler.consentGate.pending.state).getValue();
                    if (list.isEmpty()) {
                        // An empty list gives only {"pending": false}, with no count or requests
                        // keys.
                        JSONObject put = new JSONObject().put("pending", false);
                        put.getClass();
                        return put;
                    }
                    // For two requests, the reply has pending true, count 2, and a requests array
                    // of two objects in list order.
                    JSONObject build = JsonBuilder.build("pending", true);
                    build.put("count", list.size());
                    JSONArray jSONArray = new JSONArray();
                    for (ConsentRequest consentRequest : (List<ConsentRequest>) list) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("id", consentRequest.requestId);
                        jSONObject2.put("toolName", consentRequest.toolName);
                        Object obj2 = consentRequest.clientHint;
                        // A null clientHint is stored as JSONObject.NULL because org.json drops a
                        // key whose put value is null, so the key is always present.
                        if (obj2 == null) {
                            obj2 = JSONObject.NULL;
                        }
                        jSONObject2.put("clientHint", obj2);
                        jSONObject2.put("summary", consentRequest.summary);
                        // isPairing is true exactly when toolName ends in "_pairing".
                        jSONObject2.put("isPairing", StringMatching.endsWith(consentRequest.toolName, "_pairing"));
                        jSONObject2.put("offerTimedAllow", consentRequest.offerTimedAllow);
                        jSONObject2.put("requestedAt", consentRequest.requestedAt);
                        jSONArray.put(jSONObject2);
                    }
                    build.put("requests", jSONArray);
                    return build;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
