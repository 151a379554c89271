package unnamed;

/**
 * Declares no members of its own.
 */
public abstract class AbstractMenuItem2 extends AbstractStringValue {
}
