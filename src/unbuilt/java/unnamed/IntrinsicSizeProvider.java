/*
 * Reports minimum and maximum intrinsic widths for a density; each has an overload that also takes
 * a layout direction.
 */
package unnamed;

public interface IntrinsicSizeProvider {
    int minIntrinsicWidth(DensityScale density);

    int minIntrinsicWidth(DensityScale density, DirectionMode layoutDirection);

    int maxIntrinsicWidth(DensityScale density);

    int maxIntrinsicWidth(DensityScale density, DirectionMode layoutDirection);
}
