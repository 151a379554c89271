/*
 * Builds confirmation text for an SSH key described by a JSONObject. Variant 0 asks to delete the
 * key named by sshKeyId, and any other variant asks to change the auth options of the key named by
 * keyId. The display name comes from running a KeyedLookupCoroutine for the server through
 * AndroidHelpers.runBlockingSafe, with byte 0 or 1 passed on. When that returns null, the text
 * uses StringUtils.take(8, id) followed by an ellipsis instead.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONObject;

public final class SshKeyDialogText implements ResultCallback3 {
    public final byte variant;
    public final ServerContext server;

    public SshKeyDialogText(ServerContext serverContext, byte b9) {
        this.variant = b9;
        this.server = serverContext;
    }

    @Override
    public final Object invoke(Object obj) {
        String handleDrop;
        int i9 = this.variant;
        String str = "\"? Cannot be undone.";
        EmptyCoroutineContext defaultContext = EmptyCoroutineContext.INSTANCE;
        ServerContext server = this.server;
        JSONObject jSONObject = (JSONObject) obj;
        switch (i9) {
            case 0:
                jSONObject.getClass();
                // optString returns an empty string when the key is absent, so a missing id is
                // still looked up, and it reaches the fallback as an empty id rather than null.
                String optString = jSONObject.optString("sshKeyId");
                String str2 = (String) AndroidHelpers.runBlockingSafe(defaultContext, new KeyedLookupCoroutine(server, optString, null, (byte) 0));
                if (str2 == null) {
                    optString.getClass();
                    // The id reaches this line only when the lookup returned null for it.
                    str2 = StringUtils.take(8, optString).concat("…");
                }
                return StringFormat.concat("Delete SSH key \"", str2, "\"? Cannot be undone.");
            default:
                jSONObject.getClass();
                String optString2 = jSONObject.optString("keyId");
                String str3 = (String) AndroidHelpers.runBlockingSafe(defaultContext, new KeyedLookupCoroutine(server, optString2, null, (byte) 1));
                if (str3 == null) {
                    optString2.getClass();
                    handleDrop = StringUtils.take(8, optString2).concat("…");
                } else {
                    handleDrop = str3;
                }
                // The change prompt closes with only a quote and question mark, without the delete
                // prompt's warning that it cannot be undone.
                str = "\"?";
                return StringFormat.concat("Change auth options for SSH key \"", handleDrop, str);
        }
    }
}
