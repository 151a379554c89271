package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

/** ui-text's ResolvedTextDirection under the name the callers use. */
public enum TextDirection {
    Ltr,
    Rtl;

    public static TextDirection of(ResolvedTextDirection direction) {
        return direction == ResolvedTextDirection.Rtl ? Rtl : Ltr;
    }
}
