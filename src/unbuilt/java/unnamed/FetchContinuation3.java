/*
 * Suspension frame for SessionHost.launchDesktop. Its L$, Z$, F$ and I$ fields are public mutable
 * slots for strings, flags, a float, a list, a DesktopManager and a CageResult. invokeSuspend
 * re-enters launchDesktop with this object.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;

import sh.haven.core.local.DesktopManager;

public final class FetchContinuation3 extends ContinuationImpl3 {

    public String L$0;

    public String L$1;

    public String L$2;

    public Float L$3;

    public List L$4;

    public DesktopManager L$5;

    public String L$6;

    public CageResult L$7;

    public String L$8;

    public boolean Z$0;

    public boolean Z$1;

    public boolean Z$2;

    public float F$0;

    public int I$0;

    public Object result;

    public int label;

    public final SessionHost this$0;

    public FetchContinuation3(SessionHost sessionHost, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = sessionHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        // Records the resumed value, sets the sign bit of label while keeping its lower bits, then
        // calls launchDesktop with a null first argument and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchDesktop(null, this);
    }
}
