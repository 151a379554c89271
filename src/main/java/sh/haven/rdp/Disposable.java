package sh.haven.rdp;

/** An object holding a native handle, given up by destroy. */
public interface Disposable {
    void destroy();
}
