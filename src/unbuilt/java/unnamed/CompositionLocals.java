package unnamed;

/**
 * Holds two providers and one key, each created once when the class is initialised.
 */
public abstract class CompositionLocals {
   public static final FirstProvider firstProvider = new FirstProvider(FirstSupplier.INSTANCE);
   public static final SecondProvider secondProvider = new SecondProvider(SecondSupplier.INSTANCE);
   public static final CompositionKey compositionKey = new CompositionKey(new DefaultValueSupplier((byte)3), (byte)1);
}
