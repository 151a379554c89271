package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts read
 * them by.
 */
public final class UiConstants {
    /** foundation-layout's Arrangement.Start (the desktop screen's top bar row). */
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    /** Alignment.TopStart, the session canvas's box alignment. */
    public static final Alignment topStart = ComposeKeys.topStart;

    /** Alignment.Start, a column's default horizontal alignment. */
    public static final BiasAlignment.Horizontal START = ComposeKeys.startAlignment;
    /** Alignment.Center, a box's centred content. */
    public static final Alignment CENTER_ALIGN = ComposeKeys.CENTER;
    /** Alignment.CenterVertically, a row's centred children. */
    public static final VerticalAlignment CENTER_VERTICALLY = ComposeKeys.CENTER_VERTICALLY;
    /** Alignment.Top and Alignment.Bottom, a row's children at its top or bottom edge. */
    public static final VerticalAlignment TOP = ComposeKeys.top;
    public static final VerticalAlignment BOTTOM = ComposeKeys.bottom;
    /** Alignment.TopStart, a box's default content alignment. */
    public static final Alignment TOP_START_ALIGN = ComposeKeys.TOP_START;

    private UiConstants() {
    }

    /** Arrangement.Start (a row's default) and Arrangement.Top (a column's), as the keys screen reads them. */
    public static final Arrangement.Horizontal g = Arrangement.INSTANCE.getStart();
    public static final VerticalArrangement i = Arrangements.TOP;
}
