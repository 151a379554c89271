package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Base64;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The step-CA MCP tool (start binding 32) lists the saved authorities' SSH host CAs, never the key itself. */
@RunWith(RobolectricTestRunner.class)
public class StepCaToolTest {
    @Test
    public void hostCaToolListsOnlyAuthoritiesWithAHostCaKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "step-ca-tool.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        SuspendFlowHolder authorities = new SuspendFlowHolder(new SftpBinding(database));
        String hostCa = SharedHelpers2.generateKeyPair(KeyType.ED25519, "ca").publicKeyOpenSsh.split(" ")[1];
        String hostCaLine = "ssh-ed25519 " + hostCa + " host-ca";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StepCaRegistryKt.save(authorities,
                new CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "", null, "", "", "", hostCaLine, 1L), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StepCaRegistryKt.save(authorities,
                new CaAuthority("ca2", "Users only", "https://ca2.lan", "", "", "", "", null, "", "", "", null, 2L), c));

        McpToolResult result = (McpToolResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new JsonParser(Set.of(new SftpHandler(authorities)), context).callTool("list_trusted_host_cas", new JSONObject(), c));

        assertFalse(result.isError);
        JSONObject listed = new JSONObject(result.content);
        assertEquals(1, listed.getInt("count"));
        JSONObject ca = listed.getJSONArray("trustedHostCas").getJSONObject(0);
        assertEquals("ca1", ca.getString("id"));
        assertEquals("Hosts", ca.getString("name"));
        assertEquals("ssh-ed25519", ca.getString("keyType"));
        assertEquals(SharedHelpers2.computeFingerprint(Base64.getDecoder().decode(hostCa)), ca.getString("fingerprint"));
        assertFalse(result.content.contains(hostCa));
        database.close();
    }
}
