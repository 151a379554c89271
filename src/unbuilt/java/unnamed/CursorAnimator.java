/*
 * Animates the editor cursor's top, left, height and width with four ValueAnimators.
 * animateToCursor builds new 120 ms animators from the last recorded values to the current cursor
 * geometry, and restartAnimations starts them. snapToCursor sets the recorded values directly
 * without animating. Starts are throttled by lastStartMs to one per 100 ms, and redraws are driven
 * only by the top animator's updates.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class CursorAnimator implements CursorAnimation, ValueAnimator.AnimatorUpdateListener {
    public final HostView editor;
    /**
     * Last recorded cursor geometry in pixels; each new animation starts from these values.
     */
    public float cursorTop;
    public float cursorLeft;
    public float cursorHeight;
    public float cursorWidth;
    /**
     * Time of the last restartAnimations call, whether it started anything or not; both
     * animateToCursor and restartAnimations compare against it.
     */
    public long lastStartMs;
    public ValueAnimator topAnimator;
    public ValueAnimator leftAnimator;
    public ValueAnimator heightAnimator;
    public ValueAnimator widthAnimator;

    public CursorAnimator(HostView editor) {
        this.editor = editor;
        // Unconfigured animators let cancelAll and isAnimating run before the first
        // animateToCursor.
        topAnimator = new ValueAnimator();
        leftAnimator = new ValueAnimator();
        heightAnimator = new ValueAnimator();
        widthAnimator = new ValueAnimator();
    }

    /**
     * Cancel all applying animators
     */
    public final void cancelAll() {
        topAnimator.cancel();
        leftAnimator.cancel();
        heightAnimator.cancel();
        widthAnimator.cancel();
    }

    /**
     * Determine whether any animator is running
     */
    public final boolean isAnimating() {
        return topAnimator.isRunning() || leftAnimator.isRunning() || heightAnimator.isRunning() || widthAnimator.isRunning();
    }

    /**
     * Prepare animators from the current values to the cursor position
     */
    public final void animateToCursor() {
        // Requires editor to be an EditorView; any other HostView throws ClassCastException here.
        var ed = (EditorView)editor;
        if (!ed.cursorAnimationEnabled) {
            return;
        }
        // Record the in-flight values before cancelling, so the next animation continues from
        // where the cursor is drawn instead of jumping.
        if (isAnimating()) {
            cursorTop = (float) topAnimator.getAnimatedValue();
            cursorLeft = (float) leftAnimator.getAnimatedValue();
            cursorHeight = (float) heightAnimator.getAnimatedValue();
            cursorWidth = (float) widthAnimator.getAnimatedValue();
            cancelAll();
        }
        // Within 100 ms of the last start the animators stay cancelled and no new ones are built.
        if (System.currentTimeMillis() - lastStartMs < 100) {
            return;
        }
        int oldLine = ed.getCursor().position.line;
        // The top animator is replaced below, so its listener is detached first; only the new top
        // animator gets this as a listener.
        topAnimator.removeAllUpdateListeners();
        var pos = ed.getLayout().getCharPosition(ed.getCursor().position.line, ed.getCursor().position.column);
        topAnimator =
                ValueAnimator.ofFloat(cursorTop, editor.getTextOffset() + pos[1]);
        leftAnimator =
                ValueAnimator.ofFloat(cursorLeft, pos[0]);
        heightAnimator =
                ValueAnimator.ofFloat(
                        cursorHeight, ed.getLayout().getRowCount(ed.getCursor().position.line) * ed.getRowHeight());
        widthAnimator =
                ValueAnimator.ofFloat(
                        cursorWidth,
                        ed.getLayout().getCharPosition(oldLine, ed.getText().getLine(oldLine).length)[0]);
        topAnimator.addUpdateListener(this);
        topAnimator.setDuration(120);
        leftAnimator.setDuration(120);
        heightAnimator.setDuration(120);
        widthAnimator.setDuration(120);
    }

    /**
     * Snap cursor to target position
     */
    public final void snapToCursor() {
        int oldLine = editor.getCursor().position.line;
        var pos = editor.getLayout().getCharPosition(oldLine, editor.getCursor().position.column);
        // Same targets as animateToCursor, assigned directly, with no cursorAnimationEnabled check
        // and no EditorView cast.
        cursorTop = editor.getTextOffset() + pos[1];
        cursorLeft = pos[0];
        cursorHeight = editor.getLayout().getRowCount(oldLine) * editor.getRowHeight();
        cursorWidth = editor.getLayout().getCharPosition(oldLine, editor.getText().getLine(oldLine).length)[0];
    }

    /**
     * Start the prepared animators unless they were started less than 100 ms ago
     */
    public final void restartAnimations() {
        var ed = (EditorView)editor;
        // lastStartMs is refreshed in both branches, so calls arriving less than 100 ms apart keep
        // postponing the start.
        boolean invoke = ed.cursorAnimationEnabled && (System.currentTimeMillis() - lastStartMs >= 100);
        if (invoke) {
            topAnimator.start();
            leftAnimator.start();
            heightAnimator.start();
            widthAnimator.start();
            lastStartMs = System.currentTimeMillis();
        } else {
            lastStartMs = System.currentTimeMillis();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Invalidate on each frame of the top animator; the other three share its 120 ms duration
        // and start with it.
        editor.postInvalidateOnAnimation();
    }
}
