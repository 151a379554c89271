package unnamed;

import android.media.AudioTrack;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JschThreads;
import com.jcraft.jsch.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import network.reticulum.interfaces.pipe.PipeInterface;

import org.talrelix.terminal.InlineImageStore;
import org.talrelix.terminal.TerminalEmulator;

import rikka.shizuku.Shizuku;

import sh.haven.core.local.PtyBridge;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose work is picked by kind. The target is cast to whatever type that branch expects,
 * so a kind paired with the wrong target throws ClassCastException when it runs.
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
      switch(this.kind) {
      case 0:
         InlineImageStore.runScheduled((InlineImageStore)this.target);
         break;
      case 1:
         ((ActionModeCallbackHolder)this.target).dispatchPending();
         break;
      // Pumps PTY output to the sink in chunks of up to 8192 bytes until the session closes or the
      // stream ends.
      case 2: {
         LocalPtySession session = (LocalPtySession)this.target;
         byte[] buffer = new byte[8192];
         int reads = 0;

         try {
            while(!session.closed) {
               FileInputStream input = session.input;
               input.getClass();
               int read = input.read(buffer);
               // A read of 0 or -1 ends the loop as end of stream.
               if (read <= 0) {
                  break;
               }

               ++reads;

               // A failing sink is only logged and the pump keeps going, so the PTY is still
               // drained.
               try {
                  session.outputSink.write(buffer, 0, read);
               } catch (Exception e) {
                  if (!session.closed) {
                     Log.w("LocalSession", "output sink threw: " + e.getMessage());
                  }
               }
            }
         } catch (Exception e) {
            // Read errors are logged only while the session is open. Closing the session makes
            // failures here expected.
            if (!session.closed) {
               Log.d("LocalSession", "Read loop ended (after " + reads + " reads): " + e.getMessage());
            }
         }

         // Only a session nobody closed reports an exit. If waiting on the pid throws, the
         // callback receives -1.
         if (!session.closed) {
            int exitCode = -1;

            try {
               exitCode = PtyBridge.INSTANCE.nativeWaitPid(session.pid);
            } catch (Exception e) {
            }

            Log.d("LocalSession", "Process " + session.pid + " exited: " + exitCode);
            session.exitCallback.invoke(exitCode);
         }
         break;
      }
      case 3:
         ((ResourceHandle)this.target).dispose();
         break;
      case 4:
         ((File)this.target).delete();
         break;
      case 5: {
         NotifyBridgeServer server = (NotifyBridgeServer)this.target;

         // Connect to the abstract socket 20 times, 100 ms apart; errors are ignored.
         for (int attempt = 0; attempt < 20; ++attempt) {
            try {
               LocalSocket socket = new LocalSocket();
               try {
                  socket.connect(new LocalSocketAddress(server.socketName, LocalSocketAddress.Namespace.ABSTRACT));
               } catch (Throwable t) {
                  CloseUtils.closeAndSuppress(socket, t);
                  throw t;
               }
               socket.close();
            } catch (Exception e) {
            }

            try {
               Thread.sleep(100L);
            } catch (Throwable t) {
            }
         }
         break;
      }
      case 6:
         PipeInterface.runScheduled((PipeInterface)this.target);
         break;
      // ON_PAUSE is sent only when nothing is resumed. ON_STOP needs paused to be set, so it never
      // comes before a pause.
      case 7: {
         LifecycleTracker tracker = (LifecycleTracker)this.target;
         LifecycleRegistry registry = tracker.registry;
         if (tracker.resumeCount == 0) {
            tracker.paused = true;
            registry.handle(LifecycleEvent.ON_PAUSE);
         }

         if (tracker.startCount == 0 && tracker.paused) {
            registry.handle(LifecycleEvent.ON_STOP);
            tracker.stopped = true;
         }
         break;
      }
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
      case 9:
         ((TransactionWrapper)this.target).endTransaction();
         break;
      case 10:
         Poller.stop((Poller)this.target);
         break;
      case 11: {
         RootFsHelper helper = (RootFsHelper)this.target;
         ConflictResolver.submit(new HelperTask(helper, null, (byte)7));
         break;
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
      case 13:
         ((CountDownLatch)this.target).countDown();
         break;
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
      case 15:
         JschThreads.run((Session)this.target);
         break;
      case 16:
         JschThreads.run((Channel)this.target);
         break;
      case 17:
         ((Shizuku.OnBinderReceivedListener)this.target).onBinderReceived();
         break;
      case 18:
         ((Shizuku.OnBinderDeadListener)this.target).onBinderDead();
         break;
      case 19: {
         SideSheetBehavior behavior = (SideSheetBehavior)((Helper)this.target).target;
         byte state = behavior.pendingState;
         if (state == 2 && state != 0) {
            behavior.pendingState = 0;
         }
         break;
      }
      case 20: {
         View view = (View)this.target;
         ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
         break;
      }
      // Closes only the terminal and the shell channel. Each step has its own try, so a failure
      // closing the terminal still lets the channel disconnect.
      case 21: {
         SessionRecord profile = (SessionRecord)this.target;
         ChannelShell shellChannel = profile.shellChannel;

         try {
            TerminalSession terminalSession = profile.terminalSession;
            if (terminalSession != null) {
               terminalSession.close();
            }
         } catch (Exception e) {
            Log.e("SshSessionManager", "closeShellOnly: terminalSession.close() failed", e);
         }

         try {
            if (shellChannel != null && shellChannel.isConnected()) {
               shellChannel.disconnect();
            }
         } catch (Exception e) {
            Log.e("SshSessionManager", "closeShellOnly: shellChannel.disconnect() failed", e);
         }
         break;
      }
      case 22: {
         TerminalEmulator emulator = (TerminalEmulator)this.target;

         try {
            emulator.close();
         } catch (Throwable t) {
         }
         break;
      }
      case 23:
         ((TerminalSession)this.target).logEvent("idle 1200ms");
         break;
      // Replays queued keyboard events. Later events override earlier ones.
      case 24: {
         KeyboardSync sync = (KeyboardSync)this.target;
         CryptoHolder holder = sync.holder;
         sync.pendingFocus = null;
         MutableVector events = sync.events;
         View view = sync.view;
         // Another text editor owns the focus: drop the queued events.
         if (!view.isFocused()) {
            View focused = view.getRootView().findFocus();
            if (focused != null && focused.onCheckIsTextEditor()) {
               events.clear();
               return;
            }
         }

         Object[] elements = events.elements;
         int count = events.count;
         Boolean startInput = null;
         Boolean showKeyboard = null;

         for (int index = 0; index < count; ++index) {
            KeyboardEvent event = (KeyboardEvent)elements[index];
            int ordinal = event.ordinal();
            // Ordinals 0 and 1 set both the input decision and the keyboard decision.
            if (ordinal == 0) {
               startInput = Boolean.TRUE;
               showKeyboard = startInput;
            } else if (ordinal == 1) {
               startInput = Boolean.FALSE;
               showKeyboard = startInput;
            } else if (ordinal == 2 || ordinal == 3) {
               if (!Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                  showKeyboard = event == KeyboardEvent.ShowKeyboard;
               }
            } else {
               // An unexpected ordinal returns without clearing the queue.
               BranchLogger.logUnexpected();
               return;
            }
         }

         events.clear();
         // The input restarts before the keyboard is shown when starting, and after it is hidden
         // when stopping.
         if (Intrinsics.areEqual(startInput, Boolean.TRUE)) {
            ((InputMethodManager)((LazyValue)holder.secondary).getValue()).restartInput((View)holder.primary);
         }

         if (showKeyboard != null) {
            if (showKeyboard) {
               ((SoftwareKeyboardControllerCompat)holder.tertiary).show();
            } else {
               ((SoftwareKeyboardControllerCompat)holder.tertiary).hide();
            }
         }

         if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
            ((InputMethodManager)((LazyValue)holder.secondary).getValue()).restartInput((View)holder.primary);
         }
         break;
      }
      // Every kind from 25 upward releases a terminal registration.
      default:
         TerminalRegistry.release((TerminalRegistration)this.target);
      }

   }

   public TaskRunnable(Object outer, Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }
}
