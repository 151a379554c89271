/*
 * Composable column content that draws, inside 16 units of padding: a header and subtitle; one
 * 56-unit row per AppWindowDef with label, command and four icon buttons; one row per GuestAppPack
 * with label, description and up to two actions; then a flow row of three content slots, a divider
 * and the title bar. Every layout node follows one sequence: open a reusable node, create or reuse
 * it, set measure policy, composition locals, key hash and modifier, emit children, then endNode.
 * Click handlers sit in remembered slots and are rebuilt only when their callback or row object
 * changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;

import sh.haven.core.local.proot.GuestAppPack;
import kotlin.Unit;

public final class PackListScreen implements TriFunction {
    /**
     * Rows to show, cast to AppWindowDef in the loop; when the list is empty a single message text
     * is shown instead.
     */
    public final List items;
    /**
     * GuestAppPack entries listed after the item rows; when the list is empty the pack section
     * emits nothing but an empty group.
     */
    public final List $packs;
    public final String $title;
    public final float $horizontalPadding;
    public final Callback onBack;
    public final Callback onRefresh;
    /**
     * Matched against AppWindowDef.id: a row whose id is in this set shows a progress indicator
     * where its click button would be.
     */
    public final Set runningPackIds;
    public final Callback onItemClick;
    public final Callback onItemEdit;
    public final Callback onItemDelete;
    public final Callback onItemToggle;
    /**
     * Pack ids whose rows show a progress indicator in place of the primary action button.
     */
    public final Set $selectedPackIds;
    public final Callback onPackPrimaryAction;
    /**
     * Pack ids whose rows also get a secondary action button; all other pack rows get none.
     */
    public final Set $targetedPackIds;
    public final Callback onPackSecondaryAction;
    /**
     * These three slots are handed together to ActionRowContent, which fills the flow row near the
     * end of the column.
     */
    public final ValueProducer $leadingContent;
    public final ValueProducer $trailingContent;
    public final ValueProducer $footerContent;

    public PackListScreen(List list, List list2, String str, float f, Callback onBack, Callback onRefresh, Set set,
            Callback onItemClick, Callback onItemEdit, Callback onItemDelete, Callback onItemToggle, Set set2,
            Callback onPackPrimaryAction, Set set3, Callback onPackSecondaryAction, ValueProducer valueProducer,
            ValueProducer valueProducer2, ValueProducer valueProducer3) {
        this.items = list;
        this.$packs = list2;
        this.$title = str;
        this.$horizontalPadding = f;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.runningPackIds = set;
        this.onItemClick = onItemClick;
        this.onItemEdit = onItemEdit;
        this.onItemDelete = onItemDelete;
        this.onItemToggle = onItemToggle;
        this.$selectedPackIds = set2;
        this.onPackPrimaryAction = onPackPrimaryAction;
        this.$targetedPackIds = set3;
        this.onPackSecondaryAction = onPackSecondaryAction;
        this.$leadingContent = valueProducer;
        this.$trailingContent = valueProducer2;
        this.$footerContent = valueProducer3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Property setter keys used on every node below, each in a fixed role: the fourth takes
        // the measure policy, the third the composition local map, the second goes to
        // setCompositeKeyHash and the first takes the modifier.
        ComposePreviewContent composePreviewContent = ComposeKeys.layoutAlignStart;
        ComposePreviewContent composePreviewContent2 = ComposeKeys.layoutAlignStretch;
        ComposePreviewContent composePreviewContent3 = ComposeKeys.layoutAlignCenter;
        ComposePreviewContent composePreviewContent4 = ComposeKeys.layoutAlignEnd;
        ColumnScope scope = (ColumnScope) obj;
        Composer uiComposer = (Composer) obj2;
        // Change flags packed into one int by the caller; only bits 0 and 4 are read here.
        int i = (Integer) obj3;
        Alignment colorScheme = ComposeKeys.center;
        Arrangement.Horizontal rowArrangement = Arrangements.rowStart;
        Alignment.Vertical colorScheme2 = ComposeKeys.centerAlignSmall;
        HorizontalBias horizontalBias = ComposeKeys.startAlignLarge;
        Arrangement.Vertical arrangement = Arrangements.columnTop;
        // Throws NullPointerException if scope is null; scope is not read anywhere else.
        scope.getClass();
        // The body runs unless bits 0 and 4 together equal 16. For example, i = 16 gives changed
        // false and force 0, so the composer may skip; i = 17 or i = 0 gives changed true.
        boolean changed = (i & 17) != 16;
        int force = i & 1;
        Composer composer = (Composer) uiComposer;
        // When shouldExecute is false, the else branch calls skipToGroupEnd and the earlier output
        // of this group stays in place.
        if (composer.shouldExecute(changed, force)) {
            Modifier companion = EmptyModifier.INSTANCE;
            // Outer column modifier: 16 units of padding on every side of all the content below.
            Modifier modifierPaddingAll = MailScreensKt.paddingAll(companion, 16.0f);
            MeasurePolicy itemStateA = ItemStateFactory.columnMeasurePolicy(arrangement, horizontalBias, composer, 0);
            // The composer's long composite key hash is folded to an int with Long.hashCode before
            // it is stored on the node.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierQ = Broadcast.materialize(composer, modifierPaddingAll);
            NodeFactory.Companion.getClass();
            // Opens the outer column node. It stays open through the whole body and is closed by
            // the final endNode, after the title bar.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = AlignmentSpec.nodeConstructor;
            // On first insertion the node is built with nodeConstructor; on later passes the
            // existing node is reused, so only its properties are updated.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The four setters run after the node is created or reused and before any child is
            // emitted, so they apply to the node just opened.
            ViewUtilsKt.set(composer, composePreviewContent4, itemStateA);
            ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap);
            JsonBuilder.setCompositeKeyHash(hashCode, composer, composePreviewContent2, composer);
            ViewUtilsKt.set(composer, composePreviewContent, modifierQ);
            String stringResource = NetworkUtils.getStringResource(composer, 2131820647);
            CompositionKey compositionKey = ThemeAccess.typography;
            // Header line in the titleMedium style of the theme typography.
            TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, compositionKey).titleMedium, composer, 0, 0, 131070);
            // stringAfterSpacer receives 4.0f, a resource id, the composer twice and the base
            // modifier; the string it returns is the subtitle, drawn in bodySmall with
            // onSurfaceVariant.
            String stringResource2 = Concat.stringAfterSpacer(4.0f, 2131820645, composer, composer, companion);
            TextStyle familyLarge = TextStyleHolder.of(composer, compositionKey).bodySmall;
            ProvidableCompositionLocal compositionKey2 = LocalContentColor.key;
            TextComposable.text(stringResource2, null, ColorValue.of(composer, compositionKey2).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, familyLarge, composer, 0, 0, 131066);
            // Eight units of vertical space separate the header from the list.
            Spacers.spacer(composer, DimensionUtils.height(companion, 8.0f));
            List items = this.items;
            boolean empty = items.isEmpty();
            Object emptySlot = ComposerEmptySlot.EMPTY;
            // Each branch opens its own replace group with a distinct key, so switching between
            // empty and non-empty replaces the group's content instead of matching it slot by
            // slot.
            if (empty) {
                composer.startReplaceGroup(-1905859153);
                String stringResource3 = NetworkUtils.getStringResource(composer, 2131820646);
                TextStyle familyLarge2 = TextStyleHolder.of(composer, compositionKey).bodySmall;
                TextComposable.text(stringResource3, null, ColorValue.of(composer, compositionKey2).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, familyLarge2, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1905532971);
                // One row per item, in list order. Each row is a Row whose first child is a
                // weighted Column of text and whose other children are icon buttons.
                for (AppWindowDef appWindowDef : (List<AppWindowDef>) items) {
                    // Row modifier: fillMaxWidth(1.0f) followed by a height of 56.
                    Modifier modifierG = DimensionUtils.height(DimensionUtils.fillMaxWidth(companion, 1.0f), 56.0f);
                    MeasurePolicy measurePolicy2 = ModifierFactory.rowMeasurePolicy(rowArrangement, colorScheme2, composer, 48);
                    int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierQ2 = Broadcast.materialize(composer, modifierG);
                    NodeFactory.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.set(composer, composePreviewContent4, measurePolicy2);
                    ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap2);
                    JsonBuilder.setCompositeKeyHash(hashCode2, composer, composePreviewContent2, composer);
                    // The row's materialized modifier and the modifier setter key go to
                    // applyModifierWeighted with weight 1.0f; its result becomes the inner
                    // column's modifier.
                    WeightModifier modifierD = Concat.applyModifierWeighted(composer, modifierQ2, composePreviewContent, 1.0f, true);
                    MeasurePolicy itemStateA2 = ItemStateFactory.columnMeasurePolicy(arrangement, horizontalBias, composer, 0);
                    int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierQ3 = Broadcast.materialize(composer, modifierD);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.set(composer, composePreviewContent4, itemStateA2);
                    ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap3);
                    JsonBuilder.setCompositeKeyHash(hashCode3, composer, composePreviewContent2, composer);
                    ViewUtilsKt.set(composer, composePreviewContent, modifierQ3);
                    // Item label in bodyLarge, above the command line.
                    String label = appWindowDef.label;
                    CompositionKey typographyKey = ThemeAccess.typography;
                    TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, TextStyleHolder.of(composer, typographyKey).bodyLarge, composer, 0, 24576, 114686);
                    // Command in bodySmall, with the monospace font family and onSurfaceVariant.
                    String command = appWindowDef.command;
                    TextStyle familySmall = TextStyleHolder.of(composer, typographyKey).bodySmall;
                    TextComposable.text(command, null, ColorValue.of(composer, LocalContentColor.key).onSurfaceVariant, 0L, null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 1, 0, familySmall, composer, 0, 24576, 114554);
                    // Closes the inner column, so the buttons that follow are children of the row
                    // and not of the text column.
                    composer.endNode();
                    String str = appWindowDef.id;
                    // A running item shows a 48-unit box holding a 24-unit circular progress
                    // indicator instead of the click button; its edit, delete and toggle buttons
                    // still follow.
                    if (this.runningPackIds.contains(str)) {
                        composer.startReplaceGroup(-1217403025);
                        Modifier modifierM2 = DimensionUtils.size(companion, 48.0f);
                        MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(colorScheme, false);
                        int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierQ4 = Broadcast.materialize(composer, modifierM2);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.set(composer, composePreviewContent4, boxPolicy);
                        ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap4);
                        JsonBuilder.setCompositeKeyHash(hashCode4, composer, composePreviewContent2, composer);
                        ViewUtilsKt.set(composer, composePreviewContent, modifierQ4);
                        ProgressIndicators.circular(DimensionUtils.size(companion, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1217054864);
                        Callback onItemClick = this.onItemClick;
                        // Uses | and not || so both changed checks run on every pass and both
                        // values are recorded; with || the second check would be skipped whenever
                        // the first one reports a change.
                        boolean zF = composer.changed(onItemClick) | composer.changedInstance(appWindowDef);
                        Object objP = composer.rememberedValue();
                        // rememberedValue returns the empty marker on first composition, so a new
                        // invoker is built and stored; later passes reuse it until the callback or
                        // the item changes.
                        if (zF || objP == emptySlot) {
                            // Kind 0 marks the click handler; the edit, delete and toggle handlers
                            // below use kinds 1, 2 and 3 with the same remember pattern.
                            objP = new ItemInvoker(onItemClick, appWindowDef, (byte) 0);
                            composer.updateRememberedValue(objP);
                        }
                        // The button's content is a composable lambda built from
                        // AppWindowButtonContent, using the same kind number as its handler.
                        IconSourceD.iconButton((ValueProducer) objP, null, false, null, null, CoroutineLauncher.composableLambda(-667548010, new AppWindowButtonContent(appWindowDef, (byte) 0), composer), composer, 1572864, 62);
                        composer.endReplaceGroup();
                    }
                    // Edit, delete and toggle buttons are emitted for every item, whether it is
                    // running or not.
                    Callback onItemEdit = this.onItemEdit;
                    boolean zF2 = composer.changed(onItemEdit) | composer.changedInstance(appWindowDef);
                    Object objP2 = composer.rememberedValue();
                    if (zF2 || objP2 == emptySlot) {
                        objP2 = new ItemInvoker(onItemEdit, appWindowDef, (byte) 1);
                        composer.updateRememberedValue(objP2);
                    }
                    IconSourceD.iconButton((ValueProducer) objP2, null, false, null, null, CoroutineLauncher.composableLambda(360725178, new AppWindowButtonContent(appWindowDef, (byte) 1), composer), composer, 1572864, 62);
                    Callback onItemDelete = this.onItemDelete;
                    boolean zF3 = composer.changed(onItemDelete) | composer.changedInstance(appWindowDef);
                    Object objP3 = composer.rememberedValue();
                    if (zF3 || objP3 == emptySlot) {
                        objP3 = new ItemInvoker(onItemDelete, appWindowDef, (byte) 2);
                        composer.updateRememberedValue(objP3);
                    }
                    IconSourceD.iconButton((ValueProducer) objP3, null, false, null, null, CoroutineLauncher.composableLambda(1434078563, new AppWindowButtonContent(appWindowDef, (byte) 2), composer), composer, 1572864, 62);
                    Callback onItemToggle = this.onItemToggle;
                    boolean zF4 = composer.changed(onItemToggle) | composer.changedInstance(appWindowDef);
                    Object objP4 = composer.rememberedValue();
                    if (zF4 || objP4 == emptySlot) {
                        objP4 = new ItemInvoker(onItemToggle, appWindowDef, (byte) 3);
                        composer.updateRememberedValue(objP4);
                    }
                    IconSourceD.iconButton((ValueProducer) objP4, null, false, null, null, CoroutineLauncher.composableLambda(-519825470, new AppWindowButtonContent(appWindowDef, (byte) 3), composer), composer, 1572864, 62);
                    // Closes the row; a horizontal divider follows every item row, including the
                    // last one.
                    composer.endNode();
                    Dividers.horizontal(null, 0.0f, 0L, composer, 0, 7);
                }
                composer.endReplaceGroup();
            }
            List packs = this.$packs;
            if (!packs.isEmpty()) {
                // Adds spacing before the pack list. The endReplaceGroup after the loop closes the
                // group this call opens, since no startReplaceGroup comes before it.
                ApplyPaddingHelper.spacerThenGroup(8.0f, -1903010935, composer, composer, companion);
                // Each pack row uses fillMaxWidth with paddingSymmetric given 0.0f and 6.0f, and
                // the same weighted column plus buttons layout as the item rows.
                for (GuestAppPack guestAppPack : (List<GuestAppPack>) packs) {
                    Modifier modifierF = MailScreensKt.paddingSymmetric(DimensionUtils.fillMaxWidth(companion, 1.0f), 0.0f, 6.0f, 1);
                    MeasurePolicy measurePolicy3 = ModifierFactory.rowMeasurePolicy(rowArrangement, colorScheme2, composer, 48);
                    int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierQ5 = Broadcast.materialize(composer, modifierF);
                    NodeFactory.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.set(composer, composePreviewContent4, measurePolicy3);
                    ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap5);
                    JsonBuilder.setCompositeKeyHash(hashCode5, composer, composePreviewContent2, composer);
                    WeightModifier modifierD2 = Concat.applyModifierWeighted(composer, modifierQ5, composePreviewContent, 1.0f, true);
                    MeasurePolicy itemStateA3 = ItemStateFactory.columnMeasurePolicy(arrangement, horizontalBias, composer, 0);
                    int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierQ6 = Broadcast.materialize(composer, modifierD2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.set(composer, composePreviewContent4, itemStateA3);
                    ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap6);
                    JsonBuilder.setCompositeKeyHash(hashCode6, composer, composePreviewContent2, composer);
                    ViewUtilsKt.set(composer, composePreviewContent, modifierQ6);
                    String label = guestAppPack.getLabel();
                    CompositionKey typographyKey = ThemeAccess.typography;
                    // Pack label in titleSmall.
                    TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, TextStyleHolder.of(composer, typographyKey).titleSmall, composer, 0, 24576, 114686);
                    String description = guestAppPack.getDescription();
                    TextStyle familySmall = TextStyleHolder.of(composer, typographyKey).bodySmall;
                    // Pack description in bodySmall with onSurfaceVariant.
                    TextComposable.text(description, null, ColorValue.of(composer, LocalContentColor.key).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, familySmall, composer, 0, 24960, 110586);
                    composer.endNode();
                    String id = guestAppPack.getId();
                    // A selected pack shows the same 48-unit box with a circular progress
                    // indicator in place of its primary action.
                    if (this.$selectedPackIds.contains(id)) {
                        composer.startReplaceGroup(46175539);
                        Modifier modifierM3 = DimensionUtils.size(companion, 48.0f);
                        MeasurePolicy boxPolicy2 = BoxLayouts.measurePolicy(colorScheme, false);
                        int hashCode7 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
                        Modifier modifierQ7 = Broadcast.materialize(composer, modifierM3);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.set(composer, composePreviewContent4, boxPolicy2);
                        ViewUtilsKt.set(composer, composePreviewContent3, currentCompositionLocalMap7);
                        JsonBuilder.setCompositeKeyHash(hashCode7, composer, composePreviewContent2, composer);
                        ViewUtilsKt.set(composer, composePreviewContent, modifierQ7);
                        ProgressIndicators.circular(DimensionUtils.size(companion, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(46521964);
                        Callback onPackPrimaryAction = this.onPackPrimaryAction;
                        boolean zF5 = composer.changed(onPackPrimaryAction) | composer.changedInstance(guestAppPack);
                        Object objP5 = composer.rememberedValue();
                        if (zF5 || objP5 == emptySlot) {
                            // The primary action is wrapped as AppPackActions kind 1 and the
                            // secondary action below as kind 0. Each is rebuilt only when its
                            // callback or the pack changes.
                            objP5 = new AppPackActions(onPackPrimaryAction, guestAppPack, (byte) 1);
                            composer.updateRememberedValue(objP5);
                        }
                        IconSourceD.iconButton((ValueProducer) objP5, null, false, null, null, CoroutineLauncher.composableLambda(1379303122, new PackLabelContent(guestAppPack, (byte) 1), composer), composer, 1572864, 62);
                        composer.endReplaceGroup();
                    }
                    String id2 = guestAppPack.getId();
                    // Only targeted packs get the secondary action button.
                    if (this.$targetedPackIds.contains(id2)) {
                        composer.startReplaceGroup(46808187);
                        Callback onPackSecondaryAction = this.onPackSecondaryAction;
                        boolean zF6 = composer.changed(onPackSecondaryAction) | composer.changedInstance(guestAppPack);
                        Object objP6 = composer.rememberedValue();
                        if (zF6 || objP6 == emptySlot) {
                            objP6 = new AppPackActions(onPackSecondaryAction, guestAppPack, (byte) 0);
                            composer.updateRememberedValue(objP6);
                        }
                        IconSourceD.iconButton((ValueProducer) objP6, null, false, null, null, CoroutineLauncher.composableLambda(-1522873756, new PackLabelContent(guestAppPack, (byte) 0), composer), composer, 1572864, 62);
                        composer.endReplaceGroup();
                    } else {
                        // The non-targeted branch still opens and closes an empty group under its
                        // own key, so both branches put a group at this position.
                        composer.startReplaceGroup(47195470);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    Dividers.horizontal(null, 0.0f, 0L, composer, 0, 7);
                }
                composer.endReplaceGroup();
            } else {
                // With no packs, only an empty group is emitted: no spacer, rows or dividers.
                composer.startReplaceGroup(-1900839075);
                composer.endReplaceGroup();
            }
            Spacers.spacer(composer, DimensionUtils.height(companion, 8.0f));
            // Flow row with an 8-unit SpacedArrangement; its content is ActionRowContent over the
            // leading, trailing and footer slots.
            Coroutines.flowRow(null, new SpacedArrangement(8.0f, true, new Preconditions((byte) 11)), null, null, 0, 0, CoroutineLauncher.composableLambda(1386430378, new ActionRowContent(this.$leadingContent, this.$trailingContent, this.$footerContent, (byte) 0), composer), composer, 1572912, 61);
            Dividers.horizontal(null, 0.0f, 0L, composer, 0, 7);
            Spacers.spacer(composer, DimensionUtils.height(companion, 8.0f));
            // The title bar gets the title, horizontal padding and the back and refresh callbacks,
            // and is emitted last, after the action row, divider and spacer.
            DeviceSettingsScreens.titleBar(this.$title, this.$horizontalPadding, this.onBack, this.onRefresh, composer, 0);
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
