/*
 * Modifier element for a switch thumb that carries an interaction source, a checked flag and an
 * animation spec into a ScrollFadeModifier node. create builds a new node with both start values
 * set to NaN. update copies the three values into an existing node. equals and hashCode compare
 * all three values.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

final class ThumbElement extends gz4 {
    public final FiniteAnimationSpec animationSpec;
    public final boolean checked;
    public final InteractionSource interactionSource;

    public ThumbElement(InteractionSource interactionSource, boolean checked, FiniteAnimationSpec animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Modifier.Node create() {
        ScrollFadeModifier modifier2 = new ScrollFadeModifier();
        modifier2.scrollState = this.interactionSource;
        modifier2.enabled = this.checked;
        modifier2.layoutDirection = this.animationSpec;
        // NaN means no start size or offset is known yet; update builds the matching animation
        // only once a value is no longer NaN.
        modifier2.startOffset = Float.NaN;
        modifier2.startSize = Float.NaN;
        return modifier2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbElement)) {
            return false;
        }
        ThumbElement thumbElement = (ThumbElement) other;
        // interactionSource is passed to the helper, while animationSpec is compared with its own
        // equals, so animationSpec must not be null here.
        return Objects2.q(this.interactionSource, thumbElement.interactionSource) && this.checked == thumbElement.checked && this.animationSpec.equals(thumbElement.animationSpec);
    }

    public final int hashCode() {
        return this.animationSpec.hashCode() + HashUtils.e(this.interactionSource.hashCode() * 31, 31, this.checked);
    }

    @Override
    public final void inspectableProperties(pm3 inspectorInfo) {
        inspectorInfo.a = "switchThumb";
        MultiSourceIterable2 properties = inspectorInfo.c;
        properties.addEntry(this.interactionSource, "interactionSource");
        properties.addEntry(Boolean.valueOf(this.checked), "checked");
        properties.addEntry(this.animationSpec, "animationSpec");
    }

    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ")";
    }

    @Override
    public final void update(Modifier.Node node) {
        ScrollFadeModifier modifier2 = (ScrollFadeModifier) node;
        InteractionSource scrollState = this.interactionSource;
        modifier2.scrollState = scrollState;
        boolean enabled = modifier2.enabled;
        boolean enabled2 = this.checked;
        // Only a change in checked triggers the call on the node's helper result; the other two
        // fields are overwritten without it.
        if (enabled != enabled2) {
            Boxing.K(modifier2).E();
        }
        modifier2.enabled = enabled2;
        FiniteAnimationSpec layoutDirection = this.animationSpec;
        modifier2.layoutDirection = layoutDirection;
        // Size and offset animations are each created at most once, from their start value, and an
        // existing animation is kept as is.
        if (modifier2.sizeAnim == null && !Float.isNaN(modifier2.startSize)) {
            modifier2.sizeAnim = CoroutineScopeProvider.a(modifier2.startSize);
        }
        if (modifier2.offsetAnim == null && !Float.isNaN(modifier2.startOffset)) {
            modifier2.offsetAnim = CoroutineScopeProvider.a(modifier2.startOffset);
        }
    }
}
