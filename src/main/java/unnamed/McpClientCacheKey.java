/*
 * Value key made of a URL, an optional bearer token and an optional tunnel config ID. Two keys are
 * equal when all three strings match, with null matching only null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class McpClientCacheKey {
   public final String url;
   public final String bearerToken;
   public final String tunnelConfigId;

   public McpClientCacheKey(String url, String bearerToken, String tunnelConfigId) {
      this.url = url;
      this.bearerToken = bearerToken;
      this.tunnelConfigId = tunnelConfigId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof McpClientCacheKey)) {
         return false;
      }
      McpClientCacheKey key = (McpClientCacheKey)other;
      if (!Intrinsics.areEqual(this.url, key.url)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.bearerToken, key.bearerToken)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.tunnelConfigId, key.tunnelConfigId)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // url is dereferenced, so it must be non-null, while the two optional fields hash as 0 when
      // null. With both null the result is url.hashCode() * 961: multiplied by 31, 0 added,
      // multiplied by 31 again, then 0 added.
      int result = this.url.hashCode() * 31;
      String bearerToken = this.bearerToken;
      result = (result + (bearerToken == null ? 0 : bearerToken.hashCode())) * 31;
      String tunnelConfigId = this.tunnelConfigId;
      return result + (tunnelConfigId != null ? tunnelConfigId.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return Concat.finish(Operator.startBuilder("McpClientCacheKey(url=", this.url, ", bearerToken=", this.bearerToken, ", tunnelConfigId="), this.tunnelConfigId, ")");
   }
}
