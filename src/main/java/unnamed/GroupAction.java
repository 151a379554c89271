package unnamed;

import kotlin.Unit;

/**
 * The connection list's group row actions on the view model and group: kind 0 toggles the group's
 * collapsed flag, kind 1 deletes the group, any other kind connects the group's profiles.
 */
public final class GroupAction implements ValueProducer {
    public final byte kind;
    public final ConnectionsViewModel viewModel;
    public final ConnectionGroup group;

    public GroupAction(ConnectionsViewModel viewModel, ConnectionGroup group, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.toggleGroupCollapsed(this.group);
                break;
            case 1:
                this.viewModel.deleteGroup(this.group);
                break;
            default:
                this.viewModel.connectGroup(this.group);
                break;
        }
        return Unit.INSTANCE;
    }
}
