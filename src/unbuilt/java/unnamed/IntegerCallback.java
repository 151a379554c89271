/*
 * Listener receiving a boxed Integer, which may therefore be null.
 */
package unnamed;

public interface IntegerCallback extends Listener {

    void onValue(Integer value);
}
