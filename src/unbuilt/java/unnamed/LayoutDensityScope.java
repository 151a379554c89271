package unnamed;

/**
 * Gives layout code the size, density and layout direction.
 */
public interface LayoutDensityScope {
    long getSize();

    DensityConverter getDensity();

    LayoutDirectionMode getLayoutDirection();
}
