package unnamed;

/**
 * Kind 16: ShowActionButton's onCheckedChange: a tap on the toggle runs the caller's toggle action
 * (which flips the state the button shows).
 */
public final class ToggleLambda implements ResultCallback3 {
    public final Object target;
    public final byte kind;

    public ToggleLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        return ((ValueProducer) target).invoke();
    }
}
