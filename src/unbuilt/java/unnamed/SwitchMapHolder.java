package unnamed;

// Ordinal lookup table used by switches over MappedEnum.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$MappedEnum;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            // Ordinal 2 maps to case 1; every other ordinal stays 0, the default branch.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$MappedEnum = mapping;
    }
}
