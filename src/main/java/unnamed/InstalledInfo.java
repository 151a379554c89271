/*
 * Holds a required hex hash and an optional replaced hash as a value whose equality and hash code
 * use both fields.
 */
package unnamed;

public final class InstalledInfo implements InstallRecord {
  public final String hexHash;
  public final String replacedHexHash;

  public InstalledInfo(String hexHash, String replacedHexHash) {
    // Throws NullPointerException for a null hexHash, which hashCode depends on; replacedHexHash
    // may be null and then hashes as 0.
    hexHash.getClass();
    this.hexHash = hexHash;
    this.replacedHexHash = replacedHexHash;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof InstalledInfo)) return false;
    InstalledInfo o = (InstalledInfo) other;
    if (!Objects2.areEqual(this.hexHash, o.hexHash)) return false;
    if (!Objects2.areEqual(this.replacedHexHash, o.replacedHexHash)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int h = this.hexHash.hashCode();
    h = h * 31 + (this.replacedHexHash == null ? 0 : this.replacedHexHash.hashCode());
    return h;
  }

  @Override
  public final String toString() {
    return Strings.concatAll("Installed(hexHash=", this.hexHash, ", replacedHexHash=", this.replacedHexHash, ")");
  }
}
