/*
 * Reads the "pairing_code" remote-input result from the reply intent, trims it, dismisses the
 * prompt, posts a status notification, schedules a follow-up task for the prompt on the main
 * thread, and only then passes a non-empty code to the callback. Failures while building or
 * posting the notification are caught and logged, so they never stop the callback.
 */
package unnamed;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import kotlin.jvm.functions.Function1;

import androidx.core.app.NotificationManagerCompat;
import kotlin.Unit;

/**
 * Receives a pairing code from a notification reply, posts an acknowledgement notification
 * and forwards the trimmed code to the callback.
 */
public final class PairingCodeReceiver extends BroadcastReceiver {
    public final TypedWrapper prompt;
    public final Function1 callback;

    public PairingCodeReceiver(TypedWrapper prompt, Function1 callback) {
        super();
        this.prompt = prompt;
        this.callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String code;
        // getClass throws NullPointerException on a null context or intent before any work starts.
        context.getClass();
        intent.getClass();
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        // A missing results bundle or a missing "pairing_code" entry leaves returned null, which
        // becomes the empty string below.
        CharSequence returned = results != null ? results.getCharSequence("pairing_code") : null;
        if (returned != null) {
            String charSequence = returned.toString();
            code = charSequence != null ? StringUtils.trim(charSequence).toString() : null;
        } else {
            code = null;
        }
        // Turning null into "" lets every later branch test only the length, so a missing reply
        // and a blank reply are handled the same way.
        if (code == null) {
            code = "";
        }
        TypedWrapper prompt = this.prompt;
        // The prompt is dismissed before the acknowledgement is posted, whether or not a code
        // arrived.
        prompt.dismiss();
        String ackText = code.length() == 0 ? "No code received" : "Code received";
        Context promptContext = (Context) prompt.context;
        Object result;
        // Any Throwable from building or posting is wrapped in CaughtFailure instead of
        // propagating, so the receiver always goes on to the callback step.
        try {
            NotificationBuilder builder = new NotificationBuilder(promptContext, "agent.adb.pairing");
            builder.notification.icon = android.R.drawable.ic_dialog_info;
            builder.contentTitle = NotificationBuilder.limitCharSequence("Pair a computer with adb");
            builder.contentText = NotificationBuilder.limitCharSequence(ackText);
            builder.priority = -1;
            builder.timeoutMs = '\u09c4';
            builder.setFlag(16, true);
            Notification notification = builder.build();
            notification.getClass();
            try {
                NotificationManagerCompat.from(promptContext).notify(null, 1399, notification);
                result = Unit.INSTANCE;
            } catch (SecurityException e) {
                result = Log.d("AdbPairingPrompt", "ack not posted: " + e.getMessage());
            }
        } catch (Throwable e) {
            result = new CaughtFailure(e);
        }
        // Pulls the throwable out of a CaughtFailure result, if there is one, and logs its message
        // under the same tag.
        Throwable error = FailureCheck.exceptionOrNull(result);
        if (error != null) {
            StringFormatter.logWithTagAndMessage("ack not posted: ", error.getMessage(), "AdbPairingPrompt");
        }
        // The TaskDispatcher for the prompt runs on the main looper 600 ms later, after this
        // receiver has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(prompt, (byte) 2), 600L);
        // A blank reply is only logged; the callback receives only a non-empty, trimmed code.
        if (code.length() == 0) {
            Log.d("AdbPairingPrompt", "empty pairing reply");
        } else {
            this.callback.invoke(code);
        }
    }
}
