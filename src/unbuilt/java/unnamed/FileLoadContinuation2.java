/*
 * Continuation for FileLoader.load. The source, settings, file and cache fields are state load can
 * keep on it. On resume it stores the result, sets the sign bit of label and calls load again with
 * itself.
 */
package unnamed;

import java.io.File;

public final class FileLoadContinuation2 extends ContinuationImpl3 {
   public final FileLoader owner;
   public Object result;
   public int label;
   public CoroutineStep source;
   public VmNetworkCoroutine settings;
   public File file;
   public FileSource cache;

   public FileLoadContinuation2(FileLoader owner, ContinuationImpl3 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
