package unnamed;

import android.media.AudioTrack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * The kinds of the merged Runnable that built parts use (the first commit's whole class, with its
 * other kinds, waits in src/unbuilt): kind 8 is the RDP audio worker of an RdpAudioSink (target);
 * kind 12 drains the stderr of a process (the root file daemon's) and drops it; kind 14 the accept loop of a serial TCP bridge (LoopbackServer).
 */
public final class TaskRunnable implements Runnable {

   public final byte kind;
   public final Object target;

   public TaskRunnable(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      // Audio worker. The 500 ms poll timeout just retries on null. Flush restarts the track, and
      // Stop or an interrupt ends the loop. The finally block always releases the player.
      case 8: {
         RdpAudioSink sink = (RdpAudioSink)this.target;
         AudioPlayer player = (AudioPlayer)sink.handler.get();

         try {
            while(true) {
               AudioTrack track;
               try {
                  while(true) {
                     AudioCommand command = (AudioCommand)sink.queue.poll(500L, TimeUnit.MILLISECONDS);
                     if (command == null) {
                        continue;
                     }

                     // Writes that arrive after close are dropped, but volume changes still apply.
                     if (command instanceof WriteCommand) {
                        if (!sink.closed.get()) {
                           player.start(((WriteCommand)command).offset, ((WriteCommand)command).length);
                           player.write(((WriteCommand)command).data);
                        }
                        continue;
                     }

                     if (command instanceof Volume) {
                        player.setVolume(((Volume)command).left, ((Volume)command).right);
                        continue;
                     }

                     if (command.equals(FlushCommand.INSTANCE)) {
                        track = player.track;
                        if (track == null) {
                           continue;
                        }
                        break;
                     }

                     if (!command.equals(StopCommand.INSTANCE)) {
                        // An unknown command type throws, which ends the worker and releases the
                        // player.
                        throw new NoBranchMatchedException();
                     }

                     return;
                  }
               } catch (InterruptedException e) {
                  // The interrupt flag is restored so the thread's owner can still see it.
                  Thread.currentThread().interrupt();
                  return;
               }

               // A failed pause, flush or play is ignored, and the loop keeps serving commands.
               try {
                  track.pause();
                  track.flush();
                  track.play();
               } catch (Exception e) {
               }
            }
         } finally {
            try {
               player.release();
            } catch (Throwable t) {
            }
         }
      }
      case 12: {
         Process process = (Process)this.target;
         BufferedReader reader;
         // If the reader cannot be built, the task returns without draining anything.
         try {
            InputStream errorStream = process.getErrorStream();
            errorStream.getClass();
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(errorStream, charset);
            reader = new BufferedReader(streamReader, 8192);
         } catch (Throwable t) {
            return;
         }

         // Drain stderr line by line, discarding the output.
         try {
            for (Iterator iterator = ((ObjectCollection)IoUtils.lineSequence(reader)).iterator(); iterator.hasNext();) {
               String line = (String)iterator.next();
               line.getClass();
            }
         } catch (Throwable t) {
            try {
               CloseUtils.closeAndSuppress(reader, t);
            } catch (Throwable ignored) {
            }
            return;
         }

         try {
            reader.close();
         } catch (Throwable t) {
         }
         break;
      }
      // Accept loop. An IOException from accept, such as the socket being closed, ends the thread.
      // Each client is recorded before its daemon thread starts, and daemon threads do not keep
      // the process alive.
      case 14: {
         LoopbackServer server = (LoopbackServer)this.target;

         while(!server.closed.get()) {
            Socket socket;
            try {
               socket = server.serverSocket.accept();
            } catch (IOException e) {
               return;
            }

            server.clients.add(socket);
            Thread thread = new Thread(new MultiTask(server, socket, (byte)6), StringConcat.concat("serial-tcp-client-", server.localPort));
            thread.setDaemon(true);
            thread.start();
         }
         break;
      }
      default:
         throw new IllegalArgumentException("TaskRunnable kind " + this.kind + " is not in the build");
      }
   }
}
