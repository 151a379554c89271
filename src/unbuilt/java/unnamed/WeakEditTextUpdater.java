/*
 * Refreshes an EditText later through its handler while holding it only weakly, so this object
 * does not keep the view alive. onUpdate posts this runnable, and run passes the view to
 * EditTextSupport.update.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextUpdater extends EditTextCallback implements Runnable {

    public final WeakReference viewRef;

    public WeakEditTextUpdater(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void onUpdate() {
        View view = (EditText)this.viewRef.get();
        // Nothing is posted once the view has been collected or when it has no handler because it
        // is not attached.
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post(this);
            }
        }

    }

    @Override
    public final void run() {
        // The view may be collected between posting and running, so update can receive null here.
        EditTextSupport.update((EditText)this.viewRef.get(), 1);
    }
}
