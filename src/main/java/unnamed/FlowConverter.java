package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The code's names for kotlinx.coroutines.flow's state-flow operators.
 */
public final class FlowConverter {

    private FlowConverter() {
    }

    /** flow.stateIn(scope, started, initialValue): a StateFlow kept up to date from flow in scope. */
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    /**
     * flow held as state in scope under policy, as a view model shares it: the adapter's delegate is
     * a ValueStateFlow starting at initialValue and set to each value flow emits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static FlowStateAdapter stateIn(Flow flow, CoroutineScope scope, SharingPolicy policy, Object initialValue) {
        ValueStateFlow state = new ValueStateFlow(initialValue);
        FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }), scope);
        return new FlowStateAdapter(state);
    }

    /** flow.stateIn(scope, policy, initialValue) in the read-only view the agent audit screen keeps. */
    public static StateFlow share(Flow flow, CoroutineScope scope, SharingPolicy policy, Object initialValue) {
        return new FlowView(FlowKt.stateIn(flow, scope, policy, initialValue));
    }

    /** flow.stateIn(scope, policy, initialValue) held as the view models read it. */
    public static FlowStateAdapter toStateFlow(Flow flow, CoroutineScope scope, SubscriptionPolicy policy, Object initialValue) {
        return new FlowStateAdapter(FlowKt.stateIn(flow, scope, policy, initialValue));
    }

    /** flow held as state in scope while subscribed (WhileSubscribed), in the read-only view a view model keeps. */
    public static FlowStateAdapter stateIn(Flow flow, CoroutineScope scope, SubscribedSharing started, Object initialValue) {
        return new FlowStateAdapter(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    /** The read-only view of a state flow. */
    public static FlowStateAdapter readOnly(MutableStateFlow flow) {
        return new FlowStateAdapter(flow);
    }

    /** The read-only view of a MutableStateFlow. */
    public static StateFlow asStateFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** The read-only view of a ValueStateFlow, as the view models hold it. */
    public static FlowStateAdapter asStateFlow(ValueStateFlow flow) {
        return new FlowStateAdapter(flow);
    }

    /** The read-only view of a mutable state flow (asStateFlow). */
    public static StateFlow toFlow(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** The read-only view of a mutable state flow, as the terminal's IME view calls it (asStateFlow). */
    public static StateFlow toReadOnly(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /** The read-only view of a MutableStateFlow under the code's name (asStateFlow). */
    public static FlowStateAdapter asReadOnly(MutableStateFlow flow) {
        return new FlowStateAdapter(flow);
    }

    /** The read-only view of a MutableStateFlow under the name FlowHolder calls it by (asStateFlow). */
    public static FlowStateAdapter adapt(MutableStateFlow flow) {
        return asReadOnly(flow);
    }

    /** The read-only view of a ValueStateFlow under the name the install-log view model calls it by. */
    public static FlowStateAdapter toFlowAdapter(ValueStateFlow flow) {
        return asStateFlow(flow);
    }

    /** stateIn under the name the install-log view model calls it by. */
    public static FlowStateAdapter shareState(Flow flow, CoroutineScope scope, SharingPolicy policy, Object initialValue) {
        return stateIn(flow, scope, policy, initialValue);
    }

    /** The value of local at node's place in the composition (currentValueOf). */
    public static Object resolve(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** The columns row's icon (Filled.HorizontalSplit), built once by the settings screen. */
    public static ImageVector horizontalSplitIcon;

    /** The filled folder icon. */
    public static ImageVector getFolderIcon() {
        return SettingsIcons.folder();
    }

    /** The Files clipboard bar's icon while the held entries are copied (Filled.ContentCopy). */
    public static ImageVector secondaryIcon() {
        return FilesClipboardParts.getCopyIcon();
    }

    /** The settings screen's GPU and about rows' icon (SettingsScreenLambda kinds 9 and 11); no file holds its path: a placeholder. */
    public static ImageVector convertFlow() {
        return SettingsScreenIcons.named("Info");
    }

    /** The settings screen's resources row icon (SettingsScreenLambda kind 13); no file holds its path: a placeholder. */
    public static ImageVector convertChannel() {
        return SettingsScreenIcons.named("Storage");
    }

    /** The play icon, under the name the Files screen's sync button (BookmarkToolbarContent kind 6) reads it by. */
    public static ImageVector getPlayIcon() {
        return TerminalUtils.getPlayArrowIcon();
    }
}
