package unnamed;

/**
 * Common base of DefaultModel; it declares nothing of its own.
 */
public abstract class BaseModel {
}
