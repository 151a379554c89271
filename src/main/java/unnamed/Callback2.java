/*
 * Listener whose hooks all have defaults (version 0); implementers must supply only dispose.
 */
package unnamed;

public interface Callback2 {

    default void onEvent(Event event) {}

    default void onUpdate(int combinations, long totalEvents) {}

    void dispose();

    default int getVersion() {
        return 0;
    }

}
