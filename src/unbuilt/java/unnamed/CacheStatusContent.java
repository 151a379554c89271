/*
 * Draws the body of a screen as one full-size column inside the given padding, stacking sections
 * from top to bottom. First come an optional attach-request surface, an optional local-mode
 * banner, an optional progress block and an animated sync bar. Next comes exactly one of three
 * blocks: sync statistics, a pending-items warning with its confirm dialog, or transfer progress.
 * Last comes either an empty state or profile tabs, a notice, a banner and a lazy list. All data
 * comes from the State fields captured at construction, which invoke only reads. Each optional
 * section opens a replace group in both of its branches, and every startNode is matched by an
 * endNode in nesting order.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Shapes;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.text.format.Formatter;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.runtime.State;
import androidx.compose.foundation.shape.CornerBasedShape;

/**
 * The composer, flags and padding arrive through invoke; everything else is fixed when the object
 * is built, and state is read on each call.
 */
public final class CacheStatusContent implements ComposeFunction {
    /**
     * When true, a local-mode surface is drawn below the attach request; the flag is also handed
     * to the list builder and takes part in its change check.
     */
    public final boolean showLocalBanner;
    /**
     * Handed to the empty state shown when the profile list has no entries.
     */
    public final ValueProducer onEmptyAction;
    /**
     * Shared by almost every section: the attach request, local banner, sync bar, cancel action,
     * pending warning, dialog, tabs, notice check, banner and list.
     */
    public final ScreenModel model;
    public final ValueProducer onLocalBannerAction;
    /**
     * Passed to the attach-request content, the local banner content and the list builder.
     */
    public final State browseState;
    public final State itemsState;
    /**
     * Read as a Boolean. It selects the transfer block and keeps the pending warning hidden while
     * true.
     */
    public final State transferActiveState;
    /**
     * Read as a String id. "local" and "root" count as built-in. A null id hides the sync bar, and
     * the id picks the selected profile tab.
     */
    public final MutableState profileIdState;
    public final State sortState;
    public final State filterState;
    public final MutableState searchState;
    public final State viewModeState;
    public final State pathState;
    public final State entriesState;
    public final State loadingState;
    public final boolean compactMode;
    public final Context context;
    public final CoroutineScope scope;
    public final ScreenNavigator navigator;
    public final ClipboardBridge clipboard;
    /**
     * Holds an AttachRequest or null; the attach surface appears only for a non-null value.
     */
    public final MutableState attachRequestState;
    public final ValueProducer onAttachAction;
    /**
     * Holds a Progress or null. A positive total gives a determinate bar, and any other total
     * gives an indeterminate one.
     */
    public final State progressState;
    /**
     * Read as a Boolean; the sync bar is visible only when this is true and a profile id is set.
     */
    public final MutableState syncBarVisibleState;
    public final State syncTitleState;
    public final State syncDetailState;
    /**
     * Holds SyncStats or null. A non-null value shows the statistics block in place of the pending
     * warning and the transfer block.
     */
    public final State syncStatsState;
    /**
     * Read as a Number. A value above zero, with no active transfer, shows the pending warning.
     */
    public final State pendingCountState;
    public final State pendingDetailState;
    /**
     * Holds a TransferState or null, read only while a transfer is active.
     */
    public final State transferState;
    /**
     * Holds a List of ConnectionProfile2. An empty list shows the empty state, and more than one
     * entry adds the tabs.
     */
    public final State profilesState;
    /**
     * Holds a BannerMessage or null; a raised surface with the message content appears only for a
     * non-null value.
     */
    public final State bannerState;
    /**
     * This field and the three after it are read only when the list builder is created, and are
     * then handed to it.
     */
    public final MutableState refreshState;
    public final ScrollPosition scrollPosition;
    public final MutableState confirmState;
    public final MutableState menuState;

