package unnamed;

/**
 * Takes a key press or release by code (a deferred key event's target).
 */
public interface KeyHandler {
    void onKey(int code, boolean down);
}
