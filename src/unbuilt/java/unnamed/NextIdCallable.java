/*
 * Callable whose kind picks the work. Kinds 0 and 1 each hand out the next integer id kept in
 * WorkDatabase under their own key. Any other kind starts a local PTY session through PtyBridge,
 * using the owner's program, arguments, environment and working directory.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

import sh.haven.core.local.PtyBridge;

public final class NextIdCallable implements Callable {
    public final byte kind;
    public final Object owner;

    public NextIdCallable(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WorkDatabase workDatabase = ((IdGenerator) this.owner).database;
                Long t = workDatabase.x().t("next_alarm_manager_id");
                int i = 0;
                // A missing stored value counts as 0. The current value is returned and the next
                // one stored, wrapping to 0 after Integer.MAX_VALUE, so a stored 41 returns 41 and
                // stores 42.
                int longValue = t != null ? (int) t.longValue() : 0;
                if (longValue != Integer.MAX_VALUE) {
                    i = longValue + 1;
                }
                workDatabase.x().w(new TransactionBody("next_alarm_manager_id", (long) i));
                return Integer.valueOf(longValue);
            case 1:
                WorkDatabase workDatabase2 = ((IdGenerator) this.owner).database;
                Long t2 = workDatabase2.x().t("next_job_scheduler_id");
                int longValue2 = t2 != null ? (int) t2.longValue() : 0;
                workDatabase2.x().w(new TransactionBody("next_job_scheduler_id", (long) (longValue2 == Integer.MAX_VALUE ? 0 : longValue2 + 1)));
                int result = 0;
                // For a negative value, 1 is stored over the value just written and 0 is returned,
                // so -5 returns 0 and leaves 1 stored.
                if (longValue2 < 0 || longValue2 > Integer.MAX_VALUE) {
                    workDatabase2.x().w(new TransactionBody("next_job_scheduler_id", 1L));
                } else {
                    result = longValue2;
                }
                return Integer.valueOf(result);
            default:
                LocalPtySession localPtySession = (LocalPtySession) this.owner;
                return PtyBridge.INSTANCE.nativeForkPty(localPtySession.program, localPtySession.args, localPtySession.env, 24, 80, localPtySession.workingDir);
        }
    }
}
