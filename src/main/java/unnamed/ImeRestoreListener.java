package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

// On the first window focus: detach, clear the held value and bump the
// counter so the IME restore runs again.
public final class ImeRestoreListener implements ViewTreeObserver.OnWindowFocusChangeListener {
	public final View view;
	public final IntProperty counter;
	public final ValueHolder7 focusState;

	public ImeRestoreListener(View view, ValueHolder7 focusState, IntProperty counter) {
	    this.view = view;
	    this.focusState = focusState;
	    this.counter = counter;
	}

   @Override
   public final void onWindowFocusChanged(boolean focused) {
	  if (focused) {
		  // The listener detaches on the first focused callback, so it ticks once per
		  // registration. Unfocused events leave it attached.
		  this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
		  this.focusState.value = null;
		  Log.i("TerminalIme", "ime restore: window focused -> tick");
		  // counter must be a ParcelableMutableInt, or this cast throws.
		  ParcelableMutableInt counter = (ParcelableMutableInt)this.counter;
		  counter.setIntValue(counter.getIntValue() + 1);
	  }
   }
}
