/*
 * Brush that paints with one fixed Shader. applyTo keeps a ShaderHolder tied to the last specified
 * draw size and drops it when the size is unspecified. It then sets the paint's color, shader and
 * alpha, each only where the paint differs from the wanted value.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class ShaderBrushApplier extends BrushSpec {
    /**
     * Stays null until the first draw with a specified size. After that the same holder is reused
     * across size changes.
     */
    public ShaderHolder shaderHolder;
    public final Shader shader;
    /**
     * Last draw size in packed form, compared with each new size to decide whether the holder must
     * be refreshed.
     */
    public long size;

    public ShaderBrushApplier(Shader shader) {
        this.shader = shader;
        // NaN width and height: unspecified size
        this.size = 9205357640488583168L;
    }

    @Override // unnamed.BrushSpec
    public final void applyTo(float alpha, long size, PaintAdapter paintAdapter) {
        ShaderHolder holder = this.shaderHolder;
        // Refreshes only on first use or when the size changes; a repeat draw at the same size
        // keeps the current holder.
        if (holder == null || !FloatUtils.isSameSize(this.size, size)) {
            // An unspecified size leaves no shader, so the paint's shader is cleared to null
            // further down.
            if (FloatUtils.isUnspecified(size)) {
                this.shaderHolder = null;
                this.size = 9205357640488583168L;
                holder = null;
            } else {
                holder = this.shaderHolder;
                if (holder == null) {
                    holder = new ShaderHolder((byte) 1, false);
                    this.shaderHolder = holder;
                }
                holder.shader = this.shader;
                this.shaderHolder = holder;
                this.size = size;
            }
        }
        long color = paintAdapter.getColor();
        long iconColor = ColorValues.iconColor;
        // The paint color is always set to ColorValues.iconColor; the unsigned compare skips the
        // call when it already matches.
        if (!UnsignedLong.unsignedEquals(color, iconColor)) {
            paintAdapter.setColor(iconColor);
        }
        if (!Objects2.areEqual((Shader) paintAdapter.shader, holder != null ? (Shader) holder.shader : null)) {
            paintAdapter.setShader(holder != null ? (Shader) holder.shader : null);
        }
        // The paint stores alpha as 0 to 255. For example, 255 reads as 1.0 and matches alpha 1.0,
        // so nothing is set, but 128 reads as about 0.502 and does not match 0.5, so setAlpha
        // runs.
        if (((Paint) paintAdapter.paint).getAlpha() / 255.0f == alpha) {
            return;
        }
        paintAdapter.setAlpha(alpha);
    }
}
