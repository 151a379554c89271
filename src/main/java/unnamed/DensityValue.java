package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * compose-ui's Density of a density and a font scale (Density(density, fontScale)), which
 * ExtraKeysBar provides to its keys scaled by the bar's text scale.
 */
public final class DensityValue implements Density {
    private final float density;
    private final float fontScale;

    public DensityValue(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
