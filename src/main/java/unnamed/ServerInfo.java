package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value with every field public and final; toString labels it SessionSelection.
 */
public final class ServerInfo extends SessionInfo {

    public final String sessionId;
    public final String profileId;
    public final String managerLabel;
    public final List sessionNames;
    public final List previousSessionNames;
    public final AuthProfile manager;
    public final String transportType;
    public final String suggestedNewName;

    /**
     * The same selection as the Connections screen's session picker reads it: its title's name (the
     * manager's label), the sessions listed to pick from, the name put forward for a new session and
     * the earlier sessions offered beside them.
     */
    public final String name;
    public final List entries;
    public final String selected;
    public final List options;
    /** The picker's extra actions: a new session by the suggested name, the earlier sessions when there are some. */
    public final ServerDetails details;

    // Bits of i mark the arguments that take their default value.
    public ServerInfo(String sessionId, String profileId, String managerLabel, List sessionNames, List previousSessionNames, AuthProfile manager, String transportType, String suggestedNewName, int i) {
        // Bit 16 defaults previousSessionNames to EmptyList.INSTANCE, bit 64 defaults
        // transportType to "SSH", and bit 128 defaults suggestedNewName to "". Other bits are
        // ignored. For example, i = 80 (16 | 64) takes the empty list and "SSH" but keeps the
        // given suggestedNewName.
        this(sessionId, profileId, managerLabel, sessionNames, (i & 16) != 0 ? EmptyList.INSTANCE : previousSessionNames, manager, (i & 64) != 0 ? "SSH" : transportType, (i & 128) != 0 ? "" : suggestedNewName);
    }

    /**
     * Always replaces sessionNames. previousSessionNames is kept from serverInfo when bit 16 of i
     * is set and taken from the argument otherwise. All other fields are copied from serverInfo.
     */
    public static ServerInfo copy(ServerInfo serverInfo, List sessionNames, ArrayList previousSessionNames, int i) {
        String sessionId = serverInfo.sessionId;
        String profileId = serverInfo.profileId;
        String managerLabel = serverInfo.managerLabel;
        List previousNames = (i & 16) != 0 ? serverInfo.previousSessionNames : previousSessionNames;
        AuthProfile manager = serverInfo.manager;
        String transportType = serverInfo.transportType;
        String suggestedNewName = serverInfo.suggestedNewName;
        // Each getClass call throws NullPointerException on null. Unlike the constructor, this
        // path also rejects a null manager.
        sessionId.getClass();
        profileId.getClass();
        managerLabel.getClass();
        sessionNames.getClass();
        previousNames.getClass();
        manager.getClass();
        transportType.getClass();
        suggestedNewName.getClass();
        return new ServerInfo(sessionId, profileId, managerLabel, sessionNames, previousNames, manager, transportType, suggestedNewName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerInfo)) {
            return false;
        }
        ServerInfo serverInfo = (ServerInfo) obj;
        if (!Objects2.areEqual(this.sessionId, serverInfo.sessionId)) {
            return false;
        }
        if (!Objects2.areEqual(this.profileId, serverInfo.profileId)) {
            return false;
        }
        if (!Objects2.areEqual(this.managerLabel, serverInfo.managerLabel)) {
            return false;
        }
        if (!Objects2.areEqual(this.sessionNames, serverInfo.sessionNames)) {
            return false;
        }
        if (!Objects2.areEqual(this.previousSessionNames, serverInfo.previousSessionNames)) {
            return false;
        }
        // manager is compared by identity, not by equals.
        if (this.manager != serverInfo.manager) {
            return false;
        }
        if (!Objects2.areEqual(this.transportType, serverInfo.transportType)) {
            return false;
        }
        if (!Objects2.areEqual(this.suggestedNewName, serverInfo.suggestedNewName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with multiplier 31, in declaration order, except that manager enters
        // just before transportType.
        int hashCode = this.manager.hashCode();
        int d = HashUtils.combine((hashCode + HashUtils.combineList(this.previousSessionNames, HashUtils.combineList(this.sessionNames, HashUtils.combine(HashUtils.combine(this.sessionId.hashCode() * 31, 31, this.profileId), 31, this.managerLabel), 31), 31)) * 31, 31, this.transportType);
        return this.suggestedNewName.hashCode() + d;
    }

    @Override
    public final String toString() {
        return Concat.finishBuilder(Concat.startBuilder("SessionSelection(sessionId=", this.sessionId, ", profileId=", this.profileId, ", managerLabel=").append(this.managerLabel)
                .append(", sessionNames=").append(this.sessionNames).append(", previousSessionNames=").append(this.previousSessionNames).append(", manager=")
                .append(this.manager).append(", transportType="), this.transportType, ", suggestedNewName=", this.suggestedNewName, ")");
    }

    /**
     * Every argument except manager must be non-null. The lists are stored by reference, so later
     * changes made by the caller show through.
     */
    public ServerInfo(String sessionId, String profileId, String managerLabel, List sessionNames, List previousSessionNames, AuthProfile manager, String transportType, String suggestedNewName) {
        super(sessionId, transportType);
        sessionId.getClass();
        profileId.getClass();
        managerLabel.getClass();
        sessionNames.getClass();
        previousSessionNames.getClass();
        transportType.getClass();
        suggestedNewName.getClass();
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.managerLabel = managerLabel;
        this.sessionNames = sessionNames;
        this.previousSessionNames = previousSessionNames;
        this.manager = manager;
        this.transportType = transportType;
        this.suggestedNewName = suggestedNewName;
        this.name = managerLabel;
        this.entries = sessionNames;
        this.selected = suggestedNewName;
        this.options = previousSessionNames;
        this.details = new ServerDetails(suggestedNewName.isEmpty() ? null : suggestedNewName, previousSessionNames.isEmpty() ? null : previousSessionNames);
    }
}
