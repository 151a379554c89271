package unnamed;

public final class UnitHolder {

	/**
	 * Shared instance returned by callbacks that produce no value.
	 */
	public static final UnitHolder INSTANCE = new UnitHolder();

	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
