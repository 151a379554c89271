package unnamed;

import androidx.compose.ui.Alignment;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the shrunk holder's field names: D modifier, E locals, F measure policy, G key hash;
 * and Alignment values: d TopStart, m Top, n CenterVertically, q Start (a column's default).
 */
public final class db2 {
    public static final UiNodeSetter D = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter E = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter F = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter G = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal q = Alignment.Companion.getStart();

    private db2() {
    }
}
