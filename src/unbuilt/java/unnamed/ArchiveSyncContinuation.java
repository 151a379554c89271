package unnamed;

import java.util.List;

/**
 * Continuation frame for syncArchive; its fields keep arguments and locals across suspension.
 */
public final class ArchiveSyncContinuation extends Continuation2 {
   public SyncConfig archive;
   public SyncStats settings;
   public List entries;
   public String path;
   public long timeout;
   public boolean verify;
   public boolean compress;
   public final SftpViewModel viewModel;
   public Object result;
   public int suspendLabel;

   public ArchiveSyncContinuation(SftpViewModel viewModel, Continuation2 cont) {
      super(cont);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendLabel |= Integer.MIN_VALUE;
      List fileRegexes = SftpViewModel.progressFileRegex;
      // Re-enters syncArchive with this same frame; the literal arguments are the ones passed on
      // every resume.
      return this.viewModel.syncArchive(null, 0L, null, null, null, false, false, this);
   }
}
