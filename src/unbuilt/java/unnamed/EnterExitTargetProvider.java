/*
 * Chooses the animation spec for one segment of an enter/exit transition: kind 0 chooses the
 * rotation spec and any other kind the offset spec. A PreEnter to Visible segment uses the node's
 * enter data, and a Visible to PostExit segment uses its exit data. Any other segment uses the
 * shared default from AnimationSpecs.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.EnterExitState;

public final class EnterExitTargetProvider extends Lambda implements ResultCallback3 {
    public final byte kind;
    public final EnterExitTransitionNode node;

    public EnterExitTargetProvider(EnterExitTransitionNode enterExitTransitionNode, byte b) {
        super(1);
        this.kind = b;
        this.node = enterExitTransitionNode;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        EnterExitState enterExitState = EnterExitState.PostExit;
        EnterExitState enterExitState2 = EnterExitState.Visible;
        EnterExitState enterExitState3 = EnterExitState.PreEnter;
        EnterExitTransitionNode enterExitTransitionNode = this.node;
        MarkerInterface markerInterface = null;
        switch (b) {
            // A null wrapper and a null spec both leave markerInterface null, and the check after
            // the branches turns that into the default rotation spec.
            case 0: {
                PairMatcher pairMatcher = (PairMatcher) obj;
                if (pairMatcher.matchesPair(enterExitState3, enterExitState2)) {
                    SpecTwo rotationWrapper = enterExitTransitionNode.enter.data.rotationWrapper;
                    if (rotationWrapper != null) {
                        markerInterface = rotationWrapper.spec;
                    }
                } else if (pairMatcher.matchesPair(enterExitState2, enterExitState)) {
                    SpecTwo rotationWrapper2 = enterExitTransitionNode.exit.data.rotationWrapper;
                    if (rotationWrapper2 != null) {
                        markerInterface = rotationWrapper2.spec;
                    }
                } else {
                    markerInterface = AnimationSpecs.rotationSpec;
                }
                if (markerInterface == null) {
                    return AnimationSpecs.rotationSpec;
                }
                return markerInterface;
            }
            default: {
                PairMatcher pairMatcher2 = (PairMatcher) obj;
                if (pairMatcher2.matchesPair(enterExitState3, enterExitState2)) {
                    SpecOne offsetWrapper = enterExitTransitionNode.enter.data.offsetWrapper;
                    // The assignment inside the condition reads the spec, and the default offset
                    // spec is used when either the wrapper or its spec is null.
                    if (offsetWrapper == null || (markerInterface = offsetWrapper.spec) == null) {
                        markerInterface = AnimationSpecs.offsetSpec;
                    }
                } else if (pairMatcher2.matchesPair(enterExitState2, enterExitState)) {
                    SpecOne offsetWrapper2 = enterExitTransitionNode.exit.data.offsetWrapper;
                    if (offsetWrapper2 == null || (markerInterface = offsetWrapper2.spec) == null) {
                        markerInterface = AnimationSpecs.offsetSpec;
                    }
                } else {
                    // Segments that match neither pair, such as Visible to Visible, take the
                    // default.
                    markerInterface = AnimationSpecs.offsetSpec;
                }
                return markerInterface;
            }
        }
    }
}
