/*
 * Value object describing a virtual machine image by id, label, size in bytes, architecture, GPU
 * mode, and UEFI and TPM2 flags. Equality, hashing and text are built field by field.
 */
package unnamed;

public final class VmImage {
   public final String id;
   public final String label;
   public final long sizeBytes;
   public final Arch arch;
   public final GpuMode gpuMode;
   public final boolean uefi;
   public final boolean tpm2;

   public VmImage(String id, String label, long sizeBytes, Arch arch, GpuMode gpuMode, boolean uefi, boolean tpm2) {
      this.id = id;
      this.label = label;
      this.sizeBytes = sizeBytes;
      this.arch = arch;
      this.gpuMode = gpuMode;
      this.uefi = uefi;
      this.tpm2 = tpm2;
   }

   @Override
   public String toString() {
      return "VmImage(id=" + this.id + ", label=" + this.label + ", sizeBytes=" + this.sizeBytes + ", arch=" + this.arch + ", gpuMode=" + this.gpuMode + ", uefi=" + this.uefi + ", tpm2=" + this.tpm2 + ')';
   }

   @Override
   public int hashCode() {
      // Folds every field into the hash with the multiply-by-31 chain. id, label, arch and gpuMode
      // are dereferenced, so hashCode throws if any of them is null.
      int result = this.id.hashCode();
      result = result * 31 + this.label.hashCode();
      result = result * 31 + Long.hashCode(this.sizeBytes);
      result = result * 31 + this.arch.hashCode();
      result = result * 31 + this.gpuMode.hashCode();
      result = result * 31 + Boolean.hashCode(this.uefi);
      return result * 31 + Boolean.hashCode(this.tpm2);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VmImage)) {
         return false;
      } else {
         VmImage image = (VmImage)other;
         // Fields are compared in the order they are hashed, and the method returns false at the
         // first difference. The strings go through Objects2.equal, while arch and gpuMode are
         // compared by reference.
         if (!Objects2.equal(this.id, image.id)) {
            return false;
         } else if (!Objects2.equal(this.label, image.label)) {
            return false;
         } else if (this.sizeBytes != image.sizeBytes) {
            return false;
         } else if (this.arch != image.arch) {
            return false;
         } else if (this.gpuMode != image.gpuMode) {
            return false;
         } else if (this.uefi != image.uefi) {
            return false;
         } else {
            return this.tpm2 == image.tpm2;
         }
      }
   }
}
