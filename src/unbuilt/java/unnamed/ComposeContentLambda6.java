/*
 * One Compose content function, taking a Composer and changed flags, that picks one of nine UI
 * bodies by the kind byte fixed at construction. Seven untyped slots hold its inputs, and what
 * each slot means depends on the kind. Three constructors fix kind to 1, 6 or 2 and store their
 * arguments in a slot order of their own; the other two take kind from the caller. invoke unpacks
 * the slots with casts that mirror that order. Kinds 0, 2, 3 and 6 forward to a screen function;
 * the others emit layout nodes, text buttons or a form themselves, remembering their handlers in
 * the composer across recompositions.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.material3.Typography;

public final class ComposeContentLambda6 implements Function2 {
    /**
     * Selects the case in invoke; any value outside 0 to 7 runs the default form branch.
     */
    public final byte kind;
    /**
     * The seven slots hold whatever the chosen constructor stored; which type sits in which slot
     * is fixed per kind, not by the slot's name.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Kind 1: the first callback goes to fifth and the second to first, crossed against parameter
     * order, and case 1 reads them back with the same crossing, so both sides must change
     * together.
     */
    public ComposeContentLambda6(ResultCallback3 firstCallback, ResultCallback3 secondCallback, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.kind = 1;
        this.fifth = firstCallback;
        this.first = secondCallback;
        this.second = firstState;
        this.third = secondState;
        this.fourth = thirdState;
        this.sixth = fourthState;
        this.seventh = fifthState;
    }

    /**
     * Kind 6: checkReadiness lands in sixth and case 6 passes it on untyped; the state callback
     * goes to fifth and availableApps to seventh.
     */
    public ComposeContentLambda6(IconAsset icon, String description, String label, List permGroups, Object checkReadiness, TriFunction availableApps, ResultCallback3 state, int totalInstalled) {
        this.kind = 6;
        this.first = icon;
        this.second = description;
        this.third = label;
        this.fourth = permGroups;
        this.sixth = checkReadiness;
        this.seventh = availableApps;
        this.fifth = state;
    }

    /**
     * Kind 2: onClick goes to seventh, not second, while the other handlers fill second through
     * sixth in parameter order; case 2 reads them back with the same mapping.
     */
    public ComposeContentLambda6(SftpEntry entry, ValueProducer onClick, ValueProducer onDoubleClick, ValueProducer onRename, ValueProducer onDownload, ValueProducer onLoadPendingLink, ValueProducer onDelete, int i) {
        this.kind = 2;
        this.first = entry;
        this.seventh = onClick;
        this.second = onDoubleClick;
        this.third = onRename;
        this.fourth = onDownload;
        this.fifth = onLoadPendingLink;
        this.sixth = onDelete;
    }

    /**
     * Caller-chosen kind with a MutableState in sixth; it suits kinds whose case reads sixth as a
     * MutableState, such as 7 and the default form.
     */
    public ComposeContentLambda6(byte kind, MutableState state, Object first, Object second, Object third, Object fourth, Object fifth, Object seventh) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = state;
        this.seventh = seventh;
    }

    /**
     * General constructor with kind last; fifth gets a ResultCallback3 and sixth a Callable2, so
     * the reading case's casts must accept those types.
     */
    public ComposeContentLambda6(Object originalClipText, Object originalOwner, Object onError, Object backend, ResultCallback3 textInput, Callable2 callback, ValueProducer scope, int i, byte kind) {
        this.kind = kind;
        this.first = originalClipText;
        this.second = originalOwner;
        this.third = onError;
        this.fourth = backend;
        this.fifth = textInput;
        this.sixth = callback;
        this.seventh = scope;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Shared constants and all seven slots are loaded into locals once, so each branch can
        // cast them without reading fields again; every branch returns the same unit value.
        byte kind = this.kind;
        Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
        Modifier modifierBase = ComposeUnits.INSTANCE;
        Object emptySlot = ComposerEmptySlot.EMPTY;
        Object sixth = this.sixth;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object seventh = this.seventh;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    RdpViewModel viewModel = (RdpViewModel) first;
                    ScreenState screenState = (ScreenState) second;
                    PackageFamily family = (PackageFamily) third;
                    InternalResourceResolver42 resolver = (InternalResourceResolver42) fourth;
                    ResultCallback3 callback = (ResultCallback3) fifth;
                    QuadFunction content = (QuadFunction) sixth;
                    ValueProducer action = (ValueProducer) seventh;
                    // The changed flags are only cast below to check that they are a non-null
                    // Integer; their value is dropped, and a fixed flag set is rebuilt with
                    // updateChangedFlags for the delegate call.
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    PackageScreens.packageFamilySection(viewModel, screenState, family, resolver, callback, content, action, composer, AnimationDefaults.updateChangedFlags(4097));
                    return unit;
                }
            case 1:
                {
                    ResultCallback3 firstCallback = (ResultCallback3) fifth;
                    ResultCallback3 secondCallback = (ResultCallback3) first;
                    MutableState firstState = (MutableState) second;
                    MutableState secondState = (MutableState) third;
                    MutableState thirdState = (MutableState) fourth;
                    MutableState fourthState = (MutableState) sixth;
                    MutableState fifthState = (MutableState) seventh;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // When the low two bits of changed equal 2, needsUpdate is false, and bit 0
                    // goes on as the force flag: changed = 2 gives (false, 0), changed = 3 gives
                    // (true, 1). If shouldExecute then returns false, skipToGroupEnd skips the
                    // whole group and keeps the previous output.
                    boolean needsUpdate = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, forceFlag)) {
                        // The click handler is keyed only on the two callbacks; the five states
                        // are captured when it is built, so a different state object alone does
                        // not rebuild it.
                        boolean inputsChanged = composerImpl.changed(firstCallback) | composerImpl.changed(secondCallback);
                        Object onClick = composerImpl.rememberedValue();
                        // emptySlot marks a slot that was never written, which is the first
                        // composition. The new handler is stored so that later passes with
                        // unchanged keys reuse the same instance. This rememberedValue read must
                        // stay at this point in every pass, because the composer matches
                        // remembered slots by call order.
                        if (inputsChanged || onClick == emptySlot) {
                            onClick = new ComposeLambda((byte) 5, firstState, firstCallback, secondCallback, secondState, thirdState, fourthState, fifthState);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ContextsKt.textButton((ValueProducer) onClick, null, false, null, null, null, ButtonContents.DIALOG_BUTTON_CONTENT, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    SftpEntry entry = (SftpEntry) first;
                    ValueProducer onClick = (ValueProducer) seventh;
                    ValueProducer onDoubleClick = (ValueProducer) second;
                    ValueProducer onRename = (ValueProducer) third;
                    ValueProducer onDownload = (ValueProducer) fourth;
                    ValueProducer onLoadPendingLink = (ValueProducer) fifth;
                    ValueProducer onDelete = (ValueProducer) sixth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    MutableStates.sftpEntryRow(entry, onClick, onDoubleClick, onRename, onDownload, onLoadPendingLink, onDelete, composer, AnimationDefaults.updateChangedFlags(1));
                    return unit;
                }
            case 3:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    List items = (List) third;
                    // Slot fourth must hold an ArrayList, not just any List, or this cast fails.
                    ArrayList selectedItems = (ArrayList) fourth;
                    ResultCallback3 firstCallback = (ResultCallback3) fifth;
                    ResultCallback3 secondCallback = (ResultCallback3) sixth;
                    ValueProducer action = (ValueProducer) seventh;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    ReadyViewScreen.readyView(firstText, secondText, items, selectedItems, firstCallback, secondCallback, action, composer, AnimationDefaults.updateChangedFlags(1572865));
                    return unit;
                }
            case 4:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) first;
                    Uri uri = (Uri) second;
                    Context context = (Context) third;
                    String firstText = (String) fourth;
                    String secondText = (String) fifth;
                    MutableState firstState = (MutableState) sixth;
                    MutableState secondState = (MutableState) seventh;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, forceFlag)) {
                        // Object inputs use changedInstance and the two strings use changed; a
                        // change in any of the five rebuilds the handler, while the two
                        // MutableStates are captured as they are at build time.
                        boolean inputsChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(uri) | composerImpl.changedInstance(context) | composerImpl.changed(firstText) | composerImpl.changed(secondText);
                        Object onClick = composerImpl.rememberedValue();
                        if (inputsChanged || onClick == emptySlot) {
                            onClick = new ComposeLambda(viewModel, uri, firstState, secondState, context, firstText, secondText);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ContextsKt.textButton((ValueProducer) onClick, null, false, null, null, null, ViewUtils.SETTINGS_BUTTON_CONTENT, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    StateItemList items = (StateItemList) first;
                    ClickHandler clickHandler = (ClickHandler) second;
                    IntProperty selectedIndex = (IntProperty) third;
                    MapHolder firstMap = (MapHolder) fourth;
                    MapHolder secondMap = (MapHolder) fifth;
                    ConnectionWrapper connection = (ConnectionWrapper) sixth;
                    MapHolder thirdMap = (MapHolder) seventh;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    boolean needsUpdate = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, changed & 1)) {
                        // Builds a vertically scrolling, full-width column by hand. Its measure
                        // policy, key hash, local map and materialized modifier are all obtained
                        // before the node starts, then applied to it.
                        Modifier scrollModifier = ShapeFactory.scroll(DimensionUtils.fillMaxWidth(modifierBase, 1.0F), ShapeFactory.rememberScrollState(composerImpl), true);
                        MeasurePolicy measurePolicy = ItemStateFactory.columnMeasurePolicy(Arrangements.TOP, ComposeKeys.START, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materializeModifier(composerImpl, scrollModifier);
                        CommonDefaults.DEFAULT.getClass();
                        // createNode runs only while new content is being inserted; on
                        // recomposition useNode attaches to the node built earlier, so the emits
                        // below update that node rather than making a second one.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The setters go in a fixed order, with emitUnit between the key hash and
                        // the modifier; the endNode after the loop closes this column.
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_LOCAL_MAP, localMap);
                        Integer keyHashValue = keyHash;
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_KEY_HASH, keyHashValue);
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.SET_MODIFIER, materialized);
                        // All rows sit inside this one group, which endReplaceGroup closes once
                        // the loop ends and before the column node ends.
                        composerImpl.startReplaceGroup(286994218);
                        ListIterator iterator = items.listIterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index counts items from zero. After Integer.MAX_VALUE items the
                            // increment wraps to a negative value, and the next item then reaches
                            // throwIndexOverflow; the throw null after it makes sure this path
                            // never goes on.
                            if (index < 0) {
                                AndroidHelpers.throwIndexOverflow();
                                throw null;
                            }
                            ListEntry entry = (ListEntry) next;
                            // A row is marked selected when its position equals the current value
                            // of selectedIndex; for a value of 2, only the third item gets the
                            // raised style.
                            boolean isSelected = index == ((IntPropertyState) selectedIndex).getIntValue();
                            // The layout callback is keyed on the index, so a row at a new
                            // position gets a fresh SelectLambda bound to that index and to both
                            // maps.
                            boolean indexChanged = composerImpl.changed(index);
                            Object onPlaced = composerImpl.rememberedValue();
                            if (indexChanged || onPlaced == emptySlot) {
                                onPlaced = new SelectLambda(firstMap, index, secondMap, (byte) 1);
                                composerImpl.updateRememberedValue(onPlaced);
                            }
                            Modifier placedModifier = DispatcherKey.layoutCallback(modifierBase, (ResultCallback3) onPlaced);
                            Modifier selectionModifier;
                            // Both branches open and close a group with distinct keys, so the
                            // composer sees the same structure whichever way the selection goes.
                            // The selected branch lifts the row with z-index 1 and an 8-unit
                            // shadow with 8-unit rounded corners.
                            if (isSelected) {
                                composerImpl.startReplaceGroup(806277869);
                                ZIndexElement element = new ZIndexElement(1.0F);
                                Object layerBlock = composerImpl.rememberedValue();
                                // Remembered with no key, so the layer block keeps the connection
                                // captured when this slot was first filled.
                                if (layerBlock == emptySlot) {
                                    layerBlock = new ConnectionLambda(connection, (byte) 3);
                                    composerImpl.updateRememberedValue(layerBlock);
                                }
                                selectionModifier = MutableStates.shadow(ShapeFactory.layered(element, (ResultCallback3) layerBlock), 8.0F, CornerSizes.cornersOf(8.0F));
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(806576523);
                                composerImpl.endReplaceGroup();
                                selectionModifier = modifierBase;
                            }
                            Modifier itemModifier = placedModifier.then(selectionModifier);
                            // The pointer handler is rebuilt when the entry's ordinal or the click
                            // handler instance changes; otherwise the earlier handler, with the
                            // list, selection, connection and maps it captured, is reused.
                            boolean entryChanged = composerImpl.changed(entry.ordinal()) | composerImpl.changedInstance(clickHandler);
                            Object pointerHandler = composerImpl.rememberedValue();
                            if (entryChanged || pointerHandler == emptySlot) {
                                pointerHandler = new PointerLambda(items, entry, clickHandler, selectedIndex, connection, firstMap, secondMap, (byte) 1);
                                composerImpl.updateRememberedValue(pointerHandler);
                            }
                            Modifier pointerModifier = PointerInputs.pointerInput(itemModifier, unit, (PointerInputEventHandler) pointerHandler);
                            // The item's three content slots are each remembered under a fixed key
                            // and built from the entry; the last one also reads thirdMap.
                            AnimationDefaults.listItem(ProviderSpec.rememberComposableLambda(-291975511, new OAuthScreenLambda(entry, (byte) 2), composerImpl), pointerModifier, null,
                                    ProviderSpec.rememberComposableLambda(1366727461, new OAuthScreenLambda(entry, (byte) 3), composerImpl),
                                    ProviderSpec.rememberComposableLambda(707661380, new ComposeLambda3(entry, thirdMap, (byte) 21), composerImpl), null, composerImpl, 221190, 460);
                            index = nextIndex;
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        return unit;
                    }
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
            case 6:
                {
                    IconAsset icon = (IconAsset) first;
                    String description = (String) second;
                    String label = (String) third;
                    List permGroups = (List) fourth;
                    TriFunction availableApps = (TriFunction) seventh;
                    ResultCallback3 state = (ResultCallback3) fifth;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = AnimationDefaults.updateChangedFlags(1);
                    // Passes this.sixth rather than a cast local; it is the checkReadiness object
                    // the kind-6 constructor stored.
                    VmConsoleLauncherScreen.consoleLauncher(icon, description, label, permGroups, this.sixth, availableApps, state, composer, flags);
                    return unit;
                }
            case 7:
                {
                    ActionCallback action = (ActionCallback) first;
                    MutableState firstState = (MutableState) second;
                    MutableState secondState = (MutableState) third;
                    MutableState thirdState = (MutableState) fourth;
                    MutableState fourthState = (MutableState) fifth;
                    MutableState fifthState = (MutableState) sixth;
                    MutableState sixthState = (MutableState) seventh;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    boolean needsUpdate = (changed & 3) != 2;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, changed & 1)) {
                        // Only the action is a key; the six states are captured when the handler
                        // is first built, or rebuilt because the action changed.
                        boolean actionChanged = composerImpl.changed(action);
                        Object onClick = composerImpl.rememberedValue();
                        if (actionChanged || onClick == emptySlot) {
                            ComposeLambda lambda = new ComposeLambda(action, firstState, secondState, thirdState, fourthState, fifthState, sixthState, (byte) 8);
                            composerImpl.updateRememberedValue(lambda);
                            onClick = lambda;
                        }
                        ContextsKt.textButton((ValueProducer) onClick, null, false, null, null, null, SharedHelpers.ACTION_BUTTON_CONTENT, composerImpl, 805306368, 510);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Builds a scrolling form column: a title naming the item, three text fields,
                    // a checkbox row, a three-choice dropdown and a second checkbox row, each
                    // control bound to one MutableState slot.
                    NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
                    NodeUpdater setKeyHash = ComposeKeys.SET_KEY_HASH;
                    NodeUpdater setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                    NodeUpdater setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    String name = (String) first;
                    MutableState firstField = (MutableState) second;
                    MutableState secondField = (MutableState) third;
                    MutableState thirdField = (MutableState) fourth;
                    MutableState firstCheckState = (MutableState) fifth;
                    MutableState formatState = (MutableState) sixth;
                    MutableState secondCheckState = (MutableState) seventh;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    RowArrangement rowArrangement = Arrangements.START;
                    BiasAlignment.Vertical rowAlignment = ComposeKeys.CENTER_VERTICALLY;
                    boolean needsUpdate = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(needsUpdate, forceFlag)) {
                        // Unlike case 5, this column scrolls but is not stretched to full width.
                        Modifier scrollModifier = ShapeFactory.scroll(modifierBase, ShapeFactory.rememberScrollState(composerImpl), true);
                        MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(Arrangements.TOP, ComposeKeys.START, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnModifier = Broadcast.materializeModifier(composerImpl, scrollModifier);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, setMeasurePolicy, columnPolicy);
                        ViewUtilsKt.emitValue(composerImpl, setLocalMap, localMap);
                        ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, setModifier, columnModifier);
                        // The title is a formatted string resource with the name as its only
                        // argument, styled with titleLarge from the typography supplied through
                        // the composition local.
                        TextComposable.text(StringResources.formatString(2131823080, new Object[]{name}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, ((Typography) composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getTitleLarge(), composerImpl, 0, 0, 131070);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierBase, 12.0F));
                        String firstValue = (String) firstField.getValue();
                        Modifier firstFieldModifier = DimensionUtils.fillMaxWidth(modifierBase, 1.0F);
                        // The text-field callbacks are remembered once with no key, so each keeps
                        // the MutableState it was built with; the StateUpdaters differ only by
                        // their byte tag and their state.
                        Object onFirstChange = composerImpl.rememberedValue();
                        if (onFirstChange == emptySlot) {
                            onFirstChange = new StateUpdater(firstField, (byte) 11);
                            composerImpl.updateRememberedValue(onFirstChange);
                        }
                        TextFields.outlinedTextField(firstValue, (ResultCallback3) onFirstChange, firstFieldModifier, false, false, null, SharedHelpers.FIRST_FIELD_LABEL, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8257464);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierBase, 8.0F));
                        String secondValue = (String) secondField.getValue();
                        Modifier secondFieldModifier = DimensionUtils.fillMaxWidth(modifierBase, 1.0F);
                        Object onSecondChange = composerImpl.rememberedValue();
                        if (onSecondChange == emptySlot) {
                            onSecondChange = new StateUpdater(secondField, (byte) 12);
                            composerImpl.updateRememberedValue(onSecondChange);
                        }
                        TextFields.outlinedTextField(secondValue, (ResultCallback3) onSecondChange, secondFieldModifier, false, false, null, SharedHelpers.SECOND_FIELD_LABEL, SharedHelpers.SECOND_FIELD_PLACEHOLDER, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, composerImpl, 14156208, 12582912, 8257336);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierBase, 8.0F));
                        String thirdValue = (String) thirdField.getValue();
                        Object onThirdChange = composerImpl.rememberedValue();
                        if (onThirdChange == emptySlot) {
                            onThirdChange = new StateUpdater(thirdField, (byte) 13);
                            composerImpl.updateRememberedValue(onThirdChange);
                        }
                        TextFields.labeledTextField(thirdValue, (ResultCallback3) onThirdChange, StringResources.getString(composerImpl, 2131823126), DimensionUtils.fillMaxWidth(modifierBase, 1.0F), false, false, 0, null, null,
                                null, null, null, composerImpl, 3120, 4080);
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierBase, 8.0F));
                        // Each row follows the same node steps as the column: a start-arranged,
                        // vertically centred row policy, with the key hash and local map read
                        // first, then create or reuse, then the four setters.
                        MeasurePolicy firstRowPolicy = ModifierFactory.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl, 48);
                        int firstRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap firstRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier firstRowModifier = Broadcast.materializeModifier(composerImpl, modifierBase);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, setMeasurePolicy, firstRowPolicy);
                        ViewUtilsKt.emitValue(composerImpl, setLocalMap, firstRowLocalMap);
                        ComposeHelpers.setCompositeKeyHash(firstRowKeyHash, composerImpl, setKeyHash, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, setModifier, firstRowModifier);
                        boolean firstChecked = (Boolean) firstCheckState.getValue();
                        Object onFirstCheckedChange = composerImpl.rememberedValue();
                        if (onFirstCheckedChange == emptySlot) {
                            onFirstCheckedChange = new StateUpdater(firstCheckState, (byte) 14);
                            composerImpl.updateRememberedValue(onFirstCheckedChange);
                        }
                        Broadcast.checkbox(firstChecked, (ResultCallback3) onFirstCheckedChange, null, false, null, composerImpl, 48, 60);
                        TextComposable.text(StringResources.getString(composerImpl, 2131823203), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 0, 0, 262142);
                        // Closes the first row, so the spacer below belongs to the column again.
                        composerImpl.endNode();
                        Spacers.spacer(composerImpl, DimensionUtils.height(modifierBase, 8.0F));
                        // The dropdown offers three fixed keys, each labelled by a string
                        // resource; formatState is compared against the key, not the label.
                        LabeledOption[] formatOptions = new LabeledOption[3];
                        String bpp24Label = StringResources.getString(composerImpl, 2131823207);
                        formatOptions[0] = new LabeledOption("BPP_24_TRUE", bpp24Label);
                        String bpp16Label = StringResources.getString(composerImpl, 2131823206);
                        formatOptions[1] = new LabeledOption("BPP_16_TRUE", bpp16Label);
                        String bpp8Label = StringResources.getString(composerImpl, 2131823208);
                        formatOptions[2] = new LabeledOption("BPP_8_INDEXED", bpp8Label);
                        List options = AndroidHelpers.listOf(formatOptions);
                        // The expanded flag is remembered once, starting at false, so it survives
                        // recomposition without using any of the seven slots.
                        Object expandedHolder = composerImpl.rememberedValue();
                        if (expandedHolder == emptySlot) {
                            expandedHolder = MutableStates.mutableStateOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(expandedHolder);
                        }
                        MutableState expanded = (MutableState) expandedHolder;
                        // Find the option whose key matches the stored format, falling back to the first one
                        Iterator optionIterator = options.iterator();
                        Object match;
                        // The loop stops on the first option whose key equals formatState's
                        // current value, or yields null once the options run out. A stored
                        // BPP_16_TRUE selects the second option; a value that matches no key falls
                        // back to BPP_24_TRUE.
                        do {
                            if (!optionIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = optionIterator.next();
                        } while (!SharedHelpers.areEqual(((LabeledOption) match).key, (String) formatState.getValue()));
                        LabeledOption found = (LabeledOption) match;
                        LabeledOption selectedOption = found == null ? (LabeledOption) CollectionHelpers.first(options) : found;
                        boolean isExpanded = (Boolean) expanded.getValue();
                        Object onExpandedChange = composerImpl.rememberedValue();
                        if (onExpandedChange == emptySlot) {
                            onExpandedChange = new StateUpdater(expanded, (byte) 15);
                            composerImpl.updateRememberedValue(onExpandedChange);
                        }
                        // The dropdown's content lambda is remembered under a fixed key and
                        // receives the resolved option, the shared expanded state, the option list
                        // and formatState.
                        ProviderSpec.dropdownBox(isExpanded, (ResultCallback3) onExpandedChange, null,
                                ProviderSpec.rememberComposableLambda(-1361157587, new DropdownContentLambda(selectedOption, expanded, options, formatState, (byte) 4), composerImpl), composerImpl, 3120, 4);
                        MeasurePolicy secondRowPolicy = ModifierFactory.rowMeasurePolicy(rowArrangement, rowAlignment, composerImpl, 48);
                        int secondRowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap secondRowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier secondRowModifier = Broadcast.materializeModifier(composerImpl, modifierBase);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, setMeasurePolicy, secondRowPolicy);
                        ViewUtilsKt.emitValue(composerImpl, setLocalMap, secondRowLocalMap);
                        ComposeHelpers.setCompositeKeyHash(secondRowKeyHash, composerImpl, setKeyHash, composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, setModifier, secondRowModifier);
                        boolean secondChecked = (Boolean) secondCheckState.getValue();
                        Object onSecondCheckedChange = composerImpl.rememberedValue();
                        if (onSecondCheckedChange == emptySlot) {
                            onSecondCheckedChange = new StateUpdater(secondCheckState, (byte) 16);
                            composerImpl.updateRememberedValue(onSecondCheckedChange);
                        }
                        Broadcast.checkbox(secondChecked, (ResultCallback3) onSecondCheckedChange, null, false, null, composerImpl, 48, 60);
                        TextComposable.text(StringResources.getString(composerImpl, 2131823147), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composerImpl, 0, 0, 262142);
                        // The first endNode closes the second row and the next closes the column
                        // opened at the top of this branch; each startReusableNode here must be
                        // matched by one endNode.
                        composerImpl.endNode();
                        composerImpl.endNode();
                        return unit;
                    }
                    // Reached when shouldExecute declines, which keeps the previous form output.
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
        }
    }
}
