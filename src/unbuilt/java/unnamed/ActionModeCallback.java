/*
 * Implements AnimationCallbacks for an ActionBarContextView. suppress sets a finished flag that
 * makes dispatchClose do nothing, and cleanup calls ActionBarContextView.a and clears the flag.
 * Otherwise dispatchClose sets the view's f field to null and passes mode to
 * ActionBarContextView.b.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeCallback implements AnimationCallbacks {
	public final ActionBarContextView contextView;
	public byte mode;
	public boolean finished;

	public ActionModeCallback(ActionBarContextView contextView) {
		this.contextView = contextView;
		this.finished = false;
	}

	@Override
	public final void suppress() {
		this.finished = true;
	}

	@Override
	public final void cleanup() {
		ActionBarContextView.a(this.contextView);
		this.finished = false;
	}

	@Override
	public final void dispatchClose() {
		if (this.finished) return;
		ActionBarContextView contextView = this.contextView;
		contextView.f = null;
		ActionBarContextView.b(contextView, this.mode);
	}
}
