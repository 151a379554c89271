/*
 * Bundles six byte arrays, an initial IV, an encryption key and an integrity key for each
 * direction between client and server. The constructor keeps the caller's array references, so
 * wipe zeroes those same arrays and any other holder of them sees the change. equals, hashCode and
 * toString all work on array contents rather than identities, and toString renders every byte of
 * every array.
 */
package unnamed;

import java.util.Arrays;

public final class KeyMaterial {
  public final byte[] encryptionKeyClientToServer;
  public final byte[] encryptionKeyServerToClient;
  public final byte[] initialIvClientToServer;
  public final byte[] initialIvServerToClient;
  public final byte[] integrityKeyClientToServer;
  public final byte[] integrityKeyServerToClient;

  /**
   * Parameter order differs from field declaration order: both IVs first, then both encryption
   * keys, then both integrity keys, each client-to-server before server-to-client.
   */
  public KeyMaterial(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5, byte[] bArr6) {
    this.initialIvClientToServer = bArr;
    this.initialIvServerToClient = bArr2;
    this.encryptionKeyClientToServer = bArr3;
    this.encryptionKeyServerToClient = bArr4;
    this.integrityKeyClientToServer = bArr5;
    this.integrityKeyServerToClient = bArr6;
  }

  /**
   * Overwrites every byte of all six arrays with zero in place; lengths and references stay as
   * they were. A null array stops the sequence with NullPointerException, leaving the arrays after
   * it unchanged.
   */
  public final void wipe() {
    byte[] bArr = this.initialIvClientToServer;
    Arrays.fill(bArr, 0, bArr.length, (byte) 0);
    byte[] bArr2 = this.initialIvServerToClient;
    Arrays.fill(bArr2, 0, bArr2.length, (byte) 0);
    byte[] bArr3 = this.encryptionKeyClientToServer;
    Arrays.fill(bArr3, 0, bArr3.length, (byte) 0);
    byte[] bArr4 = this.encryptionKeyServerToClient;
    Arrays.fill(bArr4, 0, bArr4.length, (byte) 0);
    byte[] bArr5 = this.integrityKeyClientToServer;
    Arrays.fill(bArr5, 0, bArr5.length, (byte) 0);
    byte[] bArr6 = this.integrityKeyServerToClient;
    Arrays.fill(bArr6, 0, bArr6.length, (byte) 0);
  }

  /**
   * Equal only when each of the six pairs has the same length and bytes; Arrays.equals also counts
   * two null arrays as equal.
   */
  public final boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof KeyMaterial) && Arrays.equals(this.initialIvClientToServer, ((KeyMaterial) obj).initialIvClientToServer) && Arrays.equals(this.initialIvServerToClient, ((KeyMaterial) obj).initialIvServerToClient) && Arrays.equals(this.encryptionKeyClientToServer, ((KeyMaterial) obj).encryptionKeyClientToServer) && Arrays.equals(this.encryptionKeyServerToClient, ((KeyMaterial) obj).encryptionKeyServerToClient) && Arrays.equals(this.integrityKeyClientToServer, ((KeyMaterial) obj).integrityKeyClientToServer) && Arrays.equals(this.integrityKeyServerToClient, ((KeyMaterial) obj).integrityKeyServerToClient);
    }
    return true;
  }

  /**
   * Folds the six array hashes in constructor order, the same order equals compares, with each
   * hashWithArray step taking the running value, 31 and the next array, so bundles that are equal
   * hash alike.
   */
  public final int hashCode() {
    return ColumnMapHelper.hashWithArray(ColumnMapHelper.hashWithArray(ColumnMapHelper.hashWithArray(ColumnMapHelper.hashWithArray(Arrays.hashCode(this.initialIvClientToServer) * 31, 31, this.initialIvServerToClient), 31, this.encryptionKeyClientToServer), 31, this.encryptionKeyServerToClient), 31, this.integrityKeyClientToServer) + Arrays.hashCode(this.integrityKeyServerToClient);
  }

  /**
   * Fills one StringBuilder across three Concat calls, listing the arrays in constructor order.
   */
  public final String toString() {
    StringBuilder sb = Concat.q("Keys(initialIvClientToServer=", Arrays.toString(this.initialIvClientToServer), ", initialIvServerToClient=", Arrays.toString(this.initialIvServerToClient), ", encryptionKeyClientToServer=");
    Concat.y(sb, Arrays.toString(this.encryptionKeyClientToServer), ", encryptionKeyServerToClient=", Arrays.toString(this.encryptionKeyServerToClient), ", integrityKeyClientToServer=");
    return Concat.m(sb, Arrays.toString(this.integrityKeyClientToServer), ", integrityKeyServerToClient=", Arrays.toString(this.integrityKeyServerToClient), ")");
  }
}
