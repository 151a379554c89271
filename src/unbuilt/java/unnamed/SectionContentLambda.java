/*
 * Builds small pieces of UI content: field labels, monospace sample values, colored status chips
 * and icon-plus-label rows. Each case reads its text from string resources through the composer.
 * Styled cases also pull a TextStyle from ThemeInfo or a color from ColorScheme4. Plain text goes
 * through Text.render, and icon rows go through DividerComponent.drawTextLabel. Case 8 builds its
 * vector icon inline and keeps it in a static field shared by every instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Draws one fixed label per index as a two-argument callback. The first argument is the
 * ComposerSession and the second is an Integer of change flags. The index is set at construction,
 * so an instance always draws the same content. Every branch returns Unit.INSTANCE, whether it draws or
 * skips.
 */
public final class SectionContentLambda implements Function2 {

    /**
     * Chooses the case in invoke. Values 0 to 28 have their own case, and 29 or any other byte,
     * including negative ones, draws the default row.
     */
    public final byte index;

    public SectionContentLambda(byte b) {
        this.index = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Every case follows the same guard: cast, ask shouldExecute, then either draw or
                // skip, and return Unit. Only the draw call changes from case to case.
                Composer composer = (Composer) obj;
                // The first argument is true unless the low two flag bits equal 2, and the second
                // is the lowest bit. Flags 2 give false and 0, while flags 3 give true and 1. When
                // shouldExecute returns false, the else branch skips the group so the previous
                // composition's output stays in place.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Cases 0 and 2 pass the theme's labelStyle, which ThemeInfo.of looks up on
                    // every run rather than caching.
                    Text.render(StringResources.getStringResource(composer, R.string.vpn_host), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.INSTANCE).labelStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Cases 1, 3, 5 to 7, 9, 10, 12, 13, 21, 22 and 26 draw plain labels: resource
                    // text with a null style and no modifier or color. They also pass a different
                    // final integer than the styled cases 0 and 2.
                    Text.render(StringResources.getStringResource(composer2, R.string.vpn_username_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer3, R.string.vpn_password_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer3, ThemeAccess.INSTANCE).labelStyle, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer4, R.string.hostname), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // This literal is drawn verbatim and is not localized. Unlike the resource
                    // labels, it passes FontFamily.Companion.getMonospace() and 6 as extra arguments.
                    Text.render("vpn.example.com/group", null, 0L, 0L, null, FontFamily.Companion.getMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262014);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer6, R.string.connection_profile_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer7, R.string.server_cert), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer8, R.string.saved), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The icon is built on first use and cached afterwards
                    ImageVector icon = IconCache.swapHoriz;
                    if (icon == null) {
                        // The name is Filled.SwapHoriz and all four size arguments are 24. The
                        // path and brush are fixed, so every build gives the same icon.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidBrush brush = new SolidBrush(DefaultColors.iconFill);
                        VectorPathBuilder path = PathShapes.startPath(6.99f, 11.0f, 3.0f, 15.0f);
                        path.lineToRelative(3.99f, 4.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineTo(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineTo(6.99f);
                        path.verticalLineToRelative(-3.0f);
                        path.close();
                        // The second of two closed subpaths starts here. It steps through (17.01,
                        // 5), (17.01, 8), (10, 8), (10, 10), (17.01, 10) and (17.01, 13), then
                        // lineTo returns it to its start at (21, 9).
                        path.moveTo(21.0f, 9.0f);
                        path.lineToRelative(-3.99f, -4.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineTo(10.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(7.01f);
                        path.verticalLineToRelative(3.0f);
                        path.lineTo(21.0f, 9.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        // Assigned only after the build finishes. Later runs from any instance
                        // skip the block, so an edit to the path is not seen while this cached
                        // value remains in the field.
                        IconCache.swapHoriz = icon;
                    }
                    // The icon is reused across runs, but the already-connected string is looked
                    // up again on every run.
                    DividerComponent.drawTextLabel(icon, StringResources.getStringResource(composer9, R.string.vpn_already_connected), null, 0L, composer9, 0, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer10, R.string.refresh_status), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if (composer11.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer11, R.string.auto_connect), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if (composer12.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Drawn verbatim in monospace with the same extra arguments as case 4. The
                    // ellipsis is part of the literal.
                    Text.render("pin-sha256:…", null, 0L, 0L, null, FontFamily.Companion.getMonospace(), 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262014);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if (composer13.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer13, R.string.backup_pin), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if (composer14.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer14, R.string.split_tunnel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if (composer15.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The string, padding and style are all computed on each run before
                    // Text.render, and none of them is cached.
                    String stringResource = StringResources.getStringResource(composer15, R.string.disabled);
                    // Cases 14 to 16 share one chip recipe: paddingHorizontalVertical with 8 and
                    // 2, the theme's chipStyle, and the value 48 where plain labels pass 0. Only
                    // the text and color differ between them.
                    Modifier modifierPaddingHorizontalVertical = PaddingFactory.paddingHorizontalVertical(Modifier.Companion, 8.0f, 2.0f);
                    TextStyle textStyle = ThemeInfo.of(composer15, ThemeAccess.INSTANCE).chipStyle;
                    // Neutral color for the disabled chip. Case 15 uses accent and case 16 uses
                    // highlight.
                    Text.render(stringResource, modifierPaddingHorizontalVertical, ColorScheme4.of(composer15, ColorKey.INSTANCE).neutral, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer15, 48, 0, 131064);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if (composer16.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String stringResource2 = StringResources.getStringResource(composer16, R.string.enabled);
                    Modifier modifierPaddingHorizontalVertical2 = PaddingFactory.paddingHorizontalVertical(Modifier.Companion, 8.0f, 2.0f);
                    TextStyle textStyle2 = ThemeInfo.of(composer16, ThemeAccess.INSTANCE).chipStyle;
                    Text.render(stringResource2, modifierPaddingHorizontalVertical2, ColorScheme4.of(composer16, ColorKey.INSTANCE).accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer16, 48, 0, 131064);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if (composer17.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    String stringResource3 = StringResources.getStringResource(composer17, R.string.connecting_uppercase);
                    Modifier modifierPaddingHorizontalVertical3 = PaddingFactory.paddingHorizontalVertical(Modifier.Companion, 8.0f, 2.0f);
                    TextStyle textStyle3 = ThemeInfo.of(composer17, ThemeAccess.INSTANCE).chipStyle;
                    Text.render(stringResource3, modifierPaddingHorizontalVertical3, ColorScheme4.of(composer17, ColorKey.INSTANCE).highlight, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle3, composer17, 48, 0, 131064);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if (composer18.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Icon only: the label argument is null, and 48 is passed where the text rows
                    // pass 0.
                    DividerComponent.drawTextLabel(AppUtils.getVpnLockIcon(), null, null, 0L, composer18, 48, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if (composer19.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    DividerComponent.drawTextLabel(BundleFactory.getIcon(), StringResources.getStringResource(composer19, R.string.log_out), null, 0L, composer19, 0, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if (composer20.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The delete rows in cases 19 and 20 pass the scheme's danger color where
                    // other rows pass 0L, and 4 instead of 12 as the last integer.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), StringResources.getStringResource(composer20, R.string.delete_account), null, ColorScheme4.of(composer20, ColorKey.INSTANCE).danger, composer20, 0, 4);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if (composer21.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Same danger styling as case 19; only the label string differs.
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), StringResources.getStringResource(composer21, R.string.delete_all_tunnel_groups), null, ColorScheme4.of(composer21, ColorKey.INSTANCE).danger, composer21, 0, 4);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if (composer22.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer22, R.string.portal_section), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if (composer23.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer23, R.string.form_section), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if (composer24.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Cases 23, 25 and 28 use the same FocusTraversalUtils icon, and 23 and 25
                    // also share the settings label.
                    DividerComponent.drawTextLabel(FocusTraversalUtils.getIcon(), StringResources.getStringResource(composer24, R.string.settings), null, 0L, composer24, 0, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if (composer25.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Takes its text from a numeric resource id instead of an R.string field.
                    DividerComponent.drawTextLabel(ThemeIcons.getIcon(), StringResources.getStringResource(composer25, 2131822714), null, 0L, composer25, 0, 12);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if (composer26.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Identical to case 23, so changing one of these rows leaves the other as it
                    // was.
                    DividerComponent.drawTextLabel(FocusTraversalUtils.getIcon(), StringResources.getStringResource(composer26, R.string.settings), null, 0L, composer26, 0, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if (composer27.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Text.render(StringResources.getStringResource(composer27, R.string.wifi_vpn_title), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if (composer28.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The icon getter is called on every run, the same as the other rows that
                    // fetch their icon through a method.
                    DividerComponent.drawTextLabel(SharedHelpers.getIcon(), StringResources.getStringResource(composer28, R.string.wifi_vpn_auto_always_on_title), null, 0L, composer28, 0, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if (composer29.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // The profiles heading reuses the icon from cases 23 and 25 with a different
                    // label.
                    DividerComponent.drawTextLabel(FocusTraversalUtils.getIcon(), StringResources.getStringResource(composer29, R.string.vpn_profiles_heading), null, 0L, composer29, 0, 12);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer30 = (Composer) obj;
                if (composer30.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Reached for index 29 and for any index without its own case. It draws the
                    // icon from CommonUtils.getFullscreenExitIcon beside its label.
                    DividerComponent.drawTextLabel(CommonUtils.getFullscreenExitIcon(), StringResources.getStringResource(composer30, R.string.vpn_have_existing_account), null, 0L, composer30, 0, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
