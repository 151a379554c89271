package unnamed;

/** The KEM engine for a parameter set. */
public final class KeyExchangeFactory {
    private KeyExchangeFactory() {
    }

    public static KeyExchanger create(KemAlgorithm algorithm) {
        return new BouncyMlKem(algorithm.mlkem);
    }
}
