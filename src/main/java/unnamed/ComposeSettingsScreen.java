/*
 * Builds a terminal settings screen as a Compose content lambda. invoke receives the column scope,
 * the composer and the change flags; unless the composer allows skipping, it emits rows for theme,
 * reordering, scheme switching, palette, opacity, split and column counts, ambiwidth, font size,
 * backup folder, export, import, reset and language. Most rows read their current value from a
 * State captured at construction. Their click callbacks wrap a captured MutableState or a
 * view-model setter and are cached in the composer's remembered slots, so recomposition reuses
 * them. Vector icons are built on first use and kept in static fields, and conditional rows sit in
 * replaceable groups so slots still line up when a branch flips.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.CallableReference;

/**
 * Compose calls this as a three-argument function with the column scope, the composer and the
 * change flags. The fields carry everything the rows need between recompositions.
 */
public final class ComposeSettingsScreen implements TriFunction {
   /**
    * Supplies the setter method references, the ambiwidth and backupDirectory sources, and the
    * reset action. Its identity is compared with changedInstance, so passing a different instance
    * rebuilds the callbacks bound to it.
    */
   public final SettingsViewModel settings;
   public final State themeNameState;
   /**
    * Click holders like this one are wrapped in a ClickAdapter or ValueAdapter only when the
    * remembered slot is still empty. A different holder passed on a later composition is therefore
    * not picked up; the first one stays bound.
    */
   public final MutableState onThemeClick;
   public final MutableState onReorderClick;
   public final State autoSwitchState;
   public final State schemeNameState;
   public final MutableState onSchemeClick;
   public final State paletteNameState;
   public final MutableState onPaletteClick;
   public final State fallbackNameState;
   public final MutableState onFallbackClick;
   public final State applyPaletteState;
   public final State opacityState;
   public final MutableState onOpacityClick;
   public final State splitState;
   public final MutableState onSplitClick;
   public final State columnsState;
   public final MutableState onColumnsClick;
   public final MutableState onFormatClick;
   public final State fontSizeState;
   public final MutableState onFontSizeClick;
   /**
    * Compared by instance on each composition; a new picker replaces the cached PickerLauncher.
    */
   public final ActionCallbacks folderPicker;
   /**
    * Used only by the reset row, where it is part of the key that decides whether the reset
    * callback is rebuilt, together with settings and directoryPath.
    */
   public final Context context;
   public final String directoryPath;
   public final MutableState onExportClick;
   public final MutableState onImportClick;
   public final MutableState onLanguageClick;


   /**
    * Stores every argument as given, with no checks; the MutableState arguments are kept under the
    * State or MutableState field types.
    */
   public ComposeSettingsScreen(
      SettingsViewModel settings,
      MutableState themeNameState,
      MutableState onThemeClick,
      MutableState onReorderClick,
      MutableState autoSwitchState,
      MutableState schemeNameState,
      MutableState onSchemeClick,
      MutableState paletteNameState,
      MutableState onPaletteClick,
      MutableState fallbackNameState,
      MutableState onFallbackClick,
      MutableState applyPaletteState,
      MutableState opacityState,
      MutableState onOpacityClick,
      MutableState splitState,
      MutableState onSplitClick,
      MutableState columnsState,
      MutableState onColumnsClick,
      MutableState onFormatClick,
      MutableState fontSizeState,
      MutableState onFontSizeClick,
      ActionCallbacks folderPicker,
      Context context,
      String directoryPath,
      MutableState onExportClick,
      MutableState onImportClick,
      MutableState onLanguageClick
   ) {
      this.settings = settings;
      this.themeNameState = themeNameState;
      this.onThemeClick = onThemeClick;
      this.onReorderClick = onReorderClick;
      this.autoSwitchState = autoSwitchState;
      this.schemeNameState = schemeNameState;
      this.onSchemeClick = onSchemeClick;
      this.paletteNameState = paletteNameState;
      this.onPaletteClick = onPaletteClick;
      this.fallbackNameState = fallbackNameState;
      this.onFallbackClick = onFallbackClick;
      this.applyPaletteState = applyPaletteState;
      this.opacityState = opacityState;
      this.onOpacityClick = onOpacityClick;
      this.splitState = splitState;
      this.onSplitClick = onSplitClick;
      this.columnsState = columnsState;
      this.onColumnsClick = onColumnsClick;
      this.onFormatClick = onFormatClick;
      this.fontSizeState = fontSizeState;
      this.onFontSizeClick = onFontSizeClick;
      this.folderPicker = folderPicker;
      this.context = context;
      this.directoryPath = directoryPath;
      this.onExportClick = onExportClick;
      this.onImportClick = onImportClick;
      this.onLanguageClick = onLanguageClick;
   }

