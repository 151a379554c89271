/*
 * Packs four Compose content bodies into one TriFunction. The constructor used sets caseIndex (0,
 * 1, 2 or 3) and files its seven captures into the shared Object slots. invoke switches on
 * caseIndex, casts the slots back and emits UI through the passed Composer. Case 0 lays out a
 * column with a switch, a tab row and one of three tab lists. Case 1 builds a padded form: a
 * title, an item list or empty text, three text fields and a submit button. Case 2 builds a titled
 * sheet of five clickable rows, and case 3 falls to the default branch, which returns
 * TerminalKt.j's result.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

import org.talrelix.terminal.TerminalGestureCallback;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalScreenState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements TriFunction {
    // Picks which of the four bodies invoke runs; set by the constructor that was used.
    public final byte caseIndex;
    /**
     * Slots shared by every case. Each constructor assigns all seven, but to different roles, and
     * invoke casts them per case, so a slot's type depends on caseIndex.
     */
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object third;

    /**
     * Case 0. invoke casts second, third, fourth and fifth to ValueHolder5, so those states must
     * be ValueHolder5 instances.
     */
    public ComposeScreenLambda(MailRulesViewModel viewModel, MutableState masterEnabled, MutableState pendingRules, MutableState selectedTab, MutableState ruleList, MutableState ruleSelection, MutableState pendingList) {
        this.caseIndex = (byte) 0;
        this.first = viewModel;
        this.second = masterEnabled;
        this.third = pendingRules;
        this.sixth = selectedTab;
        this.fourth = ruleList;
        this.seventh = ruleSelection;
        this.fifth = pendingList;
    }

    /**
     * Case 3, which is handled by invoke's default branch. The slots are read back there so that
     * TerminalKt.j receives them in this constructor's parameter order.
     */
    public ComposeScreenLambda(MutableState firstState, TerminalScreenState screenState, MutableState secondState, MutableState thirdState, TerminalGestureCallback gestureCallback, CoroutineScope coroutineScope, FloatReceiver floatReceiver) {
        this.caseIndex = (byte) 3;
        this.sixth = firstState;
        this.first = screenState;
        this.seventh = secondState;
        this.second = thirdState;
        this.third = gestureCallback;
        this.fourth = coroutineScope;
        this.fifth = floatReceiver;
    }

    /**
     * Case 1. onSubmit is cast back to TriFunction and captured with the three input states in the
     * submit action. requiredInput also decides whether the button is enabled.
     */
    public ComposeScreenLambda(List items, Function2 desktopToolHandler, ResultCallback3 onItem, MutableState firstInput, MutableState requiredInput, MutableState labeledInput, TriFunction onSubmit) {
        this.caseIndex = (byte) 1;
        this.first = items;
        this.second = desktopToolHandler;
        this.third = onItem;
        this.sixth = firstInput;
        this.seventh = requiredInput;
        this.fourth = labeledInput;
        this.fifth = onSubmit;
    }

    /**
     * Case 2. Each of the five row actions is paired with dismiss in its click object, and dismiss
     * has no row of its own.
     */
    public ComposeScreenLambda(SftpEntry entry, ValueProducer firstAction, ValueProducer dismiss, ValueProducer secondAction, ValueProducer thirdAction, ValueProducer fourthAction, ValueProducer fifthAction) {
        this.caseIndex = (byte) 2;
        this.first = entry;
        this.second = firstAction;
        this.third = dismiss;
        this.fourth = secondAction;
        this.fifth = thirdAction;
        this.sixth = fourthAction;
        this.seventh = fifthAction;
    }

    /**
     * The arguments mean different things per case. arg1 is the padding for case 0, a Composer
     * that is only null-checked for cases 1 and 2, and an Integer for case 3. In cases 0 to 2,
     * arg2 is the Composer and arg3 the change bits; case 3 casts both to Float.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte caseIndex = this.caseIndex;
        Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object emptySlot = ComposerEmptySlot.EMPTY;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object seventh = this.seventh;
        Object first = this.first;
        Object sixth = this.sixth;
        switch (caseIndex) {
            case 0: {
                MailRulesViewModel viewModel = (MailRulesViewModel) first;
                ValueHolder5 masterEnabled = (ValueHolder5) second;
                ValueHolder5 pendingRules = (ValueHolder5) third;
                MutableState selectedTab = (MutableState) sixth;
                ValueHolder5 ruleList = (ValueHolder5) fourth;
                MutableState ruleSelection = (MutableState) seventh;
                ValueHolder5 pendingList = (ValueHolder5) fifth;
                PaddingValues pv = (PaddingValues) arg1;
                Composer composerArg = (Composer) arg2;
                int dirty = (Integer) arg3;
                // Throws NullPointerException for a null padding before anything is emitted.
                pv.getClass();
                // If the caller supplied no change state for pv (bits 1-2 both 0), changed(pv)
                // decides: 4 means changed and 2 means same.
                if ((dirty & 6) == 0) {
                    dirty |= ((Composer) composerArg).changed(pv) ? 4 : 2;
                }
                // The body runs unless the masked bits equal 18, meaning pv is the same, bit 4 is
                // set and bit 0 is clear. Example: dirty 20 (pv changed) gives 20 & 19 = 16, so
                // the body runs.
                boolean changedFlag = (dirty & 0x13) != 18;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(changedFlag, dirty & 1)) {
                    Modifier paddedModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, pv);
                    MeasurePolicy itemState = ItemStateFactory.columnPolicy(ColorScheme.COLUMN_ARRANGEMENT, ComposeTheme.COLUMN_ALIGNMENT, composer, 0);
                    // Long.hashCode gives (int)(v ^ (v >>> 32)). For example, a key with 5 in both
                    // halves gives 0.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifiers.materialize(composer, paddedModifier);
                    UiNode.Companion.getClass();
                    // Starts the column node, which is created only during insertion. The measure
                    // policy, locals, key hash and modifier are then set in that order before any
                    // child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composable.set(composer, ComposeTheme.SET_MEASURE_POLICY, itemState);
                    Composable.set(composer, ComposeTheme.SET_LOCAL_MAP, localMap);
                    Composable.set(composer, ComposeTheme.SET_KEY_HASH, Integer.valueOf(hashCode));
                    Composable.updateKeyHash(composer);
                    Composable.set(composer, ComposeTheme.SET_MODIFIER, composedModifier);
                    boolean masterEnabledValue = (Boolean) masterEnabled.getValue();
                    // viewModel is compared by instance. A new view model rebuilds every callback
                    // in this body, while state changes alone reuse the cached callbacks.
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object setMasterEnabled = composer.rememberedValue();
                    if (viewModelChanged || setMasterEnabled == emptySlot) {
                        setMasterEnabled = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "setMasterEnabled", "setMasterEnabled(Z)V", 0, (byte) 16);
                        composer.updateRememberedValue(setMasterEnabled);
                    }
                    // The switch receives only the current value and the view-model callback, not
                    // the masterEnabled state object.
                    ArrayUtils.masterSwitch(masterEnabledValue, (ResultCallback3) setMasterEnabled, composer, 0);
                    String tabRulesRaw = NetworkUtils.getStringResource(composer, 2131821984);
                    // The count suffix appears only when pendingRules is non-empty. For example,
                    // two entries pass 2 between " (" and ")".
                    String tabPendingRaw = ((List) pendingRules.getValue()).isEmpty() ? tabRulesRaw : StringFormatter.concat(tabRulesRaw, " (", ((List) pendingRules.getValue()).size(), ")");
                    Spacer.tabRow(((Number) selectedTab.getValue()).intValue(), null, 0L, 0L, null, null, CoroutineLauncher.composableLambda(-1805525442, new DialogContentLambda(selectedTab, tabPendingRaw, (byte) 2), composer), composer, 1572864);
                    // Reading selectedTab here makes this body recompose when the tab changes,
                    // which switches the replace group that is emitted.
                    switch (((Number) selectedTab.getValue()).intValue()) {
                        case 0: {
                            // The keys 141247832, 141262140 and 141264092 differ per tab, so each
                            // body's slots stay separate and are discarded when the tab changes.
                            composer.startReplaceGroup(141247832);
                            List rules = (List) ruleList.getValue();
                            // Five remember blocks in a fixed order. The composer hands back slots
                            // by position, so this order must stay the same from one composition
                            // to the next.
                            boolean curatedChanged = composer.changedInstance(viewModel);
                            Object isCurated = composer.rememberedValue();
                            if (curatedChanged || isCurated == emptySlot) {
                                isCurated = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "isCurated", "isCurated(Lsh/haven/core/data/db/entities/MailRule;)Z", 0, (byte) 17);
                                composer.updateRememberedValue(isCurated);
                            }
                            ResultCallback3 isCuratedCallback = (ResultCallback3) isCurated;
                            boolean labelChanged = composer.changedInstance(viewModel);
                            Object accountLabel = composer.rememberedValue();
                            if (labelChanged || accountLabel == emptySlot) {
                                accountLabel = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "accountLabel", "accountLabel(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 18);
                                composer.updateRememberedValue(accountLabel);
                            }
                            ResultCallback3 accountLabelCallback = (ResultCallback3) accountLabel;
                            boolean toggleChanged = composer.changedInstance(viewModel);
                            Object toggleEnabled = composer.rememberedValue();
                            if (toggleChanged || toggleEnabled == emptySlot) {
                                toggleEnabled = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "toggleEnabled", "toggleEnabled(Lsh/haven/core/data/db/entities/MailRule;)V", 0, (byte) 19);
                                composer.updateRememberedValue(toggleEnabled);
                            }
                            ResultCallback3 toggleEnabledCallback = (ResultCallback3) toggleEnabled;
                            boolean deleteChanged = composer.changedInstance(viewModel);
                            Object deleteRule = composer.rememberedValue();
                            if (deleteChanged || deleteRule == emptySlot) {
                                deleteRule = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "deleteRule", "deleteRule(Ljava/lang/String;)V", 0, (byte) 20);
                                composer.updateRememberedValue(deleteRule);
                            }
                            ResultCallback3 deleteRuleCallback = (ResultCallback3) deleteRule;
                            boolean selectChanged = composer.changedInstance(viewModel);
                            Object selectRule = composer.rememberedValue();
                            if (selectChanged || selectRule == emptySlot) {
                                // Holds ruleSelection as well as the view model but is keyed only
                                // on the view model, so a different ruleSelection object alone
                                // does not rebuild it.
                                selectRule = new StateUpdateAction2(viewModel, ruleSelection);
                                composer.updateRememberedValue(selectRule);
                            }
                            ArrayUtils.rulesList(rules, isCuratedCallback, accountLabelCallback, toggleEnabledCallback, deleteRuleCallback, (ResultCallback3) selectRule, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 1: {
                            composer.startReplaceGroup(141262140);
                            // Tab 1 shows pendingList's value and has no callbacks.
                            ArrayUtils.entryList((List) pendingList.getValue(), composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 2: {
                            composer.startReplaceGroup(141264092);
                            List pending = (List) pendingRules.getValue();
                            // Cast to PendingActionsState here; the value travels with the pending
                            // list into pendingList.
                            PendingActionsState pendingState = (PendingActionsState) FlowStates.collectAsState(viewModel.pendingActionsState, composer, 0).getValue();
                            boolean approveChanged = composer.changedInstance(viewModel);
                            Object approvePending = composer.rememberedValue();
                            if (approveChanged || approvePending == emptySlot) {
                                approvePending = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "approvePending", "approvePending(Lsh/haven/core/data/db/entities/MailRulePendingAction;)V", 0, (byte) 21);
                                composer.updateRememberedValue(approvePending);
                            }
                            ResultCallback3 approvePendingCallback = (ResultCallback3) approvePending;
                            boolean rejectChanged = composer.changedInstance(viewModel);
                            Object rejectPending = composer.rememberedValue();
                            if (rejectChanged || rejectPending == emptySlot) {
                                // Reject-one is a MultiCaseFunction with tag 6 rather than a
                                // method dispatcher. It is cached on the same view-model key.
                                rejectPending = new MultiCaseFunction(viewModel, (byte) 6);
                                composer.updateRememberedValue(rejectPending);
                            }
                            ResultCallback3 rejectPendingCallback = (ResultCallback3) rejectPending;
                            boolean approveAllChanged = composer.changedInstance(viewModel);
                            Object approveAll = composer.rememberedValue();
                            if (approveAllChanged || approveAll == emptySlot) {
                                // Approve-all and reject-all take no argument, per their ()V
                                // descriptors, and are passed as ValueProducer.
                                approveAll = new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "approveAllPending", "approveAllPending()V", 0, (byte) 10);
                                composer.updateRememberedValue(approveAll);
                            }
                            ValueProducer approveAllProducer = (ValueProducer) approveAll;
                            boolean rejectAllChanged = composer.changedInstance(viewModel);
                            Object rejectAll = composer.rememberedValue();
                            if (rejectAllChanged || rejectAll == emptySlot) {
                                TaggedDispatcher rejectAllDispatcher = new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "rejectAllPending", "rejectAllPending()V", 0, (byte) 11);
                                composer.updateRememberedValue(rejectAllDispatcher);
                                rejectAll = rejectAllDispatcher;
                            }
                            ArrayUtils.pendingList(pending, pendingState, approvePendingCallback, rejectPendingCallback, approveAllProducer, (ValueProducer) rejectAll, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        default:
                            // Any other tab index opens and closes an empty group so the group
                            // structure stays balanced.
                            composer.startReplaceGroup(84658332);
                            composer.endReplaceGroup();
                            break;
                    }
                    // Closes the column; every tab body must be emitted before this call.
                    composer.endNode();
                } else {
                    // Skips the whole body and leaves the last composition's output in place.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                List items = (List) first;
                Function2 desktopToolHandler = (Function2) second;
                ResultCallback3 onItem = (ResultCallback3) third;
                MutableState firstInput = (MutableState) sixth;
                MutableState requiredInput = (MutableState) seventh;
                MutableState labeledInput = (MutableState) fourth;
                TriFunction onSubmit = (TriFunction) fifth;
                // arg1 is cast to Composer and null-checked; arg2 is the composer the body uses.
                Composer scope = (Composer) arg1;
                Composer composerArg = (Composer) arg2;
                int dirty = (Integer) arg3;
                scope.getClass();
                // Mask 0x11 keeps only bits 0 and 4, so no parameter is compared. The body runs
                // when bit 4 is clear or bit 0 is set: a value of 16 gives false and 17 gives
                // true.
                boolean changedFlag = (dirty & 0x11) != 16;
                int skipBit = dirty & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(changedFlag, skipBit)) {
                    Modifier modifierBase = ComposeUnits.INSTANCE;
                    // Applies full width, then symmetric padding of 16 and 8 around the form.
                    Modifier paddedModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 16.0F, 8.0F);
                    // Column policy with a spacing of 8 between children.
                    MeasurePolicy itemState = ItemStateFactory.columnPolicy(new SpacedArrangement(8.0F, true, new SpacingAlignLambda((byte) 11)), ComposeTheme.COLUMN_ALIGNMENT, composer, 6);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifiers.materialize(composer, paddedModifier);
                    UiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four setters are kept in locals because the row node further down reuses
                    // them.
                    NodeSetter setMeasurePolicy = ComposeTheme.SET_MEASURE_POLICY;
                    Composable.set(composer, setMeasurePolicy, itemState);
                    NodeSetter setLocalMap = ComposeTheme.SET_LOCAL_MAP;
                    Composable.set(composer, setLocalMap, localMap);
                    NodeSetter setKeyHash = ComposeTheme.SET_KEY_HASH;
                    Composable.set(composer, setKeyHash, Integer.valueOf(hashCode));
                    Composable.updateKeyHash(composer);
                    NodeSetter setModifier = ComposeTheme.SET_MODIFIER;
                    Composable.set(composer, setModifier, composedModifier);
                    String title = NetworkUtils.getStringResource(composer, 2131820951);
                    ProvidableCompositionLocal textStyles = LocalTextStyle.CURRENT;
                    // The title is styled with TextStyleHolder's titleStyle.
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, textStyles).titleStyle, composer, 0, 0, 131070);
                    // An empty list gets a single message line in bodyStyle and the secondary text
                    // color. Otherwise the items go into a lazy column whose height bounds are 0
                    // and 220. Each branch has its own replace-group key.
                    if (items.isEmpty()) {
                        composer.startReplaceGroup(1692253216);
                        String emptyText = NetworkUtils.getStringResource(composer, 2131820947);
                        TextStyle bodyStyle = TextStyleHolder.of(composer, textStyles).bodyStyle;
                        long color = ColorValue.of(composer, ColorKey.CURRENT).secondaryTextColor;
                        TextComposable.text(emptyText, PaddingModifiers.paddingSymmetricDefault(modifierBase, 0.0F, 4.0F, 1), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1692593999);
                        Modifier listModifier = SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 0.0F, 220.0F, 1);
                        // Uses | rather than || so that changed runs for all three values every
                        // time. Each call reads a slot, and short-circuiting would shift the slots
                        // that follow.
                        boolean listChanged = composer.changedInstance(items) | composer.changed(desktopToolHandler) | composer.changed(onItem);
                        Object listContent = composer.rememberedValue();
                        if (listChanged || listContent == emptySlot) {
                            // Rebuilt when the list instance, desktopToolHandler or onItem
                            // changes.
                            listContent = new ListItemsLambda(items, desktopToolHandler, onItem, (byte) 9);
                            composer.updateRememberedValue(listContent);
                        }
                        Preconditions.lazyColumn(listModifier, null, null, null, null, null, false, null, (ResultCallback3) listContent, composer, 6, 510);
                        composer.endReplaceGroup();
                    }
                    IconSourceD.horizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    String firstValue = (String) firstInput.getValue();
                    Modifier firstModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    // Remembered with no key, so the setter is made once on first composition and
                    // stays bound to that firstInput object. The two setters below work the same
                    // way.
                    Object firstSetter = composer.rememberedValue();
                    if (firstSetter == emptySlot) {
                        firstSetter = new StateSetter(firstInput, (byte) 5);
                        composer.updateRememberedValue(firstSetter);
                    }
                    MathUtils.outlinedTextField(firstValue, (ResultCallback3) firstSetter, firstModifier, false, false, null, null, ShapeFactory.FIRST_LABEL, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912, 8257400);
                    String requiredValue = (String) requiredInput.getValue();
                    Modifier requiredModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    Object requiredSetter = composer.rememberedValue();
                    if (requiredSetter == emptySlot) {
                        requiredSetter = new StateSetter(requiredInput, (byte) 6);
                        composer.updateRememberedValue(requiredSetter);
                    }
                    MathUtils.outlinedTextField(requiredValue, (ResultCallback3) requiredSetter, requiredModifier, false, false, null, null, ShapeFactory.SECOND_LABEL, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912, 8257400);
                    String labeledValue = (String) labeledInput.getValue();
                    String stringResource = NetworkUtils.getStringResource(composer, 2131820952);
                    Modifier labeledModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    Object labeledSetter = composer.rememberedValue();
                    if (labeledSetter == emptySlot) {
                        labeledSetter = new StateSetter(labeledInput, (byte) 7);
                        composer.updateRememberedValue(labeledSetter);
                    }
                    // The third field's label comes from a string resource, while the first two
                    // fields use ShapeFactory label constants.
                    MathUtils.labeledTextField(labeledValue, (ResultCallback3) labeledSetter, null, labeledModifier, false, false, 0, null, stringResource, null, null, null, composer, 3120, 3828);
                    Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierBase, 1.0F);
                    // Opens a second node, a full-width row nested inside the column, and reuses
                    // the setters captured above.
                    MeasurePolicy modifierChain = ModifierFactory.rowPolicy(ColorScheme.ROW_ARRANGEMENT, ComposeTheme.ROW_ALIGNMENT, composer, 6);
                    int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowComposedModifier = ComposedModifiers.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composable.set(composer, setMeasurePolicy, modifierChain);
                    Composable.set(composer, setLocalMap, rowLocalMap);
                    JsonBuilder.setKeyHash(rowHashCode, composer, setKeyHash, composer);
                    Composable.set(composer, setModifier, rowComposedModifier);
                    boolean submitChanged = composer.changed(onSubmit);
                    Object submitAction = composer.rememberedValue();
                    if (submitChanged || submitAction == emptySlot) {
                        // Captures onSubmit with the three state objects and is rebuilt only when
                        // onSubmit changes.
                        submitAction = new KeyedRunnableAction(onSubmit, firstInput, requiredInput, labeledInput, (byte) 0);
                        composer.updateRememberedValue(submitAction);
                    }
                    // Enabled only when StringUtils.isBlank reports requiredInput's text as not
                    // blank.
                    UiUtils.button((ValueProducer) submitAction, null, !StringUtils.isBlank((String) requiredInput.getValue()), null, null, null, ShapeFactory.BUTTON_CONTENT, composer, 805306368, 506);
                    // The first endNode closes the row and the second closes the column, mirroring
                    // the two startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                SftpEntry entry = (SftpEntry) first;
                ValueProducer firstAction = (ValueProducer) second;
                ValueProducer dismiss = (ValueProducer) third;
                ValueProducer secondAction = (ValueProducer) fourth;
                ValueProducer thirdAction = (ValueProducer) fifth;
                ValueProducer fourthAction = (ValueProducer) sixth;
                ValueProducer fifthAction = (ValueProducer) seventh;
                Composer scope = (Composer) arg1;
                Composer composerArg = (Composer) arg2;
                int dirty = (Integer) arg3;
                // Same shape as case 1: arg1 is only null-checked, arg2 is the composer, and no
                // parameter bits are compared.
                scope.getClass();
                boolean changedFlag = (dirty & 0x11) != 16;
                int skipBit = dirty & 1;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(changedFlag, skipBit)) {
                    // The title is entry.name with symmetric padding of 24 and 8.
                    String entryName = entry.name;
                    TextStyle titleStyle = TextStyleHolder.of(composer, LocalTextStyle.CURRENT).titleStyle;
                    Modifier modifierBase = ComposeUnits.INSTANCE;
                    TextComposable.text(entryName, PaddingModifiers.paddingSymmetric(modifierBase, 24.0F, 8.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068);
                    // Divider between the title and the five rows.
                    IconSourceD.divider(null, 0.0F, 0L, composer, 0, 7);
                    // Each row's click object depends on its own action and on dismiss. The |
                    // operator keeps both changed calls running so slot positions stay fixed.
                    boolean firstChanged = composer.changed(firstAction) | composer.changed(dismiss);
                    Object firstClick = composer.rememberedValue();
                    if (firstChanged || firstClick == emptySlot) {
                        // The five rows use tags 9 through 13, one each. Each click object holds
                        // its row's action together with dismiss.
                        firstClick = new ItemMoveAction(firstAction, dismiss, (byte) 9);
                        composer.updateRememberedValue(firstClick);
                    }
                    Modifier firstModifier = Globals.clickable(modifierBase, false, null, null, (ValueProducer) firstClick, 15);
                    // Headline, supporting and leading content come from fixed Globals constants;
                    // entry is used only for the title above.
                    UtilsKt.listItem(Globals.FIRST_HEADLINE, firstModifier, Globals.FIRST_SUPPORTING, Globals.FIRST_LEADING, null, null, composer, 27654, 484);
                    boolean secondChanged = composer.changed(secondAction) | composer.changed(dismiss);
                    Object secondClick = composer.rememberedValue();
                    if (secondChanged || secondClick == emptySlot) {
                        secondClick = new ItemMoveAction(secondAction, dismiss, (byte) 10);
                        composer.updateRememberedValue(secondClick);
                    }
                    Modifier secondModifier = Globals.clickable(modifierBase, false, null, null, (ValueProducer) secondClick, 15);
                    UtilsKt.listItem(Globals.SECOND_HEADLINE, secondModifier, Globals.SECOND_SUPPORTING, Globals.SECOND_LEADING, null, null, composer, 27654, 484);
                    boolean thirdChanged = composer.changed(thirdAction) | composer.changed(dismiss);
                    Object thirdClick = composer.rememberedValue();
                    if (thirdChanged || thirdClick == emptySlot) {
                        thirdClick = new ItemMoveAction(thirdAction, dismiss, (byte) 11);
                        composer.updateRememberedValue(thirdClick);
                    }
                    Modifier thirdModifier = Globals.clickable(modifierBase, false, null, null, (ValueProducer) thirdClick, 15);
                    UtilsKt.listItem(Globals.THIRD_HEADLINE, thirdModifier, Globals.THIRD_SUPPORTING, Globals.THIRD_LEADING, null, null, composer, 27654, 484);
                    boolean fourthChanged = composer.changed(fourthAction) | composer.changed(dismiss);
                    Object fourthClick = composer.rememberedValue();
                    if (fourthChanged || fourthClick == emptySlot) {
                        fourthClick = new ItemMoveAction(fourthAction, dismiss, (byte) 12);
                        composer.updateRememberedValue(fourthClick);
                    }
                    Modifier fourthModifier = Globals.clickable(modifierBase, false, null, null, (ValueProducer) fourthClick, 15);
                    UtilsKt.listItem(Globals.FOURTH_HEADLINE, fourthModifier, Globals.FOURTH_SUPPORTING, Globals.FOURTH_LEADING, null, null, composer, 27654, 484);
                    boolean fifthChanged = composer.changed(fifthAction) | composer.changed(dismiss);
                    Object fifthClick = composer.rememberedValue();
                    if (fifthChanged || fifthClick == emptySlot) {
                        fifthClick = new ItemMoveAction(fifthAction, dismiss, (byte) 13);
                        composer.updateRememberedValue(fifthClick);
                    }
                    Modifier fifthModifier = Globals.clickable(modifierBase, false, null, null, (ValueProducer) fifthClick, 15);
                    UtilsKt.listItem(Globals.FIFTH_HEADLINE, fifthModifier, Globals.FIFTH_SUPPORTING, Globals.FIFTH_LEADING, null, null, composer, 27654, 484);
                    // A spacer of height 16 ends the sheet. This case opens no layout node of its
                    // own, so its content lands in the caller's layout.
                    Spacer.spacer(composer, SizeModifiers.height(modifierBase, 16.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default:
                // caseIndex 3, and any other value, lands here. The slots go to TerminalKt.j in
                // the terminal constructor's order, with arg1 to arg3 cast to Integer, Float and
                // Float. j's return value is returned in place of the unit holder.
                return TerminalKt.j((MutableState) sixth, (TerminalScreenState) first, (MutableState) seventh, (MutableState) second, (TerminalGestureCallback) third,
                        (CoroutineScope) fourth, (FloatReceiver) fifth, (Integer) arg1, (Float) arg2, (Float) arg3);
        }
        // Cases 0 to 2 all return the unit holder.
        return unitHolder;
    }
}
