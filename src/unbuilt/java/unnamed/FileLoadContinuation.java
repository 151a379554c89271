/*
 * Continuation frame for the owner's loadFileSuspend. invokeSuspend saves the result, sets the top
 * bit of state as the resumption marker, and re-enters loadFileSuspend with null, 0 and this
 * frame.
 */
package unnamed;

import java.io.File;

public final class FileLoadContinuation extends ContinuationImpl2 {
   public File file;
   public long offset;
   public Object result;
   public int state;
   public final FileWatcherVM owner;

   public FileLoadContinuation(FileWatcherVM owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.loadFileSuspend(null, 0L, this);
   }
}
