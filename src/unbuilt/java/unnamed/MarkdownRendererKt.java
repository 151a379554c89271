/*
 * Renders a parsed Markdown node tree as Compose UI. renderBlock dispatches each block node by
 * type to the heading, paragraph, alert, quote, list, code, HTML, divider or table renderer, and
 * container renderers call renderElement, which lays the children out in a spaced column and calls
 * renderBlock again for each one. Inline content is flattened by appendInlineNodes into one
 * annotated text carrying styles and link annotations; renderNodeList builds it and remembers it
 * per node list and color scheme. Each composable here compares its parameters through the
 * Composer, skips its body when nothing changed, and registers a restart lambda so it can be
 * recomposed alone. The MarkdownState is passed down unchanged, and link handlers are built over a
 * state remembered from its state holder.
 */
package unnamed;

import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.text.TextLinkStyles;

/**
 * Holds only static members: the block and inline renderers, their helpers, and two shared
 * constants. The static icon caches they fill live on other classes.
 */
public abstract class MarkdownRendererKt {
    // Bullet glyphs by list nesting depth; deeper levels reuse the last one.
    public static final List bullets = AndroidHelpers.listOfAll(new String[]{"•", "◦", "▪"});
    /**
     * Matches an align attribute set to center, with optional spaces around the equals sign and an
     * optional quote, ignoring case. It is tested with containsMatchIn anywhere in the HTML
     * literal, so both align="center" and ALIGN = center match, whatever tag carries the
     * attribute.
     */
    public static final RegexPattern alignCenterPattern = new RegexPattern("align\\s*=\\s*[\"']?center", RegexOption.IGNORE_CASE);

