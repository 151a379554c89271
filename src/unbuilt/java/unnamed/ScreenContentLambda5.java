/*
 * Holds, in a single Compose function object, many bodies chosen by a kind byte, each reading five
 * untyped slots filled by a constructor. Most bodies are composable: they test the changed flags
 * with shouldExecute, then either emit layout nodes, text, fields and buttons or skip to the group
 * end. Others forward their slots to a screen function with a fixed flag value. Kinds 5 and 20 are
 * plain actions: one marks a desktop session connected and starts a linking coroutine, the other
 * routes a backup passphrase to the view model by destination type. Callbacks are cached in
 * remembered slots, so the calls to rememberedValue must happen in the same order on every pass.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sh.haven.app.MainActivity;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The kind and all five slots are final, and invoke reads them afresh on each call, so one
 * instance can serve every recomposition of the place that holds it.
 */
public final class ScreenContentLambda5 implements Function2 {
    /**
     * Decides which body invoke runs. The constructors that hard-code it (5, 8, 11, 18, 19, 21)
     * also fix which slot holds which argument. The generic constructors take the kind from the
     * caller, who must pick a kind whose body casts the slots to matching types.
     */
    public final byte kind;
    /**
     * The slots have no fixed meaning. Each body casts them to its own types, so a slot holding
     * the wrong type fails with ClassCastException only when that body first runs.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Builds the kind 19 instance. The slot order must match renderToggleSection: items in first,
     * onDismiss in second, searchQuery in third, checkedState in fourth and onToggle in fifth. The
     * parameter order differs from the slot order, so both must change together.
     */
    public ScreenContentLambda5(ValueProducer onToggle, MutableState items, MutableState searchQuery,
            MapHolder checkedState, PathOwner onDismiss) {
        kind = 19;
        this.first = items;
        this.second = onDismiss;
        this.fifth = onToggle;
        this.third = searchQuery;
        this.fourth = checkedState;
    }

