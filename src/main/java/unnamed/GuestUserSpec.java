/*
 * Immutable account record with a name, numeric user and group ids, and a home directory.
 * Equality, hashing and text form are taken from all four fields, and ROOT is the preset with uid
 * 0.
 */
package unnamed;

/** Identity of a user inside the guest system. */
public final class GuestUserSpec {
   public static final GuestUserSpec ROOT = new GuestUserSpec("root", 0, "/root", 0);
   public final String username;
   public final short uid;
   public final short gid;
   public final String home;

   /**
    * Parameters arrive as username, uid, home, gid, which is not field order. Both ids are
    * narrowed to short, so values outside -32768..32767 wrap: uid 70000 is stored as 4464, and
    * 65536 becomes 0.
    */
   public GuestUserSpec(String username, int uid, String home, int gid) {
      this.username = username;
      this.uid = (short)uid;
      this.gid = (short)gid;
      this.home = home;
   }

   public final boolean isRoot() {
      // Tests only the narrowed uid, so a spec built with uid 65536 also counts as root.
      return this.uid == 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GuestUserSpec) {
            GuestUserSpec spec = (GuestUserSpec)other;
            if (this.username.equals(spec.username) && this.uid == spec.uid && this.gid == spec.gid && this.home.equals(spec.home)) {
               return true;
            }
         }
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return StringFormatter.d(this.gid, StringFormatter.d(this.uid, this.username.hashCode() * 31, 31), 31) + this.home.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = CodeHelpers.buildFiveParts(this.uid, "GuestUserSpec(username=", this.username, ", uid=", ", gid=").append(this.gid);
      builder.append(", home=");
      builder.append(this.home);
      builder.append(')');
      return builder.toString();
   }
}
