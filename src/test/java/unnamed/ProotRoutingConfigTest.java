package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A routing config is the default one when its texts are blank and its no-proxy list is the default's, trimmed. */
public class ProotRoutingConfigTest {
    @Test
    public void blankTextsAndATrimmedNoProxyListCountAsTheDefaultRouting() {
        ProotRoutingConfig config = new ProotRoutingConfig(ProxyType.NONE, " ", "\t", " localhost,127.0.0.1,::1 ", false, true);

        assertTrue(config.isDefaultRouting());
        assertNotEquals(ProotRoutingConfig.DEFAULT, config);
        assertFalse(ProotRoutingConfig.copy(config, null, "tunnel-1", null, null, false, false, 61).isDefaultRouting());
    }
}
