/*
 * Builds the confirmation question shown before a TOTP secret is revealed or deleted, taking a
 * JSON request and returning a string. It reads totpSecretId from the JSON and passes a
 * TotpRevealFetch for the store to AndroidHelpers.runBlockingSafe. The result, cast to String,
 * serves as the display name. A null result falls back to a shortened id. The variant byte chooses
 * both the fetch's own variant and the wording.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import org.json.JSONObject;

public final class TotpConfirmationPrompt implements ResultCallback3 {
    public final byte variant;
    public final TotpSecretStore store;

    public TotpConfirmationPrompt(TotpSecretStore totpSecretStore, byte b) {
        this.variant = b;
        this.store = totpSecretStore;
    }

    @Override
    public final Object invoke(Object obj) {
        String label;
        byte b = this.variant;
        EmptyCoroutineContext contextHolder2 = EmptyCoroutineContext.INSTANCE;
        TotpSecretStore totpSecretStore = this.store;
        JSONObject jSONObject = (JSONObject) obj;
        switch (b) {
            case 0:
                jSONObject.getClass();
                String optString = jSONObject.optString("totpSecretId");
                String name = (String) AndroidHelpers.runBlockingSafe(contextHolder2, new TotpRevealFetch(totpSecretStore, optString, null, (byte) 0));
                // Without a resolved label, show the first 8 characters of the id.
                if (name == null) {
                    optString.getClass();
                    // For example, a twelve-character id is shown as its first eight characters
                    // followed by a single ellipsis character.
                    label = StringUtils.take(8, optString).concat("…");
                } else {
                    label = name;
                }
                return Strings.concat("Reveal the current TOTP code for \"", label, "\"? It will be sent to the connected MCP client.");
            default:
                jSONObject.getClass();
                String optString2 = jSONObject.optString("totpSecretId");
                // Variant 1 is passed to the fetch, so the delete prompt looks up its name through
                // the fetch's other branch.
                String name2 = (String) AndroidHelpers.runBlockingSafe(contextHolder2, new TotpRevealFetch(totpSecretStore, optString2, null, (byte) 1));
                if (name2 == null) {
                    optString2.getClass();
                    label = StringUtils.take(8, optString2).concat("…");
                } else {
                    label = name2;
                }
                return Strings.concat("Delete TOTP secret \"", label, "\"? Cannot be undone.");
        }
    }
}
