package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of the conversions, chosen by type when the object is built. Partial: only type 28 (the
 * standing policies, newest first), the type built callers use; the first commit's whole
 * SshDataFunction waits in src/unbuilt.
 */
public final class SshDataFunction implements Function1 {

    /** Set once in the constructor; picks the branch. */
    public final byte type;

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 28:
                return invoke28((SqlDatabase) obj);
            default:
                throw new IllegalStateException("SshDataFunction type " + type + " is not in the build");
        }
    }

    public SshDataFunction(byte b) {
        this.type = b;
    }

    private final Object invoke28(SqlDatabase database) {
        database.getClass();
        SqlStatement statement = database.prepare("SELECT * FROM standing_policies ORDER BY createdAt DESC");
        try {
            int idIndex = CommonUtils2.requireColumnIndex(statement, "id");
            int clientHintIndex = CommonUtils2.requireColumnIndex(statement, "clientHint");
            int descriptionIndex = CommonUtils2.requireColumnIndex(statement, "description");
            int toolNamesJsonIndex = CommonUtils2.requireColumnIndex(statement, "toolNamesJson");
            int argConstraintsJsonIndex = CommonUtils2.requireColumnIndex(statement, "argConstraintsJson");
            int maxCallsPerMinuteIndex = CommonUtils2.requireColumnIndex(statement, "maxCallsPerMinute");
            int expiresAtIndex = CommonUtils2.requireColumnIndex(statement, "expiresAt");
            int createdAtIndex = CommonUtils2.requireColumnIndex(statement, "createdAt");
            int enabledIndex = CommonUtils2.requireColumnIndex(statement, "enabled");
            ArrayList policies = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String clientHint = statement.getText(clientHintIndex);
                String description = statement.getText(descriptionIndex);
                String toolNamesJson = statement.getText(toolNamesJsonIndex);
                String argConstraintsJson = statement.isNull(argConstraintsJsonIndex) ? null : statement.getText(argConstraintsJsonIndex);
                // Narrowed from long to int, so a stored value above Integer.MAX_VALUE wraps.
                int maxCallsPerMinute = (int) statement.getLong(maxCallsPerMinuteIndex);
                long expiresAt = statement.getLong(expiresAtIndex);
                long createdAt = statement.getLong(createdAtIndex);
                boolean enabled = ((int) statement.getLong(enabledIndex)) != 0;
                policies.add(new StandingPolicy(id, clientHint, description, toolNamesJson, argConstraintsJson, maxCallsPerMinute, expiresAt, createdAt, enabled));
            }
            statement.close();
            return policies;
        } catch (Throwable th) {
            statement.close();
            throw th;
        }
    }
}
