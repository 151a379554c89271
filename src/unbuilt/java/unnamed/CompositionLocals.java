/*
 * Shared composition keys: two providers built from singleton suppliers, a CompositionKey with a
 * default value supplier, and the density key published under four names.
 */
package unnamed;

public abstract class CompositionLocals {
   public static final FirstProvider firstProvider = new FirstProvider(FirstSupplier.INSTANCE);
   public static final SecondProvider secondProvider = new SecondProvider(SecondSupplier.INSTANCE);
   public static final CompositionKey compositionKey = new CompositionKey(new DefaultValueSupplier((byte)3), (byte)1);
   /** The ui's LocalDensity, read as a DensityConverter (see DensityLocals). */
   public static final CompositionKey localDensity = DensityLocals.localDensity;
   /**
    * These names alias one key, so readers using any of them reach the same local.
    */
   public static final CompositionKey LocalDensity = localDensity;
   public static final CompositionKey LOCAL_DENSITY = localDensity;
   public static final CompositionKey DENSITY = localDensity;
}
