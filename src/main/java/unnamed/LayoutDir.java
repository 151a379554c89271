package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** ui's LayoutDirection under the name the callers read LocalLayoutDirection as. */
public enum LayoutDir {
    Ltr,
    Rtl;

    public static LayoutDir of(Object direction) {
        return direction == LayoutDirection.Rtl ? Rtl : Ltr;
    }

    public LayoutDirection direction() {
        return this == Rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr;
    }
}
