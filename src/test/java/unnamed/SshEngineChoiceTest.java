package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * The SSH engine a session gets from its ssh_config (SshDataFunction type 22): the sshlib engine
 * only for a HavenSshEngine directive reading sshlib, JSch for anything else.
 */
public class SshEngineChoiceTest {

    private static Object engineFor(String sshOptions) {
        ConnectionUri uri = new ConnectionUri("127.0.0.1", 22, "me", null, Collections.emptyList(),
                IpPreference.AUTO, null, null);
        Map<String, String> config = AndroidHelpers.parseCookieHeader(sshOptions);
        return new SshDataFunction((byte) 22).invoke(new Constants(uri, "host", config));
    }

    @Test
    public void sshlibDirectivePicksTheSshlibEngine() {
        assertTrue(engineFor("# engine\nhavensshengine = SSHLIB\nForwardX11 yes") instanceof SshlibSession);
    }

    @Test
    public void otherValuesFallBackToJsch() {
        assertEquals(PlainProtocolHandler.class, engineFor("HavenSshEngine sshlb").getClass());
        assertEquals(PlainProtocolHandler.class, engineFor(null).getClass());
    }
}
