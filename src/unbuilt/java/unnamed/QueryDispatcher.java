/*
 * Maps one input to one result by switching on caseId, which is fixed at construction, and
 * rethrows every Throwable unchanged. The cases cover a null-tolerant status test, field reads,
 * Compose lookups, writes through an EntityWriter, posting a task to a handler, and turning a
 * native crash record into text. Any id without its own case, negatives included, falls to the
 * default, which returns a ValueCarrier's value.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidComposeView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import androidx.compose.ui.focus.FocusTargetNode;

public final class QueryDispatcher implements ResultCallback3 {
    public final /* synthetic */ byte caseId;
    public QueryDispatcher(byte caseId) { this.caseId = caseId; }

    @Override
    public final Object invoke(Object p0) {
        try {
            byte b = caseId;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (b) {
                case 0:
                    StatusHolder statusHolder = (StatusHolder) p0;
                    // A null holder gives true, and only a status of exactly 2 gives false; for
                    // example, status 2 gives false and status 3 gives true.
                    return Boolean.valueOf(!(statusHolder != null && statusHolder.status == 2));
                case 5:
                    ((AuditEvent) p0).getClass();
                    return ((AuditEvent) p0).value;
                case 11:
                    ((String) p0).getClass();
                    return new PlaceholderValue();
                case 12:
                    return AndroidComposeView.j((FocusTargetNode)p0);
                case 13:
                    return AnimationDefaults.resolveSemantics((SemanticsNodeRef)p0);
                case 14:
                    return (RenderSink)p0;
                case 15:
                    PersistentMap persistentMap = (PersistentMap)p0;
                    persistentMap.getClass();
                    FlowConverter.lookup(persistentMap, LocalContext.compositionKey);
                    // The compositionKey lookup's result is discarded; only the context entry is
                    // cast to Context to supply its Resources.
                    return ((Context) FlowConverter.lookup(persistentMap, LocalContext.contextKey)).getResources();
                case 16:
                    return AnimationDefaults.resolveSemantics((SemanticsNodeRef)p0);
                case 17:
                    ((EntityWriter)p0).write(ArgumentKeys.KEY_Y, unitHolder);
                    return unitHolder;
                case 19:
                    ((EntityWriter)p0).write(ArgumentKeys.KEY_X, unitHolder);
                    return unitHolder;
                case 22:
                    DelayHolder delayHolder = (DelayHolder)p0;
                    // The task is wrapped in a TaskRunnable of kind 4 and posted, so it runs later
                    // on the handler's thread while Unit returns at once.
                    delayHolder.getHandler().post(new TaskRunnable(delayHolder.task, (byte)4));
                    return unitHolder;
                case 26:
                    // instanceof is false for null, so a null p0 gives true.
                    return Boolean.valueOf(!((Identifiable)p0 instanceof MarkedEntry));
                case 28:
                    NativeCrashRecord nativeCrashRecord = (NativeCrashRecord)p0;
                    nativeCrashRecord.getClass();
                    String format = DateFormat.getDateTimeInstance().format(new Date(nativeCrashRecord.timestampMs));
                    String str = nativeCrashRecord.description;
                    String detail = nativeCrashRecord.describeSignal();
                    String trace = nativeCrashRecord.trace;
                    // A missing trace is replaced by fixed text, so the output always ends with a
                    // trace part.
                    if (trace == null) {
                        trace = "no trace kept";
                    }
                    // The builder holds "date description (detail" and joinParts receives ")\n"
                    // and the trace, giving the header line followed by the trace.
                    return HashUtils.joinParts((new StringBuilder(format).append(" ").append(str).append(" (").append(detail)), ")\n", trace);
                default:
                    ((ValueCarrier)p0).getClass();
                    return ((ValueCarrier)p0).value;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }

    }
    public QueryDispatcher(Object obj, byte caseId) { this.caseId = caseId; }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
