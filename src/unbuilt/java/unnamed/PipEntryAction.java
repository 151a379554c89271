/*
 * Serves as a producer that sends the current UI state to the view model's controller events, then
 * tries to put the hosting MainActivity into picture-in-picture mode. The host is found by
 * unwrapping ContextWrapper layers from the stored context. Picture-in-picture is attempted only
 * when that activity's view-model holder has a non-null value. Both kind branches perform these
 * same steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import sh.haven.app.MainActivity;
import kotlin.Unit;

public final class PipEntryAction implements ValueProducer {
   public final byte kind;
   public final ScreenViewModel viewModel;
   public final ScreenUiState uiState;
   public final Context context;

   public PipEntryAction(ScreenViewModel viewModel, ScreenUiState uiState, Context context, byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.uiState = uiState;
      this.context = context;
   }

   @Override
   public Object produce() {
      MainActivity activity = null;
      switch (this.kind) {
         case 0: {
            // The event is sent before the activity lookup, so it goes out even when no activity
            // is found or picture-in-picture is skipped.
            this.viewModel.controller.events.send(this.uiState);
            // walk the wrapper chain down to the hosting activity
            Context current = this.context;
            Activity host;
            while (true) {
               if (current instanceof Activity) {
                  host = (Activity)current;
                  break;
               }

               // A context that is neither an Activity nor a ContextWrapper ends the walk with no
               // host; this includes a null base context, since instanceof is false for null.
               if (!(current instanceof ContextWrapper)) {
                  host = null;
                  break;
               }

               current = ((ContextWrapper)current).getBaseContext();
            }

            // Only a MainActivity host qualifies; any other Activity leaves activity null, and the
            // method just returns.
            if (host instanceof MainActivity) {
               activity = (MainActivity)host;
            }

            // Picture-in-picture needs a non-null value in the activity view model's holder state;
            // otherwise the method returns after sending the event.
            if (activity != null && ((ValueHolderMutableStateFlow)activity.getViewModel().holder.state).getValue() != null) {
               try {
                  activity.enterPictureInPictureMode(activity.buildPipParams());
               } catch (Throwable ignored) {
                  // failures to enter picture-in-picture are ignored
               }
            }

            return Unit.INSTANCE;
         }
         // Every kind other than 0 lands here and runs the same sequence as kind 0.
         default: {
            this.viewModel.controller.events.send(this.uiState);
            // walk the wrapper chain down to the hosting activity
            Context current = this.context;
            Activity host;
            while (true) {
               if (current instanceof Activity) {
                  host = (Activity)current;
                  break;
               }

               if (!(current instanceof ContextWrapper)) {
                  host = null;
                  break;
               }

               current = ((ContextWrapper)current).getBaseContext();
            }

            if (host instanceof MainActivity) {
               activity = (MainActivity)host;
            }

            if (activity != null && ((ValueHolderMutableStateFlow)activity.getViewModel().holder.state).getValue() != null) {
               try {
                  activity.enterPictureInPictureMode(activity.buildPipParams());
               } catch (Throwable ignored) {
                  // failures to enter picture-in-picture are ignored
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
