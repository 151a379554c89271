package unnamed;

public interface FloatPairHandler {
    /**
     * Both Float arguments are boxed, so either one may be null.
     */
    Object handle(CommandContext commandContext, Float f, Float f2, UnaryFunction callback, SpeedContinuation speedContinuation);
}
