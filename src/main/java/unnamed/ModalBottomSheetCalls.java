package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3's rememberModalBottomSheetState: whether the half-expanded
 * state is skipped, then the changed flags and the defaults mask (2: the value-change check
 * left at its default).
 */
public final class ModalBottomSheetCalls {
    private ModalBottomSheetCalls() {
    }

    public static SheetState rememberModalBottomSheetState(boolean skipPartiallyExpanded, Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, null, composer, changed, defaults);
    }

    /**
     * material3's ModalBottomSheet, as the consent sheet opens it: the
     * dismissal, the sheet state, the scrim colour and the content; the other slots are left at their
     * defaults (the mask's bits), as the sheet leaves them.
     */
    @SuppressWarnings("rawtypes")
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor, Color scrimColor,
            Function2 dragHandle, Function2 contentWindowInsets, Object properties, Function3 content, Composer composer,
            int changed, int changed1, int defaults) {
        ConsentSheetBridges.modalSheet(onDismissRequest, sheetState, scrimColor, content, composer, 0);
    }
}
