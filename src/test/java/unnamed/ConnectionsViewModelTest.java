package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A profile saved from the Connections tab shows in its list. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "connections-vm-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();

    @After
    public void close() {
        database.close();
    }

    @Test
    public void savedProfileShowsInTheList() throws Exception {
        ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database),
                new DispatcherHolder(database), new ProfileChatHistory(database), context);
        ConnectionsViewModel viewModel = new ConnectionsViewModel(repository);
        ConnectionProfile profile = ConnectionProfile.secretFields.get(0).setter.invoke(ConnectionProfileDaoTest.sshProfile(), "s3cret");

        viewModel.saveProfile(profile);
        long deadline = System.currentTimeMillis() + 10_000;
        List<ConnectionProfile> shown = viewModel.profiles.getValue();
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shown = viewModel.profiles.getValue();
        }
        assertEquals(List.of(profile), shown);
    }
}
