/*
 * Supplies the bodies of several composable slots as one object: each constructor records a kind
 * byte and up to eight captured values, and invoke switches on that kind, casts the captured
 * fields back to their types and emits the matching UI through the composer it is given. Every
 * branch follows the same protocol: read the change flags, let the composer skip the body when
 * nothing relevant changed, and otherwise emit widgets, caching callbacks in the composer's slot
 * table through rememberedValue and updateRememberedValue. Those remember calls and the replace
 * and movable groups are positional, so each branch must make them in the same sequence on every
 * pass. The captured state objects are shared with the caller, which can read and write them, and
 * invoke always returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import android.content.Context;

import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.Collection;
import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * A three-parameter composable body whose branch is chosen by kind; each constructor fills the
 * slots in its own order. Kind 0 is a listing screen's body (a message, the loading indicator, the
 * empty message or the listing: ListingViews), kind 1 a drop-down field (its text, arrow and menu
 * of six check items), kind 2 the connection group's long-press menu (ConnectionScreenKt builds it
 * as GroupMenuContent, which hands on here): connect all, rename, move up and down (both shown,
 * each enabled when given, where either is), the identity dialog when identities exist, delete; its
 * item texts and icons are SettingsLambdas. Kind 3 is the desktop section: the remote window's
 * resolution row and its dialog, the touchpad input mode switch, the long-press, two- and
 * three-finger tap pickers (DesktopGestureAction is ClickAction), the Venus GPU switch when its
 * library is present and bandwidth auto-suggest. Kind 4 (the default branch) is the logging
 * section: the connection log switch, the RDP options, the log entries and the verbose switch
 * while logging is on, and the logcat capture entry. Kinds 1-4 are a column's content taking its
 * scope, the composer and change flags; kind 0 takes the scaffold's padding. No file builds kinds
 * 0 and 1.
 */
public final class SettingsScreenContent implements TriFunction {
    /**
     * Selects the branch of invoke: 0 to 3 each pick their own case, and any other value,
     * including the 4 set by the logging constructor, falls to the default branch.
     */
    public final byte kind;
    /**
     * The captured slots from here to septenary hold different types for each kind, and invoke
     * casts each one back. A constructor that stores a value of the wrong type therefore fails
     * only when that branch runs, with a ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    /**
     * Declared as MutableState for every kind, but kind 3 reads it only as a State, holding the
     * bandwidth auto-suggest value.
     */
    public final MutableState stateHolder;
    public final Object senary;
    public final Object septenary;

