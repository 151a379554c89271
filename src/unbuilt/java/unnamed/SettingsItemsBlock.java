/*
 * Composes one row of a lazy list of pending mail-rule actions, chosen by index from items. It
 * skips when the composer allows and remembers, per action id, the first entry parsed from the
 * action's JSON payload. It then emits a column holding the subject or fallback title, a label,
 * and a row of two buttons whose click runners are remembered per callback and action, followed by
 * a divider. The cancellable flag disables both buttons.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Item content for the pending-action list: the action's subject, a label
// resolved from its payload entry, two action buttons and a trailing divider.
public final class SettingsItemsBlock implements FourArgFunction {

    public final List items;
    public final String title;
    public final boolean cancellable;
    public final Function1 onClickFirst;
    public final Function1 onClickSecond;

    public SettingsItemsBlock(List items, String title, boolean cancellable,
                              Function1 onClickFirst, Function1 onClickSecond) {
        this.items = items;
        this.title = title;
        this.cancellable = cancellable;
        this.onClickFirst = onClickFirst;
        this.onClickSecond = onClickSecond;
    }

    @Override
    public final Object apply(Object _args, Object _idx, Object _composer, Object _changed) {
        LazyItemScope itemScope = (LazyItemScope) _args;
        int index = ((Number) _idx).intValue();
        Composer composer = (Composer) _composer;
        int changed = ((Number) _changed).intValue();

        // Fills the two-bit slots for itemScope and index when the caller left them unknown: 4 or
        // 32 mark a changed argument, and 2 or 16 an unchanged one.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= ((Composer) composer).changed(index) ? 32 : 16;
        }
        Composer impl = (Composer) composer;
        // When changed & 147 equals 146, as for changed = 146, the first argument is false and the
        // composer may skip the item, jumping to the end of its group without emitting anything.
        if (!impl.shouldExecute((changed & 147) != 146, changed & 1)) {
            impl.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Remember the first entry decoded from the action's payload, keyed on
        // the action id.
        final MailRulePendingAction action = (MailRulePendingAction) items.get(index);
        impl.startReplaceableGroup(409004964);
        boolean idChanged = impl.changed(action.id);
        Object remembered = impl.rememberedValue();
        Object empty = ComposerCompanion.EMPTY;
        // Re-parses only when the action id changed or nothing is remembered yet; an empty parsed
        // list remembers null, which later leads to the fallback label.
        if (idChanged || remembered == empty) {
            remembered = (SettingsEntry) CollectionUtils.firstOrNull(MathUtils.parseList(action.actionJson));
            impl.updateRememberedValue(remembered);
        }
        final SettingsEntry entry = (SettingsEntry) remembered;

        Modifier base = ComposeUnits.INSTANCE;
        // Full width, then padding values 16 and 10 around the column.
        Modifier padded = MailScreensKt.paddingHorizontalVertical(
                DimensionUtils.fillMaxWidth(base, 1.0F), 16.0F, 10.0F);

        // Outer column for this item.
        MeasurePolicy n = ItemStateFactory.create(ColorScheme.VERTICAL_ARRANGEMENT, ComposeKeys.COLUMN_ALIGNMENT, impl, 0);
        int k = Long.hashCode(impl.getCompositeKeyHashCode());
        CompositionLocalMap l = impl.getCurrentCompositionLocalMap();
        Modifier m = Broadcast.materialize(impl, padded);

        // The column node is created on first insertion and reused on recomposition; its measure
        // policy, locals, key hash and modifier are then set in that order.
        impl.startNode();
        boolean inserting = impl.getInserting();
        Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
        if (inserting) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
        ComposeSetter.emitValue(impl, setMeasurePolicy, n);
        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
        ComposeSetter.emitValue(impl, setLocals, l);
        Integer keyHash = k;
        NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
        ComposeSetter.emitValue(impl, setKeyHash, keyHash);
        ComposeSetter.emitUnit(impl);
        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
        ComposeSetter.emitValue(impl, setModifier, m);

        // Item title: action subject, falling back to the block title when
        // missing or blank.
        String itemTitle = action.messageSubject;
        // A null or blank subject such as "  " shows title instead.
        if (itemTitle == null || StringUtils.isBlank(itemTitle)) {
            itemTitle = title;
        }
        TextComposable.text(itemTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                TextStyleHolder.of(impl, ThemeAccess.TYPOGRAPHY).titleStyle, impl,
                0, 24960, 110590);

        // Item label: resolved from the payload entry; a string resource is
        // used when there is no entry or it resolves to nothing.
        String label = null;
        resolveLabel:
        {
            // Each branch opens its own replaceable group with a distinct key, even when empty, so
            // switching between having and lacking an entry swaps groups rather than reading the
            // other branch's slots.
            if (entry != null) {
                impl.startReplaceableGroup(-812335759);
                label = LabelHelpers.resolveLabel(entry, impl);
                impl.endReplaceGroup();
                break resolveLabel;
            }
            impl.startReplaceableGroup(-812335760);
            impl.endReplaceGroup();
        }
        // label stays null when there is no entry and when resolveLabel returns null; either way
        // the string resource below is used, and the non-null path opens a matching empty group.
        if (label == null) {
            label = CodeHelpers.textWithModifier(impl, 389438475, 2131821907, impl, false);
        } else {
            impl.startReplaceableGroup(389437421);
            impl.endReplaceGroup();
        }

        TextStyle labelStyle = TextStyleHolder.of(impl, ThemeAccess.TYPOGRAPHY).bodyStyle;
        TextComposable.text(label, null,
                ColorValue.of(impl, ColorKey.COLORS).secondaryText, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl, 0, 0, 131066);

        // Inner two-button row (first / second).
        Modifier buttonRowPadding = MailScreensKt.paddingEachSideDefault(
                base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
        MeasurePolicy buttonRow = LayoutFactory.create(ColorScheme.HORIZONTAL_ARRANGEMENT, ComposeKeys.ROW_ALIGNMENT, impl, 0);
        int buttonKey = Long.hashCode(impl.getCompositeKeyHashCode());
        CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
        Modifier buttonRowMod = Broadcast.materialize(impl, buttonRowPadding);

        impl.startNode();
        if (impl.getInserting()) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        ComposeSetter.emitValue(impl, setMeasurePolicy, buttonRow);
        ComposeSetter.emitValue(impl, setLocals, buttonLocals);
        KeyHashHelper.applyKeyHash(buttonKey, impl, setKeyHash, impl);
        ComposeSetter.emitValue(impl, setModifier, buttonRowMod);

        // Both buttons are enabled only when cancellable is false.
        boolean enabled = !cancellable;

        // The non-short-circuit | runs both changed checks on every pass, so the composer sees the
        // same sequence of checks each time; a new runner is remembered when the callback or the
        // action instance changes.
        boolean changedFirst = impl.changed(onClickFirst) | impl.changedInstance(action);
        Object firstRuntime = impl.rememberedValue();
        if (changedFirst || firstRuntime == empty) {
            // Runner kind 0 pairs onClickFirst with the action; the second button uses kind 1 with
            // onClickSecond.
            firstRuntime = new ActionRunner4(onClickFirst, action, (byte) 0);
            impl.updateRememberedValue(firstRuntime);
        }
        ContextsKt.SettingsButton((ValueProducer) firstRuntime, null, enabled, null, null, null,
                ShapeFactory.FIRST_BUTTON_CONTENT, impl, 805306368, 506);

        boolean changedSecond = impl.changed(onClickSecond) | impl.changedInstance(action);
        Object secondRuntime = impl.rememberedValue();
        if (changedSecond || secondRuntime == empty) {
            secondRuntime = new ActionRunner4(onClickSecond, action, (byte) 1);
            impl.updateRememberedValue(secondRuntime);
        }
        ContextsKt.SettingsButton((ValueProducer) secondRuntime, null, enabled, null, null, null,
                ShapeFactory.SECOND_BUTTON_CONTENT, impl, 805306368, 506);

        // Closes the button row, then the column, in reverse order of opening.
        impl.endNode();
        impl.endNode();
        // The divider follows the column, outside it, and the group opened for the remembered
        // entry ends after it.
        IconSourceD.divider(null, 0.0F, 0L, impl, 0, 7);
        impl.endReplaceGroup();

        return Unit.INSTANCE;
    }
}
