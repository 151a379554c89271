/*
 * Resumes SessionHost.openDesktop by handing this object back to it, with the value it resumed
 * with stored in result.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

import org.json.JSONException;

import sh.haven.core.local.DesktopManager;

// Suspended state of SessionHost.openDesktop; the fields keep its locals across suspension points.
public final class DesktopManagerContinuation extends ContinuationImpl3 {
    public String id;
    public DesktopProfile profile;
    public DesktopManager desktopManager;
    public Set packages;
    public String name;
    public LaunchResult launchResult;
    public String path;
    public DesktopProcess process;
    public int index;
    public int count;
    public int retries;
    public int status;
    public long timestamp;
    public Object result;
    public int label;
    /**
     * host is the SessionHost whose openDesktop is re-entered, and the parent continuation goes to
     * the superclass.
     */
    public final SessionHost host;

    public DesktopManagerContinuation(SessionHost sessionHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.host = sessionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException, JSONException {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. It then calls openDesktop with
        // null as the first argument and this object, and returns whatever that call returns.
        this.label |= Integer.MIN_VALUE;
        return this.host.openDesktop(null, this);
    }
}
