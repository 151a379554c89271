package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestNotificationHelperTest {

    @Test
    public void guestMessageIsPostedOnTheGuestChannel() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationHelper helper = new NotificationHelper(context);

        assertEquals(new Posted(50000), helper.showNotification("Build", "make finished"));
        assertEquals(new Posted(50001), helper.showNotification("Backup", "done"));

        Notification posted = shadowOf(manager).getNotification(50000);
        assertEquals("guest.notifications", posted.getChannelId());
        assertEquals("Build", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("make finished", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(manager.getNotificationChannel("guest.notifications") != null);
    }

    @Test
    public void nothingIsPostedWhenNotificationsAreOff() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(false);

        assertSame(Skipped.INSTANCE, new NotificationHelper(context).showNotification("Build", "done"));
        assertEquals(0, shadowOf(manager).size());
    }
}
