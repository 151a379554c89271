/*
 * Registers a back-invoked callback with the platform dispatcher at the given priority while focus
 * is held, and unregisters it when focus is lost. On API level 33 exactly the callback is a
 * BackInvokeAdapter over this handler; otherwise it is an AnimatedBackCallback.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokeHandler extends InputHandler {
   public final OnBackInvokedDispatcher dispatcher2;
   public final int priority;
   public final OnBackInvokedCallback callback;
   public boolean registered;

   public BackInvokeHandler(OnBackInvokedDispatcher dispatcher, int priority) {
      this.dispatcher2 = dispatcher;
      this.priority = priority;
      OnBackInvokedCallback backCallback;
      if (Build.VERSION.SDK_INT == 33) {
         backCallback = new BackInvokeAdapter(this, (byte)2);
      } else {
         backCallback = new AnimatedBackCallback(this);
      }

      this.callback = backCallback;
   }

   @Override
   public final void onFocusChanged(boolean hasFocus) {
      OnBackInvokedCallback backInvokedCallback = this.callback;
      // The registered flag makes repeated focus events harmless: the callback is registered at
      // most once and is unregistered only if it was registered.
      if (hasFocus && !this.registered) {
         this.dispatcher2.registerOnBackInvokedCallback(this.priority, backInvokedCallback);
         this.registered = true;
      } else if (!hasFocus && this.registered) {
         this.dispatcher2.unregisterOnBackInvokedCallback(backInvokedCallback);
         this.registered = false;
      }

   }
}
