/*
 * One callback class covers three JSON writes on a GuestRecipeManifest. Kind 0 writes the manifest
 * object into an ObjScope, kind 1 writes the packs array, and every other kind writes the services
 * array into an ArrScope. The scope must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import sh.haven.core.local.proot.GuestRecipeManifest;
import sh.haven.core.local.proot.JsonWriter;

public final class ManifestWriter implements ResultCallback3 {
   public final byte kind;
   public final GuestRecipeManifest manifest;

   public ManifestWriter(GuestRecipeManifest manifest, byte kind) {
      this.kind = (byte)kind;
      this.manifest = manifest;
   }

   @Override
   public final Object invoke(Object scope) {
      byte kind = this.kind;
      GuestRecipeManifest manifest = this.manifest;
      if (kind != 0) {
         return kind != 1 ? GuestRecipeManifest.Companion.writeServicesArray(manifest, (JsonWriter.ArrScope)scope) : GuestRecipeManifest.Companion.writePacksArray(manifest, (JsonWriter.ArrScope)scope);
      } else {
         return GuestRecipeManifest.Companion.writeManifestJson(manifest, (JsonWriter.ObjScope)scope);
      }
   }
}
