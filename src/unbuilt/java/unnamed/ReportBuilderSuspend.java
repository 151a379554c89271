package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument suspend block that converts items with the ffmpeg converter, reporting progress
 * through a listener bound to the view model.
 */
public final class ReportBuilderSuspend extends ContinuationImpl3 implements Lambda2 {
   public final SftpViewModel viewModel;
   public final List items;
   public final double progressScale;
   public final String fileName;
   public final long totalBytes;
   public final StringBuilder logBuffer;

   public ReportBuilderSuspend(SftpViewModel viewModel, List items, double progressScale, String fileName, long totalBytes, StringBuilder logBuffer, Continuation completion) {
      // Arity 2 matches invoke(scope, continuation).
      super(2, completion);
      this.viewModel = viewModel;
      this.items = items;
      this.progressScale = progressScale;
      this.fileName = fileName;
      this.totalBytes = totalBytes;
      this.logBuffer = logBuffer;
   }

   /**
    * Each call gets a fresh instance with the same captured values; the scope argument is not
    * kept.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      long totalBytes = this.totalBytes;
      StringBuilder logBuffer = this.logBuffer;
      return new ReportBuilderSuspend(this.viewModel, this.items, this.progressScale, this.fileName, totalBytes, logBuffer, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Starts the fresh instance with Unit as its first result.
      return ((ReportBuilderSuspend)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before any work starts.
      Results.throwOnFailure(result);
      SftpViewModel viewModel = this.viewModel;
      FfmpegConverter converter = viewModel.ffmpegConverter;
      // progressScale, fileName, totalBytes and logBuffer go to the listener unchanged.
      FfmpegProgressListener listener = new FfmpegProgressListener(this.progressScale, viewModel, this.fileName, this.totalBytes, this.logBuffer);
      converter.getClass();
      List items = this.items;
      items.getClass();
      return converter.prepare(listener, items).execute();
   }
}
