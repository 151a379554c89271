package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The certificate-authority editor's submit (EditorBinder, SharedHelpers2.PeerList): the add
 * dialog's authority is stored and the dialog closes; the edit dialog's replaces the row of its id.
 */
@RunWith(RobolectricTestRunner.class)
public class CaEditorSubmitTest {
    @Test
    public void addedAuthorityIsStoredAndAnEditReplacesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "step-ca-editor.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        CaDiscoveryRepository repository = new CaDiscoveryRepository(new SuspendFlowHolder(new SftpBinding(database)), new HttpFetcher());
        MutableState adding = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        MutableState editing = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

        new EditorBinder(repository, adding, (byte) 1).invoke(
                new CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "haven", null, "sso", "", "", null, 1L));
        assertEquals(Boolean.FALSE, adding.getValue());
        assertEquals(List.of("Hosts"), names(repository, "Hosts"));

        editing.setValue(new CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "haven", null, "sso", "", "", null, 1L));
        new EditorBinder(repository, editing, (byte) 0).invoke(
                new CaAuthority("ca1", "Servers", "https://ca.lan", "", "", "", "haven", null, "sso", "", "", null, 1L));
        assertNull(editing.getValue());
        assertEquals(List.of("Servers"), names(repository, "Servers"));
    }

    /** The listed authorities' names once the first is {@code first} (or what they are after 10 s). */
    private static List<String> names(CaDiscoveryRepository repository, String first) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            names.clear();
            for (Object authority : (List<?>) repository.configsFlow.getValue()) {
                names.add(((CaAuthority) authority).name);
            }
            if (!names.isEmpty() && names.get(0).equals(first)) {
                break;
            }
            Thread.sleep(50);
        }
        return names;
    }
}
