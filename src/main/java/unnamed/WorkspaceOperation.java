/*
 * Runs one of several small actions on the object passed to invoke, chosen by the operation code
 * fixed at construction, with the argument string as the value to apply. Codes 0 and 1 return
 * updated copies of status objects. The remaining codes treat the input as a SqlDatabase and
 * delete or read workspace_profile and workspace_item rows keyed by the argument. Every SQL branch
 * prepares one statement, binds the argument to parameter 1, steps it, and closes it in a finally
 * block, so the statement is released even when reading a row throws. Any failure leaves invoke as
 * the same throwable, unwrapped.
 */
package unnamed;

import java.util.ArrayList;

public final class WorkspaceOperation implements ResultCallback3 {
    /**
     * Selects the branch in invoke: 0 and 1 copy status objects, 2 to 5 run fixed SQL, and any
     * other value falls through to the item-list query.
     */
    public final byte operation;
    /**
     * Codes 0 and 1 place this value into the status copies, and every SQL branch binds it as the
     * single query parameter.
     */
    public final String argument;

    public WorkspaceOperation(String str, byte b) {
        this.operation = b;
        this.argument = str;
    }

    public WorkspaceOperation(String str, ProfileRepository profileRepository, byte b) {
        this.operation = b;
        this.argument = str;
    }

