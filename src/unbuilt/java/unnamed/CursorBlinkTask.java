/*
 * Runnable that flips a cursor's blink state and reschedules itself through the view every
 * blinkDelay ms, while selection events reset the idle timer and force the cursor on.
 */
package unnamed;

public final class CursorBlinkTask implements Runnable, ResultHandler {
    public long lastInputTime;
    public int blinkDelay;
    public boolean blinkOn;
    public boolean active;
    public final EditorView view;
    public float[] cursorXY;
    @Override
    public void handleResult (EditorEvent e, SubscriptionHandle listener) {
        SelectionSpan span = (SelectionSpan) e;
        lastInputTime = System.currentTimeMillis();
        blinkOn = true;
    }
    public void run () {
        // When inactive, or when the delay is zero or less, the cursor stays on and the task is
        // not rescheduled.
        if (!active || blinkDelay <= 0) {blinkOn = true; return;}
        // Blinking starts only after two delays without input. With blinkDelay 500, a selection
        // change 800 ms ago keeps the cursor on, while one 1000 ms ago flips it.
        if (System.currentTimeMillis() - lastInputTime >= blinkDelay * 2L) {
            blinkOn = !blinkOn;
            var cursor = view.getCursor().left.position();
            // locate fills cursorXY in place, and the check below treats index 0 as vertical and
            // index 1 as horizontal.
            cursorXY = view.getLayout().locate(cursor.line, cursor.column, cursorXY);
            // Only redraw when the cursor is visible inside the viewport
            if (!view.getCursor().isSelected()
                    && cursorXY[0] >= view.getOffsetY() && cursorXY[0] - view.getRowHeight() <= view.getOffsetY() + view.getHeight()
                    && cursorXY[1] >= view.getOffsetX() && cursorXY[1] - 100f <= view.getOffsetX() + view.getWidth())
                view.postInvalidate();
        } else blinkOn = true;
        view.scheduleDelayed(this, blinkDelay);
    }
    public CursorBlinkTask (EditorView _view, int cursorBlinkPeriod) {
        lastInputTime = 0;
        blinkOn = true;
        view = _view;
        blinkDelay = cursorBlinkPeriod;
        // Subscribing here routes SelectionSpan events to handleResult.
        _view.subscribeEvent(SelectionSpan.class, this);
    }
}
