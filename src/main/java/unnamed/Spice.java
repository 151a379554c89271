/*
 * Session record for the ProtocolType2 model. It bundles a SpiceSession, five MutableFlowState
 * observables, an optional tunnel lease and relay, a profile id and a keyboard layout number. The
 * ProtocolType2 overrides are plain field reads: getPort returns colorTag, getIcon returns
 * connected, getState returns frame, getName returns id, getDescription returns label, and getHost
 * returns profileId. getAuth returns a MouseEventSender built once from the session. Equality,
 * hashing and toString cover the thirteen constructor fields and leave out that derived sender.
 */
package unnamed;

import java.io.Closeable;

/** A SPICE console session with its observable state. */
public final class Spice extends ProtocolType2 {
   public final String id;
   public final String label;
   public final int colorTag;
   public final SpiceSession session;
   public final MutableFlowState connected;
   public final MutableFlowState frame;
   public final MutableFlowState error;
   public final MutableFlowState cursor;
   public final MutableFlowState pointerPos;
   public final TunnelCloser tunnelLease;
   public final Closeable tunnelRelay;
   public final String profileId;
   public final int keyboardLayoutKlid;
   public final MouseEventSender sessionHandle;

   public Spice(String id, String label, int colorTag, SpiceSession session, MutableFlowState connected, MutableFlowState frame, MutableFlowState error, MutableFlowState cursor, MutableFlowState pointerPos, TunnelCloser tunnelLease, Closeable tunnelRelay, String profileId, int keyboardLayoutKlid) {
      super();
      // These getClass() calls throw NullPointerException for a null id, a null label or any null
      // flow state among the five. session, tunnelLease, tunnelRelay and profileId get no such
      // check here.
      id.getClass();
      label.getClass();
      connected.getClass();
      frame.getClass();
      error.getClass();
      cursor.getClass();
      pointerPos.getClass();
      this.id = id;
      this.label = label;
      this.colorTag = colorTag;
      this.session = session;
      this.connected = connected;
      this.frame = frame;
      this.error = error;
      this.cursor = cursor;
      this.pointerPos = pointerPos;
      this.tunnelLease = tunnelLease;
      this.tunnelRelay = tunnelRelay;
      this.profileId = profileId;
      this.keyboardLayoutKlid = keyboardLayoutKlid;
      // Built after every field is assigned and from the same session reference, so getAuth
      // returns this one instance for the object's lifetime.
      this.sessionHandle = new MouseEventSender(session, (byte)1);
   }

   @Override
   public final int getPort() {
      return this.colorTag;
   }

   @Override
   public final MutableFlowState getIcon() {
      return this.connected;
   }

   @Override
   public final ValueHolder6 getState() {
      return this.frame;
   }

   @Override
   public final String getName() {
      return this.id;
   }

   @Override
   public final String getDescription() {
      return this.label;
   }

   @Override
   public final String getHost() {
      return this.profileId;
   }

   @Override
   public final MouseEventSink getAuth() {
      return this.sessionHandle;
   }

   public final MutableFlowState getCursor() {
      return this.cursor;
   }

   public final MutableFlowState getError() {
      return this.error;
   }

   public final ValueStateFlow getSessionToken() {
      // Reads the session's state field on each call rather than keeping a copy.
      return this.session.state;
   }

   public final MutableFlowState getPointerPos() {
      return this.pointerPos;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are checked in declaration order, and the first mismatch returns false. Reference
      // fields go through Objects2.q, while colorTag and keyboardLayoutKlid are compared with ==.
      if (this == other) {
         return true;
      } else if (!(other instanceof Spice)) {
         return false;
      } else {
         Spice spice = (Spice)other;
         if (!Objects2.q(this.id, spice.id)) {
            return false;
         } else if (!Objects2.q(this.label, spice.label)) {
            return false;
         } else if (this.colorTag != spice.colorTag) {
            return false;
         } else if (!Objects2.q(this.session, spice.session)) {
            return false;
         } else if (!Objects2.q(this.connected, spice.connected)) {
            return false;
         } else if (!Objects2.q(this.frame, spice.frame)) {
            return false;
         } else if (!Objects2.q(this.error, spice.error)) {
            return false;
         } else if (!Objects2.q(this.cursor, spice.cursor)) {
            return false;
         } else if (!Objects2.q(this.pointerPos, spice.pointerPos)) {
            return false;
         } else if (!Objects2.q(this.tunnelLease, spice.tunnelLease)) {
            return false;
         } else if (!Objects2.q(this.tunnelRelay, spice.tunnelRelay)) {
            return false;
         } else if (!Objects2.q(this.profileId, spice.profileId)) {
            return false;
         } else {
            return this.keyboardLayoutKlid == spice.keyboardLayoutKlid;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same thirteen fields that equals compares, in the same order, with a factor
      // of 31 between steps.
      int result = this.id.hashCode();
      result = HashUtils.d(result * 31, 31, this.label);
      result = StringFormatter.d(this.colorTag, result, 31);
      int sessionHash = this.session.hashCode();
      result = Concat.c(this.connected, (result + sessionHash) * 31, 31);
      result = Concat.c(this.frame, result, 31);
      result = Concat.c(this.error, result, 31);
      result = Concat.c(this.cursor, result, 31);
      result = Concat.c(this.pointerPos, result, 31);
      TunnelCloser lease = this.tunnelLease;
      // tunnelLease, tunnelRelay and profileId may be null, and then each contributes 0; a null
      // lease, for example, turns this step into result * 31.
      result = (result + (lease == null ? 0 : lease.hashCode())) * 31;
      Closeable relay = this.tunnelRelay;
      result = (result + (relay == null ? 0 : relay.hashCode())) * 31;
      String profile = this.profileId;
      result = (result + (profile != null ? profile.hashCode() : 0)) * 31;
      // The layout number is added last, with no further multiply.
      return Integer.hashCode(this.keyboardLayoutKlid) + result;
   }

   @Override
   public final String toString() {
      // The layout number is printed through UnsignedInt.toUnsignedString instead of being
      // appended as a signed int.
      String klid = UnsignedInt.toUnsignedString(this.keyboardLayoutKlid);
      StringBuilder builder = Concat.q("Spice(id=", this.id, ", label=", this.label, ", colorTag=");
      builder.append(this.colorTag);
      builder.append(", session=");
      builder.append(this.session);
      // Labels for the five flow fields carry a leading underscore; the other labels match their
      // field names.
      builder.append(", _connected=");
      builder.append(this.connected);
      builder.append(", _frame=");
      builder.append(this.frame);
      builder.append(", _error=");
      builder.append(this.error);
      builder.append(", _cursor=");
      builder.append(this.cursor);
      builder.append(", _pointerPos=");
      builder.append(this.pointerPos);
      builder.append(", tunnelLease=");
      builder.append(this.tunnelLease);
      builder.append(", tunnelRelay=");
      builder.append(this.tunnelRelay);
      builder.append(", profileId=");
      builder.append(this.profileId);
      builder.append(", keyboardLayoutKlid=");
      return HashUtils.r(builder, klid, ")");
   }
}
