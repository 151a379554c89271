/*
 * Picks one of several bodies by the kind byte, so a single Function2 class can serve as a
 * composable content lambda, a click target or a plain two-argument handler. invoke copies kind
 * and the two fields into locals and switches on kind. Composable kinds treat p1 as a Composer and
 * p2 as an Integer of changed flags, and they either emit UI or skip to the group end. Kinds 10
 * and 21 read both arguments as data and act on an uploader or a profile editor. Kind 0 builds a
 * kind-2 instance of this same class for each row's trailing radio button.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * This is a single two-argument function whose body is chosen by kind. once carries the first
 * captured value and without the second. Each case casts them to the types it expects, so the kind
 * must match the objects passed in. Composable cases take a Composer and an Integer of changed
 * flags and return unit.
 * <p>In the build: kind 0 (the theme choices: a row per theme with its radio button, a tap handing the
 * theme to the callback), kinds 2, 4 and 5 (radio buttons; 5 the Files sort menu's), 7 (a name clash's
 * choices), 8 (the Files clipboard bar), 10 (an attachment upload's progress), 21 (the AnyConnect form's save)
 * and 22 (the tunnels screen's auto-proxy-guests switch); the other kinds wait in
 * src/unbuilt/java/unnamed/ContentSwitchFunction.java, and a kind not here composes nothing.
 */
public final class ContentSwitchFunction implements Function2 {
    /**
     * Every constructor sets this once and nothing changes it afterwards, so an instance runs the
     * same case on each call.
     */
    public final byte kind;
    /**
     * Each case casts this to its own type: the callback in kind 0, the selected option in kind 2,
     * the uploader in kind 10, the editor in kinds 21 and 22.
     */
    public final Object once;
    /**
     * Paired with once. In kind 2 this holds the row's own option, because the two-option
     * constructor stores that option here.
     */
    public final Object without;

