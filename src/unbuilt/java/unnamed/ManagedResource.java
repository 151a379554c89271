/*
 * Closeable source with a suspending fetchNext and a count; its default close hands a
 * ResourceCloseBlock for this resource to AndroidHelpers.runBlocking.
 */
package unnamed;

public interface ManagedResource extends AutoCloseable {
  Object fetchNext(Continuation2 completion);

  int count();

  @Override
  default void close() {
    AndroidHelpers.runBlocking(new ResourceCloseBlock(this, null, (byte) 0));
  }
}
