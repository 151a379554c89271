/*
 * Holds a ruler string and a two-line block of that ruler joined by a newline.
 */
package unnamed;

public abstract class RulerStrings {
	public static final String ruler = HexParser.repeat(10, "H");
	public static final String rulerBlock = Strings.concat(RulerStrings.ruler, "\n", RulerStrings.ruler);
}