    /**
     * The fields are read into locals once and the switch runs a single case. A failed cast in a
     * case throws ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // Node factory passed to createNode when the composer is inserting a new node rather than
        // reusing an existing one.
        UiNodeFactory ref = NodeFactories.CONSTRUCTOR;
        Modifier companion = ComposeUnits.INSTANCE;
        // rememberedValue returns this sentinel for a slot that was never written, so each
        // remember block below builds its value on first composition.
        Object emptySlot = ComposerSlots.EMPTY;
        // Constant false used in kind 22's ternary to form shouldCompose.
        boolean no = false;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object second = this.without;
        Object first = this.once;
        switch (kind) {
            case 0: {
                ResultCallback3 callback = (ResultCallback3) first;
                ItemUpdate selected = (ItemUpdate) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                // shouldCompose is false only when (p2 & 3) equals 2, and shouldExecute may then
                // skip. For example, flags 6 give 6 & 3 = 2 and i = 0, while flags 1 give true and
                // i = 1.
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Measure policy built from a top arrangement and start alignment. It is set
                    // as the node's layout below.
                    MeasurePolicy itemState = ItemStateFactory.create(ColorScheme4.TOP, ComposeKeys.START, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierBase = ComposeUnits.INSTANCE;
                    Modifier modifier = Broadcast.withModifier(composer, modifierBase);
                    CommonDefaults.DEFAULT.getClass();
                    // Emission follows a fixed order: start the node, create or reuse it, set
                    // layout, locals, key hash and modifier, add children, then endNode. Setting
                    // values before createNode or useNode would have no current node to write to.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ref);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LAYOUT, itemState);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, modifier);
                    // The replace group wraps the loop, so all rows' slots live in one group sized
                    // by ItemUpdate.entries.
                    composer.startReplaceGroup(-1973712042);
                    // Each enum entry gets one clickable row. Rows claim their slots in entry
                    // order, so row n always finds its own remembered handler.
                    for (ItemUpdate option : ItemUpdate.entries) {
                        Slot slot = new Slot(3);
                        // The handler is rebuilt when the callback or this option's ordinal
                        // changes. The single | runs both changed calls, and each one reads its
                        // own slot.
                        boolean changedAny = composer.changed(callback) | composer.changed(option.ordinal());
                        Object cached = composer.rememberedValue();
                        if (changedAny || cached == emptySlot) {
                            // Tapping the row runs LambdaDispatch code 10, which holds the
                            // callback and this row's option.
                            cached = new LambdaDispatch(callback, option, (byte) 10);
                            composer.updateRememberedValue(cached);
                        }
                        Modifier optionModifier = Globals.clickable(modifierBase, false, null, slot, (ValueProducer) cached, 11);
                        // The trailing content is a kind-2 instance built from this option and the
                        // current selection. Only the row whose option is the selected constant
                        // shows a checked button.
                        AnimationDefaults.Scaffold(CoroutineLauncher.composableLambda(1815655159, new ItemContent(option, (byte) 14), composer), optionModifier, null, CoroutineLauncher.composableLambda(-1713965197, new ContentSwitchFunction(option, selected), composer), null, null, composer, 24582, 492);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    // Skipping keeps the node tree emitted last time unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Reads the option from without and the selection from once, matching the
                // two-option constructor. Reference comparison works because both values are enum
                // constants.
                ItemUpdate option = (ItemUpdate) second;
                ItemUpdate selected = (ItemUpdate) first;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The button is checked exactly when both references are the same constant.
                    ThemeIcons.RadioButton(option == selected, null, null, false, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Same radio as kind 2, but over PrivacyMode values taken straight from once and
                // without.
                PrivacyMode left = (PrivacyMode) first;
                PrivacyMode right = (PrivacyMode) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    ThemeIcons.RadioButton(left == right, null, null, false, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                // The first commit's SettingsEvent: the Files sort menu's order, MenuOption.
                MenuOption event = (MenuOption) first;
                MenuOption selectedEvent = (MenuOption) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The button is checked only when both fields refer to the same MenuOption
                    // object.
                    ThemeIcons.RadioButton(event == selectedEvent, null, null, false, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ConflictPrompt prompt = (ConflictPrompt) first;
                MutableState state = (MutableState) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    HorizontalBias bias = ComposeKeys.CENTER_HORIZONTAL;
                    // The children are laid out in a column centered horizontally.
                    MeasurePolicy itemState = ItemStateFactory.create(ColorScheme4.TOP, bias, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = Broadcast.withModifier(composer, companion);
                    CommonDefaults.DEFAULT.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ref);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LAYOUT, itemState);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, modifier);
                    // canResume, read at composition time, decides whether an extra leading button
                    // is composed.
                    if (prompt.canResume) {
                        composer.startReplaceGroup(1666734907);
                        boolean changed = composer.changedInstance(prompt);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == emptySlot) {
                            cached = new ConflictAction(prompt, state, (byte) 1);
                            composer.updateRememberedValue(cached);
                        }
                        ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, ActionRunner2.ICON_A, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group with its own key gives the branch without the button a
                        // distinct group. This keeps the slots of the buttons that follow from
                        // mixing up when canResume flips.
                        composer.startReplaceGroup(1666939600);
                        composer.endReplaceGroup();
                    }
                    // The three buttons below always appear. Each remembers a ConflictAction keyed
                    // on the prompt instance, with codes 2, 3 and 4; code 1 belongs to the
                    // optional leading button.
                    boolean changed = composer.changedInstance(prompt);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        cached = new ConflictAction(prompt, state, (byte) 2);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, ActionRunner2.ICON_B, composer, 805306368, 510);
                    boolean changed2 = composer.changedInstance(prompt);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == emptySlot) {
                        cached2 = new ConflictAction(prompt, state, (byte) 3);
                        composer.updateRememberedValue(cached2);
                    }
                    ContextsKt.IconButton((ValueProducer) cached2, null, false, null, null, null, ActionRunner2.ICON_C, composer, 805306368, 510);
                    boolean changed3 = composer.changedInstance(prompt);
                    Object cached3 = composer.rememberedValue();
                    if (changed3 || cached3 == emptySlot) {
                        cached3 = new ConflictAction(prompt, state, (byte) 4);
                        composer.updateRememberedValue(cached3);
                    }
                    ContextsKt.IconButton((ValueProducer) cached3, null, false, null, null, null, ActionRunner2.ICON_D, composer, 805306368, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ClipboardContent selectionState = (ClipboardContent) first;
                // Read once before composing. It chooses both the leading icon and which pair of
                // strings forms the title.
                boolean selectionMode = selectionState.selectionMode;
                SftpViewModel viewModel = (SftpViewModel) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The row fills the full width, with 16 horizontal and 4 vertical padding, and
                    // its children are centered vertically.
                    Modifier modifier = PaddingModifiers.symmetric(DimensionUtils.fraction(companion, 1.0f), 16.0f, 4.0f);
                    VerticalBias alignment = ComposeKeys.CENTER_VERTICAL;
                    MeasurePolicy chain = ModifierFactory.create(ColorScheme4.START, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = Broadcast.withModifier(composer, modifier);
                    CommonDefaults.DEFAULT.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ref);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LAYOUT, chain);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, nodeModifier);
                    List items = selectionState.items;
                    TextLabelComponents.icon(selectionMode ? ColorFactory.primaryIcon() : FlowConverter.secondaryIcon(), null, DimensionUtils.padding(companion, 16.0f), ColorValue.of(composer, ColorKey.CONTENT_COLOR).value, composer, 432, 0);
                    Spacer.render(composer, DimensionUtils.spacing(companion, 8.0f));
                    String title;
                    if (selectionMode) {
                        composer.startReplaceGroup(1588192428);
                        // The resource is chosen by testing size above 1. Three items give
                        // 2131822835, one or zero give 2131822834, and the size is the format
                        // argument.
                        title = NetworkUtils.formatString(items.size() > 1 ? 2131822835 : 2131822834, new Object[]{items.size()}, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1588504102);
                        // Outside selection mode the same test applies: two items give 2131822833,
                        // one gives 2131822832.
                        title = NetworkUtils.formatString(items.size() > 1 ? 2131822833 : 2131822832, new Object[]{items.size()}, composer);
                        composer.endReplaceGroup();
                    }
                    TextStyle style = TextStyleHolder.of(composer, ThemeAccess.TEXT_STYLES).style;
                    // Weight 1 with fill lets the title take the space left between the icon and
                    // the trailing button.
                    TextComposable.Text(title, new WeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    boolean changed = composer.changedInstance(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        // Handler code 18 on the view model. It is rebuilt only when a different
                        // view model instance arrives.
                        cached = new ActionDispatcher10(viewModel, (byte) 18);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, ActionRunner2.ICON_G, composer, 805306368, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                AttachmentUploader uploader = (AttachmentUploader) first;
                String name = (String) second;
                // This case does not compose. Both arguments are Longs, and they enter Progress in
                // swapped order, so invoke(500L, 2000L) emits Progress(name, 2000, 500).
                long longValue = ((Long) p1).longValue();
                long longValue1 = ((Long) p2).longValue();
                // Emits to the uploader's fetchState with a null first argument on each progress
                // report.
                uploader.fetchState.emit(null, new Progress(name, longValue1, longValue));
                return unit;
            }
            case 21: {
                VpnProfileEditor editor = (VpnProfileEditor) first;
                MutableState state = (MutableState) second;
                String name = (String) p1;
                TextParams params = (TextParams) p2;
                // getClass throws NullPointerException for a null name or params before any work
                // starts.
                name.getClass();
                params.getClass();
                // A null result skips the save.
                AnyConnectConfigBlob blob = editor.buildConnectionProfile(name, params, null);
                if (blob != null) {
                    // Stores under the given name with the protocol constant shown and the
                    // profile's JSON bytes.
                    editor.saveCertificate(name, VpnProtocol.ANYCONNECT, blob.toJsonBytes());
                }
                // The state is set to false after the save attempt, whether or not a profile was
                // built.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                VpnProfileEditor editor = (VpnProfileEditor) first;
                ValueHolder5 holder = (ValueHolder5) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2 ? true : no;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The switch shows the holder's current Boolean. A null value would throw on
                    // unboxing.
                    boolean booleanValue = ((Boolean) holder.getValue()).booleanValue();
                    boolean changed = composer.changedInstance(editor);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        // Reference to the editor's setAutoProxyGuests(boolean). It is rebuilt
                        // only when the editor instance changes, so each toggle calls that setter
                        // with the new value.
                        ReceiverCallback callback = new ReceiverCallback(1, editor, VpnProfileEditor.class, "setAutoProxyGuests", "setAutoProxyGuests(Z)V", 0, (byte) 24);
                        composer.updateRememberedValue(callback);
                        cached = callback;
                    }
                    SwitchComponent.Switch(booleanValue, (ResultCallback3) ((FunctionRef) cached), null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The other kinds wait with the whole file.
                return unit;
            }
        }
    }

    /**
     * General constructor. The int i is accepted but not stored.
     */
    public ContentSwitchFunction(byte kind, int i, Object first, Object second) {
        this.kind = kind;
        this.once = first;
        this.without = second;
    }
    /**
     * Fixes the kind at 2 and stores the option in without and the selection in once, the layout
     * that kind 2 reads.
     */
    public ContentSwitchFunction(ItemUpdate option, ItemUpdate selected) {
        this.kind = (byte) 2;
        this.without = option;
        this.once = selected;
    }
    /**
     * Same as the general constructor, with the kind passed last and no int.
     */
    public ContentSwitchFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.once = first;
        this.without = second;
    }
}
