/*
 * Supplies two composable bodies for a profile selector, chosen by kind, which the constructor's
 * parameter order fixes. Kind 0 picks the header text: a default string when the selected
 * PortForwardRule's id appears in items, otherwise a selected-state string or a string formatted
 * with filter. Kind 1 emits a column node whose rows, one per Pair2 of id and name, show a
 * selection indicator, a spacer and the name, and set the selected state when clicked. Both skip
 * their work when the composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ProfileSelectorContent implements Function2 {

    public final byte kind;
    public final String filter;
    public final List items;
    public final MutableState selected;

    /**
     * Parameter order alone tells the two constructors apart: filter first gives kind 0, and items
     * first gives kind 1.
     */
    public ProfileSelectorContent(String filter, List items, MutableState selected) {
        this.kind = 0;
        this.filter = filter;
        this.items = items;
        this.selected = selected;
    }

    public ProfileSelectorContent(List items, MutableState selected, String filter) {
        this.kind = 1;
        this.items = items;
        this.selected = selected;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                int changed = ((Integer) arg1).intValue();
                // The first argument is false only when the low two bits of changed equal 2; when
                // shouldExecute says no, the else branch skips the whole group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = NetworkUtils.getStringResource(composer, 2131821385);
                    String selectedText = NetworkUtils.getStringResource(composer, 2131821387);
                    String filterText = NetworkUtils.formatString(2131821386, new Object[]{this.filter}, composer);
                    boolean matched = false;
                    // A null selection or an empty list leaves matched false, so the text falls to
                    // the filter-formatted string.
                    if ((PortForwardRule) this.selected.getValue() != null && !this.items.isEmpty()) {
                        for (Object item : this.items) {
                            String id = ((PortForwardRule) item).id;
                            PortForwardRule current = (PortForwardRule) this.selected.getValue();
                            // Ids are compared null-safely, and the loop stops at the first match.
                            if (Objects2.equalsNullSafe(id, current != null ? current.id : null)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (!matched) {
                        // Example: a selected rule whose id is absent from items gets the
                        // selected-state string, and with nothing selected the filter-formatted
                        // string is used.
                        text = (PortForwardRule) this.selected.getValue() != null ? selectedText : filterText;
                    }
                    TextComposable.render(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                // These four updaters are applied to every node emitted below in a fixed order:
                // measure policy, composition locals, key hash, then modifier, with emitUnit
                // between the hash and the modifier.
                NodeUpdater alignStart = PlatformStringResources.LayoutAlignStart;
                NodeUpdater alignStretch = PlatformStringResources.LayoutAlignStretch;
                NodeUpdater alignCenter = PlatformStringResources.LayoutAlignCenter;
                NodeUpdater alignEnd = PlatformStringResources.LayoutAlignEnd;
                Composer composer = (Composer) arg0;
                int changed = ((Integer) arg1).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy columnState = ItemStateFactory.create(ColorScheme.surface, PlatformStringResources.columnAlignment, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier units = ComposeUnits.INSTANCE;
                    Modifier modifier = Broadcast.buildModifier(composer, units);
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 factory = AlignmentSpec.NODE_FACTORY;
                    if (inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, alignEnd, columnState);
                    ViewUtilsKt.emitValue(composer, alignCenter, localMap);
                    ViewUtilsKt.emitValue(composer, alignStretch, hashCode);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, alignStart, modifier);
                    // Wraps the row loop in a replaceable group, so a change in the number of rows
                    // replaces the group's contents.
                    composer.startReplaceGroup(460103862);
                    // Here items must hold Pair2 entries of id and display name, unlike kind 0,
                    // which reads PortForwardRule entries.
                    for (Pair2 pair : (List<Pair2>) this.items) {
                        String selectedId = (String) pair.first;
                        String selectedName = (String) pair.second;
                        Alignment.Vertical rowAlignment = PlatformStringResources.rowAlignment;
                        Modifier weight = DimensionUtils.weight(units, 1.0F);
                        boolean idChanged = composer.changed(selectedId);
                        Object remembered = composer.rememberedValue();
                        // The click action is rebuilt only when the row's id changed or no value
                        // is remembered yet, so recompositions reuse the same action.
                        if (idChanged || remembered == ComposerDefaults.EMPTY) {
                            remembered = new ValueSetterAction2(selectedId, this.selected, (byte) 10);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier rowModifier = MailScreensKt.paddingHorizontalVertical(Globals.clickable(weight, false, null, null, (ValueProducer) remembered, 15), 8.0F, 12.0F);
                        RowState rowState = RowStateFactory.create(ColorScheme.background, rowAlignment, composer, 48);
                        int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowNodeModifier = Broadcast.buildModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, alignEnd, rowState);
                        ViewUtilsKt.emitValue(composer, alignCenter, rowLocalMap);
                        ViewUtilsKt.emitValue(composer, alignStretch, rowHashCode);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, alignStart, rowNodeModifier);
                        // The indicator is on when selectedId equals filter: id "a" with filter
                        // "a" is marked, and id "a" with filter "b" is not.
                        ThemeIcons.selectionIndicator(selectedId.length() == 0 && this.filter.length() == 0 || selectedId.equals(this.filter), null, null, false, null, composer, 48, 60);
                        Spacer.render(composer, DimensionUtils.height(units, 12.0F));
                        TextComposable.render(selectedName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        // Closes the row node; the endNode after the group closes the column.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
