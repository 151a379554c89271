package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A nested profile's row in the connection list (WorkspaceSections adds one for each profile reached
 * through another, depth first): the root row's ServerRow (ProxyRenderer) at [depth], [last] when it is
 * its parent's last child, with the same menu and dialogs; its tap is the nested form of the list's tap
 * (ChainedStep kind 1). It is not dragged on its own: it moves with its root while that is dragged
 * ([rootDragged]), and it has no "via" label, being drawn under the profile it goes through.
 */
public final class ItemRow implements TriFunction {
    public final ConnectionProfile profile;
    public final int depth;
    public final boolean last;
    public final ConnectionsViewModel viewModel;
    public final Map values;
    public final LinkedHashMap children;
    public final Function1 onResult;
    public final Function1 onNavigate;
    public final Function1 onAddEditServer;
    public final Function1 onAddEditProfile;
    public final LinkedHashMap groups;
    public final State identitiesState;
    public final State statusesState;
    public final State disksState;
    public final MutableState editingState;
    public final boolean rootDragged;
    public final State sessionsState;
    public final State detailsState;
    public final MutableState selectedState;
    public final State groupState;
    public final MutableState paddingState;
    public final MutableState leadingState;
    public final MutableState trailingState;
    public final ConnectionWrapper dragOffset;

    public ItemRow(ConnectionProfile profile, int depth, boolean last, ConnectionsViewModel viewModel, Map values, LinkedHashMap children,
            Function1 onResult, Function1 onNavigate, Function1 onAddEditServer, Function1 onAddEditProfile, LinkedHashMap groups,
            State identitiesState, State statusesState, State disksState, MutableState editingState, boolean rootDragged,
            State sessionsState, State detailsState, MutableState selectedState, State groupState, MutableState paddingState,
            MutableState leadingState, MutableState trailingState, ConnectionWrapper dragOffset) {
        this.profile = profile;
        this.depth = depth;
        this.last = last;
        this.viewModel = viewModel;
        this.values = values;
        this.children = children;
        this.onResult = onResult;
        this.onNavigate = onNavigate;
        this.onAddEditServer = onAddEditServer;
        this.onAddEditProfile = onAddEditProfile;
        this.groups = groups;
        this.identitiesState = identitiesState;
        this.statusesState = statusesState;
        this.disksState = disksState;
        this.editingState = editingState;
        this.rootDragged = rootDragged;
        this.sessionsState = sessionsState;
        this.detailsState = detailsState;
        this.selectedState = selectedState;
        this.groupState = groupState;
        this.paddingState = paddingState;
        this.leadingState = leadingState;
        this.trailingState = trailingState;
        this.dragOffset = dragOffset;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ((LazyItemScope) scopeArg).getClass();
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
            return UnitHolder.INSTANCE;
        }
        String id = profile.id;
        // Highlighted as the root row is: the selected profile, or a member of the current group.
        boolean highlighted;
        if (ObjectChecks.areEqual((String) selectedState.getValue(), id)) {
            highlighted = true;
        } else {
            GroupState group = (GroupState) groupState.getValue();
            highlighted = group != null && group.members.contains(id);
        }
        Modifier modifier = ComposeUnits.INSTANCE;
        if (rootDragged) {
            DensityConverter density = (DensityConverter) composer.consume(UiLocals.localDensity);
            modifier = ShapeFactory.build(new FloatHolder(1.0F), 0.0F, density.intPxToDp(IconSourceD.toIntPx(((ConnectionInfo) dragOffset).currentValue())));
        }
        ConnectionScreenKt.ServerRow(profile, depth, last, (Map) statusesState.getValue(), (Map) sessionsState.getValue(), (Map) detailsState.getValue(),
                new ProfileCallback(viewModel, profile, (byte) 1), values, highlighted, !((List) disksState.getValue()).isEmpty(), children.containsKey(id), null,
                new ChainedStep(profile, groups, viewModel, onResult, onNavigate, onAddEditServer, onAddEditProfile, identitiesState, statusesState, disksState, paddingState, (byte) 1),
                new ProfileCallback(viewModel, profile, (byte) 2), new ValueAssigner(profile, editingState, (byte) 1),
                new RouteTask(viewModel, profile, (byte) 3), new RouteTask(viewModel, profile, (byte) 4), new RouteTask(viewModel, profile, (byte) 5),
                new ValueAssigner(profile, leadingState, (byte) 2), new ValueAssigner(profile, paddingState, (byte) 3), new RouteTask(viewModel, profile, (byte) 6),
                new ValueAssigner(profile, trailingState, (byte) 0), new RouteTask(viewModel, profile, (byte) 0), new RouteTask(viewModel, profile, (byte) 1),
                new RouteTask(viewModel, profile, (byte) 2), false, modifier, null, null, null, composer, 0, 0, 0);
        return UnitHolder.INSTANCE;
    }
}
