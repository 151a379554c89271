/*
 * Holds the continuation state for a suspending DesktopToolHost.execute call. Its mutable fields
 * keep that call's locals across suspension points. invokeSuspend stores the resumed result, marks
 * the label, and re-enters execute with this object as the continuation.
 */
package unnamed;

import org.json.JSONObject;

public final class GatewayContinuation2 extends Continuation2 {
    public String text;
    public DialogConfig dialogConfig;
    public JSONObject json;
    public BitmapProcessor bitmapProcessor;
    public boolean flag;
    public Object result;
    public int label;
    public final DesktopToolHost host;

    public GatewayContinuation2(DesktopToolHost host, Continuation2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets execute recognise, when it reads the label, that this call is
        // a resumption rather than a fresh start.
        this.label |= -2147483648;
        return this.host.execute(null, null, false, null, this);
    }
}
