/*
 * Compose callback that replays one ToolBarButton.Content call: it captures every argument and,
 * when invoked with a Composer, makes the same call again with that composer. The changed and
 * defaults masks are stored as shorts. The mask passed on is the captured changed value with its
 * lowest bit set, run through AnimationDefaults.updateFlags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.foundation.lazy.LazyListState;

public final class TerminalLambda implements Function2 {
    public final Modifier modifier;
    public final LazyListState offsets;
    public final PaddingValues padding;
    public final CookieUnit cookieUnit;
    public final VerticalAlignment alignment;
    public final FloatAnimationSpec animationSpec;
    public final boolean enabled;
    public final EdgeEffectController edgeEffect;
    public final Function1 content;
    public final short changed;
    public final short defaults;

    public TerminalLambda(Modifier modifier, LazyListState offsets, PaddingValues padding, CookieUnit cookieUnit, VerticalAlignment alignment, FloatAnimationSpec animationSpec, boolean enabled, EdgeEffectController edgeEffect, Function1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.offsets = offsets;
        this.padding = padding;
        this.cookieUnit = cookieUnit;
        this.alignment = alignment;
        this.animationSpec = animationSpec;
        this.enabled = enabled;
        this.edgeEffect = edgeEffect;
        this.content = content;
        // The casts keep only the low 16 bits. A mask of 0x8000 or more turns negative as a short
        // and sign-extends when widened back to int, so 0x8000 | 1 gives 0xFFFF8001.
        this.changed = (short) changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updated = AnimationDefaults.updateFlags(changed | 1);
        ToolBarButton.Content(modifier, offsets, this.padding, cookieUnit, alignment, animationSpec, enabled, edgeEffect, this.content, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
