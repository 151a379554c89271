/*
 * Suspend lambda on a ConnectionsViewModel whose mode byte selects one of two bodies. Mode 0
 * launches a SuspendCoroutineBody on the view model's scope with the IO dispatcher. Any other mode
 * reads crash log entries, picks the one with the latest timestamp and posts an error message
 * naming its time and exit reason to the view model's message sink. invoke builds a fresh copy
 * through create and runs it at once, so the receiving instance keeps no state between runs.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ExitAnnounceCoroutine extends ContinuationImpl3 implements Function2 {
    public final byte mode;
    public final ConnectionsViewModel viewModel;

    public ExitAnnounceCoroutine(ConnectionsViewModel connectionsViewModel, Continuation continuation, byte n) {
        super(2, continuation);
        this.mode = n;
        this.viewModel = connectionsViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies keep the view model and map mode 0 to 0 and every other mode to 1, so any nonzero
        // mode runs the crash log body.
        switch (this.mode) {
            case 0: {
                return new ExitAnnounceCoroutine(this.viewModel, continuation, (byte) 0);
            }
            default: {
                return new ExitAnnounceCoroutine(this.viewModel, continuation, (byte) 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        switch (this.mode) {
            case 0: {
                ((ExitAnnounceCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ExitAnnounceCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ConnectionsViewModel connectionsViewModel = this.viewModel;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.mode) {
            case 0: {
                AppUtils2.throwOnFailure(object);
                CloseableScope scope = CoroutineScopeProvider.scopeOf(connectionsViewModel);
                Dispatchers2 dispatcher = Dispatchers2.DEFAULT;
                Coroutines.launch(scope, IoDispatcher2.IO, null, new SuspendCoroutineBody(connectionsViewModel, null), 2);
                return unit;
            }
            default: {
                Context context = connectionsViewModel.appContext;
                AppUtils2.throwOnFailure(object);
                ArrayList list;
                try {
                    // A failure while reading is logged with its message under the ConnectionsVM
                    // tag and ends the run without posting anything.
                    list = new CrashLogReader(context, (byte) 1).read();
                }
                catch (Exception exception) {
                    StringFormatter.logFailure("process exit announce failed: ", exception.getMessage(), "ConnectionsVM");
                    return unit;
                }
                // Pick the entry with the latest timestamp.
                Iterator iterator = list.iterator();
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        long latestTime = ((LogEvent)latest).timestamp;
                        do {
                            Object next = iterator.next();
                            long time = ((LogEvent)next).timestamp;
                            // The strict < keeps the earlier entry on ties, e.g. timestamps 100,
                            // 300, 300, 200 pick the first 300; an empty list leaves latest null
                            // and no message is posted.
                            if (latestTime < time) {
                                latest = next;
                                latestTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LogEvent event = (LogEvent)latest;
                if (event != null) {
                    // Formats the timestamp as a time of day using the device's time format taken
                    // from the context.
                    String time = DateFormat.getTimeFormat(context).format(new Date(event.timestamp));
                    ExitReason reason = event.reason;
                    int n;
                    // Chooses a string resource by the reason's ordinal; ordinals 2, 5, 6 and 7
                    // share one resource, and any other ordinal ends in
                    // Unreachable.noBranchMatched with a null result.
                    switch (reason.ordinal()) {
                        case 0:
                            n = 2131822133;
                            break;
                        case 1:
                            n = 2131822134;
                            break;
                        case 2:
                        case 5:
                        case 6:
                        case 7:
                            n = 2131822136;
                            break;
                        case 3:
                            n = 2131822135;
                            break;
                        case 4:
                            n = 2131822132;
                            break;
                        default:
                            Unreachable.noBranchMatched();
                            return null;
                    }
                    String label = context.getString(n);
                    MessageSink sink = connectionsViewModel.messageSink;
                    // The message resource is formatted with the time and the reason label, and
                    // the entry is queued with ERROR severity on the sink's events.
                    LogEntry entry = new LogEntry(Objects.requireNonNull(context.getString(2131821413, time, label)), Severity.ERROR);
                    sink.events.offer(entry);
                }
                return unit;
            }
        }
    }
}
