/*
 * Reports SFTP transfer progress to a two-argument callback as (bytes so far, expected total).
 * init fixes the total and resets the count, count adds each chunk, and end reports total over
 * total.
 */
package unnamed;

import com.jcraft.jsch.SftpProgressMonitor;
import kotlin.jvm.functions.Function2;

/** A [SftpProgressMonitor] that reports per-file transfer progress through [callback]. */
public final class TransferProgressMonitor implements SftpProgressMonitor {
  public final long totalSize;
  public final Function2 callback;
  /**
   * Despite its name, this holds the expected total set by init, while done holds the bytes
   * counted so far.
   */
  public long transferred;
  public long done;

  public TransferProgressMonitor(long totalSize, Function2 callback) {
    this.totalSize = totalSize;
    this.callback = callback;
  }

  @Override
  public final boolean count(long bytes) {
    this.done += bytes;
    this.callback.invoke(this.done, this.transferred);
    // Returning true tells JSch to continue the transfer.
    return true;
  }

  @Override
  public final void end() {
    this.callback.invoke(this.transferred, this.transferred);
  }

  @Override
  public final void init(int op, String src, String dest, long max) {
    // JSch passes -1 for an unknown size. In that case the caller's totalSize is used, e.g. max -1
    // with totalSize 4096 gives 4096.
    this.transferred = max == -1 ? this.totalSize : max;
    this.done = 0L;
    this.callback.invoke(0L, this.transferred);
  }
}