    /**
     * Renders the inline children of one node as a single text. The children reachable from
     * firstChild are collected into a list that is remembered until the node instance changes, and
     * the work is then handed to renderNodeList. Headings and table cells use it to render their
     * inline content, and so does a paragraph made of one inline run.
     */
    public static final void renderNode(MarkdownNode markdownNode, MarkdownState markdownState, TextStyle fontFamily2, Modifier modifier, TextAlignment textAlignment, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        // The restart group with this fixed key holds the slots this call reads and writes. Every
        // path must end it, which both branches below do.
        composerImpl.startRestartGroup(661507096);
        int dirty;
        // Each parameter owns a three-bit slot in changed: 6 for the first, 48 for the second, 384
        // for the third, 3072 for the fourth and 24576 for the fifth. A zero slot means the caller
        // did not know, so the value is compared here: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(markdownNode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(fontFamily2) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller omitted the modifier. Its slot is then forced to
        // 3072, which the skip test below reads as unchanged, because the value used will be the
        // constant default.
        int modifierDefault = defaults & 8;
        Modifier composeModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            composeModifier = modifier;
        } else if ((changed & 3072) == 0) {
            composeModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            composeModifier = modifier;
        }
        // Bit 16 of defaults means the alignment was omitted. It is handled in the same way, and
        // null is substituted once the body runs.
        int alignmentDefault = defaults & 16;
        TextAlignment textAlignment2;
        if (alignmentDefault != 0) {
            dirty |= 24576;
            textAlignment2 = textAlignment;
        } else if ((changed & 24576) == 0) {
            textAlignment2 = textAlignment;
            dirty |= composerImpl.changed(textAlignment) ? 16384 : 8192;
        } else {
            textAlignment2 = textAlignment;
        }
        // 9363 keeps the force bit and the low bit of each of the five slots, and 9362 is that
        // pattern with only the "unchanged" bits set. For example, if all five slots report
        // unchanged and the force bit is clear, the masked value is 9362 and the composer may
        // skip. Any changed slot contributes 4, 32 and so on, which breaks the equality.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                // Defaults are filled in only when the body runs. On a skip the caller's raw
                // values stay in place and are captured by the restart lambda.
                composeModifier = ComposeUnits.INSTANCE;
            }
            if (alignmentDefault != 0) {
                textAlignment2 = null;
            }
            // The comparison is by identity, so a new node object rebuilds the child list even if
            // its content is equal. The EMPTY check covers the first composition, when no value
            // has been stored yet.
            boolean changedInstance = composerImpl.changedInstance(markdownNode);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == ComposerEmptySlot.EMPTY) {
                rememberedValue = Iterables.toList(Iterables.siblingSequence(markdownNode.firstChild, new NodeSelector((byte) 11)));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // 65520 clears the force bit and the first slot, because this call's first argument is
            // the child list and not the node. The other four slots line up with renderNodeList's
            // parameters, so they pass through unchanged.
            renderNodeList((List) rememberedValue, markdownState, fontFamily2, composeModifier, textAlignment2, composerImpl, dirty & 65520, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope is null when nothing read state inside this group. Otherwise the
        // lambda re-invokes this method with the original changed and defaults masks, so the
        // default substitution happens again on restart.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new RenderLambda(markdownNode, markdownState, fontFamily2, composeModifier, textAlignment2, changed, defaults, (byte) 3));
        }
    }

    /**
     * Turns a list of inline nodes into one annotated text and shows it in a text composable. The
     * annotated text is rebuilt only when the color scheme or the list changes. Links get
     * primary-colored underlined styling and a click handler tied to the MarkdownState, and code
     * spans get a smaller monospace style on the code background.
     */
    public static final void renderNodeList(List list, MarkdownState markdownState, TextStyle fontFamily2, Modifier modifier, TextAlignment textAlignment, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-656141572);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 in the first slot marks the list argument as unstable, and then it is compared
            // by instance. Otherwise equals is used, so an equal list built anew counts as
            // unchanged.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(list) : composerImpl.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(fontFamily2) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier composeModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            composeModifier = modifier;
        } else if ((changed & 3072) == 0) {
            composeModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            composeModifier = modifier;
        }
        int alignmentDefault = defaults & 16;
        TextAlignment textAlignment2;
        if (alignmentDefault != 0) {
            dirty |= 24576;
            textAlignment2 = textAlignment;
        } else if ((changed & 24576) == 0) {
            textAlignment2 = textAlignment;
            dirty |= composerImpl.changed(textAlignment) ? 16384 : 8192;
        } else {
            textAlignment2 = textAlignment;
        }
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                composeModifier = ComposeUnits.INSTANCE;
            }
            if (alignmentDefault != 0) {
                textAlignment2 = null;
            }
            // The scheme comes from the LocalContentColor composition local. Reading it here makes
            // this call recompose when the scheme changes, and the scheme is part of the rebuild
            // key below.
            ColorValue colorValue = ColorValue.of(composerImpl, LocalContentColor.key);
            // The remembered state wraps markdownState.stateHolder and is handed to every link's
            // click handler. Because it is remembered, the handler's reference stays the same
            // across recompositions.
            MutableState rememberStateOf = MutableStates.rememberStateOf(markdownState.stateHolder, composerImpl);
            // The list counts as changed if the caller reported it different (first slot equal to
            // 4). If the unstable bit 8 is set, it is also compared again here by equals.
            // changed(list) is called only in that second case.
            boolean listChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composerImpl.changed(list));
            // A non-short-circuit OR is used so that changed(colorValue) always runs. Every
            // composition must perform the same sequence of change checks for the composer's slot
            // table to stay aligned.
            boolean anyChanged = composerImpl.changed(colorValue) | listChanged;
            Object rememberedValue = composerImpl.rememberedValue();
            if (anyChanged || rememberedValue == ComposerEmptySlot.EMPTY) {
                long primary = colorValue.primary;
                TextDecorationStyle underline = TextDecorationStyle.underline;
                // This is the link span style: the scheme's primary color plus an underline, with
                // every other field left unset as the final mask indicates.
                SpanStyleData linkStyle = new SpanStyleData(primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438);
                TextLinkStyles linkStyles = new TextLinkStyles(linkStyle, null, null, null);
                // Inline code is drawn at 0.9 times the base text unit. A 16-unit body text would
                // therefore show code at about 14.4.
                long fontSize = TextUnits.scale(8589934592L, 0.9F);
                long codeBackground = colorValue.codeBackground;
                GenericFontFamily monospace = FontFamily.Companion.getMonospace();
                // The code span style combines the scaled size, the platform monospace family and
                // the scheme's code background color.
                SpanStyleData codeStyle = new SpanStyleData(0L, fontSize, null, null, null, monospace, null, 0L, null, null, null, codeBackground, null, null, 63453);
                // The pair is read back in appendInlineNodes: first holds the link styles and
                // second holds the code span style.
                TypedWrapper typedWrapper = new TypedWrapper(linkStyles, codeStyle, (byte) 12);
                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                // Nodes are appended in list order, and styles are pushed and popped around nested
                // content. The finished annotated text is stored as the remembered value.
                appendInlineNodes(annotatedBuilder, list, typedWrapper, new LinkClickHandler(rememberStateOf, (byte) 4));
                rememberedValue = annotatedBuilder.toAnnotatedText();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            AnnotatedText annotatedText = (AnnotatedText) rememberedValue;
            // When no alignment is given, the value 0 is passed inside a new TextAlignment and is
            // not treated as a missing argument.
            int alignment = textAlignment2 != null ? textAlignment2.value : 0;
            // dirty >> 6 & 112 moves the modifier slot (bits 10 to 12, values 1024 to 4096) into
            // the text call's second slot (16 to 64). dirty << 18 & 234881024 moves the style slot
            // (128 to 512) to bits 25 to 27 of the second mask, which is where the text composable
            // tracks its style.
            TextComposable.annotatedText(annotatedText, composeModifier, 0L, 0L, 0L, new TextAlignment(alignment), 0L, 0, false, 0, 0, null, null, fontFamily2, composerImpl, dirty >> 6 & 112,
                    dirty << 18 & 234881024, 261116);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new RenderLambda(list, markdownState, fontFamily2, composeModifier, textAlignment2, changed, defaults, (byte) 2));
        }
    }

    /**
     * Draws a GitHub-style alert box. The alert type, compared case-insensitively, selects an
     * icon, a title string resource and a pair of light and dark accent colors, and any
     * unrecognized type uses the info-style default. The layout is a full-width row with a tinted
     * rounded background and a 4-wide accent bar, followed by a padded column that holds a title
     * row (icon and title) and the alert's children rendered with 8 of spacing.
     */
    public static final void renderAlert(AlertNode alertNode, MarkdownState markdownState, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(609001927);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(alertNode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        // This method takes no modifier parameter, but its third slot still tracks the constant
        // default modifier, so the three-slot skip test covers it.
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // 147 keeps the force bit and the low bit of three slots, and 146 is the all-unchanged
        // pattern of 2 plus 16 plus 128. The body is skipped only when the alert, the state and
        // the modifier are all unchanged.
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            String type = alertNode.type;
            // getClass serves as a null check. An alert whose type is null fails here with a
            // NullPointerException before the switch runs.
            type.getClass();
            // Upper-casing with Locale.ROOT keeps the match independent of the device language.
            // For example, "tip" always becomes "TIP", even under locales with special casing
            // rules for the letter i.
            String upperCase = type.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            IconStyle iconStyle;
            switch (upperCase) {
                case "IMPORTANT":
                    {
                        // The icon is built into a 24 by 24 vector the first time an IMPORTANT
                        // alert renders and is kept in a static field. Later alerts of this type
                        // reuse the cached instance without rebuilding the path.
                        ImageVector icon = CoreUtilsKt.cachedIcon;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Feedback", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long baseColor = ColorValues.baseColor;
                            SolidColorBrush brush = new SolidColorBrush(baseColor);
                            PathBuilder2 path = ImageNode.pathMoveLine(20.0F, 2.0F, 4.0F, 2.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(2.0F, 22.0F);
                            path.lineToRelative(4.0F, -4.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(22.0F, 4.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            MiscHelpers.closeMoveHorizontal(path, 20.0F, 16.0F, 5.17F, 16.0F);
                            path.lineToRelative(-0.59F, 0.59F);
                            path.lineToRelative(-0.58F, 0.58F);
                            ImageNode.appendBoxPath(path, 4.0F, 4.0F, 16.0F, 12.0F);
                            ExtraHelpers.moveHorizontalVertical(path, 11.0F, 12.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(11.0F, 6.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.commands, brush);
                            icon = builder.build();
                            CoreUtilsKt.cachedIcon = icon;
                        }
                        // The title resource id and the two accent colors are fixed constants for
                        // this alert type. Which accent is used is decided after the switch, from
                        // the background luminance.
                        long lightColor = ColorFactory.colorOf(4286730463L);
                        long darkColor = ColorFactory.colorOf(4289428984L);
                        iconStyle = new IconStyle(2131822115, icon, lightColor, darkColor);
                        break;
                    }
                case "TIP":
                    {
                        // The TIP icon is cached in its own static field and built the same way: a
                        // bulb-shaped path plus the band at its base, in a single path with one
                        // solid brush.
                        ImageVector icon = InlineUtilsKt.cachedIconE;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Lightbulb", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long baseColor = ColorValues.baseColor;
                            SolidColorBrush brush = new SolidColorBrush(baseColor);
                            PathBuilder2 path = ExtraHelpers.newPathAt(9.0F, 21.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-1.0F);
                            path.lineTo(9.0F, 20.0F);
                            path.verticalLineToRelative(1.0F);
                            path.close();
                            path.moveTo(12.0F, 2.0F);
                            path.curveTo(8.14F, 2.0F, 5.0F, 5.14F, 5.0F, 9.0F);
                            path.curveToRelative(0.0F, 2.38F, 1.19F, 4.47F, 3.0F, 5.74F);
                            path.lineTo(8.0F, 17.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-2.26F);
                            path.curveToRelative(1.81F, -1.27F, 3.0F, -3.36F, 3.0F, -5.74F);
                            path.curveToRelative(0.0F, -3.86F, -3.14F, -7.0F, -7.0F, -7.0F);
                            ImageNode.closeMoveLineRelative(path, 14.85F, 13.1F, -0.85F, 0.6F);
                            path.lineTo(14.0F, 16.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(-2.3F);
                            path.lineToRelative(-0.85F, -0.6F);
                            path.curveTo(7.8F, 12.16F, 7.0F, 10.63F, 7.0F, 9.0F);
                            path.curveToRelative(0.0F, -2.76F, 2.24F, -5.0F, 5.0F, -5.0F);
                            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            path.curveToRelative(0.0F, 1.63F, -0.8F, 3.16F, -2.15F, 4.1F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.commands, brush);
                            icon = builder.build();
                            InlineUtilsKt.cachedIconE = icon;
                        }
                        long lightColor = ColorFactory.colorOf(4279926583L);
                        long darkColor = ColorFactory.colorOf(4282366288L);
                        iconStyle = new IconStyle(2131822117, icon, lightColor, darkColor);
                        break;
                    }
                case "CAUTION":
                    {
                        // The CAUTION icon is assembled from three paths, each with its own brush:
                        // an octagon outline, a dot made of two half-circle arcs, and a vertical
                        // bar.
                        ImageVector icon = InitializerKt.cachedIconA;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Report", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long baseColor = ColorValues.baseColor;
                            SolidColorBrush brush = new SolidColorBrush(baseColor);
                            PathBuilder2 path = new PathBuilder2((byte) 3);
                            path.moveTo(15.73F, 3.0F);
                            path.horizontalLineTo(8.27F);
                            path.lineTo(3.0F, 8.27F);
                            path.verticalLineToRelative(7.46F);
                            path.lineTo(8.27F, 21.0F);
                            path.horizontalLineToRelative(7.46F);
                            path.lineTo(21.0F, 15.73F);
                            path.verticalLineTo(8.27F);
                            path.lineTo(15.73F, 3.0F);
                            path.close();
                            path.moveTo(19.0F, 14.9F);
                            path.lineTo(14.9F, 19.0F);
                            path.horizontalLineTo(9.1F);
                            path.lineTo(5.0F, 14.9F);
                            path.verticalLineTo(9.1F);
                            path.lineTo(9.1F, 5.0F);
                            path.horizontalLineToRelative(5.8F);
                            path.lineTo(19.0F, 9.1F);
                            path.verticalLineToRelative(5.8F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.commands, brush);
                            SolidColorBrush dotBrush = new SolidColorBrush(baseColor);
                            // The dot is a path list written directly: a move to the bottom
                            // center, an offset left by 1, and two arcs of radius 1 that sweep
                            // right by 2 and back, together forming a full circle.
                            ArrayList dotCommands = new ArrayList<>(32);
                            dotCommands.add(new MoveToCommand(12.0F, 16.0F));
                            dotCommands.add(new PathNode.RelativeMoveTo(-1.0F, 0.0F));
                            dotCommands.add(new ArcToCommand(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F));
                            dotCommands.add(new ArcToCommand(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F));
                            ImageVectorBuilder.addPath(builder, dotCommands, dotBrush);
                            SolidColorBrush barBrush = new SolidColorBrush(baseColor);
                            ArrayList barCommands = new ArrayList<>(32);
                            barCommands.add(new MoveToCommand(11.0F, 7.0F));
                            barCommands.add(new RelativeHorizontalTo(2.0F));
                            barCommands.add(new PathNode.RelativeVerticalTo(7.0F));
                            barCommands.add(new RelativeHorizontalTo(-2.0F));
                            // closeAndBuild appends the close command to the bar path, adds the
                            // path to the builder with its brush and builds the finished vector,
                            // so this one call completes the icon.
                            icon = PathListHelpers.closeAndBuild(barCommands, CloseCommand.INSTANCE, builder, barCommands, barBrush);
                            InitializerKt.cachedIconA = icon;
                        }
                        long lightColor = ColorFactory.colorOf(4291764782L);
                        long darkColor = ColorFactory.colorOf(4294463817L);
                        iconStyle = new IconStyle(2131822114, icon, lightColor, darkColor);
                        break;
                    }
                case "WARNING":
                    {
                        // WARNING uses a triangle outline with an exclamation mark cut out of it,
                        // and caches the result like the others.
                        ImageVector icon = ComposeUtil.cachedWarningIcon;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.WarningAmber", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long baseColor = ColorValues.baseColor;
                            SolidColorBrush brush = new SolidColorBrush(baseColor);
                            PathBuilder2 path = ImageNode.pathMoveLine(12.0F, 5.99F, 19.53F, 19.0F);
                            path.lineTo(4.47F, 19.0F);
                            path.lineTo(12.0F, 5.99F);
                            path.moveTo(12.0F, 2.0F);
                            path.lineTo(1.0F, 21.0F);
                            path.horizontalLineToRelative(22.0F);
                            path.lineTo(12.0F, 2.0F);
                            path.close();
                            ExtraHelpers.moveHorizontalVertical(path, 13.0F, 16.0F, -2.0F, 2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(13.0F, 10.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.commands, brush);
                            icon = builder.build();
                            ComposeUtil.cachedWarningIcon = icon;
                        }
                        long lightColor = ColorFactory.colorOf(4288308992L);
                        long darkColor = ColorFactory.colorOf(4291991842L);
                        iconStyle = new IconStyle(2131822118, icon, lightColor, darkColor);
                        break;
                    }
                default:
                    {
                        // Any type not matched above, including "NOTE" or a misspelled type, gets
                        // the circled-i icon and the default colors.
                        ImageVector icon = PathUtilsKt.cachedIcon;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long baseColor = ColorValues.baseColor;
                            SolidColorBrush brush = new SolidColorBrush(baseColor);
                            PathBuilder2 path = new PathBuilder2((byte) 3);
                            path.moveTo(11.0F, 7.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.close();
                            ExtraHelpers.moveHorizontalVertical(path, 11.0F, 11.0F, 2.0F, 6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(12.0F, 2.0F);
                            path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                            path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                            path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                            path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                            path.close();
                            path.moveTo(12.0F, 20.0F);
                            path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                            path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                            path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                            path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.commands, brush);
                            icon = builder.build();
                            PathUtilsKt.cachedIcon = icon;
                        }
                        long lightColor = ColorFactory.colorOf(4278807002L);
                        long darkColor = ColorFactory.colorOf(4282684408L);
                        iconStyle = new IconStyle(2131822116, icon, lightColor, darkColor);
                        break;
                    }
            }
            // Dark backgrounds use the darker-theme accent.
            long accent = ColorFactory.luminanceOf(ColorValue.of(composerImpl, LocalContentColor.key).background) < 0.5F ? iconStyle.darkColor : iconStyle.lightColor;
            // The row fills the width and takes the intrinsic height of its content, which lets
            // the accent bar's fillMaxHeight match the text height. Without the intrinsic
            // measurement the bar would get no bounded height to fill. The rounded-corner shape
            // also clips the tint.
            Modifier clipped = ColorFactory.clip(IntrinsicHelpers.matchIntrinsicHeight(DimensionUtils.fillMaxWidth(modifier, 1.0F)), ShapeFactory.roundedCorners(8.0F, 8.0F, 0.0F, 9));
            // The background is the chosen accent at 8 percent opacity, so the box is tinted in
            // the same color as the bar and icon.
            long tint = ColorValues.withAlpha(accent, 0.08F);
            Shape shape = Globals.defaultShape;
            Modifier background = Backgrounds.background(clipped, tint, shape);
            // The outer row starts at the left and aligns its children to the top. The steps that
            // follow emit a layout node by hand: it is created on first insertion or reused later,
            // then its measure policy, composition locals, composite key hash and materialized
            // modifier are set in that order.
            MeasurePolicy rowPolicy = ModifierFactory.createAlignedPolicy(Arrangements.rowStart, ComposeKeys.topLeft, composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, background);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.getInserting();
            Function0 factory = AlignmentSpec.constructor;
            // When the composer is inserting, a new layout node is created from the factory. When
            // it is recomposing, the existing node is reused and only the values set below can
            // change it.
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposePreviewContent setPolicy = ComposeKeys.layoutAlignEnd;
            ComposeUtil.emitValue(composerImpl, setPolicy, rowPolicy);
            ComposePreviewContent setLocals = ComposeKeys.layoutAlignCenter;
            ComposeUtil.emitValue(composerImpl, setLocals, locals);
            Integer hashValue = compositeHash;
            ComposePreviewContent setHash = ComposeKeys.layoutAlignStretch;
            ComposeUtil.emitValue(composerImpl, setHash, hashValue);
            ComposeUtil.emitUnit(composerImpl);
            ComposePreviewContent setModifier = ComposeKeys.layoutAlignStart;
            ComposeUtil.emitValue(composerImpl, setModifier, materialized);
            // The accent bar is 4 wide, fills the row's height and is painted in the full accent
            // color.
            Pattern2Helper.emit(Backgrounds.background(DimensionUtils.width(modifier, 4.0F).then(DimensionUtils.fillMaxHeight), accent, shape), composerImpl, 0);
            // A weight of 1 with fill gives the content column all of the width left after the
            // bar, and 12 of padding separates the text from the edges.
            Modifier contentModifier = Paddings.padding(new WeightModifier(1.0F, true), 12.0F);
            Preconditions columnAlign = new Preconditions((byte) 11);
            // The column stacks the title row and the body with 8 of spacing between them.
            MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(new SpacedArrangement(8.0F, true, columnAlign), ComposeKeys.startAlignLarge, composerImpl, 6);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = Broadcast.materialize(composerImpl, contentModifier);
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, setPolicy, columnPolicy);
            ComposeUtil.emitValue(composerImpl, setLocals, columnLocals);
            ImageNode.setCompositeHash(columnHash, composerImpl, setHash, composerImpl);
            ComposeUtil.emitValue(composerImpl, setModifier, columnModifier);
            HorizontalBias horizontalBias = ComposeKeys.centerAlignSmall;
            Preconditions titleAlign = new Preconditions((byte) 11);
            // The title row places the icon and the label 8 apart and centers them vertically.
            MeasurePolicy titlePolicy = ModifierFactory.createAlignedPolicy(new SpacedArrangement(8.0F, true, titleAlign), horizontalBias, composerImpl, 54);
            int titleHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier titleModifier = Broadcast.materialize(composerImpl, modifier);
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, setPolicy, titlePolicy);
            ComposeUtil.emitValue(composerImpl, setLocals, titleLocals);
            ImageNode.setCompositeHash(titleHash, composerImpl, setHash, composerImpl);
            ComposeUtil.emitValue(composerImpl, setModifier, titleModifier);
            Modifier iconModifier = DimensionUtils.size(modifier, 18.0F);
            // The icon is drawn at size 18 in the accent color. Its content description is null
            // because the title text next to it already names the alert.
            TextLabelComponents.icon(iconStyle.icon, null, iconModifier, accent, composerImpl, 432, 0);
            // The title is a localized string chosen by type, drawn in the accent color with the
            // labelLarge style.
            TextComposable.text(NetworkUtils.stringResource(composerImpl, iconStyle.titleRes), null, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, LocalTextStyle.key).labelLarge, composerImpl,
                    0, 0, 131066);
            // Closes the title row. The body is then emitted inside the content column, and the
            // two endNode calls that follow close the content column and then the outer row.
            composerImpl.endNode();
            // The body spacing is passed as 8 instead of renderElement's default of 12. 384 marks
            // the spacing slot as a constant, while the alert and state slots are passed through
            // from dirty.
            renderElement(alertNode, markdownState, 8.0F, composerImpl, dirty & 14 | 384 | dirty & 112, 0);
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(alertNode, markdownState, changed));
        }
    }

    /**
     * Dispatches one block node to the renderer for its type, each inside its own replace group. A
     * fenced code node contributes its literal and the first word of its info string, an indented
     * code node contributes only its literal, and a thematic break becomes a divider. Unknown
     * block types render nothing.
     */
    public static final void renderBlock(MarkdownNode node, MarkdownState markdownState, Modifier modifier, Composer composer, int changed) {
        // Both getClass calls fail with a NullPointerException for a null node or state, before
        // any group is started.
        node.getClass();
        markdownState.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1029883872);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(node) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 384 is always added, so the third slot counts as unchanged and only the node and the
        // state can trigger a re-run. The body does not read the modifier parameter.
        dirty = ((changed & 48) == 0 ? dirty | (composerImpl.changed(markdownState) ? 32 : 16) : dirty) | 384;
        Modifier usedModifier;
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            boolean isHeading = node instanceof HeadingNode;
            Modifier defaultModifier = ComposeUnits.INSTANCE;
            if (isHeading) {
                // Each branch uses its own group key. When a node changes type between
                // compositions, for example a paragraph becoming a list, the composer replaces the
                // old group instead of trying to match its slots against the new renderer.
                composerImpl.startReplaceGroup(1875927272);
                renderHeading((HeadingNode) node, markdownState, composerImpl, dirty & 1022);
                composerImpl.endReplaceGroup();
            } else if (node instanceof ParagraphNode) {
                composerImpl.startReplaceGroup(1875929354);
                renderParagraph((ParagraphNode) node, markdownState, composerImpl, dirty & 1022);
                composerImpl.endReplaceGroup();
            } else if (node instanceof AlertNode) {
                composerImpl.startReplaceGroup(1875931366);
                renderAlert((AlertNode) node, markdownState, composerImpl, dirty & 1022);
                composerImpl.endReplaceGroup();
            } else if (node instanceof BlockQuoteNode) {
                composerImpl.startReplaceGroup(1875933414);
                renderBlockQuote((BlockQuoteNode) node, markdownState, composerImpl, dirty & 1022);
                composerImpl.endReplaceGroup();
            } else if (node instanceof ListNode) {
                composerImpl.startReplaceGroup(1875935429);
                renderList((ListNode) node, markdownState, composerImpl, dirty & 1022);
                composerImpl.endReplaceGroup();
            } else {
                boolean isFencedCode = node instanceof FencedCodeNode;
                // A null literal becomes an empty code block and not a failure. language stays
                // null unless the info string yields a word.
                String code = "";
                String language = null;
                if (isFencedCode) {
                    composerImpl.startReplaceGroup(1875937759);
                    FencedCodeNode fencedCode = (FencedCodeNode) node;
                    String literal = fencedCode.literal;
                    if (literal != null) {
                        code = literal;
                    }
                    String info = fencedCode.info;
                    if (info != null) {
                        // The info string is trimmed, and its first word, the text before the
                        // first space, becomes the language. For example, "kotlin linenums" gives
                        // "kotlin". A blank info string trims to "", whose first word is empty, so
                        // the language stays null.
                        String trimmed = StringUtils.trim(info).toString();
                        if (trimmed != null) {
                            // Only the first word of the info string names the language.
                            String firstWord = StringUtils.substringBefore(trimmed, ' ');
                            if (firstWord.length() > 0) {
                                language = firstWord;
                            }
                        }
                    }
                    // 896 passes the third slot through, and that slot lines up with
                    // renderCodeBlock's own modifier slot. The code and language are new values,
                    // so their slots are left for renderCodeBlock to compare.
                    renderCodeBlock(code, language, composerImpl, dirty & 896);
                    composerImpl.endReplaceGroup();
                } else if (node instanceof IndentedCodeNode) {
                    composerImpl.startReplaceGroup(1875944788);
                    String literal = ((IndentedCodeNode) node).literal;
                    // Indented code has no info string, so the language is a constant null and 48
                    // marks that slot as unchanged.
                    renderCodeBlock(literal != null ? literal : code, null, composerImpl, dirty & 896 | 48);
                    composerImpl.endReplaceGroup();
                } else if (node instanceof HtmlBlockNode) {
                    composerImpl.startReplaceGroup(1875947237);
                    renderHtmlBlock((HtmlBlockNode) node, markdownState, composerImpl, dirty & 1022);
                    composerImpl.endReplaceGroup();
                } else if (node instanceof ThematicBreakNode) {
                    composerImpl.startReplaceGroup(1875949490);
                    // A thematic break becomes a divider of thickness 2 in the scheme's outline
                    // color, with 4 of vertical padding.
                    Dividers.horizontalDivider(Paddings.paddingSymmetric(defaultModifier, 0.0F, 4.0F, 1), 2.0F, ColorValue.of(composerImpl, LocalContentColor.key).outline, composerImpl, 48, 0);
                    composerImpl.endReplaceGroup();
                } else if (node instanceof TableNode) {
                    composerImpl.startReplaceGroup(1875955878);
                    renderTable((TableNode) node, markdownState, composerImpl, dirty & 1022);
                    composerImpl.endReplaceGroup();
                } else {
                    // An empty group is still opened for unknown node types. This keeps one group
                    // per call, so a later change of type swaps groups cleanly.
                    composerImpl.startReplaceGroup(1875957604);
                    composerImpl.endReplaceGroup();
                }
            }
            // After the body runs, the restart lambda receives the constant default modifier.
            // After a skip it receives whatever was passed in.
            usedModifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new BlockLambda(node, markdownState, usedModifier, changed, (byte) 17));
        }
    }

    /**
     * Lays out a node's block children in a column with the given spacing, 12 when the caller
     * omits it (bit 4 of defaults). Each child goes through renderBlock, except task markers,
     * which renderList draws as checkboxes. List items, alerts and other containers use this
     * method to render their contents.
     */
    public static final void renderElement(MarkdownNode node, MarkdownState markdownState, float spacing, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1600729064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int spacingDefault = defaults & 4;
        if (spacingDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(spacing) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (spacingDefault != 0) {
                // The default spacing is filled in only when the body runs, so a skipped call
                // keeps the caller's value for the restart lambda.
                spacing = 12.0F;
            }
            // The column's children are aligned to its start edge, and the spacing is inserted
            // between them.
            MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(new SpacedArrangement(spacing, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, ComposeUnits.INSTANCE);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
            Integer hashValue = compositeHash;
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashValue);
            ComposeUtil.emitUnit(composerImpl);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            MarkdownNode child = node.firstChild;
            composerImpl.startReplaceGroup(-736421570);
            // Children are walked through the next links, in document order. An empty node still
            // produces an empty column.
            for (; child != null; child = child.next) {
                // Each iteration opens exactly one group, either the render group or an empty
                // marker group. Adding or removing a task marker therefore changes which group
                // appears at that position but never the number of groups.
                if (!(child instanceof TaskMarkerNode)) {
                    composerImpl.startReplaceGroup(-736419441);
                    // Only the state slot (112) is forwarded. The child is a different node from
                    // the one this method received, so its slot is left for renderBlock to
                    // compare.
                    renderBlock(child, markdownState, null, composerImpl, dirty & 112);
                } else {
                    composerImpl.startReplaceGroup(-1354138320);
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ElementLambda(node, markdownState, spacing, changed, defaults));
        }
    }

    /**
     * Draws a code block as a full-width rounded surface with the code-block background, with the
     * content filled in by CodeBlockContent. A remembered boolean, false at first, tracks whether
     * the code was copied, and it is shared with the content together with the clipboard, the
     * language and the code without its trailing newlines.
     */
    public static final void renderCodeBlock(String code, String language, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-475029206);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(code) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(language) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The clipboard is read from its composition local here and handed to the content
            // lambda. The content does not look it up again.
            Clipboard clipboard = (Clipboard) composerImpl.consume(LocalClipboard.key);
            Object rememberedCopied = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            // The copied flag is remembered once for this call site and never re-keyed. A new code
            // string keeps the previous flag value.
            if (rememberedCopied == empty) {
                rememberedCopied = MutableStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedCopied);
            }
            MutableState copied = (MutableState) rememberedCopied;
            Boolean value = (Boolean) copied.getValue();
            // getClass acts as a null check on the flag's current value.
            value.getClass();
            Object rememberedEffect = composerImpl.rememberedValue();
            // The effect object is remembered once and captures the copied state.
            if (rememberedEffect == empty) {
                rememberedEffect = new CopiedResetEffect(copied, null, (byte) 5);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on the flag's value. Each change from false to true or back
            // cancels the running effect and starts it again.
            Effects.launchedEffect(composerImpl, (EffectBlock) rememberedEffect, value);
            // Only trailing newline characters are removed. For example, "a\nb\n\n" becomes
            // "a\nb", while trailing spaces and leading newlines are kept.
            String trimmedCode = StringUtils.trimEnd(code, '\n');
            long surfaceColor = ColorValue.of(composerImpl, LocalContentColor.key).codeBlockBackground;
            // The surface fills the width, uses a rounded shape of radius 8 and has no elevation
            // or border arguments. The composable lambda key keeps the content's slots stable
            // across recompositions.
            RoundedCornerShape shape = ShapeFactory.rounded(8.0F);
            Surfaces.surface(DimensionUtils.fillMaxWidth(modifier, 1.0F), shape, surfaceColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.composableLambda(1912591429, new CodeBlockContent(language, clipboard, trimmedCode, copied, (byte) 22), composerImpl),
                    composerImpl, 12582912, 120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(code, language, changed));
        }
    }

    /**
     * Renders a heading with a style chosen by level, a top padding of 12 for levels of 2 and
     * below and 6 otherwise, and a divider under headings of level 2 and below. The inline text is
     * rendered by renderNode with the chosen style.
     */
    public static final void renderHeading(HeadingNode headingNode, MarkdownState markdownState, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2069453189);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(headingNode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            TextStyleHolder typography = TextStyleHolder.of(composerImpl, LocalTextStyle.key);
            // Level 1 uses headingLarge at 26 with line height 34 in bold. Level 2 uses
            // headingMedium at 22/30 and level 3 headingMedium at 19/26. Level 4 uses headingSmall
            // at 17/24 and level 5 labelLarge at 15/22, all semi-bold. Any other level falls
            // through to the innermost branch.
            int level = headingNode.level;
            TextStyle style;
            if (level != 1) {
                if (level != 2) {
                    if (level != 3) {
                        if (level != 4) {
                            if (level != 5) {
                                // Level 6 and any other unexpected value use labelLarge at 14 with
                                // line height 20, semi-bold, in the secondary text color, so the
                                // lowest headings look like muted labels.
                                composerImpl.startReplaceGroup(-1118653780);
                                TextStyle base = typography.labelLarge;
                                long fontSize = TextUnits.sp(14);
                                long lineHeight = TextUnits.sp(20);
                                FontWeightValue weight = FontWeightValue.semiBold;
                                style = FontFamily2.copyWith(base, ColorValue.of(composerImpl, LocalContentColor.key).secondaryText, fontSize, weight, null, 0L, lineHeight, null, 16646136);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-1118765349);
                                composerImpl.endReplaceGroup();
                                TextStyle base = typography.labelLarge;
                                long fontSize = TextUnits.sp(15);
                                long lineHeight = TextUnits.sp(22);
                                style = FontFamily2.copyWith(base, 0L, fontSize, FontWeightValue.semiBold, null, 0L, lineHeight, null, 16646137);
                            }
                        } else {
                            composerImpl.startReplaceGroup(-1118870501);
                            composerImpl.endReplaceGroup();
                            TextStyle base = typography.headingSmall;
                            long fontSize = TextUnits.sp(17);
                            long lineHeight = TextUnits.sp(24);
                            style = FontFamily2.copyWith(base, 0L, fontSize, FontWeightValue.semiBold, null, 0L, lineHeight, null, 16646137);
                        }
                    } else {
                        composerImpl.startReplaceGroup(-1118976645);
                        composerImpl.endReplaceGroup();
                        TextStyle base = typography.headingMedium;
                        long fontSize = TextUnits.sp(19);
                        long lineHeight = TextUnits.sp(26);
                        style = FontFamily2.copyWith(base, 0L, fontSize, FontWeightValue.semiBold, null, 0L, lineHeight, null, 16646137);
                    }
                } else {
                    composerImpl.startReplaceGroup(-1119081797);
                    composerImpl.endReplaceGroup();
                    TextStyle base = typography.headingMedium;
                    long fontSize = TextUnits.sp(22);
                    long lineHeight = TextUnits.sp(30);
                    style = FontFamily2.copyWith(base, 0L, fontSize, FontWeightValue.semiBold, null, 0L, lineHeight, null, 16646137);
                }
            } else {
                composerImpl.startReplaceGroup(-1119183105);
                composerImpl.endReplaceGroup();
                TextStyle base = typography.headingLarge;
                long fontSize = TextUnits.sp(26);
                long lineHeight = TextUnits.sp(34);
                style = FontFamily2.copyWith(base, 0L, fontSize, FontWeightValue.bold, null, 0L, lineHeight, null, 16646137);
            }
            // A level of 0 or a negative value would also count as 2 or below here, getting 12 of
            // padding and the divider even though its style comes from the fallback branch.
            Modifier padded = Paddings.paddingEach(modifier, 0.0F, headingNode.level <= 2 ? 12.0F : 6.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(Arrangements.columnTop, ComposeKeys.startAlignLarge, composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, padded);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
            Integer hashValue = compositeHash;
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashValue);
            ComposeUtil.emitUnit(composerImpl);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            // 126 forwards the heading and state slots. The defaults value 24 sets bits 8 and 16,
            // so renderNode uses its own default modifier and no alignment.
            renderNode(headingNode, markdownState, style, null, null, composerImpl, dirty & 126, 24);
            // Top-level headings get an underline divider.
            if (headingNode.level <= 2) {
                // The helper opens a replace group, which the endReplaceGroup call below closes,
                // and adds a spacer of 6 inside it. The outline-colored divider follows the
                // spacer.
                MiscHelpers.spacerInGroup(6.0F, -1791393032, composerImpl, composerImpl, modifier);
                Dividers.horizontalDivider(null, 0.0F, ColorValue.of(composerImpl, LocalContentColor.key).outline, composerImpl, 0, 3);
                composerImpl.endReplaceGroup();
            } else {
                // Deeper headings open an empty group with a different key, so switching a heading
                // between levels 2 and 3 swaps the groups cleanly.
                composerImpl.startReplaceGroup(-1791265219);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(headingNode, markdownState, changed));
        }
    }

    /**
     * Renders a block of raw HTML by parsing it into text and image parts. Consecutive images are
     * grouped into wrapping rows, and each text part is shown as body text. When the literal
     * contains a center-align attribute, both text and image rows are centered. The parsed parts,
     * the centering flag and the grouping are each remembered, so a recomposition with the same
     * block reparses nothing.
     */
    public static final void renderHtmlBlock(HtmlBlockNode htmlBlock, MarkdownState markdownState, Composer composer, int changed) {
        HorizontalBias start = ComposeKeys.startAlignLarge;
        HorizontalBias center = ComposeKeys.centerHorizontally;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(700476152);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(htmlBlock) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            String literal = htmlBlock.literal;
            // A null literal is parsed as an empty string, which yields whatever parseBlocks
            // returns for empty input.
            if (literal == null) {
                literal = "";
            }
            // The block is compared by equals for each remembered value. Two equal blocks share
            // the parsed parts and the centering flag even if they are different objects.
            boolean blockChanged = composerImpl.changed(htmlBlock);
            Object rememberedParts = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (blockChanged || rememberedParts == empty) {
                rememberedParts = HtmlUtils.parseBlocks(literal);
                composerImpl.updateRememberedValue(rememberedParts);
            }
            List parts = (List) rememberedParts;
            boolean blockChanged2 = composerImpl.changed(htmlBlock);
            Object rememberedCentered = composerImpl.rememberedValue();
            if (blockChanged2 || rememberedCentered == empty) {
                // The centering test runs over the whole literal, so one center attribute anywhere
                // centers every part of the block.
                rememberedCentered = alignCenterPattern.containsMatchIn(literal);
                composerImpl.updateRememberedValue(rememberedCentered);
            }
            boolean centered = (Boolean) rememberedCentered;
            // The grouping is keyed on the parsed parts list and not on the block. It is rebuilt
            // exactly when parsing produced a different list.
            boolean partsChanged = composerImpl.changed(parts);
            Object rememberedGroups = composerImpl.rememberedValue();
            if (partsChanged || rememberedGroups == empty) {
                // Consecutive images share one group so they can flow side by side.
                ListBuilder builder = AndroidHelpers.newListBuilder();
                for (HtmlBlockPart part : (List<HtmlBlockPart>) parts) {
                    List lastGroup = (List) CollectionUtils.lastOrNull(builder);
                    // An image joins the previous group only if that group starts with an image.
                    // For example, parts [text, img, img, text, img] become [[text], [img, img],
                    // [text], [img]]. Text parts always stay in groups of one, even when two are
                    // adjacent.
                    if (part instanceof HtmlImagePart && lastGroup != null && CollectionUtils.first(lastGroup) instanceof HtmlImagePart) {
                        builder.set(builder.getSize() - 1, CollectionUtils.plus(lastGroup, part));
                        continue;
                    }
                    builder.add(AndroidHelpers.listOfSingle(part));
                }
                rememberedGroups = AndroidHelpers.buildList(builder);
                composerImpl.updateRememberedValue(rememberedGroups);
            }
            Iterable groups = (List) rememberedGroups;
            Modifier fullWidth = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            // Centering changes only the column's horizontal alignment, and 8 of spacing separates
            // the groups.
            HorizontalBias alignment = centered ? center : start;
            MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(new SpacedArrangement(8.0F, true, new Preconditions((byte) 11)), alignment, composerImpl, 6);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, fullWidth);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
            Integer hashValue = compositeHash;
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashValue);
            ComposeUtil.emitUnit(composerImpl);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            composerImpl.startReplaceGroup(-1354098288);
            for (List group : (Iterable<List>) groups) {
                // Only the first element of each group is inspected. Text groups always hold
                // exactly one part, and image groups hold only images, so the whole group is
                // handled correctly.
                HtmlBlockPart part = (HtmlBlockPart) CollectionUtils.first(group);
                if (part instanceof HtmlTextPart) {
                    composerImpl.startReplaceGroup(-536494725);
                    String text = ((HtmlTextPart) part).text;
                    TextStyle style = bodyTextStyle(composerImpl);
                    // The text alignment value depends on the same centering flag as the column
                    // alignment.
                    int textAlign = centered ? 3 : 5;
                    TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, new TextAlignment(textAlign), 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 130046);
                    composerImpl.endReplaceGroup();
                } else {
                    if (!(part instanceof HtmlImagePart)) {
                        // Any part that is neither text nor image ends composition with the
                        // exception returned by invalidBranch.
                        throw ExtraHelpers.invalidBranch(composerImpl, 536881540, false);
                    }
                    composerImpl.startReplaceGroup(536890733);
                    HorizontalBias rowAlignment = centered ? center : start;
                    // Images in a group wrap onto new lines as needed, 6 apart in both directions,
                    // and the row alignment follows the centering flag. GroupContent receives the
                    // whole group and the state to draw the images.
                    PathUtilsKt.flowRow(null, new SpacedArrangement(6.0F, true, new ArrangementAlignment(rowAlignment, (byte) 1)), new SpacedArrangement(6.0F, true, new Preconditions((byte) 11)), null,
                            0, 0, ComposableLambdas.composableLambda(2089838789, new GroupContent(group, markdownState, (byte) 0), composerImpl), composerImpl, 1573248, 57);
                    composerImpl.endReplaceGroup();
                }
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(htmlBlock, markdownState, changed));
        }
    }

    /**
     * Renders an ordered, unordered or task list as a column of rows. Each row has a marker at
     * least 24 wide and a weighted box holding the item's blocks. The marker is a checkbox when
     * the item has a task marker, else a number plus delimiter for ordered lists, else a bullet
     * chosen by nesting depth. Tight lists use 4 of spacing both between items and within them,
     * and loose lists use 10 between items and 12 within.
     */
    public static final void renderList(ListNode listNode, MarkdownState markdownState, Composer composer, int changed) {
        ComposePreviewContent setModifier = ComposeKeys.layoutAlignStart;
        ComposePreviewContent setHash = ComposeKeys.layoutAlignStretch;
        ComposePreviewContent setLocals = ComposeKeys.layoutAlignCenter;
        ComposePreviewContent setPolicy = ComposeKeys.layoutAlignEnd;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1301470504);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(listNode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            boolean listChanged = composerImpl.changed(listNode);
            Object rememberedDepth = composerImpl.rememberedValue();
            // The depth is recomputed only when the list node changes by equals.
            if (listChanged || rememberedDepth == ComposerEmptySlot.EMPTY) {
                // Count enclosing lists to pick the bullet glyph.
                int count = 0;
                // The sequence starts at the list's parent, and every ListNode it yields adds one
                // level. For example, a list inside an item of a top-level list counts 1.
                for (Iterator iterator = Iterables.siblingSequence((TreeNode) listNode.parent, new NodeSelector((byte) 7)).iterator(); iterator.hasNext();) {
                    TreeNode ancestor = (TreeNode) iterator.next();
                    // The check for a negative count guards against int overflow and throws
                    // instead of wrapping around.
                    if (ancestor instanceof ListNode && ++count < 0) {
                        AndroidHelpers.throwCountOverflow();
                        throw null;
                    }
                }
                rememberedDepth = count;
                composerImpl.updateRememberedValue(rememberedDepth);
            }
            int nestingLevel = ((Number) rememberedDepth).intValue();
            OrderedListNode ordered;
            if (listNode instanceof OrderedListNode) {
                ordered = (OrderedListNode) listNode;
            } else {
                ordered = null;
            }
            String delimiter;
            // An unordered list, or an ordered one with no delimiter, gets ".", but only the
            // ordered branch uses the delimiter.
            if (ordered == null || (delimiter = ordered.delimiter) == null) {
                delimiter = ".";
            }
            float spacing = listNode.tight ? 4.0F : 10.0F;
            MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(new SpacedArrangement(spacing, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, modifier);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.getInserting();
            Function0 factory = AlignmentSpec.constructor;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, setPolicy, columnPolicy);
            ComposeUtil.emitValue(composerImpl, setLocals, locals);
            ImageNode.setCompositeHash(compositeHash, composerImpl, setHash, composerImpl);
            ComposeUtil.emitValue(composerImpl, setModifier, materialized);
            Integer startNumber;
            int number;
            // A missing start number means 1. For example, start number 3 with delimiter ")" gives
            // "3)", "4)", "5)".
            if (ordered != null && (startNumber = ordered.startNumber) != null) {
                number = startNumber;
            } else {
                number = 1;
            }
            MarkdownNode child = listNode.firstChild;
            composerImpl.startReplaceGroup(-1079482572);
            for (; child != null; child = child.next) {
                // Only ListItemNode children produce rows and advance the number. Any other child
                // opens an empty group and leaves the count unchanged.
                if (child instanceof ListItemNode) {
                    composerImpl.startReplaceGroup(895832206);
                    MarkdownNode firstChild = ((ListItemNode) child).firstChild;
                    TaskMarkerNode marker;
                    // A task marker is searched for first among the item's direct children and
                    // then as the first child of the item's first child, for example when the
                    // marker sits inside the item's paragraph. A marker anywhere deeper is not
                    // found and no checkbox is drawn.
                    if (firstChild instanceof TaskMarkerNode) {
                        marker = (TaskMarkerNode) firstChild;
                    } else {
                        marker = null;
                    }
                    if (marker == null) {
                        MarkdownNode nested;
                        if (firstChild != null) {
                            nested = firstChild.firstChild;
                        } else {
                            nested = null;
                        }
                        if (nested instanceof TaskMarkerNode) {
                            marker = (TaskMarkerNode) nested;
                        } else {
                            marker = null;
                        }
                    }
                    Modifier rowModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy rowPolicy = ModifierFactory.createAlignedPolicy(Arrangements.rowStart, ComposeKeys.topLeft, composerImpl, 0);
                    int itemHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap itemLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier itemModifier = Broadcast.materialize(composerImpl, rowModifier);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl.endNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtil.emitValue(composerImpl, setPolicy, rowPolicy);
                    ComposeUtil.emitValue(composerImpl, setLocals, itemLocals);
                    ImageNode.setCompositeHash(itemHash, composerImpl, setHash, composerImpl);
                    ComposeUtil.emitValue(composerImpl, setModifier, itemModifier);
                    // The marker slot has a minimum width of 24 plus spacing before the content,
                    // so one- and two-digit numbers, bullets and checkboxes start the text at the
                    // same place.
                    Modifier markerModifier = Paddings.paddingEach(DimensionUtils.widthIn(modifier, 24.0F, 0.0F, 2), 0.0F, 0.0F, 6.0F, 0.0F, 11);
                    if (marker != null) {
                        boolean checked = marker.checked;
                        composerImpl.startReplaceGroup(1298462997);
                        ImageVector icon;
                        // Both checkbox icons are built once and cached in static fields. The
                        // checked one is a filled box with a tick, and the unchecked one is an
                        // empty outline.
                        if (checked) {
                            icon = ComposableLambdas.checkBoxIcon;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CheckBox", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidColorBrush brush = new SolidColorBrush(ColorValues.baseColor);
                                PathBuilder2 path = ImageNode.pathMoveLine(19.0F, 3.0F, 5.0F, 3.0F);
                                path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(14.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.curveToRelative(1.11F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.lineTo(21.0F, 5.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
                                ImageNode.closeMoveLineRelative(path, 10.0F, 17.0F, -5.0F, -5.0F);
                                path.lineToRelative(1.41F, -1.41F);
                                path.lineTo(10.0F, 14.17F);
                                path.lineToRelative(7.59F, -7.59F);
                                path.lineTo(19.0F, 8.0F);
                                path.lineToRelative(-9.0F, 9.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.commands, brush);
                                icon = builder.build();
                                ComposableLambdas.checkBoxIcon = icon;
                            }
                        } else {
                            icon = AndroidHelpers.outlineBlankIcon;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.CheckBoxOutlineBlank", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                        false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidColorBrush brush = new SolidColorBrush(ColorValues.baseColor);
                                PathBuilder2 path = new PathBuilder2((byte) 3);
                                ArrayList commands = path.commands;
                                path.moveTo(19.0F, 5.0F);
                                path.verticalLineToRelative(14.0F);
                                path.horizontalLineTo(5.0F);
                                path.verticalLineTo(5.0F);
                                path.horizontalLineToRelative(14.0F);
                                commands.add(new PathNode.RelativeMoveTo(0.0F, -2.0F));
                                path.horizontalLineTo(5.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(14.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(14.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineTo(5.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, commands, brush);
                                icon = builder.build();
                                AndroidHelpers.outlineBlankIcon = icon;
                            }
                        }
                        // The content description is a localized string that depends on the
                        // checked state, so screen readers announce whether the task is done.
                        String description = NetworkUtils.stringResource(composerImpl, checked ? 2131822130 : 2131822131);
                        long tint;
                        // A checked box uses the primary color and an unchecked one the secondary
                        // text color. Each branch uses its own group key because the color read
                        // happens inside the group.
                        if (checked) {
                            composerImpl.startReplaceGroup(2120109270);
                            tint = ColorValue.of(composerImpl, LocalContentColor.key).primary;
                        } else {
                            composerImpl.startReplaceGroup(2120110527);
                            tint = ColorValue.of(composerImpl, LocalContentColor.key).secondaryText;
                        }
                        composerImpl.endReplaceGroup();
                        // The checkbox is drawn at size 18 with 3 of extra padding, which lines it
                        // up with the first line of text next to it.
                        TextLabelComponents.icon(icon, description, DimensionUtils.size(Paddings.paddingEach(markerModifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), 18.0F), tint, composerImpl, 384, 0);
                        composerImpl.endReplaceGroup();
                    } else if (ordered != null) {
                        composerImpl.startReplaceGroup(1299099117);
                        // The label is the running number followed by the delimiter, drawn in the
                        // secondary text color in the body style.
                        String label = number + delimiter;
                        TextStyle style = bodyTextStyle(composerImpl);
                        TextComposable.text(label, markerModifier, ColorValue.of(composerImpl, LocalContentColor.key).secondaryText, 0L, null, null, 0L, null, new TextAlignment(6), 0L, 0, false, 0, 0,
                                style, composerImpl, 48, 0, 130040);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1299455896);
                        // Depth 0 uses "•" and depth 1 uses "◦". Depth 2 and any deeper level use
                        // "▪", because the index is capped at the list's last index, which is 2.
                        List bulletList = MarkdownRendererKt.bullets;
                        int bulletIndex = AndroidHelpers.lastIndex(bulletList);
                        if (nestingLevel <= bulletIndex) {
                            bulletIndex = nestingLevel;
                        }
                        String bullet = (String) bulletList.get(bulletIndex);
                        TextStyle style = bodyTextStyle(composerImpl);
                        TextComposable.text(bullet, markerModifier, ColorValue.of(composerImpl, LocalContentColor.key).primary, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                                style, composerImpl, 48, 0, 130040);
                        composerImpl.endReplaceGroup();
                    }
                    // A weight of 1 with fill gives the item content all of the row's width after
                    // the marker.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    MeasurePolicy boxPolicy = Pattern2Helper.boxPolicy(ComposeKeys.topStartBox, false);
                    int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxModifier = Broadcast.materialize(composerImpl, weight);
                    composerImpl.endNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtil.emitValue(composerImpl, setPolicy, boxPolicy);
                    ComposeUtil.emitValue(composerImpl, setLocals, boxLocals);
                    ImageNode.setCompositeHash(boxHash, composerImpl, setHash, composerImpl);
                    ComposeUtil.emitValue(composerImpl, setModifier, boxModifier);
                    // The item is passed as the container, so its task marker child, if any, is
                    // skipped by renderElement. A marker nested in the paragraph is instead
                    // dropped while the inline text is built.
                    renderElement(child, markdownState, listNode.tight ? 4.0F : 12.0F, composerImpl, dirty & 112, 0);
                    // Closes the content box and then the item row, in that order.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    number++;
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(897621588);
                    composerImpl.endReplaceGroup();
                }
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(listNode, markdownState, changed));
        }
    }

    /**
     * Splits a paragraph into runs of inline text and standalone images, then picks a layout. A
     * paragraph that is a single run is rendered as one text through renderNode. Two or more
     * images with nothing else between them go in a wrapping row. Any other mix, or a single
     * image, goes in a column with 8 of spacing. An image wrapped in a link keeps the link's
     * destination.
     */
    public static final void renderParagraph(ParagraphNode paragraph, MarkdownState markdownState, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-549826141);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(paragraph) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        MarkdownState currentState;
        done: {
            if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                boolean paragraphChanged = composerImpl.changed(paragraph);
                Object rememberedParts = composerImpl.rememberedValue();
                // The split is recomputed only when the paragraph changes by equals. The result is
                // a list of InlineGroup and ImageGroup parts in document order.
                if (paragraphChanged || rememberedParts == ComposerEmptySlot.EMPTY) {
                    // Split the paragraph into runs of inline text and standalone (optionally linked) images.
                    ArrayList groups = new ArrayList<>();
                    rememberedParts = groups;
                    ArrayList pending = new ArrayList<>();
                    for (MarkdownNode child = paragraph.firstChild; child != null; child = child.next) {
                        MarkdownNode link;
                        if (child instanceof LinkNode) {
                            link = (LinkNode) child;
                        } else {
                            link = null;
                        }
                        MarkdownImage linkedImage;
                        if (link != null) {
                            NodeSequence children = Iterables.siblingSequence(link.firstChild, new NodeSelector((byte) 9));
                            NodeSelector filter = new NodeSelector((byte) 10);
                            // A link counts as a linked image only if, after filtering its
                            // children, exactly one remains and it is an image. A link holding an
                            // image plus text stays inline.
                            Object single = CollectionUtils.singleOrNull(Iterables.toList(new FilteringSequence(children, false, filter)));
                            if (single instanceof MarkdownImage) {
                                linkedImage = (MarkdownImage) single;
                            } else {
                                linkedImage = null;
                            }
                        } else {
                            linkedImage = null;
                        }
                        // An image breaks the current inline run. The pending nodes are flushed
                        // first so the order is kept: "Hi ![a](x.png) there" gives [inline "Hi ",
                        // image a, inline " there"].
                        if (child instanceof MarkdownImage) {
                            flushInlineGroup(pending, groups);
                            groups.add(new ImageGroup((MarkdownImage) child, null));
                        } else if (linkedImage != null) {
                            flushInlineGroup(pending, groups);
                            groups.add(new ImageGroup(linkedImage, ((LinkNode) child).destination));
                        } else {
                            pending.add(child);
                        }
                    }
                    // The final flush keeps trailing text. An all-blank run, such as the soft
                    // break between two images, is dropped, so "![a](x)" then a newline then
                    // "![b](y)" gives just the two images.
                    flushInlineGroup(pending, groups);
                    composerImpl.updateRememberedValue(rememberedParts);
                }
                List parts = (List) rememberedParts;
                if (!parts.isEmpty()) {
                    // A paragraph with one inline run is rendered from the paragraph node itself,
                    // so its whole child list is used, including the blank nodes that the split
                    // would drop.
                    if (parts.size() == 1 && parts.get(0) instanceof InlineGroup) {
                        composerImpl.startReplaceGroup(-101935400);
                        TextStyle style = bodyTextStyle(composerImpl);
                        currentState = markdownState;
                        // dirty << 3 & 7168 moves the modifier slot (128 to 512) into renderNode's
                        // fourth slot (1024 to 4096). The defaults value 16 leaves the alignment
                        // at its default.
                        renderNode(paragraph, currentState, style, modifier, null, composerImpl, dirty & 126 | dirty << 3 & 7168, 16);
                        composerImpl.endReplaceGroup();
                    } else {
                        notAllImages: {
                            allImages: {
                                if (!parts.isEmpty()) {
                                    Iterator iterator = parts.iterator();
                                    // The loop stops at the first non-image part and jumps to the
                                    // column layout. If it runs out of parts, every part was an
                                    // image, and control falls to the size test.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break allImages;
                                        }
                                    } while ((ParagraphPart) iterator.next() instanceof ImageGroup);
                                    break notAllImages;
                                }
                            }
                            // Only two or more images get the wrapping row. A single image falls
                            // through to the column like mixed content.
                            if (parts.size() > 1) {
                                composerImpl.startReplaceGroup(1135115908);
                                // dirty >> 6 & 14 moves the modifier slot into the row's first
                                // slot. The images wrap with 6 of spacing in both directions, and
                                // GroupContent receives all the parts.
                                PathUtilsKt.flowRow(modifier, new SpacedArrangement(6.0F, true, new Preconditions((byte) 11)), new SpacedArrangement(6.0F, true, new Preconditions((byte) 11)),
                                        null, 0, 0, ComposableLambdas.composableLambda(1452513054, new GroupContent(parts, markdownState, (byte) 1), composerImpl), composerImpl,
                                        dirty >> 6 & 14 | 1573296, 56);
                                composerImpl.endReplaceGroup();
                                currentState = markdownState;
                                break done;
                            }
                        }
                        Iterable partList = parts;
                        composerImpl.startReplaceGroup(-101905919);
                        MeasurePolicy columnPolicy = ItemStateFactory.columnPolicy(new SpacedArrangement(8.0F, true, new Preconditions((byte) 11)), ComposeKeys.startAlignLarge, composerImpl, 6);
                        int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, modifier);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.endNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(AlignmentSpec.constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
                        ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
                        Integer hashValue = compositeHash;
                        ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashValue);
                        ComposeUtil.emitUnit(composerImpl);
                        ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
                        composerImpl.startReplaceGroup(-1873245143);
                        for (ParagraphPart part : (Iterable<ParagraphPart>) partList) {
                            MarkdownState partState;
                            // Inline runs are rendered through renderNodeList with the body style,
                            // and defaults 24 leave the modifier and alignment at their defaults.
                            if (part instanceof InlineGroup) {
                                composerImpl.startReplaceGroup(-1556666194);
                                List nodes = ((InlineGroup) part).nodes;
                                TextStyle style = bodyTextStyle(composerImpl);
                                partState = markdownState;
                                renderNodeList(nodes, partState, style, null, null, composerImpl, dirty & 112, 24);
                                composerImpl.endReplaceGroup();
                            } else {
                                partState = markdownState;
                                if (!(part instanceof ImageGroup)) {
                                    // Any part other than the two known kinds ends composition
                                    // with the exception returned by invalidBranch.
                                    throw ExtraHelpers.invalidBranch(composerImpl, -1556667761, false);
                                }
                                composerImpl.startReplaceGroup(-1556663005);
                                ImageGroup imageGroup = (ImageGroup) part;
                                MarkdownImage image = imageGroup.image;
                                String url = image.url;
                                // A missing image URL is passed as an empty string, so the image
                                // renderer always gets a non-null URL.
                                if (url == null) {
                                    url = "";
                                }
                                // dirty << 3 & 896 moves the state slot (16 to 64) into the image
                                // renderer's third slot, where it takes the state. The link
                                // destination is null for images that are not wrapped in a link.
                                MutableStates.renderImage(url, AltText.of(image), partState, null, imageGroup.link, composerImpl, dirty << 3 & 896, 8);
                                composerImpl.endReplaceGroup();
                            }
                            markdownState = partState;
                        }
                        currentState = markdownState;
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // A paragraph whose split is empty, for example one holding only blank text,
                    // renders nothing but still opens a group.
                    composerImpl.startReplaceGroup(-101937625);
                    composerImpl.endReplaceGroup();
                    currentState = markdownState;
                }
            } else {
                currentState = markdownState;
                composerImpl.skipToGroupEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(paragraph, currentState, changed));
        }
    }

    /**
     * Renders a block quote as a row of intrinsic height: a rounded 4-wide bar in the outline
     * color, 12 of space, then the content. The content is composed by QuoteContent with the quote
     * and the state, and the secondary text color is provided through LocalTextColor for it.
     */
    public static final void renderBlockQuote(BlockQuoteNode blockQuote, MarkdownState markdownState, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1121931518);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(blockQuote) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The intrinsic height lets the bar's fillMaxHeight stretch to exactly the content's
            // height.
            Modifier rowModifier = IntrinsicHelpers.matchIntrinsicHeight(DimensionUtils.fillMaxWidth(modifier, 1.0F));
            MeasurePolicy rowPolicy = ModifierFactory.createAlignedPolicy(Arrangements.rowStart, ComposeKeys.topLeft, composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, rowModifier);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowPolicy);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
            Integer hashValue = compositeHash;
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, hashValue);
            ComposeUtil.emitUnit(composerImpl);
            ComposeUtil.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            Modifier bar = ColorFactory.clip(DimensionUtils.width(modifier, 4.0F).then(DimensionUtils.fillMaxHeight), ShapeFactory.rounded(2.0F));
            ProvidableCompositionLocal colorKey = LocalContentColor.key;
            Pattern2Helper.emit(Backgrounds.background(bar, ColorValue.of(composerImpl, colorKey).outline, Globals.defaultShape), composerImpl, 0);
            Spacers.spacer(composerImpl, DimensionUtils.width(modifier, 12.0F));
            LocalKey textColorKey = LocalTextColor.key;
            // The provided color applies only inside the lambda, so quoted text reads the
            // secondary color while the surrounding document keeps its own.
            Providers.provide(MiscHelpers.provideValue(ColorValue.of(composerImpl, colorKey).secondaryText, textColorKey), ComposableLambdas.composableLambda(-1249404378, new QuoteContent(blockQuote, markdownState, (byte) 7), composerImpl), composerImpl, 56);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda5(blockQuote, markdownState, changed));
        }
    }

    /**
     * Renders a table as bordered cells inside a horizontally scrollable box. Rows are collected
     * from the table node and remembered, and the column count is the length of the longest row.
     * Every row emits exactly that many cell boxes, filling short rows with empty ones, and a
     * remembered TableMeasurePolicy built from the count and the rows arranges them. The first row
     * is a header row when its first cell is a header, and other rows alternate between a faint
     * stripe and transparent.
     */
    public static final void renderTable(TableNode table, MarkdownState markdownState, Composer composer, int changed) {
        ComposePreviewContent setModifier = ComposeKeys.layoutAlignStart;
        ComposePreviewContent setHash = ComposeKeys.layoutAlignStretch;
        ComposePreviewContent setLocals = ComposeKeys.layoutAlignCenter;
        ComposePreviewContent setPolicy = ComposeKeys.layoutAlignEnd;
        BiasAlignment topStart = ComposeKeys.topStartBox;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2088937444);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(table) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(markdownState) ? 32 : 16;
        }
        int modifierChanged = changed & 384;
        Modifier modifier = ComposeUnits.INSTANCE;
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            boolean tableChanged = composerImpl.changed(table);
            Object rememberedRows = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            // Rows are rebuilt only when the table changes by equals, and each row is the list of
            // its cell nodes.
            if (tableChanged || rememberedRows == empty) {
                ListBuilder builder = AndroidHelpers.newListBuilder();
                collectTableRows(builder, table);
                rememberedRows = AndroidHelpers.buildList(builder);
                composerImpl.updateRememberedValue(rememberedRows);
            }
            List rows = (List) rememberedRows;
            // This finds the maximum row size, or null when there are no rows. For example, rows
            // of sizes 3, 2 and 4 give 4.
            Iterator iterator = rows.iterator();
            Integer maxColumns;
            if (!iterator.hasNext()) {
                maxColumns = null;
            } else {
                maxColumns = ((List) iterator.next()).size();
                while (iterator.hasNext()) {
                    Integer columns = ((List) iterator.next()).size();
                    if (((Comparable) maxColumns).compareTo((Object) columns) < 0) {
                        maxColumns = columns;
                    }
                }
            }
            int columnCount;
            if (maxColumns != null) {
                columnCount = maxColumns;
            } else {
                columnCount = 0;
            }
            // Zero columns covers both an empty row list and rows with no cells. The restart group
            // must still be ended, and its restart lambda registered, before returning, or the
            // composer's groups would be left unbalanced. No layout node is emitted.
            if (columnCount == 0) {
                ScopeUpdateScope emptyScope = composerImpl.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope((kotlin.jvm.functions.Function2) new TableLambda(table, markdownState, changed, (byte) 0));
                    return;
                }
                return;
            }
            ProvidableCompositionLocal colorKey = LocalContentColor.key;
            long borderColor = ColorValue.of(composerImpl, colorKey).outline;
            // The header background is the onSurface color at 8 percent opacity, and the striped
            // rows use 3.5 percent.
            long headerBackground = ColorValues.withAlpha(ColorValue.of(composerImpl, colorKey).onSurface, 0.08F);
            long stripeBackground = ColorValues.withAlpha(ColorValue.of(composerImpl, colorKey).onSurface, 0.035F);
            // Cells use bodyMedium with line height 20, and headers use the same style with
            // semi-bold weight, so header and body rows have the same height.
            TextStyle cellStyle = FontFamily2.copyWith(TextStyleHolder.of(composerImpl, LocalTextStyle.key).bodyMedium, 0L, 0L, null, null, 0L, TextUnits.sp(20), null, 16646143);
            TextStyle headerStyle = FontFamily2.copyWith(cellStyle, 0L, 0L, FontWeightValue.semiBold, null, 0L, 0L, null, 16777211);
            // The scroll state is remembered, so the horizontal offset survives recomposition. A
            // table wider than the screen scrolls instead of squeezing its columns.
            Modifier scrollModifier = ScrollHelpers.horizontalScroll(DimensionUtils.fillMaxWidth(modifier, 1.0F), ScrollHelpers.rememberScrollState(composerImpl), false);
            MeasurePolicy outerPolicy = Pattern2Helper.boxPolicy(topStart, false);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, scrollModifier);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.endNode();
            boolean inserting = composerImpl.getInserting();
            Function0 factory = AlignmentSpec.constructor;
            if (inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, setPolicy, outerPolicy);
            ComposeUtil.emitValue(composerImpl, setLocals, locals);
            ImageNode.setCompositeHash(compositeHash, composerImpl, setHash, composerImpl);
            ComposeUtil.emitValue(composerImpl, setModifier, materialized);
            // The table is clipped and bordered with the same rounded shape of radius 6, so cell
            // backgrounds do not paint past the corners.
            Modifier bordered = ColorFactory.border(ColorFactory.clip(modifier, ShapeFactory.rounded(6.0F)), 1.0F, borderColor, ShapeFactory.rounded(6.0F));
            // The policy is rebuilt when the column count changes or when the rows list is a new
            // instance.
            boolean policyChanged = composerImpl.changed(columnCount) | composerImpl.changedInstance(rows);
            Object rememberedPolicy = composerImpl.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                rememberedPolicy = new TableMeasurePolicy(columnCount, rows);
                composerImpl.updateRememberedValue(rememberedPolicy);
            }
            MeasurePolicy tablePolicy = (MeasurePolicy) rememberedPolicy;
            int tableHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap tableLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier tableModifier = Broadcast.materialize(composerImpl, bordered);
            composerImpl.endNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtil.emitValue(composerImpl, setPolicy, tablePolicy);
            ComposeUtil.emitValue(composerImpl, setLocals, tableLocals);
            ImageNode.setCompositeHash(tableHash, composerImpl, setHash, composerImpl);
            ComposeUtil.emitValue(composerImpl, setModifier, tableModifier);
            composerImpl.startReplaceGroup(-855988048);
            Iterator rowIterator = rows.iterator();
            int rowIndex = 0;
            while (rowIterator.hasNext()) {
                Object next = rowIterator.next();
                int nextIndex = rowIndex + 1;
                // A negative index means the int counter overflowed, and the helper throws instead
                // of wrapping around.
                if (rowIndex < 0) {
                    AndroidHelpers.throwIndexOverflow();
                    throw null;
                }
                List row = (List) next;
                composerImpl.startReplaceGroup(-855986609);
                for (int column = 0; column < columnCount; column++) {
                    // A missing cell (index past the row's end) is null. It still gets a cell box
                    // with background and borders but no text.
                    TableCellNode cell = (TableCellNode) CollectionUtils.getOrNull(column, row);
                    TableCellNode firstCell;
                    int header;
                    // The whole first row counts as header when its first cell is one.
                    if ((cell == null || !cell.header) && (rowIndex != 0 || (firstCell = (TableCellNode) CollectionUtils.firstOrNull((List) rows.get(0))) == null || !firstCell.header)) {
                        header = 0;
                    } else {
                        header = 1;
                    }
                    int alignment;
                    if (cell != null) {
                        alignment = cell.alignment;
                    } else {
                        alignment = 0;
                    }
                    // Alignment 0 maps to -1, and any other value is looked up in the mapping
                    // table by ordinal.
                    int mapped = alignment == 0 ? -1 : AlignmentMapping.values[MiscHelpers.ordinalOf(alignment)];
                    // The mapped value 1 gives text alignment 3, 2 gives 6, and everything else,
                    // including -1, gives 5.
                    int textAlign = mapped != 1 ? mapped != 2 ? 5 : 6 : 3;
                    boolean lastRow;
                    if (rowIndex == rows.size() - 1) {
                        lastRow = true;
                    } else {
                        lastRow = false;
                    }
                    boolean lastColumn;
                    if (column == columnCount - 1) {
                        lastColumn = true;
                    } else {
                        lastColumn = false;
                    }
                    long background;
                    // Header cells always get the header tint. Other rows are striped on even
                    // indices, so with a header row 0, rows 1 and 3 are transparent while rows 2
                    // and 4 are striped.
                    if (header != 0) {
                        background = headerBackground;
                    } else if (rowIndex % 2 == 0) {
                        background = stripeBackground;
                    } else {
                        background = ColorValues.transparent;
                    }
                    Modifier cellBackground = Backgrounds.background(modifier, background, Globals.defaultShape);
                    // The border drawer is remembered per cell position and rebuilt only when its
                    // last-row flag, last-column flag or border color changes, so the outer edges
                    // can be drawn differently from inner ones.
                    boolean drawChanged = composerImpl.changed(lastRow) | composerImpl.changed(borderColor) | composerImpl.changed(lastColumn);
                    Object rememberedDraw = composerImpl.rememberedValue();
                    if (drawChanged || rememberedDraw == empty) {
                        rememberedDraw = new CellBorderDrawer(lastRow, borderColor, lastColumn);
                        composerImpl.updateRememberedValue(rememberedDraw);
                    }
                    // The drawer paints behind the cell background, and the cell gets 12 of
                    // horizontal and 8 of vertical padding.
                    Modifier cellModifier = Paddings.paddingHV(ScrollHelpers.drawBehind(cellBackground, (DrawBlock) rememberedDraw), 12.0F, 8.0F);
                    MeasurePolicy cellPolicy = Pattern2Helper.boxPolicy(topStart, false);
                    int cellHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap cellLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier cellMaterialized = Broadcast.materialize(composerImpl, cellModifier);
                    CommonDefaults.DEFAULT.getClass();
                    composerImpl.endNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUtil.emitValue(composerImpl, setPolicy, cellPolicy);
                    ComposeUtil.emitValue(composerImpl, setLocals, cellLocals);
                    ImageNode.setCompositeHash(cellHash, composerImpl, setHash, composerImpl);
                    ComposeUtil.emitValue(composerImpl, setModifier, cellMaterialized);
                    if (cell != null) {
                        composerImpl.startReplaceGroup(-1020264232);
                        TextStyle style = header != 0 ? headerStyle : cellStyle;
                        // The cell's inline content fills the cell width so the text alignment
                        // takes effect. 3072 marks the modifier slot as unchanged, and only the
                        // state slot is forwarded.
                        renderNode(cell, markdownState, style, DimensionUtils.fillMaxWidth(modifier, 1.0F), new TextAlignment(textAlign), composerImpl, dirty & 112 | 3072, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1019856768);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                }
                composerImpl.endReplaceGroup();
                rowIndex = nextIndex;
            }
            composerImpl.endReplaceGroup();
            // Closes the table layout and then the scroll box.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new TableLambda(table, markdownState, changed, (byte) 1));
        }
    }

    /**
     * Walks the subtree depth-first and appends one list per row in document order. A row's
     * children are filtered by isTableCell, and any non-row node, such as a head or body section,
     * is searched recursively. Rows themselves are not searched further, so a table nested inside
     * a cell adds no rows.
     */
    public static final void collectTableRows(ListBuilder rows, MarkdownNode node) {
        for (MarkdownNode child = node.firstChild; child != null; child = child.next) {
            if (child instanceof TableRowNode) {
                NodeSequence cells = Iterables.siblingSequence(((TableRowNode) child).firstChild, new NodeSelector((byte) 8));
                Predicates isTableCell = Predicates.isTableCell;
                rows.add(Iterables.toList(new FilteringSequence(cells, true, isTableCell)));
            } else {
                collectTableRows(rows, child);
            }
        }
    }

    /**
     * Appends inline nodes to the builder in order, pushing a span style or link around nested
     * content and popping it in a finally block, so the style stack stays balanced even if
     * appending fails. Text, code and breaks become characters, an image contributes only its
     * children's text, inline HTML contributes only a line break, and a task marker contributes
     * nothing. Any other node type is looked into for its children.
     */
    public static final void appendInlineNodes(AnnotatedBuilder annotatedBuilder, Iterable nodes, TypedWrapper styles, LinkClickHandler onLink) {
        for (MarkdownNode node : (Iterable<MarkdownNode>) nodes) {
            if (node instanceof TextNode) {
                String literal = ((TextNode) node).literal;
                // A text node with a null literal fails here with a NullPointerException.
                literal.getClass();
                annotatedBuilder.append(literal);
                continue;
            }
            if (node instanceof CodeSpanNode) {
                // Code spans take the second style of the pair: the smaller monospace font on the
                // code background.
                int index = annotatedBuilder.pushStyle((SpanStyleData) styles.second);
                try {
                    // Thin spaces pad inline code inside its background.
                    annotatedBuilder.append("\u2009" + ((CodeSpanNode) node).literal + "\u2009");
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            if (node instanceof EmphasisNode) {
                // Emphasis pushes a style that sets only the font style field. Nested strong or
                // code spans inside it keep it, because styles stack.
                int index = annotatedBuilder.pushStyle(new SpanStyleData(0L, 0L, null, new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null, null,
                        65527));
                try {
                    appendChildren(annotatedBuilder, node, styles, onLink);
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            if (node instanceof StrongNode) {
                int index = annotatedBuilder.pushStyle(new SpanStyleData(0L, 0L, FontWeightValue.bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531));
                try {
                    appendChildren(annotatedBuilder, node, styles, onLink);
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            if (node instanceof StrikethroughNode) {
                int index = annotatedBuilder.pushStyle(new SpanStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorationStyle.lineThrough, null,
                        61439));
                try {
                    appendChildren(annotatedBuilder, node, styles, onLink);
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            boolean isLink = node instanceof LinkNode;
            String text = "";
            // A link with no destination still becomes a link annotation, but with an empty URL.
            // Its styles come from the pair's first value, and its opener captures the URL and the
            // click handler.
            if (isLink) {
                String destination = ((LinkNode) node).destination;
                if (destination != null) {
                    text = destination;
                }
                int index = annotatedBuilder.pushLink(new LinkAnnotation(text, (TextLinkStyles) styles.first, new LinkOpener((byte) 1, onLink, text)));
                try {
                    // The link's children are appended inside the link, so all of its visible
                    // text, including nested emphasis, is clickable.
                    appendChildren(annotatedBuilder, node, styles, onLink);
                } finally {
                    annotatedBuilder.pop(index);
                }
                continue;
            }
            // Images inside text contribute only their children, normally the alt text. The
            // picture itself is drawn only when renderParagraph splits it out as an image part.
            if (node instanceof MarkdownImage) {
                appendChildren(annotatedBuilder, node, styles, onLink);
                continue;
            }
            // A soft break becomes a space and a hard break a newline, so source line wrapping
            // does not show up in the rendered text.
            if (node instanceof SoftBreakNode) {
                annotatedBuilder.appendChar(' ');
                continue;
            }
            if (node instanceof HardBreakNode) {
                annotatedBuilder.appendChar('\n');
                continue;
            }
            if (node instanceof HtmlInlineNode) {
                RegexPattern tagPattern = HtmlUtils.tagPattern;
                String literal = ((HtmlInlineNode) node).literal;
                if (literal == null) {
                    literal = "";
                }
                // The trimmed HTML literal must match the line-break pattern as a whole to produce
                // a newline. Any other inline tag appends the empty string, so the tag disappears
                // while its neighbouring text stays.
                if (HtmlUtils.lineBreakPattern.matches(StringUtils.trim(literal).toString())) {
                    text = "\n";
                }
                annotatedBuilder.append(text);
                continue;
            }
            // Task markers are dropped here because renderList already draws them as checkboxes.
            if (!(node instanceof TaskMarkerNode)) {
                appendChildren(annotatedBuilder, node, styles, onLink);
            }
        }
    }

    /**
     * Recurses into a node's children by wrapping the sibling sequence from its first child as an
     * iterable. The mutual recursion with appendInlineNodes goes as deep as the inline nesting.
     */
    public static final void appendChildren(AnnotatedBuilder annotatedBuilder, MarkdownNode node, TypedWrapper styles, LinkClickHandler onLink) {
        NodeSequence children = Iterables.siblingSequence(node.firstChild, new NodeSelector((byte) 12));
        appendInlineNodes(annotatedBuilder, new SequenceIterable(children, (byte) 2), styles, onLink);
    }

    /**
     * Body text is bodyLarge with line height 24. Paragraphs, list markers and HTML text all use
     * it, so their lines share the same metrics.
     */
    public static final TextStyle bodyTextStyle(Composer composer) {
        ProvidableCompositionLocal key = LocalTextStyle.key;
        return FontFamily2.copyWith(TextStyleHolder.of((Composer) composer, key).bodyLarge, 0L, 0L, null, null, 0L, TextUnits.sp(24), null, 16646143);
    }

    /**
     * Returns true for soft and hard breaks and for text nodes whose literal is blank, and false
     * for every other node, including code spans and images. A text node with a null literal
     * throws a NullPointerException.
     */
    public static final boolean isBlankInline(MarkdownNode node) {
        if (!(node instanceof SoftBreakNode) && !(node instanceof HardBreakNode)) {
            if (node instanceof TextNode) {
                String literal = ((TextNode) node).literal;
                literal.getClass();
                if (StringUtils.isBlank(literal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Moves pending inline nodes into a new inline group unless they are all blank.
    public static final void flushInlineGroup(ArrayList pending, ArrayList parts) {
        // The do-while stops at the first non-blank node. For example, pending [Text "a",
        // SoftBreak] becomes one group, while [SoftBreak, Text "  "] is cleared with nothing
        // added.
        if (!pending.isEmpty()) {
            Iterator iterator = pending.iterator();
            do {
                if (!iterator.hasNext()) {
                    pending.clear();
                    return;
                }
            } while (isBlankInline((MarkdownNode) iterator.next()));
            // The group is built from toList(pending) before pending is cleared below.
            parts.add(new InlineGroup(CollectionUtils.toList(pending)));
        }
        pending.clear();
    }
}
