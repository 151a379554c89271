/*
 * Subclass of InvalidProtocol that passes its message to the parent constructor.
 */
package unnamed;

public final class NamedString extends InvalidProtocol {

    public NamedString(String message) {
        super(message);
    }
}
