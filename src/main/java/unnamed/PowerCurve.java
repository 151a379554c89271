/*
 * Power curve mapper: mode 0 takes the exponent-th root, any other mode raises the input to the
 * exponent.
 */
package unnamed;

public final class PowerCurve implements DoubleMapper {

	private static final byte MODE_INVERSE = 0;

	public final byte mode;

	public final double exponent;

	public PowerCurve(byte mode, double exponent) {
		this.mode = mode;
		this.exponent = exponent;
	}

	@Override
	public final double map(double input) {
		// Negatives clamp to 0; input 4 with exponent 2 gives 2 in mode 0 and 16 otherwise.
		double base = (input < 0.) ? 0. : input;
		return switch (mode) {
			case MODE_INVERSE -> Math.pow(base, 1. / exponent);
			default -> Math.pow(base, exponent);
		};
	}

}
