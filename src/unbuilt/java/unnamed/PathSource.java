/*
 * Source of ShapeAppearance values with readiness, color and width variants.
 */
package unnamed;

public interface PathSource {
    ShapeAppearance build();

    boolean isReady();

    ShapeAppearance withColors(int[] iArr);

    ShapeAppearance withWidth(float f);
}
