package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

import sh.haven.app.widget.ConnectionsAppWidgetProviderTest;

/**
 * The profile tools' small functions (ProfileToolFunction): a profile's sshOptions pick its SSH engine
 * (sshlib only when HavenSshEngine says so), the create-profile confirmation names what will be made,
 * and the authMethods text is one line per method.
 */
public class ProfileToolFunctionTest {

    @Test
    public void sshOptionsPickTheEngine() throws Exception {
        ConnectionProfile profile = ConnectionsAppWidgetProviderTest.profile("b1", "Box", null, 0, null, "SSH");
        assertTrue(new ProfileToolFunction((byte) 28).invoke(profile) instanceof PlainProtocolHandler);
        ConnectionsAppWidgetProviderTest.set(profile, "sshOptions", "ServerAliveInterval 60\nHavenSshEngine = sshlib");
        assertTrue(new ProfileToolFunction((byte) 28).invoke(profile) instanceof SshlibSession);
    }

    @Test
    public void createPromptNamesTheTargetAndItsTags() throws Exception {
        assertEquals("Create SSH profile \"web\" → web.lan [tunnel-only] [knock: 7000 8000]?",
                new ProfileToolFunction((byte) 22).invoke(new JSONObject().put("connectionType", "SSH").put("label", "web")
                        .put("host", "web.lan").put("tunnelOnly", true).put("portKnockSequence", "7000 8000")));
        assertEquals("Create LOCAL profile \"(unnamed)\" → ANDROID_SHELL?",
                new ProfileToolFunction((byte) 22).invoke(new JSONObject().put("connectionType", "LOCAL")
                        .put("localShellMode", "android_shell")));
        assertEquals("PASSWORD\nKEY:k1", CollectionUtils.joinToString(
                Arrays.asList(PasswordAuthMethod.INSTANCE, new KeyIdentifier("k1")), "\n", null, null,
                new ProfileToolFunction((byte) 2), 30));
    }
}
