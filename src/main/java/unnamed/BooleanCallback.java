package unnamed;

public interface BooleanCallback {
    /**
     * Receives the new on/off state.
     */
    void onToggle(boolean z);
}
