package unnamed;

/**
 * The value produced depends only on kind, and the mutable-state cases build a new holder on every
 * call.
 *
 * Kinds 2 and 3 are the terminal toolbar's drag end and cancel callbacks (TouchEventHandler).
 * Kinds 13 and 14 (androidx.sqlite's reflective thread-session lookups), 15 and 16 (TimeSource and
 * TimeSample, defined nowhere) and 17 (a lambda of Reticulum's Hashes) wait in src/unbuilt.
 */
public final class LocalDefaultsProvider implements ValueProducer {
    public final byte kind;

    public LocalDefaultsProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        switch (b) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return UnitHolder.INSTANCE;
            case 2:
                return UnitHolder.INSTANCE;
            case 3:
                return UnitHolder.INSTANCE;
            case 4:
                return UnitHolder.INSTANCE;
            case 5:
                return UnitHolder.INSTANCE;
            case 6:
                return MutableStates.mutableStateOf("");
            case 7:
                return MutableStates.mutableStateOf("");
            case 8:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 9:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 10:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 11:
                return null;
            case 12:
                return Boolean.FALSE;
            case 13: case 14: case 15: case 16: case 17:
                throw new IllegalStateException("LocalDefaultsProvider kind " + b + " is not in the build");
            case 18:
                return UnitHolder.INSTANCE;
            case 19:
                return MutableStates.mutableStateOf(null);
            case 20:
                return MutableStates.mutableStateOf(null);
            case 21:
                return MutableStates.mutableStateOf(null);
            case 22:
                return MutableStates.mutableStateOf(null);
            case 23:
                return MutableStates.mutableStateOf(null);
            case 24:
                return MutableStates.mutableStateOf(null);
            case 25:
                return MutableStates.mutableStateOf(null);
            case 26:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 27:
                return MutableStates.mutableStateOf(null);
            case 28:
                // Reading this default fails at once, so a real value must be provided.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            // Any kind above 28 falls back to a state holding ContentMode.VIEW.
            default:
                return MutableStates.mutableStateOf(ContentMode.VIEW);
        }
    }
}
