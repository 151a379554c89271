/*
 * Builds a table from ActionType ordinals to switch case numbers: ordinals 3, 2 and 1 map to cases
 * 1, 2 and 3, and every other ordinal stays 0, which sends it to the default branch.
 */
package unnamed;

public abstract class ActionTypeMap {
    // ordinal-indexed lookup used by switches over ActionType
    public static final int[] $SwitchMap$unnamed$ActionType;

    static {
        int[] ordinals = new int[ActionType.values().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ActionType = ordinals;
    }
}
