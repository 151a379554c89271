package unnamed;

public abstract class SwitchKindSwitchMapHolder {
    // Maps enum ordinals to the case labels of a switch.
    public static final int[] $SwitchMap$unnamed$SwitchKind;

    static {
        int[] is = new int[SwitchKind.values().length];
        try {
            // Only ordinal 3 maps to case 1. Every other ordinal stays 0, which selects the
            // default branch.
            is[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$SwitchKind = is;
    }
}
