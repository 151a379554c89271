/*
 * Emits Jetpack Compose content for one desktop's setup panel, using only the values captured at
 * construction. invoke opens an outer column node, renders the body chosen by uiState, then closes
 * that node. Every layout node opened here follows the same sequence: startNode, create or reuse,
 * four emit calls, and a matching endNode. Text fields, checkboxes and the shell dropdown receive
 * remembered lambdas that capture onInstall and onCallback. Each conditional path is wrapped in a
 * replace group with its own key, and a remembered value is rebuilt only when the inputs it
 * captures change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;

import sh.haven.core.local.proot.Compatibility;
import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;

/**
 * Draws the setup panel for one desktop (DesktopEntry). invoke takes the composer and the changed flags,
 * and the runtime type of uiState picks the body. Any state other than ready, downloading,
 * starting or failed throws.
 */
public final class ProotSetupScreen implements Function2 {
    public final TextState uiState;
    public final DesktopEntry distro;
    public final Compatibility compatibility;
    /**
     * Shown in a card only when compatibility is Experimental and this is non-null.
     */
    public final String compatibilityNote;
    public final String title;
    public final Function1 onInstall;
    public final DesktopSetupDraft onCallback;
    /**
     * When true, the second credential field is read-only, and its trailing content is told so.
     */
    public final boolean locked;
    public final String subtitle;
    public final PackageFamily family;
    /**
     * Passed only to the trailing content of the second credential field.
     */
    public final Integer port;
    /**
     * Passed to the dropdown content together with the fixed shell list.
     */
    public final String defaultShell;
    /**
     * Items currently checked. Each SetupItem row tests membership here to set its checkbox.
     */
    public final Set selected;