    @Override 
    public final Object invoke(Object obj) {
        try {
            byte b = this.operation;
            // Both delete branches return this as their unit result.
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            final String str = this.argument;
            switch (b) {
                case 0:
                    RecoveryStatus recoveryStatus = (RecoveryStatus) obj;
                    // Builds a copy with the argument in the second position; the mask decides
                    // which of the other fields keep their existing values.
                    return RecoveryStatus.copy$default(recoveryStatus, null, str, null, 2015);
                case 1:
                    SyncStatus syncStatus = (SyncStatus) obj;
                    syncStatus.getClass();
                    // Only a status whose phase is OPENING gets the argument written into a copy.
                    // In any other phase the same instance comes back unchanged, so callers can
                    // apply this without checking the phase first.
                    return syncStatus.phase == ConnectionState5.OPENING ? SyncStatus.copy$default(syncStatus, null, str, null, 3839) : syncStatus;
                case 2:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    final SqlStatement statement = sqlDatabase.prepare("DELETE FROM workspace_profile WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        // One step executes the delete; an id that matches nothing affects no rows
                        // and still returns the unit result.
                        statement.step();
                        return unitHolder;
                    } finally {
                        statement.close();
                    }
                case 3:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    final SqlStatement statement2 = sqlDatabase2.prepare("SELECT * FROM workspace_profile WHERE id = ?");
                    try {
                        statement2.bindText(1, str);
                        // Column positions are looked up by name before stepping, so the row
                        // mapping does not depend on the table's column order.
                        final int requireColumnIndex = CommonUtils2.requireColumnIndex(statement2, "id");
                        final int requireColumnIndex2 = CommonUtils2.requireColumnIndex(statement2, "name");
                        final int requireColumnIndex3 = CommonUtils2.requireColumnIndex(statement2, "sortOrder");
                        final int requireColumnIndex4 = CommonUtils2.requireColumnIndex(statement2, "createdAt");
                        final int requireColumnIndex5 = CommonUtils2.requireColumnIndex(statement2, "updatedAt");
                        // Reads at most the first matching row and returns null when the id is not
                        // found. sortOrder is read as a long and narrowed to int, and the
                        // constructor takes sortOrder, createdAt, updatedAt, id, name in that
                        // order.
                        return statement2.step() ? new WorkspaceProfile((int) statement2.getLong(requireColumnIndex3), statement2.getLong(requireColumnIndex4), statement2.getLong(requireColumnIndex5), statement2.getText(requireColumnIndex), statement2.getText(requireColumnIndex2)) : null;
                    } finally {
                        statement2.close();
                    }
                case 4:
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    sqlDatabase3.getClass();
                    // Each returned row becomes one WorkspaceItem, in ascending sortOrder.
                    final SqlStatement statement3 = sqlDatabase3.prepare("SELECT * FROM workspace_item WHERE workspaceId = ? ORDER BY sortOrder");
                    try {
                        statement3.bindText(1, str);
                        final int requireColumnIndex6 = CommonUtils2.requireColumnIndex(statement3, "id");
                        final int requireColumnIndex7 = CommonUtils2.requireColumnIndex(statement3, "workspaceId");
                        final int requireColumnIndex8 = CommonUtils2.requireColumnIndex(statement3, "kind");
                        final int requireColumnIndex9 = CommonUtils2.requireColumnIndex(statement3, "connectionProfileId");
                        final int requireColumnIndex10 = CommonUtils2.requireColumnIndex(statement3, "path");
                        final int requireColumnIndex11 = CommonUtils2.requireColumnIndex(statement3, "sessionName");
                        final int requireColumnIndex12 = CommonUtils2.requireColumnIndex(statement3, "sortOrder");
                        final ArrayList arrayList = new ArrayList();
                        while (statement3.step()) {
                            // Nullable columns are checked with isNull first, so absent values
                            // become null rather than text, and kind is converted through
                            // parseTargetType.
                            arrayList.add(new WorkspaceItem(statement3.getText(requireColumnIndex6), statement3.getText(requireColumnIndex7), ProfileRepository.parseTargetType(statement3.getText(requireColumnIndex8)), statement3.isNull(requireColumnIndex9) ? null : statement3.getText(requireColumnIndex9), statement3.isNull(requireColumnIndex10) ? null : statement3.getText(requireColumnIndex10), statement3.isNull(requireColumnIndex11) ? null : statement3.getText(requireColumnIndex11), (int) statement3.getLong(requireColumnIndex12)));
                        }
                        // A workspace with no items yields an empty list rather than null.
                        return arrayList;
                    } finally {
                        statement3.close();
                    }
                case 5:
                    SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                    sqlDatabase4.getClass();
                    // Removes every item of the workspace in one statement.
                    final SqlStatement statement4 = sqlDatabase4.prepare("DELETE FROM workspace_item WHERE workspaceId = ?");
                    try {
                        statement4.bindText(1, str);
                        statement4.step();
                        return unitHolder;
                    } finally {
                        statement4.close();
                    }
                default:
                    SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                    sqlDatabase5.getClass();
                    // Same query and row mapping as code 4, reached by any code not matched above.
                    final SqlStatement statement5 = sqlDatabase5.prepare("SELECT * FROM workspace_item WHERE workspaceId = ? ORDER BY sortOrder");
                    try {
                        statement5.bindText(1, str);
                        final int requireColumnIndex13 = CommonUtils2.requireColumnIndex(statement5, "id");
                        final int requireColumnIndex14 = CommonUtils2.requireColumnIndex(statement5, "workspaceId");
                        final int requireColumnIndex15 = CommonUtils2.requireColumnIndex(statement5, "kind");
                        final int requireColumnIndex16 = CommonUtils2.requireColumnIndex(statement5, "connectionProfileId");
                        final int requireColumnIndex17 = CommonUtils2.requireColumnIndex(statement5, "path");
                        final int requireColumnIndex18 = CommonUtils2.requireColumnIndex(statement5, "sessionName");
                        final int requireColumnIndex19 = CommonUtils2.requireColumnIndex(statement5, "sortOrder");
                        final ArrayList arrayList2 = new ArrayList();
                        while (statement5.step()) {
                            arrayList2.add(new WorkspaceItem(statement5.getText(requireColumnIndex13), statement5.getText(requireColumnIndex14), ProfileRepository.parseTargetType(statement5.getText(requireColumnIndex15)), statement5.isNull(requireColumnIndex16) ? null : statement5.getText(requireColumnIndex16), statement5.isNull(requireColumnIndex17) ? null : statement5.getText(requireColumnIndex17), statement5.isNull(requireColumnIndex18) ? null : statement5.getText(requireColumnIndex18), (int) statement5.getLong(requireColumnIndex19)));
                        }
                        return arrayList2;
                    } finally {
                        statement5.close();
                    }
            }
        } catch (Throwable th) {
            // The finally blocks have already closed their statements by the time this catch sees
            // the error. rethrow never returns normally, and the throw keyword lets the method end
            // here without a return value.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
