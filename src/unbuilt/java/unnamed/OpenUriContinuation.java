/*
 * Saved state for AttachmentUploader.transferAttachment: three strings, a Uri, an InputStream, a
 * long, the last result and a label.
 */
package unnamed;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

// Coroutine continuation
public final class OpenUriContinuation extends ContinuationImpl3 {
   public String firstString;
   public String secondString;
   public String thirdString;
   public Uri uri;
   public InputStream stream;
   public long savedLong;
   public Object result;
   public int label;
   public final AttachmentUploader owner;

   public OpenUriContinuation(AttachmentUploader owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws FileNotFoundException {
      this.result = result;
      // Sets bit 31 of label and keeps its lower bits. It then re-enters transferAttachment with
      // null for the four object arguments, 0 for the long, and this object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.transferAttachment(null, null, null, null, 0L, this);
   }
}
