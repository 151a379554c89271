/*
 * Coroutine continuation for ProotManager.installBaseline. Its fields keep the distro and the last
 * result across suspension, and label records the resume point. invokeSuspend stores the result
 * and re-enters installBaseline with itself, so the call resumes from label.
 */
package unnamed;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.Distro;
import kotlin.coroutines.Continuation;

public final class InstallBaselineContinuation extends ContinuationImpl3 {
    public Distro distro;
    public Object result;
    public int label;
    public final ProotManager manager;

    public InstallBaselineContinuation(ProotManager manager, Continuation $completion) {
        super($completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.manager.installBaseline(this);
    }
}
