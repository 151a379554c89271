/*
 * Resumption object for the suspending installPackages call. Resuming stores the result, sets the
 * sign bit of label to mark a resumed call, and enters installPackages again with itself as state.
 */
package unnamed;

import sh.haven.core.local.proot.PackageFamily;

public final class PackageInstallContinuation extends ContinuationImpl3 {
    public final SessionHost installer;
    public Object result;
    public PackageFamily family;
    public int label;


    public PackageInstallContinuation(SessionHost installer, ContinuationImpl3 continuation) {
        super(continuation);
        this.installer = installer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.installer.installPackages(this);
    }
}
