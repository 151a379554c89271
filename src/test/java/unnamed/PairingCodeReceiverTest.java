package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The adb pairing prompt's reply: the typed code reaches the pairing flow, trimmed, and is acknowledged. */
@RunWith(RobolectricTestRunner.class)
public class PairingCodeReceiverTest {
    @Test
    public void theRepliedCodeReachesThePairingFlow() {
        Application context = RuntimeEnvironment.getApplication();
        TypedWrapper prompt = new TypedWrapper(context);
        StringBuilder received = new StringBuilder();
        PairingCodeReceiver receiver = new PairingCodeReceiver(prompt, code -> {
            received.append(code);
            return Unit.INSTANCE;
        });
        prompt.receiver = receiver;
        context.registerReceiver(receiver, new IntentFilter("sh.haven.app.ADB_PAIRING_CODE"), Context.RECEIVER_NOT_EXPORTED);

        Intent reply = new Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(context.getPackageName());
        Bundle results = new Bundle();
        results.putCharSequence("pairing_code", " 482913\n");
        RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder("pairing_code").build()}, reply, results);
        context.sendBroadcast(reply);
        ShadowLooper.idleMainLooper();

        assertEquals("482913", received.toString());
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertEquals("Code received",
                shadowOf(notifications).getNotification(1399).extras.getCharSequence("android.text").toString());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(prompt.receiver);
        assertEquals(0, shadowOf(context).getReceiversForIntent(reply).size());
    }
}
