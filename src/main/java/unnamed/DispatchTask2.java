package unnamed;

import android.net.LocalSocket;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ShizukuPtyUserService;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of several unrelated tasks. The value of kind decides how first, second and third are
 * cast, so an argument of the wrong type for its kind fails with ClassCastException when the task
 * runs. The kinds whose bodies build are here (1, a guest desktop's process watch, 6, the GPS
 * guest bridge's line writer, 9, an rclone remote set up with rclone's own defaults (for an
 * OAuth backend the run waits for the browser's callback), 10, a published path's expiry, 11, which copies a stream to
 * another, closes both and runs the end callback, and 12, the VNC client's server-message reader);
 * the first commit's whole class, with its other kinds, waits in src/unbuilt.
 */
public final class DispatchTask2 implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DispatchTask2(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Reads exactly length bytes, or throws EOFException if the stream ends first. The buffer is
    * capped at 8192 bytes, so a large declared length does not allocate that much before any data
    * arrives. A length of zero returns an empty array, and a negative length fails when the array
    * is created.
    */
   private static byte[] readBytes(DataInputStream data, int length) throws IOException {
      byte[] chunk = new byte[Math.min(length, 8192)];
      ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
      int remaining = length;
      while(remaining > 0) {
         // read may return fewer bytes than asked for, so the loop runs until remaining reaches
         // zero.
         int count = data.read(chunk, 0, Math.min(remaining, chunk.length));
         if(count < 0) {
            throw new EOFException();
         }

         out.write(chunk, 0, count);
         remaining -= count;
      }

      return out.toByteArray();
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      switch(kind) {
      case 1:
         DesktopManager.watchProcess((Process)this.first, (DesktopManager)this.second, (DesktopEntry)this.third);
         return;
      case 6: {
         LocalAbstractSocketTask task = (LocalAbstractSocketTask)this.first;
         LocalSocket socket = (LocalSocket)this.second;
         BoundedQueueState state = (BoundedQueueState)this.third;
         OutputStream outputStream;
         try {
            outputStream = socket.getOutputStream();
         } catch (Exception e) {
            task.close(socket);
            return;
         }

         try {
            // take blocks until a line is queued, and running is only checked between lines. Each
            // line is written as UTF-8 and flushed at once. The socket is closed on every way out
            // of the loop.
            while(task.running) {
               String line = (String)state.queue.take();
               byte[] bytes = line.getBytes(Charsets.UTF_8);
               outputStream.write(bytes);
               outputStream.flush();
            }
         } catch (InterruptedException | IOException e) {
            // writer stopped or the socket went away
         } catch (Exception e) {
            Log.w("HavenGps", "guest bridge writer failed: " + e.getMessage());
         } finally {
            task.close(socket);
         }
         return;
      }
      case 9: {
         AliasResolver resolver = (AliasResolver)this.first;
         String source = (String)this.second;
         String target = (String)this.third;
         RcloneCli.execute(resolver.source, source, target, null, 28);
         return;
      }
      case 10: {
         PublishedPathStore store = (PublishedPathStore)this.first;
         String profileId = (String)this.second;
         String path = (String)this.third;
         long now = System.currentTimeMillis();
         MutableStateFlow stateFlow = store.stateFlow;
         Iterable entries = (Iterable)stateFlow.getValue();
         ArrayList remaining = new ArrayList<>();
         for(Object item : entries) {
            PublishedPathEntry entry = (PublishedPathEntry)item;
            // Drops only entries that match both profile and path and whose expiry has passed. The
            // expiry time itself counts as expired: an entry with expiresAtMillis 1000 goes when
            // now is 1000.
            if(entry.profileId.equals(profileId) && entry.path.equals(path) && entry.expiresAtMillis <= now) {
               continue;
            }

            remaining.add(item);
         }

         stateFlow.setValue(CollectionsKt.toList(remaining));
         return;
      }
      case 11:
         ShizukuPtyUserService.runPump((InputStream) first, (Action0) second, (OutputStream) third);
         return;
      case 12: {
         VncConnection connection = (VncConnection)this.first;
         ModeController controller = (ModeController)this.second;
         FrameSink sink = (FrameSink)this.third;
         // The type byte is peeked and pushed back, so each message reader sees the whole message
         // from its first byte. End of stream stops the loop, and the finally block clears
         // running.
         PushbackInputStream stream = new PushbackInputStream(connection.input);
         try {
            while(controller.running) {
               int type = stream.read();
               if(type == -1) {
                  return;
               }

               stream.unread(type);
               if(type == 0) {
                  // framebuffer update header: type, padding, rectangle count
                  DataInputStream data = new DataInputStream(stream);
                  // The type and padding bytes are skipped. Only the rectangle count of the header
                  // is read here.
                  data.readUnsignedByte();
                  data.readUnsignedByte();
                  sink.accept(new FramebufferUpdate(data.readUnsignedShort()));
               } else if(type == 1) {
                  ColorMapEntries entries = VncMessages.readColorMapEntries(stream);
                  ArrayList colors = entries.colors;
                  int size = colors.size();
                  for(int index = 0; index < size; index++) {
                     // Palette slots start at firstColor: a firstColor of 16 with 3 colors fills
                     // slots 16, 17 and 18.
                     sink.palette.put((long)(entries.firstColor + index), colors.get(index));
                  }
               } else if(type == 2) {
                  // bell: a single byte
                  stream.read();
               } else if(type == 3) {
                  // server cut text: type, 3 bytes padding, length, text
                  DataInputStream data = new DataInputStream(stream);
                  data.readUnsignedByte();
                  data.readFully(new byte[3]);
                  // The length is a signed int. Zero or a negative value yields empty text, and
                  // empty text never reaches the clipboard callback.
                  int length = data.readInt();
                  String text;
                  if(length <= 0) {
                     text = "";
                  } else {
                     byte[] bytes = readBytes(data, length);
                     // ISO_8859_1 maps each byte to exactly one char.
                     text = new String(bytes, Charsets.ISO_8859_1);
                  }

                  if(text.length() > 0) {
                     TextCallback callback = (TextCallback)controller.holder.clipboardCallback;
                     if(callback != null) {
                        callback.invoke(text);
                     }
                  }
               } else {
                  // An unknown type ends the reader, and the finally block then clears running.
                  Log.w("VncClient", "Unknown VNC message type: " + type);
                  return;
               }
            }
            return;
         } catch (Exception e) {
            // An error is reported only while running is still set. Errors raised after running
            // was cleared end the reader silently.
            if(controller.running) {
               controller.fail(e);
            }
         } finally {
            controller.running = false;
         }
         return;
      }
      default:
         throw new IllegalStateException("DispatchTask2 kind " + kind + " is not in the build");
      }
   }
}
