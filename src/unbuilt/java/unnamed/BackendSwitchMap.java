package unnamed;

// Ordinal lookup table for switches over Backend.
public abstract class BackendSwitchMap {
    public static final int[] $SwitchMap$unnamed$Backend;

    static {
        int[] map = new int[Backend.values().length];
        try {
            // Only ordinal 3 maps to case 1. Every other ordinal stays 0, which selects the
            // default branch.
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Backend = map;
    }
}
