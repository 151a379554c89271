/*
 * Menu click handler whose kind picks the action. Kind 0 runs a TextActionEntry's action on a
 * SelectionMenuPopulator's host. Any other kind sends the intent of a TextClassification through a
 * PendingIntent built for an activity. Both paths report the click as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final Object v0;
    public final Object v1;

    public MenuActionListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.v0 = obj;
        this.v1 = obj2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            byte b = this.kind;
            Object obj = this.v1;
            Object obj2 = this.v0;
            switch (b) {
                case 0:
                    TextActionEntry textActionEntry = (TextActionEntry) obj2;
                    textActionEntry.action.invoke(((SelectionMenuPopulator) obj).host);
                    return true;
                default:
                    Context context = (Context) obj2;
                    TextClassification textClassification = (TextClassification) obj;
                    String text = textClassification.getText();
                    // The request code is the text's hashCode, or 0 when getText returns null.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API 34 the send goes through Api34Sender; older versions call send()
                    // directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        Api34Sender.send(activity);
                    } else {
                        activity.send();
                    }
                    return true;
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions, such as PendingIntent.CanceledException from send(),
            // without declaring them.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
