package unnamed;

/**
 * A message whose body is a handler message set after construction (MultiplexerCommands sets a
 * shell request or an SSE message); input is the buffer it is read from, null when it is built.
 */
public final class HandlerHolder {
    public final Object input;
    public Object handler;

    public HandlerHolder(Object input) {
        this.input = input;
    }

    public final void setHandler(Object handler) {
        this.handler = handler;
    }
}
