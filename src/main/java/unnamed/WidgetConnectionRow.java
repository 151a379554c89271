/*
 * Holds four strings as an immutable value with field-wise equals, hashCode and toString, all
 * covering the fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetConnectionRow {
   public final String profileId;
   public final String label;
   public final String badge;
   public final String subtitle;

   public WidgetConnectionRow(String profileId, String label, String badge, String subtitle) {
      this.profileId = profileId;
      this.label = label;
      this.badge = badge;
      this.subtitle = subtitle;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("WidgetConnectionRow(profileId=");
      builder.append(this.profileId);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", badge=");
      builder.append(this.badge);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Each field's hashCode is called directly, so all four fields must be non-null here, while
      // equals compares through Intrinsics.areEqual, which accepts nulls.
      int result = this.profileId.hashCode();
      // Folds the four hashes with multiplier 31, wrapping on int overflow; field hashes 1, 2, 3
      // and 4 give ((1*31+2)*31+3)*31+4 = 31810.
      result = ((result * 31 + this.label.hashCode()) * 31 + this.badge.hashCode()) * 31 + this.subtitle.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WidgetConnectionRow)) {
         return false;
      } else {
         WidgetConnectionRow row = (WidgetConnectionRow)other;
         // Fields are compared in declaration order, and the comparison stops at the first
         // mismatch.
         if (!Intrinsics.areEqual(this.profileId, row.profileId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, row.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.badge, row.badge)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subtitle, row.subtitle);
         }
      }
   }
}
