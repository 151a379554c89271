/*
 * Span that paints text with a shader held in a derived state, applying alpha first; it also holds
 * a mutable size state created alongside that derived state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final ShaderBrushApplier brush;
    public final MutableState lastSize;
    public final DerivedStateImpl shader;

    public ShaderSpan(ShaderBrushApplier shaderBrushApplier, float alpha) {
        this.brush = shaderBrushApplier;
        this.alpha = alpha;
        MutableState size = MutableStates.mutableStateOf(new FloatUtils(9205357640488583168L));
        this.lastSize = size;
        // The derived shader is built from a TransactionWrapper that holds this span, and
        // updateDrawState reads its current value.
        this.shader = ObjectPools.createWrapper(new TransactionWrapper(this, (byte) 24));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied to the paint before the shader is set on it.
        ViewModelScope.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