    /**
     * Chooses one of three screens in priority order. The preview comes first, when its visibility
     * holder is true and a preview exists. Next is the biometric gate, while unlock is required
     * but not done. The main screen is the fallback. Each choice is wrapped in its own replace
     * group, so a move between them discards the old branch's nodes and remembered callbacks.
     */
    private final Object renderMainContent(Object composerArg, Object changedArg) {
        PreviewState preview = (PreviewState) this.first;
        MainActivity activity = (MainActivity) this.second;
        ValueHolder5 previewVisible = (ValueHolder5) this.third;
        ValueHolder5 biometricRequired = (ValueHolder5) this.fourth;
        MutableState biometricDone = (MutableState) this.fifth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        WeakReference activityRef = MainActivity.activityRef;
        Object empty = ComposerEmptySlot.EMPTY;
        // For example, changed = 2 means no argument changed, so shouldRun is false and the body
        // can be skipped. Values 0 or 3 make shouldRun true, and bit 0 goes to shouldExecute as
        // the force flag.
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            if ((Boolean) previewVisible.getValue() && preview != null) {
                Integer sessionId = preview.sessionId;
                String host = preview.host;
                String user = preview.user;
                String content = preview.content;
                composer.startReplaceGroup(133984869);
                // Ordinal 0 shows text content, 2 connection info, and 3 a PDF or a named file.
                // Any other ordinal opens and closes an empty group so that the surrounding group
                // structure stays the same.
                int ordinal = preview.kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.startReplaceGroup(134993113);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(558534389);
                            if (Objects2.areEqual(preview.mimeType, "application/pdf")) {
                                composer.startReplaceGroup(134785568);
                                // The null case still opens a group, with a key one lower than the
                                // other case. The slot table can therefore tell the two outcomes
                                // apart and replace one with the other. The file-name and text
                                // branches repeat this pattern.
                                if (content == null) {
                                    composer.startReplaceGroup(134785567);
                                } else {
                                    composer.startReplaceGroup(134785568);
                                    Objects2.renderDocumentPreview(content, composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(134901477);
                                String fileName = preview.fileName;
                                if (fileName == null) {
                                    composer.startReplaceGroup(134901476);
                                } else {
                                    composer.startReplaceGroup(134901477);
                                    Objects2.renderFilePreview(fileName, composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(134047675);
                        // getOrCreate is reached only when user, host and session id are all
                        // non-null. Otherwise an empty group stands in for the connection info.
                        if (user != null && host != null && sessionId != null) {
                            composer.startReplaceGroup(134152455);
                            TaskRegistry connectionStore = activity.appWindowConnectionStore;
                            if (connectionStore == null) {
                                Objects2.throwUninitialized("appWindowConnectionStore");
                                // If throwUninitialized returns, throw null raises a
                                // NullPointerException, so execution never continues with a null
                                // store.
                                throw null;
                            }
                            Objects2.renderConnectionInfo(connectionStore.getOrCreate(sessionId, user, host), composer, 8);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(134479195);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(134582983);
                    if (content == null) {
                        composer.startReplaceGroup(134582982);
                    } else {
                        composer.startReplaceGroup(134582983);
                        Objects2.renderTextPreview(content, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if ((Boolean) biometricRequired.getValue() && !(Boolean) biometricDone.getValue()) {
                composer.startReplaceGroup(135090267);
                BiometricAuthenticator biometricAuthenticator = activity.biometricAuthenticator;
                if (biometricAuthenticator == null) {
                    Objects2.throwUninitialized("biometricAuthenticator");
                    throw null;
                }
                // No key guards this remembered value, so the unlock callback is created once per
                // slot and stays bound to the same biometricDone state.
                Object onUnlocked = composer.rememberedValue();
                if (onUnlocked == empty) {
                    onUnlocked = new StateToggleLambda(biometricDone, (byte) 22);
                    composer.updateRememberedValue(onUnlocked);
                }
                LayoutHelpers.renderBiometricGate(biometricAuthenticator, (ValueProducer) onUnlocked, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(135385604);
                AppSettingsStore settingsStore = activity.getSettingsStore();
                // Each dependency is null-checked right after it is read, and all of them before
                // renderScreen. A missing one throws with its field name, and nothing past that
                // point is composed.
                ProfileRepository2 connectionRepository = activity.connectionRepository;
                if (connectionRepository == null) {
                    Objects2.throwUninitialized("connectionRepository");
                    throw null;
                }
                SshKeyRepository sshKeyRepository = activity.sshKeyRepository;
                if (sshKeyRepository == null) {
                    Objects2.throwUninitialized("sshKeyRepository");
                    throw null;
                }
                UiBus uiBus = activity.getUiBus();
                EventBus userMessageBus = activity.userMessageBus;
                if (userMessageBus == null) {
                    Objects2.throwUninitialized("userMessageBus");
                    throw null;
                }
                MailSessionManager mailSessionManager = activity.mailSessionManager;
                if (mailSessionManager == null) {
                    Objects2.throwUninitialized("mailSessionManager");
                    throw null;
                }
                OpenAiSessionManager openAiSessionManager = activity.openAiSessionManager;
                if (openAiSessionManager == null) {
                    Objects2.throwUninitialized("openAiSessionManager");
                    throw null;
                }
                McpStatusHolder mcpStatusHolder = activity.mcpStatusHolder;
                if (mcpStatusHolder == null) {
                    Objects2.throwUninitialized("mcpStatusHolder");
                    throw null;
                }
                FileLoader updateChecker = activity.updateChecker;
                if (updateChecker == null) {
                    Objects2.throwUninitialized("updateChecker");
                    throw null;
                }
                ColorFactory.renderScreen(settingsStore, connectionRepository, sshKeyRepository, uiBus, userMessageBus,
                        mailSessionManager, openAiSessionManager, mcpStatusHolder, updateChecker, composer, 0);
                MutableState titleState = activity.titleState;
                String value = (String) titleState.getValue();
                // | rather than || makes both changed calls run every time, which keeps the slot
                // sequence identical on each pass. The effect is rebuilt on a title state that is
                // unequal or an activity that is a different instance.
                boolean invalid = composer.changed(titleState) | composer.changedInstance(activity);
                Object titleEffect = composer.rememberedValue();
                if (invalid || titleEffect == empty) {
                    titleEffect = new MainActivityCoroutine(titleState, activity, null, (byte) 3);
                    composer.updateRememberedValue(titleEffect);
                }
                ScreenComposables.renderTitled(composer, (Function2) titleEffect, value);
                // These hosts compose after the screen, inside the same group, in this fixed
                // order.
                ConsentSheets.renderConsentSheet(null, composer, 0);
                OverlayHosts.renderPlaceholder(null, composer, 0);
                DispatcherKey.renderDispatcher(null, composer, 0);
                Boxing.renderBoxing(null, composer, 0);
                AppUtils.showViewModelState(null, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Emits a column of a heading, two steppers, a size caption, a width slider and a label field,
     * each bound to one of the five MutableState slots. Values change only through the remembered
     * callbacks, which receive those states. Reading the states during composition subscribes this
     * body, so a new value recomposes it with the updated numbers.
     */
    private final Object renderInfoRows(Object composerArg, Object changedArg) {
        MutableState columnsState = (MutableState) this.first;
        MutableState rowsState = (MutableState) this.second;
        MutableState widthState = (MutableState) this.third;
        MutableState heightState = (MutableState) this.fourth;
        MutableState labelState = (MutableState) this.fifth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            // This block is a layout node written inline. startReusableNode comes first, then
            // createNode on first insertion or useNode when the node is reused. The measure
            // policy, composition locals, compound key hash and materialized modifier are then set
            // in that order, and endNode closes the node. Everything emitted between the last
            // setter and endNode becomes a child of this column.
            MeasurePolicy policy = ColumnLayouts.measurePolicy(LayoutConstants.verticalTop, ComposeKeys.START, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier modifierRoot = ComposeUnits.INSTANCE;
            Modifier modifier = Broadcast.materialize(composer, modifierRoot);
            CommonDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_SCOPE, scope);
            Integer boxedHash = keyHash;
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_COMPOUND_KEY, boxedHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, modifier);
            TextComposable.text(NetworkUtils.getStringResource(composer, 2131822758), null, 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, TypographyLocal.KEY).labelStyle,
                    composer, 0, 0, 131070);
            // The columns label comes from this helper, which receives the spacing 12.0 and a
            // string resource together with the composer.
            String columnsLabel = ComposeShortcuts.spacerThenString(12.0F, 2131822757, composer, composer, modifierRoot);
            int columns = ((Number) columnsState.getValue()).intValue();
            Object onColumnsChange = composer.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            // The sentinel EMPTY means that nothing has been stored in this slot yet. The callback
            // is then built and stored once. Later passes find it and reuse it, because no key is
            // checked.
            if (onColumnsChange == empty) {
                onColumnsChange = new StateUpdateAction2(columnsState, (byte) 7);
                composer.updateRememberedValue(onColumnsChange);
            }
            // Both steppers are given the same StepRange(1, 8, 1). Their callbacks differ only in
            // the byte tag passed to StateUpdateAction2 and in the state they hold.
            NumberInputs.stepperRow(columnsLabel, columns, (ResultCallback3) onColumnsChange, new StepRange(1, 8, 1),
                    composer, 384);
            String rowsLabel = NetworkUtils.getStringResource(composer, 2131822759);
            int rows = ((Number) rowsState.getValue()).intValue();
            Object onRowsChange = composer.rememberedValue();
            if (onRowsChange == empty) {
                onRowsChange = new StateUpdateAction2(rowsState, (byte) 10);
                composer.updateRememberedValue(onRowsChange);
            }
            NumberInputs.stepperRow(rowsLabel, rows, (ResultCallback3) onRowsChange, new StepRange(1, 8, 1), composer,
                    384);
            // The caption is formatted from two integers. The first comes from spacerThenValue
            // applied to widthState with 8.0, the second from heightState directly.
            TextComposable.text(NetworkUtils.formatString(2131822761,
                    new Object[]{((Number) LayoutShortcuts.spacerThenValue(modifierRoot, 8.0F, composer, widthState)).intValue(),
                            ((Number) heightState.getValue()).intValue()}, composer),
                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // The width state holds an integer that is widened to float for the slider. A stored
            // 320, for instance, is passed as 320.0, together with the range 160.0 to 640.0.
            float width = ((Number) widthState.getValue()).intValue();
            Object onWidthChange = composer.rememberedValue();
            if (onWidthChange == empty) {
                // Unlike the other callbacks, which each hold one state, this one holds both the
                // width state and the height state.
                onWidthChange = new SliderChangeAction(widthState, heightState, (byte) 10);
                composer.updateRememberedValue(onWidthChange);
            }
            SliderHost.slider(width, (ResultCallback3) onWidthChange, null, false, new FloatRangeSpec(160.0F, 640.0F), 0,
                    null, null, null, composer, 48, 492);
            String label = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 8.0F, composer, labelState);
            Modifier fieldModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
            Object onLabelChange = composer.rememberedValue();
            if (onLabelChange == empty) {
                onLabelChange = new StateUpdateAction2(labelState, (byte) 11);
                composer.updateRememberedValue(onLabelChange);
            }
            // The label field fills the full width (fraction 1.0) and reports edits through a
            // remembered callback bound to labelState.
            TextFieldHost.textField(label, (ResultCallback3) onLabelChange, fieldModifier, false, false, null,
                    FieldLabels.NAME_FIELD_LABEL, null, null, null, null, false, null, null, null, true, 0, 0, null,
                    null, composer, 1573296, 12582912, 8257464);
            // Closes the column opened above. Every emission since useNode or createNode ends up
            // inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Wraps content and an overlay in one box whose modifier passes layout results to a remembered
     * callback bound to sizeState. Content is composed before the overlay, so the overlay comes
     * later in the box's child order. The overlay is given onDismiss, and the content gets no
     * flags of its own beyond 0.
     */
    private final Object renderHeaderSection(Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) this.first;
        MutableState sizeState = (MutableState) this.second;
        ComposableContent content = (ComposableContent) this.third;
        OverlayContent overlay = (OverlayContent) this.fourth;
        ValueProducer onDismiss = (ValueProducer) this.fifth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            Object onLayout = composer.rememberedValue();
            if (onLayout == ComposerEmptySlot.EMPTY) {
                // Built once for this slot without a key, so the layout callback stays bound to
                // the same sizeState for the life of the slot.
                onLayout = new StateUpdateAction2(sizeState, (byte) 18);
                composer.updateRememberedValue(onLayout);
            }
            // The layout callback is attached to the caller's modifier before materialization, so
            // the box's final modifier carries both.
            Modifier boxModifier = DispatcherKey.withLayoutCallback(modifier, (ResultCallback3) onLayout);
            MeasurePolicy policy = BoxLayouts.measurePolicy(ComposeKeys.TOP_START, true);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composer, boxModifier);
            CommonDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_SCOPE, scope);
            Integer boxedHash = keyHash;
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_COMPOUND_KEY, boxedHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, materialized);
            // Content and overlay are emitted between the node setters and endNode, which makes
            // them both children of the box.
            content.invoke(composer, 0);
            overlay.render(onDismiss, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Forwards the five slots to DialogHost.renderConfirm with no skip check of its own.
     * changedArg is not read; a fixed value run through updateChangedFlags is passed instead.
     */
    private final Object showDialogContent(Object composerArg, Object changedArg) {
        MessageStateLike message = (MessageStateLike) this.second;
        String title = (String) this.first;
        List items = (List) this.third;
        ResultCallback3 onSelect = (ResultCallback3) this.fourth;
        ValueProducer onDismiss = (ValueProducer) this.fifth;
        Composer composer = (Composer) composerArg;
        DialogHost.renderConfirm(message, title, items, onSelect, onDismiss, composer,
                ComposeSupport.updateChangedFlags(24577));
        return UnitHolder.INSTANCE;
    }

    /**
     * Renders a single action button whose enabled state is derived from the query text, the item
     * list and the checked map. The click callback is cached and is rebuilt only when onDismiss or
     * onToggle changes.
     */
    private final Object renderToggleSection(Object composerArg, Object changedArg) {
        MutableState items = (MutableState) this.first;
        PathOwner onDismiss = (PathOwner) this.second;
        ValueProducer onToggle = (ValueProducer) this.fifth;
        MutableState searchQuery = (MutableState) this.third;
        MapHolder checkedState = (MapHolder) this.fourth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            // enabled when the query is not blank and at least one item is checked
            boolean enabled;
            // With labelled breaks, every path that fails ends at enabled = false. A blank query
            // skips the loop. An empty Collection also skips it, while a non-Collection Iterable
            // always goes into the loop. Example: query "a", items [x, y], checked {y: TRUE}. x
            // does not match, y matches, so enabled is true. If no item matches, break checkItems
            // falls through to false.
            computeEnabled: {
                checkItems: {
                    if (!StringUtils.isBlank((String) searchQuery.getValue())) {
                        Iterable values = (Iterable) items.getValue();
                        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                            Iterator iterator = values.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break checkItems;
                                }
                            } while (!Objects2.areEqual(checkedState.get(((ToggleItem) iterator.next()).key.ref),
                                    Boolean.TRUE));
                            enabled = true;
                            break computeEnabled;
                        }
                    }
                }
                enabled = false;
            }
            // onDismiss is compared by identity and onToggle by equality. The items, query and
            // checked holders are captured as objects, so changes to their contents do not rebuild
            // the callback.
            boolean invalid = composer.changedInstance(onDismiss) | composer.changed(onToggle);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposerEmptySlot.EMPTY) {
                onClick = new ConsentUiTask(onToggle, items, searchQuery, checkedState, onDismiss);
                composer.updateRememberedValue(onClick);
            }
            // Wired to the value computed above, enabled only changes when this body runs again.
            ButtonComposables.renderActionButton((ValueProducer) onClick, null, enabled, null, null, null,
                    ScreenElements.APPLY_BUTTON_LABEL, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Called with a passphrase and a remember flag as its two arguments. It takes no composer and
     * returns Unit, or null for an unrecognized destination. The pending passphrase state is
     * cleared first. The code then branches on the destination's runtime type and launches
     * view-model-scoped coroutines for every type except the local one.
     */
    private final Object handleBackupSelection(Object passphraseArg, Object rememberArg) {
        BackupDestination destination = (BackupDestination) this.first;
        ActionCallbacks onActionPress = (ActionCallbacks) this.second;
        SettingsViewModel viewModel = (SettingsViewModel) this.third;
        ValueStateFlow formStatus = viewModel.keystoreEventFlow;
        FlowStateAdapter selectedDestination = viewModel.autoBackupEnabled;
        MutableState pendingCreateEncryptPassphrase = (MutableState) this.fourth;
        MutableState webDavUrl = (MutableState) this.fifth;
        String passphrase = (String) passphraseArg;
        boolean remember = (Boolean) rememberArg;
        // Cleared before any branch, so the pending state is reset even when a later branch only
        // posts an error.
        pendingCreateEncryptPassphrase.setValue(null);
        // A local destination launches no coroutine. The passphrase is kept in the webDavUrl
        // state, and a file named haven-backup.enc is requested through the action callbacks.
        if (destination instanceof LocalDestination) {
            webDavUrl.setValue(passphrase);
            onActionPress.requestCreateFile("haven-backup.enc");
        } else if (destination instanceof UriDestination) {
            // The remember flag picks which of two coroutines runs: true passes the passphrase to
            // RemoteOperationCoroutine, false starts SessionRefreshCoroutine without it.
            if (remember) {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new RemoteOperationCoroutine(viewModel, passphrase, null, (byte) 0), 3);
            } else {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new SessionRefreshCoroutine(viewModel, null, (byte) 2), 3);
            }
            // The restore is launched after the remember job, but the two are separate jobs in the
            // same scope. Launching in this order does not make the restore wait for the other job
            // to finish.
            Uri uri = ((UriDestination) destination).uri;
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                    new UriRestoreCoroutine(viewModel, uri, passphrase, null, (byte) 2), 3);
        } else if (destination instanceof CloudDestination) {
            // The chosen target comes from the delegate flow of autoBackupEnabled. A null target
            // stops the branch with an error posted to keystoreEventFlow, and no coroutine is
            // launched.
            String target = (String) ((ValueStateFlow) selectedDestination.delegate).getValue();
            if (target == null) {
                ErrorMessage2 error = new ErrorMessage2("Choose a backup destination first");
                formStatus.updateState(null, error);
            } else {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new SessionCoroutineTask(viewModel, target, passphrase, null, (byte) 15), 3);
            }
        } else if (destination instanceof NetworkDestination) {
            if (remember) {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new RemoteOperationCoroutine(viewModel, passphrase, null, (byte) 0), 3);
            } else {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new SessionRefreshCoroutine(viewModel, null, (byte) 2), 3);
            }
            // Here the remember job is launched before the target check. It therefore runs even
            // when the target is null and only the error is posted.
            String target = (String) ((ValueStateFlow) selectedDestination.delegate).getValue();
            if (target == null) {
                ErrorMessage2 error = new ErrorMessage2("Choose a backup destination first");
                formStatus.updateState(null, error);
            } else {
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                        new BackupRestoreJob(viewModel, target, passphrase, null, (byte) 1), 3);
            }
        } else if (destination instanceof PrimaryDestination) {
            // Both remaining destination types launch RestoreCoroutine with true and the
            // passphrase. Only the byte tag differs: 1 for this type, 0 for the other.
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                    new RestoreCoroutine(viewModel, true, passphrase, null, (byte) 1), 3);
        } else {
            // Any destination that matches none of the types above reaches Unreachable.fail, and
            // the method returns null instead of Unit.
            if (!(destination instanceof SecondaryDestination)) {
                Unreachable.fail();
                return null;
            }
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null,
                    new RestoreCoroutine(viewModel, true, passphrase, null, (byte) 0), 3);
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Forwards the row, title and three callbacks to renderConfirmation. changedArg is not read; a
     * fixed flag value run through updateChangedFlags is passed instead.
     */
    private final Object showConfirmation(Object composerArg, Object changedArg) {
        InfoRow row = (InfoRow) this.second;
        String title = (String) this.first;
        ValueProducer onDismiss = (ValueProducer) this.fifth;
        ResultCallback3 onConfirm = (ResultCallback3) this.third;
        ResultCallback3 onChange = (ResultCallback3) this.fourth;
        Composer composer = (Composer) composerArg;
        PromptScreens.renderConfirmation(row, title, onDismiss, onConfirm, onChange, composer,
                ComposeSupport.updateChangedFlags(385));
        return UnitHolder.INSTANCE;
    }

    /**
     * Forwards the progress info, the section and the three callbacks to renderSetup, with a fixed
     * flag value and no skip check of its own.
     */
    private final Object showSetupPrompt(Object composerArg, Object changedArg) {
        ProgressInfo info = (ProgressInfo) this.first;
        ProgressSection section = (ProgressSection) this.second;
        ValueProducer onDismiss = (ValueProducer) this.fifth;
        ValueProducer onSetup = (ValueProducer) this.third;
        ValueProducer onSkip = (ValueProducer) this.fourth;
        Composer composer = (Composer) composerArg;
        PromptScreens.renderSetup(info, section, onDismiss, onSetup, onSkip, composer,
                ComposeSupport.updateChangedFlags(1));
        return UnitHolder.INSTANCE;
    }

    /**
     * Emits a full-width row that holds a weighted column with a title and a summary line, then a
     * dismiss button, a 4-unit spacer and an open button. Two nested layout nodes are opened, so
     * endNode appears twice: once for the column and once for the row.
     */
    private final Object renderProgressSummary(Object composerArg, Object changedArg) {
        TransferController controller = (TransferController) this.first;
        Context context = (Context) this.second;
        ValueHolder5 fileCount = (ValueHolder5) this.third;
        ValueHolder5 remainingBytes = (ValueHolder5) this.fourth;
        MutableState dismissed = (MutableState) this.fifth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            Modifier modifierRoot = ComposeUnits.INSTANCE;
            // Full width (fraction 1.0), with padding values 16 and 8 passed to paddingSymmetric.
            Modifier rowModifier = LayoutHelpers.paddingSymmetric(DimensionUtils.fillFraction(modifierRoot, 1.0F),
                    16.0F, 8.0F);
            VerticalAlignment centerVertically = ComposeKeys.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(LayoutConstants.horizontalStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composer, rowModifier);
            CommonDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = AlignmentSpec.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ViewUtilsKt.emitValue(composer, setPolicy, rowPolicy);
            NodeSetter setScope = ComposeKeys.SET_LOCAL_SCOPE;
            ViewUtilsKt.emitValue(composer, setScope, scope);
            Integer boxedHash = keyHash;
            NodeSetter setKey = ComposeKeys.SET_COMPOUND_KEY;
            ViewUtilsKt.emitValue(composer, setKey, boxedHash);
            ViewUtilsKt.emitUnit(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            // Nothing else in this method sets the row's modifier, so this helper call is where
            // the row gets it. Its result is the modifier the inner column materializes below.
            WeightModifier weighted = ComposeShortcuts.setModifierThenWeight(composer, materialized, setModifier, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(LayoutConstants.verticalTop, ComposeKeys.START,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = Broadcast.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, setPolicy, columnPolicy);
            ViewUtilsKt.emitValue(composer, setScope, columnScope);
            // For the column, the compound key hash is set through this helper rather than through
            // emitValue as it is for the row.
            LayoutShortcuts.setKeyHash(columnKeyHash, composer, setKey, composer);
            ViewUtilsKt.emitValue(composer, setModifier, columnModifier);
            String title = NetworkUtils.getStringResource(composer, 2131822887);
            CompositionKey typographyKey = TypographyLocal.KEY;
            TextStyle titleStyle = TextStyleHolder.of(composer, typographyKey).titleMediumStyle;
            CompositionKey colorKey = ColorKey.KEY;
            TextComposable.text(title, null, ColorValue.of(composer, colorKey).contentColor, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // Only a count of exactly 1 uses the singular. For example, 1 gives "1 file · <size>
            // remaining", while 0 or 3 give "0 files" or "3 files". The size text comes from
            // Formatter.formatFileSize, so it follows the context's locale.
            String summary = ((Number) fileCount.getValue()).intValue() + " "
                    + (((Number) fileCount.getValue()).intValue() == 1 ? "file" : "files") + " \u00b7 "
                    + Formatter.formatFileSize(context, ((Number) remainingBytes.getValue()).longValue()) + " remaining";
            TextStyle summaryStyle = TextStyleHolder.of(composer, typographyKey).bodySmallStyle;
            TextComposable.text(summary, null, ColorValue.of(composer, colorKey).contentColor, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
            // Closes the column. The buttons and spacer that follow are children of the row, not
            // of the column.
            composer.endNode();
            Object onDismiss = composer.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (onDismiss == empty) {
                // Built once without a key and bound to the dismissed state.
                onDismiss = new DismissAction(dismissed, (byte) 24);
                composer.updateRememberedValue(onDismiss);
            }
            ButtonComposables.renderActionButton((ValueProducer) onDismiss, null, false, null, null, null,
                    ScreenComposables.dismissButtonLabel, composer, 805306374, 510);
            SpacerHost.emitSpacer(composer, DimensionUtils.widthOf(modifierRoot, 4.0F));
            // The open callback is rebuilt whenever a controller with a different identity is
            // passed in.
            boolean invalid = composer.changedInstance(controller);
            Object onOpen = composer.rememberedValue();
            if (invalid || onOpen == empty) {
                onOpen = new TransferAction(controller, (byte) 19);
                composer.updateRememberedValue(onOpen);
            }
            ButtonComposables.renderIconAction((ValueProducer) onOpen, null, false, null, null, null, null, null,
                    ScreenComposables.primaryButtonLabel, composer, 805306368, 510);
            // Closes the row. This call balances the first startReusableNode in this method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Every slot is read into locals once, then execution dispatches on kind. Kinds 15 and 17 to
     * 23 call the helper methods. The listed cases run inline, and any value not listed, including
     * values above 23, runs the interface list in default. Each branch returns the Unit singleton.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        IdleState idle = IdleState.INSTANCE;
        Function0 nodeFactory = AlignmentSpec.LAYOUT_NODE;
        Modifier modifierRoot = ComposeUnits.INSTANCE;
        Object empty = ComposerEmptySlot.EMPTY;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        // kind selects which composable body this lambda runs
        switch (kind) {
            // Centred column with padding 32. It holds a 72-unit lock icon in the primary colour,
            // the title, and the subtitle in the secondary colour. Spacers of 24 and 8 separate
            // the three. An optional error line and an optional action button follow, each in its
            // own replace group.
            case 0:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    String error = (String) third;
                    String actionLabel = (String) fourth;
                    ValueProducer onAction = (ValueProducer) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        Modifier modifier = LayoutHelpers.paddingAll(DimensionUtils.FILL_MAX_SIZE, 32.0F);
                        BiasAlignment.Horizontal centerHorizontally = ComposeKeys.CENTER_HORIZONTALLY;
                        MeasurePolicy policy = ColumnLayouts.measurePolicy(LayoutConstants.verticalCenter,
                                centerHorizontally, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composer, modifier);
                        CommonDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_SCOPE, scope);
                        Integer boxedHash = keyHash;
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_COMPOUND_KEY, boxedHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, materialized);
                        ImageVector icon = CommonUtils2.getLockIcon();
                        String contentDescription = NetworkUtils.getStringResource(composer, 2131820884);
                        Modifier iconModifier = DimensionUtils.requiredSizeOf(modifierRoot, 72.0F);
                        CompositionKey colorKey = ColorKey.KEY;
                        DividerComponent.drawTextLabel(icon, contentDescription, iconModifier,
                                ColorValue.of(composer, colorKey).primaryColor, composer, 384, 0);
                        SpacerHost.emitSpacer(composer, DimensionUtils.heightOf(modifierRoot, 24.0F));
                        CompositionKey typographyKey = TypographyLocal.KEY;
                        TextStyle titleStyle = TextStyleHolder.of(composer, typographyKey).titleStyle;
                        TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, new TextDecorationSpec(3), 0L, 0,
                                false, 0, 0, titleStyle, composer, 0, 0, 130046);
                        SpacerHost.emitSpacer(composer, DimensionUtils.heightOf(modifierRoot, 8.0F));
                        TextStyle bodyStyle = TextStyleHolder.of(composer, typographyKey).bodyStyle;
                        TextComposable.text(subtitle, null, ColorValue.of(composer, colorKey).secondaryColor, 0L,
                                null, null, 0L, null, new TextDecorationSpec(3), 0L, 0, false, 0, 0, bodyStyle, composer,
                                0, 0, 130042);
                        // The helper call opens the group that endReplaceGroup closes below. A
                        // null error opens and closes a differently keyed empty group instead,
                        // which keeps the group count the same in both cases.
                        if (error != null) {
                            CodeHelpers.startGroupWithSpacer(16.0F, -579972062, composer, composer, modifierRoot);
                            TextStyle labelStyle = TextStyleHolder.of(composer, typographyKey).labelStyle;
                            TextComposable.text(error, null, ColorValue.of(composer, colorKey).errorColor, 0L,
                                    null, null, 0L, null, new TextDecorationSpec(3), 0L, 0, false, 0, 0, labelStyle,
                                    composer, 0, 0, 130042);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-579655893);
                            composer.endReplaceGroup();
                        }
                        // The button needs both a label and a callback. If either is null, only an
                        // empty group with its own key is emitted.
                        if (actionLabel != null && onAction != null) {
                            composer.startReplaceGroup(-579590917);
                            SpacerHost.emitSpacer(composer, DimensionUtils.heightOf(modifierRoot, 32.0F));
                            // The button label is wrapped in a composable lambda created through
                            // the composer, so the label text becomes the button's content.
                            ButtonComposables.renderIconAction(onAction, null, false, null, null, null, null, null,
                                    CoroutineLauncher.composableLambda(458999477,
                                            new ContentLambda7(actionLabel, (byte) 0), composer),
                                    composer, 805306368, 510);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-579421781);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 1 to 4 cast the slots and forward them to one screen function each, passing a
            // fixed flag value instead of changedArg.
            case 1:
                {
                    List items = (List) first;
                    ValueProducer onServerClick = (ValueProducer) fifth;
                    TriFunction onServerAction = (TriFunction) second;
                    Function2 onServerIconClick = (Function2) third;
                    ResultCallback3 onMcpSettingsClick = (ResultCallback3) fourth;
                    Composer composer = (Composer) composerArg;
                    ScreenComposables.renderSections(items, onServerClick, onServerAction, onServerIconClick,
                            onMcpSettingsClick, composer, ComposeSupport.updateChangedFlags(49));
                    return unit;
                }
            case 2:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    List protocols = (List) third;
                    ResultCallback3 onManualSwitch = (ResultCallback3) fourth;
                    ResultCallback3 onQrSettingsPairing = (ResultCallback3) fifth;
                    Composer composer = (Composer) composerArg;
                    ConnectionFormKt.selectProtocol(title, subtitle, protocols, onManualSwitch, onQrSettingsPairing,
                            composer, ComposeSupport.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    InstallItem item = (InstallItem) first;
                    ResultCallback3 onSelect = (ResultCallback3) second;
                    ValueProducer onInstall = (ValueProducer) fifth;
                    ValueProducer onCancel = (ValueProducer) third;
                    FourArgFunction onAction = (FourArgFunction) fourth;
                    Composer composer = (Composer) composerArg;
                    DeviceSettingsScreens.ShowInstallItem(item, onSelect, onInstall, onCancel, onAction, composer,
                            ComposeSupport.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    String title = (String) first;
                    ProotRoutingConfig serverConfig = (ProotRoutingConfig) second;
                    List queries = (List) third;
                    ResultCallback3 onQuerySelect = (ResultCallback3) fourth;
                    ValueProducer onDismiss = (ValueProducer) fifth;
                    Composer composer = (Composer) composerArg;
                    DeviceSettingsScreens.showProxyConfig(title, serverConfig, queries, onQuerySelect, onDismiss,
                            composer, ComposeSupport.updateChangedFlags(1));
                    return unit;
                }
            // Runs as an ordinary callback and ignores both arguments. The connected flow is set
            // to true and the tracker records CONNECTED even when sessionId is null. Only the
            // linking coroutine needs a non-null id.
            case 5:
                {
                    MutableValueFlow connectedState = (MutableValueFlow) third;
                    DesktopViewModel viewModel = (DesktopViewModel) fourth;
                    String sessionId = (String) first;
                    String profileId = (String) second;
                    LinkStateHolder linkState = (LinkStateHolder) fifth;
                    Boolean connected = Boolean.TRUE;
                    ValueStateFlow flow = (ValueStateFlow) connectedState;
                    flow.updateState(null, connected);
                    viewModel.statusTracker.updateStatus(sessionId, SessionStatus.CONNECTED, profileId);
                    if (sessionId != null) {
                        CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                        DispatcherRef defaultDispatcher = DispatcherHolder.DEFAULT;
                        // The linking coroutine is launched on the IO dispatcher in the view
                        // model's scope, so it does not run on the caller's thread.
                        CoroutineLauncher.launch(scope, IoDispatchers.IO, null,
                                new ProfileLinkCoroutine(linkState, viewModel, sessionId, null), 2);
                    }
                    return unit;
                }
            // A save button that is enabled only while the password is non-blank. Its callback
            // captures the profile, the confirm action and all three field states.
            case 6:
                {
                    ProfileSource profileInfo = (ProfileSource) first;
                    TriFunction onConfirm = (TriFunction) second;
                    MutableState remark = (MutableState) third;
                    ValueHolder5 password = (MutableState) fourth;
                    MutableState expirationTime = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        // changed compares by equality and changedInstance by reference. Here both
                        // keys use equality, and the callback is rebuilt when either key differs
                        // from the last pass.
                        boolean invalid = composer.changed(profileInfo) | composer.changed(onConfirm);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            ConsentUiTask task = new ConsentUiTask(profileInfo, onConfirm, remark, password,
                                    expirationTime, (byte) 10);
                            composer.updateRememberedValue(task);
                            onClick = task;
                        }
                        ButtonComposables.renderActionButton((ValueProducer) onClick, null,
                                !StringUtils.isBlank((String) password.getValue()), null, null, null,
                                CoroutineScopeProvider.saveButtonLabel, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // A column with 12-unit spacing that holds a mode field, a conditional manual section
            // and a session-name field with a trailing label. Each field reads its state during
            // composition and writes back through its remembered callback.
            case 7:
                {
                    MutableState mode = (MutableState) first;
                    MutableState manualParams = (MutableState) second;
                    MutableState pairCodeOrAuth = (MutableState) third;
                    List queries = (List) fourth;
                    MutableState tokenSessionName = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        Modifier modifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        MeasurePolicy policy = ColumnLayouts.measurePolicy(
                                new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 11)), ComposeKeys.START,
                                composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composer, modifier);
                        CommonDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_SCOPE, scope);
                        Integer boxedHash = keyHash;
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_COMPOUND_KEY, boxedHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, materialized);
                        String value = (String) mode.getValue();
                        KeyboardSpec options = new KeyboardSpec(0, 6, null, 119);
                        Modifier fieldModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        // The three field callbacks are each built once without keys. They share
                        // the ScanRetryAction type and differ by byte tag (19, 20, 21) and by the
                        // state they hold.
                        Object onModeChange = composer.rememberedValue();
                        if (onModeChange == empty) {
                            onModeChange = new ScanRetryAction(mode, (byte) 19);
                            composer.updateRememberedValue(onModeChange);
                        }
                        TextFieldHost.textField(value, (ResultCallback3) onModeChange, fieldModifier, false, false, null,
                                CoroutineScopeProvider.nameFieldLabel, null, null, null, null, false, null, options, null,
                                true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                        boolean manual = (Boolean) manualParams.getValue();
                        Object onManualChange = composer.rememberedValue();
                        if (onManualChange == empty) {
                            onManualChange = new ScanRetryAction(manualParams, (byte) 20);
                            composer.updateRememberedValue(onManualChange);
                        }
                        // The manual section is given the current boolean and a callback bound to
                        // manualParams. Its content lambda also captures pairCodeOrAuth,
                        // manualParams and the query list.
                        CoroutineLauncher.renderConditional(manual, (ResultCallback3) onManualChange, null,
                                CoroutineLauncher.composableLambda(68587287,
                                        new SectionLambdaSpec(pairCodeOrAuth, manualParams, queries, (byte) 9), composer),
                                composer, 3120, 4);
                        String sessionName = (String) tokenSessionName.getValue();
                        Modifier nameModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        Object onNameChange = composer.rememberedValue();
                        if (onNameChange == empty) {
                            onNameChange = new ScanRetryAction(tokenSessionName, (byte) 21);
                            composer.updateRememberedValue(onNameChange);
                        }
                        // The trailing composable captures pairCodeOrAuth. It therefore reads that
                        // state itself, independent of the session-name text.
                        TextFieldHost.textField(sessionName, (ResultCallback3) onNameChange, nameModifier, false, false,
                                null, CoroutineScopeProvider.tokenFieldLabel,
                                CoroutineLauncher.composableLambda(-1836683331, new LabelSpec(pairCodeOrAuth, (byte) 19),
                                        composer),
                                null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 14156208,
                                12582912, 8257336);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Chooses the bottom button from the scan state. Idle, error and partial states show
            // the scan button, a done result shows the finish button, and any other state shows
            // nothing.
            case 8:
                {
                    ScanRequest scanner = (ScanRequest) first;
                    ValueProducer onBack = (ValueProducer) fifth;
                    ValueHolder5 scanState = (ValueHolder5) second;
                    MutableState addressInput = (MutableState) third;
                    MutableState selectedIds = (MutableState) fourth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        ScanState value = (ScanState) scanState.getValue();
                        // Example: during an active scan in a state not listed here, the outer
                        // test passes and the inner one fails, so only the empty group is emitted.
                        // Idle instead goes to the else branch and shows the scan button.
                        if (!Objects2.areEqual(value, idle) && !(value instanceof ErrorState)
                                && !(value instanceof PartialState)) {
                            if (value instanceof DoneResult) {
                                composer.startReplaceGroup(747869949);
                                // The finish callback is rebuilt on a scanner with a different
                                // identity or an onBack that is unequal. It also holds
                                // selectedIds.
                                boolean invalid = composer.changedInstance(scanner) | composer.changed(onBack);
                                Object onFinish = composer.rememberedValue();
                                if (invalid || onFinish == empty) {
                                    onFinish = new FinishScanAction(scanner, onBack, selectedIds, (byte) 1);
                                    composer.updateRememberedValue(onFinish);
                                }
                                ButtonComposables.renderActionButton((ValueProducer) onFinish, null, false, null, null,
                                        null, OverlayHosts.doneButtonLabel, composer, 805306368, 510);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1709229839);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(747860708);
                            boolean invalid = composer.changedInstance(scanner);
                            Object onScan = composer.rememberedValue();
                            if (invalid || onScan == empty) {
                                onScan = new ScanStartAction(scanner, addressInput, (byte) 1);
                                composer.updateRememberedValue(onScan);
                            }
                            // The scan button is enabled only while the address text is non-blank.
                            // Its callback is rebuilt only for a different scanner instance.
                            ButtonComposables.renderActionButton((ValueProducer) onScan, null,
                                    !StringUtils.isBlank((String) addressInput.getValue()), null, null, null,
                                    OverlayHosts.scanButtonLabel, composer, 805306368, 506);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Renders the scan panel as a vertically scrolling column with bounds 0 and 460.
            // Inside it, content depends on the scan state's type. Each state type gets its own
            // replace group key, so a change of state discards the previous branch's nodes and
            // remembered callbacks.
            case 9:
                {
                    ScanRequest scanner = (ScanRequest) first;
                    ActionCallbacks callbacks = (ActionCallbacks) second;
                    ValueHolder5 scanState = (ValueHolder5) third;
                    MutableState manualPrefix = (MutableState) fourth;
                    MutableState expanded = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        Modifier modifier = ScreenElements.scrollVertically(
                                DimensionUtils.boundedSize(modifierRoot, 0.0F, 460.0F, 1),
                                ScreenElements.rememberScrollPosition(composer), true);
                        MeasurePolicy policy = ColumnLayouts.measurePolicy(LayoutConstants.verticalTop, ComposeKeys.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composer, modifier);
                        CommonDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
                        ViewUtilsKt.emitValue(composer, setPolicy, policy);
                        NodeSetter setScope = ComposeKeys.SET_LOCAL_SCOPE;
                        ViewUtilsKt.emitValue(composer, setScope, scope);
                        Integer boxedHash = keyHash;
                        NodeSetter setKey = ComposeKeys.SET_COMPOUND_KEY;
                        ViewUtilsKt.emitValue(composer, setKey, boxedHash);
                        ViewUtilsKt.emitUnit(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ViewUtilsKt.emitValue(composer, setModifier, materialized);
                        // Read during composition, so a new scan state recomposes this body and
                        // selects a different branch.
                        ScanState value = (ScanState) scanState.getValue();
                        if (value instanceof ProgressState) {
                            composer.startReplaceGroup(1255538353);
                            // A progress state is shown as an item detail tied to the scanner.
                            ButtonComposables.renderItemDetail((ProgressState) value, scanner, composer, 64);
                            composer.endReplaceGroup();
                        } else if (value instanceof ScanningState) {
                            // The scanning state opens a nested row inside the column with a
                            // 20-unit progress indicator, a spacer and a status text.
                            composer.startReplaceGroup(1255542531);
                            VerticalAlignment centerVertically = ComposeKeys.CENTER_VERTICALLY;
                            RowPolicy rowPolicy = RowLayouts.measurePolicy(LayoutConstants.horizontalStart,
                                    centerVertically, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = Broadcast.materialize(composer, modifierRoot);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.emitValue(composer, setPolicy, rowPolicy);
                            ViewUtilsKt.emitValue(composer, setScope, rowScope);
                            LayoutShortcuts.setKeyHash(rowKeyHash, composer, setKey, composer);
                            ViewUtilsKt.emitValue(composer, setModifier, rowModifier);
                            CircularProgress.render(DimensionUtils.heightOf(modifierRoot, 20.0F), 0L, 0.0F, 0L, 0, 0.0F,
                                    composer, 6, 62);
                            SpacerHost.emitSpacer(composer, DimensionUtils.fillFraction(modifierRoot, 0.05F));
                            TextComposable.text(NetworkUtils.getStringResource(composer, 2131822154), null, 0L, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            // The nested row must be closed with endNode before its replace group
                            // ends. Swapping the two calls would unbalance the node and group
                            // stacks.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (value instanceof WaitingState) {
                            composer.startReplaceGroup(1255554956);
                            TextComposable.text(NetworkUtils.getStringResource(composer, 2131822142), null, 0L, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endReplaceGroup();
                        } else if (value instanceof ErrorState) {
                            composer.startReplaceGroup(267651331);
                            TextComposable.text(((ErrorState) value).message, null,
                                    ColorValue.of(composer, ColorKey.KEY).errorColor, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            String prefix = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 12.0F, composer,
                                    manualPrefix);
                            // The card needs five remembered callbacks, read in this fixed order.
                            // Their byte tags differ between the error, partial and idle branches,
                            // but each branch stores its callbacks in its own group's slots.
                            Object onPrefixChange = composer.rememberedValue();
                            if (onPrefixChange == empty) {
                                onPrefixChange = new StateSetterFunction(manualPrefix, (byte) 4);
                                composer.updateRememberedValue(onPrefixChange);
                            }
                            ResultCallback3 prefixCallback = (ResultCallback3) onPrefixChange;
                            // The picker callback is rebuilt when the callbacks object or the
                            // scanner is a different instance. The prefix setter and the expand
                            // and collapse toggles are built once.
                            boolean invalid = composer.changedInstance(callbacks) | composer.changedInstance(scanner);
                            Object onPick = composer.rememberedValue();
                            if (invalid || onPick == empty) {
                                onPick = new PickerLauncherAction(callbacks, scanner, (byte) 1);
                                composer.updateRememberedValue(onPick);
                            }
                            ValueProducer pickAction = (ValueProducer) onPick;
                            boolean isExpanded = (Boolean) expanded.getValue();
                            Object onExpand = composer.rememberedValue();
                            if (onExpand == empty) {
                                onExpand = new ToggleAction5(expanded, (byte) 23);
                                composer.updateRememberedValue(onExpand);
                            }
                            ValueProducer expandAction = (ValueProducer) onExpand;
                            Object onCollapse = composer.rememberedValue();
                            if (onCollapse == empty) {
                                onCollapse = new ToggleAction5(expanded, (byte) 24);
                                composer.updateRememberedValue(onCollapse);
                            }
                            ValueProducer collapseAction = (ValueProducer) onCollapse;
                            boolean scannerChanged = composer.changedInstance(scanner);
                            Object onStart = composer.rememberedValue();
                            if (scannerChanged || onStart == empty) {
                                onStart = new ScanStartAction(scanner, expanded, (byte) 3);
                                composer.updateRememberedValue(onStart);
                            }
                            ButtonComposables.renderInfoCard(prefix, prefixCallback, pickAction, isExpanded,
                                    expandAction, collapseAction, (ValueProducer) onStart, composer, 221232);
                            composer.endReplaceGroup();
                        } else if (value instanceof PartialState) {
                            composer.startReplaceGroup(268811599);
                            Object[] args = new Object[2];
                            PartialState partial = (PartialState) value;
                            args[0] = partial.current;
                            args[1] = partial.total;
                            String message = NetworkUtils.formatString(2131822152, args, composer);
                            TextStyle labelStyle = TextStyleHolder.of(composer, TypographyLocal.KEY).labelStyle;
                            TextComposable.text(message, null, ColorValue.of(composer, ColorKey.KEY).primaryColor,
                                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    131066);
                            String prefix = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 12.0F, composer,
                                    manualPrefix);
                            Object onPrefixChange = composer.rememberedValue();
                            if (onPrefixChange == empty) {
                                onPrefixChange = new StateSetterFunction(manualPrefix, (byte) 6);
                                composer.updateRememberedValue(onPrefixChange);
                            }
                            ResultCallback3 prefixCallback = (ResultCallback3) onPrefixChange;
                            boolean invalid = composer.changedInstance(callbacks) | composer.changedInstance(scanner);
                            Object onPick = composer.rememberedValue();
                            if (invalid || onPick == empty) {
                                onPick = new PickerLauncherAction(callbacks, scanner, (byte) 2);
                                composer.updateRememberedValue(onPick);
                            }
                            ValueProducer pickAction = (ValueProducer) onPick;
                            boolean isExpanded = (Boolean) expanded.getValue();
                            Object onExpand = composer.rememberedValue();
                            if (onExpand == empty) {
                                onExpand = new ToggleAction5(expanded, (byte) 25);
                                composer.updateRememberedValue(onExpand);
                            }
                            ValueProducer expandAction = (ValueProducer) onExpand;
                            Object onCollapse = composer.rememberedValue();
                            if (onCollapse == empty) {
                                onCollapse = new ToggleAction5(expanded, (byte) 26);
                                composer.updateRememberedValue(onCollapse);
                            }
                            ValueProducer collapseAction = (ValueProducer) onCollapse;
                            boolean scannerChanged = composer.changedInstance(scanner);
                            Object onStart = composer.rememberedValue();
                            if (scannerChanged || onStart == empty) {
                                onStart = new ScanStartAction(scanner, expanded, (byte) 0);
                                composer.updateRememberedValue(onStart);
                            }
                            ButtonComposables.renderInfoCard(prefix, prefixCallback, pickAction, isExpanded,
                                    expandAction, collapseAction, (ValueProducer) onStart, composer, 221232);
                            composer.endReplaceGroup();
                        } else if (value instanceof DoneResult) {
                            composer.startReplaceGroup(1255636145);
                            Object[] args = new Object[3];
                            DoneResult result = (DoneResult) value;
                            Map errors = result.errors;
                            args[0] = result.imported.size();
                            args[1] = result.skipped.size();
                            args[2] = errors.size();
                            String summary = NetworkUtils.formatString(2131822141, args, composer);
                            Iterable entries = (Iterable) errors.entrySet();
                            Object formatter = composer.rememberedValue();
                            if (formatter == empty) {
                                formatter = new EntryLabelFormatter((byte) 0);
                                composer.updateRememberedValue(formatter);
                            }
                            TextComposable.text(CodeHelpers.concat(summary,
                                    CollectionUtils.joinEntries(entries, "", null, null, (ResultCallback3) formatter, 30)),
                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    262142);
                            composer.endReplaceGroup();
                        } else {
                            // Only idle is valid at this point. Any other unmatched state throws
                            // through createUnexpectedState before a group is opened.
                            if (!Objects2.areEqual(value, idle)) {
                                throw HashUtils.createUnexpectedState(composer, 1255539804, false);
                            }
                            composer.startReplaceGroup(270405619);
                            TextComposable.text(NetworkUtils.getStringResource(composer, 2131822143), null, 0L, 0L, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyleHolder.of(composer, TypographyLocal.KEY).labelStyle, composer, 0, 0,
                                    131070);
                            String prefix = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 8.0F, composer,
                                    manualPrefix);
                            Object onPrefixChange = composer.rememberedValue();
                            if (onPrefixChange == empty) {
                                onPrefixChange = new StateSetterFunction(manualPrefix, (byte) 5);
                                composer.updateRememberedValue(onPrefixChange);
                            }
                            ResultCallback3 prefixCallback = (ResultCallback3) onPrefixChange;
                            boolean invalid = composer.changedInstance(callbacks) | composer.changedInstance(scanner);
                            Object onPick = composer.rememberedValue();
                            if (invalid || onPick == empty) {
                                onPick = new PickerLauncherAction(callbacks, scanner, (byte) 0);
                                composer.updateRememberedValue(onPick);
                            }
                            ValueProducer pickAction = (ValueProducer) onPick;
                            boolean isExpanded = (Boolean) expanded.getValue();
                            Object onExpand = composer.rememberedValue();
                            if (onExpand == empty) {
                                onExpand = new ToggleAction5(expanded, (byte) 21);
                                composer.updateRememberedValue(onExpand);
                            }
                            ValueProducer expandAction = (ValueProducer) onExpand;
                            Object onCollapse = composer.rememberedValue();
                            if (onCollapse == empty) {
                                onCollapse = new ToggleAction5(expanded, (byte) 22);
                                composer.updateRememberedValue(onCollapse);
                            }
                            ValueProducer collapseAction = (ValueProducer) onCollapse;
                            boolean scannerChanged = composer.changedInstance(scanner);
                            Object onStart = composer.rememberedValue();
                            if (scannerChanged || onStart == empty) {
                                onStart = new ScanStartAction(scanner, expanded, (byte) 2);
                                composer.updateRememberedValue(onStart);
                            }
                            ButtonComposables.renderInfoCard(prefix, prefixCallback, pickAction, isExpanded,
                                    expandAction, collapseAction, (ValueProducer) onStart, composer, 221232);
                            composer.endReplaceGroup();
                        }
                        // Closes the scrolling column, after whichever state branch ran.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The callback captures the four field states but is rebuilt only when
            // onMcpSettingsClick is unequal to the previous value.
            case 10:
                {
                    ResultCallback3 onMcpSettingsClick = (ResultCallback3) first;
                    MutableState desiredPrivateIp = (MutableState) second;
                    MutableState interfaceName = (MutableState) third;
                    MutableState portString = (MutableState) fourth;
                    MutableState autoStartId = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        boolean invalid = composer.changed(onMcpSettingsClick);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            ItemSelectionAction action = new ItemSelectionAction(onMcpSettingsClick, desiredPrivateIp,
                                    interfaceName, portString, autoStartId, (byte) 3);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        ButtonComposables.renderActionButton((ValueProducer) onClick, null, false, null, null, null,
                                IconSourceD.ICON, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The remove callback is rebuilt when the config-change function or the path string
            // differs by equality. The three selection states are captured as objects.
            case 11:
                {
                    TriFunction onNetworkActionConfigChange = (TriFunction) second;
                    String currentNetworkActionPath = (String) first;
                    MutableState selectedNetworkActionItems = (MutableState) third;
                    MutableState selectedNetworkActionMessage = (MutableState) fourth;
                    MutableState selectedNetworkActionType = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        boolean invalid = composer.changed(onNetworkActionConfigChange)
                                | composer.changed(currentNetworkActionPath);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            ConsentUiTask task = new ConsentUiTask(onNetworkActionConfigChange,
                                    selectedNetworkActionItems, currentNetworkActionPath, selectedNetworkActionMessage,
                                    selectedNetworkActionType, (byte) 12);
                            composer.updateRememberedValue(task);
                            onClick = task;
                        }
                        ButtonComposables.renderActionButton((ValueProducer) onClick, null, false, null, null, null,
                                LayoutConstants.removeButtonLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 12 and 13 forward their slots to a dialog and a slot layout respectively, each
            // with a fixed flag value.
            case 12:
                {
                    String message = (String) first;
                    String title = (String) second;
                    String confirmLabel = (String) third;
                    ResultCallback3 onDismiss = (ResultCallback3) fourth;
                    ValueProducer onConfirm = (ValueProducer) fifth;
                    Composer composer = (Composer) composerArg;
                    KeyScreens.confirmDialog(message, title, confirmLabel, onDismiss, onConfirm, composer,
                            ComposeSupport.updateChangedFlags(1));
                    return unit;
                }
            case 13:
                {
                    Function2 header = (Function2) first;
                    Function2 body = (Function2) second;
                    ComposableContent content = (ComposableContent) third;
                    Function2 footer = (Function2) fourth;
                    Function2 overlay = (Function2) fifth;
                    Composer composer = (Composer) composerArg;
                    ComposeSupport.renderSlots(header, body, content, footer, overlay, composer,
                            ComposeSupport.updateChangedFlags(385));
                    return unit;
                }
            case 15:
                return renderInfoRows(composerArg, changedArg);
            // A column with min, max and extra fields. Error flags are computed from the parsed
            // values passed in. Example: min 5.0 and max 5.0 marks max as an error, because max
            // must be strictly greater. Min null and max 3.0 marks only min. Max null always marks
            // max.
            case 16:
                {
                    Double minValue = (Double) first;
                    Double maxValue = (Double) second;
                    MutableState minInput = (MutableState) third;
                    MutableState maxInput = (MutableState) fourth;
                    MutableState extraInput = (MutableState) fifth;
                    Composer uiComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composer = (Composer) uiComposer;
                    if (composer.shouldExecute(shouldRun, force)) {
                        MeasurePolicy policy = ColumnLayouts.measurePolicy(LayoutConstants.verticalTop, ComposeKeys.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composer, modifierRoot);
                        CommonDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_SCOPE, scope);
                        Integer boxedHash = keyHash;
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_COMPOUND_KEY, boxedHash);
                        ViewUtilsKt.emitUnit(composer);
                        ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, materialized);
                        TextComposable.text(NetworkUtils.getStringResource(composer, 2131822967), null, 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleHolder.of(composer, TypographyLocal.KEY).labelStyle, composer, 0, 0,
                                131070);
                        String minText = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 12.0F, composer, minInput);
                        Modifier minModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        boolean minError = minValue == null;
                        Object onMinChange = composer.rememberedValue();
                        if (onMinChange == empty) {
                            onMinChange = new StateUpdateAction2(minInput, (byte) 12);
                            composer.updateRememberedValue(onMinChange);
                        }
                        TextFieldHost.textField(minText, (ResultCallback3) onMinChange, minModifier, false, false, null,
                                FieldLabels.MIN_FIELD_LABEL, null, null, null, null, minError, null, null, null, true, 0,
                                0, null, null, composer, 1573296, 12582912, 8249272);
                        String maxText = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 8.0F, composer, maxInput);
                        Modifier maxModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        // The minValue != null test happens before maxValue <= minValue, so both
                        // Doubles are non-null when they are unboxed for the comparison.
                        boolean maxError = maxValue == null || minValue != null && maxValue <= minValue;
                        Object onMaxChange = composer.rememberedValue();
                        if (onMaxChange == empty) {
                            onMaxChange = new StateUpdateAction2(maxInput, (byte) 13);
                            composer.updateRememberedValue(onMaxChange);
                        }
                        TextFieldHost.textField(maxText, (ResultCallback3) onMaxChange, maxModifier, false, false, null,
                                FieldLabels.MAX_FIELD_LABEL, null, null, null, null, maxError, null, null, null, true, 0,
                                0, null, null, composer, 1573296, 12582912, 8249272);
                        String extraText = (String) LayoutShortcuts.spacerThenValue(modifierRoot, 8.0F, composer,
                                extraInput);
                        Modifier extraModifier = DimensionUtils.fillFraction(modifierRoot, 1.0F);
                        Object onExtraChange = composer.rememberedValue();
                        if (onExtraChange == empty) {
                            onExtraChange = new StateUpdateAction2(extraInput, (byte) 6);
                            composer.updateRememberedValue(onExtraChange);
                        }
                        TextFieldHost.textField(extraText, (ResultCallback3) onExtraChange, extraModifier, false, false,
                                null, FieldLabels.EXTRA_FIELD_LABEL, null, null, null, null, false, null, null, null,
                                true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kinds 17 to 23 each delegate to one helper method that reads the slots with its own
            // casts.
            case 17:
                return renderHeaderSection(composerArg, changedArg);
            case 18:
                return showDialogContent(composerArg, changedArg);
            case 19:
                return renderToggleSection(composerArg, changedArg);
            case 20:
                return handleBackupSelection(composerArg, changedArg);
            case 21:
                return showConfirmation(composerArg, changedArg);
            case 22:
                return showSetupPrompt(composerArg, changedArg);
            case 23:
                return renderProgressSummary(composerArg, changedArg);
            // Any unmatched kind ends up here and treats first as a list of interfaces and the
            // other slots as callbacks.
            default:
                {
                    List interfaces = (List) first;
                    ValueProducer onRefresh = (ValueProducer) fifth;
                    ResultCallback3 onToggle = (ResultCallback3) second;
                    ResultCallback3 onConfigChange = (ResultCallback3) third;
                    ResultCallback3 onSelect = (ResultCallback3) fourth;
                    Composer composer = (Composer) composerArg;
                    InterfaceScreens.renderInterfaces(interfaces, onRefresh, onToggle, onConfigChange, onSelect,
                            composer, ComposeSupport.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 11 instance. The path goes in first and the config-change function in
     * second, matching case 11's casts.
     */
    public ScreenContentLambda5(TriFunction onConfigChange, String path, MutableState items,
            MutableState message, MutableState type) {
        kind = 11;
        this.second = onConfigChange;
        this.first = path;
        this.third = items;
        this.fourth = message;
        this.fifth = type;
    }

    /**
     * Builds the kind 5 instance. The session and profile ids go in first and second, the flow in
     * third, the view model in fourth and the link holder in fifth, as case 5 reads them.
     */
    public ScreenContentLambda5(MutableValueFlow connectedState, DesktopViewModel viewModel, String sessionId,
            String profileId, LinkStateHolder linkState) {
        kind = 5;
        this.third = connectedState;
        this.fourth = viewModel;
        this.first = sessionId;
        this.second = profileId;
        this.fifth = linkState;
    }

    /**
     * Builds the kind 18 instance with the title in first and the message in second, matching
     * showDialogContent.
     */
    public ScreenContentLambda5(MessageStateLike message, String title, List items, ResultCallback3 onSelect,
            ValueProducer onDismiss, int changed) {
        kind = 18;
        this.second = message;
        this.first = title;
        this.third = items;
        this.fourth = onSelect;
        this.fifth = onDismiss;
    }

    /**
     * Builds the kind 8 instance. The scan state is passed as a MutableState here, and case 8
     * reads it back through ValueHolder5.
     */
    public ScreenContentLambda5(ScanRequest scanner, ValueProducer onBack, MutableState scanState,
            MutableState addressInput, MutableState selectedIds) {
        kind = 8;
        this.first = scanner;
        this.fifth = onBack;
        this.second = scanState;
        this.third = addressInput;
        this.fourth = selectedIds;
    }

    /**
     * Builds the kind 21 instance with the title in first, the row in second and onDismiss in
     * fifth, matching showConfirmation.
     */
    public ScreenContentLambda5(InfoRow row, String title, ValueProducer onDismiss, ResultCallback3 onConfirm,
            ResultCallback3 onChange, int changed) {
        kind = 21;
        this.second = row;
        this.first = title;
        this.fifth = onDismiss;
        this.third = onConfirm;
        this.fourth = onChange;
    }

    /**
     * The kind comes from the caller, with callbacks in the third, fourth and fifth slots. The
     * caller must choose a kind whose body casts those slots to compatible types.
     */
    public ScreenContentLambda5(Object first, Object second, ValueProducer fifth, ValueProducer third,
            LambdaFunction fourth, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * A generic constructor that takes the kind from the caller and stores every slot in order.
     */
    public ScreenContentLambda5(Object first, Object second, Object third, LambdaFunction fourth,
            LambdaFunction fifth, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Stores all slots positionally with no type checks. Any mismatch with the chosen kind
     * surfaces only as a ClassCastException inside invoke.
     */
    public ScreenContentLambda5(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Puts a list in first and callbacks in the other slots, which fits the default branch's
     * interface list or any kind that reads its slots the same way.
     */
    public ScreenContentLambda5(List items, ValueProducer fifth, LambdaFunction second, LambdaFunction third,
            ResultCallback3 fourth, int changed, byte kind) {
        this.kind = kind;
        this.first = items;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
