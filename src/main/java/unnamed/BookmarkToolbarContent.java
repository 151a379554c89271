/*
 * Draws one of three toolbar labels as Compose content. invoke receives a Composer and an Integer
 * of changed flags, picks a case by kind, and either draws an icon with text through
 * DividerComponent.drawTextLabel or skips the group when Compose reports unchanged inputs. Case 6
 * switches between a stop and a play icon on a Boolean, case 9 tints a cached filter icon by
 * whether a String is non-empty, and case 10 switches between visibility icons and texts on a
 * Boolean. Any other kind returns at once without touching the Composer.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

/**
 * One handler for several toolbar and label composables; kind picks the case and state is read
 * again on every call, so each case shows the current value. Every case returns
 * UnitHolder.INSTANCE.
 * <p>In the build: kinds 9 and 10 (the SFTP toolbar's filter and show-hidden labels); the other
 * kinds wait in src/unbuilt/java/unnamed/BookmarkToolbarContent.java.
 */
public final class BookmarkToolbarContent implements Function2 {
    /**
     * Chooses the case in invoke; only 6, 9 and 10 draw anything.
     */
    public final byte kind;
    /**
     * The held value's type must match the case: Boolean for kinds 6 and 10, String for kind 9.
     * Any other type makes the cast in invoke throw ClassCastException.
     */
    public final ValueHolder5 state;

    public BookmarkToolbarContent(ValueHolder5 valueHolder5, byte kind) {
        this.kind = kind;
        this.state = valueHolder5;
    }

    /** Over a Compose state (the Files screen's sync button, kind 6). */
    public BookmarkToolbarContent(State state, byte kind) {
        // The method reference defers each read to State.getValue, so every invoke sees the
        // State's value at that moment rather than a copy taken here.
        this((ValueHolder5) state::getValue, kind);
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        boolean z2;
        long tint;
        int groupKey;
        int resId;
        ImageVector icon;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ValueHolder5 valueHolder5 = this.state;
        switch (this.kind) {
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                // Low two bits equal to 2 mean the arguments are known unchanged, which lets
                // shouldExecute skip. Any other value forces execution. Bit 0 is passed along as
                // the second argument.
                if ((intValue7 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer7.shouldExecute(z2, intValue7 & 1)) {
                    // The held value is read twice. True gives the stop icon and resource
                    // 2131822954; false gives the play icon and 2131822951, so the icon and the
                    // text always change together.
                    DividerComponent.drawTextLabel(((Boolean) valueHolder5.getValue()).booleanValue() ? AppUtils.getStopIcon() : FlowConverter.getPlayIcon(), NetworkUtils.getStringResource(composer7, ((Boolean) valueHolder5.getValue()).booleanValue() ? 2131822954 : 2131822951), null, 0L, composer7, 0, 12);
                } else {
                    // When skipped, skipToGroupEnd leaves the output from the last run of this
                    // group in place.
                    composer7.skipToGroupEnd();
                }
                return unitHolder;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if ((intValue10 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer10.shouldExecute(z2, intValue10 & 1)) {
                    // Built on first use, then cached
                    icon = FilledIconCache.filterList;
                    // FilledIconCache.filterList is static, so the vector is built on the first
                    // draw in the process and every later call and instance reuses it.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColorBrush brush = new SolidColorBrush(ColorValues.iconColor);
                        VectorPathBuilder path = new VectorPathBuilder((byte) 3);
                        // First contour traced: (10,18) right 4 to (14,18), up 2 to (14,16), left
                        // 4 to (10,16), down 2, then closed. The result is a 4×2 bar.
                        path.moveTo(10.0f, 18.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(3.0f, 6.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(18.0f);
                        PathHelpers.lineToLineToClose(path, 21.0f, 6.0f, 3.0f, 6.0f);
                        PathHelpers.moveToLineRelative(path, 6.0f, 13.0f, 12.0f, -2.0f);
                        PathHelpers.lineToVerticalClose(path, 6.0f, 11.0f, 2.0f);
                        ImageVectorBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        FilledIconCache.filterList = icon;
                    }
                    String stringResource10 = NetworkUtils.getStringResource(composer10, 2131822818);
                    // A value of "a" (length 1) selects the primary tint and "" selects the
                    // secondary one. A null value throws NullPointerException at length().
                    if (((String) valueHolder5.getValue()).length() > 0) {
                        // Each branch gets its own replace-group key, so switching between them
                        // replaces the group instead of reusing the other branch's slots.
                        composer10.startReplaceGroup(-813194689);
                        tint = ColorValue.of(composer10, ColorValueLocals.LocalColorValue).primary;
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(-813084298);
                        tint = ColorValue.of(composer10, ColorValueLocals.LocalColorValue).secondary;
                        composer10.endReplaceGroup();
                    }
                    DividerComponent.drawTextLabel(icon, stringResource10, null, tint, composer10, 0, 4);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitHolder;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if ((intValue11 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer11.shouldExecute(z2, intValue11 & 1)) {
                    // True shows the visibility icon and false shows the visibility-off icon. The
                    // value is read again on the next line for the text.
                    ImageVector visibilityIcon11 = ((Boolean) valueHolder5.getValue()).booleanValue() ? TerminalUtils2.getVisibilityIcon() : SharedHelpers2.getVisibilityOffIcon();
                    // groupKey and resId are chosen as a pair, so each text variant is built
                    // inside its own group through CodeHelpers.textWithModifier.
                    if (((Boolean) valueHolder5.getValue()).booleanValue()) {
                        groupKey = -506910368;
                        resId = 2131822830;
                    } else {
                        groupKey = -506908672;
                        resId = 2131822940;
                    }
                    DividerComponent.drawTextLabel(visibilityIcon11, CodeHelpers.textWithModifier(composer11, groupKey, resId, composer11, false), null, 0L, composer11, 0, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unitHolder;
            // Kinds outside 6, 9 and 10 draw nothing and still return Unit.
            default:
                return unitHolder;
        }
    }
}
