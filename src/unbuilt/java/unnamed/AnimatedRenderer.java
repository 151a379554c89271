/*
 * Draws a node's content and then paints a filled rectangle in an animated color over it. An
 * enabled override color takes precedence while the highlight is active, and the color chosen is
 * remembered in the cache for the next animation.
 */
package unnamed;

public final class AnimatedRenderer extends ModifierNode implements EventListener {
    public ColorAnimator animationState;
    public HighlightState cache;
    public MotionConfig motionSpec;
    public StrokeConfig strokeColor;

    @Override
    public final void onEvent(ContentDrawScopeWrapper contentDrawScopeWrapper) {
        // The content is drawn first so that the fill is painted on top of it.
        contentDrawScopeWrapper.drawContent();
        ColorAnimator animator = this.animationState;
        TransitionFunction transitionFunction = new TransitionFunction(this, (byte) 0);
        ColorValues colorValues = null;
        HighlightState state = this.cache;
        // A remembered last color is passed to animate only when the cache holds one; otherwise
        // animate receives null.
        if (state.hasValue()) {
            long j = state.lastColor;
            colorValues = new ColorValues(j);
        }
        AnimatedValue animatedValue = animator.animate(transitionFunction, colorValues, null, new TransitionFunction(this, (byte) 1));
        HighlightState state2 = this.cache;
        long animatedColor = ((ColorValues) animatedValue.getValue()).value;
        StateSource source = state2.source;
        // an active override replaces the animated color
        long value = state2.isActive() && ((Boolean) ((ObservableValue) source.overrideEnabled).getValue()).booleanValue()
                ? ((ColorValues) ((ObservableValue) source.overrideColor).getValue()).value
                : animatedColor;
        // lastColor is updated only while the highlight is active, so it keeps the last color that
        // was shown during activity.
        if (state2.isActive()) {
            state2.lastColor = value;
        }
        // A fully transparent color skips the fill entirely.
        if (ColorValues.alpha(value) != 0.0f) {
            PathSpec strokeShape = this.strokeColor.shape;
            PathSpec motionShape = this.motionSpec.shape;
            DrawHelpers.fillRect(contentDrawScopeWrapper, value, 0L, 0L, 0.0f, null, 126);
        }
    }
}
