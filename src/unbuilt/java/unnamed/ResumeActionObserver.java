/*
 * Lifecycle observer whose action depends on type, with target and payload cast to different types
 * in each case. Case 0 runs ActionRunner2.handle on resume, case 1 forwards every event to
 * HostActivity.dispatchEvent, and any other type sends the clipboard's text to a desktop session
 * on resume.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.ClipboardManager;

public final class ResumeActionObserver implements Observer {
   public final byte type;

   public final Object target;
   public final Object payload;

   public ResumeActionObserver(Object target, Object payload, byte type) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onStateChanged(Provider2 source, Event event) {
       byte type = this.type;
       Object payload = this.payload;
       Object target = this.target;
       switch (type) {
       case 0:
           ClipboardManager manager = (ClipboardManager)target;
           MutableState state = (MutableState) payload;
           // Only ON_RESUME acts here; other events are ignored.
           if (event == Event.ON_RESUME) {
               ActionRunner2.handle(manager, state);
           }
          break;
      case 1:
         HostActivity.dispatchEvent((DeferredValue)target, (HostActivity)payload, source, event);
          break;
      default:
          ClipSource clipboard = (ClipSource) target;
          DesktopViewModel viewModel = (DesktopViewModel) payload;
          if (event == Event.ON_RESUME) {
              AnnotatedText text = clipboard.getText();
              String clipText = null;
              if (text != null) {
                  clipText = text.text;
              }

              // Missing or empty clipboard text is not sent.
              if (clipText != null && clipText.length() != 0) {
                  viewModel.sendTextToSession(clipText);
              }
          }
          break;
      }
   }
}
