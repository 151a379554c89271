/*
 * A three-argument composable lambda, taking padding values, a composer and change flags, that
 * lays out a section either inside a column or as plain content. When enabled is true it emits a
 * column layout node padded by the padding values and window insets. Inside it, a
 * ConnectionsRender block built from the captured state holder, items and flags may be drawn, and
 * then the lambda held in shape is placed. When enabled is false it only calls that lambda with
 * the padded modifier and emits no column.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import androidx.compose.foundation.layout.WindowInsets;

public final class SettingsSectionItem implements TriFunction {
    public final boolean enabled;
    public final ContentLambda shape;
    public final MutableState offset;
    public final MutableState visibleState;
    public final StateListHolder stateHolder;
    public final List items;
    public final ConnectionsViewModel2 itemsPadding;
    public final MutableState trailingOffset;
    public final boolean showDivider;
    public final boolean showHeader;

    public SettingsSectionItem(boolean enabled, ContentLambda shape, MutableState offset, MutableState visibleState, StateListHolder stateHolder, List items, ConnectionsViewModel2 itemsPadding, MutableState trailingOffset, boolean showDivider, boolean showHeader) {
        this.enabled = enabled;
        this.shape = shape;
        this.offset = offset;
        this.visibleState = visibleState;
        this.stateHolder = stateHolder;
        this.items = items;
        this.itemsPadding = itemsPadding;
        this.trailingOffset = trailingOffset;
        this.showDivider = showDivider;
        this.showHeader = showHeader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WindowInsets insets = MailScreensKt.defaultInsets;
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Integer integer = 48;
        // If none of the padding's change bits are set yet, 4 is added when the composer reports
        // the padding changed and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed((Object) paddingValues) ? 4 : 2;
        }
        // shouldExecute receives whether the masked flags differ from 18, plus bit 0; when it
        // returns false, the whole body is skipped to the group end.
        boolean z = (intValue & 19) != 18;
        int i = intValue & 1;
        Composer w = (Composer) composer;
        if (w.shouldExecute(z, i)) {
            Modifier composeUnits = ComposeUnits.INSTANCE;
            boolean enabled = this.enabled;
            ContentLambda content = this.shape;
            if (enabled) {
                // The two branches use distinct replace-group keys, so their slot-table contents
                // stay separate.
                w.startReplaceGroup(-366164781);
                Modifier modifier = MailScreensKt.windowInsetsPadding(ColumnMapHelper.consumeInsets(MailScreensKt.padding(composeUnits, paddingValues), paddingValues), insets);
                MeasurePolicy policy = ModifierFactory.columnPolicy(Arrangements.top, ComposeKeys.startAlignment, w, 0);
                int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
                CompositionLocalMap l = w.getCurrentCompositionLocalMap();
                Modifier modifier1 = SuspendCallWrapper.materialize(w, modifier);
                // The node is emitted by hand: it is created while the composer is inserting and
                // reused otherwise. It is then given its measure policy, composition locals, key
                // hash and modifier, in that order.
                w.startReusableNode();
                if (w.getInserting()) {
                    w.createNode(LayoutNodes.factory);
                } else {
                    w.useNode();
                }
                NodeUpdater.set(w, ComposeKeys.setMeasurePolicy, policy);
                NodeUpdater.set(w, ComposeKeys.setLocalMap, l);
                Integer integer1 = hashCode;
                NodeUpdater.set(w, ComposeKeys.setKeyHash, integer1);
                NodeUpdater.applyKeyHash(w);
                NodeUpdater.set(w, ComposeKeys.setModifier, modifier1);
                // The connections block is drawn only when ColorFactory.isSet reports false for
                // offset and visibleState holds false.
                if (!ColorFactory.isSet(this.offset) && !((Boolean) this.visibleState.getValue()).booleanValue()) {
                    w.startReplaceGroup(50403719);
                    ChannelRender.render(SizeDefaults.inset, 0L, 0L, null, LambdaMemo.remember(1909565912, new ConnectionsRender(this.stateHolder, this.items, this.itemsPadding, this.trailingOffset, this.showDivider, this.showHeader), w), w, 196614);
                    w.endReplaceGroup();
                } else {
                    // The empty group keeps a group in the slot table at this position when the
                    // block is not drawn.
                    w.startReplaceGroup(53232903);
                    w.endReplaceGroup();
                }
                // The content lambda is called last inside the column, after the optional block,
                // with a SpacerDimension modifier and the fixed flag value 48.
                content.invoke(new SpacerDimension(1.0f, true), w, integer);
                w.endNode();
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-362995465);
                // In the disabled branch the content lambda receives the padding and insets
                // modifier directly.
                content.invoke(MailScreensKt.windowInsetsPadding(ColumnMapHelper.consumeInsets(MailScreensKt.padding(composeUnits, paddingValues), paddingValues), insets), w, integer);
                w.endReplaceGroup();
            }
        } else {
            w.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
