package unnamed;

/**
 * Declares no members. Subclasses share ViewModelItem behaviour under this type.
 */
public abstract class AbstractTransportMessage extends ViewModelItem {
}