    /**
     * Stores every argument as given. The MutableState arguments are kept in State-typed fields
     * except the five fields declared as MutableState.
     */
    public CacheStatusContent(boolean showLocalBanner, ValueProducer onEmptyAction, ScreenModel model,
            ValueProducer onLocalBannerAction, MutableState browseState, MutableState itemsState,
            MutableState transferActiveState, MutableState profileIdState, MutableState sortState,
            MutableState filterState, MutableState searchState, MutableState viewModeState,
            MutableState pathState, MutableState entriesState, MutableState loadingState,
            boolean compactMode, Context context, CoroutineScope scope, ScreenNavigator navigator, ClipboardBridge clipboard,
            MutableState attachRequestState, ValueProducer onAttachAction, MutableState progressState,
            MutableState syncBarVisibleState, MutableState syncTitleState, MutableState syncDetailState,
            MutableState syncStatsState, MutableState pendingCountState, MutableState pendingDetailState,
            MutableState transferState, MutableState profilesState, MutableState bannerState,
            MutableState refreshState, ScrollPosition scrollPosition, MutableState confirmState,
            MutableState menuState) {
        // Only assigns fields; invoke does all reading of state, so each recomposition sees the
        // current values.
        this.showLocalBanner = showLocalBanner;
        this.onEmptyAction = onEmptyAction;
        this.model = model;
        this.onLocalBannerAction = onLocalBannerAction;
        this.browseState = browseState;
        this.itemsState = itemsState;
        this.transferActiveState = transferActiveState;
        this.profileIdState = profileIdState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.searchState = searchState;
        this.viewModeState = viewModeState;
        this.pathState = pathState;
        this.entriesState = entriesState;
        this.loadingState = loadingState;
        this.compactMode = compactMode;
        this.context = context;
        this.scope = scope;
        this.navigator = navigator;
        this.clipboard = clipboard;
        this.attachRequestState = attachRequestState;
        this.onAttachAction = onAttachAction;
        this.progressState = progressState;
        this.syncBarVisibleState = syncBarVisibleState;
        this.syncTitleState = syncTitleState;
        this.syncDetailState = syncDetailState;
        this.syncStatsState = syncStatsState;
        this.pendingCountState = pendingCountState;
        this.pendingDetailState = pendingDetailState;
        this.transferState = transferState;
        this.profilesState = profilesState;
        this.bannerState = bannerState;
        this.refreshState = refreshState;
        this.scrollPosition = scrollPosition;
        this.confirmState = confirmState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer uiComposer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        VerticalAlignment topAlignment = ComposeKeys.topAlignment;
        HorizontalArrangement horizontalStart = LayoutArrangements.horizontalStart;
        // When the caller has not reported whether the padding changed (both of the two bits
        // masked by 6 are clear), the flags are filled in here: 4 if the padding differs from the
        // last call, 2 if it is the same.
        if ((flags & 6) == 0) {
            flags |= ((Composer) uiComposer).changed(padding) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18. For example, flags 18 (padding
        // reported unchanged, bit 16 set, no force bit) skip, while flags 20 or 19 run.
        boolean needsRun = (flags & 0x13) != 18;
        // Bit 0 forces execution even when needsRun is false.
        int forceFlag = flags & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(needsRun, forceFlag)) {
            // The root column fills the available size and then applies the incoming padding.
            Modifier rootModifier = MailScreensKt.withPadding(DimensionUtils.fullSize, padding);
            VerticalArrangement verticalTop = LayoutArrangements.verticalTop;
            BiasAlignment.Horizontal startAlignment = ComposeKeys.startAlignment;
            MeasurePolicy rootPolicy = BoxFactory.columnPolicy(verticalTop, startAlignment, composer, 0);
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = CloseUtils.materialize(composer, rootModifier);
            // Opening a node follows the same pattern in every section. startNode comes first;
            // createNode runs on the first insertion at this slot and useNode reuses the existing
            // node. Then the measure policy, the composition locals, the key hash and the
            // materialized modifier are set, in that order.
            composer.startNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = ComposeNode.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.setMeasurePolicy;
            ComposeSetter.set(composer, setPolicy, rootPolicy);
            NodeSetter setLocals = ComposeKeys.setLocals;
            ComposeSetter.set(composer, setLocals, rootLocals);
            Integer keyHashValue = rootKeyHash;
            NodeSetter setKeyHash = ComposeKeys.setKeyHash;
            ComposeSetter.set(composer, setKeyHash, keyHashValue);
            ComposeSetter.finishKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposeSetter.set(composer, setModifier, rootMaterialized);
            // The attach request is read before the groups open, so a change between null and
            // non-null switches between the two differently keyed groups.
            AttachRequest request = (AttachRequest) this.attachRequestState.getValue();
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            ScreenModel model = this.model;
            State browseState = this.browseState;
            MutableState profileIdState = this.profileIdState;
            // The null branch still opens and closes an empty group, so later sections keep the
            // same slot positions whichever branch is taken.
            if (request == null) {
                composer.startReplaceGroup(-399318237);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-399318236);
                boolean builtIn;
                // builtIn is true exactly when the id equals "local" or "root".
                if (!BooleanUtil.areEqual((String) profileIdState.getValue(), "local")
                        && !BooleanUtil.areEqual((String) profileIdState.getValue(), "root")) {
                    builtIn = false;
                } else {
                    builtIn = true;
                }
                // remoteProfile also needs a non-null id. For example, id "root" gives builtIn
                // true and remoteProfile false, while id "abc" gives builtIn false and
                // remoteProfile true.
                boolean remoteProfile = (String) profileIdState.getValue() != null && !builtIn;
                Modifier requestModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                long surfaceColor = ColorScheme4.of(composer, ColorKey.LOCAL).surfaceColor;
                ValueProducer onAttachAction = this.onAttachAction;
                // The surface spans the full width in the theme's surface color. Its content
                // lambda captures the request, both flags, the profile id state, the browse state,
                // the model and the attach action.
                SurfaceComponent.render(requestModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null,
                        Coroutines.composableLambda(-855229494, new AttachRequestContent(request, builtIn, profileIdState,
                                browseState, model, onAttachAction, remoteProfile), composer),
                        composer, 12582918, 122);
                composer.endReplaceGroup();
            }
            boolean showLocalBanner = this.showLocalBanner;
            ValueProducer onLocalBannerAction = this.onLocalBannerAction;
            // The banner surface repeats the attach surface's full-width layout and color, with
            // LocalModeContent as its content.
            if (showLocalBanner) {
                composer.startReplaceGroup(-396288451);
                SurfaceComponent.render(DimensionUtils.fillWidth(modifierRoot, 1.0F), null,
                        ColorScheme4.of(composer, ColorKey.LOCAL).surfaceColor, 0L, 0.0F, 0.0F, null,
                        Coroutines.composableLambda(-1560814188,
                                new LocalModeContent(profileIdState, browseState, model, onLocalBannerAction), composer),
                        composer, 12582918, 122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-394601896);
                composer.endReplaceGroup();
            }
            // The progress section builds its own column node nested inside the root column.
            Progress progress = (Progress) this.progressState.getValue();
            Object empty = ComposerStatics.EMPTY;
            if (progress == null) {
                composer.startReplaceGroup(-394545725);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-394545724);
                Modifier progressModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                MeasurePolicy progressPolicy = BoxFactory.columnPolicy(verticalTop, startAlignment, composer, 0);
                int progressKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap progressLocals = composer.getCurrentCompositionLocalMap();
                Modifier progressMaterialized = CloseUtils.materialize(composer, progressModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setPolicy, progressPolicy);
                ComposeSetter.set(composer, setLocals, progressLocals);
                KeyHashSetter.setKeyHash(progressKeyHash, composer, setKeyHash, composer);
                ComposeSetter.set(composer, setModifier, progressMaterialized);
                // A positive total shows a determinate bar, and zero or a negative total shows an
                // indeterminate one. Each choice has its own replace group.
                if (progress.total > 0L) {
                    composer.startReplaceGroup(-1817633837);
                    boolean progressChanged = composer.changedInstance(progress);
                    Object fractionProvider = composer.rememberedValue();
                    // The fraction provider is rebuilt when a different Progress instance arrives,
                    // or when the slot still holds the empty sentinel on first composition.
                    // Otherwise the remembered provider is reused.
                    if (progressChanged || fractionProvider == empty) {
                        fractionProvider = new TransactionWrapper(progress, (byte) 22);
                        composer.updateRememberedValue(fractionProvider);
                    }
                    ProgressIndicators.determinate((ValueProducer) fractionProvider, DimensionUtils.fillWidth(modifierRoot, 1.0F),
                            0L, 0L, 0, 0.0F, null, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1817374708);
                    ProgressIndicators.indeterminate(DimensionUtils.fillWidth(modifierRoot, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                    composer.endReplaceGroup();
                }
                // The caption is a formatted string resource that takes the progress label as its
                // single argument, drawn in the small text style with 16 horizontal and 2 vertical
                // padding.
                String progressText = StringResources.formatted(2131822735, new Object[]{progress.label}, composer);
                TextStyle progressStyle = ThemeInfo.of(composer, ThemeAccess.LOCAL).smallText;
                long progressColor = ColorScheme4.of(composer, ColorKey.LOCAL).textColor;
                TextLabel.show(progressText, MailScreensKt.withSymmetricPadding(modifierRoot, 16.0F, 2.0F), progressColor, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, progressStyle, composer, 48, 0, 131064);
                // Closes the progress column opened above before its replace group ends.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Both conditions must hold. A visible flag with a null profile id still hides the
            // bar.
            boolean syncBarVisible = (Boolean) this.syncBarVisibleState.getValue()
                    && (String) profileIdState.getValue() != null;
            State syncTitleState = this.syncTitleState;
            State syncDetailState = this.syncDetailState;
            // The bar appears and disappears with animation as syncBarVisible changes, and its
            // content captures the model and the title and detail states.
            Globals.animatedVisibility(syncBarVisible, null, null, null, null,
                    Coroutines.composableLambda(-199222350,
                            new ComposeLambda7(model, syncTitleState, syncDetailState, (byte) 21), composer),
                    composer, 1572870);
            SyncStats stats = (SyncStats) this.syncStatsState.getValue();
            State transferActiveState = this.transferActiveState;
            Context context = this.context;
            // Non-null stats take precedence: the pending warning and the transfer block are
            // considered only when stats is null.
            if (stats != null) {
                // Both delete counts are summed into the summary line below.
                int deletedRemote = stats.deletedRemote;
                long totalBytes = stats.totalBytes;
                composer.startReplaceGroup(-391212449);
                Modifier statsModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                MeasurePolicy statsPolicy = BoxFactory.columnPolicy(verticalTop, startAlignment, composer, 0);
                int statsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap statsLocals = composer.getCurrentCompositionLocalMap();
                Modifier statsMaterialized = CloseUtils.materialize(composer, statsModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setPolicy, statsPolicy);
                ComposeSetter.set(composer, setLocals, statsLocals);
                KeyHashSetter.setKeyHash(statsKeyHash, composer, setKeyHash, composer);
                ComposeSetter.set(composer, setModifier, statsMaterialized);
                // A positive byte total gives a determinate bar with a fraction provider
                // remembered per SyncStats instance. Otherwise an indeterminate bar is shown.
                if (totalBytes > 0L) {
                    composer.startReplaceGroup(729521222);
                    boolean statsChanged = composer.changedInstance(stats);
                    Object fractionProvider = composer.rememberedValue();
                    if (statsChanged || fractionProvider == empty) {
                        fractionProvider = new TransactionWrapper(stats, (byte) 23);
                        composer.updateRememberedValue(fractionProvider);
                    }
                    ProgressIndicators.determinate((ValueProducer) fractionProvider, DimensionUtils.fillWidth(modifierRoot, 1.0F),
                            0L, 0L, 0, 0.0F, null, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(729739989);
                    ProgressIndicators.indeterminate(DimensionUtils.fillWidth(modifierRoot, 1.0F), 0L, 0L, 0, 0.0F, composer, 6);
                    composer.endReplaceGroup();
                }
                // The first row holds the file summary and the rate text side by side, with 16
                // horizontal and 2 vertical padding.
                Modifier statsRowModifier = MailScreensKt.withSymmetricPadding(DimensionUtils.fillWidth(modifierRoot, 1.0F),
                        16.0F, 2.0F);
                MeasurePolicy statsRowPolicy = LayoutFactory.rowPolicy(horizontalStart, topAlignment, composer, 6);
                int statsRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap statsRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier statsRowMaterialized = CloseUtils.materialize(composer, statsRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setPolicy, statsRowPolicy);
                ComposeSetter.set(composer, setLocals, statsRowLocals);
                KeyHashSetter.setKeyHash(statsRowKeyHash, composer, setKeyHash, composer);
                ComposeSetter.set(composer, setModifier, statsRowMaterialized);
                String remoteName = stats.remote.name;
                int doneFiles = stats.doneFiles;
                int totalFiles = stats.totalFiles;
                // For remote name "backup" with 3 of 10 files done, the text is "backup: 3/10
                // files".
                String summary = new StringBuilder(remoteName).append(": ").append(doneFiles).append("/").append(totalFiles)
                        .append(" files").toString();
                StringBuilder builder = new StringBuilder(summary);
                int deletedLocal = stats.deletedLocal;
                // The deleted count is appended only when either side deleted something. For
                // example, 1 local and 2 remote give ", 3 deleted".
                if (deletedLocal > 0 || deletedRemote > 0) {
                    builder.append(", " + (deletedLocal + deletedRemote) + " deleted");
                }
                int errors = stats.errors;
                // Errors are appended last, so 4 errors turn the example into "backup: 3/10 files,
                // 3 deleted (4 errors)".
                if (errors > 0) {
                    builder.append(" (" + errors + " errors)");
                }
                String statusLine = builder.toString();
                CompositionKey themeKey = ThemeAccess.LOCAL;
                TextStyle statusStyle = ThemeInfo.of(composer, themeKey).smallText;
                CompositionKey colorKey = ColorKey.LOCAL;
                TextLabel.show(statusLine, null, ColorScheme4.of(composer, colorKey).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
                // The speed is cast to long before formatting as a file size, so any fraction of a
                // byte is dropped.
                String speedText = Formatter.formatFileSize(context, (long) stats.speed);
                long etaSeconds = stats.etaSeconds;
                String etaText;
                // A zero or negative estimate leaves the time part empty, so the line ends with
                // the "/s  " separator.
                if (etaSeconds <= 0L) {
                    etaText = "";
                } else {
                    // Remaining time as hours and minutes, or minutes and seconds
                    long hours = etaSeconds / 3600L;
                    long minutes = etaSeconds % 3600L / 60L;
                    long seconds = etaSeconds % 60L;
                    // Minutes and seconds are not zero-padded, and the smallest unit is dropped
                    // once hours appear. For example, 3725 s gives "1h2m", 125 s gives "2m5s" and
                    // 42 s gives "42s".
                    etaText = hours > 0L ? hours + "h" + minutes + "m" : minutes > 0L ? minutes + "m" + seconds + "s" : seconds + "s";
                }
                // Joins the formatted speed, the "/s  " separator and the remaining time into one
                // line.
                String rateLine = StringConcat.concat3(speedText, "/s  ", etaText);
                TextStyle rateStyle = ThemeInfo.of(composer, themeKey).smallText;
                TextLabel.show(rateLine, null, ColorScheme4.of(composer, colorKey).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, rateStyle, composer, 0, 0, 131066);
                // Closes the first row, so the size row that follows is its sibling inside the
                // stats column.
                composer.endNode();
                // The size row centers its children vertically and shows "transferred / total"
                // followed by the cancel button.
                Modifier sizeRowModifier = MailScreensKt.withSymmetricPaddingDefault(DimensionUtils.fillWidth(modifierRoot, 1.0F),
                        16.0F, 0.0F, 2);
                MeasurePolicy sizeRowPolicy = LayoutFactory.rowPolicy(horizontalStart, ComposeKeys.centerAlignment, composer, 54);
                int sizeRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap sizeRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier sizeRowMaterialized = CloseUtils.materialize(composer, sizeRowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setPolicy, sizeRowPolicy);
                ComposeSetter.set(composer, setLocals, sizeRowLocals);
                KeyHashSetter.setKeyHash(sizeRowKeyHash, composer, setKeyHash, composer);
                ComposeSetter.set(composer, setModifier, sizeRowMaterialized);
                String sizeLine = StringConcat.concat3(Formatter.formatFileSize(context, stats.transferredBytes), " / ",
                        Formatter.formatFileSize(context, totalBytes));
                TextStyle sizeStyle = ThemeInfo.of(composer, themeKey).smallText;
                TextLabel.show(sizeLine, null, ColorScheme4.of(composer, colorKey).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 131066);
                boolean modelChanged = composer.changedInstance(model);
                Object cancelAction = composer.rememberedValue();
                // The cancel action is created again only when a different model instance arrives
                // or nothing has been remembered yet.
                if (modelChanged || cancelAction == empty) {
                    cancelAction = new ActionDispatcher10(model, (byte) 6);
                    composer.updateRememberedValue(cancelAction);
                }
                ButtonComponents.textButton((ValueProducer) cancelAction, null, false, null, null, null,
                        ActionRunner2.cancelLabel, composer, 805306368, 510);
                // The two endNode calls close the size row and then the stats column, in the
                // reverse of their opening order.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                State pendingCountState = this.pendingCountState;
                // The warning needs a positive pending count and no active transfer. With both a
                // pending count and an active transfer, the transfer branch below is taken.
                if (((Number) pendingCountState.getValue()).intValue() > 0 && !(Boolean) transferActiveState.getValue()) {
                    composer.startReplaceGroup(-388435128);
                    Object rememberedDialog = composer.rememberedValue();
                    // The dialog flag is remembered once with no inputs. It starts false and keeps
                    // its value across recompositions of this group.
                    if (rememberedDialog == empty) {
                        rememberedDialog = MutableStates.of(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedDialog);
                    }
                    MutableState dialogVisible = (MutableState) rememberedDialog;
                    Modifier pendingModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                    long warningColor = ColorScheme4.of(composer, ColorKey.LOCAL).warningColor;
                    State pendingDetailState = this.pendingDetailState;
                    // The surface uses the warning color, and its content gets the dialog flag.
                    SurfaceComponent.render(pendingModifier, null, warningColor, 0L, 0.0F, 0.0F, null,
                            Coroutines.composableLambda(-1247308108, new ScreenContentLambda5(model, context,
                                    pendingCountState, pendingDetailState, dialogVisible, (byte) 23), composer),
                            composer, 12582918, 122);
                    // The dialog is composed only while the flag is true. Its dismiss callback is
                    // remembered once and wraps the same flag.
                    if ((Boolean) dialogVisible.getValue()) {
                        composer.startReplaceGroup(-386327128);
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new StateResetAction(dialogVisible, (byte) 14);
                            composer.updateRememberedValue(dismissAction);
                        }
                        AlertDialogHost.show((ValueProducer) dismissAction,
                                Coroutines.composableLambda(1369020732, new ModelActionContent(model, dialogVisible, (byte) 9),
                                        composer),
                                null,
                                Coroutines.composableLambda(1257112510, new DismissButtonContent(dialogVisible, (byte) 12),
                                        composer),
                                null, ActionRunner2.dialogTitle, ActionRunner2.dialogText, null, 0L, 0L, 0L, 0L, null,
                                composer, 1772598, 0, 16276);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-385512200);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else if ((Boolean) transferActiveState.getValue()) {
                    composer.startReplaceGroup(-385411760);
                    TransferState transfer = (TransferState) this.transferState.getValue();
                    if (transfer != null) {
                        long doneBytes = transfer.doneBytes;
                        long transferTotal = transfer.totalBytes;
                        // The detailed layout needs either a positive total or a non-empty file
                        // name. Otherwise only an indeterminate bar is drawn.
                        if (transferTotal > 0L || transfer.fileName.length() > 0) {
                            composer.startReplaceGroup(-385270338);
                            Modifier transferModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                            MeasurePolicy transferPolicy = BoxFactory.columnPolicy(verticalTop, startAlignment, composer, 0);
                            int transferKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap transferLocals = composer.getCurrentCompositionLocalMap();
                            Modifier transferMaterialized = CloseUtils.materialize(composer, transferModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSetter.set(composer, setPolicy, transferPolicy);
                            ComposeSetter.set(composer, setLocals, transferLocals);
                            KeyHashSetter.setKeyHash(transferKeyHash, composer, setKeyHash, composer);
                            ComposeSetter.set(composer, setModifier, transferMaterialized);
                            // total receives the same value in both branches, so the percent
                            // calculation below can use it whichever bar was drawn.
                            long total;
                            if (transferTotal > 0L) {
                                composer.startReplaceGroup(-1078560049);
                                boolean transferChanged = composer.changedInstance(transfer);
                                Object fractionProvider = composer.rememberedValue();
                                // The fraction provider is remembered per TransferState instance
                                // and rebuilt when a new instance arrives.
                                if (transferChanged || fractionProvider == empty) {
                                    fractionProvider = new TransactionWrapper(transfer, (byte) 21);
                                    composer.updateRememberedValue(fractionProvider);
                                }
                                ValueProducer fractionProducer = (ValueProducer) fractionProvider;
                                Modifier barModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                                total = transferTotal;
                                ProgressIndicators.determinate(fractionProducer, barModifier, 0L, 0L, 0, 0.0F, null, composer, 48);
                                composer.endReplaceGroup();
                            } else {
                                total = transferTotal;
                                composer.startReplaceGroup(-1078316048);
                                ProgressIndicators.indeterminate(DimensionUtils.fillWidth(modifierRoot, 1.0F), 0L, 0L, 0, 0.0F,
                                        composer, 6);
                                composer.endReplaceGroup();
                            }
                            Modifier transferRowModifier = MailScreensKt.withSymmetricPadding(
                                    DimensionUtils.fillWidth(modifierRoot, 1.0F), 16.0F, 2.0F);
                            MeasurePolicy transferRowPolicy = LayoutFactory.rowPolicy(horizontalStart, topAlignment, composer, 6);
                            int transferRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap transferRowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier transferRowMaterialized = CloseUtils.materialize(composer, transferRowModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSetter.set(composer, setPolicy, transferRowPolicy);
                            ComposeSetter.set(composer, setLocals, transferRowLocals);
                            KeyHashSetter.setKeyHash(transferRowKeyHash, composer, setKeyHash, composer);
                            ComposeSetter.set(composer, setModifier, transferRowMaterialized);
                            String fileName = transfer.fileName;
                            CompositionKey themeKey = ThemeAccess.LOCAL;
                            TextStyle nameStyle = ThemeInfo.of(composer, themeKey).smallText;
                            CompositionKey colorKey = ColorKey.LOCAL;
                            long nameColor = ColorScheme4.of(composer, colorKey).textColor;
                            // The file name takes a weight of 1 with fill, so it uses the row
                            // width that the amount text leaves free.
                            TextLabel.show(fileName, new WeightElement(1.0F, true), nameColor, 0L, null, null, 0L, null, null,
                                    0L, 2, false, 1, 0, nameStyle, composer, 0, 24960, 110584);
                            // The amount text is shown only for a positive total; a name-only
                            // transfer shows the name alone.
                            if (transferTotal > 0L) {
                                composer.startReplaceGroup(-201129624);
                                String amountText;
                                if (transfer.percentMode) {
                                    // doneBytes / total is clamped to the range 0 to 1, multiplied
                                    // by 100 and truncated to an int. For example, 250 of 1000
                                    // gives "25%", and 1500 of 1000 clamps to "100%".
                                    amountText = StringConcat.intWithSuffix(
                                            (int) ((total > 0L ? MathUtil.clamp((float) doneBytes / total, 0.0F, 1.0F) : 0.0F)
                                                    * 100.0F),
                                            "%");
                                } else {
                                    // Without percent mode the amount reads as formatted sizes,
                                    // "done / total".
                                    amountText = StringConcat.concat3(Formatter.formatFileSize(context, doneBytes), " / ",
                                            Formatter.formatFileSize(context, total));
                                }
                                TextStyle amountStyle = ThemeInfo.of(composer, themeKey).smallText;
                                TextLabel.show(amountText, null, ColorScheme4.of(composer, colorKey).textColor, 0L, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 131066);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-200639545);
                                composer.endReplaceGroup();
                            }
                            // Closes the transfer row and then the transfer column.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Uses the same group key as the null-transfer branch below, and both
                            // draw the same lone indeterminate bar.
                            composer.startReplaceGroup(-383421963);
                            ProgressIndicators.indeterminate(DimensionUtils.fillWidth(modifierRoot, 1.0F), 0L, 0L, 0, 0.0F,
                                    composer, 6);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-383421963);
                        ProgressIndicators.indeterminate(DimensionUtils.fillWidth(modifierRoot, 1.0F), 0L, 0L, 0, 0.0F,
                                composer, 6);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-383312936);
                    composer.endReplaceGroup();
                }
            }
            State profilesState = this.profilesState;
            // An empty profile list replaces the tabs, notice, banner and list with the empty
            // state.
            if (((List) profilesState.getValue()).isEmpty()) {
                composer.startReplaceGroup(-383263987);
                MediaScreensKt.emptyState(this.onEmptyAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-382562178);
                // The tabs appear only when there are at least two profiles.
                if (((List) profilesState.getValue()).size() > 1) {
                    composer.startReplaceGroup(-383019738);
                    // Find the tab of the current profile, -1 when it is not in the list
                    Iterator iterator = ((List) profilesState.getValue()).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (BooleanUtil.areEqual(((ConnectionProfile2) iterator.next()).id, (String) profileIdState.getValue())) {
                            break;
                        }
                        index++;
                    }
                    // A missing profile id falls back to the first tab. For example, profiles with
                    // ids a, b and c give tab 1 for id "b" and tab 0 for id "z".
                    int selectedTab = index < 0 ? 0 : index;
                    Modifier tabsModifier = DimensionUtils.fillWidth(modifierRoot, 1.0F);
                    // The scrollable tabs span the full width, and their content lambda captures
                    // the profile list, the model and the profile id state.
                    DividerCompose.scrollableTabs(8.0F, 0.0F, selectedTab, 805503024, 0L, 0L,
                            Coroutines.composableLambda(-2143424743,
                                    new ProfileTabsContent(profilesState, model, profileIdState), composer),
                            composer, null, null, tabsModifier, null);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-380357768);
                    composer.endReplaceGroup();
                }
                // The model decides whether the notice surface appears. The surface uses the info
                // color and the medium shape from the current Shapes local.
                if (model.shouldShowNotice()) {
                    composer.startReplaceGroup(-380144023);
                    long infoColor = ColorScheme4.of(composer, ColorKey.LOCAL).infoColor;
                    CornerBasedShape noticeShape = ((Shapes) composer.consume(ShapeKey.LOCAL)).getMedium();
                    SurfaceComponent.render(MailScreensKt.withSymmetricPadding(modifierRoot, 12.0F, 8.0F), noticeShape,
                            infoColor, 0L, 0.0F, 0.0F, null,
                            Coroutines.composableLambda(-1190463327, new NoticeContent(context, (byte) 1), composer),
                            composer, 12582918, 120);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-377989864);
                    composer.endReplaceGroup();
                }
                BannerMessage banner = (BannerMessage) this.bannerState.getValue();
                if (banner == null) {
                    composer.startReplaceGroup(-377862393);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-377862392);
                    // The banner surface has no explicit modifier or color but is raised by 2.
                    SurfaceComponent.render(null, null, 0L, 0L, 2.0F, 0.0F, null,
                            Coroutines.composableLambda(1335693886, new ModelActionContent(banner, model, (byte) 8), composer),
                            composer, 12607488, 111);
                    composer.endReplaceGroup();
                }
                Modifier fullSize = DimensionUtils.fullSize;
                // The non-short-circuit | makes every changed and changedInstance call run on each
                // composition. Each of these calls reads a remembered slot, so skipping any of
                // them would shift the slots read after it. The result is true if any captured
                // input differs from the last composition.
                boolean browseChanged = composer.changed(browseState) | composer.changedInstance(model);
                State itemsState = this.itemsState;
                boolean itemsChanged = browseChanged | composer.changed(itemsState) | composer.changed(transferActiveState)
                        | composer.changed(profileIdState);
                State sortState = this.sortState;
                boolean sortChanged = itemsChanged | composer.changed(sortState);
                State filterState = this.filterState;
                boolean filterChanged = sortChanged | composer.changed(filterState);
                MutableState searchState = this.searchState;
                boolean searchChanged = filterChanged | composer.changed(searchState);
                State viewModeState = this.viewModeState;
                boolean viewModeChanged = searchChanged | composer.changed(viewModeState);
                State pathState = this.pathState;
                boolean pathChanged = viewModeChanged | composer.changed(pathState);
                State entriesState = this.entriesState;
                boolean entriesChanged = pathChanged | composer.changed(entriesState);
                State loadingState = this.loadingState;
                boolean bannerChanged = entriesChanged | composer.changed(loadingState)
                        | composer.changed(showLocalBanner) | composer.changed(onLocalBannerAction);
                boolean compactMode = this.compactMode;
                boolean contextChanged = bannerChanged | composer.changed(compactMode) | composer.changedInstance(context);
                CoroutineScope scope = this.scope;
                boolean scopeChanged = contextChanged | composer.changedInstance(scope);
                ScreenNavigator navigator = this.navigator;
                boolean navigatorChanged = scopeChanged | composer.changedInstance(navigator);
                ClipboardBridge clipboard = this.clipboard;
                boolean anyChanged = navigatorChanged | composer.changedInstance(clipboard);
                Object listContent = composer.rememberedValue();
                // The list builder is rebuilt when any checked input changed or on first
                // composition. It receives every input the list needs, including the refresh,
                // scroll, confirm and menu values.
                if (anyChanged || listContent == empty) {
                    MutableState refreshState = this.refreshState;
                    ScrollPosition scrollPosition = this.scrollPosition;
                    MutableState confirmState = this.confirmState;
                    MutableState menuState = this.menuState;
                    listContent = new ListContentBuilder(browseState, model, itemsState, transferActiveState, profileIdState,
                            onLocalBannerAction, searchState, showLocalBanner, compactMode, entriesState, pathState, context,
                            scope, navigator, clipboard, sortState, filterState, viewModeState, loadingState, refreshState,
                            scrollPosition, confirmState, menuState);
                    composer.updateRememberedValue(listContent);
                }
                // The lazy column fills the remaining size and takes its items from the remembered
                // builder.
                LazyListComponent.lazyColumn(fullSize, null, null, null, null, null, false, null,
                        (ListScopeBuilder) listContent, composer, 6, 510);
                composer.endReplaceGroup();
            }
            // Closes the root column opened at the start of the body.
            composer.endNode();
        } else {
            // When skipped, the composer keeps the previously emitted content for this whole
            // group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
