package unnamed;

import kotlin.Unit;

/**
 * The connection list's group row callbacks on the view model and group: kind 0 stores the new
 * name it is given, any other kind the picked identity id (null: none).
 */
public final class GroupCallback implements ResultCallback3 {
    public final byte kind;
    public final ConnectionsViewModel viewModel;
    public final ConnectionGroup group;

    public GroupCallback(ConnectionsViewModel viewModel, ConnectionGroup group, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.group = group;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            this.viewModel.renameGroup(this.group, (String) value);
        } else {
            this.viewModel.setGroupIdentity(this.group, (String) value);
        }
        return Unit.INSTANCE;
    }
}
