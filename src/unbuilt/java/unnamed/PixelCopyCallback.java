/*
 * Hands PixelCopy's integer completion code unchanged to resumeWith on the stored continuation, so
 * the waiting caller resumes with that code.
 */
package unnamed;

import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
   public final ResumableContinuation callback;

   public PixelCopyCallback(ResumableContinuation callback) {
      this.callback = callback;
   }

   @Override
   public final void onPixelCopyFinished(int copyResult) {
      this.callback.resumeWith(copyResult);
   }
}
