/*
 * Immutable request that bundles a file list, an optional initial profile id and a
 * FailableDeferred. Equality and hashing cover all three fields, so two requests match only when
 * all three agree.
 */
package unnamed;

import java.util.List;

public final class AttachRequest {
   public final FailableDeferred deferred;
   public final String initialProfileId;
   public final List files;

   public AttachRequest(List files, String initialProfileId, FailableDeferred deferred) {
      this.files = files;
      this.initialProfileId = initialProfileId;
      this.deferred = deferred;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AttachRequest)) {
         return false;
      } else {
         AttachRequest request = (AttachRequest) other;
         return Objects2.areEqual(this.files, request.files)
            && Objects2.areEqual(this.initialProfileId, request.initialProfileId)
            && this.deferred == request.deferred;
      }
   }

   @Override
   public final int hashCode() {
      int filesHash = this.files.hashCode() * 31;
      String profileId = this.initialProfileId;
      int profileHash;
      // A null profile id hashes as 0, but files and deferred are dereferenced directly and must
      // not be null here.
      if (profileId == null) {
         profileHash = 0;
      } else {
         profileHash = profileId.hashCode();
      }

      return this.deferred.hashCode() + (filesHash + profileHash) * 31;
   }

   @Override
   public final String toString() {
      return "AttachRequest(files=" + this.files + ", initialProfileId=" + this.initialProfileId + ", deferred=" + this.deferred + ')';
   }
}
