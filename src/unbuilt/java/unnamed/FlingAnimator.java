package unnamed;

import android.view.MotionEvent;

/**
 * Runnable that scrolls the view while a selection handle sits at an edge, rescheduling itself
 * every 10 ms while handler.edgeFlags is nonzero. Each frame derives a delta from the edge flags,
 * limits horizontal scrolling near the line end, dismisses the magnifier, adjusts speeds, and
 * feeds the last motion event back to the active handle.
 */
public final class FlingAnimator implements Runnable {
    public final float initialSpeed;
    public float lastX;
    public float lastY;
    public final SelectionTouchHandler owner;
    public float speedCountX;
    public float speedCountY;
    public float speedX;
    public float speedY;
    /**
     * Counts frames; speed grows only on even counts.
     */
    public long frameCount = 0;

    public FlingAnimator(SelectionTouchHandler owner, int speed) {
        this.owner = owner;
        float f = speed;
        this.speedY = f;
        this.speedX = f;
        this.initialSpeed = f;
    }

    @Override
    public final void run() {
        SelectionTouchHandler handler = this.owner;
        MagnifierPopup magnifierPopup = handler.magnifier;
        HostView hostView = handler.hostView;
        int flags = handler.edgeFlags;
        // Bits 1 and 2 give negative and positive x, 4 and 8 negative and positive y; flags 1|4 at
        // speed 10 give (-10, -10), and flags 1|2 cancel to 0.
        float f2 = ((flags & 1) != 0 ? -this.speedX : 0.0f) + ((flags & 2) != 0 ? this.speedX : 0.0f);
        float f3 = ((flags & 4) != 0 ? -this.speedY : 0.0f) + ((flags & 8) != 0 ? this.speedY : 0.0f);
        if (f2 > 0.0f) {
            // Positive x stops once the scroller passes the line end minus 85% of the view width;
            // handle types 0 and 1 use the cursor's left line, others its right line.
            int i2 = handler.handleType;
            int i3 = (i2 == 0 || i2 == 1) ? hostView.getCursor().left.line : hostView.getCursor().right.line;
            int column = hostView.getText().getLine(i3).length;
            float limit = (hostView.textOffset() + hostView.layout.charOffsets(i3, column)[1]) - (hostView.getWidth() * 0.85f);
            if (handler.scrollHelper.scroller.getCurrX() > limit) {
                f2 = 0.0f;
            }
            handler.scrollBy(f2, f3, false);
        } else {
            handler.scrollBy(f2, f3, false);
        }
        if (magnifierPopup.popup.isShowing()) {
            magnifierPopup.dismiss();
        }
        if (SelectionTouchHandler.sameDirection(f2, this.lastX)) {
            float f4 = this.speedCountX;
            // At most 32 steps of 6% on even frames, so speed tops out near 1.06^32, about 6.45
            // times the initial speed.
            if (f4 < 32.0f && (this.frameCount & 1) == 0) {
                this.speedCountX = f4 + 1.0f;
                this.speedX *= 1.06f;
            }
        } else {
            // When sameDirection reports false, speed and step count reset.
            this.speedX = this.initialSpeed;
            this.speedCountX = 0.0f;
        }
        if (SelectionTouchHandler.sameDirection(f3, this.lastY)) {
            float f5 = this.speedCountY;
            if (f5 < 32.0f && (this.frameCount & 1) == 0) {
                this.speedCountY = f5 + 1.0f;
                this.speedY *= 1.06f;
            }
        } else {
            this.speedY = this.initialSpeed;
            this.speedCountY = 0.0f;
        }
        this.lastX = f2;
        this.lastY = f3;
        MotionEvent motionEvent = handler.lastEvent;
        if (motionEvent != null) {
            // Only handleType 0, 1 or 2 receives the event; any other value receives none.
            int i4 = handler.handleType;
            if (i4 == 0) {
                handler.firstHandle.handleEvent(motionEvent);
            } else if (i4 == 1) {
                handler.secondHandle.handleEvent(motionEvent);
            } else if (i4 == 2) {
                handler.thirdHandle.handleEvent(motionEvent);
            }
        }
        this.frameCount++;
        // The loop ends on the first frame that finds edgeFlags cleared.
        if (handler.edgeFlags != 0) {
            hostView.schedule(this, 10L);
        }
    }
}
