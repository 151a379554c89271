/*
 * Holds two shared LazyHolder instances, one built from IntMinFunction2.INSTANCE and one from
 * DefaultValueFactory.INSTANCE.
 */
package unnamed;

public abstract class SharedDispatchers {
	public static final LazyHolder lazyFirst = new LazyHolder(IntMinFunction2.INSTANCE);
	public static final LazyHolder lazySecond = new LazyHolder(DefaultValueFactory.INSTANCE);
}