   @Override
   public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
      ColumnScope paddingValues = (ColumnScope) paddingArg;
      Composer composer = (Composer) composerArg;
      int changedFlags = (Integer) changedArg;
      // Compose change flags: note whether the padding argument changed, then decide whether to recompose.
      if ((changedFlags & 6) == 0) {
         // Runs only when the caller left bits 2 and 4 clear. It then records 4 if the scope
         // differs from the last composition and 2 if it does not.
         changedFlags |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
      }
      // With flags 18 (bits 16 and 2 set, bit 1 clear) the masked value equals 18, so nothing
      // changed. With flags 4 the masked value is 0, which is not 18, so the body must run.
      boolean parametersChanged = (changedFlags & 0x13) != 18;
      int flagBit = changedFlags & 1;
      Composer composerImpl = (Composer) composer;
      // If the composer says nothing needs redrawing, the else branch calls skipToGroupEnd and the
      // previous output is kept.
      if (composerImpl.shouldExecute(parametersChanged, flagBit)) {
         // The static icon is built on the first composition that finds it null. Every later call,
         // from this screen or any other user of the field, reuses the same ImageVector.
         ImageVector colorLensIcon = ContextsKt.colorLensIcon;
         if (colorLensIcon == null) {
            // Declares a 24 by 24 viewport with a 24 by 24 default size.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ColorLens", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int alpha = ColorBoxes.alpha;
            SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
            PathBuilder2 pathBuilder = HashUtils.createPath(12.0F, 3.0F);
            pathBuilder.addQuadTo(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
            pathBuilder.addRoundRect(4.03F, 9.0F, 9.0F, 9.0F);
            pathBuilder.addQuadTo(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
            pathBuilder.addQuadTo(0.0F, -0.39F, -0.15F, -0.74F, -0.39F, -1.01F);
            pathBuilder.addQuadTo(-0.23F, -0.26F, -0.38F, -0.61F, -0.38F, -0.99F);
            pathBuilder.addQuadTo(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
            pathBuilder.addMoveTo(16.0F, 16.0F);
            pathBuilder.addQuadTo(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            pathBuilder.addQuadTo(0.0F, -4.42F, -4.03F, -8.0F, -9.0F, -8.0F);
            pathBuilder.addClose();
            pathBuilder.addRelLineTo(6.5F, 12.0F);
            pathBuilder.addQuadTo(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
            pathBuilder.addRect(5.67F, 9.0F, 6.5F, 9.0F);
            pathBuilder.addRect(8.0F, 9.67F, 8.0F, 10.5F);
            pathBuilder.addRect(7.33F, 12.0F, 6.5F, 12.0F);
            pathBuilder.addClose();
            pathBuilder.addRelLineTo(9.5F, 8.0F);
            pathBuilder.addCubicTo(8.67F, 8.0F, 8.0F, 7.33F, 8.0F, 6.5F);
            pathBuilder.addRect(8.67F, 5.0F, 9.5F, 5.0F);
            pathBuilder.addRoundRect(1.5F, 0.67F, 1.5F, 1.5F);
            pathBuilder.addRect(10.33F, 8.0F, 9.5F, 8.0F);
            pathBuilder.addClose();
            pathBuilder.addRelLineTo(14.5F, 8.0F);
            pathBuilder.addQuadTo(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
            pathBuilder.addRect(13.67F, 5.0F, 14.5F, 5.0F);
            pathBuilder.addRoundRect(1.5F, 0.67F, 1.5F, 1.5F);
            pathBuilder.addRect(15.33F, 8.0F, 14.5F, 8.0F);
            pathBuilder.addClose();
            pathBuilder.addRelLineTo(17.5F, 12.0F);
            pathBuilder.addQuadTo(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
            pathBuilder.addRect(16.67F, 9.0F, 17.5F, 9.0F);
            pathBuilder.addRoundRect(1.5F, 0.67F, 1.5F, 1.5F);
            pathBuilder.addRoundRect(-0.67F, 1.5F, -1.5F, 1.5F);
            pathBuilder.addClose();
            // The accumulated path commands must be attached before build, because build only
            // includes paths already added to the builder.
            ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
            colorLensIcon = builder.build();
            ContextsKt.colorLensIcon = colorLensIcon;
         }

         // String resources are resolved through the composer on each composition rather than
         // cached in fields.
         String themeTitle = NetworkUtils.getStringResource(composerImpl, 2131822662);
         String themeName = ((ItemUpdate) this.themeNameState.getValue()).name;
         // rememberedValue returns the next positional slot, and the empty sentinel means this is
         // the first composition at this position. Slots are matched by call order, so adding,
         // removing or reordering rememberedValue calls shifts every later callback into the wrong
         // slot.
         Object themeClick = composerImpl.rememberedValue();
         Object empty = ComposerConstants.empty;
         if (themeClick == empty) {
            // Has no change key, so the adapter is created once and reused for the life of this
            // slot.
            themeClick = new ClickAdapter(this.onThemeClick, (byte) 21);
            composerImpl.updateRememberedValue(themeClick);
         }

         ComposeNetworkUi.showTitledSection(colorLensIcon, themeTitle, themeName, (Callback0) themeClick, composerImpl, 3072);
         ImageVector reorderIcon = TerminalUtils.reorderIcon;
         if (reorderIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Reorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int alpha = ColorBoxes.alpha;
            SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
            PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
            pathBuilder.addRelLineTo(3.0F, 15.0F);
            pathBuilder.addVerticalLine(18.0F);
            pathBuilder.addVerticalStep(-2.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 13.0F, 2.0F);
            HashUtils.addArc(pathBuilder, 3.0F, 19.0F, 18.0F, -2.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 17.0F, 2.0F);
            pathBuilder.addRelLineTo(3.0F, 11.0F);
            pathBuilder.addVerticalLine(18.0F);
            pathBuilder.addMoveTo(21.0F, 9.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 9.0F, 2.0F);
            pathBuilder.addRelLineTo(3.0F, 5.0F);
            pathBuilder.addVerticalStep(2.0F);
            pathBuilder.addVerticalLine(18.0F);
            HashUtils.addRoundedEdge(pathBuilder, 21.0F, 5.0F, 3.0F, 5.0F);
            ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
            reorderIcon = builder.build();
            TerminalUtils.reorderIcon = reorderIcon;
         }

         String reorderTitle = NetworkUtils.getStringResource(composerImpl, 2131822511);
         String reorderSummary = NetworkUtils.getStringResource(composerImpl, 2131822510);
         Object reorderClick = composerImpl.rememberedValue();
         if (reorderClick == empty) {
            reorderClick = new ClickAdapter(this.onReorderClick, (byte) 25);
            composerImpl.updateRememberedValue(reorderClick);
         }

         ComposeNetworkUi.showTitledSection(reorderIcon, reorderTitle, reorderSummary, (Callback0) reorderClick, composerImpl, 3072);
         // The auto-switch, scheme, palette, fallback and apply-palette rows share the same
         // placeholder icon.
         ImageVector autoSwitchIcon = MutableStates.getEmptyImageVector();
         String autoSwitchTitle = NetworkUtils.getStringResource(composerImpl, 2131822316);
         String autoSwitchSummary = NetworkUtils.getStringResource(composerImpl, 2131822315);
         State autoSwitch = this.autoSwitchState;
         boolean autoSwitchEnabled = (Boolean) autoSwitch.getValue();
         SettingsViewModel settings = this.settings;
         // True when the view model differs from the instance seen at this position last time. The
         // setter reference is then rebuilt so the toggle writes to the current instance.
         boolean settingsChanged = composerImpl.changedInstance(settings);
         Object autoSwitchSetter = composerImpl.rememberedValue();
         if (settingsChanged || autoSwitchSetter == empty) {
            // A one-argument reference to setTerminalAutoSwitchScheme, which takes a boolean. The
            // toggle row passes the new switch value straight to the view model.
            autoSwitchSetter = new MethodReference(
               1, settings, SettingsViewModel.class, "setTerminalAutoSwitchScheme", "setTerminalAutoSwitchScheme(Z)V", 0, (byte) 15
            );
            composerImpl.updateRememberedValue(autoSwitchSetter);
         }

         ComposeNetworkUi.ShowLabeledField(
            autoSwitchIcon, autoSwitchTitle, autoSwitchSummary, autoSwitchEnabled, (Callback1) (CallableReference) autoSwitchSetter, composerImpl, 0
         );
         // Reads the state a second time to pick a branch. When true, the scheme and palette rows
         // are shown; when false, the fallback row is shown.
         if ((Boolean) autoSwitch.getValue()) {
            // Each branch uses its own group key. When the flag flips, the composer drops the old
            // branch's slots instead of reusing them for the other branch's remembers.
            composerImpl.startReplaceableGroup(1938630769);
            ImageVector schemeIcon = MutableStates.getEmptyImageVector();
            String schemeTitle = NetworkUtils.getStringResource(composerImpl, 2131822321);
            String schemeName = ((PrivacyMode) this.schemeNameState.getValue()).label;
            Object schemeClick = composerImpl.rememberedValue();
            if (schemeClick == empty) {
               schemeClick = new ClickAdapter(this.onSchemeClick, (byte) 26);
               composerImpl.updateRememberedValue(schemeClick);
            }

            ComposeNetworkUi.showTitledSection(schemeIcon, schemeTitle, schemeName, (Callback0) schemeClick, composerImpl, 3072);
            ImageVector paletteIcon = MutableStates.getEmptyImageVector();
            String paletteTitle = NetworkUtils.getStringResource(composerImpl, 2131822318);
            String paletteName = ((PrivacyMode) this.paletteNameState.getValue()).label;
            Object paletteClick = composerImpl.rememberedValue();
            if (paletteClick == empty) {
               paletteClick = new ClickAdapter(this.onPaletteClick, (byte) 27);
               composerImpl.updateRememberedValue(paletteClick);
            }

            ComposeNetworkUi.showTitledSection(paletteIcon, paletteTitle, paletteName, (Callback0) paletteClick, composerImpl, 3072);
            composerImpl.endReplaceableGroup();
         } else {
            composerImpl.startReplaceableGroup(1939200859);
            ImageVector fallbackIcon = MutableStates.getEmptyImageVector();
            String fallbackTitle = NetworkUtils.getStringResource(composerImpl, 2131822322);
            String fallbackName = ((PrivacyMode) this.fallbackNameState.getValue()).label;
            Object fallbackClick = composerImpl.rememberedValue();
            if (fallbackClick == empty) {
               fallbackClick = new ClickAdapter(this.onFallbackClick, (byte) 28);
               composerImpl.updateRememberedValue(fallbackClick);
            }

            ComposeNetworkUi.showTitledSection(fallbackIcon, fallbackTitle, fallbackName, (Callback0) fallbackClick, composerImpl, 3072);
            composerImpl.endReplaceableGroup();
         }

         ImageVector applyPaletteIcon = MutableStates.getEmptyImageVector();
         String applyPaletteTitle = NetworkUtils.getStringResource(composerImpl, 2131822314);
         String applyPaletteSummary = NetworkUtils.getStringResource(composerImpl, 2131822313);
         boolean applyPaletteEnabled = (Boolean) this.applyPaletteState.getValue();
         // Repeats the instance check because each changedInstance call consumes its own slot. The
         // result for the apply-palette setter is tracked separately from the auto-switch setter.
         boolean settingsChangedForPalette = composerImpl.changedInstance(settings);
         Object applyPaletteSetter = composerImpl.rememberedValue();
         if (settingsChangedForPalette || applyPaletteSetter == empty) {
            applyPaletteSetter = new MethodReference(
               1, settings, SettingsViewModel.class, "setTerminalApplySchemePalette", "setTerminalApplySchemePalette(Z)V", 0, (byte) 16
            );
            composerImpl.updateRememberedValue(applyPaletteSetter);
         }

         ComposeNetworkUi.ShowLabeledField(
            applyPaletteIcon, applyPaletteTitle, applyPaletteSummary, applyPaletteEnabled, (Callback1) (CallableReference) applyPaletteSetter, composerImpl, 0
         );
         // Built once and cached like the other icons; here the path starts from
         // JsonBuilder.beginArc.
         ImageVector opacityIcon = TerminalUtils.opacityIcon;
         if (opacityIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Opacity", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int alpha = ColorBoxes.alpha;
            SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
            PathBuilder2 pathBuilder = JsonBuilder.beginArc(17.66F, 8.0F, 12.0F, 2.35F);
            pathBuilder.addMoveTo(6.34F, 8.0F);
            pathBuilder.addCubicTo(4.78F, 9.56F, 4.0F, 11.64F, 4.0F, 13.64F);
            pathBuilder.addRoundRect(0.78F, 4.11F, 2.34F, 5.67F);
            pathBuilder.addRoundRect(3.61F, 2.35F, 5.66F, 2.35F);
            pathBuilder.addRoundRect(4.1F, -0.79F, 5.66F, -2.35F);
            pathBuilder.addRect(20.0F, 15.64F, 20.0F, 13.64F);
            pathBuilder.addRect(19.22F, 9.56F, 17.66F, 8.0F);
            pathBuilder.addClose();
            pathBuilder.addRelLineTo(6.0F, 14.0F);
            pathBuilder.addQuadTo(0.01F, -2.0F, 0.62F, -3.27F, 1.76F, -4.4F);
            pathBuilder.addMoveTo(12.0F, 5.27F);
            pathBuilder.addLineTo(4.24F, 4.38F);
            pathBuilder.addCubicTo(17.38F, 10.77F, 17.99F, 12.0F, 18.0F, 14.0F);
            pathBuilder.addHorizontalLine(6.0F);
            pathBuilder.addClose();
            ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
            opacityIcon = builder.build();
            TerminalUtils.opacityIcon = opacityIcon;
         }

         String opacityTitle = NetworkUtils.getStringResource(composerImpl, 2131822659);
         // The stored opacity is a fraction scaled by 100 before formatting. For example, 0.75
         // becomes 75.0 and is passed through IconSourceD.getValue into the summary's format
         // argument.
         String opacitySummary = NetworkUtils.formatString(
            2131822660, new Object[]{IconSourceD.getValue(((Number) this.opacityState.getValue()).floatValue() * 100.0F)}, composerImpl
         );
         Object opacityClick = composerImpl.rememberedValue();
         if (opacityClick == empty) {
            opacityClick = new ClickAdapter(this.onOpacityClick, (byte) 29);
            composerImpl.updateRememberedValue(opacityClick);
         }

         ComposeNetworkUi.showTitledSection(opacityIcon, opacityTitle, opacitySummary, (Callback0) opacityClick, composerImpl, 3072);
         ImageVector splitIcon = TextHelper.getTextFieldsIcon();
         String splitTitle = NetworkUtils.getStringResource(composerImpl, 2131822381);
         // The split count is truncated to an int for the summary; 3.9 would display as 3.
         String splitSummary = NetworkUtils.formatString(
            2131822380, new Object[]{((Number) this.splitState.getValue()).intValue()}, composerImpl
         );
         Object splitClick = composerImpl.rememberedValue();
         if (splitClick == empty) {
            // Uses ValueAdapter instead of ClickAdapter. The byte differs per row, as it does for
            // the adapters below.
            splitClick = new ValueAdapter(this.onSplitClick, (byte) 0);
            composerImpl.updateRememberedValue(splitClick);
         }

         ComposeNetworkUi.showTitledSection(splitIcon, splitTitle, splitSummary, (Callback0) splitClick, composerImpl, 3072);
         ImageVector horizontalSplitIcon = FlowConverter.horizontalSplitIcon;
         if (horizontalSplitIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.HorizontalSplit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int alpha = ColorBoxes.alpha;
            SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
            PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
            pathBuilder.addRelLineTo(3.0F, 19.0F);
            pathBuilder.addVerticalLine(18.0F);
            pathBuilder.addVerticalStep(-6.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 13.0F, 6.0F);
            pathBuilder.addRelLineTo(3.0F, 11.0F);
            pathBuilder.addVerticalLine(18.0F);
            pathBuilder.addMoveTo(21.0F, 9.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 9.0F, 2.0F);
            pathBuilder.addRelLineTo(3.0F, 5.0F);
            pathBuilder.addVerticalStep(2.0F);
            pathBuilder.addVerticalLine(18.0F);
            HashUtils.addRoundedEdge(pathBuilder, 21.0F, 5.0F, 3.0F, 5.0F);
            ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
            horizontalSplitIcon = builder.build();
            FlowConverter.horizontalSplitIcon = horizontalSplitIcon;
         }

         String columnsTitle = NetworkUtils.getStringResource(composerImpl, 2131822392);
         String columnsSummary = NetworkUtils.formatString(
            2131822391, new Object[]{((Number) this.columnsState.getValue()).intValue()}, composerImpl
         );
         Object columnsClick = composerImpl.rememberedValue();
         if (columnsClick == empty) {
            columnsClick = new ValueAdapter(this.onColumnsClick, (byte) 1);
            composerImpl.updateRememberedValue(columnsClick);
         }

         ComposeNetworkUi.showTitledSection(horizontalSplitIcon, columnsTitle, columnsSummary, (Callback0) columnsClick, composerImpl, 3072);
         composerImpl.startReplaceableGroup(755345342);
         // Observes settings.ambiwidth and maps its ordinal to a group key and a summary string.
         // For example, ordinal 2 selects key -271694156 with string 2131822247. Any ordinal
         // outside 0 to 3 throws through unknownOrdinal.
         int ordinal = ((AmbiwidthSetting) UiUtils.rememberValueOf(settings.ambiwidth, composerImpl, 0).getValue()).ordinal();
         int groupKey;
         int stringId;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     throw HashUtils.unknownOrdinal(composerImpl, -271705321, false);
                  }
                  groupKey = -271689959;
                  stringId = 2131822243;
               } else {
                  groupKey = -271694156;
                  stringId = 2131822247;
               }
            } else {
               groupKey = -271698405;
               stringId = 2131822241;
            }
         } else {
            groupKey = -271702730;
            stringId = 2131822245;
         }

         // Looks up the chosen string inside the group whose key matched the ordinal. Each setting
         // value therefore gets its own group position.
         String formatSummary = CodeHelpers.stringFor(composerImpl, groupKey, stringId, composerImpl, false);
         ImageVector formatSizeIcon = ContextsKt.formatSizeIcon;
         if (formatSizeIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FormatSize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int alpha = ColorBoxes.alpha;
            SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
            PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
            pathBuilder.addRelLineTo(9.0F, 4.0F);
            pathBuilder.addVerticalStep(3.0F);
            pathBuilder.addVerticalLine(5.0F);
            pathBuilder.addVerticalStep(12.0F);
            pathBuilder.addVerticalLine(3.0F);
            pathBuilder.addMoveTo(17.0F, 7.0F);
            pathBuilder.addVerticalLine(5.0F);
            HashUtils.addRoundedEdge(pathBuilder, 22.0F, 4.0F, 9.0F, 4.0F);
            HashUtils.addArc(pathBuilder, 3.0F, 12.0F, 3.0F, 7.0F);
            pathBuilder.addVerticalLine(3.0F);
            pathBuilder.addVerticalStep(-7.0F);
            pathBuilder.addVerticalLine(3.0F);
            pathBuilder.addMoveTo(12.0F, 9.0F);
            HashUtils.addCorner(pathBuilder, 3.0F, 9.0F, 3.0F);
            ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
            formatSizeIcon = builder.build();
            ContextsKt.formatSizeIcon = formatSizeIcon;
         }

         String formatTitle = NetworkUtils.getStringResource(composerImpl, 2131822250);
         Object formatClick = composerImpl.rememberedValue();
         if (formatClick == empty) {
            formatClick = new ValueAdapter(this.onFormatClick, (byte) 2);
            composerImpl.updateRememberedValue(formatClick);
         }

         ComposeNetworkUi.showTitledSection(formatSizeIcon, formatTitle, formatSummary, (Callback0) formatClick, composerImpl, 3072);
         composerImpl.endReplaceableGroup();
         // The font size row reuses the history icon.
         ImageVector historyIcon = CommonUtils.getHistoryIcon();
         String fontSizeTitle = NetworkUtils.getStringResource(composerImpl, 2131822586);
         String fontSizeSummary = NetworkUtils.formatString(
            2131822585, new Object[]{((Number) this.fontSizeState.getValue()).intValue()}, composerImpl
         );
         Object fontSizeClick = composerImpl.rememberedValue();
         if (fontSizeClick == empty) {
            fontSizeClick = new ValueAdapter(this.onFontSizeClick, (byte) 3);
            composerImpl.updateRememberedValue(fontSizeClick);
         }

         ComposeNetworkUi.showTitledSection(historyIcon, fontSizeTitle, fontSizeSummary, (Callback0) fontSizeClick, composerImpl, 3072);
         // Opens a group that is closed only after the reset row. It covers the backup folder,
         // export, import and reset rows.
         composerImpl.startReplaceableGroup(755387856);
         // Observes settings.backupDirectory, where a null value means no directory has been
         // chosen.
         State directoryState = UiUtils.rememberValueOf(settings.backupDirectory, composerImpl, 0);
         String backupLocation;
         // With no directory, a fixed string is shown. Otherwise the path is shown after
         // FileIo.displayPath converts it.
         if ((String) directoryState.getValue() == null) {
            backupLocation = CodeHelpers.stringFor(composerImpl, -49303075, 2131822650, composerImpl, false);
         } else {
            composerImpl.startReplaceableGroup(-49203317);
            // The state is read again here, and requireNonNull throws NullPointerException if this
            // second read is null.
            backupLocation = NetworkUtils.formatString(
               2131822648, new Object[]{FileIo.displayPath(new File(Objects.requireNonNull((String) directoryState.getValue())))}, composerImpl
            );
            composerImpl.endReplaceableGroup();
         }

         ImageVector folderIcon = FlowConverter.getFolderIcon();
         String folderTitle = NetworkUtils.getStringResource(composerImpl, 2131822654);
         // The location text from either branch is inserted into the folder row's summary format.
         String folderSummary = NetworkUtils.formatString(2131822653, new Object[]{backupLocation}, composerImpl);
         ActionCallbacks folderPicker = this.folderPicker;
         boolean pickerChanged = composerImpl.changedInstance(folderPicker);
         Object folderClick = composerImpl.rememberedValue();
         if (pickerChanged || folderClick == empty) {
            // Rebuilt whenever folderPicker changes instance, so the launcher never keeps an
            // earlier picker.
            folderClick = new PickerLauncher(folderPicker, (byte) 7);
            composerImpl.updateRememberedValue(folderClick);
         }

         ComposeNetworkUi.showTitledSection(folderIcon, folderTitle, folderSummary, (Callback0) folderClick, composerImpl, 0);
         // Export and the folder row both use the folder icon.
         ImageVector exportIcon = FlowConverter.getFolderIcon();
         String exportTitle = NetworkUtils.getStringResource(composerImpl, 2131822564);
         String exportSummary = NetworkUtils.getStringResource(composerImpl, 2131822563);
         Object exportClick = composerImpl.rememberedValue();
         if (exportClick == empty) {
            exportClick = new ClickAdapter(this.onExportClick, (byte) 22);
            composerImpl.updateRememberedValue(exportClick);
         }

         ComposeNetworkUi.showTitledSection(exportIcon, exportTitle, exportSummary, (Callback0) exportClick, composerImpl, 3072);
         ImageVector importIcon = CommonUtils.getCloudDownloadIcon();
         String importTitle = NetworkUtils.getStringResource(composerImpl, 2131822373);
         String importSummary = NetworkUtils.getStringResource(composerImpl, 2131822372);
         Object importClick = composerImpl.rememberedValue();
         if (importClick == empty) {
            importClick = new ClickAdapter(this.onImportClick, (byte) 23);
            composerImpl.updateRememberedValue(importClick);
         }

         ComposeNetworkUi.showTitledSection(importIcon, importTitle, importSummary, (Callback0) importClick, composerImpl, 3072);
         // The reset row appears only once a backup directory is set, since it needs a location to
         // act on.
         if ((String) directoryState.getValue() != null) {
            composerImpl.startReplaceableGroup(-47798955);
            ImageVector restartIcon = AnimationDefaults.restartIcon;
            if (restartIcon == null) {
               ImageVectorBuilder builder = new ImageVectorBuilder("Filled.RestartAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int alpha = ColorBoxes.alpha;
               // The same color is used for both paths of the icon.
               long color = ColorValues.defaultColor;
               SolidColorBrush brush = new SolidColorBrush(color);
               PathBuilder2 pathBuilder = new PathBuilder2((byte) 3);
               pathBuilder.addRelLineTo(12.0F, 5.0F);
               pathBuilder.addHorizontalStep(2.0F);
               pathBuilder.addMoveTo(8.0F, 6.0F);
               pathBuilder.addLineTo(4.0F, 4.0F);
               pathBuilder.addHorizontalStep(7.0F);
               pathBuilder.addQuadTo(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
               pathBuilder.addQuadTo(0.0F, 2.97F, -2.17F, 5.43F, -5.0F, 5.91F);
               pathBuilder.addVerticalStep(2.02F);
               pathBuilder.addQuadTo(3.95F, -0.49F, 7.0F, -3.85F, 7.0F, -7.93F);
               pathBuilder.addCubicTo(20.0F, 8.58F, 16.42F, 5.0F, 12.0F, 5.0F);
               pathBuilder.addClose();
               ImageVectorBuilder.attachPath(builder, pathBuilder.commands, brush);
               SolidColorBrush secondBrush = new SolidColorBrush(color);
               // The second path is collected as a node list and closed with PathNodes.close.
               // buildIcon then attaches it with the second brush and builds the icon.
               ArrayList nodes = new ArrayList<>(32);
               nodes.add(new PathMoveTo(6.0F, 13.0F));
               nodes.add(new PathRelativeCurveTo(0.0F, -1.65F, 0.67F, -3.15F, 1.76F, -4.24F));
               nodes.add(new PathLineTo(6.34F, 7.34F));
               nodes.add(new PathCurveTo(4.9F, 8.79F, 4.0F, 10.79F, 4.0F, 13.0F));
               nodes.add(new PathRelativeCurveTo(0.0F, 4.08F, 3.05F, 7.44F, 7.0F, 7.93F));
               nodes.add(new PathRelativeVerticalTo(-2.02F));
               nodes.add(new PathCurveTo(8.17F, 18.43F, 6.0F, 15.97F, 6.0F, 13.0F));
               restartIcon = HashCombiner.buildIcon(nodes, PathNodes.close, builder, nodes, secondBrush);
               AnimationDefaults.restartIcon = restartIcon;
            }

            String resetTitle = NetworkUtils.getStringResource(composerImpl, 2131822570);
            String resetSummary = NetworkUtils.getStringResource(composerImpl, 2131822569);
            boolean settingsChangedForReset = composerImpl.changedInstance(settings);
            Context context = this.context;
            // Uses the non-short-circuit | so every changed check runs on each composition. Each
            // check reads a slot, and skipping one would misalign the slots that follow.
            boolean contextChanged = settingsChangedForReset | composerImpl.changedInstance(context);
            String directoryPath = this.directoryPath;
            boolean resetInputsChanged = contextChanged | composerImpl.changed(directoryPath);
            Object resetClick = composerImpl.rememberedValue();
            if (resetInputsChanged || resetClick == empty) {
               // Captures the view model, context and directory path, so it is rebuilt when any of
               // the three changes.
               resetClick = new ResetAdapter(settings, context, directoryPath, (byte) 1);
               composerImpl.updateRememberedValue(resetClick);
            }

            ComposeNetworkUi.showTitledSection(restartIcon, resetTitle, resetSummary, (Callback0) resetClick, composerImpl, 0);
            composerImpl.endReplaceableGroup();
         } else {
            // The empty group keeps the group structure parallel to the branch that shows the
            // reset row.
            composerImpl.startReplaceableGroup(-47332870);
            composerImpl.endReplaceableGroup();
         }

         // Closes the group opened before the backup directory was observed.
         composerImpl.endReplaceableGroup();
         // An empty locale list means the app follows the system language, so a fixed string is
         // shown.
         LanguageSetting locales = AppLocales.getApplicationLocales();
         String languageName;
         if (locales.isEmpty()) {
            languageName = CodeHelpers.stringFor(composerImpl, -241834752, 2131822432, composerImpl, false);
         } else {
            // This empty group stands in for the group that the string lookup opens in the other
            // branch.
            composerImpl.startReplaceableGroup(-241830218);
            composerImpl.endReplaceableGroup();
            // Shows the language of the first tag in the JVM's default locale; for example, tag fr
            // gives French under an English default.
            languageName = Locale.forLanguageTag(locales.getLanguageTag()).getDisplayLanguage();
         }

         ImageVector languageIcon = BodyFactory.getSettingsIcon();
         String languageTitle = NetworkUtils.getStringResource(composerImpl, 2131822433);
         Object languageClick = composerImpl.rememberedValue();
         if (languageClick == empty) {
            languageClick = new ClickAdapter(this.onLanguageClick, (byte) 24);
            composerImpl.updateRememberedValue(languageClick);
         }

         ComposeNetworkUi.showTitledSection(languageIcon, languageTitle, languageName, (Callback0) languageClick, composerImpl, 3072);
      } else {
         composerImpl.skipToGroupEnd();
      }

      // Returns the Unit singleton because the lambda produces no value.
      return UnitHolder.INSTANCE;
   }
}
