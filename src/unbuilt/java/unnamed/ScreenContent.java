/*
 * Composable content built from three callbacks, header, body and footer, laid out in one of three
 * ways chosen by the variant byte. Variant 0 forwards to KeyScreens.ActionButtons. Variant 1 emits
 * a row of three buttons, one per callback. Any other variant emits a padded, vertically centred
 * row: an icon, a weighted column with a title and description from string resources, two buttons,
 * and an icon button for footer. Variants 1 and up follow the skip protocol and build layout nodes
 * by hand. Each node is started, created or reused, given its measure policy, composition locals,
 * key hash and modifier, filled with children, and ended.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ScreenContent implements Function2 {
    public final byte variant;
    public final ValueProducer header;
    public final ValueProducer body;
    public final ValueProducer footer;

    /**
     * This constructor always sets variant 0, whatever the mask holds, so instances built this way
     * always take the ActionButtons path.
     */
    public ScreenContent(ValueProducer header, ValueProducer body, ValueProducer footer, int mask) {
        this.variant = 0;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.variant;
        // The node factory and the bare modifier are shared by both node-building branches below.
        NodeFactory nodeFactory = LayoutNode2.factory;
        ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 does no skip check of its own. It hands a fixed changed value to
                // ActionButtons, which decides for itself.
                int changedFlags = ComposeFlags.updateChangedFlags(391);
                KeyScreens.ActionButtons(this.header, this.body, this.footer, composer, changedFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Example: changed = 2 makes shouldRun false and lets the composer skip, while any
                // other low-bit pattern runs the body.
                boolean shouldRun = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    // The row measure policy is computed before the node starts, because it is one
                    // of the properties set on the node right after creation.
                    RowPolicy rowPolicy = StyleParser.rowMeasurePolicy(ArrangementValues.horizontalStart, ColorTokens.startAlignSmall, composerImpl, 0);
                    // The composite key hash identifies this position in the composition and is
                    // stored on the row node through setKeyHash.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Util.addTag(composerImpl, emptyModifier);
                    UiNodeFactory.INSTANCE.getClass();
                    // startReusableNode must be paired with the endNode after the three buttons.
                    // Everything emitted in between becomes a child of this row.
                    composerImpl.startReusableNode();
                    // While the composer is inserting, a new node is created from the factory.
                    // Otherwise the node from the previous composition is reused and its
                    // properties are set again below.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The properties are applied in a fixed order: measure policy, composition
                    // locals, key hash with finishKeyHash, and then modifier. The other branch
                    // keeps the same order.
                    ComposerOps.setValue(composerImpl, ColorTokens.setMeasurePolicy, rowPolicy);
                    ComposerOps.setValue(composerImpl, ColorTokens.setLocalValues, localValues);
                    Integer hashValue = keyHash;
                    ComposerOps.setValue(composerImpl, ColorTokens.setKeyHash, hashValue);
                    ComposerOps.finishKeyHash(composerImpl);
                    ComposerOps.setValue(composerImpl, ColorTokens.setModifier, rowModifier);
                    LambdaContent headerLabel = ViewModelScope.headerLabel;
                    // The three buttons differ only in their callback and label lambda, so each
                    // callback is bound to exactly one button.
                    ButtonComposables.button(this.header, null, false, null, null, null, headerLabel, composerImpl, 805306368, 510);
                    LambdaContent bodyLabel = ViewModelScope.bodyLabel;
                    ButtonComposables.button(this.body, null, false, null, null, null, bodyLabel, composerImpl, 805306368, 510);
                    LambdaContent footerLabel = ViewModelScope.footerLabel;
                    ButtonComposables.button(this.footer, null, false, null, null, null, footerLabel, composerImpl, 805306368, 510);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    Alignment.Vertical centerAlign = ColorTokens.centerAlignSmall;
                    // The padding goes on the outer row's modifier before it is tagged and set on
                    // the node, so it surrounds the icon, the text column and every button.
                    Modifier paddedModifier = PaddingFactory.padding(emptyModifier, 12.0f, 4.0f);
                    RowPolicy rowPolicy = StyleParser.rowMeasurePolicy(ArrangementValues.horizontalStart, centerAlign, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Util.addTag(composerImpl, paddedModifier);
                    UiNodeFactory.INSTANCE.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The four setters are kept in locals because the nested column node below
                    // reuses them.
                    NodeSetter setMeasurePolicy = ColorTokens.setMeasurePolicy;
                    ComposerOps.setValue(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocalValues = ColorTokens.setLocalValues;
                    ComposerOps.setValue(composerImpl, setLocalValues, localValues);
                    Integer hashValue = keyHash;
                    NodeSetter setKeyHash = ColorTokens.setKeyHash;
                    ComposerOps.setValue(composerImpl, setKeyHash, hashValue);
                    ComposerOps.finishKeyHash(composerImpl);
                    NodeSetter setModifier = ColorTokens.setModifier;
                    ComposerOps.setValue(composerImpl, setModifier, rowModifier);
                    // The icon is fixed at 16 units, followed by an 8-unit spacer that separates
                    // it from the text.
                    AppDialog.icon(ButtonComposables.defaultIcon(), null, SizeModifiers.size(emptyModifier, 16.0f), 0L, composerImpl, 432, 8);
                    DividerCompose.spacer(composerImpl, SizeModifiers.width(emptyModifier, 8.0f));
                    // The column's whole modifier is this weight of 1, so it takes the width left
                    // after the fixed-size icon, spacers and buttons.
                    SpacerDimension weight = new SpacerDimension(1.0f, false);
                    MeasurePolicy columnPolicy = DimensionMirror.columnMeasurePolicy(ArrangementValues.verticalTop, ColorTokens.startAlign, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalValues = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Util.addTag(composerImpl, weight);
                    // The column is a nested node opened inside the row. It needs its own endNode
                    // before the row's remaining children are emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerOps.setValue(composerImpl, setMeasurePolicy, columnPolicy);
                    ComposerOps.setValue(composerImpl, setLocalValues, columnLocalValues);
                    // The column repeats the row's node setup, with the key hash applied in a
                    // single HashUpdater call.
                    HashUpdater.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                    ComposerOps.setValue(composerImpl, setModifier, columnModifier);
                    // Both strings are read from resources on each run, so they follow the current
                    // configuration.
                    String title = StringResources.stringResource(composerImpl, 2131823187);
                    LocalKey typographyLocal = PremiumPreview.typographyLocal;
                    TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composerImpl, typographyLocal).titleStyle, composerImpl, 0,
                            0, 131070);
                    String description = StringResources.stringResource(composerImpl, 2131823188);
                    TextStyle bodyStyle = ThemeInfo.of(composerImpl, typographyLocal).bodyStyle;
                    // The description uses the theme's content colour at 0.78 alpha, so it reads
                    // lighter than the title above it.
                    TextComposables.text(description, null, ColorAlpha.withAlpha(((AppColors) composerImpl.consume(AppColorsLocal.colorsLocal)).contentColor, 0.78f), 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                    // This closes the column, so the spacer and buttons that follow are children
                    // of the row.
                    composerImpl.endNode();
                    DividerCompose.spacer(composerImpl, SizeModifiers.width(emptyModifier, 4.0f));
                    LambdaContent headerContent = CommonUtils.headerContent;
                    ButtonComposables.button(this.header, null, false, null, null, null, headerContent, composerImpl, 805306368, 510);
                    LambdaContent bodyContent = CommonUtils.bodyContent;
                    ButtonComposables.button(this.body, null, false, null, null, null, bodyContent, composerImpl, 805306368, 510);
                    // Only the footer is an icon button with a 24-unit size, unlike the plain
                    // header and body buttons.
                    Modifier footerModifier = SizeModifiers.size(emptyModifier, 24.0f);
                    LambdaContent footerContent = CommonUtils.footerContent;
                    IconButtons.iconButton(this.footer, footerModifier, false, null, null, footerContent, composerImpl, 1572912, 60);
                    // This closes the row opened at the start of this branch and balances its
                    // startReusableNode.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * With this constructor, variant 0 selects ActionButtons, variant 1 the three-button row, and
     * any other value the padded row with icon and text.
     */
    public ScreenContent(ValueProducer header, ValueProducer body, ValueProducer footer, byte variant) {
        this.variant = variant;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }
}
