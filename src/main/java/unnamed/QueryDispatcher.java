/*
 * Turns one input into one result by switching on caseId. Cases 3 and 4 read every age_identities
 * row, newest first, into AgeIdentity objects. Case 6 reads at most 200 audit events. Cases 7 and
 * 8 return the latest audit timestamp or null, and case 9 empties the audit table. Many other
 * cases only return UnitHolder.INSTANCE. Every statement is closed in a finally block, and every
 * Throwable leaves invoke unchanged through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import androidx.compose.ui.focus.FocusTargetNode;

/**
 * One callback class whose behaviour is fixed by caseId at construction. Each case casts p0 to its
 * own type, so input of the wrong type fails with ClassCastException.
 * Partial: the cases whose bodies use names defined nowhere (0, 5, 11-17, 19, 22, 26, 28 and the
 * default) wait with the first commit's whole class in src/unbuilt.
 */
public final class QueryDispatcher implements ResultCallback3 {
    /**
     * Set once by either constructor and read only by invoke; as a byte it spans -128 to 127, and
     * any value without a case of its own reaches the default throw.
     */
    public final /* synthetic */ byte caseId;
    public QueryDispatcher(byte caseId) { this.caseId = caseId; }

    @Override
    public final Object invoke(Object p0) {
        // The try covers the whole switch, so checked exceptions from the statement calls also
        // escape without being wrapped or declared.
        try {
            byte b = caseId;
            // Fetched once and returned by every case that has no result of its own.
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (b) {
                // Cases 1 and 2 never touch p0, so even null is accepted.
                case 1:
                    return unitHolder;
                case 2:
                    return unitHolder;
                case 3:
                    ((SqlDatabase) p0).getClass();
                    // The getClass call above fails with NullPointerException on a null database
                    // before any statement is prepared.
                    SqlStatement prepareStatement = ((SqlDatabase) p0).prepareStatement("SELECT * FROM age_identities ORDER BY createdAt DESC");
                    try {
                        // Indexes are looked up by name once, before the loop; with SELECT * the
                        // column positions come from the table, not the query.
                        int requireColumnIndex = CommonUtils2.requireColumnIndex(prepareStatement, "id");
                        int requireColumnIndex2 = CommonUtils2.requireColumnIndex(prepareStatement, "label");
                        int requireColumnIndex3 = CommonUtils2.requireColumnIndex(prepareStatement, "recipient");
                        int requireColumnIndex4 = CommonUtils2.requireColumnIndex(prepareStatement, "secret");
                        int requireColumnIndex5 = CommonUtils2.requireColumnIndex(prepareStatement, "createdAt");
                        // An empty table yields an empty list, not null; rows arrive in createdAt
                        // descending order.
                        ArrayList arrayList = new ArrayList();
                        while (prepareStatement.step()) {
                            // The constructor takes createdAt first, then id, label, recipient and
                            // secret, which differs from the lookup order above; keep both in step
                            // when editing.
                            arrayList.add(new AgeIdentity(
                                prepareStatement.getLong(requireColumnIndex5),
                                prepareStatement.getText(requireColumnIndex),
                                prepareStatement.getText(requireColumnIndex2),
                                prepareStatement.getText(requireColumnIndex3),
                                prepareStatement.getText(requireColumnIndex4)
                            ));
                        }
                        // Returning inside the try still runs the finally block, so the statement
                        // is closed after the last row is read.
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when step or a getter
                        // throws partway through the rows.
                        prepareStatement.close();
                    }
                // Same query and row mapping as case 3, so both ids give equal lists for the same
                // data.
                case 4:
                    ((SqlDatabase) p0).getClass();
                    SqlStatement prepareStatement2 = ((SqlDatabase) p0).prepareStatement("SELECT * FROM age_identities ORDER BY createdAt DESC");
                    try {
                        int requireColumnIndex6 = CommonUtils2.requireColumnIndex(prepareStatement2, "id");
                        int requireColumnIndex7 = CommonUtils2.requireColumnIndex(prepareStatement2, "label");
                        int requireColumnIndex8 = CommonUtils2.requireColumnIndex(prepareStatement2, "recipient");
                        int requireColumnIndex9 = CommonUtils2.requireColumnIndex(prepareStatement2, "secret");
                        int requireColumnIndex10 = CommonUtils2.requireColumnIndex(prepareStatement2, "createdAt");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepareStatement2.step()) {
                            arrayList2.add(new AgeIdentity(
                                prepareStatement2.getLong(requireColumnIndex10),
                                prepareStatement2.getText(requireColumnIndex6),
                                prepareStatement2.getText(requireColumnIndex7),
                                prepareStatement2.getText(requireColumnIndex8),
                                prepareStatement2.getText(requireColumnIndex9)
                            ));
                        }
                        return arrayList2;
                    } finally {
                        prepareStatement2.close();
                    }
                case 6:
                    ((SqlDatabase) p0).getClass();
                    // The limit is a bound parameter, not part of the SQL text, so only the bind
                    // call sets how many rows come back.
                    SqlStatement prepareStatement3 = ((SqlDatabase) p0).prepareStatement("SELECT * FROM agent_audit_events ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // Parameter indexes start at 1; this caps the result at the 200 newest
                        // events by timestamp.
                        prepareStatement3.bindLong(1, 200L);
                        int requireColumnIndex11 = CommonUtils2.requireColumnIndex(prepareStatement3, "id");
                        int requireColumnIndex12 = CommonUtils2.requireColumnIndex(prepareStatement3, "timestamp");
                        int requireColumnIndex13 = CommonUtils2.requireColumnIndex(prepareStatement3, "clientHint");
                        int requireColumnIndex14 = CommonUtils2.requireColumnIndex(prepareStatement3, "method");
                        int requireColumnIndex15 = CommonUtils2.requireColumnIndex(prepareStatement3, "toolName");
                        int requireColumnIndex16 = CommonUtils2.requireColumnIndex(prepareStatement3, "argsJson");
                        int requireColumnIndex17 = CommonUtils2.requireColumnIndex(prepareStatement3, "resultSummary");
                        int requireColumnIndex18 = CommonUtils2.requireColumnIndex(prepareStatement3, "durationMs");
                        int requireColumnIndex19 = CommonUtils2.requireColumnIndex(prepareStatement3, "outcome");
                        int requireColumnIndex20 = CommonUtils2.requireColumnIndex(prepareStatement3, "errorMessage");
                        ArrayList arrayList3 = new ArrayList();
                        while (prepareStatement3.step()) {
                            // id, timestamp and durationMs are read as longs, and method and
                            // outcome as text, with no null check; the other five text columns map
                            // SQL NULL to Java null.
                            long j = prepareStatement3.getLong(requireColumnIndex11);
                            long j2 = prepareStatement3.getLong(requireColumnIndex12);
                            String text = prepareStatement3.isNull(requireColumnIndex13) ? null : prepareStatement3.getText(requireColumnIndex13);
                            String text2 = prepareStatement3.getText(requireColumnIndex14);
                            String text3 = prepareStatement3.isNull(requireColumnIndex15) ? null : prepareStatement3.getText(requireColumnIndex15);
                            String text4 = prepareStatement3.isNull(requireColumnIndex16) ? null : prepareStatement3.getText(requireColumnIndex16);
                            String text5 = prepareStatement3.isNull(requireColumnIndex17) ? null : prepareStatement3.getText(requireColumnIndex17);
                            long j3 = prepareStatement3.getLong(requireColumnIndex18);
                            String text6 = prepareStatement3.getText(requireColumnIndex19);
                            AuthResult authResult;
                            // The match is exact and case-sensitive: "OK" maps to AuthResult.OK,
                            // while "ok" falls through to the last branch.
                            if (text6.equals("OK")) {
                                authResult = AuthResult.OK;
                            } else if (text6.equals("DENIED")) {
                                authResult = AuthResult.DENIED;
                            } else if (text6.equals("ERROR")) {
                                authResult = AuthResult.ERROR;
                            } else {
                                // Any unmatched outcome text is passed on in the message, so a
                                // stored value such as "ok" shows up verbatim.
                                Preconditions.throwIllegalArgumentMessage("Can't convert value to enum, unknown value: ".concat(text6));
                                authResult = null;
                            }
                            // AuditEvent takes id, timestamp, clientHint, method, toolName,
                            // argsJson, resultSummary, durationMs, outcome and errorMessage in
                            // that order.
                            arrayList3.add(new AuditEvent(j, j2, text, text2, text3, text4, text5, j3, authResult, prepareStatement3.isNull(requireColumnIndex20) ? null : prepareStatement3.getText(requireColumnIndex20)));
                        }
                        return arrayList3;
                    } finally {
                        prepareStatement3.close();
                    }
                case 7:
                    ((SqlDatabase) p0).getClass();
                    // In SQL, MAX over an empty table returns one row holding NULL, so the isNull
                    // test below is what produces a Java null in that case.
                    SqlStatement prepareStatement4 = ((SqlDatabase) p0).prepareStatement("SELECT MAX(timestamp) FROM agent_audit_events");
                    try {
                        // Example: timestamps 5 and 9 give Long 9; an empty table gives null; a
                        // step that finds no row also gives null.
                        return (prepareStatement4.step() && !prepareStatement4.isNull(0)) ? Long.valueOf(prepareStatement4.getLong(0)) : null;
                    } finally {
                        prepareStatement4.close();
                    }
                // Same query and handling as case 7.
                case 8:
                    ((SqlDatabase) p0).getClass();
                    SqlStatement prepareStatement5 = ((SqlDatabase) p0).prepareStatement("SELECT MAX(timestamp) FROM agent_audit_events");
                    try {
                        return (prepareStatement5.step() && !prepareStatement5.isNull(0)) ? Long.valueOf(prepareStatement5.getLong(0)) : null;
                    } finally {
                        prepareStatement5.close();
                    }
                case 9:
                    ((SqlDatabase) p0).getClass();
                    // With no WHERE clause every row is removed; a single step runs it, and no row
                    // count is returned.
                    SqlStatement prepareStatement6 = ((SqlDatabase) p0).prepareStatement("DELETE FROM agent_audit_events");
                    try {
                        prepareStatement6.step();
                    } finally {
                        prepareStatement6.close();
                    }
                    // The result is Unit whether zero or many rows were deleted.
                    return unitHolder;
                // p0 must be a non-null String but its text is unused; each call returns a new
                // Object, so no two results are equal.
                case 10:
                    ((String) p0).getClass();
                    return new Object();
                // Cases 18 and 20 only check that p0 is a non-null Long; its value is ignored.
                case 18:
                    ((Long)p0).getClass();
                    return unitHolder;
                case 20:
                    ((Long)p0).getClass();
                    return unitHolder;
                // Cases 21 and 23 to 25 return Unit without touching p0.
                case 21:
                    return unitHolder;
                case 23:
                    return unitHolder;
                case 24:
                    return unitHolder;
                case 25:
                    return unitHolder;
                // p0 must be a non-null AudioParam; the result is whatever its getValue returns.
                case 27:
                    ((AudioParam)p0).getClass();
                    return ((AudioParam)p0).getValue();
                case 0:
                case 5:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 19:
                case 22:
                case 26:
                case 28:
                default:
                    // Both the listed ids and any id with no case end here, and the message names
                    // the id, e.g. "QueryDispatcher kind 5 is not in the build".
                    throw new IllegalStateException("QueryDispatcher kind " + b + " is not in the build");
            }
        } catch (Throwable th) {
            // The throw keyword lets the compiler treat this branch as terminating; the helper
            // itself already throws.
            throw rethrowUnchecked(th);
        }

    }
    /**
     * obj is ignored, so this constructor behaves exactly like the one-argument form.
     */
    public QueryDispatcher(Object obj, byte caseId) { this.caseId = caseId; }

    /**
     * The cast to T is erased at runtime, so th is thrown as itself, checked or not, without
     * wrapping; the RuntimeException return type only lets callers write throw, and nothing is
     * ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
