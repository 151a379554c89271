/*
 * Continuation frame for a suspended ProotManager.installRootfs call. It keeps the call's working
 * values between suspensions, such as the rootfs directory, the archive file, the source, the
 * install state and downloadedBytes. On resume invokeSuspend saves the result, marks resumeLabel
 * and re-enters installRootfs with this frame.
 */
package unnamed;

import java.io.File;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.RootfsSource;
import kotlin.coroutines.Continuation;

public final class InstallRootfsContinuation extends ContinuationImpl3 {
   public Object resumeResult;
   public int resumeLabel;
   public File rootfsDir;
   public File archiveFile;
   public RootfsSource rootfsSource;
   public InstallState installState;
   public String rootfsName;
   public long downloadedBytes;
   public Object rawResult;
   public final ProotManager manager;

   public InstallRootfsContinuation(ProotManager manager, Continuation completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeResult = result;
      // sign bit marks that the call is being resumed
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.manager.installRootfs(this);
   }
}
