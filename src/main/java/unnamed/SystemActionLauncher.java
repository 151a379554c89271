/*
 * produce dispatches on kind. Kinds 0, 4 and 5 return File paths under the app's storage without
 * touching the disk, and kind 1 returns what ContextProvider builds from the context. Kinds 2 and
 * 7 to 11 open web pages with view intents, and kind 3 opens a terminal activity with fallbacks.
 * Kind 6 starts a root process and returns its handshake result, and any other kind opens the
 * all-files-access settings page for this package. Every throwable is rethrown with its original
 * type through sneakyThrow, so callers can receive a checked IOException without a throws clause.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class SystemActionLauncher implements ValueProducer {
   public final byte kind;
   public final Context context;

   /**
    * Fixes kind at 5, so produce returns the preferences file path.
    */
   public SystemActionLauncher(Context context, PreferencesModule module) {
      this.kind = (byte)5;
      this.context = context;
   }

   public SystemActionLauncher(Context context, byte kind) {
      this.kind = (byte)kind;
      this.context = context;
   }

   @Override
   public Object produce() {
      try {
         byte kind = this.kind;
         // Returned by every branch that only starts an activity, so for those kinds the result
         // carries no information.
         UnitHolder unit = UnitHolder.INSTANCE;
         Context context = this.context;
         switch (kind) {
            case 0:
               // Builds a path only; new File neither creates nor checks the file or directory.
               return new File(context.getNoBackupFilesDir(), "adb-wireless");
            case 1:
               return ContextProvider.INSTANCE.provide(context);
            case 2:
               Uri setupUri = Uri.parse("https://github.com/example-dev/example-app/blob/main/scripts/haven-vm-setup.sh");
               // startActivity errors are not caught here. They reach the outer catch and are
               // rethrown unchanged.
               context.startActivity(new Intent("android.intent.action.VIEW", setupUri));
               return unit;
            case 3:
               Intent terminalIntent = new Intent("android.virtualization.VM_TERMINAL");
               // The same flag is added to the fallback intent below.
               terminalIntent.addFlags(268435456);

               // There are three outcomes, all returning unit: the action starts, the terminal
               // package's launch intent starts, or, when that package has none, a short toast
               // built from a string resource is shown.
               try {
                  context.startActivity(terminalIntent);
               } catch (Exception e) {
                  Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.android.virtualization.terminal");
                  if (launchIntent != null) {
                     launchIntent.addFlags(268435456);
                     context.startActivity(launchIntent);
                  } else {
                     Toast.makeText(context, context.getString(2131821560), 0).show();
                  }
               }

               return unit;
            case 4:
               return new File(context.getFilesDir(), "mcp-tls");
            case 5:
               // Built from the application context's files directory, so the result is the same
               // whichever context was passed.
               return new File(context.getApplicationContext().getFilesDir(), "datastore/haven_preferences.preferences_pb");
            case 6:
               String sourceDir = context.getApplicationInfo().sourceDir;
               // Each single quote in the APK path is replaced by '\'' so that the path stays one
               // single-quoted shell word; for example, /a'b becomes '/a'\''b' in the export.
               String command = Strings.concat("export CLASSPATH='", HexParser.replace(sourceDir, "'", "'\\''"), "'; exec /system/bin/app_process /system/bin sh.haven.feature.sftp.root.RootFsDaemon");
               // The two command lists differ only in the -mm option passed to su.
               List mountMasterCommand = AndroidHelpers.listOf(new String[]{"su", "-mm", "-c", command});
               List plainCommand = AndroidHelpers.listOf(new String[]{"su", "-c", command});
               Throwable failure = null;

               // Try the mount-master variant first, then plain su
               for (List candidate : (List<List>)AndroidHelpers.listOf(new List[]{mountMasterCommand, plainCommand})) {
                  try {
                     Process process = new ProcessBuilder(candidate).start();
                     // Runs TaskRunnable on the process in a named daemon thread, which does not
                     // keep the runtime from exiting. The thread starts before the handshake
                     // begins.
                     Thread stderrThread = new Thread(new TaskRunnable(process, (byte)12), "haven-rootfs-stderr");
                     stderrThread.setDaemon(true);
                     stderrThread.start();
                     return RootFilesystemManager.performHandshake(process);
                  } catch (Throwable e) {
                     failure = e;
                  }
               }

               String message;
               // failure holds the last candidate's error. The fixed text is used when there is no
               // such error or it has no message.
               if (failure == null || (message = failure.getMessage()) == null) {
                  message = "su failed";
               }

               // The last failure becomes the cause. The outer catch then passes this checked
               // IOException on unchanged.
               throw new IOException(Strings.concat("Root access unavailable or denied (", message, ")"), failure);
            case 7:
               Uri repoUri = Uri.parse("https://github.com/example-org/example-app");
               context.startActivity(new Intent("android.intent.action.VIEW", repoUri));
               return unit;
            case 8:
               Uri donateUri = Uri.parse("https://ko-fi.com/example-dev");
               context.startActivity(new Intent("android.intent.action.VIEW", donateUri));
               return unit;
            case 9:
               Uri specUri = Uri.parse("https://gitlab.freedesktop.org/example-user/specifications/blob/master/proposals/semantic-prompts.md");
               context.startActivity(new Intent("android.intent.action.VIEW", specUri));
               return unit;
            case 10:
               Uri storeUri = Uri.parse("https://f-droid.org/en/packages/sh.haven.app/");
               context.startActivity(new Intent("android.intent.action.VIEW", storeUri));
               return unit;
            case 11:
               Uri supportUri = Uri.parse("https://ko-fi.com/example-dev");
               context.startActivity(new Intent("android.intent.action.VIEW", supportUri));
               return unit;
            // Covers 12 and every other value, negative bytes included.
            default:
               Uri settingsUri = Uri.parse("package:" + context.getPackageName());
               context.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settingsUri));
               return unit;
         }
      } catch (Throwable thrown) {
         // Each throwable, checked or not, leaves produce with its original type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as the IOException above) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at run time, so this cast checks nothing and the original throwable is thrown.
      // The RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