    /**
     * General constructor and the only one that can set kind 0 or 3. The arguments first through
     * seventh go into primary through septenary in that order and state goes into stateHolder, so
     * callers must pass values in the order the chosen branch casts them.
     */
    public SettingsScreenContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, MutableState state, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.quaternary = fourth;
        this.quinary = fifth;
        this.senary = sixth;
        this.septenary = seventh;
        this.stateHolder = state;
    }

    /**
     * Drop-down field: the label holder goes to primary, the expanded flag to stateHolder, and the
     * six option states fill secondary through septenary in order, which is the order case 1 reads
     * them back.
     */
    public SettingsScreenContent(LabelState labelState, MutableState expanded, MutableState firstOption, MutableState secondOption, MutableState thirdOption, MutableState fourthOption, MutableState fifthOption, MutableState sixthOption) {
        this.kind = (byte) 1;
        this.primary = labelState;
        this.stateHolder = expanded;
        this.secondary = firstOption;
        this.tertiary = secondOption;
        this.quaternary = thirdOption;
        this.quinary = fourthOption;
        this.senary = fifthOption;
        this.septenary = sixthOption;
    }

    /**
     * The fields are not filled in parameter order: leadAction goes to tertiary and the two
     * optional actions go to primary and secondary, the same mapping case 2 reads back. Either
     * optional action may be null, but dialogItems must not be, because case 2 calls isEmpty on
     * it.
     */
    public SettingsScreenContent(ValueProducer leadAction, ValueProducer upperOptionalAction, ValueProducer lowerOptionalAction, List dialogItems, ValueProducer lastAction, MutableState menuExpanded, MutableState dialogVisible, MutableState listDialogVisible) {
        this.kind = (byte) 2;
        this.tertiary = leadAction;
        this.primary = upperOptionalAction;
        this.secondary = lowerOptionalAction;
        this.quaternary = dialogItems;
        this.quinary = lastAction;
        this.stateHolder = menuExpanded;
        this.senary = dialogVisible;
        this.septenary = listDialogVisible;
    }

    /**
     * Sets kind 4, which invoke handles in its default branch. connectionLogging is captured once
     * but used twice: it is the first switch's value and it also gates the log entries and the
     * verbose switch.
     */
    public SettingsScreenContent(SettingsViewModel settingsViewModel, EnvironmentInfo environmentInfo, State connectionLogging, State rdpProgressiveUpgrade, State rdpAvcEnabled, MutableState firstDialogVisible, MutableState secondDialogVisible, State verboseLogging) {
        this.kind = (byte) 4;
        this.primary = settingsViewModel;
        this.secondary = environmentInfo;
        this.tertiary = connectionLogging;
        this.quaternary = rdpProgressiveUpgrade;
        this.quinary = rdpAvcEnabled;
        this.stateHolder = firstDialogVisible;
        this.senary = secondDialogVisible;
        this.septenary = verboseLogging;
    }


    /**
     * Called by the composition with the slot's receiver or argument, the Composer and the packed
     * change flags as a boxed Number. Kind 0 casts obj to PaddingValues, kind 1 wraps it as a
     * drop-down box scope, the default branch casts it to ColumnScope, and kinds 2 and 3 never
     * read it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ListingState listing = (ListingState) this.primary;
                ContentSource contentSource = (ContentSource) this.secondary;
                ValueProducer onMessageAction = (ValueProducer) this.tertiary;
                ListingSource source = (ListingSource) this.quaternary;
                Map map = (Map) this.quinary;
                ListingCallbacks callbacks = (ListingCallbacks) this.senary;
                BiCallback onItemAction = (BiCallback) this.septenary;
                MutableState state = (MutableState) this.stateHolder;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Bits 1 to 3 carry what the caller already knows about the padding argument. When
                // they are all clear the state is unknown, so the composer is asked directly and
                // either 4 (changed) or 2 (same) is merged in. For example, incoming flags 0 with
                // an equal padding become 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                }
                // Masking with 19 keeps bits 0, 1 and 4. Only the result 18 (padding known to be
                // unchanged, bit 4 set and bit 0 clear) lets shouldExecute skip the body. With
                // flags 2 | 16 = 18 the composer may skip; flags 19, or any flags with 4 set,
                // force the body to run.
                boolean shouldRun = (intValue & 19) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
                    // The outer box first takes the scaffold padding and then fills the remaining
                    // space. The fill modifier is kept in its own variable because the loading box
                    // below reuses it without the padding.
                    Modifier padded = PaddingModifiers.padding(ComposeUnits.INSTANCE, paddingValues);
                    ModifierSpec modifierSpec = DimensionUtils.FILL_ALL;
                    Modifier then = padded.then(modifierSpec);
                    MeasurePolicy measurePolicy = BoxLayouts.rememberMeasurePolicy(ComposeKeys.TOP_START, false);
                    // The composite key hash, the current composition locals and the resolved
                    // modifier are gathered before the node starts, then written into the node by
                    // the setters that follow.
                    int hashCodeImpl = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier composeModifierResolveModifier = Broadcast.resolveModifier(composerImpl, then);
                    CommonDefaults.DEFAULT.getClass();
                    Function0 composeNodeFactory = AlignmentSpec.CONSTRUCTOR;
                    // Paired with the endNode after the three-way branch. On first composition a
                    // new node is created with the factory; on later passes the existing node is
                    // reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    ViewUtilsKt.emitValue(composerImpl, setMeasurePolicy, measurePolicy);
                    NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                    ViewUtilsKt.emitValue(composerImpl, setLocals, compositionLocals);
                    // The key hash is boxed so the generic emitValue can hand it to its setter.
                    Integer numValueOf = hashCodeImpl;
                    NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                    ViewUtilsKt.emitValue(composerImpl, setKeyHash, numValueOf);
                    ViewUtilsKt.emitUnit(composerImpl);
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    ViewUtilsKt.emitValue(composerImpl, setModifier, composeModifierResolveModifier);
                    // Three mutually exclusive bodies follow: a text source shows its message, a
                    // loaded listing shows either the empty message or the list, and anything else
                    // shows the spinner. Each body sits in its own replace group with a distinct
                    // key, so switching between them discards the old body's slots instead of
                    // misreading them.
                    if (contentSource instanceof TextContentSource) {
                        composerImpl.startReplaceGroup(-1270555679);
                        ComposableLambda messageIcon = SettingsLambdas.MESSAGE_ICON;
                        String message = ((TextContentSource) contentSource).message;
                        ComposableLambda actionContent;
                        // The null case still opens and closes an empty group with its own key.
                        // That way a group exists at this position whichever way the branch goes,
                        // and the remembered lambda in the other branch keeps a stable place.
                        if (onMessageAction == null) {
                            composerImpl.startReplaceGroup(-732300904);
                            composerImpl.endReplaceGroup();
                            actionContent = null;
                        } else {
                            composerImpl.startReplaceGroup(-732300903);
                            // The action content is a remembered composable lambda under the given
                            // key that closes over onMessageAction. The message therefore gets an
                            // action only when the caller supplied one.
                            actionContent = CoroutineLauncher.rememberLambda(-977099919, new ThemedContentRenderer(onMessageAction, (byte) 19), composerImpl);
                            composerImpl.endReplaceGroup();
                        }
                        // The flag value 6 marks the first argument, the static icon lambda, as
                        // static. The default mask 0 means every argument is passed explicitly,
                        // including a possibly null action content.
                        ListingViews.showMessage(messageIcon, message, actionContent, composerImpl, 6, 0);
                        composerImpl.endReplaceGroup();
                    } else if (source != null && listing != null) {
                        // The empty message appears only when there are no items and also no
                        // current entry. A listing that has a current entry but no items still
                        // goes to showContent.
                        if (listing.items.isEmpty() && listing.current == null) {
                            composerImpl.startReplaceGroup(-1270535041);
                            // Here the default mask 4 sets bit 2, so the third argument, the
                            // action content, takes its default rather than the null passed.
                            ListingViews.showMessage(SettingsLambdas.EMPTY_ICON, NetworkUtils.getStringResource(composerImpl, 2131822123), null, composerImpl, 6, 4);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-744000303);
                            // A movable group keyed on source.id ties the remembered action below
                            // to one source. When the id changes, the group is replaced rather
                            // than reused, and a new StateUpdateAction is created with it.
                            composerImpl.startMovableGroup(-1270526469, source.id);
                            Object objRememberedValue = composerImpl.rememberedValue();
                            if (objRememberedValue == ComposerEmptySlot.EMPTY) {
                                // Created once per group around the shared state. It is not keyed
                                // on state, so a different MutableState passed later is not picked
                                // up while the group lives.
                                objRememberedValue = new StateUpdateAction(state, (byte) 5);
                                composerImpl.updateRememberedValue(objRememberedValue);
                            }
                            // Of the flag value 200704, the part 196608 is 6 shifted into the
                            // sixth argument's slot, marking the keyless remembered action as
                            // static; the remaining 4096 sets a bit in the fourth argument's slot.
                            ListingViews.showContent(listing, source, map, callbacks, onItemAction, (ValueProducer) objRememberedValue, composerImpl, 200704);
                            composerImpl.endReplaceGroup();
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        // Centered loading indicator
                        composerImpl.startReplaceGroup(-1270541547);
                        // A second box, centred and nested inside the outer one, hosts the
                        // spinner. It uses only the fill modifier, because the outer box has
                        // already applied the padding.
                        MeasurePolicy centerPolicy = BoxLayouts.rememberMeasurePolicy(ComposeKeys.CENTER, false);
                        int hashCodeImpl2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap compositionLocals2 = composerImpl.getCurrentCompositionLocalMap();
                        Modifier composeModifierResolveModifier2 = Broadcast.resolveModifier(composerImpl, modifierSpec);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, setMeasurePolicy, centerPolicy);
                        ViewUtilsKt.emitValue(composerImpl, setLocals, compositionLocals2);
                        // The key hash goes in through emitIntKey here, with the same setter the
                        // outer box used.
                        JsonBuilder.emitIntKey(hashCodeImpl2, composerImpl, setKeyHash, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, setModifier, composeModifierResolveModifier2);
                        // The default mask 63 sets bits 0 to 5, so the first six arguments take
                        // their defaults rather than the nulls and zeros passed.
                        ProgressIndicators.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
                        // Closes the centred box. The endNode after the branch closes the outer
                        // box, so every branch must finish with exactly the outer node still open.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                } else {
                    // Skipping keeps the previous output and moves the composer past this group's
                    // slots.
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                LabelState labelState = (LabelState) this.primary;
                MutableState expanded = (MutableState) this.stateHolder;
                MutableState firstOption = (MutableState) this.secondary;
                MutableState secondOption = (MutableState) this.tertiary;
                MutableState thirdOption = (MutableState) this.quaternary;
                MutableState fourthOption = (MutableState) this.quinary;
                MutableState fifthOption = (MutableState) this.senary;
                MutableState sixthOption = (MutableState) this.septenary;
                // Wraps the receiver as the drop-down box scope, which provides the anchor tagging
                // and the AnimatedVisibility used below.
                DropdownMenuBoxScope boxScope = DropdownMenuBoxScope.of(obj);
                Composer composer2 = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // When bit 3 (value 8) is clear the scope is compared with changed; when it is
                // set, it is compared by instance with changedInstance. Either way, 4 or 2 is
                // merged into the flags.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((iIntValue & 8) == 0 ? ((Composer) composer2).changed(boxScope) : ((Composer) composer2).changedInstance(boxScope)) ? 4 : 2;
                }
                boolean shouldRun = (iIntValue & 19) != 18;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(shouldRun, iIntValue & 1)) {
                    String str2 = labelState.text;
                    // The field spans the full width and is tagged through the box scope with the
                    // string as given and true.
                    Modifier composeModifierWithTag = boxScope.withTag(DimensionUtils.fillWidth(ComposeUnits.INSTANCE, 1.0F), "PrimaryNotEditable", true);
                    Object objRememberedValue2 = composerImpl2.rememberedValue();
                    Object emptySlot = ComposerEmptySlot.EMPTY;
                    // The change handler is a no-op created once, so edits have no effect; the
                    // shown text comes only from labelState.text.
                    if (objRememberedValue2 == emptySlot) {
                        objRememberedValue2 = new NoopAction((byte) 25);
                        composerImpl2.updateRememberedValue(objRememberedValue2);
                    }
                    // The trailing icon is a remembered lambda that holds expanded, so the arrow
                    // can follow the menu's open state.
                    MathUtils.TextField(str2, (Function1) objRememberedValue2, composeModifierWithTag, false, true, null, FieldLabels.LABEL, null, null,
                            CoroutineLauncher.rememberLambda(-1640477234, new ExpandIconContent(expanded, (byte) 17), composerImpl2), null, false, null, null, null, false, 0, 0,
                            null, null, composerImpl2, 806903856, 0, 8388008);
                    // expanded is read on every pass, so this body recomposes when the menu opens
                    // or closes.
                    boolean zBooleanValue = (Boolean) expanded.getValue();
                    Object objRememberedValue3 = composerImpl2.rememberedValue();
                    if (objRememberedValue3 == emptySlot) {
                        // Created once around expanded and passed as AnimatedVisibility's second
                        // argument. Because it is remembered without keys, the 48 in the first
                        // flag word (6 shifted three bits) marks it static.
                        objRememberedValue3 = new SettingToggle(expanded, (byte) 11);
                        composerImpl2.updateRememberedValue(objRememberedValue3);
                    }
                    // The second flag word joins 6 with the box scope's change bits shifted up
                    // three places. For example, incoming flags 4 give 6 | 32 = 38.
                    // SwitchGroupContent receives all six option states and expanded, so the menu
                    // items can use them.
                    boxScope.AnimatedVisibility(zBooleanValue, (ValueProducer) objRememberedValue3, null, null, false, null, 0L, 0.0F,
                            CoroutineLauncher.rememberLambda(1651888853, new SwitchGroupContent(firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, expanded, (byte) 0), composerImpl2), composerImpl2, 48,
                            6 | iIntValue << 3 & 112);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 2: {
                ValueProducer leadAction = (ValueProducer) this.tertiary;
                ValueProducer upperOptionalAction = (ValueProducer) this.primary;
                ValueProducer lowerOptionalAction = (ValueProducer) this.secondary;
                Collection dialogItems = (List) this.quaternary;
                ValueProducer lastAction = (ValueProducer) this.quinary;
                MutableState menuExpanded = (MutableState) this.stateHolder;
                MutableState dialogVisible = (MutableState) this.senary;
                MutableState listDialogVisible = (MutableState) this.septenary;
                Composer composer3 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Object emptySlot = ComposerEmptySlot.EMPTY;
                // This body never reads its scope argument, so no scope bits are computed. With
                // the mask 17 only bits 0 and 4 matter, and the result 16 lets shouldExecute skip.
                boolean shouldRun = (iIntValue2 & 17) != 16;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(shouldRun, iIntValue2 & 1)) {
                    ComposableLambda leadText = SettingsLambdas.LEAD_TEXT;
                    // The click action is rebuilt whenever leadAction changes, so a new action
                    // from the caller replaces the cached one; ResetTask also holds menuExpanded.
                    boolean zChanged = composerImpl3.changed(leadAction);
                    Object objRememberedValue4 = composerImpl3.rememberedValue();
                    if (zChanged || objRememberedValue4 == emptySlot) {
                        objRememberedValue4 = new ResetTask(leadAction, menuExpanded, (byte) 10);
                        composerImpl3.updateRememberedValue(objRememberedValue4);
                    }
                    // The flag value 3078 is 6 for the text lambda plus 3072 (6 shifted nine bits)
                    // for the icon lambda, both static singletons. The default mask 500 sets bits
                    // 2 and 4 through 8, so the false passed in the sixth position is ignored and
                    // that argument takes its default.
                    ComposeWidgets.AlertDialog(leadText, (ValueProducer) objRememberedValue4, null, SettingsLambdas.LEAD_ICON, null, false, null, null, composerImpl3, 3078, 500);
                    ComposableLambda dialogText = SettingsLambdas.DIALOG_TEXT;
                    Object objRememberedValue5 = composerImpl3.rememberedValue();
                    if (objRememberedValue5 == emptySlot) {
                        // Remembered once without keys and holding menuExpanded and dialogVisible.
                        // Because it never changes, the 3126 below adds 48 to 3078, marking the
                        // click argument static as well.
                        objRememberedValue5 = new ResetStateAction(menuExpanded, dialogVisible, (byte) 14);
                        composerImpl3.updateRememberedValue(objRememberedValue5);
                    }
                    ComposeWidgets.AlertDialog(dialogText, (ValueProducer) objRememberedValue5, null, SettingsLambdas.DIALOG_ICON, null, false, null, null, composerImpl3, 3126, 500);
                    // Both move items appear together or not at all, and each one's enabled
                    // argument is true only when its own action is non-null. For example, with the
                    // upper action given and the lower one null, both items show but only the
                    // upper one is enabled.
                    if (upperOptionalAction == null && lowerOptionalAction == null) {
                        composerImpl3.startReplaceGroup(1396491717);
                        composerImpl3.endReplaceGroup();
                    } else {
                        composerImpl3.startReplaceGroup(1395858418);
                        boolean upperEnabled = upperOptionalAction != null;
                        ComposableLambda upperText = SettingsLambdas.UPPER_OPTIONAL_TEXT;
                        boolean zChanged2 = composerImpl3.changed(upperOptionalAction);
                        Object objRememberedValue6 = composerImpl3.rememberedValue();
                        if (zChanged2 || objRememberedValue6 == emptySlot) {
                            // A null action is still wrapped here, and the wrapper is rebuilt
                            // whenever the action changes.
                            objRememberedValue6 = new ActionWrapper(upperOptionalAction, (byte) 2);
                            composerImpl3.updateRememberedValue(objRememberedValue6);
                        }
                        // The default mask 468 is 500 minus 32. Clearing bit 5 makes the callee
                        // use the enabled value passed sixth instead of its default.
                        ComposeWidgets.AlertDialog(upperText, (ValueProducer) objRememberedValue6, null, SettingsLambdas.UPPER_OPTIONAL_ICON, null, upperEnabled, null, null, composerImpl3, 3078, 468);
                        boolean lowerEnabled = lowerOptionalAction != null;
                        ComposableLambda lowerText = SettingsLambdas.LOWER_OPTIONAL_TEXT;
                        boolean zChanged3 = composerImpl3.changed(lowerOptionalAction);
                        Object objRememberedValue7 = composerImpl3.rememberedValue();
                        if (zChanged3 || objRememberedValue7 == emptySlot) {
                            objRememberedValue7 = new ActionWrapper(lowerOptionalAction, (byte) 3);
                            composerImpl3.updateRememberedValue(objRememberedValue7);
                        }
                        ComposeWidgets.AlertDialog(lowerText, (ValueProducer) objRememberedValue7, null, SettingsLambdas.LOWER_OPTIONAL_ICON, null, lowerEnabled, null, null, composerImpl3, 3078, 468);
                        composerImpl3.endReplaceGroup();
                    }
                    // The identity entry is emitted only for a non-empty list. Only the list's
                    // emptiness is read here, never its contents.
                    if (!dialogItems.isEmpty()) {
                        composerImpl3.startReplaceGroup(1396543022);
                        ComposableLambda listDialogText = SettingsLambdas.LIST_DIALOG_TEXT;
                        Object objRememberedValue8 = composerImpl3.rememberedValue();
                        if (objRememberedValue8 == emptySlot) {
                            objRememberedValue8 = new ResetStateAction(menuExpanded, listDialogVisible, (byte) 15);
                            composerImpl3.updateRememberedValue(objRememberedValue8);
                        }
                        ComposeWidgets.AlertDialog(listDialogText, (ValueProducer) objRememberedValue8, null, SettingsLambdas.LIST_DIALOG_ICON, null, false, null, null, composerImpl3, 3126, 500);
                        composerImpl3.endReplaceGroup();
                    } else {
                        composerImpl3.startReplaceGroup(1396841893);
                        composerImpl3.endReplaceGroup();
                    }
                    ComposableLambda lastText = SettingsLambdas.LAST_TEXT;
                    boolean zChanged4 = composerImpl3.changed(lastAction);
                    Object objRememberedValue9 = composerImpl3.rememberedValue();
                    if (zChanged4 || objRememberedValue9 == emptySlot) {
                        // Follows the same pattern as the lead item: rebuilt when lastAction
                        // changes, with menuExpanded captured alongside.
                        objRememberedValue9 = new ResetTask(lastAction, menuExpanded, (byte) 11);
                        composerImpl3.updateRememberedValue(objRememberedValue9);
                    }
                    ComposeWidgets.AlertDialog(lastText, (ValueProducer) objRememberedValue9, null, SettingsLambdas.LAST_ICON, null, false, null, null, composerImpl3, 3078, 500);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 3: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.primary;
                EnvironmentInfo environmentInfo = (EnvironmentInfo) this.secondary;
                State inputMode = (State) this.tertiary;
                State longPressAction = (State) this.quaternary;
                State twoFingerTapAction = (State) this.quinary;
                State threeFingerTapAction = (State) this.senary;
                State gpuUseVenus = (State) this.septenary;
                // stateHolder is read as a plain State here, holding the bandwidth auto-suggest
                // flag for this kind.
                State bandwidthAutoSuggest = this.stateHolder;
                Composer composer4 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                // Same rule as kind 2: the scope is never read, so only bits 0 and 4 decide
                // whether the body may be skipped.
                boolean shouldRun = (iIntValue3 & 17) != 16;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(shouldRun, iIntValue3 & 1)) {
                    // Both flows are collected into states, so a change to either window dimension
                    // recomposes this section. The values are used both for the row text and as
                    // the dialog's starting values.
                    State widthState = StateCollectors.collectAsState(settingsViewModel.windowWidth, composerImpl4, 0);
                    State heightState = StateCollectors.collectAsState(settingsViewModel.windowHeight, composerImpl4, 0);
                    Object objRememberedValue10 = composerImpl4.rememberedValue();
                    Object emptySlot = ComposerEmptySlot.EMPTY;
                    // The resolution dialog's visibility is local to this composition and starts
                    // at false; unlike the other flags, it is not captured from the caller.
                    if (objRememberedValue10 == emptySlot) {
                        objRememberedValue10 = MutableStates.mutableStateOf(Boolean.FALSE);
                        composerImpl4.updateRememberedValue(objRememberedValue10);
                    }
                    MutableState resolutionDialogVisible = (MutableState) objRememberedValue10;
                    // The resolution row appears only when isEnabled is true, but the dialog below
                    // depends only on its own state.
                    if (environmentInfo.isEnabled()) {
                        composerImpl4.startReplaceGroup(954886145);
                        ImageVector displayIcon = DisplayIcons.getDisplayIcon();
                        String stringResource = NetworkUtils.getStringResource(composerImpl4, 2131822558);
                        // The format resource receives width and then height, boxed as Integers;
                        // for a 1920 by 1080 window the array is {1920, 1080}.
                        String resolutionText = NetworkUtils.formatString(2131822557,
                                new Object[]{((Number) widthState.getValue()).intValue(),
                                ((Number) heightState.getValue()).intValue()}, composerImpl4);
                        Object objRememberedValue11 = composerImpl4.rememberedValue();
                        if (objRememberedValue11 == emptySlot) {
                            // Remembered once. Both this row action and the dialog's ValueProducer
                            // argument wrap resolutionDialogVisible and differ only in the kind
                            // byte: 2 here and 3 below.
                            objRememberedValue11 = new ResetStateAction2(resolutionDialogVisible, (byte) 2);
                            composerImpl4.updateRememberedValue(objRememberedValue11);
                        }
                        // The flag value 3072 marks the fourth argument, the keyless remembered
                        // click action, as static.
                        ComposeNetworkUi.showTitledSection(displayIcon, stringResource, resolutionText, (ValueProducer) objRememberedValue11, composerImpl4, 3072);
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceGroup(955213846);
                        composerImpl4.endReplaceGroup();
                    }
                    if ((Boolean) resolutionDialogVisible.getValue()) {
                        composerImpl4.startReplaceGroup(955255944);
                        int windowWidth = ((Number) widthState.getValue()).intValue();
                        int windowHeight = ((Number) heightState.getValue()).intValue();
                        Object objRememberedValue12 = composerImpl4.rememberedValue();
                        if (objRememberedValue12 == emptySlot) {
                            objRememberedValue12 = new ResetStateAction2(resolutionDialogVisible, (byte) 3);
                            composerImpl4.updateRememberedValue(objRememberedValue12);
                        }
                        ValueProducer valueProducer = (ValueProducer) objRememberedValue12;
                        boolean zChangedInstance = composerImpl4.changedInstance(settingsViewModel);
                        Object objRememberedValue13 = composerImpl4.rememberedValue();
                        if (zChangedInstance || objRememberedValue13 == emptySlot) {
                            // Rebuilt when the view model instance changes. It holds the view
                            // model and the dialog state and is passed as the dialog's
                            // two-argument callback.
                            objRememberedValue13 = new MultiActionHandler(settingsViewModel, resolutionDialogVisible, (byte) 3);
                            composerImpl4.updateRememberedValue(objRememberedValue13);
                        }
                        // The flag value 384 is 6 shifted six bits, the static mark for the third
                        // argument, which is the keyless remembered action.
                        ComposeNetworkUi.showRangeInput(windowWidth, windowHeight, valueProducer, (BiCallback) objRememberedValue13, composerImpl4, 384);
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceGroup(955576918);
                        composerImpl4.endReplaceGroup();
                    }
                    // The mouse icon is built once and cached
                    ImageVector imageVector = IconCache.mouseIcon;
                    // IconCache.mouseIcon is a shared static field. The first pass to reach this
                    // point builds the vector and stores it there, and later passes reuse the
                    // stored vector.
                    if (imageVector == null) {
                        // Width, height and viewport are all 24 by 24. The path below consists of
                        // three closed subpaths in those coordinates, filled with a solid black
                        // brush.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Mouse", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultAlpha = ColorBoxes.DEFAULT_ALPHA;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.BLACK);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(13.0F, 1.07F);
                        pathBuilder.lineTo(13.0F, 9.0F);
                        pathBuilder.horizontalLineToRelative(7.0F);
                        pathBuilder.curveToRelative(0.0F, -4.08F, -3.05F, -7.44F, -7.0F, -7.93F);
                        pathBuilder.close();
                        pathBuilder.moveTo(4.0F, 15.0F);
                        pathBuilder.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                        pathBuilder.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                        pathBuilder.verticalLineToRelative(-4.0F);
                        pathBuilder.lineTo(4.0F, 11.0F);
                        pathBuilder.verticalLineToRelative(4.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0F, 1.07F);
                        pathBuilder.curveTo(7.05F, 1.56F, 4.0F, 4.92F, 4.0F, 9.0F);
                        pathBuilder.horizontalLineToRelative(7.0F);
                        pathBuilder.lineTo(11.0F, 1.07F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColorBrush);
                        imageVector = imageVectorBuilder.build();
                        IconCache.mouseIcon = imageVector;
                    }
                    String stringResource2 = NetworkUtils.getStringResource(composerImpl4, 2131822685);
                    // The summary switches between two resources depending on whether the stored
                    // input mode equals "TOUCHPAD", and the same comparison sets the switch. So
                    // the switch is on exactly when the mode is "TOUCHPAD", and any other value,
                    // including null, shows it off.
                    String stringResource3 = NetworkUtils.getStringResource(composerImpl4, RegexHelper.areEqual((String) inputMode.getValue(), "TOUCHPAD") ? 2131822686 : 2131822684);
                    boolean zAreEqual = RegexHelper.areEqual((String) inputMode.getValue(), "TOUCHPAD");
                    boolean zChangedInstance8 = composerImpl4.changedInstance(settingsViewModel);
                    Object objRememberedValue20 = composerImpl4.rememberedValue();
                    if (zChangedInstance8 || objRememberedValue20 == emptySlot) {
                        // The toggle handler is a view-model setter, rebuilt when the view model
                        // instance changes.
                        objRememberedValue20 = new ViewModelSetter(settingsViewModel, (byte) 8);
                        composerImpl4.updateRememberedValue(objRememberedValue20);
                    }
                    ComposeNetworkUi.ShowLabeledField(imageVector, stringResource2, stringResource3, zAreEqual, (Function1) objRememberedValue20, composerImpl4, 0);
                    ImageVector imageVector3 = TextHelper.getTouchAppIcon();
                    String stringResource4 = NetworkUtils.getStringResource(composerImpl4, 2131822355);
                    String stringResource5 = NetworkUtils.getStringResource(composerImpl4, 2131822354);
                    // All three gesture pickers offer the same ClickAction entries, and each shows
                    // the current value read from its own state.
                    EnumEntries enumEntries = ClickAction.getEntries();
                    ClickAction longPressValue = (ClickAction) longPressAction.getValue();
                    // The item label renderer is constructed anew on every pass, whereas the
                    // setter next to it is remembered.
                    GestureActionLabel composableRenderer = new GestureActionLabel((byte) 18);
                    boolean zChangedInstance9 = composerImpl4.changedInstance(settingsViewModel);
                    Object objRememberedValue21 = composerImpl4.rememberedValue();
                    if (zChangedInstance9 || objRememberedValue21 == emptySlot) {
                        // FunctionAdapter wraps the view model's named setter as a one-argument
                        // function, passing the name and descriptor strings and a trailing kind
                        // byte. The adapter is rebuilt when the view model instance changes.
                        FunctionAdapter functionAdapter = new FunctionAdapter(1, settingsViewModel, SettingsViewModel.class, "setDesktopLongPressAction",
                                "setDesktopLongPressAction(Lsh/haven/core/ui/DesktopGestureAction;)V", 0, (byte) 17);
                        composerImpl4.updateRememberedValue(functionAdapter);
                        objRememberedValue21 = functionAdapter;
                    }
                    ComposeNetworkUi.showDialogContent(imageVector3, stringResource4, stringResource5, enumEntries, longPressValue, composableRenderer, (Function1) objRememberedValue21, composerImpl4, 0);
                    ImageVector imageVector4 = TextHelper.getTouchAppIcon();
                    String stringResource6 = NetworkUtils.getStringResource(composerImpl4, 2131822359);
                    String stringResource7 = NetworkUtils.getStringResource(composerImpl4, 2131822358);
                    ClickAction twoFingerValue = (ClickAction) twoFingerTapAction.getValue();
                    GestureActionLabel composableRenderer2 = new GestureActionLabel((byte) 19);
                    boolean zChangedInstance10 = composerImpl4.changedInstance(settingsViewModel);
                    Object objRememberedValue23 = composerImpl4.rememberedValue();
                    if (zChangedInstance10 || objRememberedValue23 == emptySlot) {
                        FunctionAdapter functionAdapter2 = new FunctionAdapter(1, settingsViewModel, SettingsViewModel.class, "setDesktopTwoFingerTapAction",
                                "setDesktopTwoFingerTapAction(Lsh/haven/core/ui/DesktopGestureAction;)V", 0,
                                (byte) 18);
                        composerImpl4.updateRememberedValue(functionAdapter2);
                        objRememberedValue23 = functionAdapter2;
                    }
                    ComposeNetworkUi.showDialogContent(imageVector4, stringResource6, stringResource7, enumEntries, twoFingerValue, composableRenderer2, (Function1) objRememberedValue23, composerImpl4, 0);
                    ImageVector imageVector5 = TextHelper.getTouchAppIcon();
                    String stringResource8 = NetworkUtils.getStringResource(composerImpl4, 2131822357);
                    String stringResource9 = NetworkUtils.getStringResource(composerImpl4, 2131822356);
                    ClickAction threeFingerValue = (ClickAction) threeFingerTapAction.getValue();
                    GestureActionLabel composableRenderer3 = new GestureActionLabel((byte) 20);
                    boolean zChangedInstance11 = composerImpl4.changedInstance(settingsViewModel);
                    Object objRememberedValue25 = composerImpl4.rememberedValue();
                    if (zChangedInstance11 || objRememberedValue25 == emptySlot) {
                        FunctionAdapter functionAdapter3 = new FunctionAdapter(1, settingsViewModel, SettingsViewModel.class, "setDesktopThreeFingerTapAction",
                                "setDesktopThreeFingerTapAction(Lsh/haven/core/ui/DesktopGestureAction;)V", 0,
                                (byte) 14);
                        composerImpl4.updateRememberedValue(functionAdapter3);
                        objRememberedValue25 = functionAdapter3;
                    }
                    ComposeNetworkUi.showDialogContent(imageVector5, stringResource8, stringResource9, enumEntries, threeFingerValue, composableRenderer3, (Function1) objRememberedValue25, composerImpl4, 0);
                    // The Venus GPU switch appears only when the environment reports the named
                    // native library. Otherwise an empty group with a different key keeps the slot
                    // layout consistent for the items that follow.
                    if (environmentInfo.hasLibrary("liblabwc_android.so")) {
                        composerImpl4.startReplaceGroup(957841065);
                        ImageVector imageVector6 = DisplayIcons.getDisplayIcon();
                        String stringResource10 = NetworkUtils.getStringResource(composerImpl4, 2131822386);
                        String stringResource11 = NetworkUtils.getStringResource(composerImpl4, 2131822385);
                        boolean zBooleanValue3 = (Boolean) gpuUseVenus.getValue();
                        boolean zChangedInstance12 = composerImpl4.changedInstance(settingsViewModel);
                        Object objRememberedValue26 = composerImpl4.rememberedValue();
                        if (zChangedInstance12 || objRememberedValue26 == emptySlot) {
                            FunctionAdapter functionAdapter4 = new FunctionAdapter(1, settingsViewModel, SettingsViewModel.class, "setGpuUseVenus", "setGpuUseVenus(Z)V", 0, (byte) 15);
                            composerImpl4.updateRememberedValue(functionAdapter4);
                            objRememberedValue26 = functionAdapter4;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector6, stringResource10, stringResource11, zBooleanValue3, (Function1) objRememberedValue26, composerImpl4, 0);
                        composerImpl4.endReplaceGroup();
                    } else {
                        composerImpl4.startReplaceGroup(958191830);
                        composerImpl4.endReplaceGroup();
                    }
                    // The bandwidth auto-suggest switch is emitted on every pass that runs, with
                    // no environment check.
                    ImageVector imageVector7 = CommonUtils.getCloudDownloadIcon();
                    String stringResource12 = NetworkUtils.getStringResource(composerImpl4, 2131822303);
                    String stringResource13 = NetworkUtils.getStringResource(composerImpl4, 2131822302);
                    boolean zBooleanValue4 = (Boolean) bandwidthAutoSuggest.getValue();
                    boolean zChangedInstance13 = composerImpl4.changedInstance(settingsViewModel);
                    Object objRememberedValue27 = composerImpl4.rememberedValue();
                    if (zChangedInstance13 || objRememberedValue27 == emptySlot) {
                        FunctionAdapter functionAdapter5 = new FunctionAdapter(1, settingsViewModel, SettingsViewModel.class, "setBandwidthAutoSuggest", "setBandwidthAutoSuggest(Z)V",
                                0, (byte) 16);
                        composerImpl4.updateRememberedValue(functionAdapter5);
                        objRememberedValue27 = functionAdapter5;
                    }
                    ComposeNetworkUi.ShowLabeledField(imageVector7, stringResource12, stringResource13, zBooleanValue4, (Function1) objRememberedValue27, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.primary;
                EnvironmentInfo environmentInfo = (EnvironmentInfo) this.secondary;
                State connectionLogging = (State) this.tertiary;
                State rdpProgressiveUpgrade = (State) this.quaternary;
                State rdpAvcEnabled = (State) this.quinary;
                MutableState firstDialogVisible = (MutableState) this.stateHolder;
                MutableState secondDialogVisible = (MutableState) this.senary;
                State verboseLogging = (State) this.septenary;
                // The column scope is only compared to fill the flag bits; the body does not
                // otherwise use it.
                ColumnScope textModifierDefaults = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                Object emptySlot = ComposerEmptySlot.EMPTY;
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= ((Composer) composer5).changed(textModifierDefaults) ? 4 : 2;
                }
                boolean shouldRun = (iIntValue4 & 19) != 18;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(shouldRun, iIntValue4 & 1)) {
                    ImageVector filledIcon = CommonUtils.getFilledIcon();
                    String stringResource10 = NetworkUtils.getStringResource(composerImpl5, 2131822324);
                    String stringResource11 = NetworkUtils.getStringResource(composerImpl5, 2131822323);
                    // The switch shows the captured connection-logging value and writes changes
                    // through setConnectionLoggingEnabled on the view model.
                    boolean zBooleanValue5 = (Boolean) connectionLogging.getValue();
                    boolean zChangedInstance14 = composerImpl5.changedInstance(settingsViewModel2);
                    Object objRememberedValue28 = composerImpl5.rememberedValue();
                    if (zChangedInstance14 || objRememberedValue28 == emptySlot) {
                        FunctionAdapter functionAdapter5 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setConnectionLoggingEnabled",
                                "setConnectionLoggingEnabled(Z)V", 0, (byte) 26);
                        composerImpl5.updateRememberedValue(functionAdapter5);
                        objRememberedValue28 = functionAdapter5;
                    }
                    ComposeNetworkUi.ShowLabeledField(filledIcon, stringResource10, stringResource11, zBooleanValue5, (Function1) objRememberedValue28, composerImpl5, 0);
                    // Each RDP switch checks isEnabled separately and opens its own group with a
                    // distinct key, so each switch keeps its own slots.
                    if (environmentInfo.isEnabled()) {
                        composerImpl5.startReplaceGroup(1731270688);
                        ImageVector imageVector6 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource12 = NetworkUtils.getStringResource(composerImpl5, 2131822561);
                        String stringResource13 = NetworkUtils.getStringResource(composerImpl5, 2131822560);
                        boolean zBooleanValue6 = (Boolean) rdpProgressiveUpgrade.getValue();
                        boolean zChangedInstance15 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue29 = composerImpl5.rememberedValue();
                        if (zChangedInstance15 || objRememberedValue29 == emptySlot) {
                            FunctionAdapter functionAdapter6 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setRdpProgressiveUpgrade",
                                    "setRdpProgressiveUpgrade(Z)V", 0, (byte) 27);
                            composerImpl5.updateRememberedValue(functionAdapter6);
                            objRememberedValue29 = functionAdapter6;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector6, stringResource12, stringResource13, zBooleanValue6, (Function1) objRememberedValue29, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1731662776);
                        composerImpl5.endReplaceGroup();
                    }
                    if (environmentInfo.isEnabled()) {
                        composerImpl5.startReplaceGroup(1731741392);
                        ImageVector imageVector7 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource14 = NetworkUtils.getStringResource(composerImpl5, 2131822554);
                        String stringResource15 = NetworkUtils.getStringResource(composerImpl5, 2131822553);
                        boolean zBooleanValue7 = (Boolean) rdpAvcEnabled.getValue();
                        boolean zChangedInstance16 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue30 = composerImpl5.rememberedValue();
                        if (zChangedInstance16 || objRememberedValue30 == emptySlot) {
                            FunctionAdapter functionAdapter7 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setRdpAvcEnabled", "setRdpAvcEnabled(Z)V", 0,
                                    (byte) 28);
                            composerImpl5.updateRememberedValue(functionAdapter7);
                            objRememberedValue30 = functionAdapter7;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector7, stringResource14, stringResource15, zBooleanValue7, (Function1) objRememberedValue30, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1732087352);
                        composerImpl5.endReplaceGroup();
                    }
                    // The two log entries and the verbose switch exist only while connection
                    // logging is on. Turning logging off removes the group and all three controls
                    // with it.
                    if ((Boolean) connectionLogging.getValue()) {
                        composerImpl5.startReplaceGroup(1732157629);
                        ImageVector imageVector8 = EnumSetUtil.getIcon();
                        String stringResource16 = NetworkUtils.getStringResource(composerImpl5, 2131822722);
                        String stringResource17 = NetworkUtils.getStringResource(composerImpl5, 2131822721);
                        Object objRememberedValue31 = composerImpl5.rememberedValue();
                        if (objRememberedValue31 == emptySlot) {
                            // Both entries use kind 2 of ResetStateAction2, the same kind the
                            // resolution row in case 3 uses, each around its own dialog state from
                            // the constructor.
                            objRememberedValue31 = new ResetStateAction2(firstDialogVisible, (byte) 2);
                            composerImpl5.updateRememberedValue(objRememberedValue31);
                        }
                        ComposeNetworkUi.showTitledSection(imageVector8, stringResource16, stringResource17, (ValueProducer) objRememberedValue31, composerImpl5, 3072);
                        ImageVector imageVector9 = EnumSetUtil.getIcon();
                        String stringResource18 = NetworkUtils.getStringResource(composerImpl5, 2131822552);
                        String stringResource19 = NetworkUtils.getStringResource(composerImpl5, 2131822551);
                        Object objRememberedValue32 = composerImpl5.rememberedValue();
                        if (objRememberedValue32 == emptySlot) {
                            objRememberedValue32 = new ResetStateAction2(secondDialogVisible, (byte) 2);
                            composerImpl5.updateRememberedValue(objRememberedValue32);
                        }
                        ComposeNetworkUi.showTitledSection(imageVector9, stringResource18, stringResource19, (ValueProducer) objRememberedValue32, composerImpl5, 3072);
                        ImageVector imageVector10 = VncIconsAndUtils.getBugReportIcon();
                        String stringResource20 = NetworkUtils.getStringResource(composerImpl5, 2131822719);
                        String stringResource21 = NetworkUtils.getStringResource(composerImpl5, 2131822718);
                        boolean zBooleanValue8 = (Boolean) verboseLogging.getValue();
                        boolean zChangedInstance17 = composerImpl5.changedInstance(settingsViewModel2);
                        Object objRememberedValue33 = composerImpl5.rememberedValue();
                        if (zChangedInstance17 || objRememberedValue33 == emptySlot) {
                            FunctionAdapter functionAdapter8 = new FunctionAdapter(1, settingsViewModel2, SettingsViewModel.class, "setVerboseLoggingEnabled",
                                    "setVerboseLoggingEnabled(Z)V", 0, (byte) 29);
                            composerImpl5.updateRememberedValue(functionAdapter8);
                            objRememberedValue33 = functionAdapter8;
                        }
                        ComposeNetworkUi.ShowLabeledField(imageVector10, stringResource20, stringResource21, zBooleanValue8, (Function1) objRememberedValue33, composerImpl5, 0);
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(1733136888);
                        composerImpl5.endReplaceGroup();
                    }
                    // Reads the Context from the composition local and hands it to the consent
                    // task below.
                    Context context2 = (Context) composerImpl5.consume(AndroidLocals.LOCAL_CONTEXT);
                    ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
                    Object objRememberedValue34 = composerImpl5.rememberedValue();
                    if (objRememberedValue34 == emptySlot) {
                        // The connection flag is sampled from ShizukuShell.binder only on first
                        // composition. Later changes to binder are not reflected unless something
                        // writes shizukuConnected, and ConsentUiTask is given that state.
                        objRememberedValue34 = MutableStates.mutableStateOf(ShizukuShell.binder != null);
                        composerImpl5.updateRememberedValue(objRememberedValue34);
                    }
                    MutableState shizukuConnected = (MutableState) objRememberedValue34;
                    String stringResource22 = NetworkUtils.getStringResource(composerImpl5, 2131822439);
                    String stringResource23 = NetworkUtils.getStringResource(composerImpl5, 2131822441);
                    String stringResource24 = NetworkUtils.getStringResource(composerImpl5, 2131822440);
                    ImageVector imageVector11 = VncIconsAndUtils.getBugReportIcon();
                    String stringResource25 = NetworkUtils.getStringResource(composerImpl5, 2131822438);
                    int groupKey;
                    int summaryResource;
                    // The group key and the summary resource are chosen together, so each summary
                    // resolves in its own keyed group: the first pair when the flag is true, the
                    // second otherwise.
                    if ((Boolean) shizukuConnected.getValue()) {
                        groupKey = -416905162;
                        summaryResource = 2131822437;
                    } else {
                        groupKey = -416901897;
                        summaryResource = 2131822436;
                    }
                    String stringResourceResolveStringKey = KeyedStrings.resolveStringKey(composerImpl5, groupKey, summaryResource, composerImpl5, false);
                    // The non-short-circuit | is needed here. Each changed call reads the next
                    // slot, so all four must run on every pass to keep the slot table aligned,
                    // even when the first one already reports a change.
                    boolean zChanged7 = composerImpl5.changedInstance(context2) | composerImpl5.changed(stringResource22) | composerImpl5.changed(stringResource23) | composerImpl5.changed(stringResource24);
                    Object objRememberedValue35 = composerImpl5.rememberedValue();
                    if (zChanged7 || objRememberedValue35 == emptySlot) {
                        // Rebuilt when the context or any of the three strings changes, so the
                        // task always holds the current text; it also receives shizukuConnected.
                        ConsentUiTask consentUiTask = new ConsentUiTask(context2, stringResource22, stringResource23, stringResource24, shizukuConnected);
                        composerImpl5.updateRememberedValue(consentUiTask);
                        objRememberedValue35 = consentUiTask;
                    }
                    // The flag value 0 marks no argument as static, because the click task is
                    // keyed and can change.
                    ComposeNetworkUi.showTitledSection(imageVector11, stringResource25, stringResourceResolveStringKey, (ValueProducer) objRememberedValue35, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
