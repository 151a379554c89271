/*
 * Builds a screen's scaffold content as a Compose lambda. invoke takes the padding, the Composer
 * and the caller's change bits, then emits one column node holding a switch, a tab row and the
 * body for the selected tab. View-model actions are wrapped in callback objects that are cached in
 * the composer's slots and rebuilt only when the view model instance changes. The seven Object
 * fields carry what the constructor captured. caseIndex is final and the only constructor sets it
 * to 0, so every invoke takes the case-0 path.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Partial: case 0, the mail rules screen's body (a scaffold's content: the master switch, the
 * Rules / Activity / Pending chips and the chosen tab's list). The first commit's whole class, whose
 * other cases (the terminal's gestures, a desktop tool list, an SFTP entry's sheet) wait on names
 * built nowhere yet, waits in src/unbuilt; its cases join this one when they come in.
 */
public final class ComposeScreenLambda implements TriFunction {
    // Picks which of the four bodies invoke runs; set by the constructor that was used.
    public final byte caseIndex;
    /**
     * Capture slots whose meaning depends on caseIndex. For case 0, first holds the
     * MailRulesViewModel and the others hold the screen's states, as the constructor below assigns
     * them.
     */
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object third;

    /**
     * Fixed slot mapping: second is masterEnabled, third pendingRules, fourth ruleList, fifth
     * pendingList, sixth selectedTab and seventh ruleSelection. invoke casts second, third, fourth
     * and fifth to ValueHolder5, so the states passed for those must also be ValueHolder5
     * instances or invoke throws ClassCastException.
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
     * arg1 is the scaffold padding, arg2 the Composer and arg3 the change-bit int. The method
     * returns the shared unit holder whether the content was emitted or skipped.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte caseIndex = this.caseIndex;
        Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // EMPTY is the marker rememberedValue returns for a slot that has never been written. Each
        // remember block below compares against it by identity.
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
                // Throws NullPointerException for a null padding before any slot or node is
                // touched.
                pv.getClass();
                // Bits 1-2 (mask 6) hold pv's change state. When the caller left them at 0, the
                // composer decides: 4 marks pv as changed and 2 as unchanged.
                if ((dirty & 6) == 0) {
                    dirty |= ((Composer) composerArg).changed(pv) ? 4 : 2;
                }
                // Mask 0x13 keeps pv's bits plus bits 0 and 4, and the body runs unless they read
                // exactly 18 (pv unchanged, bit 4 set, bit 0 clear). Example: an incoming 16 with
                // pv unchanged becomes 18, so changedFlag is false and shouldExecute may skip.
                boolean changedFlag = (dirty & 0x13) != 18;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(changedFlag, dirty & 1)) {
                    // The column fills the available size and is then inset by pv.
                    Modifier paddedModifier = PaddingModifiers.padding(SizeModifiers.FILL_MAX_SIZE, pv);
                    MeasurePolicy itemState = ItemStateFactory.columnPolicy(ColorScheme.COLUMN_ARRANGEMENT, ComposeTheme.COLUMN_ALIGNMENT, composer, 0);
                    // Folds the 64-bit composite key into an int as the high word XOR the low
                    // word. For example, 0x1_0000_0002 gives 3. The result is stored on the node
                    // through SET_KEY_HASH.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifiers.materialize(composer, paddedModifier);
                    UiNode.Companion.getClass();
                    // Opens the column node. A new node is built from NODE_FACTORY only while the
                    // composer is inserting; otherwise the existing node is reused. The four
                    // setters below must run after this and before any child, and endNode further
                    // down closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeTheme.SET_MEASURE_POLICY, itemState);
                    NodeUpdater.set(composer, ComposeTheme.SET_LOCAL_MAP, localMap);
                    NodeUpdater.set(composer, ComposeTheme.SET_KEY_HASH, Integer.valueOf(hashCode));
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(composer, ComposeTheme.SET_MODIFIER, composedModifier);
                    // Read outside the remember block, so a change to masterEnabled recomposes
                    // this lambda without rebuilding the callback.
                    boolean masterEnabledValue = (Boolean) masterEnabled.getValue();
                    // Each remember block pairs changedInstance(viewModel) with rememberedValue.
                    // Slots are read in call order, so adding, removing or reordering blocks here
                    // shifts which cached callback each block receives.
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object setMasterEnabled = composer.rememberedValue();
                    if (viewModelChanged || setMasterEnabled == emptySlot) {
                        // A callback object naming viewModel's setMasterEnabled, with a descriptor
                        // that takes a boolean and returns void. It stays cached until the view
                        // model instance changes.
                        setMasterEnabled = new ActionDispatcher(1, viewModel, MailRulesViewModel.class, "setMasterEnabled", "setMasterEnabled(Z)V", 0, (byte) 16);
                        composer.updateRememberedValue(setMasterEnabled);
                    }
                    ArrayUtils.masterSwitch(masterEnabledValue, (ResultCallback3) setMasterEnabled, composer, 0);
                    String tabRulesRaw = NetworkUtils.getStringResource(composer, 2131821984);
                    // With an empty pendingRules list the text is used as is. Otherwise the text,
                    // " (", the list size and ")" are passed to StringFormatter.concat; with 3
                    // entries, for example, the size argument is 3.
                    String tabPendingRaw = ((List) pendingRules.getValue()).isEmpty() ? tabRulesRaw : StringFormatter.concat(tabRulesRaw, " (", ((List) pendingRules.getValue()).size(), ")");
                    // The tab row receives the selected index and a composable lambda, keyed
                    // -1805525442, that carries selectedTab and the label computed above.
                    Spacer.tabRow(((Number) selectedTab.getValue()).intValue(), null, 0L, 0L, null, null, CoroutineLauncher.composableLambda(-1805525442, new DialogContentLambda(selectedTab, tabPendingRaw, (byte) 2), composer), composer, 1572864);
                    // selectedTab is read again after the tab row to choose the body. Index 0
                    // shows ruleList, 1 shows pendingList, 2 shows pendingRules together with the
                    // view model's pending-actions state, and any other value shows nothing.
                    switch (((Number) selectedTab.getValue()).intValue()) {
                        case 0: {
                            // Each tab body sits in its own replace group with a distinct key.
                            // Switching tabs therefore drops the previous tab's slots instead of
                            // matching them against this tab's remember calls.
                            composer.startReplaceGroup(141247832);
                            List rules = (List) ruleList.getValue();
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
                                // Unlike the method-name dispatchers above, this object holds both
                                // the view model and ruleSelection. It is still keyed only on the
                                // view model.
                                selectRule = new StateUpdateAction2(viewModel, ruleSelection);
                                composer.updateRememberedValue(selectRule);
                            }
                            // Passes the current ruleList value with the five cached callbacks.
                            ArrayUtils.rulesList(rules, isCuratedCallback, accountLabelCallback, toggleEnabledCallback, deleteRuleCallback, (ResultCallback3) selectRule, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 1: {
                            composer.startReplaceGroup(141262140);
                            // This tab has no callbacks, so it needs no remember blocks and no
                            // view-model key.
                            ArrayUtils.entryList((List) pendingList.getValue(), composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 2: {
                            composer.startReplaceGroup(141264092);
                            List pending = (List) pendingRules.getValue();
                            // Read only while this group is composed. The value is passed to
                            // pendingList alongside the list.
                            Object pendingState = FlowStates.collectAsState(viewModel.pendingActionsState, composer, 0).getValue();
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
                                // Reject-one is a MultiCaseFunction with tag 6 over the view
                                // model, not an ActionDispatcher. It is cached on the same key as
                                // the other callbacks.
                                rejectPending = new MultiCaseFunction(viewModel, (byte) 6);
                                composer.updateRememberedValue(rejectPending);
                            }
                            ResultCallback3 rejectPendingCallback = (ResultCallback3) rejectPending;
                            boolean approveAllChanged = composer.changedInstance(viewModel);
                            Object approveAll = composer.rememberedValue();
                            if (approveAllChanged || approveAll == emptySlot) {
                                // The two bulk actions have descriptors with no arguments, so they
                                // are TaggedDispatchers passed as ValueProducer rather than
                                // ResultCallback3.
                                approveAll = new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "approveAllPending", "approveAllPending()V", 0, (byte) 10);
                                composer.updateRememberedValue(approveAll);
                            }
                            ValueProducer approveAllProducer = (ValueProducer) approveAll;
                            boolean rejectAllChanged = composer.changedInstance(viewModel);
                            Object rejectAll = composer.rememberedValue();
                            if (rejectAllChanged || rejectAll == emptySlot) {
                                TaggedDispatcher rejectAllDispatcher = new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "rejectAllPending", "rejectAllPending()V", 0, (byte) 11);
                                // The new dispatcher is stored before it is assigned to rejectAll.
                                // Either way, rejectAll ends up holding the cached object, as in
                                // the other blocks.
                                composer.updateRememberedValue(rejectAllDispatcher);
                                rejectAll = rejectAllDispatcher;
                            }
                            ArrayUtils.pendingList(pending, pendingState, approvePendingCallback, rejectPendingCallback, approveAllProducer, (ValueProducer) rejectAll, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        default:
                            // Any index other than 0-2 opens and closes an empty group with its
                            // own key, which keeps group starts and ends balanced.
                            composer.startReplaceGroup(84658332);
                            composer.endReplaceGroup();
                            break;
                    }
                    // Closes the column node opened by startReusableNode. It must come after every
                    // child.
                    composer.endNode();
                } else {
                    // When shouldExecute declines, the whole group is skipped and the composer
                    // keeps what it emitted last time.
                    composer.skipToGroupEnd();
                }
                break;
            }
            default:
                // Any caseIndex other than 0 throws IllegalStateException; the only constructor
                // here sets 0.
                throw new IllegalStateException("ComposeScreenLambda case " + caseIndex + " is not in the build");
        }
        // Every completed path returns the same UnitHolder.INSTANCE.
        return unitHolder;
    }
}
