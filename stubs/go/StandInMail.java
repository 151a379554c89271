package go;

import org.json.JSONObject;

/**
 * Stand-in for the Proton mail engine behind the gomobile mailbridge (a Go library, not served
 * here), called by the native Mailbridge.mbRPC (stubs/native/gojni.c). Every call answers status
 * 503 with a JSON body {"error": ...} naming the command, the shape of an API error the Proton
 * engine's callers read; no Proton traffic is sent.
 */
public final class StandInMail {
    private StandInMail() {
    }

    public static StandInReply rpc(String cmd, String argsJSON) {
        return new StandInReply(503, "{\"error\":" + JSONObject.quote("Proton mail engine not available: " + cmd) + "}");
    }
}
