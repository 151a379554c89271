/*
 * Contract for a drawable graphics layer. Its getters and setters cover transform, alpha, blend
 * mode, shadow colours, clip and outline, render effect, compositing strategy, bounds and size.
 * Callers set these properties and then call draw with density, layout direction, a draw scope and
 * the parent layer. discardDisplayList lets an implementation drop recorded drawing.
 */
package unnamed;

import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.unit.LayoutDirection;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * value.
     */
    CryptoKind DEFAULT_KIND = CryptoKind.DEFAULT;

    float getCameraDistance();

    float getRotationZ();

    int getUniqueId();

    float getScaleY();

    float getScaleX();

    float getTranslationX();

    float getTranslationX2();

    float getRotationX();

    float getRotationY();

    float getAlpha();

    int getBlendMode();

    /**
     * Any implementation that does not override this reports true.
     */
    default boolean isAvailable() {
        return true;
    }

    void setScaleY(float scaleY);

    long getSize();

    void setScaleX(float scaleX);

    void setTranslationY(float translationY);

    void setTranslationX(float translationX);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setRotationZ(float rotationZ);

    void setPivotX(float pivotX);

    void setAlpha(float alpha);

    void setElevation(float elevation);

    void setAmbientShadowColor(long color);

    long getSpotShadowColor();

    void setSpotShadowColor(long color);

    float getShadowElevation();

    void discardDisplayList();

    void setRenderEffect(RenderEffect effect);

    RenderEffect getRenderEffect();

    /**
     * Position is given as two ints plus a long size, while setLayerBounds takes four int edges,
     * so callers must pick the form that matches the data they hold.
     */
    void setPosition(int left, int top, long size);

    void setLayerBounds(int left, int top, int right, int bottom);

    void setSize(long size);

    void setCompositingStrategy(int strategy);

    Matrix getMatrix();

    void setColorFilter(DrawingCanvas canvas);

    void setClip(boolean clip);

    void setOutline(Outline outline, long anchor);

    void setBlendMode(int blendMode);

    /**
     * The parent layer is passed in on each call rather than stored by the interface.
     */
    void draw(DensityConverter density, LayoutDirection layoutDirection, DrawScope canvas, LayerParent parentLayer);
}
