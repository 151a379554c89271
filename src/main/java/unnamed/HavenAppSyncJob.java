/*
 * A coroutine body that, depending on its mode byte, applies one of three updates to the
 * application object. Callers pass an argument and a continuation to invoke, which calls create to
 * build a fresh job of the same mode holding the argument in value, then runs invokeSuspend on it
 * at once and returns the unit instance. Mode 0 stores a Set as the consent manager's latest set,
 * mode 1 shows a notification for a ConsentRequest, and any other mode cancels notifications for
 * the ids that ListOps.retainMatching returns from a List.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sh.haven.app.HavenApp;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class HavenAppSyncJob extends ContinuationImpl3 implements Function2 {
    public Object value;
    public final byte mode;
    public final HavenApp app;

    public HavenAppSyncJob(HavenApp havenApp, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.app = havenApp;
    }

    /**
     * Each call returns a new job carrying the same mode, so each invocation works on its own
     * value and never overwrites the value of this instance.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                HavenAppSyncJob havenAppSyncJob = new HavenAppSyncJob(app, continuation, (byte) 0);
                havenAppSyncJob.value = obj;
                return havenAppSyncJob;
            case 1:
                HavenAppSyncJob havenAppSyncJob2 = new HavenAppSyncJob(app, continuation, (byte) 1);
                havenAppSyncJob2.value = obj;
                return havenAppSyncJob2;
            default:
                HavenAppSyncJob havenAppSyncJob3 = new HavenAppSyncJob(app, continuation, (byte) 2);
                havenAppSyncJob3.value = obj;
                return havenAppSyncJob3;
        }
    }

    /**
     * obj is cast to the type its mode expects, so a mismatched argument fails with
     * ClassCastException before any work runs.
     */
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.mode) {
            case 0:
                ((HavenAppSyncJob) create((Set) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ((HavenAppSyncJob) create((ConsentRequest) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((HavenAppSyncJob) create((List) obj, (Continuation) obj2)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    public final Object invokeSuspend(Object obj) {
        List retainMatching;
        switch (this.mode) {
            case 0:
                Set set = (Set) this.value;
                // The incoming result is passed to throwIfError before the stored value is used.
                AppUtils2.throwIfError(obj);
                ConsentManager consentManager = this.app.agentConsentManager;
                if (consentManager != null) {
                    consentManager.latestSet = set;
                    return UnitHolder.INSTANCE;
                }
                // Reached only when agentConsentManager is null. throwUninitialized gets the field
                // name, and throw null ends the branch if that call returns.
                Objects2.throwUninitialized("agentConsentManager");
                throw null;
            case 1:
                ConsentRequest consentRequest = (ConsentRequest) this.value;
                AppUtils2.throwIfError(obj);
                int i = HavenApp.ZERO_INDEX;
                this.app.showConsentNotification(consentRequest);
                return UnitHolder.INSTANCE;
            default:
                List list = (List) this.value;
                AppUtils2.throwIfError(obj);
                HavenApp havenApp = this.app;
                // Only the retainMatching step holds the lock on pendingConsentIds. The
                // notifications are cancelled afterwards from the returned list, outside the lock.
                synchronized (havenApp.pendingConsentIds) {
                    int i2 = HavenApp.ZERO_INDEX;
                    retainMatching = ListOps.retainMatching(havenApp.pendingConsentIds, list);
                }
                if (!retainMatching.isEmpty()) {
                    HavenApp havenApp2 = this.app;
                    BroadcastSender notificationHelper2 = new BroadcastSender(havenApp2);
                    Iterator it = retainMatching.iterator();
                    while (it.hasNext()) {
                        long longValue = ((Number) it.next()).longValue();
                        int i3 = HavenApp.ZERO_INDEX;
                        // The notification id is the long's hash XORed with a fixed constant, so a
                        // cancel matches only a notification posted under that same derived id.
                        notificationHelper2.cancelNotification(0x45470000 ^ Long.hashCode(longValue), null);
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }
}
