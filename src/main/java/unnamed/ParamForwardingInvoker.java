/*
 * Captured arguments for one ConnectionScreenKt.ServerRow call, replayed when Compose invokes this
 * object with a Composer. The constructor stores every argument and narrows two flag words. invoke
 * then passes them all back to ServerRow in the same order, adding the composer and the derived
 * flag values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ParamForwardingInvoker implements Function2 {
    public final ConnectionProfile theme;
    public final int maxLines;
    public final boolean enabled;
    public final Map attributes;
    public final Map properties;
    public final Map options;
    public final Function1 iconSet;
    public final Map extras;
    public final boolean visible;
    public final boolean clickable;
    public final boolean focusable;
    public final String label;
    public final Function0 leadingSlot;
    public final Function1 trailingSlot;
    public final Function0 startSlot;
    public final Function0 endSlot;
    public final Function0 topSlot;
    public final Function0 bottomSlot;
    public final Function0 headerSlot;
    public final Function0 footerSlot;
    public final Function0 iconSlot;
    public final Function0 actionSlot;
    public final Function0 badgeSlot;
    public final Function0 overlaySlot;
    public final Function0 contentSlot;
    public final boolean animated;
    public final Modifier shapeSpec;
    public final Function0 hintSlot;
    public final Function1 colorSpec;
    public final Function0 helperSlot;
    public final short flagsShort;
    public final byte flagsByte;
    public final int flagsInt;

    /**
     * flagsShort and flagsByte arrive as ints and are cast down, so only their low 16 and 8 bits
     * survive; for example 0x12345 stored as a short becomes 0x2345.
     */
    public ParamForwardingInvoker(ConnectionProfile theme, int maxLines, boolean enabled, Map attributes, Map properties, Map options, Function1 iconSet, Map extras, boolean visible, boolean clickable, boolean focusable, String label, Function0 leadingSlot, Function1 trailingSlot, Function0 startSlot, Function0 endSlot, Function0 topSlot, Function0 bottomSlot, Function0 headerSlot, Function0 footerSlot, Function0 iconSlot, Function0 actionSlot, Function0 badgeSlot, Function0 overlaySlot, Function0 contentSlot, boolean animated, Modifier shapeSpec, Function0 hintSlot, Function1 colorSpec, Function0 helperSlot, int flagsShort, int flagsByte, int flagsInt) {
        this.theme = theme;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.attributes = attributes;
        this.properties = properties;
        this.options = options;
        this.iconSet = iconSet;
        this.extras = extras;
        this.visible = visible;
        this.clickable = clickable;
        this.focusable = focusable;
        this.label = label;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.topSlot = topSlot;
        this.bottomSlot = bottomSlot;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.iconSlot = iconSlot;
        this.actionSlot = actionSlot;
        this.badgeSlot = badgeSlot;
        this.overlaySlot = overlaySlot;
        this.contentSlot = contentSlot;
        this.animated = animated;
        this.shapeSpec = shapeSpec;
        this.hintSlot = hintSlot;
        this.colorSpec = colorSpec;
        this.helperSlot = helperSlot;
        this.flagsShort = (short) flagsShort;
        this.flagsByte = (byte) flagsByte;
        this.flagsInt = flagsInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is used; the changed value is merely checked to be a non-null Integer
        // and then ignored, so a wrong type throws ClassCastException and null throws
        // NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before conversion, and the stored short is sign-extended when
        // widened: a stored 0x8000 (-32768) becomes -32767 after the OR.
        int intFlags1 = AnimationDefaults.toIntFlags(this.flagsShort | 1);
        // The byte is sign-extended too, so a stored 0x80 reaches toIntFlags as -128.
        int intFlags2 = AnimationDefaults.toIntFlags(this.flagsByte);
        // Argument order must match ServerRow's parameter list exactly. Many neighbouring
        // parameters share a type, such as the run of Function0 slots, so a swap would still
        // compile.
        ConnectionScreenKt.ServerRow(this.theme, this.maxLines, this.enabled, this.attributes, this.properties, this.options, this.iconSet, this.extras, this.visible, this.clickable, this.focusable, this.label, this.leadingSlot, this.trailingSlot, this.startSlot, this.endSlot, this.topSlot, this.bottomSlot, this.headerSlot, this.footerSlot, this.iconSlot, this.actionSlot, this.badgeSlot, this.overlaySlot, this.contentSlot, this.animated, this.shapeSpec, this.hintSlot, this.colorSpec, this.helperSlot, composer, intFlags1, intFlags2, this.flagsInt);
        return Unit.INSTANCE;
    }
}
