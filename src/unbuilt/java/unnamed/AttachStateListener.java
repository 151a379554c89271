/*
 * Reacts to a view joining or leaving a window, with the kind fixed at construction choosing the
 * target type and the work. Only kind 0 acts on attach, registering the holder's component
 * callbacks on the application context; on detach it unregisters them, and the registered flag
 * keeps either step from running twice. Kinds 1 and 2 remove a global layout listener on detach,
 * kind 3 may dispose a composition, and any other kind cancels a ReportingErrorHandler. Kinds 1, 2
 * and the default then unregister this listener from the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
   public final byte kind;
   public final Object target;

   public AttachStateListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void ignoreAttachFirst(View v) {}

   private final void ignoreAttachSecond(View v) {}

   private final void ignoreDetachFirst(View v) {}

   private final void ignoreDetachSecond(View v) {}

   public final void onViewAttachedToWindow(View view) {
      switch (kind) {
         case 0:
            ComponentHolder holder = (ComponentHolder) target;
            Context context = view.getContext();
            if (!holder.registered) {
               context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
               holder.registered = true;
            }
            break;
      }
   }

   public final void onViewDetachedFromWindow(View view) {
      byte kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            ComponentHolder holder = (ComponentHolder) target;
            Context context = view.getContext();
            if(holder.registered) {
               context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
               holder.registered = false;
            }
            break;
         }
         case 1: {
            LayoutListenerHolder holder = (LayoutListenerHolder) target;
            ViewTreeObserver observer = holder.treeObserver;
            if(observer != null) {
               // A stored observer that is no longer alive cannot remove listeners, so the view's
               // current observer replaces it first.
               if(!observer.isAlive()) {
                  holder.treeObserver = view.getViewTreeObserver();
               }

               holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
            }

            // Removing itself means this detach cleanup runs once per registration of the
            // listener.
            view.removeOnAttachStateChangeListener(this);
            break;
         }
         case 2: {
            TreeObserverHolder holder = (TreeObserverHolder) target;

            if (holder.treeObserver != null) {
               if (!holder.treeObserver.isAlive()) {
                  holder.treeObserver = view.getViewTreeObserver();
               }
               holder.treeObserver.removeGlobalOnLayoutListener(holder.layoutListener);
            }
            view.removeOnAttachStateChangeListener(this);
            break;
         }
         case 3: {
            ParentTracker tracker = (ParentTracker) target;
            // Walks the ancestors starting at the tracker's parent, stepping with
            // ViewParentGetParent.GET_PARENT.
            Iterator parents = Iterables.generateSequence(tracker.getParent(), ViewParentGetParent.GET_PARENT).iterator();
            while (parents.hasNext()) {
               ViewParent parent = (ViewParent) parents.next();
               if (parent instanceof View) {
                  View parentView = (View) parent;
                  parentView.getClass();
                  Object tag = parentView.getTag(2131362064);
                  Boolean boxed = tag instanceof Boolean ? (Boolean) tag : null;
                  boolean id = boxed != null ? boxed : false;
                  // An ancestor View tagged with Boolean true under this id stops the walk and
                  // keeps the composition; a missing or non-Boolean tag counts as false.
                  if (id) {
                     return;
                  }
               }
            }

            tracker.disposeComposition();
            break;
         }
         default:
            view.removeOnAttachStateChangeListener(this);
            ((ReportingErrorHandler) target).cancel(null);
      }

   }
}
