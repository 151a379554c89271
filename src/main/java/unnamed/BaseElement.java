package unnamed;

/**
 * Common base of AbstractElement; it declares nothing of its own.
 */
public abstract class BaseElement {
}
