package sh.haven.rclone.binding.mailbridge;

import org.json.JSONObject;

/**
 * Stand-in for the gomobile mailbridge (the Proton mail engine as a Go library, not served
 * here). Every mbRPC call answers status 503 with a JSON body {"error": ...} naming the command,
 * the shape of an API error the Proton engine's callers read; no Proton traffic is sent.
 */
public abstract class Mailbridge {
    private Mailbridge() {}

    public static void touch() {}

    public static MbResult mbRPC(String cmd, String argsJSON) {
        MbResult result = new MbResult();
        result.setStatus(503);
        result.setOutput("{\"error\":" + JSONObject.quote("Proton mail engine not available: " + cmd) + "}");
        return result;
    }
}
