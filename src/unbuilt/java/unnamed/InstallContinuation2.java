/*
 * Resumption object for AudioBridge.install. Besides the result and the sign-bit-marked state, it
 * holds a PackageOps, a name and a step between suspensions, and it re-enters install with itself.
 */
package unnamed;

import sh.haven.core.local.proot.PackageOps;
import kotlin.coroutines.Continuation;

public final class InstallContinuation2 extends ContinuationImpl3 {
    public PackageOps packageOps;
    public String name;
    public int step;
    public Object result;
    public int state;
    public final AudioBridge owner;

    public InstallContinuation2(AudioBridge audioBridge, Continuation continuation) {
        super(continuation);
        this.owner = audioBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.install(this);
    }
}
