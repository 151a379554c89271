/*
 * Hands the callback one fixed ListenerWrapper when the node attaches and null when it detaches,
 * so the callback can tell the two apart.
 */
package unnamed;

public final class AttachDetachHandler extends ModifierNode {
    public Callback5 callback;
    public final ListenerWrapper handler;

    public AttachDetachHandler(Callback5 callback) {
        this.callback = callback;
        this.handler = new ListenerWrapper(this, (byte) 16);
    }

    @Override
    public final void onAttach() {
        this.callback.invoke(this.handler);
    }

    @Override
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
