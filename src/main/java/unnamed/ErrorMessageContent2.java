/*
 * Draws one of three Compose settings panels, chosen by variant. Each panel is a column that takes
 * weight 1 and centres its children horizontally, shows text built from count, and has a slider
 * whose position is read from connection. Variant 0 adds a heading and a slider over 8 to 32.
 * Variant 1 puts a label in a box with a background and offers a slider over 0 to 24. Any other
 * variant offers a slider over 0 to 1 followed by a caption. Each slider's change callback is a
 * SliderValueCallback over the same connection, built on the first composition and then kept in
 * the composer's remembered slot.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContent2 implements Function2 {

    /**
     * Picks the panel in invoke: 0, 1, or any other value, which falls to the third panel.
     */
    public final byte variant;
    /**
     * Fills the formatted string in every panel. Variant 0 also passes it through packInt into the
     * heading's draw call, and variant 1 uses it as the box's horizontal padding.
     */
    public final int count;
    /**
     * Every panel casts this to ConnectionInfo to read the slider position, so a holder of any
     * other type fails with ClassCastException. The same object is also bound into each slider
     * callback.
     */
    public final CountHolder connection;

    public ErrorMessageContent2(int count, CountHolder connection, byte variant) {
        this.variant = variant;
        this.count = count;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        byte arg = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object emptySlot = ComposerEmptySlot.EMPTY;
        // Used only when the composer is inserting, that is on the first composition of the node;
        // later compositions take the useNode path and keep the node that already exists.
        Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
        boolean unchanged = false;
        CountHolder connection = this.connection;
        int countValue = this.count;

        switch (arg) {
            case 0: {
                Composer composer = (Composer) value;
                int intFlags = (Integer) flags;
                // The body runs unless shouldExecute declines. The low two bits of flags feed the
                // test: 2 gives false, and 0, 1 or 3 give true. Bit 0 is passed along as well.
                boolean condition = (intFlags & 3) != 2 ? true : unchanged;
                int bit1 = intFlags & 1;
                Composer compositionImpl = (Composer) composer;
                if (compositionImpl.shouldExecute(condition, bit1)) {
                    Modifier.Companion fillModifier = Modifier.Companion;
                    // With weight 1 the column takes a share of the free space in its parent row
                    // or column, rather than wrapping its children.
                    Modifier weightModifier = DimensionUtils.weight(fillModifier, 1.0f);
                    HorizontalBias center = ComposeKeys.centerAlignLarge;
                    MeasurePolicy itemState = ItemStateFactory.rememberItemState(LayoutArrangements.columnArrangement, center, compositionImpl, 48);
                    // The key hash, the current locals and the materialised modifier are all read
                    // before startNode, then written into the node after it in a fixed order:
                    // measure policy, locals, hash, a flush, then the modifier.
                    int hash = Long.hashCode(compositionImpl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = compositionImpl.getCurrentCompositionLocalMap();
                    Modifier boundModifier = Broadcast.materialize(compositionImpl, weightModifier);
                    CommonDefaults.DEFAULT.getClass();
                    // Must pair with the endNode at the end of this branch. Every text and slider
                    // drawn in between becomes a child of this column.
                    compositionImpl.startNode();
                    if (compositionImpl.getInserting()) {
                        compositionImpl.createNode(nodeFactory);
                    } else {
                        compositionImpl.useNode();
                    }
                    ViewUtilsKt.emitValue(compositionImpl, ComposeKeys.measurePolicyKey, itemState);
                    ViewUtilsKt.emitValue(compositionImpl, ComposeKeys.localScopeKey, compositionLocals);
                    Integer hashValue = hash;
                    ViewUtilsKt.emitValue(compositionImpl, ComposeKeys.compoundHashKey, hashValue);
                    ViewUtilsKt.flushNode(compositionImpl);
                    ViewUtilsKt.emitValue(compositionImpl, ComposeKeys.modifierKey, boundModifier);
                    String profileUpdated = NetworkUtils.getStringResource(compositionImpl, 2131822379);
                    long packedValue = SharedHelpers2.packInt(countValue);
                    // paddingSymmetric gets the defaults mask 1, so its first value takes its
                    // default and only the second, 16, applies. This gives vertical padding of 16
                    // around the heading.
                    TextComposable.draw(
                            profileUpdated,
                            MailScreensKt.paddingSymmetric(fillModifier, 0.0f, 16.0f, 1),
                            0L, packedValue, null, TextWeights.emphasis, 0L, null, null, 0L, 0, false, 0, 0, null, compositionImpl, 48, 0, 261996
                    );
                    // count is the only format argument, so the resource's placeholder receives
                    // this panel's count.
                    String formatStr = NetworkUtils.formatString(2131822382, new Object[]{countValue}, compositionImpl);
                    TextComposable.draw(
                            formatStr,
                            null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(compositionImpl, TypographyLocal.key).bodyStyle,
                            compositionImpl, 0, 0, 131070
                    );
                    // The slider position is read again on each composition, so moving the slider
                    // shows up after connection's value changes and the panel recomposes.
                    float gValue = ((ConnectionInfo) connection).currentValue();
                    SliderRange range = new SliderRange(8.0f, 32.0f);
                    // The mask 13 is binary 1101, so only the second value, 8, is taken as given
                    // and the other three sides keep their defaults. The result is top padding of
                    // 8 above the slider.
                    Modifier fillWidth = MailScreensKt.paddingEach(fillModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Object rememberedValue = compositionImpl.rememberedValue();
                    // The slot is empty only on first composition. From then on the same callback
                    // object is reused, so the slider does not see a new lambda on each
                    // recomposition.
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new SliderValueCallback(connection, (byte) 6);
                        compositionImpl.updateRememberedValue(rememberedValue);
                    }
                    // Passes 23 as the step count. If stops are counted between the ends, as
                    // Material's Slider does, that gives 25 positions one unit apart from 8 to 32.
                    SliderComposable.stepSlider(
                            gValue,
                            (ResultCallback3) rememberedValue,
                            fillWidth,
                            false,
                            range,
                            23,
                            null, null, null, compositionImpl, 197040, 456
                    );
                    // Closes the column opened by startNode above.
                    compositionImpl.endNode();
                } else {
                    // When shouldExecute declines, the composer jumps past this group and keeps
                    // the previous output.
                    compositionImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer1 = (Composer) value;
                int flags1 = (Integer) flags;
                // The same test as the first panel, written without the ternary.
                boolean cond1 = (flags1 & 3) != 2;
                int bit2 = flags1 & 1;
                Composer composerImpl1 = (Composer) composer1;
                if (composerImpl1.shouldExecute(cond1, bit2)) {
                    Modifier.Companion fillModifier = Modifier.Companion;
                    Modifier weightModifier = DimensionUtils.weight(fillModifier, 1.0f);
                    HorizontalBias center = ComposeKeys.centerAlignLarge;
                    MeasurePolicy itemState = ItemStateFactory.rememberItemState(LayoutArrangements.columnArrangement, center, composerImpl1, 48);
                    int hash = Long.hashCode(composerImpl1.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composerImpl1.getCurrentCompositionLocalMap();
                    Modifier boundModifier = Broadcast.materialize(composerImpl1, weightModifier);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl1.startNode();
                    if (composerImpl1.getInserting()) {
                        composerImpl1.createNode(nodeFactory);
                    } else {
                        composerImpl1.useNode();
                    }
                    // These keys are kept in locals because the inner box below writes its node
                    // values under the same four keys.
                    ComposePreviewContent contentKey = ComposeKeys.measurePolicyKey;
                    ViewUtilsKt.emitValue(composerImpl1, contentKey, itemState);
                    ComposePreviewContent localKey = ComposeKeys.localScopeKey;
                    ViewUtilsKt.emitValue(composerImpl1, localKey, compositionLocals);
                    Integer hashValue = hash;
                    ComposePreviewContent keyedKey = ComposeKeys.compoundHashKey;
                    ViewUtilsKt.emitValue(composerImpl1, keyedKey, hashValue);
                    ViewUtilsKt.flushNode(composerImpl1);
                    ComposePreviewContent valueKey = ComposeKeys.modifierKey;
                    ViewUtilsKt.emitValue(composerImpl1, valueKey, boundModifier);
                    // The defaults mask 2 leaves the second value at its default, so count, as a
                    // float, becomes the horizontal padding. For example, a count of 12 gives 12
                    // on the left and right. The box then gets the local container colour and the
                    // default shape as its background.
                    Modifier outerModifier = ScopeUtils.background(
                            MailScreensKt.paddingSymmetric(DimensionUtils.weight(fillModifier, 1.0f), countValue, 0.0f, 2),
                            ColorValue.of(composerImpl1, ColorKey.LOCAL).containerColor,
                            CommonShapes.defaultShape
                    );
                    LayoutPolicy boxPolicy = ScrollStateFactory.create(ComposeKeys.defaultAlignment, false);
                    int innerHash = Long.hashCode(composerImpl1.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals1 = composerImpl1.getCurrentCompositionLocalMap();
                    Modifier inner = Broadcast.materialize(composerImpl1, outerModifier);
                    // Opens a box nested inside the column. It is closed by the first endNode
                    // below, before the column's remaining children.
                    composerImpl1.startNode();
                    if (composerImpl1.getInserting()) {
                        composerImpl1.createNode(nodeFactory);
                    } else {
                        composerImpl1.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl1, contentKey, boxPolicy);
                    ViewUtilsKt.emitValue(composerImpl1, localKey, compositionLocals1);
                    JsonBuilder.emitKeyed(innerHash, composerImpl1, keyedKey, composerImpl1);
                    ViewUtilsKt.emitValue(composerImpl1, valueKey, inner);
                    // Only the label sits inside the box, padded 8 on every side.
                    String fingerprintLabel = NetworkUtils.getStringResource(composerImpl1, 2131822390);
                    TextComposable.draw(
                            fingerprintLabel,
                            MailScreensKt.padding(fillModifier, 8.0f),
                            0L, 0L, null, TextWeights.emphasis, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl1, 48, 0, 262012
                    );
                    // Closes only the box, so the formatted text and slider that follow are
                    // children of the column.
                    composerImpl1.endNode();
                    String attrCount = NetworkUtils.formatString(2131822393, new Object[]{countValue}, composerImpl1);
                    TextStyle style = TextStyleHolder.of(composerImpl1, TypographyLocal.key).bodyStyle;
                    TextComposable.draw(
                            attrCount,
                            MailScreensKt.paddingEach(fillModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            style,
                            composerImpl1, 48, 0, 131068
                    );
                    float gValue = ((ConnectionInfo) connection).currentValue();
                    // Passes 11 as the step count. Counted as stops between the ends, that gives
                    // 13 positions two units apart from 0 to 24.
                    SliderRange range = new SliderRange(0.0f, 24.0f);
                    Modifier fillWidth = MailScreensKt.paddingEach(fillModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Object rememberedValue = composerImpl1.rememberedValue();
                    if (rememberedValue == emptySlot) {
                        // Kind 4 distinguishes this callback from kind 6 in the first panel and
                        // kind 5 in the third, although all three are bound to the same
                        // connection.
                        rememberedValue = new SliderValueCallback(connection, (byte) 4);
                        composerImpl1.updateRememberedValue(rememberedValue);
                    }
                    SliderComposable.stepSlider(
                            gValue,
                            (ResultCallback3) rememberedValue,
                            fillWidth,
                            false,
                            range,
                            11,
                            null, null, null, composerImpl1, 197040, 456
                    );
                    // Closes the column. The box was already closed earlier.
                    composerImpl1.endNode();
                } else {
                    composerImpl1.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) value;
                int flags2 = (Integer) flags;
                boolean cond2 = (flags2 & 3) != 2 ? true : unchanged;
                int bit3 = flags2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(cond2, bit3)) {
                    Modifier.Companion fillModifier = Modifier.Companion;
                    Modifier weightModifier = DimensionUtils.weight(fillModifier, 1.0f);
                    HorizontalBias center = ComposeKeys.centerAlignLarge;
                    MeasurePolicy itemState = ItemStateFactory.rememberItemState(LayoutArrangements.columnArrangement, center, composerImpl2, 48);
                    int hash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier boundModifier = Broadcast.materialize(composerImpl2, weightModifier);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl2.startNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.measurePolicyKey, itemState);
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.localScopeKey, compositionLocals);
                    Integer hashValue = hash;
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.compoundHashKey, hashValue);
                    ViewUtilsKt.flushNode(composerImpl2);
                    ViewUtilsKt.emitValue(composerImpl2, ComposeKeys.modifierKey, boundModifier);
                    // This panel has no heading, so the first child is the formatted label
                    // carrying count.
                    String weightLabel = NetworkUtils.formatString(2131822660, new Object[]{countValue}, composerImpl2);
                    // Kept in a local because the caption below reads its caption style from the
                    // same typography local.
                    CompositionLocalKey typographyKey = TypographyLocal.key;
                    TextComposable.draw(
                            weightLabel,
                            null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composerImpl2, typographyKey).bodyStyle,
                            composerImpl2, 0, 0, 131070
                    );
                    float gValue = ((ConnectionInfo) connection).currentValue();
                    // Passes 0 as the step count. Under the between-the-ends rule, no stops means
                    // the value moves continuously from 0 to 1.
                    SliderRange range = new SliderRange(0.0f, 1.0f);
                    Modifier fillWidth = MailScreensKt.paddingEach(fillModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new SliderValueCallback(connection, (byte) 5);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    SliderComposable.stepSlider(
                            gValue,
                            (ResultCallback3) rememberedValue,
                            fillWidth,
                            false,
                            range,
                            0,
                            null, null, null, composerImpl2, 432, 488
                    );
                    String sizeLabel = NetworkUtils.getStringResource(composerImpl2, 2131822658);
                    TextStyle labelFont = TextStyleHolder.of(composerImpl2, typographyKey).captionStyle;
                    // Unlike the other texts, the caption takes its colour from the local content
                    // colour, not the default.
                    TextComposable.draw(
                            sizeLabel,
                            null,
                            ColorValue.of(composerImpl2, ColorKey.LOCAL).contentColor,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelFont,
                            composerImpl2, 0, 0, 131066
                    );
                    // Closes the column, which holds the label, the slider and the caption.
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
