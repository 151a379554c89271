package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.LocalSocket;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import network.reticulum.packet.PacketReceipt;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ShizukuPtyUserService;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs one of several unrelated tasks. The value of kind decides how first, second and third are
 * cast, so an argument of the wrong type for its kind fails with ClassCastException when the task
 * runs.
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

   @Override
   public final void run() {
      byte kind = this.kind;
      switch(kind) {
      case 0: {
         ActionModeHolder holder = (ActionModeHolder)this.first;
         SelectionMenuPopulator populator = (SelectionMenuPopulator)this.second;
         MenuHost host = (MenuHost)this.third;
         holder.actionMode = holder.view.startActionMode(new ActionModeCallback(populator), 1);
         // A null action mode means the view did not start one, so the menu host is closed.
         if(holder.actionMode == null) {
            host.close();
         }
         return;
      }
      case 1:
         DesktopManager.watchProcess((Process)this.first, (DesktopManager)this.second, (DesktopSession)this.third);
         return;
      case 2: {
         EditorHolder holder = (EditorHolder)this.first;
         StringBuilder text = (StringBuilder)this.second;
         Dialog dialog = (ProgressDialog)this.third;
         EditorView editor = holder.editor;
         // The cursor is saved before the copy and restored afterwards, clamped so it always lands
         // inside the current text.
         PendingDiagnostics position = editor.getCursor().start.copy();
         editor.getText().copyTo(0, 0, text, editor.getLineCount() - 1, editor.getText().getLine(editor.getLineCount() - 1).length);
         int line = position.line;
         int column = position.column;
         if(line < editor.getLineCount()) {
            int lineLength = editor.content.getLine(line).length;
            editor.setCursor(line, column > lineLength ? lineLength : column);
         } else {
            editor.setCursor(editor.getLineCount() - 1, editor.content.getLine(editor.getLineCount() - 1).length);
         }

         dialog.dismiss();
         return;
      }
      case 3: {
         EditorHolder holder = (EditorHolder)this.first;
         Exception error = (Exception)this.second;
         Dialog dialog = (ProgressDialog)this.third;
         Toast.makeText(holder.editor.getContext(), "Replace failed:" + error, 0).show();
         dialog.dismiss();
         return;
      }
      case 4: {
         EditorView editor = (EditorView)this.first;
         ScrollStyle styles = (ScrollStyle)this.second;
         TextSpan span = (TextSpan)this.third;
         // The editor is refreshed in place only while it still holds this same styles object.
         // Otherwise the new styles are applied.
         if(editor.styles == styles) {
            if(editor.useCache) {
               editor.cache = editor.computeCache();
            }

            Accessibility accessibility = editor.accessibility;
            // The accessibility helper is updated only on API 29 and above.
            if(Build.VERSION.SDK_INT >= 29) {
               AccessibilityHelper helper = accessibility.helper;
               if(helper != null) {
                  helper.update(span);
               }
            }

            editor.renderer.reset();
            editor.invalidate();
         } else {
            editor.setStyles(styles);
         }
         return;
      }
      case 5: {
         BiometricContext owner = (BiometricContext)this.first;
         CloseUtils callback = (CloseUtils)this.second;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;
         try {
            BaseHandler config = AndroidHelpers.findEmojiFontConfig(owner.context);
            if(config == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontLoader loader = (FontLoader)config.parent;
            synchronized(loader.lock) {
               loader.executor = executor;
            }

            ((FontProviderCallback)config.parent).load(new LoadCallback(callback, executor));
         } catch (Throwable e) {
            // Any failure, including a missing font config, goes to the callback, and the executor
            // is shut down so its threads do not linger.
            callback.reportError(e);
            executor.shutdown();
         }
         return;
      }
      case 7:
         PacketReceipt.a((Function1)this.first, (PacketReceipt)this.second, (String)this.third);
         return;
      case 8: {
         WorkManagerHolder holder = (WorkManagerHolder)this.first;
         ListenableFuture future = (EventRegistry)this.second;
         WorkRecord record = (WorkRecord)this.third;
         boolean reschedule = true;
         try {
            reschedule = (Boolean)future.get();
         } catch (InterruptedException | ExecutionException e) {
            // a failed result keeps the default of rescheduling
         }

         synchronized(holder.lock) {
            WorkSpecId id = WorkSpecs.toWorkSpecId(record.spec);
            String name = id.name;
            // The record is removed only if it is still the one stored under this name, so a newer
            // record with the same name survives.
            if(holder.getRecord(name) == record) {
               holder.removeRecord(name);
            }

            LoggerFactory2.getInstance().log(WorkManagerHolder.TAG, WorkManagerHolder.class.getSimpleName() + " " + name + " executed; reschedule = " + reschedule);
            // Listeners are called while holder.lock is held.
            for(StateChangeListener listener : (ArrayList<StateChangeListener>)holder.listeners) {
               listener.onStateChanged(id, reschedule);
            }
         }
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

         stateFlow.updateState(null, CollectionsKt.toList(remaining));
         return;
      }
      case 11:
         ShizukuPtyUserService.pumpStreamAndClose((InputStream)this.first, (ValueProducer)this.second, (OutputStream)this.third);
         return;
      default: {
         RangeOwner owner = (RangeOwner)this.first;
         EditorView editor = (EditorView)this.second;
         ArrayList items = (ArrayList)this.third;
         // Acts only if the owner is still bound to this editor. An existing ranges list is
         // cleared and reused rather than replaced.
         if(owner.editor == editor) {
            List ranges = owner.ranges;
            if(ranges != null) {
               ranges.clear();
            } else {
               owner.ranges = new ArrayList<>();
            }

            for(RangeItem item : (ArrayList<RangeItem>)items) {
               owner.ranges.addAll(item.ranges);
            }

            editor.setLayoutBusy(false);
            editor.getEventHandler().handle(0.0F, 0.0F, false);
         }
         return;
      }
      }
   }
}
