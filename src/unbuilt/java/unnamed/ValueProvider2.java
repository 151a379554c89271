package unnamed;

public interface ValueProvider2 extends ContextElement {
	
	/**
	 * Returns the value this context element supplies to callers.
	 */
	Object getValue();
}
