/*
 * Dialog click listener whose kind picks the action. Kinds 0 and 1 hold a MutableConfig through a
 * WeakReference and do nothing once it has been collected; kind 2 holds a DialogHost strongly and
 * posts through its task dispatcher.
 */
package unnamed;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object target;

    public WeakClickListener(MutableConfig config, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Both branches hold config weakly, so an open dialog does not keep the config
                // alive.
                this.target = new WeakReference<>(config);
                return;
            default:
                this.target = new WeakReference<>(config);
        }
    }

    public WeakClickListener(DialogHost taskExecutor) {
        this.kind = (byte) 2;
        this.target = taskExecutor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                Reference ref = (WeakReference<MutableConfig>) this.target;
                // A collected config makes the click a no-op.
                if (ref.get() != null) {
                    MutableConfig config = (MutableConfig) ref.get();
                    EventDispatcher dispatcher = config.dispatcher;
                    // The dispatcher is created lazily and stored on the config so later clicks
                    // reuse it, then TRUE is posted on the main thread.
                    if (dispatcher == null) {
                        dispatcher = new EventDispatcher();
                        config.dispatcher = dispatcher;
                    }
                    MutableConfig.postOnMainThread(dispatcher, Boolean.TRUE);
                    return;
                }
                return;
            }
            case 1: {
                Reference ref = (WeakReference<MutableConfig>) this.target;
                if (ref.get() != null) {
                    ((MutableConfig) ref.get()).postEnabled(true);
                    return;
                }
                return;
            }
            default: {
                DialogHost dispatcher = (DialogHost) this.target;
                // The button index is not consulted, so every button posts the same enabled value.
                dispatcher.taskDispatcher.postEnabled(true);
            }
        }
    }
}
