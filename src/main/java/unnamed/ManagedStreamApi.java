/*
 * Closeable type whose static helper casts the instance to SshChannel and sends a named request
 * with a single zero byte as payload.
 */
package unnamed;

public interface ManagedStreamApi extends AutoCloseable {
  static Object delegateCall(ManagedStreamApi managedStreamApi, String str, int i, int i2, Continuation2 continuation2) {
    byte[] bArr = {0};
    return ((SshChannel) managedStreamApi).sendRequest(str, i, i2, bArr, continuation2);
  }
}
