package unnamed;

public final class UnitHolder {

	/**
	 * Shared instance returned by callbacks that produce no value.
	 */
	public static final UnitHolder INSTANCE = new UnitHolder();

	/** The same instance, under the name the RDP bindings read. */
	public static final UnitHolder value = INSTANCE;

	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
