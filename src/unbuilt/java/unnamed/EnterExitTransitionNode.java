/*
 * Layout node that animates a child's size, position and slide while its owner moves between enter
 * and exit states, and also builds alpha, scale and transform-origin values for placement. measure
 * takes one of three paths. A lookahead pass records the child's packed size in lastSize and
 * places the child unchanged. A normal pass with shouldAnimate true runs each configured
 * animation, constrains the animated size and places through EnterExitLayoutLambda; with
 * shouldAnimate false the child is placed at its measured size. The recorded lookahead size is the
 * target the size, offset and slide animations are driven toward, and onAttach clears it.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class EnterExitTransitionNode extends AbstractSizedNode implements LayoutAwareModifier {
    /**
     * Alignment function used while the states differ; it is kept for the whole transition and
     * dropped once the current state reaches the target, so the next transition resolves it again.
     */
    public LongTriFunction transitionFunction;
    public ResourceOwner owner;
    public AnimatedTransition sizeAnimation;
    public AnimatedTransition offsetAnimation;
    public AnimatedTransition slideAnimation;
    public TransitionConfig enterConfig;
    public TransitionData exitConfig;
    public TransitionSettings settings;
    public ValueProducer shouldAnimate;
    public TransitionParams transitionParams;
    // Packed size from the last lookahead pass; the sentinel value means none was recorded
    public long lastSize;
    /**
     * The kind 0 provider is passed as the size animation's target, and the kind 1 provider
     * (exitTarget) feeds the slide animation.
     */
    public final EnterExitTargetProvider enterTarget;
    public final EnterExitTargetProvider exitTarget;

    public EnterExitTransitionNode(ResourceOwner owner, AnimatedTransition sizeAnimation, AnimatedTransition offsetAnimation, AnimatedTransition slideAnimation, TransitionConfig transitionConfig, TransitionData transitionData, TransitionSettings transitionSettings, ValueProducer valueProducer, TransitionParams transitionParams) {
        super((byte) 1);
        this.owner = owner;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.slideAnimation = slideAnimation;
        this.enterConfig = transitionConfig;
        this.exitConfig = transitionData;
        this.settings = transitionSettings;
        this.shouldAnimate = valueProducer;
        this.transitionParams = transitionParams;
        // Starts at the sentinel, so until a lookahead pass runs, the measured size itself is used
        // as the target.
        this.lastSize = -9223372034707292160L;
        ConstraintHelper.packInts(0, 0, 0, 0, 15);
        this.enterTarget = new EnterExitTargetProvider(this, (byte) 0);
        this.exitTarget = new EnterExitTargetProvider(this, (byte) 1);
    }

    /**
     * Chooses the alignment function for the transition under way. When the owner's transition
     * runs between PreEnter and Visible, the enter config's spec comes first and the exit config's
     * spec is the fallback; any other transition reverses that order. An enter spec whose function
     * is null falls through to the other side. The result is null when no spec is found or when
     * the fallback's function is itself null.
     */
    public final LongTriFunction resolveTransitionFunction() {
        if (this.owner.getTransition().matchesStates(EnterExitState.PreEnter, EnterExitState.Visible)) {
            TransitionHolder transitionHolder = this.enterConfig.transition.spec;
            if (transitionHolder != null) {
                LongTriFunction longTriFunction = transitionHolder.function;
                if (longTriFunction != null) {
                    return longTriFunction;
                }
            }
            TransitionHolder transitionHolder2 = this.exitConfig.transition.spec;
            if (transitionHolder2 != null) {
                return transitionHolder2.function;
            }
        } else {
            TransitionHolder transitionHolder3 = this.exitConfig.transition.spec;
            if (transitionHolder3 != null) {
                LongTriFunction longTriFunction2 = transitionHolder3.function;
                if (longTriFunction2 != null) {
                    return longTriFunction2;
                }
            }
            TransitionHolder transitionHolder4 = this.enterConfig.transition.spec;
            if (transitionHolder4 != null) {
                return transitionHolder4.function;
            }
        }
        return null;
    }

    @Override
    public final ResizableItem measure(Measure scope, LayoutMeasurable measurable, long constraints) {
        // Once the states settle (current equals target) the cached function is cleared; during a
        // transition it is resolved only on the first measure.
        if (this.owner.getCurrentState() == this.owner.targetState.getValue()) {
            this.transitionFunction = null;
        } else if (this.transitionFunction == null) {
            LongTriFunction resolved = resolveTransitionFunction();
            // ComposeKeys.topLeft is the default when no spec supplies a function.
            this.transitionFunction = resolved == null ? ComposeKeys.topLeft : resolved;
        }
        boolean lookingAhead = scope.isLookingAhead();
        EmptyQuery emptyQuery = EmptyQuery.INSTANCE;
        if (lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            // Packs the width into the high 32 bits and the height into the low 32; e.g. 100 by 40
            // gives 100 << 32 | 40 = 429496729640, which is split again with >> 32 and &
            // 0xffffffff.
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lastSize = size;
            return scope.layout((int) (size >> 32), (int) (size & 0xffffffffL), emptyQuery, new PlacementLambda(placeable, (byte) 1));
        }
        // The animations run only when shouldAnimate yields true at measure time.
        if ((Boolean) this.shouldAnimate.produce()) {
            TransitionParams params = this.transitionParams;
            AnimatedTransition alphaAnimation = params.alphaAnimation;
            TransitionSettings transitionSettings = params.settings;
            AnimatedTransition scaleAnimation = params.scaleAnimation;
            ResourceOwner paramsOwner = params.owner;
            TransitionConfig transitionConfig = params.config;
            ScaleSource scaleSource = transitionConfig.transition;
            TransitionData transitionData = params.data;
            AnimatedTransition originAnimation = params.originAnimation;
            // Alpha starts from the settings' alpha only when the settings are specified;
            // otherwise null is passed as the initial value.
            AnimatedValue alphaValue = alphaAnimation != null
                    ? alphaAnimation.animate(new PopupTransitionLambda(transitionConfig, transitionData, (byte) 0), transitionSettings.isSpecified() ? Float.valueOf(transitionSettings.alpha) : null, null, new EnterExitValueLambda(transitionConfig, transitionData, transitionSettings, (byte) 0))
                    : null;
            AnimatedValue scaleValue;
            if (scaleAnimation != null) {
                PopupTransitionLambda scaleTarget = new PopupTransitionLambda(transitionConfig, transitionData, (byte) 1);
                Float initialScale = transitionSettings.isSpecified() ? Float.valueOf(transitionSettings.scale) : null;
                FloatValue scaleVelocity;
                if (transitionSettings.isSpecified()) {
                    FloatProvider scaleProvider = transitionSettings.scaleProvider;
                    float velocity;
                    if (scaleProvider != null) {
                        // A NaN from the scale provider is treated like a missing provider and
                        // gives a start velocity of 0, e.g. NaN yields FloatValue(0.0).
                        float raw = scaleProvider.get();
                        Float boxed = raw;
                        if (Float.isNaN(raw)) {
                            boxed = null;
                        }
                        if (boxed != null) {
                            velocity = boxed;
                        } else {
                            velocity = 0.0F;
                        }
                    } else {
                        velocity = 0.0F;
                    }
                    scaleVelocity = new FloatValue(velocity);
                } else {
                    scaleVelocity = null;
                }
                scaleValue = scaleAnimation.animate(scaleTarget, initialScale, scaleVelocity, new EnterExitValueLambda(transitionConfig, transitionData, transitionSettings, (byte) 1));
            } else {
                scaleValue = null;
            }
            TransformOriginValue transformOriginValue;
            // In PreEnter the enter side's scale origin is preferred over the exit side's; in
            // every other state the exit scale's origin comes first. The result is null when
            // neither side has a scale.
            if (paramsOwner.getCurrentState() == EnterExitState.PreEnter) {
                Scale scale = scaleSource.scale;
                if (scale != null) {
                    transformOriginValue = new TransformOriginValue(scale.transformOrigin);
                } else {
                    Scale scale2 = transitionData.transition.scale;
                    if (scale2 != null) {
                        transformOriginValue = new TransformOriginValue(scale2.transformOrigin);
                    } else {
                        transformOriginValue = null;
                    }
                }
            } else {
                Scale scale3 = transitionData.transition.scale;
                if (scale3 != null) {
                    transformOriginValue = new TransformOriginValue(scale3.transformOrigin);
                } else {
                    Scale scale4 = scaleSource.scale;
                    if (scale4 != null) {
                        transformOriginValue = new TransformOriginValue(scale4.transformOrigin);
                    } else {
                        transformOriginValue = null;
                    }
                }
            }
            AnimatedValue originValue;
            if (originAnimation != null) {
                ConversionFunction originConverter = ConversionFunction.transformOrigin;
                TransformOriginValue initialOrigin;
                if (transitionSettings.isSpecified()) {
                    // The initial origin comes from the packed origin in the settings, and only
                    // when they are specified.
                    initialOrigin = new TransformOriginValue(transitionSettings.originPacked);
                } else {
                    initialOrigin = null;
                }
                originValue = originAnimation.animate(originConverter, initialOrigin, null, new TransitionAnimations(transformOriginValue, transitionConfig, transitionData, transitionSettings));
            } else {
                originValue = null;
            }
            // Bundles the settings with the alpha, scale and origin values, any of which may be
            // null, for use during placement.
            TransitionAnimations transitionAnimations = new TransitionAnimations(transitionSettings, alphaValue, scaleValue, originValue);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // The recorded lookahead size is the target; while lastSize still holds the sentinel
            // the measured size is used, so without a lookahead pass the target equals the child's
            // own size.
            if (!PackedSize.isSame(this.lastSize, -9223372034707292160L)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            AnimatedTransition sizeAnimation = this.sizeAnimation;
            AnimatedValue animatedSize;
            if (sizeAnimation != null) {
                OffsetDispatchLambda sizeLambda = new OffsetDispatchLambda(this, targetSize, (byte) 0);
                animatedSize = sizeAnimation.animate(this.enterTarget, null, null, sizeLambda);
            } else {
                animatedSize = null;
            }
            // Without a size animation, the measured size is clamped to the constraints in place
            // of the animated one.
            long constrained = ConstraintHelper.constrain(constraints, animatedSize != null ? ((PackedSize) animatedSize.getValue()).value : measuredSize);
            AnimatedTransition offsetAnimation = this.offsetAnimation;
            // With no offset animation the offset is 0.
            long offset = offsetAnimation != null ? ((LongValueHolder) offsetAnimation.animate(ConversionFunction.offset, null, null, new OffsetDispatchLambda(this, targetSize, (byte) 2)).getValue()).value : 0L;
            AnimatedTransition slideAnimation = this.slideAnimation;
            AnimatedValue slideValue;
            if (slideAnimation != null) {
                TransitionSettings nodeSettings = this.settings;
                LongValueHolder initialSlide;
                if (nodeSettings.isSpecified()) {
                    initialSlide = new LongValueHolder(nodeSettings.slideOffset);
                } else {
                    initialSlide = null;
                }
                Vector2 slideVelocity;
                // When the settings are specified, the start velocity is taken from a zero offset,
                // with NaN components replaced by 0.
                if (this.settings.isSpecified()) {
                    float x = OffsetValue.getX(0L);
                    Float boxedX = x;
                    if (Float.isNaN(x)) {
                        boxedX = null;
                    }
                    float velocityX = boxedX != null ? boxedX.floatValue() : 0.0F;
                    float y = OffsetValue.getY(0L);
                    Float boxedY = y;
                    if (Float.isNaN(y)) {
                        boxedY = null;
                    }
                    float velocityY = boxedY != null ? boxedY.floatValue() : 0.0F;
                    slideVelocity = new Vector2(velocityX, velocityY);
                } else {
                    slideVelocity = null;
                }
                OffsetDispatchLambda slideLambda = new OffsetDispatchLambda(this, targetSize, (byte) 1);
                slideValue = slideAnimation.animate(this.exitTarget, initialSlide, slideVelocity, slideLambda);
            } else {
                slideValue = null;
            }
            // Splits the constrained size: the low 32 bits are the height, and the high 32 bits
            // are the width passed to layout.
            int height = (int) (constrained & 0xffffffffL);
            // EnterExitLayoutLambda receives the measured, target and constrained sizes together
            // with the offset, the slide value and the bundled animations, and uses them to place
            // the child.
            return scope.layout((int) (constrained >> 32), height, emptyQuery, new EnterExitLayoutLambda(this, slideValue, measuredSize, targetSize, constrained, placeable, offset, transitionAnimations));
        }
        // Without animation the child keeps its own measured size.
        Placeable placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, emptyQuery, new PlacementLambda(placeable, (byte) 2));
    }

    @Override
    public final void onCoordinatesChanged(NodeCoordinates coordinates) {
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Cleared on attach so that a reattached node does not reuse a size recorded before it was
        // detached.
        this.lastSize = -9223372034707292160L;
    }
}
