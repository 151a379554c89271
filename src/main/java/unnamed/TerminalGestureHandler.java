/*
 * Turns touch gestures on a terminal into bytes passed to the output callback. Taps, long presses
 * and drags become mouse reports with 1-based coordinates, and scrolls, horizontal scrolls and
 * swipe-holds become arrow-key sequences. The constructor flags decide which gestures are handled,
 * and each handler returns false when it does not handle one. Swipe-hold state is shared:
 * onSwipeHoldStart stores the direction and launches a job on scope, onSwipeHold replaces the
 * direction, and onSwipeHoldEnd cancels the job and clears both. swipeActive is set by onMouseDrag
 * and read by onScroll.
 */
package unnamed;

import org.talrelix.terminal.MouseDragPhase;
import org.talrelix.terminal.SingleTouchSwipeMode;
import org.talrelix.terminal.SwipeHoldDirection;
import org.talrelix.terminal.TerminalGestureCallback;
import kotlinx.coroutines.CoroutineScope;

public final class TerminalGestureHandler implements TerminalGestureCallback {
    /**
     * True from a drag's first phase until its End phase; while true, onScroll sends mouse wheel
     * reports even when applicationCursorKeys is set.
     */
    public boolean swipeActive;
    /**
     * Current swipe-hold direction; null when no swipe-hold is in progress.
     */
    public SwipeHoldDirection swipeDirection;
    /**
     * Job launched by the latest swipe-hold start; null when none, and cancelled before a new one
     * is launched, so only one is kept per handler.
     */
    public ReportingErrorHandler swipeJob;
    public final boolean mouseMode;
    public final boolean mouseEnabled;
    public final ResultCallback3 output;
    public final boolean pointerEnabled;
    public final boolean applicationCursorKeys;
    /**
     * Read on each scroll instead of stored, so the current value is used.
     */
    public final StateSupplier cursorKeysFlag;
    public final boolean cursorKeysMode;
    public final StateSupplier cursorKeysSource;
    public final FlagSource keypadFlag;
    public final CoroutineScope scope;

    public TerminalGestureHandler(boolean mouseMode, boolean mouseEnabled, ResultCallback3 output, boolean pointerEnabled, boolean applicationCursorKeys, StateSupplier cursorKeysFlag, boolean cursorKeysMode, StateSupplier cursorKeysSource, FlagSource keypadFlag, CoroutineScope scope) {
        this.mouseMode = mouseMode;
        this.mouseEnabled = mouseEnabled;
        this.output = output;
        this.pointerEnabled = pointerEnabled;
        this.applicationCursorKeys = applicationCursorKeys;
        this.cursorKeysFlag = cursorKeysFlag;
        this.cursorKeysMode = cursorKeysMode;
        this.cursorKeysSource = cursorKeysSource;
        this.keypadFlag = keypadFlag;
        this.scope = scope;
    }

    @Override
    public final boolean onTap(int i, int i2) {
        if (!this.mouseMode || !this.mouseEnabled) {
            return false;
        }
        byte[] report = TerminalScreenUtils.buildMouseReport(0, i + 1, i2 + 1, true);
        ResultCallback3 output = this.output;
        output.invoke(report);
        output.invoke(TerminalScreenUtils.buildMouseReport(0, i + 1, i2 + 1, false));
        return true;
    }

    @Override
    public final boolean onScroll(int i, int i2, boolean z) {
        boolean mouseMode = this.mouseMode;
        ResultCallback3 output = this.output;
        boolean applicationCursorKeys = this.applicationCursorKeys;
        // Wheel reports go out in mouse mode unless application cursor keys are on and no drag is
        // active.
        if (mouseMode && (!applicationCursorKeys || this.swipeActive)) {
            // Builds an ESC [ < sequence ending in M, with button code 64 when z is true and 65
            // otherwise plus the 1-based coordinates.
            StringFormatter.sendEncoded(StringBuilders.finish(Strings.builderOf("\u001b[<", z ? 64 : 65, ";", ";", i + 1), i2 + 1, "M"), Charsets.defaultCharset, output);
            return true;
        }
        // With neither application cursor keys nor cursorKeysFlag set, the scroll is left
        // unhandled.
        if (!applicationCursorKeys && !((Boolean) this.cursorKeysFlag.getValue()).booleanValue()) {
            return false;
        }
        boolean cursorKeysMode = this.cursorKeysMode;
        // With application cursor keys on but cursorKeysMode off, z is inverted: z true then sends
        // B, the down-arrow final, instead of A.
        if (applicationCursorKeys && !cursorKeysMode) {
            if (!z) {
                z = true;
            } else {
                z = false;
            }
        }
        output.invoke(TerminalScreenUtils.encodeArrowKey(z ? "A" : "B", ((Boolean) this.cursorKeysSource.getValue()).booleanValue(), ((Boolean) this.keypadFlag.getValue()).booleanValue()));
        return true;
    }

    @Override
    public final boolean onHorizontalScroll(int i, int i2, boolean z) {
        if (!this.applicationCursorKeys) {
            return false;
        }
        ResultCallback3 output = this.output;
        SwipeHoldDirection swipeHoldDirection = SwipeHoldDirection.Right;
        if (!z) {
            swipeHoldDirection = SwipeHoldDirection.Left;
        }
        output.invoke(directionBytes(swipeHoldDirection));
        return true;
    }

