/*
 * Events a stream reports: data at an offset, open, close, completion, window growth and
 * cancellation.
 */
package unnamed;

public interface StreamCallbacks {

    void onData(long offset, StreamPayload text);

    void onOpen();

    void onClose();

    void onComplete();

    void onWindowUpdate(long increment);

    void onCancel();
}
