/*
 * Collects values from a coroutine flow and handles them in one of two ways, chosen by the kind
 * byte. Kind 0 takes a Boolean. True marks the given AuthState active and starts the keep-alive
 * service. False, if the state was active, clears the flag and stops the SSH connection service
 * when the session registry reports no activity. Any other kind takes a sorted set. While the
 * state is active and the MCP server is enabled, it either restarts the MCP tunnel when no tunnel
 * session exists, or adds remote forwards for guest ports not yet forwarded on that session.
 * Collectors given the same AuthState share the active flag that kind 0 writes and the other kind
 * reads.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;
import java.util.SortedSet;

import sh.haven.app.HavenApp;
import sh.haven.core.ssh.SshConnectionService;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TunnelStateCollector implements FlowCollector {
   /**
    * 0 selects the Boolean handler in emit, and every other value selects the sorted-set handler.
    */
   public final byte kind;
   public final AuthState tunnelState;
   public final HavenApp app;

   public TunnelStateCollector(AuthState tunnelState, HavenApp app, byte kind) {
      this.kind = kind;
      this.tunnelState = tunnelState;
      this.app = app;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0: {
            boolean active = (Boolean)value;
            HavenApp app = this.app;
            AuthState state = this.tunnelState;
            if (active) {
               state.active = true;
               app.startKeepAliveService();
            } else if (state.active) {
               state.active = false;
               LazyRef registry = app.sessionManagerRegistry;
               if (registry == null) {
                  // sessionManagerRegistry must be set before a false value arrives, or it is
                  // reported here as an uninitialized property.
                  Objects2.throwUninitializedPropertyAccessException("sessionManagerRegistry");
                  throw null;
               }

               if (!((SessionGroup)registry.get()).hasActivity()) {
                  app.stopService(new Intent(app, SshConnectionService.class));
               }
            }

            return UnitHolder.INSTANCE;
         }
         default: {
            SortedSet set = (SortedSet)value;
            if (this.tunnelState.active && ((McpServer)this.app.getMcpServer().get()).mcpEnabled) {
               LazyRef provider = this.app.mcpTunnelManager;
               if (provider == null) {
                  Objects2.throwUninitializedPropertyAccessException("mcpTunnelManager");
                  throw null;
               }

               McpTunnelManager manager = (McpTunnelManager)provider.get();
               // The tunnel session id and port are read, and forwards are added, under the
               // manager's lock, so this work does not interleave with other code holding the same
               // lock.
               synchronized (manager.lock) {
                  String sessionId = manager.tunnelSessionId;
                  if (sessionId == null) {
                     // With no tunnel session, the tunnel is restarted only if a positive port is
                     // recorded; a port of 0 or less leaves it stopped.
                     if (manager.tunnelPort > 0) {
                        manager.startTunnel(manager.tunnelPort);
                     }
                  } else {
                     SshSessionState session = manager.sessionManager.findSession(sessionId);
                     // Forwards are added only to a CONNECTED session. A missing session, or one
                     // in any other status, is left alone until a later emission.
                     if (session != null && session.status == SessionStatus.CONNECTED) {
                        Iterable forwards = session.portForwards;
                        ArrayList remoteForwards = new ArrayList<>();
                        for (Object forward : forwards) {
                           if (((PortForward)forward).type == ForwardType.REMOTE) {
                              remoteForwards.add(forward);
                           }
                        }

                        // The ports of existing remote forwards go into a set, so each guest port
                        // is checked with a single lookup.
                        ArrayList forwardedPorts = new ArrayList<>(CollectionSizes.sizeOrDefault(remoteForwards, 10));
                        for (Object forward : remoteForwards) {
                           forwardedPorts.add(Integer.valueOf(((PortForward)forward).port));
                        }

                        Set forwardedPortSet = CollectionUtils.toSet(forwardedPorts);
                        // Guest ports are sorted, so new forwards are created and logged in
                        // ascending port order.
                        Iterable guestPorts = CollectionUtils.sorted(CollectionUtils.toList(manager.guestPortTracker.activePorts()));
                        // guest ports that are neither the tunnel port nor already forwarded
                        ArrayList newPorts = new ArrayList<>();
                        for (Object port : guestPorts) {
                           int portNumber = ((Number)port).intValue();
                           // Example: tunnel port 8080, an existing remote forward on 3000 and
                           // guest ports {3000, 5000, 8080} give a new forward for 5000 only.
                           if (portNumber != manager.tunnelPort && !forwardedPortSet.contains(portNumber)) {
                              newPorts.add(port);
                           }
                        }

                        ArrayList newForwards = new ArrayList<>(CollectionSizes.sizeOrDefault(newPorts, 10));
                        for (Object port : newPorts) {
                           newForwards.add(McpTunnelManager.remoteForwardFor(((Number)port).intValue()));
                        }

                        // An empty list skips both the session call and the log line, so an
                        // emission with no new ports changes nothing.
                        if (!newForwards.isEmpty()) {
                           manager.sessionManager.addPortForwards(sessionId, newForwards);
                           ArrayList addedPorts = new ArrayList<>(CollectionSizes.sizeOrDefault(newForwards, 10));
                           for (Object forward : newForwards) {
                              addedPorts.add(Integer.valueOf(((PortForward)forward).port));
                           }

                           Log.i("McpTunnelManager", "Multiplexed guest ports onto MCP tunnel: " + addedPorts);
                        }
                     }
                  }
               }
            }

            return UnitHolder.INSTANCE;
         }
      }
   }
}
