package unnamed;

/**
 * A session's error callback: invoked with the Throwable that ended or broke the session.
 */
public interface ErrorCallback extends Callback1 {
}
