package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule a Tailscale tunnel's saved config rests on (ViewUtilsKt.parseAuthConfig): a JSON config
 * names the auth key and a control server; JSON without an auth key is taken whole as the key.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsKtTest {

    @Test
    public void jsonConfigGivesKeyAndControlServerElseTheTextIsTheKey() {
        TailscaleConfig json = ViewUtilsKt.parseAuthConfig(
                " {\"authKey\":\" tskey-1 \",\"controlUrl\":\"http://127.0.0.1:8080\"}\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(Arrays.asList("tskey-1", "http://127.0.0.1:8080"), Arrays.asList(json.authKey, json.controlUrl));
        String noKey = "{\"controlUrl\":\"http://127.0.0.1:8080\"}";
        TailscaleConfig whole = ViewUtilsKt.parseAuthConfig(noKey.getBytes(StandardCharsets.US_ASCII));
        assertEquals(Arrays.asList(noKey, ""), Arrays.asList(whole.authKey, whole.controlUrl));
    }
}