    @Override
    public final void onSwipeHold(SwipeHoldDirection swipeHoldDirection) {
        this.swipeDirection = swipeHoldDirection;
    }

    @Override
    public final boolean onSwipeHoldStart(int i, int i2, SwipeHoldDirection swipeHoldDirection) {
        if (!this.applicationCursorKeys) {
            return false;
        }
        this.swipeDirection = swipeHoldDirection;
        ReportingErrorHandler reportingErrorHandler = this.swipeJob;
        if (reportingErrorHandler != null) {
            // Cancelling the old job first keeps a previous swipe-hold from writing alongside the
            // new one.
            reportingErrorHandler.cancel(null);
        }
        ContinuationJob block = new ContinuationJob(this.output, this, swipeHoldDirection, null, (byte) 26);
        this.swipeJob = CoroutineLauncher.launch(this.scope, null, null, block, 3);
        return true;
    }

    @Override
    public final void onSwipeHoldEnd() {
        ReportingErrorHandler reportingErrorHandler = this.swipeJob;
        if (reportingErrorHandler != null) {
            reportingErrorHandler.cancel(null);
        }
        this.swipeJob = null;
        this.swipeDirection = null;
    }

    @Override
    public final boolean prefersRowHeightScrollQuantum() {
        if (this.applicationCursorKeys && this.cursorKeysMode) {
            return true;
        }
        return false;
    }

    @Override
    public final SingleTouchSwipeMode verticalSingleTouchSwipeMode() {
        if (!this.applicationCursorKeys) {
            return SingleTouchSwipeMode.Default;
        }
        SingleTouchSwipeMode singleTouchSwipeMode = SingleTouchSwipeMode.SingleStepWithReversal;
        if (this.cursorKeysMode) {
            singleTouchSwipeMode = SingleTouchSwipeMode.TrackFingerByRowHeight;
        }
        return singleTouchSwipeMode;
    }

    @Override
    public final SingleTouchSwipeMode horizontalSingleTouchSwipeMode() {
        if (this.applicationCursorKeys) {
            return SingleTouchSwipeMode.SingleStepWithReversal;
        }
        return SingleTouchSwipeMode.Default;
    }

    @Override
    public final boolean onLongPress(int i, int i2) {
        if (!this.mouseMode || !this.mouseEnabled || !this.pointerEnabled) {
            return false;
        }
        byte[] report = TerminalScreenUtils.buildMouseReport(2, i + 1, i2 + 1, true);
        ResultCallback3 output = this.output;
        output.invoke(report);
        output.invoke(TerminalScreenUtils.buildMouseReport(2, i + 1, i2 + 1, false));
        return true;
    }

    @Override
    public final boolean onMouseDrag(int i, int i2, MouseDragPhase mouseDragPhase) {
        if (!this.mouseMode || !this.mouseEnabled) {
            return false;
        }
        // Any phase other than End marks a drag as active for onScroll.
        this.swipeActive = mouseDragPhase != MouseDragPhase.End;
        int ordinal = mouseDragPhase.ordinal();
        ResultCallback3 output = this.output;
        // Ordinal 0 sends the button-0 report with flag true, 1 an ESC [ < 32 motion report, and 2
        // the button-0 report with flag false.
        if (ordinal == 0) {
            output.invoke(TerminalScreenUtils.buildMouseReport(0, i + 1, i2 + 1, true));
        } else if (ordinal == 1) {
            StringFormatter.sendEncoded(Strings.joinNumbers("\u001b[<32;", i + 1, ";", "M", i2 + 1), Charsets.defaultCharset, output);
        } else if (ordinal == 2) {
            output.invoke(TerminalScreenUtils.buildMouseReport(0, i + 1, i2 + 1, false));
        } else {
            Unreachable.fail();
            return false;
        }
        return true;
    }

    /**
     * Maps a direction to an arrow-key sequence using the cursor-key finals A up, B down, C right
     * and D left; Right with both flags set becomes Left and yields D.
     */
    public final byte[] directionBytes(SwipeHoldDirection swipeHoldDirection) {
        SwipeHoldDirection effective = swipeHoldDirection;
        // both flags set: the direction is reversed
        if (this.applicationCursorKeys && this.cursorKeysMode) {
            switch (swipeHoldDirection) {
                case Up:
                    effective = SwipeHoldDirection.Down;
                    break;
                case Down:
                    effective = SwipeHoldDirection.Up;
                    break;
                case Right:
                    effective = SwipeHoldDirection.Left;
                    break;
                case Left:
                    effective = SwipeHoldDirection.Right;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
        }
        // Both suppliers are read on each call and passed to encodeArrowKey with the final letter.
        boolean booleanValue = ((Boolean) this.cursorKeysSource.getValue()).booleanValue();
        boolean booleanValue2 = ((Boolean) this.keypadFlag.getValue()).booleanValue();
        String str;
        switch (effective) {
            case Up:
                str = "A";
                break;
            case Down:
                str = "B";
                break;
            case Right:
                str = "C";
                break;
            case Left:
                str = "D";
                break;
            default:
                Unreachable.fail();
                return null;
        }
        return TerminalScreenUtils.encodeArrowKey(str, booleanValue, booleanValue2);
    }
}
