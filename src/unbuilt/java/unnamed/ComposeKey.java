/*
 * Packs many small two-argument functions into one class, choosing one by the type byte fixed at
 * construction. Cases 0 to 22 are composable bodies: each takes a Composer and a changed-flags int
 * and either emits content, mostly an icon with a string resource through
 * DividerComponent.drawTextLabel, or skips its group. Cases 23 to 26 apply a value to a
 * LayoutTreeNode. Case 27 flattens an EntryRecord into a four-item list. Case 28 and the default
 * return a copy of an AppState with one string slot filled. The composable and node cases return
 * the shared unit result.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeKey implements Function2, NodeSetter, ComposePreviewContent, LayoutAlign {
    /**
     * Selects the case in invoke and never changes, so each instance always acts as the same
     * single function.
     */
    public final byte type;

    public ComposeKey(byte b) {
        type = b;
    }

    /**
     * Each case casts obj and obj2 to its own expected types, so passing the wrong kind for the
     * instance's type throws ClassCastException; cases 0 to 26 yield the unit result, and 27
     * onward yield a newly built value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        // Empty base modifier that cases 2, 10, 17, 20 and 21 extend; it is read on every call
        // even when the chosen case does not use it.
        Modifier composeUnits = ComposeUnits.INSTANCE;
        // Result for every case except 27, 28 and the default, which return built values instead.
        VoidResult unit = VoidResult.INSTANCE;
        switch (type) {
            // Draws the touch-app icon with no label string, unlike the labelled icon cases below,
            // and passes 48 and 12 as its trailing ints.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is the changed-flags int: shouldExecute gets whether its low
                // two bits differ from 2, together with its lowest bit, and decides whether the
                // body must run. When it returns false the group is skipped with skipToGroupEnd.
                // Every composable case below uses this same gate.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DividerComponent.drawTextLabel(ReplyFactory.getTouchAppIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Renders only the touch_to_popup string; every other text argument is a zero,
                    // null or false placeholder, and the same call shape is used for both hints in
                    // case 2.
                    TextComponent.render(StringResources.stringResource(composer2, R.string.touch_to_popup), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            // Builds a layout node by hand, then places two hint texts inside it.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The measure policy comes from an arrangement with spacing 8 and the
                    // alignment lambda of type 11, plus ColorTokens.START.
                    LayoutPolicy policy = BoxFactory.create(new SpacedArrangement(8.0f, true, new AlignmentLambda((byte) 11)), ColorTokens.START, composer3, 6);
                    // The composer's long key hash is folded to an int by Long.hashCode, which
                    // XORs the upper and lower 32 bits, so the node can store it as an Integer.
                    int hashCode = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    // Reads the node's modifier through the composer, starting from the empty base
                    // modifier.
                    Modifier modifier = CloseUtils.rememberComposable(composer3, composeUnits);
                    // startNode opens the node, and the endNode call below must close it; the
                    // texts emitted in between become its children.
                    composer3.startNode();
                    // On first insertion a fresh node is created from the constructor; on
                    // recomposition the existing node is reused instead.
                    if (composer3.getInserting()) {
                        composer3.createNode(LayoutTreeNode.CONSTRUCTOR);
                    } else {
                        composer3.useNode();
                    }
                    // Pushes measure policy, composition locals, key hash and modifier into the
                    // node in that order; the key-hash update step sits between the hash and the
                    // modifier, so reordering these calls changes what state it observes.
                    NodeUpdater.set(composer3, ColorTokens.SET_MEASURE_POLICY, policy);
                    NodeUpdater.set(composer3, ColorTokens.SET_LOCAL_MAP, localMap);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(composer3, ColorTokens.SET_KEY_HASH, keyHash);
                    NodeUpdater.updateKeyHash(composer3);
                    NodeUpdater.set(composer3, ColorTokens.SET_MODIFIER, modifier);
                    // The back and forward hint strings are emitted one after another as the two
                    // children of the node.
                    TextComponent.render(StringResources.stringResource(composer3, R.string.swipe_back_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    TextComponent.render(StringResources.stringResource(composer3, R.string.swipe_fwd_hint), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    // Closes the node opened by startNode, keeping the composer's node nesting
                    // balanced.
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            // Labels the icon from FocusTraversalUtils with the drag_to_pan string; case 11
            // produces the same output.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    DividerComponent.drawTextLabel(FocusTraversalUtils.getIcon(), StringResources.stringResource(composer4, R.string.drag_to_pan), null, 0L, composer4, 0, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            // Pinch-to-scale label; case 14 produces the same output.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    DividerComponent.drawTextLabel(Positions.getIcon(), StringResources.stringResource(composer5, R.string.pinch_to_scale), null, 0L, composer5, 0, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            // Back-swipe label; case 12 produces the same output.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    DividerComponent.drawTextLabel(SwipeIcons.getBackIcon(), StringResources.stringResource(composer6, R.string.swipe_back), null, 0L, composer6, 0, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            // Forward-swipe label; case 13 produces the same output.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    DividerComponent.drawTextLabel(SwipeIcons.getForwardIcon(), StringResources.stringResource(composer7, R.string.swipe_fwd), null, 0L, composer7, 0, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            // Power-swipe label with a minimize icon that is built lazily on first use.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    // The icon is cached in a static field, so the path is built only when that
                    // field is still null and later calls reuse the stored vector.
                    ImageVector minimizeIcon = AvatarColor.minimizeIcon;
                    if (minimizeIcon == null) {
                        // The builder is given a name, a 24 by 24 size and a 24 by 24 viewport;
                        // its boolean flag is false here and in case 8 but true in case 15.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Minimize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                        ArrayList list = new ArrayList<>(32);
                        // Traces a bar: move to (6,19), go right 12 to (18,19), down 2 to (18,21),
                        // then back to x 6; closing the path returns it to the start, giving a 12
                        // by 2 rectangle.
                        list.add(new MoveToNode(6.0F, 19.0F));
                        list.add(new RelativeHorizontalLine(12.0F));
                        list.add(new RelativeVerticalLine(2.0F));
                        list.add(new HorizontalLineTo(6.0F));
                        // Closes the path and builds the vector filled with a solid black brush,
                        // then stores it for reuse.
                        minimizeIcon = PathHelper.closeAndBuild(list, ClosePath.INSTANCE, builder, list, brush);
                        AvatarColor.minimizeIcon = minimizeIcon;
                    }
                    DividerComponent.drawTextLabel(minimizeIcon, StringResources.stringResource(composer8, R.string.power_swipe), null, 0L, composer8, 0, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            // Picture-in-picture label with a lazily built and statically cached icon, following
            // the same pattern as case 7.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    ImageVector pipIcon = PipIcons.pictureInPictureIcon;
                    if (pipIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.PictureInPictureAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder((byte) 3);
                        // Inner rectangle: from (19,11) go left 8 to x 11, down 6 to y 17, right
                        // 8, and up 6 back to the start, giving an 8 by 6 box that is then closed.
                        path.moveTo(19.0F, 11.0F);
                        path.horizontalLineRelative(-8.0F);
                        path.verticalLineRelative(6.0F);
                        path.horizontalLineRelative(8.0F);
                        path.verticalLineRelative(-6.0F);
                        path.close();
                        // Outer frame: starts at (23,19), runs up to y 4.98 and uses curves at the
                        // corners to round the outline toward (1,19) and back.
                        path.moveTo(23.0F, 19.0F);
                        path.lineTo(23.0F, 4.98F);
                        path.curveTo(23.0F, 3.88F, 22.1F, 3.0F, 21.0F, 3.0F);
                        path.lineTo(3.0F, 3.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.88F, -2.0F, 1.98F);
                        path.lineTo(1.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineRelative(18.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        PathSteps.appendLines(path, 21.0F, 19.02F, 3.0F, 19.02F);
                        PathParts.appendShape(path, 3.0F, 4.97F, 18.0F, 14.05F);
                        // The nodes collected by the PathBuilder become a single black-filled path
                        // of the icon.
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        pipIcon = builder.build();
                        PipIcons.pictureInPictureIcon = pipIcon;
                    }
                    DividerComponent.drawTextLabel(pipIcon, StringResources.stringResource(composer9, R.string.swipe_pip), null, 0L, composer9, 0, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                break;
            // Power-fullscreen label using the fullscreen icon.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    DividerComponent.drawTextLabel(HeapStringDecoder.getFullscreenIcon(), StringResources.stringResource(composer10, R.string.power_fullscreen), null, 0L, composer10, 0, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            // Power-zoom label drawn with a tinted and sized icon; case 17 has the same layout but
            // a different string.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    ImageVector icon = MathUtils.getZoomIcon();
                    String stringResource = StringResources.stringResource(composer11, R.string.power_zoom);
                    // The tint is the theme's onSurface colour, read from the composition with
                    // consume, with its alpha set to 0.7.
                    long color = ColorUtils.withAlpha(((ThemeColors) composer11.consume(PrimaryColorKey.key)).onSurface, 0.7F);
                    // The icon modifier adds padding 8 and then size 20 to the empty base; this
                    // call passes 384 and 0 as its trailing ints instead of the 0 and 12 used by
                    // most other cases.
                    DividerComponent.drawTextLabel(icon, stringResource, SizeModifiers.size(PaddingModifiers.padding(composeUnits, 8.0F), 20.0F), color, composer11, 384, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
            // Same output as case 3.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    DividerComponent.drawTextLabel(FocusTraversalUtils.getIcon(), StringResources.stringResource(composer12, R.string.drag_to_pan), null, 0L, composer12, 0, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                break;
            // Same output as case 5.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    DividerComponent.drawTextLabel(SwipeIcons.getBackIcon(), StringResources.stringResource(composer13, R.string.swipe_back), null, 0L, composer13, 0, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                break;
            // Same output as case 6.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    DividerComponent.drawTextLabel(SwipeIcons.getForwardIcon(), StringResources.stringResource(composer14, R.string.swipe_fwd), null, 0L, composer14, 0, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                break;
            // Same output as case 4.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    DividerComponent.drawTextLabel(Positions.getIcon(), StringResources.stringResource(composer15, R.string.pinch_to_scale), null, 0L, composer15, 0, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                break;
            // Tap-to-view-tips label with a help-outline icon that is built lazily on first use.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // The icon is cached in a static field of FocusTraversalUtils and built only
                    // while that field is null.
                    ImageVector helpIcon = FocusTraversalUtils.helpOutlineIcon;
                    if (helpIcon == null) {
                        // The only builder in this method whose boolean flag is true.
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.HelpOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorUtils.BLACK);
                        PathBuilder path = new PathBuilder((byte) 3);
                        // Small square from (11,18): right 2, up 2, left 2 and down 2, giving a 2
                        // by 2 block that is then closed.
                        path.moveTo(11.0F, 18.0F);
                        path.horizontalLineRelative(2.0F);
                        path.verticalLineRelative(-2.0F);
                        path.horizontalLineRelative(-2.0F);
                        path.verticalLineRelative(2.0F);
                        path.close();
                        // Outer circle around centre (12,12) with radius 10, drawn as a curve
                        // followed by three reflected curves.
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        // Inner circle of radius 8 that cuts the ring out of the outer circle.
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.close();
                        // Hook shape built from relative curves and two short horizontal segments,
                        // then closed.
                        path.moveTo(12.0F, 6.0F);
                        path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                        path.horizontalLineRelative(2.0F);
                        path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                        path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                        path.curveToRelative(0.0F, 2.0F, -3.0F, 1.75F, -3.0F, 5.0F);
                        path.horizontalLineRelative(2.0F);
                        path.curveToRelative(0.0F, -2.25F, 3.0F, -2.5F, 3.0F, -5.0F);
                        path.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        helpIcon = builder.build();
                        FocusTraversalUtils.helpOutlineIcon = helpIcon;
                    }
                    DividerComponent.drawTextLabel(helpIcon, StringResources.stringResource(composer16, R.string.tap_to_view_tips), null, 0L, composer16, 0, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                break;
            // Swipe-down-save label.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    DividerComponent.drawTextLabel(AvatarColor.getSaveIcon(), StringResources.stringResource(composer17, R.string.swipe_down_save), null, 0L, composer17, 0, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                break;
            // Same icon, tint and modifier as case 10, but labelled with zoom_mode_enabled.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    ImageVector icon2 = MathUtils.getZoomIcon();
                    String stringResource2 = StringResources.stringResource(composer18, R.string.zoom_mode_enabled);
                    long color2 = ColorUtils.withAlpha(((ThemeColors) composer18.consume(PrimaryColorKey.key)).onSurface, 0.7F);
                    DividerComponent.drawTextLabel(icon2, stringResource2, SizeModifiers.size(PaddingModifiers.padding(composeUnits, 8.0F), 20.0F), color2, composer18, 384, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                break;
            // Labels the fullscreen-exit icon with fullscreen_mode_exited.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    DividerComponent.drawTextLabel(ExitIcons.getFullscreenExitIcon(), StringResources.stringResource(composer19, R.string.fullscreen_mode_exited), null, 0L, composer19, 0, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                break;
            // Same icon as case 18 with the tap_to_exit_fullscreen string.
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    DividerComponent.drawTextLabel(ExitIcons.getFullscreenExitIcon(), StringResources.stringResource(composer20, R.string.tap_to_exit_fullscreen), null, 0L, composer20, 0, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                break;
            // Dark-mode icon sized 18 on the empty base, passing 384 and 8 as its trailing ints.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    DividerComponent.drawTextLabel(ThemeIcons.getDarkModeIcon(), StringResources.stringResource(composer21, R.string.theme_mode_changed), SizeModifiers.size(composeUnits, 18.0F), 0L, composer21, 384, 8);
                } else {
                    composer21.skipToGroupEnd();
                }
                break;
            // Fullscreen icon sized 18 with the fullscreen_mode_entered string, using the same
            // trailing ints as case 20.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    DividerComponent.drawTextLabel(HeapStringDecoder.getFullscreenIcon(), StringResources.stringResource(composer22, R.string.fullscreen_mode_entered), SizeModifiers.size(composeUnits, 18.0F), 0L, composer22, 384, 8);
                } else {
                    composer22.skipToGroupEnd();
                }
                break;
            // Emits nothing: when the gate says to run, the body is empty, and otherwise the group
            // is skipped.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (!composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    composer23.skipToGroupEnd();
                }
                break;
            // Sets the node's modifier and returns the unit result at once; obj must be a
            // LayoutTreeNode.
            case 23:
                ((LayoutTreeNode) obj).setModifier((Modifier) obj2);
                return unit;
            // Applies a new composition scope to the node: stores it, pushes density, layout
            // direction and view configuration read from it, then invalidates nodes in the chain
            // whose kind set has bit 32768.
            case 24:
                CompositionScope compositionScope = (CompositionScope) obj2;
                LayoutTreeNode layoutNode = (LayoutTreeNode) obj;
                // The scope is stored before any reads, and the same object is then read as a
                // LocalValueMap, so a scope of another type throws at that cast.
                layoutNode.compositionLocals = compositionScope;
                RootLayoutNode rootLayoutNode = layoutNode.rootNode;
                LocalValueMap localValueMap = (LocalValueMap) compositionScope;
                // Density and view configuration are pushed on every call; only the layout
                // direction is compared before it is applied.
                layoutNode.setDensity((ScreenDensity) LocalReader.read(localValueMap, Locals.DENSITY));
                Direction layoutDirection = (Direction) LocalReader.read(localValueMap, Locals.LAYOUT_DIRECTION);
                // Work happens only when the direction actually changes; with an equal direction,
                // nothing is remeasured or invalidated.
                if (layoutNode.layoutDirection != layoutDirection) {
                    layoutNode.layoutDirection = layoutDirection;
                    layoutNode.requestRemeasure();
                    LayoutTreeNode parent = layoutNode.getParent();
                    // The parent's layer is invalidated when a parent exists; a root falls back to
                    // its owner's root layer, and a root with no owner invalidates nothing.
                    if (parent != null) {
                        parent.invalidateLayer();
                    } else {
                        PlatformServices platformServices = layoutNode.owner;
                        if (platformServices != null) {
                            platformServices.invalidateRootLayer();
                        }
                    }
                    // All of the node's own drawing and layout state is then invalidated.
                    layoutNode.invalidateAll();
                    // Walks the chain from rootNode.head through getChild$ui until it reaches
                    // null, so every node in that chain is told about the direction change.
                    for (LayoutChildNode layoutChildNode = rootLayoutNode.head; layoutChildNode != null; layoutChildNode = layoutChildNode.getChild$ui()) {
                        layoutChildNode.onLayoutDirectionChange();
                    }
                }
                layoutNode.setViewConfiguration((ViewSettings) LocalReader.read(localValueMap, Locals.VIEW_CONFIGURATION));
                // The head's aggregate kind set is tested first; when bit 32768 is absent there,
                // the whole walk below is skipped.
                if ((rootLayoutNode.head.getAggregateChildKindSet$ui() & 32768) != 0) {
                    // Visits each node in the chain; only nodes whose own kind set has the bit
                    // start a depth-first walk through their delegates.
                    for (LayoutChildNode layoutChildNode3 = rootLayoutNode.head; layoutChildNode3 != null; layoutChildNode3 = layoutChildNode3.getChild$ui()) {
                        if ((layoutChildNode3.getKindSet$ui() & 32768) != 0) {
                            LayoutChildNode layoutChildNode4 = layoutChildNode3;
                            // The stack is created lazily and exists only once some holder has two
                            // or more matching delegates.
                            NodeStack nodeStack = null;
                            while (layoutChildNode4 != null) {
                                // Source links are invalidated right away if attached; otherwise
                                // they are flagged so that invalidation happens when they attach.
                                if (layoutChildNode4 instanceof SourceLink) {
                                    LayoutChildNode node = layoutChildNode4.getNode();
                                    if (node.isAttached()) {
                                        DelegatableKt.invalidateNode(node);
                                    } else {
                                        node.setUpdatedNodeAwaitingAttachForInvalidation$ui(true);
                                    }
                                } else if ((layoutChildNode4.getKindSet$ui() & 32768) != 0 && (layoutChildNode4 instanceof AggregateNodeHolder)) {
                                    // Scans the holder's delegate chain and counts the delegates
                                    // whose kind set has the bit.
                                    LayoutChildNode layoutChildNode5 = ((AggregateNodeHolder) layoutChildNode4).delegate;
                                    int i = 0;
                                    while (layoutChildNode5 != null) {
                                        // With exactly one match, the walk moves straight to that
                                        // delegate. From the second match on, the first match and
                                        // each later one are pushed onto the stack. For example,
                                        // matches A then B push A and B, and A is cleared so it is
                                        // not pushed twice.
                                        if ((layoutChildNode5.getKindSet$ui() & 32768) != 0) {
                                            i++;
                                            if (i == 1) {
                                                layoutChildNode4 = layoutChildNode5;
                                            } else {
                                                if (nodeStack == null) {
                                                    nodeStack = new NodeStack(new LayoutChildNode[16]);
                                                }
                                                // The first match is pushed only once, since it is
                                                // cleared to null after being moved onto the stack.
                                                if (layoutChildNode4 != null) {
                                                    nodeStack.add(layoutChildNode4);
                                                    layoutChildNode4 = null;
                                                }
                                                nodeStack.add(layoutChildNode5);
                                            }
                                        }
                                        layoutChildNode5 = layoutChildNode5.getChild$ui();
                                    }
                                    // A single match continues the loop with that delegate and
                                    // skips the pop below; zero or several matches fall through to
                                    // the pop.
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack, which becomes the
                                // loop's next node.
                                layoutChildNode4 = FocusTraversalUtils.pop(nodeStack);
                            }
                        }
                        // Once the current node's aggregate set lacks the bit, no node further
                        // along the chain is visited and the case returns.
                        if ((layoutChildNode3.getAggregateChildKindSet$ui() & 32768) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            // Sets the node's measure policy; obj2 must be a MeasureRule.
            case 25:
                ((LayoutTreeNode) obj).setMeasurePolicy((MeasureRule) obj2);
                return unit;
            // Only dereferences both arguments, so a null node or a null hash throws
            // NullPointerException; the node's state is not changed here.
            case 26:
                ((Integer) obj2).getClass();
                ((LayoutTreeNode) obj).getClass();
                return unit;
            // Flattens an entry into a four-item list: source id, name, position and label.
            case 27:
                EntryRecord entry = (EntryRecord) obj2;
                Integer id = entry.source.getId();
                String name = entry.getName();
                Integer index = entry.getIndex();
                // A missing index becomes -1; for example, an index of 3 gives 3, and null gives
                // -1.
                Integer position = index != null ? index.intValue() : -1;
                String label = entry.getLabel();
                // A null label is replaced by an empty string, so the list never holds a null
                // label.
                return ListFactory.of(id, name, position, label == null ? "" : label);
            // Returns an AppState copy with the string supplied in a single slot; all other
            // arguments are null, zero or false.
            case 28:
                AppState state = (AppState) obj;
                String value = (String) obj2;
                // The value sits near the end of the argument list here, and the four trailing
                // ints (-1, -1, -1, -17) differ from the default case's set.
                return AppState.copy(state, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null,
                        null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                        null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                        false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false,
                        null, null, null, null, null, null, null, null, false, null, false, null, false, null, null,
                        null, null, false, null, null, null, value, null, null, false, null, false, null, null, null,
                        null, null, false, 0, false, false, false, null, 0, null, false, null, false, null, null,
                        null, 0, -1, -1, -1, -17);
            // Any type not matched above lands here, including 29 and higher; obj must be an
            // AppState and obj2 a String.
            default:
                AppState state2 = (AppState) obj;
                String value2 = (String) obj2;
                // The value fills the sixth argument slot, and the trailing ints start with -33
                // and are then all -1.
                return AppState.copy(state2, null, null, null, 0, null, value2, null, null, null, false, false, 0, null, 0, null,
                        null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                        null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                        false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                        null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false,
                        null, null, null, null, null, null, null, null, false, null, false, null, false, null, null,
                        null, null, false, null, null, null, null, null, null, false, null, false, null, null, null,
                        null, null, false, 0, false, false, false, null, 0, null, false, null, false, null, null,
                        null, 0, -33, -1, -1, -1);
        }
        // Reached only from the composable cases 0 to 22, which break instead of returning.
        return unit;
    }
}
