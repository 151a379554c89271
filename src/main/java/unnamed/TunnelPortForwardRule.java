/*
 * Immutable value describing one port-forward rule of a tunnel config: a protocol, a local port,
 * and the remote host and port it maps to. Equality, hash and text form all cover the same six
 * fields, so two rules with equal fields behave as the same key in a map or set.
 */
package unnamed;

public final class TunnelPortForwardRule {
   public final String id;
   public final String tunnelConfigId;
   public final ForwardType protocol;
   public final int localPort;
   public final String remoteHost;
   public final int remotePort;

   public TunnelPortForwardRule(String id, String tunnelConfigId, ForwardType protocol, int localPort, String remoteHost, int remotePort) {
        // Calling getClass throws NullPointerException during construction when tunnelConfigId,
        // protocol or remoteHost is null; id gets no such check here.
        tunnelConfigId.getClass();
        protocol.getClass();
        remoteHost.getClass();
      
      this.id = id;
      this.tunnelConfigId = tunnelConfigId;
      this.protocol = protocol;
      this.localPort = localPort;
      this.remoteHost = remoteHost;
      this.remotePort = remotePort;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this != obj) {
         if(obj instanceof TunnelPortForwardRule) {
            TunnelPortForwardRule other = (TunnelPortForwardRule)obj;
            // protocol is compared by reference, while the string fields are compared by value.
            if(this.id.equals(other.id) && Objects2.equal(this.tunnelConfigId, other.tunnelConfigId) && this.protocol == other.protocol && this.localPort == other.localPort && Objects2.equal(this.remoteHost, other.remoteHost) && this.remotePort == other.remotePort) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, so the hash depends on the same
      // six fields that equals compares.
      int idHash = LangUtils.addHash(this.id.hashCode() * 31, 31, this.tunnelConfigId);
      int protocolHash = (this.protocol.hashCode() + idHash) * 31;
      int hostHash = LangUtils.addHash(DataClassSupport.addIntHash(this.localPort, protocolHash, 31), 31, this.remoteHost);
      return Integer.hashCode(this.remotePort) + hostHash;
   }

   @Override
   public final String toString() {
      return DataClassSupport.finishToString(ToStringSupport.start("TunnelPortForwardRule(id=", this.id, ", tunnelConfigId=", this.tunnelConfigId, ", protocol=").append(this.protocol)
            .append(", localPort=").append(this.localPort).append(", remoteHost="), this.remoteHost, ", remotePort=", this.remotePort, ")");
   }
}
