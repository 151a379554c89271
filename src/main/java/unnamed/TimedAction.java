package unnamed;

/**
 * Action stamped once with a fixed time. Subclasses decide how it draws into the buffer.
 */
public abstract class TimedAction {
    public final long time;
    /** The same offset as time: where the owner seeks before draw. */
    public final long kind;

    public TimedAction(long time) {
        this.time = time;
        this.kind = time;
    }

    public abstract void draw(BinaryBuffer binaryBuffer);
}
