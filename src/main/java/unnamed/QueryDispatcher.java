package unnamed;

import java.util.ArrayList;

/**
 * One callback class whose behaviour is fixed by caseId at construction. Partial: only the agent
 * audit log's cases, the kinds built callers use; the first commit's whole QueryDispatcher waits in
 * src/unbuilt.
 * Case 6: the 200 newest audit events, newest first. Case 8: the newest event's time, or null.
 * Case 9: deletes every audit event.
 */
public final class QueryDispatcher implements ResultCallback3 {
    public final /* synthetic */ byte caseId;
    public QueryDispatcher(byte caseId) { this.caseId = caseId; }

    @Override
    public final Object invoke(Object p0) {
        try {
            byte b = caseId;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (b) {
                case 6:
                    ((SqlDatabase) p0).getClass();
                    SqlStatement prepareStatement3 = ((SqlDatabase) p0).prepareStatement("SELECT * FROM agent_audit_events ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // Parameter indexes start at 1. Binding 200 caps the result at the 200
                        // newest events.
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
                            long j = prepareStatement3.getLong(requireColumnIndex11);
                            long j2 = prepareStatement3.getLong(requireColumnIndex12);
                            // Nullable columns are checked with isNull first; method and outcome
                            // are read directly.
                            String text = prepareStatement3.isNull(requireColumnIndex13) ? null : prepareStatement3.getText(requireColumnIndex13);
                            String text2 = prepareStatement3.getText(requireColumnIndex14);
                            String text3 = prepareStatement3.isNull(requireColumnIndex15) ? null : prepareStatement3.getText(requireColumnIndex15);
                            String text4 = prepareStatement3.isNull(requireColumnIndex16) ? null : prepareStatement3.getText(requireColumnIndex16);
                            String text5 = prepareStatement3.isNull(requireColumnIndex17) ? null : prepareStatement3.getText(requireColumnIndex17);
                            long j3 = prepareStatement3.getLong(requireColumnIndex18);
                            String text6 = prepareStatement3.getText(requireColumnIndex19);
                            AuthResult authResult;
                            // The match is exact and case-sensitive, so "ok" is not accepted.
                            if (text6.equals("OK")) {
                                authResult = AuthResult.OK;
                            } else if (text6.equals("DENIED")) {
                                authResult = AuthResult.DENIED;
                            } else if (text6.equals("ERROR")) {
                                authResult = AuthResult.ERROR;
                            } else {
                                Preconditions.throwIllegalArgumentMessage("Can't convert value to enum, unknown value: ".concat(text6));
                                // Keeps authResult definitely assigned for the compiler, since
                                // throwIllegalArgumentMessage is an ordinary call.
                                authResult = null;
                            }
                            arrayList3.add(new AuditEvent(j, j2, text, text2, text3, text4, text5, j3, authResult, prepareStatement3.isNull(requireColumnIndex20) ? null : prepareStatement3.getText(requireColumnIndex20)));
                        }
                        return arrayList3;
                    } finally {
                        prepareStatement3.close();
                    }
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
                    SqlStatement prepareStatement6 = ((SqlDatabase) p0).prepareStatement("DELETE FROM agent_audit_events");
                    try {
                        // A DELETE produces no rows; a single step() runs it.
                        prepareStatement6.step();
                    } finally {
                        prepareStatement6.close();
                    }
                    return unitHolder;
                default:
                    throw new IllegalStateException("QueryDispatcher case " + b + " is not in the build");
            }
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked or not, without wrapping it. The throw
            // keyword only satisfies the compiler, since the helper never returns.
            throw rethrowUnchecked(th);
        }

    }
    public QueryDispatcher(Object obj, byte caseId) { this.caseId = caseId; }

    /**
     * The cast to T is erased at run time, so th is thrown as it is. The compiler then accepts a
     * checked exception without a throws clause at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
