/*
 * Routes clicks by a kind byte chosen at construction. Kind 0 flushes a PacketBase. Kind 1 handles
 * AlertController buttons. Any other kind collapses a Toolbar's expanded action view.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickHandler implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;

        switch (this.kind) {
            case 0 -> ((PacketBase) target).flush();

            case 1 -> {
                Message m = null;
                AlertController controller = (AlertController) target;

                // Only the positive button gets its stored message sent. It is sent as a copy,
                // because a sent Message is recycled and the template must stay reusable.
                if (view == controller.mButtonPositive) {
                    Message positiveMessage = controller.mButtonPositiveMessage;
                    if (positiveMessage != null) {
                        m = Message.obtain(positiveMessage);
                    }
                }

                if (m != null) {
                    m.sendToTarget();
                }

                // Sent for every click, including clicks on buttons other than the positive one.
                controller.mHandler.obtainMessage(1, controller.mDialog)
                        .sendToTarget();
            }

            default -> {
                ExpandedMenuPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;

                ExpandedMenuItem item = null;
                // Nothing happens if the toolbar has no presenter or no expanded item.
                if (presenter != null) {
                    item = presenter.expandedItem;
                }

                if (item != null) {
                    item.collapseActionView();
                }
            }
        }
    }
}
