/*
 * Table indexed by Layout.Alignment ordinal, where ALIGN_CENTER maps to 1 and every other
 * alignment maps to 0.
 */
package unnamed;

import android.text.Layout;

public abstract class AlignmentMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] map = new int[Layout.Alignment.values().length];
        // If the runtime lacks this constant, the error is swallowed and that slot stays 0.
        try {
            map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = map;
    }
}
