package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

/**
 * material3's rememberModalBottomSheetState under its shrunk name (f): whether the half-expanded
 * state is skipped, then the changed flags and the defaults mask (2: the value-change check
 * left at its default).
 */
public final class sy4 {
    private sy4() {
    }

    public static SheetState f(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, changed, defaults);
    }
}
