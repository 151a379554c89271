/*
 * Single-method contract that maps one double value to another double.
 */
package unnamed;

public interface DoubleMapper
{
    double map(final double value);
}
