package unnamed;

import java.util.Set;

/**
 * A group's bulk connect in progress, as the connection list reads it (the group row's
 * "completed/total" text, its members' rows highlighted): the group, how many of its profiles are
 * being connected, how many finished, failed or were skipped, and the ids being connected. The
 * waiting ConnectionsViewModelActions builds it under the name BulkConnectProgress.
 */
public final class GroupState {
    public final String groupId;
    public final int total;
    public final int completed;
    public final int failed;
    public final int skipped;
    public final Set members;

    public GroupState(String groupId, int total, int completed, int failed, int skipped, Set members) {
        this.groupId = groupId;
        this.total = total;
        this.completed = completed;
        this.failed = failed;
        this.skipped = skipped;
        this.members = members;
    }
}
