/*
 * Works as a coroutine body that opens a stream of path beginning at offset, using the backend
 * chosen by kind. For SFTP, a background thread feeds a pipe. For rclone, the whole file is
 * downloaded to the cache and then positioned. For a document tree, a content stream is opened and
 * skipped forward. Any other kind is handed to the proxy's StreamProvider. create builds a copy
 * for a new continuation and invoke runs that copy's invokeSuspend directly. An SFTP channel
 * failure is reported and returns null; other failures are rethrown unchanged.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;
import com.jcraft.jsch.ChannelSftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

// Opens a readable stream at a byte offset; kind selects the backend the stream comes from.
public final class RemoteStreamOpener extends ContinuationImpl3 implements Function2 {
   /**
    * 0 is SFTP and is set only by the first constructor. 1 is rclone, 2 is the document tree, and
    * any other value is the proxy. kind must match backend's runtime class, or the casts in create
    * and invokeSuspend fail.
    */
   public final byte kind;
   public final Object backend;
   public final String path;
   /**
    * The rclone and document branches act on offset only when it is above 0. The SFTP and proxy
    * branches pass it on as it is.
    */
   public final long offset;

   public RemoteStreamOpener(SftpSession sftpSession, long offset, String path, Continuation continuation) {
      super(2, continuation);
      this.kind = 0;
      this.backend = sftpSession;
      this.offset = offset;
      this.path = path;
   }

   /**
    * kind comes from the caller, so the caller must pair it with the matching backend class.
    */
   public RemoteStreamOpener(StorageBackend storageBackend, String path, long offset, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.backend = storageBackend;
      this.path = path;
      this.offset = offset;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies this instance's fields into a new instance bound to the given continuation. The
      // value argument is not used.
      switch (this.kind) {
         case 0:
            return new RemoteStreamOpener((SftpSession) this.backend, this.offset, this.path, continuation);
         case 1:
            return new RemoteStreamOpener((RcloneBackend) this.backend, this.path, this.offset, continuation, (byte) 1);
         case 2:
            return new RemoteStreamOpener((DocumentTreeBackend) this.backend, this.path, this.offset, continuation, (byte) 2);
         default:
            return new RemoteStreamOpener((ProxyBackend) this.backend, this.path, this.offset, continuation, (byte) 3);
      }
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // The new instance runs the body, not this one, so this object stays unchanged and can be
      // invoked again.
      return ((RemoteStreamOpener) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      try {
         InputStream stream = null;
         switch (this.kind) {
            case 0: {
               PipedInputStream pipeIn;
               ChannelSftp sftp;

               // Rethrows any failure carried in obj before any I/O is started.
               ResultKt.throwOnFailure(obj);
               SftpSession session = (SftpSession) this.backend;
               try {
                  // Opens a separate sftp channel on the same SSH session, so this transfer gets
                  // its own channel and does not reuse session.sftp.
                  Channel channel = session.sftp.getSession().openChannel("sftp");
                  sftp = (ChannelSftp) channel;
                  sftp.connect();
               } catch (Exception e) {
                  // A channel failure is reported and turned into a null result instead of an
                  // exception. Callers of this kind must therefore handle null.
                  ErrorReporter.report(StringFormat.concat("SFTP stream channel: ", e.getMessage()), e);
                  return null;
               }
               // The pipe buffers 1048576 bytes (1 MiB). The writing thread blocks once the reader
               // falls that far behind.
               pipeIn = new PipedInputStream(1048576);
               PipedOutputStream pipeOut = new PipedOutputStream(pipeIn);
               AtomicReference errRef = new AtomicReference(null);
               // Piped streams must be written and read on different threads, so the transfer from
               // offset into pipeOut runs on its own thread. errRef is shared with the returned
               // handle.
               Thread thread = new Thread(new SftpGetTask(session, errRef, pipeOut, this.offset, sftp, this.path), "sftp-get");
               // A daemon thread does not keep the process alive if the transfer stalls.
               thread.setDaemon(true);
               thread.start();
               // The handle holds the pipe, the worker thread, the channel and the error slot, so
               // the caller owns every resource tied to this transfer.
               return new SftpStreamHandle(pipeIn, thread, sftp, errRef);
            }
            case 1: {
               ResultKt.throwOnFailure(obj);
               RcloneBackend rclone = (RcloneBackend) this.backend;
               // Adding nanoTime to the name keeps concurrent downloads from writing to the same
               // cache file.
               File file = new File(rclone.context.getCacheDir(), "rclone-serve-" + System.nanoTime() + ".bin");
               try {
                  RcloneClient client = rclone.client;
                  String remote = rclone.remote;
                  String parent = file.getParent();
                  String name = file.getName();
                  // The whole remote file is copied before any read, even when only the bytes past
                  // offset are needed.
                  client.copyToLocal(remote, this.path, parent, name);
               } catch (Throwable e) {
                  // Do not leave a partial download in the cache
                  file.delete();
                  throw e;
               }
               FileInputStream fileIn = new FileInputStream(file);
               if (this.offset > 0L) {
                  // The channel and the FileInputStream share one file position, so moving the
                  // channel also moves where the stream reads.
                  fileIn.getChannel().position(this.offset);
               }
               return new TempFileInputStream(fileIn, file);
            }
            case 2: {
               ResultKt.throwOnFailure(obj);
               DocumentTreeBackend documents = (DocumentTreeBackend) this.backend;
               // A path that resolves to no document ID is reported as a missing file.
               String documentId = documents.findDocumentId(this.path);
               if (documentId == null) {
                  throw new FileNotFoundException(this.path);
               }
               InputStream input = documents.context.getContentResolver().openInputStream(documents.documentUri(documentId));
               if (input != null) {
                  if (this.offset > 0L) {
                     // Content streams cannot seek, so skip forward until the offset is reached
                     long skipped;
                     for (long remaining = this.offset; remaining > 0L; remaining -= skipped) {
                        // skip may move fewer bytes than asked, so the loop keeps going. A result
                        // of 0 or less means no progress, for example an offset past the end, and
                        // the stream is closed before the exception.
                        skipped = input.skip(remaining);
                        if (skipped <= 0L) {
                           input.close();
                           throw new UnsupportedOperationException("Cannot seek to " + this.offset + " in " + this.path);
                        }
                     }
                  }
                  stream = input;
               } else {
                  Errors.fail("Cannot open ".concat(this.path));
               }
               return stream;
            }
            default:
               ResultKt.throwOnFailure(obj);
               // openStream takes the offset first and then the path, the reverse of this class's
               // constructor order.
               return ((StreamProvider) ((ProxyBackend) this.backend).impl).openStream(this.offset, this.path);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
