/*
 * Suspension state for one multi-step routine on DesktopToolHost. Its fields hold that routine's
 * values between resumptions, and invokeSuspend re-enters owner.invokeStep with this object.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class SessionContinuation extends Continuation2 {
    public int attempts;
    public GlkvmStateHandler client;
    public int count;
    public boolean done;
    public Double lowerBound;
    public final DesktopToolHost owner;
    public boolean ready;
    public Object result;
    public int retries;
    public TextMatchResult session;
    public int state;
    public int total;
    public Double upperBound;
    public String endpoint;
    public String host;
    public String label;
    public List items;
    public JSONObject json;
    public SessionDetails details;
    public int index;
    public int offset;
    public int step;
    public int phase;
    public int limit;
    public int size;

    public SessionContinuation(DesktopToolHost owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override  // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.state |= 0x80000000;
        // invokeStep gets null and this continuation, so the result just stored reaches it through
        // the result field.
        return this.owner.invokeStep(null, this);
    }
}
