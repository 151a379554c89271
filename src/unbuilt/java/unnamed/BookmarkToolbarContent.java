/*
 * Same handler shape as the built BookmarkToolbarContent over a ValueHolder5, here covering kinds
 * 0 to 5, 7 and 8, with a default branch for every other kind. Each case casts the held value to
 * what it needs: Boolean, ChatUiState, GlobMode or String. It then draws a switch, an icon label,
 * a progress indicator or plain text, or skips the group when Compose reports unchanged inputs.
 * The value is read inside the case on each call, so a recomposition shows the current state.
 * Every path returns UnitHolder.INSTANCE.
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

public final class BookmarkToolbarContent implements Function2 {
    /**
     * Kinds 6, 9, 10 and any value not listed reach the default branch, which expects a String.
     */
    public final byte kind;
    /**
     * The value type must match the case or the cast in invoke throws ClassCastException. That
     * means Boolean for 0, 4 and 5, ChatUiState for 1 to 3, GlobMode for 7 and 8, and String
     * otherwise.
     */
    public final ValueHolder5 state;

    public BookmarkToolbarContent(ValueHolder5 valueHolder5, byte kind) {
        this.kind = kind;
        this.state = valueHolder5;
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
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low bits equal to 2 mean the inputs are known unchanged; shouldExecute then
                // decides whether to skip, with bit 0 as its second argument.
                if ((intValue & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer.shouldExecute(z2, intValue & 1)) {
                    // The checked state is read once for the switch, then read again below to
                    // choose the text.
                    boolean checked = ((Boolean) valueHolder5.getValue()).booleanValue();
                    // The tint is always the secondary color, whatever the checked state.
                    tint = ColorValue.of(composer, ColorValueLocals.LocalColorValue).secondary;
                    // True selects key -1811762674 with resource 2131821019 and false selects the
                    // other pair. Key and text change together, so each variant has its own group.
                    if (((Boolean) valueHolder5.getValue()).booleanValue()) {
                        groupKey = -1811762674;
                        resId = 2131821019;
                    } else {
                        groupKey = -1811676308;
                        resId = 2131821020;
                    }
                    SwitchIcon.draw(checked, tint, CodeHelpers.textWithModifier(composer, groupKey, resId, composer, false), 0.0f, false, composer, 0, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitHolder;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer2.shouldExecute(z, intValue2 & 1)) {
                    // Bookmarks come from the current ChatUiState on every call.
                    List list = ((ChatUiState) valueHolder5.getValue()).bookmarks;
                    boolean z3 = false;
                    // z3 ends true as soon as any bookmark is pinned. For [unpinned, pinned], the
                    // loop stops at the second element. An empty list skips the loop and leaves z3
                    // false.
                    if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (((Bookmark) it.next()).pinned) {
                                    z3 = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    ImageVector bookmarkIcon = BookmarkIcons.getBookmarkIcon();
                    String stringResource = NetworkUtils.getStringResource(composer2, 2131820951);
                    // Any pinned bookmark gives the primary tint; otherwise the label uses the
                    // highlight color.
                    if (z3) {
                        composer2.startReplaceGroup(1469882368);
                        tint = ColorValue.of(composer2, ColorValueLocals.LocalColorValue).primary;
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1469984606);
                        tint = ColorValue.of(composer2, ColorValueLocals.LocalColorValue).highlight;
                        composer2.endReplaceGroup();
                    }
                    DividerComponent.drawTextLabel(bookmarkIcon, stringResource, null, tint, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitHolder;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer3.shouldExecute(z, intValue3 & 1)) {
                    // The replace group wraps the fallback lookup, so the stringResource call that
                    // runs only for a blank title stays in a group of its own.
                    composer3.startReplaceGroup(-1954489734);
                    String str = ((ChatUiState) valueHolder5.getValue()).title;
                    // A title that StringUtils.isBlank rejects is replaced by the text of resource
                    // 2131820966.
                    if (StringUtils.isBlank(str)) {
                        str = NetworkUtils.getStringResource(composer3, 2131820966);
                    }
                    composer3.endReplaceGroup();
                    TextComposable.text(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitHolder;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer4.shouldExecute(z2, intValue4 & 1)) {
                    // A bookmarked state shows the filled icon and any other state shows the
                    // border icon. Each is kept in its own static cache after its first build.
                    if (((ChatUiState) valueHolder5.getValue()).bookmarked) {
                        // Built on first use, then cached
                        icon = FilledBookmarkIcon.cached;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Bookmark", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColorBrush brush = new SolidColorBrush(ColorValues.iconColor);
                            VectorPathBuilder path = new VectorPathBuilder((byte) 3);
                            // Outline traced: (17,3) left to (7,3), a curve to (5.01,5), down to
                            // (5,21), then relative moves to the notch at (12,18) and to (19,21).
                            // It then goes up to (19,5) and curves back to (17,3).
                            path.moveTo(17.0f, 3.0f);
                            path.horizontalLineTo(7.0f);
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.lineTo(5.0f, 21.0f);
                            path.lineToRelative(7.0f, -3.0f);
                            path.lineToRelative(7.0f, 3.0f);
                            path.verticalLineTo(5.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            icon = builder.build();
                            FilledBookmarkIcon.cached = icon;
                        }
                    } else {
                        // Built on first use, then cached
                        icon = FilledBookmarkBorderIcon.cached;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColorBrush brush = new SolidColorBrush(ColorValues.iconColor);
                            // The border icon starts from JsonBuilder.startPath and repeats the
                            // filled outline's curves and lines before the helper calls add the
                            // rest of its path.
                            VectorPathBuilder path = JsonBuilder.startPath(17.0f, 3.0f, 7.0f, 3.0f);
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                            path.lineTo(5.0f, 21.0f);
                            path.lineToRelative(7.0f, -3.0f);
                            path.lineToRelative(7.0f, 3.0f);
                            path.lineTo(19.0f, 5.0f);
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            JsonBuilder.closeMoveLineRelative(path, 17.0f, 18.0f, -5.0f, -2.18f);
                            path.lineTo(7.0f, 18.0f);
                            JsonBuilder.lineHorizontalVerticalClose(path, 7.0f, 5.0f, 10.0f, 13.0f);
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            icon = builder.build();
                            FilledBookmarkBorderIcon.cached = icon;
                        }
                    }
                    // The bookmarked flag is read again to choose the text, 2131820965 when true
                    // and 2131820961 when false, so it follows the icon choice.
                    DividerComponent.drawTextLabel(icon, NetworkUtils.getStringResource(composer4, ((ChatUiState) valueHolder5.getValue()).bookmarked ? 2131820965 : 2131820961), null, 0L, composer4, 0, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitHolder;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer5.shouldExecute(z2, intValue5 & 1)) {
                    // True selects the visibility-off icon and false the visibility icon.
                    ImageVector visibilityIcon = ((Boolean) valueHolder5.getValue()).booleanValue() ? SharedHelpers2.getVisibilityOffIcon() : TerminalUtils2.getVisibilityIcon();
                    String stringResource5 = NetworkUtils.getStringResource(composer5, 2131820811);
                    // True gives the primary tint and false the secondary one. Both branches open
                    // a group, and the single endReplaceGroup below closes whichever one was
                    // opened.
                    if (((Boolean) valueHolder5.getValue()).booleanValue()) {
                        composer5.startReplaceGroup(1013280878);
                        tint = ColorValue.of(composer5, ColorValueLocals.LocalColorValue).primary;
                    } else {
                        composer5.startReplaceGroup(1013282135);
                        tint = ColorValue.of(composer5, ColorValueLocals.LocalColorValue).secondary;
                    }
                    composer5.endReplaceGroup();
                    DividerComponent.drawTextLabel(visibilityIcon, stringResource5, null, tint, composer5, 0, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitHolder;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if ((intValue6 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer6.shouldExecute(z2, intValue6 & 1)) {
                    // True shows a 24-unit circular progress indicator in the accent color. False
                    // shows the default icon with resource 2131821639. Each sits in its own
                    // replace group, so switching replaces the other's content.
                    if (((Boolean) valueHolder5.getValue()).booleanValue()) {
                        composer6.startReplaceGroup(-1283112097);
                        ProgressIndicators.CircularProgress(SizeModifiers.size(DimensionUtils.Companion, 24.0f), ColorValue.of(composer6, ColorValueLocals.LocalColorValue).accent, 2.0f, 0L, 0, 0.0f, composer6, 390, 56);
                        composer6.endReplaceGroup();
                    } else {
                        composer6.startReplaceGroup(-1282845776);
                        DividerComponent.drawTextLabel(Globals.getDefaultIcon(), NetworkUtils.getStringResource(composer6, 2131821639), null, 0L, composer6, 0, 12);
                        composer6.endReplaceGroup();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitHolder;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if ((intValue8 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer8.shouldExecute(z2, intValue8 & 1)) {
                    // GLOB mode shows the glob example and every other mode the regex example,
                    // both in the content text style.
                    TextComposable.text(((GlobMode) valueHolder5.getValue()) == GlobMode.GLOB ? "*.txt, config*" : "\\.(txt|md)$", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer8, TextStyleLocals.LocalTextStyles).contentStyle, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitHolder;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer9.shouldExecute(z2, intValue9 & 1)) {
                    // GLOB selects key 1461048073 with resource 2131822819; any other mode selects
                    // the other pair.
                    if (((GlobMode) valueHolder5.getValue()) == GlobMode.GLOB) {
                        groupKey = 1461048073;
                        resId = 2131822819;
                    } else {
                        groupKey = 1461049738;
                        resId = 2131822820;
                    }
                    TextComposable.text(CodeHelpers.textWithModifier(composer9, groupKey, resId, composer9, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer9, TextStyleLocals.LocalTextStyles).labelStyle, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitHolder;
            default:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if ((intValue12 & 3) != 2) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer12.shouldExecute(z2, intValue12 & 1)) {
                    // Locale.ROOT makes the upper-casing independent of the device locale, so for
                    // example "i" never becomes a dotted capital.
                    String upperCase = ((String) valueHolder5.getValue()).toUpperCase(Locale.ROOT);
                    TextStyle fontFamily2 = TextStyleHolder.of(composer12, TextStyleLocals.LocalTextStyles).labelStyle;
                    // The comparison uses the raw value and is case-sensitive: "Root" gets the
                    // strongHighlight tint, while "root" or "ROOT" gets the muted one.
                    if (Objects2.areEqual((String) valueHolder5.getValue(), "Root")) {
                        composer12.startReplaceGroup(1971773929);
                        tint = ColorValue.of(composer12, ColorValueLocals.LocalColorValue).strongHighlight;
                        composer12.endReplaceGroup();
                    } else {
                        composer12.startReplaceGroup(1971908965);
                        tint = ColorValue.of(composer12, ColorValueLocals.LocalColorValue).muted;
                        composer12.endReplaceGroup();
                    }
                    TextComposable.text(upperCase, MailScreensKt.paddingHorizontalVertical(DimensionUtils.Companion, 6.0f, 2.0f), tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, fontFamily2, composer12, 48, 0, 131064);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unitHolder;
        }
    }
}
