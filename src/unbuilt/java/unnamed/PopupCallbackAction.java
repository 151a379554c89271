/*
 * Popup callback dispatched by eventType: 0 passes a new content size to the popup, 1 passes the
 * parent coordinates of the given layout, and any other type runs a task on the popup's looper
 * thread. invoke returns Unit in every case.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupCallbackAction implements Function1 {
    public final byte eventType;
    public final AttachedView popup;

    public PopupCallbackAction(AttachedView popupLayout, byte eventType) {
        this.eventType = eventType;
        this.popup = popupLayout;
    }

    @Override
    public final Object invoke(Object p1) {
        byte eventIndex = this.eventType;
        switch (eventIndex) {
            case 0:
                this.popup.setPopupContentSize_fhxjrPA((ColorState) p1);
                this.popup.onContentChanged();
                break;
            case 1:
                LayoutCoordinates parent = ((LayoutCoordinates) p1).getParentCoordinates();
                // Throws NullPointerException when there is no parent, before the popup is told.
                parent.getClass();
                this.popup.onCoordinatesChanged(parent);
                break;
            default:
                // Run directly on the popup's looper thread, otherwise post to its handler.
                ValueProducer task = (ValueProducer) p1;
                Handler handler = this.popup.getHandler();
                // With no handler the left side is null, so the task runs inline only on a thread
                // without a looper and is otherwise dropped, since posting also needs a handler.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    task.produce();
                } else {
                    Handler postHandler = this.popup.getHandler();
                    if (postHandler != null) {
                        postHandler.post(new ValueRunnable(task, (byte) 5));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
