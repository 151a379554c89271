/*
 * Immutable value for one session: its ids, label, connection status, model list, base URL,
 * protocol, error text, route type and socket factory. The constructor rejects a null profileId,
 * label, models or protocol, and copy builds a changed instance from an existing one. equals,
 * hashCode and toString all cover the same ten fields in declaration order, so two states built
 * from equal parts compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;

public final class SessionState11 {
   public final String sessionId;
   public final String profileId;
   public final String label;
   public final ConnectionState3 status;
   public final List models;
   public final String baseUrl;
   public final AiProvider protocol;
   public final String errorMessage;
   public final String routeType;
   public final SocketFactory routeSocketFactory;

   public SessionState11(
      String sessionId,
      String profileId,
      String label,
      ConnectionState3 status,
      List models,
      String baseUrl,
      AiProvider protocol,
      String errorMessage,
      String routeType,
      SocketFactory routeSocketFactory
   ) {
      // sessionId, status, baseUrl, errorMessage, routeType and the factory are not checked here,
      // yet hashCode calls hashCode on sessionId, status and baseUrl directly, so those need to be
      // non-null for hashing to work.
      Objects.requireNonNull(profileId);
      Objects.requireNonNull(label);
      Objects.requireNonNull(models);
      Objects.requireNonNull(protocol);
      this.sessionId = sessionId;
      this.profileId = profileId;
      this.label = label;
      this.status = status;
      this.models = models;
      this.baseUrl = baseUrl;
      this.protocol = protocol;
      this.errorMessage = errorMessage;
      this.routeType = routeType;
      this.routeSocketFactory = routeSocketFactory;
   }

   // A set bit in mask keeps the source's value instead of the given one.
   public static SessionState11 copy(
      SessionState11 source,
      ConnectionState3 status,
      ArrayList models,
      String baseUrl,
      AiProvider protocol,
      String errorMessage,
      String routeType,
      SocketFactory routeSocketFactory,
      int mask
   ) {
      // Session id, profile id and label always come from source; no mask bit selects them.
      String sessionId = source.sessionId;
      String profileId = source.profileId;
      String label = source.label;

      List newModels;
      // Example: mask 48 (16 + 32) keeps the source's models and baseUrl, while protocol, route
      // type and factory come from the arguments.
      if ((mask & 16) != 0) {
         newModels = source.models;
      } else {
         newModels = models;
      }

      String newBaseUrl;
      if ((mask & 32) != 0) {
         newBaseUrl = source.baseUrl;
      } else {
         newBaseUrl = baseUrl;
      }

      AiProvider newProtocol;
      if ((mask & 64) != 0) {
         newProtocol = source.protocol;
      } else {
         newProtocol = protocol;
      }

      String newRouteType;
      if ((mask & 256) != 0) {
         newRouteType = source.routeType;
      } else {
         newRouteType = routeType;
      }

      SocketFactory newFactory;
      if ((mask & 512) != 0) {
         newFactory = source.routeSocketFactory;
      } else {
         newFactory = routeSocketFactory;
      }

      // Unlike the constructor, this also requires baseUrl to be non-null, so a copy always has a
      // URL.
      Objects.requireNonNull(profileId);
      Objects.requireNonNull(label);
      Objects.requireNonNull(newModels);
      Objects.requireNonNull(newBaseUrl);
      Objects.requireNonNull(newProtocol);
      // status and errorMessage always come from the arguments, whatever the mask holds.
      return new SessionState11(sessionId, profileId, label, status, newModels, newBaseUrl, newProtocol, errorMessage, newRouteType, newFactory);
   }

   @Override
   public boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (!(other instanceof SessionState11)) {
            return false;
         }

         SessionState11 state = (SessionState11)other;
         // status and protocol are compared by reference, and the other fields by value; sessionId
         // and baseUrl are dereferenced on this side, so they must be non-null.
         if (!this.sessionId.equals(state.sessionId) || !Objects2.areEqual(this.profileId, state.profileId) || !Objects2.areEqual(this.label, state.label) || this.status != state.status || !Objects2.areEqual(this.models, state.models) || !this.baseUrl.equals(state.baseUrl) || this.protocol != state.protocol || !Objects2.areEqual(this.errorMessage, state.errorMessage) || !Objects2.areEqual(this.routeType, state.routeType) || !Objects2.areEqual(this.routeSocketFactory, state.routeSocketFactory)) {
            return false;
         }
      }

      return same;
   }

   @Override
   public int hashCode() {
      // The running value is built in field order with 31 as the multiplier at each step.
      int result = HashUtils.combineString(HashUtils.combineString(this.sessionId.hashCode() * 31, 31, this.profileId), 31, this.label);
      result = (this.status.hashCode() + result) * 31;
      result = HashUtils.combineString(HashUtils.combineObject(this.models, result, 31), 31, this.baseUrl);
      result = (this.protocol.hashCode() + result) * 31;
      String errorMessage = this.errorMessage;
      // errorMessage, routeType and the factory add 0 when they are null, so null is allowed for
      // them here.
      result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
      String routeType = this.routeType;
      result = (result + (routeType == null ? 0 : routeType.hashCode())) * 31;
      SocketFactory factory = this.routeSocketFactory;
      return result + (factory != null ? factory.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The output names the type SessionState and lists every field, the socket factory included.
      StringBuilder builder = Concat.builderOf("SessionState(sessionId=", this.sessionId, ", profileId=", this.profileId, ", label=");
      builder.append(this.label);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", models=");
      builder.append(this.models);
      builder.append(", baseUrl=");
      builder.append(this.baseUrl);
      builder.append(", protocol=");
      builder.append(this.protocol);
      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(", routeType=");
      builder.append(this.routeType);
      builder.append(", routeSocketFactory=");
      builder.append(this.routeSocketFactory);
      builder.append(")");
      return builder.toString();
   }
}
