package unnamed;

import androidx.compose.ui.BiasAlignment;

/**
 * ComposeUiNode's setters (UiNodeSetter; the layoutAlign names ComposeKeys' ComposeKey setters) under
 * the holder and field names the inlined layouts read them by; which setter a field names was read
 * from the value its callers set with it. The same holder name also gives ComposeKeys' alignments,
 * under the types their callers hold them by.
 */
public final class ColorTokens {
    public static final HorizontalBias centerAlignLarge = ComposeKeys.centerAlignLarge;
    public static final HorizontalBias startAlignLarge = ComposeKeys.startAlignLarge;
    public static final VerticalBias centerAlignSmall = new VerticalBias(0.0F);
    public static final BiasAlignment topLeft = ComposeKeys.TOP_START;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final ComposeKey layoutAlignEnd = ComposeKeys.layoutAlignEnd;
    public static final UiNodeSetter F = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setLocalValues = UiNodeSetter.SET_LOCALS;
    public static final ComposeKey layoutAlignCenter = ComposeKeys.layoutAlignCenter;
    public static final UiNodeSetter E = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final ComposeKey layoutAlignStart = ComposeKeys.layoutAlignStart;
    public static final UiNodeSetter D = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setCompositeKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter SET_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final ComposeKey layoutAlignStretch = ComposeKeys.layoutAlignStretch;
    public static final UiNodeSetter G = UiNodeSetter.SET_COMPOSITE_KEY_HASH;

    private ColorTokens() {
    }

    /** A column's start alignment (the connection list's column). */
    public static final androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getStart();

    /** A row's vertically centred alignment, as the two-way point the connection list's banner row takes. */
    public static final BiasPoint rowAlignment = new BiasPoint(-1.0F, 0.0F);
}
