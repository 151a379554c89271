/*
 * Value type for an app entry: name, exec command, optional icon path and category list. Equality,
 * hashing and text all use the four fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledApp {
   public final String exec;
   public final List categories;
   public final String name;
   public final String iconPath;

   public InstalledApp(String name, String exec, String iconPath, List categories) {
      this.name = name;
      this.exec = exec;
      this.iconPath = iconPath;
      this.categories = categories;
   }

   /**
    * Equal when it is the same instance, or another InstalledApp with equal name, exec and
    * categories and a matching iconPath. Two null icon paths count as equal, but the other three
    * fields must be non-null here.
    */
   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof InstalledApp)) {
            return false;
         }

         InstalledApp app = (InstalledApp)other;
         if(!this.name.equals(app.name) || !this.exec.equals(app.exec) || !Intrinsics.areEqual(this.iconPath, app.iconPath) || !this.categories.equals(app.categories)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Equal apps hash alike, because the same four fields feed the hash.
    */
   @Override
   public final int hashCode() {
      // name is scaled by 31 and exec is folded in through HashUtils.combine; the icon hash is
      // then added and the sum scaled by 31 again before categories.
      int nameHash = this.name.hashCode() * 31;
      int combined = HashUtils.combine(nameHash, 31, this.exec);
      int iconHash;
      // A null iconPath contributes 0.
      if(this.iconPath == null) {
         iconHash = 0;
      } else {
         iconHash = this.iconPath.hashCode();
      }

      return (combined + iconHash) * 31 + this.categories.hashCode();
   }

   @Override
   public final String toString() {
      return Concat.start("InstalledApp(name=", this.name, ", exec=", this.exec, ", iconPath=").append(this.iconPath).append(", categories=").append(this.categories).append(")").toString();
   }
}
