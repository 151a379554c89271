/*
 * Builds, as a Compose lambda, the settings screen of ConnectionsWidgetConfigActivity, and caseId
 * chooses what each instance draws. Case 0 draws a Surface tinted with the current content color
 * and gives it a second instance with caseId 1 as its content. That instance gets the same two
 * MutableStates, connection holder, activity and widget id, so both levels share one state. The
 * other case lays out a padded, vertically scrolling column: a title, a subtitle, one option for a
 * null searchQuery plus one per connection group, two sort-order options, and a row with a cancel
 * and a confirm button. Each option's click callback is built over searchQuery or sortOrder and
 * kept in the composer's slots, and the confirm button's WidgetWorker receives all five captured
 * values.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

import sh.haven.app.widget.ConnectionsWidgetConfigActivity;
import kotlin.jvm.functions.Function2;

public final class ConnectionsWidgetContent implements Function2 {
    /**
     * Picks the branch of invoke: 0 draws the outer Surface, and any other value draws the
     * settings column.
     */
    public final byte caseId;
    /**
     * Holds a nullable String that each group option compares with its group id; a null value
     * marks the first option as selected.
     */
    public final MutableState searchQuery;
    /**
     * Read as a List of ConnectionGroup each time the column is composed, and also used as a
     * remember key for the confirm callback.
     */
    public final ValueHolder5 connections;
    /**
     * Holds a SortOrder; the option for SAVED_ORDER and the option for RECENT_FIRST are each
     * selected only when it equals that value.
     */
    public final MutableState sortOrder;
    public final ConnectionsWidgetConfigActivity activity;
    /**
     * Passed unchanged from the outer case to the inner one, then used as a remember key and
     * handed to WidgetWorker.
     */
    public final int widgetId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0: {
                // Outer surface hosting the settings column (case 1)
                Composer p = (Composer) obj;
                int intValue = (Integer) obj2;
                int stability = ConnectionsWidgetConfigActivity.stability;
                // Tests the low two bits of the changed mask: the value 2 means the parameters are
                // unchanged, so the composer may skip. For example a mask of 2 gives false, and a
                // mask of 0 or 3 gives true.
                boolean z = (intValue & 3) != 2;
                Composer composerImpl = (Composer) p;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    long color = ColorValue.of(composerImpl, LocalContentColor.current).value;
                    // The content lambda is wrapped by composableLambda under a fixed key, so the
                    // same group is found again on recomposition, and it carries caseId 1 so it
                    // runs the column branch.
                    Patch.Surface(DimensionUtils.modifier, null, color, 0L, 0.0f, 0.0f, null, CoroutineLauncher.composableLambda(1825354353, new ConnectionsWidgetContent(this.searchQuery, this.connections, this.sortOrder, this.activity, this.widgetId, (byte) 1), composerImpl), composerImpl, 12582918, 122);
                } else {
                    // Taken when the composer allows skipping; the slots of the last composition
                    // are reused as they stand.
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                LayoutAlign layoutAlignStart = ComposeKeys.layoutAlignStart;
                LayoutAlign layoutAlignStretch = ComposeKeys.layoutAlignStretch;
                LayoutAlign layoutAlignCenter = ComposeKeys.layoutAlignCenter;
                LayoutAlign layoutAlignEnd = ComposeKeys.layoutAlignEnd;
                Composer p3 = (Composer) obj;
                int intValue = (Integer) obj2;
                int stability = ConnectionsWidgetConfigActivity.stability;
                boolean z = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composerImpl2 = (Composer) p3;
                if (composerImpl2.shouldExecute(z, skipFlag)) {
                    // The modifier chain, applied in order: the base modifier wrapped by withOnKey
                    // with noOpKeyHandler, padding of 20 on every side, then vertical scrolling
                    // with a scroll state remembered across recompositions.
                    Modifier columnModifier = ScrollModifiers.verticalScroll(MailScreensKt.paddingAll(MailScreensKt.withOnKey(DimensionUtils.modifier, MailScreensKt.noOpKeyHandler), 20.0f), ScrollModifiers.rememberScrollState(composerImpl2), true);
                    MeasurePolicy columnPolicy = ItemStateFactory.create(ColorScheme.columnArrangement, ComposeKeys.layoutAlignLarge, composerImpl2, 0);
                    // The compound key hash and the current local map are read before the node
                    // starts, because they are written into the node below.
                    int i2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap buildContext = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier composedModifier = Broadcast.wrapWithModifier(composerImpl2, columnModifier);
                    CommonDefaults.DEFAULT.getClass();
                    // Opens the column's layout node: a new node is created on first insertion and
                    // the existing one is reused after that. The four emitValue and updateNode
                    // calls must come between this and the matching endNode at the end of the
                    // branch.
                    composerImpl2.startReusableNode();
                    boolean inserting = composerImpl2.getInserting();
                    Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
                    if (inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignEnd, columnPolicy);
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignCenter, buildContext);
                    JsonBuilder.updateNode(i2, composerImpl2, layoutAlignStretch, composerImpl2);
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignStart, composedModifier);
                    // The title string resource, drawn with the primaryStyle of the current text
                    // style; the subtitle below uses secondaryStyle.
                    String text = NetworkUtils.getStringResource(composerImpl2, 2131823384);
                    CompositionLocalKey textStyleLocal = TypographyLocals.LocalTextStyle;
                    WithOnKey.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl2, textStyleLocal).primaryStyle, composerImpl2, 0, 0, 131070);
                    Modifier units = ComposeUnits.INSTANCE;
                    // Concat.concat is given a size of 16, the resource id, the composer and the
                    // unit modifier, and the String it returns is drawn as the subtitle.
                    WithOnKey.text(Concat.concat(16.0f, 2131823379, composerImpl2, composerImpl2, units), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl2, textStyleLocal).secondaryStyle, composerImpl2, 0, 0, 131070);
                    String searchHint = Concat.concat(8.0f, 2131823378, composerImpl2, composerImpl2, units);
                    MutableState searchQuery = this.searchQuery;
                    // The first option is selected exactly when no group id is held.
                    boolean z2 = (String) searchQuery.getValue() == null;
                    Object compositionLocal = composerImpl2.rememberedValue();
                    Object base64Encoder = ComposerEmptySlot.INSTANCE;
                    // rememberedValue returns ComposerEmptySlot.INSTANCE, held here in
                    // base64Encoder, only when the slot is empty, so this callback is built once
                    // on first composition and reused after that.
                    if (compositionLocal == base64Encoder) {
                        compositionLocal = new StateCallback(searchQuery, (byte) 7);
                        composerImpl2.updateRememberedValue(compositionLocal);
                    }
                    Boxing.checkbox(searchHint, z2, (Function0) compositionLocal, composerImpl2, 384);
                    // The loop makes one set of slots per group, so a replaceable group keeps a
                    // changing group count from shifting the slots that follow. It is closed by
                    // endReplaceGroup after the loop.
                    composerImpl2.startReplaceableGroup(-1535032817);
                    ValueHolder5 connectionList = this.connections;
                    for (ConnectionGroup group : (List<ConnectionGroup>) connectionList.getValue()) {
                        String connectionLabel = group.label;
                        // A group's option is selected when its id equals the held String; with a
                        // null value no group option matches.
                        boolean selectedGroup = Objects2.areEqual((String) searchQuery.getValue(), group.id);
                        boolean groupChanged = composerImpl2.changedInstance(group);
                        Object connectionItem = composerImpl2.rememberedValue();
                        // The callback is rebuilt when this group instance changed since the last
                        // composition, so a click always sees the current group object.
                        if (groupChanged || connectionItem == base64Encoder) {
                            connectionItem = new CallbackHolder(group, searchQuery, (byte) 27);
                            composerImpl2.updateRememberedValue(connectionItem);
                        }
                        Boxing.checkbox(connectionLabel, selectedGroup, (Function0) connectionItem, composerImpl2, 0);
                    }
                    composerImpl2.endReplaceGroup();
                    // A spacer of 16 follows, then an icon drawn with all its default arguments.
                    Spacer.spacer(composerImpl2, DimensionUtils.dp(units, 16.0f));
                    IconSourceD.icon(null, 0.0f, 0L, composerImpl2, 0, 7);
                    WithOnKey.text(Concat.concat(16.0f, 2131823381, composerImpl2, composerImpl2, units), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl2, TypographyLocals.LocalTextStyle).secondaryStyle, composerImpl2, 0, 0, 131070);
                    String str = Concat.concat(8.0f, 2131823383, composerImpl2, composerImpl2, units);
                    MutableState sortOrder = this.sortOrder;
                    // At most one of the two sort options is selected, and neither is selected if
                    // sortOrder holds any other value.
                    boolean selected = (SortOrder) sortOrder.getValue() == SortOrder.SAVED_ORDER;
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (rememberedValue == base64Encoder) {
                        rememberedValue = new StateCallback(sortOrder, (byte) 8);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Boxing.checkbox(str, selected, (Function0) rememberedValue, composerImpl2, 384);
                    String label = NetworkUtils.getStringResource(composerImpl2, 2131823382);
                    boolean selected2 = (SortOrder) sortOrder.getValue() == SortOrder.RECENT_FIRST;
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (rememberedValue2 == base64Encoder) {
                        rememberedValue2 = new StateCallback(sortOrder, (byte) 9);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Boxing.checkbox(label, selected2, (Function0) rememberedValue2, composerImpl2, 384);
                    Spacer.spacer(composerImpl2, DimensionUtils.dp(units, 24.0f));
                    Modifier rowModifier = DimensionUtils.sizeIn(units, 1.0f);
                    // The button row repeats the same node pattern as the column, with its own
                    // measure policy, key hash, locals and modifier, and it reuses the column's
                    // nodeFactory.
                    RowMeasurePolicy rowPolicy = RowPolicyFactory.create(ColorScheme.rowArrangement, ComposeKeys.layoutAlignVertical, composerImpl2, 6);
                    int rowHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap rowContext = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier rowComposedModifier = Broadcast.wrapWithModifier(composerImpl2, rowModifier);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignEnd, rowPolicy);
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignCenter, rowContext);
                    JsonBuilder.updateNode(rowHash, composerImpl2, layoutAlignStretch, composerImpl2);
                    ViewUtilsKt.emitValue(composerImpl2, layoutAlignStart, rowComposedModifier);
                    ConnectionsWidgetConfigActivity activity = this.activity;
                    boolean activityChanged = composerImpl2.changedInstance(activity);
                    Object cancelAction = composerImpl2.rememberedValue();
                    // The cancel callback is rebuilt only when the activity instance changes or
                    // the slot is empty.
                    if (activityChanged || cancelAction == base64Encoder) {
                        cancelAction = new ActivityCallback(activity, (byte) 23);
                        composerImpl2.updateRememberedValue(cancelAction);
                    }
                    ContextUtils.secondaryButton((Function0) cancelAction, null, false, null, null, null, ActionRunner.secondaryAction, composerImpl2, 805306368, 510);
                    // The three checks are joined with a bitwise OR, not a short-circuit one, so
                    // every changed call runs and records its key in the slots. The two
                    // MutableStates are not keys: the worker gets the state objects themselves.
                    boolean z3 = composerImpl2.changed(connectionList) | composerImpl2.changedInstance(activity);
                    int widgetId = this.widgetId;
                    boolean z4 = z3 | composerImpl2.changed(widgetId);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (z4 || rememberedValue3 == base64Encoder) {
                        rememberedValue3 = new WidgetWorker(activity, widgetId, connectionList, searchQuery, sortOrder);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    ContextUtils.primaryButton((Function0) rememberedValue3, null, false, null, null, null, null, null, ActionRunner.primaryAction, composerImpl2, 805306368, 510);
                    // The first endNode closes the button row and the second closes the column
                    // opened near the top of this branch.
                    composerImpl2.endNode();
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }

    /**
     * The parameters are in a different order from the fields; the trailing byte becomes caseId.
     */
    public ConnectionsWidgetContent(MutableState mutableState2, ValueHolder5 valueHolder5, MutableState mutableState22, ConnectionsWidgetConfigActivity connectionsWidgetConfigActivity, int i, byte b) {
        this.caseId = b;
        this.searchQuery = mutableState2;
        this.connections = valueHolder5;
        this.sortOrder = mutableState22;
        this.activity = connectionsWidgetConfigActivity;
        this.widgetId = i;
    }

}
