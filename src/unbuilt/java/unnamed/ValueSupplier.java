/*
 * Maps a one-byte selector to a fixed value on each produce call: defaults, null, Unit, a fresh
 * mutable state or dimension, or a newly built key-exchange object. Several ids share a result: 4,
 * 5, 25 and 26 all give Unit.
 */
package unnamed;

import kotlin.Unit;

/** Returns a fixed value chosen by {@link #id}. */
public final class ValueSupplier implements ValueProducer {
    public final byte id;

    @Override
    public final Object produce() {
        // The single Unit result shared by ids 4, 5, 25 and 26.
        Unit unit = Unit.INSTANCE;
        // Because id is a byte, any negative value or any value above 28 reaches default and
        // yields Boolean.FALSE.
        switch (id) {
            case 0:
                {
                    DefaultsHolder defaults = DefaultsRegistry.instance;
                    return ChainedModifiers.defaultChain;
                }
            case 1:
                return null;
            case 2:
                // Each call creates a new mutable state starting from the empty string.
                return MutableStateFactory.create("");
            case 3:
                return new DimensionValue(48.0F);
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                // Ids 6 to 24 build a new key-exchange object on every call, so no instance is
                // shared between callers.
                return new MlKemKeyExchange();
            case 7:
                return new MlKemHybridKeyExchange(NistCurve.NISTP256);
            case 8:
                return new MlKemHybridKeyExchange(NistCurve.NISTP384);
            case 9:
                return new MlKemKeyExchange(MlKemParameterSet.ML_KEM_768);
            case 10:
                return new MlKemKeyExchange(MlKemParameterSet.ML_KEM_1024);
            case 11:
                return new SntrupHybridKeyExchange();
            case 12:
                return new SntrupHybridKeyExchange();
            case 13:
                return new DhKeyExchange();
            case 14:
                return new DhKeyExchange();
            case 15:
                return new NamedCurveKeyExchange("nistp256");
            case 16:
                return new NamedCurveKeyExchange("nistp384");
            case 17:
                return new NamedCurveKeyExchange("nistp521");
            case 18:
                return new ClientKeyExchange("SHA-512", ModpGroups.GROUP18_PRIME, ModpGroups.GENERATOR);
            case 19:
                return new ClientKeyExchange("SHA-512", ModpGroups.GROUP16_PRIME, ModpGroups.GENERATOR);
            case 20:
                return new DigestKeyExchange("SHA-256");
            case 21:
                return new ClientKeyExchange("SHA-256", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR);
            case 22:
                return new ClientKeyExchange("SHA-1", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR);
            case 23:
                return new DigestKeyExchange("SHA-1");
            case 24:
                return new ClientKeyExchange("SHA-1", ModpGroups.GROUP1_PRIME, ModpGroups.GENERATOR);
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                // Id 27 has no value to give and fails instead of returning.
                throw new IllegalStateException("ToolbarCallbacks not provided");
            case 28:
                return new DimensionValue(0.0F);
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * Stores only the selector byte, as the other constructor does.
     */
    public ValueSupplier(ZpMarker zpMarker, byte b) {
        this.id = b;
    }

    public ValueSupplier(byte b) {
        this.id = b;
    }
}
