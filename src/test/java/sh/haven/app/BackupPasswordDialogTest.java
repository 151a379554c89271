package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSettingsStore;
import unnamed.FlowSource;
import unnamed.HavenAppComponent;
import unnamed.DesktopPageTest;

/** The main window opened by the pull-backup shortcut's request shows the backup password dialog, which stores the password. */
@RunWith(RobolectricTestRunner.class)
public class BackupPasswordDialogTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }

    @Test
    public void theShortcutsRequestOpensTheDialogThatStoresTheBackupPassword() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        AppSettingsStore settings = (AppSettingsStore) component.appSettingsStoreProvider.get();
        // The preferences store outlives a test: start and end without a backup password.
        FlowSource store = (FlowSource) component.flowSourceProvider.get();
        clearPassword(store);
        Intent request = new Intent(app, MainActivity.class).setAction("sh.haven.app.ACTION_SHOW_BACKUP_PASSWORD_DIALOG");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, request).setup();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("s3cret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Object stored = null;
        try {
            for (int i = 0; i < 200 && stored == null; i++) {
                ShadowLooper.idleMainLooper();
                stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> settings.backupPassword(continuation));
                Thread.sleep(10);
            }
        } finally {
            clearPassword(store);
            controller.pause().stop().destroy();
            // Compose's frame dispatch is shared by the tests: its pending frames run before this test ends.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("s3cret", stored);
    }

    private static void clearPassword(FlowSource store) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
            ((MutablePreferences) prefs).remove(PreferencesKeys.stringKey("backupPassword"));
            return Unit.INSTANCE;
        }, continuation));
    }
}
