/*
 * Holds the resumption state of DesktopToolHost.setupDesktop, with desktopManager and session
 * available between resumptions. invokeSuspend records the delivered result, sets the top bit of
 * labelBits and calls setupDesktop again, passing null and this object.
 */
package unnamed;

import org.json.JSONException;

import sh.haven.core.local.DesktopManager;

public final class DesktopSetupContinuation2 extends ContinuationImpl3 {
    public DesktopManager desktopManager;
    public DesktopEntry session;
    public final DesktopToolHost owner;
    public int labelBits;
    public Object result;

    public DesktopSetupContinuation2(DesktopToolHost host, ContinuationImpl3 completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        labelBits |= 0x80000000;
        DesktopToolHost host = owner;
        return host.setupDesktop(null, this);
    }
}
