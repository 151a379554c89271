package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSettingsStore;
import unnamed.HavenAppComponent;

/** The main window opened by the pull-backup shortcut's request shows the backup password dialog, which stores the password. */
@RunWith(RobolectricTestRunner.class)
public class BackupPasswordDialogTest {
    @Test
    public void theShortcutsRequestOpensTheDialogThatStoresTheBackupPassword() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        AppSettingsStore settings = (AppSettingsStore) ((HavenAppComponent) app.generatedComponent()).appSettingsStoreProvider.get();
        Intent request = new Intent(app, MainActivity.class).setAction("sh.haven.app.ACTION_SHOW_BACKUP_PASSWORD_DIALOG");
        Robolectric.buildActivity(MainActivity.class, request).setup();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("s3cret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Object stored = null;
        for (int i = 0; i < 200 && stored == null; i++) {
            ShadowLooper.idleMainLooper();
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> settings.backupPassword(continuation));
            Thread.sleep(10);
        }
        assertEquals("s3cret", stored);
    }
}
