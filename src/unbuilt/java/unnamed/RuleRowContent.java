/*
 * Compose content lambda called with a Composer and a changed-flags Integer. The mode chosen at
 * construction decides what it draws. Modes 0 and 1 hand label and action to ruleRow and
 * ruleEditor. Mode 2 lays out a vertically scrolling column with a clickable header item followed
 * by one clickable item per PrivacyMode entry, each with a colour swatch. Every other mode lays
 * out a column holding a title, a spacer and an outlined text field that shows label and reports
 * through action. Modes 2 and up open a layout node and must close it with endNode, and they reuse
 * remembered click handlers across recompositions.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RuleRowContent implements Function2 {
    /**
     * Set to 2 by the (action, label) constructor, to 3 by (label, action), and passed explicitly
     * by the four-argument constructor.
     */
    public final byte mode;
    public final String label;
    public final ResultCallback3 action;

    public RuleRowContent(ResultCallback3 action, String label) {
        this.mode = (byte) 2;
        this.action = action;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Function0 nodeFactory = AlignmentSpec.nodeConstructor;
        String text = this.label;
        ResultCallback3 callback = this.action;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Alignment.ruleRow(text, callback, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }

            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Alignment.ruleEditor(text, callback, composer, AnimationDefaults.changedFlags(1));
                return unit;
            }

            case 2: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Low bits equal to 2 mark the call as a candidate for skipping. For example, 2
                // gives changed false and skipBit 0, while 3 gives changed true and skipBit 1.
                // shouldExecute decides between running the body and skipToGroupEnd.
                boolean changed = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, skipBit)) {
                    PlayerController scrollState = ShapeFactory.rememberScroll(composerImpl);
                    Modifier composeUnits = ComposeUnits.EMPTY;
                    Modifier scrolled = ShapeFactory.verticalScroll(composeUnits, scrollState, true);
                    MeasurePolicy measurePolicy = ItemStateFactory.columnPolicy(ColorScheme.topArrangement, ComposeKeys.startAlignLarge, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = Broadcast.materialize(composerImpl, scrolled);
                    CommonDefaults.DEFAULT.getClass();
                    // The node is created on the first composition and reused afterwards. The
                    // endNode call after the loop closes it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The column's measure policy, composition locals, key hash and modifier are
                    // applied to the node in this order.
                    NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, boxedKeyHash);
                    NodeUpdater.applyKeyHash(composerImpl);
                    NodeUpdater.set(composerImpl, ComposeKeys.setModifier, modifier);
                    ClickRole role = new ClickRole(3);
                    boolean callbackChanged = composerImpl.changed(callback);
                    Object onClick = composerImpl.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    // A new click handler is built only when callback changed or nothing is
                    // remembered yet (the EMPTY marker). Otherwise recomposition reuses the
                    // remembered handler.
                    if (callbackChanged || onClick == empty) {
                        onClick = new CallbackLambda(callback, (byte) 9);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Modifier clickModifier = Globals.clickable(composeUnits, false, null, role, (ValueProducer) onClick, 11);
                    AnimationDefaults.menuItem(ChipContents.headerLabel, clickModifier, null, CoroutineLauncher.composableLambda(805598414, new LabelLambda(text, (byte) 8), composerImpl), null, null, composerImpl, 24582, 492);
                    // Wraps the entry loop in one replace group, which is closed by
                    // endReplaceGroup after the loop.
                    composerImpl.startReplaceGroup(554029286);
                    for (PrivacyMode privacyMode : (Iterable<PrivacyMode>) PrivacyMode.entries) {
                        long startColor;
                        // Each branch opens its own group with a distinct key, so the slot layout
                        // stays consistent if usesThemeColors flips between compositions. The else
                        // groups are empty, but they keep that pairing.
                        if (privacyMode.usesThemeColors()) {
                            composerImpl.startReplaceGroup(-1909994584);
                            startColor = ColorValue.of(composerImpl, LocalContentColor.KEY).gradientStart;
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1909993383);
                            composerImpl.endReplaceGroup();
                            // Entries that do not use theme colours take their swatch colours from
                            // the entry's own stored values.
                            startColor = ColorFactory.fromValue(privacyMode.startColorValue);
                        }
                        long endColor;
                        if (privacyMode.usesThemeColors()) {
                            composerImpl.startReplaceGroup(-1909989910);
                            endColor = ColorValue.of(composerImpl, LocalContentColor.KEY).gradientEnd;
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1909988647);
                            composerImpl.endReplaceGroup();
                            endColor = ColorFactory.fromValue(privacyMode.endColorValue);
                        }
                        ClickRole itemRole = new ClickRole(3);
                        // The handler is remembered per entry and rebuilt when either the callback
                        // or the entry's ordinal changes.
                        boolean itemChanged = composerImpl.changed(callback) | composerImpl.changed(privacyMode.ordinal());
                        Object onSelect = composerImpl.rememberedValue();
                        if (itemChanged || onSelect == empty) {
                            onSelect = new ModeSelectLambda(callback, privacyMode, (byte) 0);
                            composerImpl.updateRememberedValue(onSelect);
                        }
                        Modifier itemModifier = Globals.clickable(composeUnits, false, null, itemRole, (ValueProducer) onSelect, 11);
                        // The swatch lambda receives both gradient ends, and the item's text
                        // lambda receives the label and the entry.
                        AnimationDefaults.menuItem(CoroutineLauncher.composableLambda(993515071, new ModeSwatchLambda(startColor, privacyMode, endColor, (byte) 0), composerImpl), itemModifier, null,
                                CoroutineLauncher.composableLambda(1267938115, new ComposeLambda15(text, privacyMode, (byte) 12), composerImpl), null, null, composerImpl, 24582, 492);
                    }
                    composerImpl.endReplaceGroup();
                    composerImpl.endNode();
                } else {
                    // Skipping jumps past the whole node, so no node is opened and endNode is not
                    // needed.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean changed = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, skipBit)) {
                    MeasurePolicy measurePolicy = ItemStateFactory.columnPolicy(ColorScheme.topArrangement, ComposeKeys.startAlignLarge, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier composeUnits = ComposeUnits.EMPTY;
                    Modifier modifier = Broadcast.materialize(composerImpl, composeUnits);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, boxedKeyHash);
                    NodeUpdater.applyKeyHash(composerImpl);
                    NodeUpdater.set(composerImpl, ComposeKeys.setModifier, modifier);
                    String title = NetworkUtils.getStringResource(composerImpl, 2131820664);
                    TextStyle bodyStyle = TextStyleHolder.of(composerImpl, LocalTextStyle.KEY).bodyStyle;
                    TextComposable.text(title, null, ColorValue.of(composerImpl, LocalContentColor.KEY).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl,
                            0, 0, 131066);
                    Spacer.place(composerImpl, DimensionUtils.height(composeUnits, 12.0f));
                    // The field's text style is the current text style copied with the alternate
                    // font family.
                    TextStyle fieldStyle = FontFamily2.copy((TextStyle) composerImpl.consume(TextComposable.KEY), 0L, 0L, null, FontFamily.alternate, 0L, 0L, null, 16777183);
                    Modifier fieldModifier = DimensionUtils.fillWidth(composeUnits, 1.0f);
                    ComposableLambda composableLambda = Objects2.fieldLabel;
                    // The field is bound to this.label for its text and this.action for changes,
                    // and spans the full width.
                    TextFieldComposable.outlined(this.label, this.action, fieldModifier, false, false, fieldStyle, composableLambda, null, null, null, null, false, null, null,
                            null, true, 0, 0, null, null, composerImpl, 1573248, 12582912, 8257432);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public RuleRowContent(String label, ResultCallback3 action) {
        this.mode = (byte) 3;
        this.label = label;
        this.action = action;
    }

    /**
     * flags is accepted but never stored or read, and only mode selects the layout.
     */
    public RuleRowContent(String label, ResultCallback3 action, int flags, byte mode) {
        this.mode = mode;
        this.label = label;
        this.action = action;
    }
}
