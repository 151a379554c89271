/*
 * Bundles several unrelated one-argument functions behind a single Function1, chosen by the
 * variant byte. Variants 7 and 8 add properties to a tool-parameter schema, and 9 builds a
 * confirmation prompt from a JSON argument. Variants 10 and 11 load every workspace_profile row as
 * WorkspaceProfile objects, while 12, 13 and any other value read a WorkspaceItem. Every body runs
 * inside one try block, so any throwable, checked or not, goes through sneakyThrow unchanged.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One class holds several small functions. The variant byte picks which body runs, so each
 * instance always does the same thing.
 *
 * Main's partial of the waiting file: kinds 0-6 wait there, and no file builds them. Kind 5 is
 * androidx.window's WindowMetricsCalculator decorator (ResourceDefaults is that interface), which the
 * library serves; CharChecks, ListEntry and StringMapper are defined nowhere.
 */
public final class SnippetToolFunction implements Function1 {
    /**
     * Picks the branch in invoke and never changes after construction.
     */
    public final byte variant;

    public SnippetToolFunction(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 7:
                    SchemaBuilder schemaBuilder = (SchemaBuilder) obj;
                    schemaBuilder.getClass();
                    // Goes through the $default helper, whose trailing int is the bit mask Kotlin
                    // uses to mark parameters left at their default. Label passes 4 here, while
                    // send and placement pass 12.
                    SchemaBuilder.addStringEnumProperty$default(schemaBuilder, "workspaceId", "Workspace id from list_workspaces.", null, 4);
                    return Unit.INSTANCE;
                case 8:
                    SchemaBuilder schemaBuilder2 = (SchemaBuilder) obj;
                    schemaBuilder2.getClass();
                    // The snippet schema: label names the snippet, send holds the text it types,
                    // placement is row1, row2 or library, and delete is a boolean flag.
                    SchemaBuilder.addStringEnumProperty$default(schemaBuilder2, "label", "Snippet label (its name; also the button caption when placed on a row).", null, 4);
                    SchemaBuilder.addStringEnumProperty$default(schemaBuilder2, "send", "Text the snippet types. Required for a new snippet. JSON escapes work: \\n = Enter, \\u001b = Esc.", null, 12);
                    SchemaBuilder.addStringEnumProperty$default(schemaBuilder2, "placement", "\"row1\", \"row2\" (toolbar button) or \"library\" (scissors-only; default).", null, 12);
                    SchemaBuilder.addBooleanProperty(schemaBuilder2, "delete", "Remove the snippet from the toolbar and the library entirely.");
                    return Unit.INSTANCE;
                case 9:
                    JSONObject jSONObject = (JSONObject) obj;
                    jSONObject.getClass();
                    // Missing keys don't throw, because optString and optBoolean fall back to
                    // defaults, and a false delete picks the add-or-update wording. For example,
                    // label Build with delete true gives: Delete toolbar snippet "Build"?
                    String strOptString = jSONObject.optString("label");
                    boolean zOptBoolean = jSONObject.optBoolean("delete");
                    return Strings.concat(zOptBoolean ? "Delete toolbar snippet \"" : "Add or update toolbar snippet \"", strOptString, "\"?");
                case 10:
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    sqlDatabase.getClass();
                    // Rows come back sorted by sortOrder, with ties broken by name.
                    SqlStatement sqlStatementU0 = sqlDatabase.prepare("SELECT * FROM workspace_profile ORDER BY sortOrder, name");
                    try {
                        // All five column indexes are resolved by name once, before stepping, and
                        // the lookup throws if any of them is missing.
                        int iU = CommonUtils2.columnIndexOrThrow(sqlStatementU0, "id");
                        int iU2 = CommonUtils2.columnIndexOrThrow(sqlStatementU0, "name");
                        int iU3 = CommonUtils2.columnIndexOrThrow(sqlStatementU0, "sortOrder");
                        int iU4 = CommonUtils2.columnIndexOrThrow(sqlStatementU0, "createdAt");
                        int iU5 = CommonUtils2.columnIndexOrThrow(sqlStatementU0, "updatedAt");
                        ArrayList arrayList = new ArrayList();
                        while (sqlStatementU0.step()) {
                            String id = sqlStatementU0.getText(iU);
                            String name = sqlStatementU0.getText(iU2);
                            // The column is read as a long and narrowed to int, so a value outside
                            // int range would wrap.
                            int sortOrder = (int) sqlStatementU0.getLong(iU3);
                            long createdAt = sqlStatementU0.getLong(iU4);
                            long updatedAt = sqlStatementU0.getLong(iU5);
                            arrayList.add(new WorkspaceProfile(sortOrder, createdAt, updatedAt, id, name));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement on a normal return and also
                        // when a column lookup or step throws.
                        sqlStatementU0.close();
                    }
                case 11:
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    sqlDatabase2.getClass();
                    // Same query and row mapping as variant 10; each call prepares and closes its
                    // own statement.
                    SqlStatement sqlStatementU02 = sqlDatabase2.prepare("SELECT * FROM workspace_profile ORDER BY sortOrder, name");
                    try {
                        int iU6 = CommonUtils2.columnIndexOrThrow(sqlStatementU02, "id");
                        int iU7 = CommonUtils2.columnIndexOrThrow(sqlStatementU02, "name");
                        int iU8 = CommonUtils2.columnIndexOrThrow(sqlStatementU02, "sortOrder");
                        int iU9 = CommonUtils2.columnIndexOrThrow(sqlStatementU02, "createdAt");
                        int iU10 = CommonUtils2.columnIndexOrThrow(sqlStatementU02, "updatedAt");
                        ArrayList arrayList2 = new ArrayList();
                        while (sqlStatementU02.step()) {
                            String id2 = sqlStatementU02.getText(iU6);
                            String name2 = sqlStatementU02.getText(iU7);
                            int sortOrder2 = (int) sqlStatementU02.getLong(iU8);
                            long createdAt2 = sqlStatementU02.getLong(iU9);
                            long updatedAt2 = sqlStatementU02.getLong(iU10);
                            arrayList2.add(new WorkspaceProfile(sortOrder2, createdAt2, updatedAt2, id2, name2));
                        }
                        return arrayList2;
                    } finally {
                        sqlStatementU02.close();
                    }
                case 12:
                    WorkspaceItem workspaceItem = (WorkspaceItem) obj;
                    workspaceItem.getClass();
                    int iOrdinal = workspaceItem.kind.ordinal();
                    Integer result = null;
                    // i2 starts at 0 for ordinal 0 and is set to 1 before the nested checks, and
                    // ordinal 3 falls through with that 1.
                    int i2 = 0;
                    // Ordinals 0..3 map to 0, 2, 3, 1; any other kind is an unmatched branch.
                    if (iOrdinal != 0) {
                        i2 = 1;
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                if (iOrdinal != 3) {
                                    // Any ordinal above 3 reaches noMatch; if that call returns,
                                    // invoke yields null.
                                    WhenBranches.noMatch();
                                    return result;
                                }
                            } else {
                                i2 = 3;
                            }
                        } else {
                            i2 = 2;
                        }
                    }
                    result = i2;
                    return result;
                case 13:
                    WorkspaceItem workspaceItem2 = (WorkspaceItem) obj;
                    workspaceItem2.getClass();
                    // Key extractor that returns the item's sortOrder.
                    return workspaceItem2.sortOrder;
                default:
                    WorkspaceItem workspaceItem3 = (WorkspaceItem) obj;
                    workspaceItem3.getClass();
                    // Every variant not listed above, including 0 to 6, returns the item's id.
                    return workspaceItem3.id;
            }
        } catch (Throwable thrown) {
            // Callers see the original SQL, JSON or cast exception, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this compiles without declaring checked exceptions. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
