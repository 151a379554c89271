/*
 * Composable body with three variants chosen by kind. Kinds 0 and 1 pick one of three colors from
 * a color holder, animate it with the given spec, and render the content through renderAvatar with
 * a label or caption text style. Kind 2 passes its flags, interaction source, modifier holder and
 * scroll state to SelectableContainer. Each variant falls back to skipToGroupEnd when
 * shouldExecute returns false.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ComposeBlock3 implements Function2 {
    public final byte kind;
    /**
     * These untyped slots are reused by kind: state holds a ListItemState for 0, a SevenLongKey
     * for 1 and a MutableInteractionSource for 2; modifier holds the animation spec or a
     * ModifierHolder; content holds the composable content or a ScrollState3. A mismatch fails
     * with ClassCastException when invoke runs.
     */
    public final Object state;
    public final boolean useAltColors;
    public final boolean isCompact;
    public final Object modifier;
    public final Object content;

    /**
     * Fixes kind to 2, the SelectableContainer variant.
     */
    public ComposeBlock3(boolean useAltColors, boolean isCompact, MutableInteractionSource state, ModifierHolder modifier, ScrollState3 scrollState) {
        this.kind = 2;
        this.useAltColors = useAltColors;
        this.isCompact = isCompact;
        this.state = state;
        this.modifier = modifier;
        this.content = scrollState;
    }

    /**
     * kind is taken as given: 0 and 1 select the color variants, and any other value selects the
     * SelectableContainer arm.
     */
    public ComposeBlock3(Object state, boolean useAltColors, boolean isCompact, FiniteAnimationSpec animationSpec, Function2 color, byte kind) {
        this.kind = kind;
        this.state = state;
        this.useAltColors = useAltColors;
        this.isCompact = isCompact;
        this.modifier = animationSpec;
        this.content = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        boolean isCompact = this.isCompact;
        boolean useAltColors = this.useAltColors;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object content = this.content;
        Object modifier = this.modifier;
        Object state = this.state;
        boolean shouldRun = false;
        switch(kind) {
            case 0: {
                int changed = ((Number)changedArg).intValue();
                // Low two bits equal to 2 leave shouldRun false, so shouldExecute may skip; for
                // example changed = 6 gives 6 & 3 = 2.
                if((changed & 3) != 2) {
                    shouldRun = true;
                }

                Composer composer = ((Composer)composerArg);
                if(composer.shouldExecute(shouldRun, changed & 1)) {
                    TextStyle style = LocalTextStyle.current(ActionRunner2.labelStyle, ((Composer)composer));
                    ListItemState colors = ((ListItemState)state);
                    // When not compact, defaultColor is used whatever useAltColors is; compact
                    // with useAltColors gives altColor, and compact without it gives compactColor.
                    long color = !isCompact ? colors.defaultColor : (useAltColors ? colors.altColor : colors.compactColor);
                    // The chosen color is the animation target, and the current value of the
                    // animated state is what reaches renderAvatar.
                    AvatarColor animated = (AvatarColor)ColorAnimator.animateColor(color, ((FiniteAnimationSpec)modifier), ((Composer)composer)).getValue();
                    MathUtils.renderAvatar(animated.value, style, ((Function2)content), ((Composer)composer), 0);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                int changed = ((Number)changedArg).intValue();
                if((changed & 3) != 2) {
                    shouldRun = true;
                }

                Composer composer = ((Composer)composerArg);
                if(composer.shouldExecute(shouldRun, changed & 1)) {
                    TextStyle style = LocalTextStyle.current(MailScreensKt.captionStyle, ((Composer)composer));
                    SevenLongKey colors = ((SevenLongKey)state);
                    // Same selection as kind 0, from a SevenLongKey holder and with the caption
                    // text style.
                    long color = !isCompact ? colors.defaultColor : (useAltColors ? colors.altColor : colors.compactColor);
                    AvatarColor animated = (AvatarColor)ColorAnimator.animateColor(color, ((FiniteAnimationSpec)modifier), ((Composer)composer)).getValue();
                    MathUtils.renderAvatar(animated.value, style, ((Function2)content), ((Composer)composer), 0);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                int changed = ((Number)changedArg).intValue();
                if((changed & 3) != 2) {
                    shouldRun = true;
                }

                Composer composer = ((Composer)composerArg);
                if(composer.shouldExecute(shouldRun, changed & 1)) {
                    // The null argument and the two 0.0f values are passed through unchanged,
                    // together with fixed flag values for the composer.
                    CryptoKind.SIXTEEN.SelectableContainer(this.useAltColors, this.isCompact, ((MutableInteractionSource)state), null, ((ModifierHolder)modifier), ((ScrollState3)content), 0.0f, 0.0f, ((Composer)composer), 100663296, 200);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
