/*
 * Reapplies emoji processing to a TextView's text once emoji support finishes initializing.
 * onInitialized posts this runnable to the view's handler, so run executes on that handler's
 * thread; run acts only if both weakly held objects survive, the filter is still installed on the
 * view and the view is attached, then replaces the text and restores the selection.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextFilterUpdater extends EmojiInitCallback implements Runnable {
   /**
    * Weak references keep a pending callback from holding the view or filter alive.
    */
   public final WeakReference textViewRef;
   public final WeakReference filterRef;

   public TextFilterUpdater(TextView textView, EmojiInputFilter filter) {
      this.textViewRef = new WeakReference<>(textView);
      this.filterRef = new WeakReference<>(filter);
   }

   @Override
   public final void onInitialized() {
      TextView textView = (TextView) this.textViewRef.get();
      if (textView != null) {
         Handler handler = textView.getHandler();
         // A view with no handler, such as one not attached to a window, gets no post and is never
         // updated by this callback.
         if (handler != null) {
            handler.post(this);
         }
      }

   }

   @Override
   public final void run() {
      TextView textView = (TextView) this.textViewRef.get();
      InputFilter filter = (InputFilter) this.filterRef.get();
      if (filter != null && textView != null) {
         InputFilter[] filters = textView.getFilters();
         if (filters != null) {
            int index = 0;

            while (index < filters.length) {
               // Identity comparison: the update happens only for this exact filter instance.
               if (filters[index] == filter) {
                  if (textView.isAttachedToWindow()) {
                     CharSequence text = textView.getText();
                     EmojiProcessor processor = EmojiProcessor.get();
                     int length;
                     if (text == null) {
                        length = 0;
                     } else {
                        length = text.length();
                     }

                     CharSequence processed = processor.process(0, length, 0, text);
                     // The processor returning the same instance means nothing was replaced, so
                     // setText is skipped.
                     if (text == processed) {
                        return;
                     }

                     // Selection is read from the processed text before setText; e.g. start 3 and
                     // end 5 restore the range 3 to 5, while start 3 with end -1 puts the cursor
                     // at 3.
                     int selectionStart = Selection.getSelectionStart(processed);
                     int selectionEnd = Selection.getSelectionEnd(processed);
                     textView.setText(processed);
                     if (processed instanceof Spannable) {
                        if (selectionStart >= 0 && selectionEnd >= 0) {
                           Selection.setSelection((Spannable) processed, selectionStart, selectionEnd);
                           return;
                        }

                        if (selectionStart >= 0) {
                           Selection.setSelection((Spannable) processed, selectionStart);
                           return;
                        }

                        if (selectionEnd >= 0) {
                           Selection.setSelection((Spannable) processed, selectionEnd);
                           return;
                        }
                     }
                  }

                  // Finding the filter on a detached view ends the search without changes.
                  return;
               }

               ++index;
            }

         }
      }
   }
}
