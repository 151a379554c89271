package unnamed;

/**
 * Pairs a PointerInput target with an offset on top of DelayHelper.
 */
public final class PendingTransfer extends DelayHelper {
   public PointerInput target;
   public long offset;
}
