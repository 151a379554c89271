/*
 * Packs eleven unrelated composable and callback bodies into one Function2, and the selector byte
 * fixed at construction picks among them. The counter field carries each branch's captured object,
 * and its type differs per branch. The int field serves as a count, a list or map index, a column
 * count or the caller's changed flags, depending on the branch. Several branches build layout
 * nodes directly through the composer, while others call back into a named composable with the
 * stored flags.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Picks the branch in invoke; any value above 9 falls to the default branch, which expects an
     * ItemKind in counter.
     */
    public final byte selector;
    /**
     * Its type depends on the selector: ConnectionGroup, RectPredicate, DesktopViewModel,
     * ViewEffectSession, a list of rows, Function2, ItemAdapter, IndexedItemsProvider,
     * ComposableLambda, Map or ItemKind for selectors 0 to 9 and the default. A mismatched pairing
     * fails with ClassCastException at the cast.
     */
    public final Object counter;
    public final int updateChangedFlagsInput;

    public ComposeBlockLambda(Object counter, int updateChangedFlagsInput, byte selector) {
        this.selector = selector;
        this.counter = counter;
        this.updateChangedFlagsInput = updateChangedFlagsInput;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        // Fetched once up front because several branches create layout nodes with this factory and
        // start their modifiers from the companion.
        NodeFactory nodeFactory = ComposeKeyList.REUSABLE_KEY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (selector) {
            // Group header row: an icon tinted by the group's colour tag, the group name, then the
            // stored int shown as a count in parentheses.
            case 0 -> {
                ConnectionGroup connectionGroup = (ConnectionGroup) counter;
                int colorTag = connectionGroup.colorTag;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                // Runs the body unless the low two flag bits equal 2, where the composer may skip
                // and skipToGroupEnd keeps the slot table aligned; the other composing branches
                // use the same test.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(LayoutDefaults.ROW_ARRANGEMENT, ComposeKeys.ROW_ALIGNMENT, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materializeModifier(composer, modifierCompanion);
                    // Opens the row node. On first composition a node is created from the factory,
                    // and on recomposition the existing one is reused. Either way, the measure
                    // policy, locals, key hash and modifier are then written to it before its
                    // children are emitted, and endNode below closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, ComposeKeys.SET_COMPOSITION_LOCALS, localMap);
                    Integer key = keyHash;
                    Updater.set(composer, ComposeKeys.SET_COMPOSITE_KEY_HASH, key);
                    Updater.reconcile(composer);
                    Updater.set(composer, ComposeKeys.SET_MODIFIER, modifier);
                    List palette = GroupColors.PALETTE;
                    int size = palette.size();
                    long tint;
                    // colorTag is a 1-based palette index; otherwise the scheme's accent colour is used
                    if (1 <= colorTag && colorTag <= size) {
                        // Each tint source gets its own replace group with a distinct key, so a
                        // switch between palette tint and accent tint is treated as a different
                        // group.
                        composer.startReplaceGroup(657046556);
                        composer.endReplaceGroup();
                        // Example: colorTag 3 with a five-entry palette reads palette.get(2);
                        // colorTag 0 or 6 takes the accent branch instead.
                        tint = ((ColorValues) palette.get(colorTag - 1)).value;
                    } else {
                        composer.startReplaceGroup(657048641);
                        tint = ColorValue.of(composer, ColorSchemes.LOCAL_COLOR_SCHEME).accent;
                        composer.endReplaceGroup();
                    }
                    IconWidget.render(ComposedModifiers.groupIcon(), null, SizeModifiers.size(modifierCompanion, 20.0F), tint, composer, 432, 0);
                    Spacers.spacer(composer, SizeModifiers.width(modifierCompanion, 8.0F));
                    String groupName = connectionGroup.name;
                    CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextWidget.text(groupName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(composer, typographyLocal).bodyStyle, composer, 0, 0, 131070);
                    Spacers.spacer(composer, SizeModifiers.width(modifierCompanion, 4.0F));
                    // Example: a stored value of 7 renders as (7), in the label style and the
                    // scheme's secondary text colour.
                    String countLabel = "(" + updateChangedFlagsInput + ")";
                    TextStyle labelStyle = TextStyleHolder.of(composer, typographyLocal).labelStyle;
                    TextWidget.text(countLabel, null, ColorValue.of(composer, ColorSchemes.LOCAL_COLOR_SCHEME).secondaryText, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Callback branch, not a composable: the first argument is a list of labels and the
            // second a checked flag.
            case 1 -> {
                RectPredicate rectPredicate = (RectPredicate) counter;
                List list = (List) composable;
                Boolean checked = (Boolean) changed;
                // Reads the label at the stored index; an index past the end, say 5 in a
                // three-item list, gives null and the predicate receives an empty string.
                String label = (String) CollectionsKt.getOrNull(updateChangedFlagsInput, list);
                rectPredicate.invoke(checked, label != null ? label : "");
                return UnitHolder.INSTANCE;
            }
            // Re-enters GuestDesktopContent with the captured view model. The incoming changed
            // value is unboxed and ignored, and the stored flags are passed with bit 0 set.
            // Branches 3, 5 and 8 follow the same pattern for their own composables.
            case 2 -> {
                DesktopViewModel desktopViewModel = (DesktopViewModel) counter;
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                DeviceSettingsScreens.GuestDesktopContent(desktopViewModel, composer, SnapshotStateKt.updateChangedFlags(this.updateChangedFlagsInput | 1));
                return UnitHolder.INSTANCE;
            }
            case 3 -> {
                ViewEffectSession viewEffectSession = (ViewEffectSession) counter;
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                ViewEffectsKt.ViewEffectContent(viewEffectSession, composer, SnapshotStateKt.updateChangedFlags(this.updateChangedFlagsInput | 1));
                return UnitHolder.INSTANCE;
            }
            // Grid: a column of rows, each row a list of Function2 cells, and the stored int is
            // the column count every row is laid out against.
            case 4 -> {
                NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                NodeSetter setLocals = ComposeKeys.SET_COMPOSITION_LOCALS;
                NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                ArrayList rows = (ArrayList) counter;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(LayoutDefaults.COLUMN_ARRANGEMENT, ComposeKeys.COLUMN_ALIGNMENT, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materializeModifier(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    Updater.set(composer, setLocals, localMap);
                    // Same node setup as branch 0, but with a column measure policy, and the key
                    // hash is written through a helper instead of Updater.set.
                    ComposeHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(composer, setModifier, modifier);
                    // The row loop sits in its own replace group, as do the cell and spacer loops
                    // below, so a change in how many rows or cells are emitted stays inside that
                    // group.
                    composer.startReplaceGroup(-847536221);
                    for (List row : (ArrayList<List>) rows) {
                        // Each row takes the full width, padded by 4 and 1, and measures its
                        // children as a row.
                        Modifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 4.0F, 1.0F);
                        RowMeasurePolicy rowPolicy = RowMeasurePolicies.rowMeasurePolicy(LayoutDefaults.ROW_ARRANGEMENT, ComposeKeys.ROW_ALIGNMENT, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifiers.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Updater.set(composer, setLocals, rowLocalMap);
                        ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        Updater.set(composer, setModifier, rowMaterialized);
                        composer.startReplaceGroup(1461025695);
                        // Each cell is wrapped in a box with a weight of 1 and fill enabled, so
                        // the cells of a row share its width equally.
                        for (Function2 cell : (List<Function2>) row) {
                            if (!(1.0F > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            WeightElement weight = new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                            MeasurePolicy boxPolicy = BoxMeasurePolicy.rememberBoxMeasurePolicy(ComposeKeys.BOX_ALIGNMENT, false);
                            int cellKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap cellLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier cellModifier = ComposedModifiers.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, boxPolicy);
                            Updater.set(composer, setLocals, cellLocalMap);
                            ComposeHelpers.setCompositeKeyHash(cellKeyHash, composer, setKeyHash, composer);
                            Updater.set(composer, setModifier, cellModifier);
                            // Composes the cell inside the box just opened, with flags 0.
                            CodeHelpers.invokeAndEndNode(0, cell, composer, true);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1461035957);
                        // short rows are filled with weighted spacers so every cell keeps the same width
                        int missing = updateChangedFlagsInput - row.size();
                        // Example: four columns and a row of three cells add one spacer; a row
                        // longer than the column count gives a negative count and adds none.
                        for (int i = 0; i < missing; i++) {
                            if (!(1.0F > 0.0)) {
                                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                            }
                            Spacers.spacer(composer, new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        }
                        composer.endReplaceGroup();
                        // Closes this row's node; the column node is closed only after the row
                        // loop's group ends.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 5 -> {
                Function2 content = (Function2) counter;
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                ExtraKeys.keyCell(content, composer, SnapshotStateKt.updateChangedFlags(this.updateChangedFlagsInput | 1));
                return UnitHolder.INSTANCE;
            }
            // Lazy-list item: the stored int is a global item index, mapped to the interval that
            // contains it.
            case 6 -> {
                ItemAdapter intervalContent = (ItemAdapter) counter;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Interval interval = intervalContent.itemProvider.intervals.findInterval(updateChangedFlagsInput);
                    // Example: an interval starting at 10 and a global index of 13 give local
                    // index 3, which is passed to that interval's item lambda with the adapter's
                    // item scope.
                    int localIndex = updateChangedFlagsInput - interval.startIndex;
                    ((IntervalContent) interval.value).item.invoke(intervalContent.itemScope, localIndex, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same interval lookup as branch 6, but over an IndexedItemsProvider; the renderer
            // gets the shared ItemScope instance and flags 0.
            case 7 -> {
                IndexedItemsProvider indexedItemsProvider = (IndexedItemsProvider) counter;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Interval interval = indexedItemsProvider.keyProvider.getItems().findInterval(updateChangedFlagsInput);
                    int localIndex = updateChangedFlagsInput - interval.startIndex;
                    ComposableItemLambda renderer = ((IndexedInterval) interval.value).renderer;
                    Integer index = localIndex;
                    Integer zero = 0;
                    renderer.invoke(ItemScope.INSTANCE, index, composer, zero);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 8 -> {
                ComposableLambda content = (ComposableLambda) counter;
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                TextInputSessionUtils.ProvideSessionContent(content, composer, SnapshotStateKt.updateChangedFlags(this.updateChangedFlagsInput | 1));
                return UnitHolder.INSTANCE;
            }
            // Shows the map's label for the stored int, boxed to an Integer key; a missing key or
            // a null value shows an empty string.
            case 9 -> {
                Map labels = (Map) counter;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String label = (String) labels.get(updateChangedFlagsInput);
                    TextWidget.text(label == null ? "" : label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Formats a resource string from the label of the captured ItemKind and the stored
            // int, then shows it as plain text.
            default -> {
                ItemKind itemKind = (ItemKind) counter;
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextWidget.text(StringResources_androidKt.formattedStringResource(2131823389,
                                    new Object[]{StringResources_androidKt.stringResource(composer, ItemsLookup.getLabelRes(itemKind)), updateChangedFlagsInput}, composer),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
