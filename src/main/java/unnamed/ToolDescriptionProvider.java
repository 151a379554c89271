package unnamed;

/**
 * classId selects one of several unrelated callbacks. Only the ids whose callers are in the build
 * are here; the first commit's whole class waits in src/unbuilt.
 * Ids 0 and 1: the profile filters of the Connections widget.
 */
public final class ToolDescriptionProvider implements ResultCallback3 {
    public final byte classId;

    public ToolDescriptionProvider(byte classId) {
        this.classId = classId;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object input) {
        byte id = this.classId;
        switch (id) {
            case 0:
                // Keeps only profiles that are not ephemeral.
                return Boolean.valueOf(!((ConnectionProfile) input).ephemeral);
            default:
                ConnectionProfile connectionProfile = (ConnectionProfile) input;
                connectionProfile.getClass();
                // Excludes profiles whose connection type is OPENAI or EMAIL.
                return Boolean.valueOf((Objects2.valuesEqual(connectionProfile.connectionType, "OPENAI") || Objects2.valuesEqual(connectionProfile.connectionType, "EMAIL")) ? false : true);
        }
    }
}
