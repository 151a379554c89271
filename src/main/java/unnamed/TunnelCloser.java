/*
 * Tears down one port-forward tunnel on close: it drops the tunnel from the manager's map, removes
 * the matching local forward from that host's session, and releases the tunnel's handle.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

import kotlin.Result.Failure;

public final class TunnelCloser implements AutoCloseable {
   public final SessionRepository manager;
   public final TunnelEntry tunnel;

   public TunnelCloser(SessionRepository manager, TunnelEntry tunnel) {
      this.manager = manager;
      this.tunnel = tunnel;
   }

   @Override
   public final void close() {
      TunnelEntry tunnel = this.tunnel;
      SessionRepository manager = this.manager;
      // Removing by key, then flipping closed from false to true, lets only one close do the
      // teardown; a repeated or concurrent close finds the entry gone or already closed.
      TunnelEntry ownerCandidate = (TunnelEntry)manager.tunnels.remove(tunnel.key);
      if (ownerCandidate != null && ownerCandidate.closed.compareAndSet(false, true)) {
         int port = ownerCandidate.localPort.intValue();

         SessionRecord record = (SessionRecord)((Map)manager.sessions.getValue()).get(ownerCandidate.host);
         if (record != null) {
            SshSession session = record.session;
            if (session != null) {
               Throwable error;
               Object result;
               // A failure to remove the forward is caught and logged rather than thrown, and the
               // handle is released either way, as it is when no record or session exists.
               try {
                  session.removeLocalForward("127.0.0.1", port);
                  result = UnitHolder.INSTANCE;
               } catch (Throwable t) {
                  result = new Failure(t);
               }

               error = FailureCheck.exceptionOrNull(result);
               if (error != null) {
                  Log.w("SshSessionManager", StringFormatter.concat("Failed to remove tunnel forward ", port, " on ", ownerCandidate.host), error);
               }
            }
         }
         manager.release(ownerCandidate.handle);
      }
   }
}
