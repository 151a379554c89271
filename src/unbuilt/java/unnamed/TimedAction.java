package unnamed;

/**
 * Action stamped once with a fixed time. Subclasses decide how it draws into the buffer.
 */
public abstract class TimedAction {
    public final long time;

    public TimedAction(long time) {
        this.time = time;
    }

    public abstract void draw(BinaryBuffer binaryBuffer);
}
