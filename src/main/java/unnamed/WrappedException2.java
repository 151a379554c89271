package unnamed;

/**
 * Adds no state or behavior. It is a distinct type that callers can catch on its own.
 */
public final class WrappedException2 extends WrappedException3 {

    public WrappedException2(String str, Throwable th) {
        super(str, th);
    }
}
