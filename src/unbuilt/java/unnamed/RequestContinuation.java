/*
 * Continuation frame for SftpTransferManager.uploadFiles. It holds the client, directory, paths,
 * the file, directory and failure lists, and the current item, entry and index. On resume it saves
 * the result, sets the sign bit of label, and calls uploadFiles again with itself, passing null
 * for the other arguments.
 */
package unnamed;

import java.util.List;

public final class RequestContinuation extends ContinuationImpl3 {
   public SftpClient client;
   public RemoteDirectory directory;
   public String localPath;
   public String remotePath;
   public List files;
   public List directories;
   public List failures;
   public ValueHolder holder;
   public Object item;
   public FileEntry entry;
   public int index;
   public Object result;
   public int label;
   public final SftpTransferManager manager;

   public RequestContinuation(SftpTransferManager manager, ContinuationImpl3 completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.uploadFiles(null, null, null, null, null, this);
   }
}
