/*
 * Puts a clip on the clipboard manager its host supplies, or clears the clipboard when given null.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

/**
 * Sets clipboard content via {@link ClipboardHost}. SDK-dependent: API 28+
 * uses clearPrimaryClip instead of empty plain text.
 */
public final class ClipboardWriter implements ClipboardSink {
   public final ClipboardHost clipboardSource;

   public ClipboardWriter(ClipboardHost source) {
      this.clipboardSource = source;
   }

   public void setClip(ClipDataHolder data) {
      if (data == null) {
         if (android.os.Build.VERSION.SDK_INT >= 28) {
            ExecutorCompat.clearPrimaryClip(this.clipboardSource.getClipboardManager());
         } else {
            this.clipboardSource.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
         }
      } else {
         // A non-null holder's clip replaces the primary clip directly.
         this.clipboardSource.getClipboardManager().setPrimaryClip(data.clip);
      }
   }
}
