/*
 * Holds an optional callback in state. invokeCallback reads it through the overridable getState
 * and, if it is non-null, calls it with this holder.
 */
package unnamed;

public abstract class StateHolder7 {
    public DispatchFunction3 state;

    public abstract void handle(o82 scope);

    public ResultCallback3 getState() {
        return this.state;
    }

    public final void invokeCallback() {
        ResultCallback3 callback = this.getState();
        if (callback != null) {
            callback.invoke(this);
        }

    }

    public void setState(DispatchFunction3 renderer) {
        this.state = renderer;
    }
}