    public ProotSetupScreen(TextState uiState, DesktopEntry distro, Compatibility compatibility, String compatibilityNote, String title, Function1 onInstall, DesktopSetupDraft onCallback, boolean locked, String subtitle, PackageFamily family, Integer port, String defaultShell, Set selected) {
        this.uiState = uiState;
        this.distro = distro;
        this.compatibility = compatibility;
        this.compatibilityNote = compatibilityNote;
        this.title = title;
        this.onInstall = onInstall;
        this.onCallback = onCallback;
        this.locked = locked;
        this.subtitle = subtitle;
        this.family = family;
        this.port = port;
        this.defaultShell = defaultShell;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each node receives its modifier, key hash, composition locals and measure policy through
        // these four keys, in the roles the local names give them.
        ComposeKey modifierKey = ComposeKeys.layoutAlignStart;
        ComposeKey hashKey = ComposeKeys.layoutAlignStretch;
        ComposeKey localsKey = ComposeKeys.layoutAlignCenter;
        ComposeKey policyKey = ComposeKeys.layoutAlignEnd;
        Composer rawComposer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // Rows center their children vertically with boxAlignment, and columns use horizontalBias.
        Alignment.Vertical boxAlignment = ComposeKeys.layoutAlignVertical;
        HorizontalBias horizontalBias = ComposeKeys.centerHorizontally;
        // When the low two bits equal 2, shouldRun is false and the composer may skip this
        // content. For example, changedFlags 6 gives 6 & 3 = 2, so shouldRun is false and
        // forceFlag is 0. A value of 7 gives 3, so shouldRun is true and forceFlag is 1.
        boolean shouldRun = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composer = (Composer) rawComposer;
        // Skips the whole content when nothing it reads has changed
        if (composer.shouldExecute(shouldRun, forceFlag)) {
            // The outer column stacks its children with 8.0 spacing and the centering horizontal
            // bias. The same policy is built again for the download column.
            BoxLayout columnPolicy = BoxFactory.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new Logger4((byte) 11)), horizontalBias, composer, 6);
            // The composite key hash identifies this node's position and is handed to the key-hash
            // emit below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = EmptyModifier.INSTANCE;
            // Materializes the empty modifier against the composer before it is emitted onto the
            // node.
            Modifier rememberModifier = CloseUtils.materialize(composer, modifier);
            IntrinsicMeasurerWrapper.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = NodeConstructors.Constructor;
            // On first composition a new node is created, and on later passes the existing one is
            // reused. Both paths are followed by the same emits.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, locals, key hash and modifier on the node just started.
            ViewUtilsKt.emitValue(composer, policyKey, columnPolicy);
            ViewUtilsKt.emitValue(composer, localsKey, locals);
            JsonBuilder.emitLayoutNode(hashCode, composer, hashKey, composer);
            ViewUtilsKt.emitValue(composer, modifierKey, rememberModifier);
            // The branch is chosen by the runtime class of uiState. Each branch opens its own
            // replace group, so a change of state type swaps the group out instead of reusing its
            // slots.
            TextState textState = this.uiState;
            boolean ready = textState instanceof SetupReadyState;
            // Sentinel compared with rememberedValue to detect a slot that has never stored a
            // value.
            Object empty = ComposerEmptySlot.EMPTY;
            if (ready) {
                composer.startReplaceGroup(-1446457779);
                // The subtitle combines the display name and the description through format string
                // 2131820670.
                Object[] subtitleArgs = new Object[2];
                DesktopEntry desktopSession = this.distro;
                subtitleArgs[0] = desktopSession.displayName;
                // Read once and reused: it picks the message below and hides the credential
                // fields.
                boolean skipsCredentials = desktopSession.skipsCredentials;
                subtitleArgs[1] = desktopSession.description;
                String subtitleText = StringResources.format(2131820670, subtitleArgs, composer);
                LocalKey typographyKey = ThemeAccess.typographyKey;
                Text.render(subtitleText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, typographyKey).subtitleStyle, composer, 0, 0, 131070);
                Compatibility experimental = Compatibility.Experimental;
                String note;
                // The note card appears only for Experimental compatibility with a non-null note.
                // The assignment inside the test captures the note for the card's content lambda.
                if (this.compatibility == experimental && (note = this.compatibilityNote) != null) {
                    composer.startReplaceGroup(-1446284179);
                    // Full-width card using the theme's card shape and note container color. Its
                    // content is a remembered lambda over family and note.
                    CornerShape noteShape = ((ShapeSet) composer.consume(LocalShapes.local)).cardShape;
                    long noteColor = ColorValue.of(composer, ColorKey.local).noteContainer;
                    Surfaces.surface(ModifierFactory.fillMaxWidth(modifier, 1.0f), noteShape, noteColor, 0L, 0.0f, 0.0f, null, Coroutines.rememberLambda(-1505725735, new ComposeLambda15(this.family, note, (byte) 27), composer), composer, 12582918, 120);
                    composer.endReplaceGroup();
                } else {
                    // Empty group under its own key, so the not-shown case still has a group in
                    // this position.
                    composer.startReplaceGroup(-1445141705);
                    composer.endReplaceGroup();
                }
                int groupKey;
                int messageId;
                // skipsCredentials is tested first, so an OPENBOX entry that skips credentials
                // still gets 2131821094. Otherwise OPENBOX gets 2131821084, and every other entry
                // gets 2131821092.
                if (skipsCredentials) {
                    groupKey = 1477407147;
                    messageId = 2131821094;
                } else if (desktopSession == DesktopEntry.OPENBOX) {
                    groupKey = 1477412075;
                    messageId = 2131821084;
                } else {
                    groupKey = 1477415431;
                    messageId = 2131821092;
                }
                Text.render(GroupStrings.groupedString(composer, groupKey, messageId, composer, false), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, typographyKey).bodyStyle, composer, 0, 0, 131070);
                Function1 function1 = this.onInstall;
                DesktopSetupDraft resultCallback = this.onCallback;
                // Credential fields appear only for entries that do not skip credentials.
                if (!skipsCredentials) {
                    composer.startReplaceGroup(-1444465223);
                    // The title callback is rebuilt on first composition or when onInstall or
                    // onCallback changes. Tag 1 sets it apart from the subtitle callback, which is
                    // built with tag 2 over the same pair.
                    boolean titleChanged = composer.changed(function1) | composer.changedInstance(resultCallback);
                    Object rememberedTitle = composer.rememberedValue();
                    if (titleChanged || rememberedTitle == empty) {
                        rememberedTitle = new RecipientSink(function1, resultCallback, (byte) 1);
                        composer.updateRememberedValue(rememberedTitle);
                    }
                    Function1 onTitleChange = (Function1) rememberedTitle;
                    String hint = StringResources.get(composer, 2131821093);
                    Modifier titleModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f);
                    // The first field shows title with hint 2131821093 and fills the width.
                    TextFieldFactory.hintedField(this.title, onTitleChange, hint, titleModifier, false, false, 0, null, null, null, null, null, composer, 3072, 4080);
                    // locked makes the second field read-only. It is also handed to that field's
                    // trailing content together with port.
                    boolean isLocked = this.locked;
                    boolean editable = !isLocked;
                    Modifier subtitleModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f);
                    boolean subtitleChanged = composer.changed(function1) | composer.changedInstance(resultCallback);
                    Object rememberedSubtitle = composer.rememberedValue();
                    if (subtitleChanged || rememberedSubtitle == empty) {
                        rememberedSubtitle = new RecipientSink(function1, resultCallback, (byte) 2);
                        composer.updateRememberedValue(rememberedSubtitle);
                    }
                    Function1 onSubtitleChange = (Function1) rememberedSubtitle;
                    ComposableLambda label = SharedHelpers.fieldLabel;
                    ComposableLambda trailing = Coroutines.rememberLambda(290309660, new ComposableLambda3(isLocked, this.port, (byte) 1), composer);
                    // The second field shows subtitle with the shared fieldLabel and the trailing
                    // content. editable is the negation of locked.
                    TextFieldFactory.textField(this.subtitle, onSubtitleChange, subtitleModifier, false, false, null, label, null, null, null, trailing, editable, null, null, null, true, 0, 0, null, null, composer, 1573248, 12583296, 8245176);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1442622025);
                    composer.endReplaceGroup();
                }
                // The shell dropdown and the SetupItem checklist appear only for entries with
                // services.
                if (desktopSession.hasServices) {
                    composer.startReplaceGroup(-1442454935);
                    // expanded starts false and, because it is remembered, survives
                    // recompositions. The toggle lambda bound to it is created once and never
                    // rebuilt, since expanded is the same object on every pass.
                    Object rememberedExpanded = composer.rememberedValue();
                    if (rememberedExpanded == empty) {
                        rememberedExpanded = MutableStates.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedExpanded);
                    }
                    MutableState expanded = (MutableState) rememberedExpanded;
                    // Fixed list of five shell paths offered in the dropdown. It is rebuilt on
                    // each composition instead of being remembered.
                    List shells = ListUtils.listOf(new String[]{"/bin/sh", "/bin/ash", "/bin/bash", "/bin/zsh", "/bin/fish"});
                    boolean isExpanded = (Boolean) expanded.getValue();
                    Object rememberedToggle = composer.rememberedValue();
                    if (rememberedToggle == empty) {
                        rememberedToggle = new StateLambda(expanded, (byte) 8);
                        composer.updateRememberedValue(rememberedToggle);
                    }
                    // The dropdown content receives defaultShell, both callbacks, the expanded
                    // state and the shell list.
                    Coroutines.dropdown(isExpanded, (Function1) rememberedToggle, null, Coroutines.rememberLambda(-434023092, new ComposableLambda2(this.defaultShell, function1, resultCallback, expanded, shells), composer), composer, 3120, 4);
                    // Hint-styled text 2131821080 sits between the dropdown and the checklist.
                    Text.render(StringResources.get(composer, 2131821080), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, typographyKey).hintStyle, composer, 0, 0, 131070);
                    // One row per SetupItem, in entry order: a checkbox, then a column holding the
                    // label and the details. The rows' remembered callbacks take slots in this
                    // same order on every pass.
                    for (SetupItem item : (Iterable<SetupItem>) SetupItem.entries) {
                        Modifier rowModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f);
                        MeasurePolicy rowPolicy = LayoutFactory.rowMeasurePolicy(Arrangements.rowDefault, boxAlignment, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = CloseUtils.materialize(composer, rowModifier);
                        IntrinsicMeasurerWrapper.INSTANCE.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, policyKey, rowPolicy);
                        ViewUtilsKt.emitValue(composer, localsKey, rowLocals);
                        JsonBuilder.emitLayoutNode(rowHash, composer, hashKey, composer);
                        ViewUtilsKt.emitValue(composer, modifierKey, rowMaterialized);
                        Set selectedItems = this.selected;
                        // The checkbox is checked when the item is in selected.
                        boolean contains = selectedItems.contains(item);
                        // This item's toggle is rebuilt when either callback, the selected set or
                        // the item's ordinal changes. Otherwise the remembered toggle is reused.
                        boolean selectionChanged = composer.changed(function1) | composer.changedInstance(resultCallback) | composer.changedInstance(selectedItems);
                        boolean itemChanged = composer.changed(item.ordinal()) | selectionChanged;
                        Object rememberedSelection = composer.rememberedValue();
                        if (itemChanged || rememberedSelection == empty) {
                            rememberedSelection = new SelectionToggle(function1, resultCallback, selectedItems, item);
                            composer.updateRememberedValue(rememberedSelection);
                        }
                        CloseUtils.checkbox(contains, (Function1) rememberedSelection, null, false, null, composer, 0, 60);
                        // Modifier for the text column, also used on the download message. The
                        // row's checkbox gets no such modifier.
                        SpacerDimension weight = new SpacerDimension(1.0f, true);
                        BoxLayout textColumn = BoxFactory.columnMeasurePolicy(Arrangements.columnDefault, horizontalBias, composer, 0);
                        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = CloseUtils.materialize(composer, weight);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, policyKey, textColumn);
                        ViewUtilsKt.emitValue(composer, localsKey, columnLocals);
                        JsonBuilder.emitLayoutNode(columnHash, composer, hashKey, composer);
                        ViewUtilsKt.emitValue(composer, modifierKey, columnMaterialized);
                        String itemLabel = item.label;
                        LocalKey itemTypographyKey = ThemeAccess.typographyKey;
                        Text.render(itemLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, itemTypographyKey).itemStyle, composer, 0, 0, 131070);
                        // The details join the item's description and note through format string
                        // 2131820631 and are drawn in the muted color.
                        String details = StringResources.format(2131820631, new Object[]{item.description, item.note}, composer);
                        TextStyle detailStyle = ThemeInfo.of(composer, itemTypographyKey).bodyStyle;
                        Text.render(details, null, ColorValue.of(composer, ColorKey.local).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 131066);
                        // The first endNode closes the text column and the second closes the row,
                        // balancing the two startNode calls of this iteration.
                        composer.endNode();
                        composer.endNode();
                    }
                    // Closes the services group opened above the dropdown.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1438812745);
                    composer.endReplaceGroup();
                }
                // Closes the ready-state group.
                composer.endReplaceGroup();
            } else if (textState instanceof SetupDownloadingState) {
                // Downloading: a full-width column holding a row of spinner, message and optional
                // percent, followed by a progress bar.
                composer.startReplaceGroup(-1438662550);
                Modifier columnModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f);
                BoxLayout progressColumn = BoxFactory.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new Logger4((byte) 11)), horizontalBias, composer, 6);
                int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = CloseUtils.materialize(composer, columnModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, policyKey, progressColumn);
                ViewUtilsKt.emitValue(composer, localsKey, columnLocals);
                JsonBuilder.emitLayoutNode(columnHash, composer, hashKey, composer);
                ViewUtilsKt.emitValue(composer, modifierKey, columnMaterialized);
                Modifier rowModifier = ModifierFactory.fillMaxWidth(modifier, 1.0f);
                // Row spacing is 12.0, wider than the column's 8.0, and children are vertically
                // centered.
                MeasurePolicy rowPolicy = LayoutFactory.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new Logger4((byte) 11)), boxAlignment, composer, 54);
                int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = CloseUtils.materialize(composer, rowModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, policyKey, rowPolicy);
                ViewUtilsKt.emitValue(composer, localsKey, rowLocals);
                JsonBuilder.emitLayoutNode(rowHash, composer, hashKey, composer);
                ViewUtilsKt.emitValue(composer, modifierKey, rowMaterialized);
                // The spinner, of size 24.0, is shown whatever the progress.
                ProgressIndicators.circular(ModifierFactory.size(modifier, 24.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                SetupDownloadingState downloadingState = (SetupDownloadingState) textState;
                Float progress = downloadingState.progress;
                String message = downloadingState.message;
                LocalKey typographyKey = ThemeAccess.typographyKey;
                TextStyle messageStyle = ThemeInfo.of(composer, typographyKey).bodyStyle;
                // The message takes the SpacerDimension modifier and sits between the spinner and
                // the percent.
                Text.render(message, new SpacerDimension(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131068);
                // The percent text appears only when progress is known.
                if (progress == null) {
                    composer.startReplaceGroup(140502066);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(140502067);
                    // Progress is scaled by 100 and truncated by the int cast. For example, 0.456
                    // becomes 45.6, then 45, shown as 45%.
                    String percent = StringFormat.concat((int) (progress.floatValue() * 100.0f), "%");
                    TextStyle percentStyle = ThemeInfo.of(composer, typographyKey).captionStyle;
                    Text.render(percent, null, ColorValue.of(composer, ColorKey.local).accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, percentStyle, composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                }
                // Closes the row. The bar below sits directly in the column.
                composer.endNode();
                // Known progress gives a determinate bar whose remembered value lambda is rebuilt
                // when progress changes. Null progress gives an indeterminate bar.
                if (progress != null) {
                    composer.startReplaceGroup(390103713);
                    boolean progressChanged = composer.changed(progress);
                    Object rememberedProgress = composer.rememberedValue();
                    if (progressChanged || rememberedProgress == empty) {
                        rememberedProgress = new TextChangeLambda(progress, (byte) 2);
                        composer.updateRememberedValue(rememberedProgress);
                    }
                    ProgressIndicators.linear((NullaryFunction) rememberedProgress, ModifierFactory.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(390360734);
                    ProgressIndicators.indeterminate(ModifierFactory.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                    composer.endReplaceGroup();
                }
                // Closes the download column.
                composer.endNode();
                composer.endReplaceGroup();
            } else if (textState instanceof StartingState) {
                composer.startReplaceGroup(-1436735125);
                // Starting shows only the text 2131821081, with no style passed.
                Text.render(StringResources.get(composer, 2131821081), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endReplaceGroup();
            } else {
                if (!(textState instanceof PhaseError)) {
                    throw HashCombiner.unexpectedBranch(composer, 1477362697, false);
                }
                composer.startReplaceGroup(-1436496022);
                PhaseError failedState = (PhaseError) textState;
                String output = failedState.logTail;
                // The failure title is picked by phase ordinal: 0 gives 2131820742, 1 gives
                // 2131820743 and 2 gives 2131820741. Any other ordinal throws.
                int ordinal = failedState.phase.ordinal();
                int groupKey;
                int titleId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw HashCombiner.unexpectedBranch(composer, 1477681531, false);
                        }
                        groupKey = 1477691487;
                        titleId = 2131820741;
                    } else {
                        groupKey = 1477687779;
                        titleId = 2131820743;
                    }
                } else {
                    groupKey = 1477684033;
                    titleId = 2131820742;
                }
                String failureTitle = GroupStrings.groupedString(composer, groupKey, titleId, composer, false);
                // The failure column uses tighter 4.0 spacing.
                BoxLayout failureColumn = BoxFactory.columnMeasurePolicy(new SpacedArrangement(4.0f, true, new Logger4((byte) 11)), horizontalBias, composer, 6);
                int failureHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap failureLocals = composer.getCurrentCompositionLocalMap();
                Modifier failureMaterialized = CloseUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ViewUtilsKt.emitValue(composer, policyKey, failureColumn);
                ViewUtilsKt.emitValue(composer, localsKey, failureLocals);
                JsonBuilder.emitLayoutNode(failureHash, composer, hashKey, composer);
                ViewUtilsKt.emitValue(composer, modifierKey, failureMaterialized);
                // No-argument lambda created once. It captures nothing, so it is never rebuilt.
                Object rememberedClick = composer.rememberedValue();
                if (rememberedClick == empty) {
                    rememberedClick = new ComposeLambda((byte) 26);
                    composer.updateRememberedValue(rememberedClick);
                }
                // Passes that lambda and a title lambda over failureTitle, colored with the
                // failure container and on-failure container colors.
                AlertDialogs.show((NullaryFunction) rememberedClick, Coroutines.rememberLambda(1854609955, new ComposableLambda4(failureTitle, (byte) 15), composer), null, false, null, null, null, ColorKeys.containerColors(TextFieldFactory.colors(composer).failureContainer, TextFieldFactory.colors(composer).onFailureContainer, composer), null, null, composer, 54, 1916);
                // The failure message is inserted into format string 2131821085 and drawn in the
                // failure text color.
                Text.render(StringResources.format(2131821085, new Object[]{failedState.message}, composer), null, TextFieldFactory.colors(composer).failureText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextFieldFactory.typography(composer).bodyStyle, composer, 0, 0, 131066);
                // The log tail is shown only when non-empty, in outputFont and the muted color. An
                // empty tail gets an empty group instead.
                if (output.length() > 0) {
                    composer.startReplaceGroup(-17128930);
                    TextStyle outputStyle = TextFieldFactory.typography(composer).captionStyle;
                    Text.render(output, null, TextFieldFactory.colors(composer).mutedText, 0L, null, Fonts.outputFont, 0L, null, null, 0L, 0, false, 10, 0, outputStyle, composer, 0, 24576, 114554);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-16726302);
                    composer.endReplaceGroup();
                }
                // Hint 2131820754 is always shown last, after the message and the optional log.
                String failureHint = StringResources.get(composer, 2131820754);
                TextStyle hintStyle = TextFieldFactory.typography(composer).captionStyle;
                Text.render(failureHint, null, TextFieldFactory.colors(composer).mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                // Closes the failure column.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column opened before the branch. Every branch has already balanced
            // its own nodes and groups by this point.
            composer.endNode();
        } else {
            // When skipping, the composer jumps past this content and keeps what it emitted
            // before.
            composer.skipToGroupEnd();
        }
        // Returns the unit result, since the content has no value to give back.
        return UnitResult.INSTANCE;
    }
}
