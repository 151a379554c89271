/*
 * Captures every argument of one ComposeWidgets.NavigationItem call so that the call can be made
 * again later. Invoke takes a Composer, recomputes the change flags and passes the stored values
 * back in the same order. The fields are set once in the constructor and only read after that.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PaintInvoker implements Function2 {
    public final boolean selected;
    public final ValueProducer producer;
    public final Modifier modifier;
    public final long color;
    public final PlayerController controller;
    public final FontFamilySpec fontFamily;
    public final ScrollState3 scrollState;
    public final long contentColor;
    public final float alpha;
    public final ComposableLambda content;
    public final int changedFlags;
    public final short defaultFlags;

    public PaintInvoker(boolean selected, ValueProducer producer, Modifier modifier, long color, PlayerController controller, FontFamilySpec fontFamily, ScrollState3 scrollState, long contentColor, float alpha, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.selected = selected;
        this.producer = producer;
        this.modifier = modifier;
        this.color = color;
        this.controller = controller;
        this.fontFamily = fontFamily;
        this.scrollState = scrollState;
        this.contentColor = contentColor;
        this.alpha = alpha;
        this.content = content;
        this.changedFlags = changedFlags;
        // The int is narrowed to a short, so only its low 16 bits are kept; for example, 0x10003
        // is stored as 3.
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Bit 0 is forced on before the flags go to updateChangedFlags, so a changedFlags of 6
        // goes in as 7; the second invoke argument is never read.
        int updatedFlags = AnimationDefaults.updateChangedFlags(this.changedFlags | 1);
        ComposeWidgets.NavigationItem(this.selected, this.producer, this.modifier, this.color, this.controller, this.fontFamily, this.scrollState, this.contentColor, this.alpha, this.content, composer, updatedFlags, this.defaultFlags);
        return UnitHolder.INSTANCE;
    }
}
