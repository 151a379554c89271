/*
 * Waits on a background OAuth task for a remote and turns its outcome into session state and
 * user-facing messages. run blocks on the task's Future for up to 300000 ms. On success it marks
 * the remote authorized; otherwise it shows a message and records an error status through the
 * AliasResolver. In every outcome the finally block interrupts the watcher thread and removes the
 * remote from the resolver's pending collection.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class OAuthWatcher implements Runnable {
    public final String accountName;
    public final String remoteId;
    public final AliasResolver sessions;
    public final Future task;
    public final String token;
    public final Thread watcher;

    public OAuthWatcher(Future future, String str, AliasResolver aliasResolver, String str2, String str3, Thread thread) {
        this.task = future;
        this.accountName = str;
        this.sessions = aliasResolver;
        this.remoteId = str2;
        this.token = str3;
        this.watcher = thread;
    }

    @Override
    public final void run() {
        final Future future = this.task;
        final String str = this.accountName;
        final AliasResolver aliasResolver = this.sessions;
        final String str2 = this.remoteId;
        final String str3 = this.token;
        final Thread thread = this.watcher;
        try {
            // 300000 ms is 300 seconds, the five minutes quoted in the timeout message; get
            // returns normally only when the task finished without throwing.
            future.get(300000L, TimeUnit.MILLISECONDS);
            Log.d("RcloneSessionMgr", "OAuth completed for '" + str + "'");
            // Authorization is recorded before the status is set. The status flag is false only on
            // this success path; each failure path passes true.
            aliasResolver.markAuthorized(str2, str, str3);
            aliasResolver.setStatus(str2, "OAuth completed for '" + str + "'", false);
        } catch (TimeoutException e) {
            Log.w("RcloneSessionMgr", "OAuth timed out after 300s for '" + str + "'");
            // On timeout the task is cancelled with interruption, and the resolver's runner is
            // stopped before the user is told to re-authenticate.
            future.cancel(true);
            aliasResolver.runner.stop();
            aliasResolver.showMessage(str2, "OAuth timed out after 5 minutes — no callback received from the browser. Tap Re-authenticate to try again.");
            aliasResolver.setStatus(str2, "OAuth timed out for '" + str + "'", true);
            return;
        } catch (CancellationException e) {
            Log.i("RcloneSessionMgr", "OAuth cancelled by user for '" + str + "'");
            aliasResolver.showMessage(str2, "OAuth cancelled.");
            aliasResolver.setStatus(str2, "OAuth cancelled by user for '" + str + "'", true);
            return;
        } catch (ExecutionException e) {
            // The wrapped cause is preferred when present. If it has no message, its simple class
            // name is shown instead: for example, an IOException cause with a null message yields
            // "rclone OAuth failed: IOException".
            Throwable th = e;
            Throwable cause = th.getCause();
            if (cause != null) {
                th = cause;
            }
            Log.e("RcloneSessionMgr", "OAuth failed for '" + str + "'", th);
            String message = th.getMessage();
            String str4 = "rclone OAuth failed: " + (message != null ? message : th.getClass().getSimpleName());
            aliasResolver.showMessage(str2, str4);
            aliasResolver.setStatus(str2, str4, true);
            return;
        } catch (Exception e) {
            Log.e("RcloneSessionMgr", "OAuth watcher unexpected exception for '" + str + "'", e);
            String message2 = e.getMessage();
            String str5 = "rclone OAuth watcher failed: " + (message2 != null ? message2 : e.getClass().getSimpleName());
            aliasResolver.showMessage(str2, str5);
            aliasResolver.setStatus(str2, str5, true);
            return;
        } finally {
            // Runs after the success path and after each catch's return, so the watcher thread is
            // interrupted and the remote leaves pending whatever happened.
            thread.interrupt();
            aliasResolver.pending.remove(str2);
        }
    }
}
