/*
 * One-argument lambda whose tag picks the job: 0 chooses the fade spec and 1 the scale spec for a
 * transition segment, while any other tag places a measured child. For 0 and 1, first holds the
 * enter spec and second the exit spec; otherwise first is the child and second the layout
 * modifier.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.EnterExitState;

/** Picks the enter or exit animation spec for a transition segment, or places a measured child. */
public final class PopupTransitionLambda extends Lambda implements ResultCallback3 {
   public final byte tag;
   public final Object first;
   public final Object second;

   public PopupTransitionLambda(Object first, Object second, byte tag) {
      super(1);
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      EnterExitState postExit = EnterExitState.PostExit;
      EnterExitState visible = EnterExitState.Visible;
      EnterExitState preEnter = EnterExitState.PreEnter;
      switch (this.tag) {
         case 0: {
            PairMatcher segment = (PairMatcher)arg;
            TransitionSpec spec;
            // PreEnter to Visible is the entering segment and takes the enter fade's spec; Visible
            // to PostExit takes the exit fade's spec; a missing fade or spec, or any other
            // segment, falls back to AnimationSpecs.DEFAULT.
            if (segment.matchesPair(preEnter, visible)) {
               FadeSpec fade = ((EnterSpec)this.first).data.fade;
               if (fade != null) {
                  spec = fade.animationSpec;
                  if (spec != null) {
                     return spec;
                  }
               }
               spec = AnimationSpecs.DEFAULT;
            } else if (segment.matchesPair(visible, postExit)) {
               FadeSpec fade = ((ExitSpec)this.second).data.fade;
               if (fade != null) {
                  spec = fade.animationSpec;
                  if (spec != null) {
                     return spec;
                  }
               }
               spec = AnimationSpecs.DEFAULT;
            } else {
               spec = AnimationSpecs.DEFAULT;
            }
            return spec;
         }
         case 1: {
            PairMatcher segment = (PairMatcher)arg;
            TransitionSpec spec;
            // Same selection as tag 0, but from the scale entries of the enter and exit data.
            if (segment.matchesPair(preEnter, visible)) {
               ScaleSpec scale = ((EnterSpec)this.first).data.scale;
               if (scale != null) {
                  spec = scale.animationSpec;
                  if (spec != null) {
                     return spec;
                  }
               }
               spec = AnimationSpecs.DEFAULT;
            } else if (segment.matchesPair(visible, postExit)) {
               ScaleSpec scale = ((ExitSpec)this.second).data.scale;
               if (scale != null) {
                  spec = scale.animationSpec;
                  if (spec != null) {
                     return spec;
                  }
               }
               spec = AnimationSpecs.DEFAULT;
            } else {
               spec = AnimationSpecs.DEFAULT;
            }
            return spec;
         }
         default: {
            // Any tag but 0 and 1 lands here; the child is placed at offset 0, 0 with the layout
            // modifier's density as the last argument.
            PlacementHost host = (PlacementHost)arg;
            SizedLayoutModifier layoutModifier = (SizedLayoutModifier)this.second;
            host.place((MeasuredChild)this.first, 0, 0, layoutModifier.density);
            return UnitHolder.INSTANCE;
         }
      }
   }
}
