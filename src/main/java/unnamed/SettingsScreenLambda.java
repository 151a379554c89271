package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handler for the settings screen's small icon and label slots. The kind byte is fixed at
 * construction and selects exactly one branch in invoke. Every branch casts obj to ComposerImpl
 * and obj2 to Integer, so callers must pass those types.
 */
public final class SettingsScreenLambda implements Function2 {
    public final byte kind;

    public SettingsScreenLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same Unit, whether it drew or skipped.
        Unit unit = Unit.INSTANCE;
        // (flags & 3) == 2 means the inputs are unchanged, so the group may be skipped
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // Bit 0 and the changed test are passed separately. When shouldExecute is false,
                // the branch still calls skipToGroupEnd, so every path leaves the composer at the
                // end of this group.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Icons without a description pass null together with 48. Kinds 8 and 17 pass
                    // a string together with 0, so change those two arguments as a pair.
                    ZoomImageView.showIcon(PersonIcons.getPersonIcon(), null, null, 0L, composerImpl, 48, 12);
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // All text branches share this argument list and the mask 262142. Only the
                    // string resource differs between kinds.
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl2, R.string.settings_clear_search_history), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl3, R.string.settings_general_section_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                    return unit;
                }
                composerImpl3.skipToGroupEnd();
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Kinds 3 and 8 share this icon. Only kind 8 adds a description string.
                    ZoomImageView.showIcon(TerminalUtils.getPlayArrowIcon(), null, null, 0L, composerImpl4, 48, 12);
                    return unit;
                }
                composerImpl4.skipToGroupEnd();
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl5, R.string.settings_dismiss_update), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                    return unit;
                }
                composerImpl5.skipToGroupEnd();
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                Composer composerImpl6 = (Composer) composer6;
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    ZoomImageView.showIcon(NetworkUtils.getSyncIcon(), null, null, 0L, composerImpl6, 48, 12);
                    return unit;
                }
                composerImpl6.skipToGroupEnd();
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl7, R.string.settings_check_for_updates), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                    return unit;
                }
                composerImpl7.skipToGroupEnd();
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    ZoomImageView.showIcon(Coroutines.current(), null, null, 0L, composerImpl8, 48, 12);
                    return unit;
                }
                composerImpl8.skipToGroupEnd();
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                Composer composerImpl9 = (Composer) composer9;
                if (composerImpl9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    // The description is looked up through this composer before the icon call, so
                    // it is read only on passes that execute.
                    ZoomImageView.showIcon(TerminalUtils.getPlayArrowIcon(), NetworkUtils.getStringResource(composerImpl9, R.string.play_talking_still), null, 0L, composerImpl9, 0, 12);
                    return unit;
                }
                composerImpl9.skipToGroupEnd();
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                Composer composerImpl10 = (Composer) composer10;
                if (composerImpl10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Kinds 9 and 11 emit the same icon, but from separate branches, so editing
                    // one leaves the other unchanged.
                    ZoomImageView.showIcon(FlowConverter.convertFlow(), null, null, 0L, composerImpl10, 48, 12);
                    return unit;
                }
                composerImpl10.skipToGroupEnd();
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                Composer composerImpl11 = (Composer) composer11;
                if (composerImpl11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl11, R.string.settings_clear_known_gpus), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                    return unit;
                }
                composerImpl11.skipToGroupEnd();
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                Composer composerImpl12 = (Composer) composer12;
                if (composerImpl12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    ZoomImageView.showIcon(FlowConverter.convertFlow(), null, null, 0L, composerImpl12, 48, 12);
                    return unit;
                }
                composerImpl12.skipToGroupEnd();
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                Composer composerImpl13 = (Composer) composer13;
                if (composerImpl13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl13, R.string.menu_about), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl13, 0, 0, 262142);
                    return unit;
                }
                composerImpl13.skipToGroupEnd();
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                Composer composerImpl14 = (Composer) composer14;
                if (composerImpl14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    ZoomImageView.showIcon(FlowConverter.convertChannel(), null, null, 0L, composerImpl14, 48, 12);
                    return unit;
                }
                composerImpl14.skipToGroupEnd();
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                Composer composerImpl15 = (Composer) composer15;
                if (composerImpl15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl15, R.string.settings_section_resources), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
                    return unit;
                }
                composerImpl15.skipToGroupEnd();
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                Composer composerImpl16 = (Composer) composer16;
                if (composerImpl16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl16, R.string.menu_about_summary), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl16, 0, 0, 262142);
                    return unit;
                }
                composerImpl16.skipToGroupEnd();
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                Composer composerImpl17 = (Composer) composer17;
                if (composerImpl17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    ZoomImageView.showIcon(ColorFactory.primaryPainter(), null, null, 0L, composerImpl17, 48, 12);
                    return unit;
                }
                composerImpl17.skipToGroupEnd();
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                Composer composerImpl18 = (Composer) composer18;
                if (composerImpl18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    // Like kind 8, this icon carries a description, so it passes 0 where
                    // description-less icons pass 48.
                    ZoomImageView.showIcon(ContextsKt.currentContext(), NetworkUtils.getStringResource(composerImpl18, R.string.settings_item_view_mode), null, 0L, composerImpl18, 0, 12);
                    return unit;
                }
                composerImpl18.skipToGroupEnd();
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                Composer composerImpl19 = (Composer) composer19;
                if (composerImpl19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl19, R.string.settings_check_for_updates_summary), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 262142);
                    return unit;
                }
                composerImpl19.skipToGroupEnd();
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                Composer composerImpl20 = (Composer) composer20;
                if (composerImpl20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    ZoomImageView.showIcon(ColorFactory.secondaryPainter(), null, null, 0L, composerImpl20, 48, 12);
                    return unit;
                }
                composerImpl20.skipToGroupEnd();
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                Composer composerImpl21 = (Composer) composer21;
                if (composerImpl21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl21, R.string.settings_section_coils), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl21, 0, 0, 262142);
                    return unit;
                }
                composerImpl21.skipToGroupEnd();
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                Composer composerImpl22 = (Composer) composer22;
                if (composerImpl22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    ZoomImageView.showIcon(AndroidHelpers.getContentCopyIcon(), null, null, 0L, composerImpl22, 48, 12);
                    return unit;
                }
                composerImpl22.skipToGroupEnd();
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                Composer composerImpl23 = (Composer) composer23;
                if (composerImpl23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl23, R.string.settings_theme_section_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl23, 0, 0, 262142);
                    return unit;
                }
                composerImpl23.skipToGroupEnd();
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                Composer composerImpl24 = (Composer) composer24;
                if (composerImpl24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    ZoomImageView.showIcon(ThemeIcons.getThemeIcon(), null, null, 0L, composerImpl24, 48, 12);
                    return unit;
                }
                composerImpl24.skipToGroupEnd();
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                Composer composerImpl25 = (Composer) composer25;
                if (composerImpl25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl25, R.string.settings_dynamic_colors), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl25, 0, 0, 262142);
                    return unit;
                }
                composerImpl25.skipToGroupEnd();
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                Composer composerImpl26 = (Composer) composer26;
                if (composerImpl26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    ZoomImageView.showIcon(ByteUtils.emptyPainter(), null, null, 0L, composerImpl26, 48, 12);
                    return unit;
                }
                composerImpl26.skipToGroupEnd();
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                Composer composerImpl27 = (Composer) composer27;
                if (composerImpl27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    ZoomImageView.showIcon(CommonUtils.getFolderOpenIcon(), null, null, 0L, composerImpl27, 48, 12);
                    return unit;
                }
                composerImpl27.skipToGroupEnd();
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                Composer composerImpl28 = (Composer) composer28;
                if (composerImpl28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl28, R.string.settings_daemon_section_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl28, 0, 0, 262142);
                    return unit;
                }
                composerImpl28.skipToGroupEnd();
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                Composer composerImpl29 = (Composer) composer29;
                if (composerImpl29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    ZoomImageView.showIcon(SecurityIcons.getLockIcon(), null, null, 0L, composerImpl29, 48, 12);
                    return unit;
                }
                composerImpl29.skipToGroupEnd();
                return unit;
            // Every kind not listed above lands here, including 29 to 127 and all negative byte
            // values. An unexpected kind therefore draws the privacy section label instead of
            // failing.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                Composer composerImpl30 = (Composer) composer30;
                if (composerImpl30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    TextComposable.drawText(NetworkUtils.getStringResource(composerImpl30, R.string.settings_privacy_section_label), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl30, 0, 0, 262142);
                    return unit;
                }
                composerImpl30.skipToGroupEnd();
                return unit;
        }
    }
}
