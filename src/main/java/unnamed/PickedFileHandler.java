package unnamed;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import androidx.compose.runtime.MutableState;

/**
 * The Cloudflare Access sign-in's result (the launcher of {@link LauncherContract} kind 9, built by
 * ProxySettingsContent2 as kind 0): a token sets the section's token state and its expiry state (the
 * token's {@code exp} claim, Unix seconds; 0 when the token carries none); a cancelled sign-in (null)
 * changes nothing.
 */
public final class PickedFileHandler implements Callback1 {
    public final MutableState tokenState;
    public final MutableState expiresAtState;
    public final byte kind;

    public PickedFileHandler(MutableState tokenState, MutableState expiresAtState, byte kind) {
        this.tokenState = tokenState;
        this.expiresAtState = expiresAtState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        String token = (String) result;
        if (token != null && !token.isEmpty()) {
            tokenState.setValue(token);
            expiresAtState.setValue(expiryOf(token));
        }
        return UnitHolder.INSTANCE;
    }

    /** The {@code exp} claim of a JWT (Unix seconds), or 0 when the text is no JWT or has none. */
    public static long expiryOf(String token) {
        String[] parts = token.trim().split("\\.");
        if (parts.length < 2) {
            return 0L;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optLong("exp", 0L);
        } catch (IllegalArgumentException | org.json.JSONException e) {
            return 0L;
        }
    }
}
