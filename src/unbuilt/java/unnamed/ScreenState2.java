/*
 * Plain holder for screen settings: an enabled flag, an Event2 state, two ResultCallback3
 * callbacks and eight FocusRequester fields. The ScreenState methods assign values directly, with
 * no checks or side effects.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class ScreenState2 implements ScreenState {
    public boolean enabled;
    /**
     * No setter here touches the FocusRequester fields; they stay null until assigned directly.
     */
    public FocusRequester startHandler;
    public FocusRequester stopHandler;
    public FocusRequester pauseHandler;
    public FocusRequester resumeHandler;
    public FocusRequester seekHandler;
    public FocusRequester errorHandler;
    public FocusRequester completeHandler;
    public FocusRequester releaseHandler;
    public ResultCallback3 primary;
    public ResultCallback3 secondary;
    public Event2 state;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        enabled = z;
    }

    @Override
    public final void setState(Event2 event) {
        state = event;
    }

    @Override
    public final void setPrimary(ScreenCallback displayCallback) {
        primary = displayCallback;
    }

    @Override
    public final void setSecondary(ScreenCallback displayCallback) {
        secondary = displayCallback;
    }
}
