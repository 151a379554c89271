/*
 * Holder pairing a volatile cached id with a producer handle.
 */
package unnamed;

public final class ResourceSlot {
   public volatile Long cachedId;
   public ValueProducer handle;
}
