/*
 * Builds small function objects whose behaviour is picked by a byte kind fixed at construction.
 * Next to the kind sit two captured values, first and second, which invoke reads back and casts to
 * whatever that kind expects. The no-argument invoke returns a fresh mutable state for kinds 9
 * through 18, holding false, empty text or null, and returns Unit for any other kind. The
 * two-argument invoke handles five kinds: 26 and 27 compose the option rows, 6 shows an action
 * button unless the screen is the folders pane, 28 draws a radio button, and 23 hands its two
 * arguments to two callbacks. Other kinds return Unit without work. Kind 27 builds one kind 28
 * instance per row, so the class feeds itself.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * The connections row's default drag callbacks (kind 19 the start, 20 the end), used when the
 * caller passes none: they do nothing; the connections screen's saveable initial states (kind 16
 * the new-group dialog's open flag, false; kind 18 that dialog's name, empty). The waiting ComposeLambda3.java is the first commit's
 * merged class under this name (its constructors take the kind with two or three values); of its
 * composable kinds, 26 (the terminal colour scheme choices: a row per PrivacyMode with its swatch
 * and ContentSwitchFunction kind 4's radio button, a tap handing the scheme to the callback), 27
 * (the ambiguous-width choices: a row per AmbiwidthSetting with its label, its description and
 * kind 28's radio button, a tap handing the setting to the callback) and 28
 * are here, and 6 (the mail tab's back button, left out over the folders: ActionDispatcher7 kind 10)
 * and 23 (the key bar editor's save: the rows to the first callback, then the keys left off to the second);
 * a kind not here composes nothing.
 */
public final class ComposeLambda3 implements ValueProducer, Function2, FunctionBase {
    /**
     * Selects the branch in both invoke methods and in getArity. Values with no case there fall to
     * the defaults: Unit from either invoke and arity 0.
     */
    public final byte kind;
    /**
     * Captured value read by the two-argument kinds. It is the selection callback for 26 and 27,
     * the view model for 6, the first callback for 23 and the row's own setting for 28. It stays
     * null when the one-argument constructor is used.
     */
    public final Object first;
    /**
     * Second captured value: the current selection for 26, 27 and 28, the UI state holder for 6,
     * and the second callback for 23.
     */
    public final Object second;

    /**
     * Leaves first and second null, which fits the kinds served by the no-argument invoke, since
     * none of those branches reads them.
     */
    public ComposeLambda3(byte kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    /**
     * The int parameter is accepted and dropped; only kind, first and second are kept.
     */
    public ComposeLambda3(byte kind, int unused, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields as the four-argument form with kind moved last; drawTitleRows uses this order to
     * build each row's kind 28 radio button.
     */
    public ComposeLambda3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each call allocates a new state object. A caller that wants one state to last across
     * recompositions has to remember or save the result rather than call this again.
     */
    @Override
    public Object invoke() {
        switch (this.kind) {
            case 16:
                // the connections screen's new-group dialog state: closed
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 18:
                // the new-group dialog's name field: empty
                return MutableStates.mutableStateOf("");
            case 9:
            case 10:
            case 14:
            case 15:
            case 17:
                // the connections screen's saveable flags: the side dialog, the group editor, the permission
                // dialog and its refused note, the new-profile editor: closed
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 11:
                // the id of the saved profile being edited: none
                return MutableStates.mutableStateOf(null);
            case 12:
            case 13:
                // the list's quick-connect and filter texts: empty
                return MutableStates.mutableStateOf("");
            // Kinds without a state, the composable ones included, get the shared Unit instance.
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * The arity Kotlin's function casts check (a composable lambda casts its block to a two-argument
     * function): the composable kinds 26, 27 and 28 take the composer and flags, the drag callbacks none.
     */
    @Override
    public int getArity() {
        // Kind 23 also reports 2, though its two arguments are a config and a list rather than a
        // composer and flags.
        return this.kind == 26 || this.kind == 27 || this.kind == 28 || this.kind == 6 || this.kind == 23 ? 2 : 0;
    }

    /**
     * Draws one clickable Surface per PrivacyMode entry, all inside one clipped column. first must
     * be the Function1 that receives the chosen option, and second the currently selected option.
     * Used for kind 26.
     */
    private final Object drawTrackRows(Object arg1, Object arg2) {
        Function1 onSelect = (Function1) this.first;
        PrivacyMode selected = (PrivacyMode) this.second;
        Composer mu = (Composer) arg1;
        int flags = (Integer) arg2;
        // Only the low two flag bits matter for changed. Flags 2 mean the caller saw no change, so
        // shouldExecute may skip. Flags 3 give changed true and force 1, and flags 0 give changed
        // true with force 0.
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer composer = (Composer) mu;
        if (composer.shouldExecute(changed, force)) {
            // The column is clipped with a shape remembered across recompositions, then given a
            // top, start-aligned measure policy.
            ScrollState shapeState = ShapeFactory.rememberShape(composer);
            Modifier modifierBase = ComposeUnits.INSTANCE;
            Modifier composeModifierClipWithShape = ShapeFactory.clipWithShape(modifierBase, shapeState, true);
            MeasurePolicy jp = TagSelector.measurePolicy(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
            // The composite key hash, the current locals and the final modifier are all read
            // before the node starts, then written to it below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier composeModifierApplyModifier = TextFieldGroup.applyModifier(composer, composeModifierClipWithShape);
            UiNode.COMPANION.getClass();
            // On first composition the composer is inserting, so a new node is made from the
            // factory. On recomposition the existing node is reused and the setters below update
            // it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            // The node's measure policy, locals, key hash and modifier are set in this order,
            // between starting and ending the node.
            ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, jp);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
            Integer keyHash = hashCode;
            ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier);
            // A replace group around the loop lets the slot table track the rows as one unit; it
            // must close before endNode below.
            composer.startReplaceGroup(1089426470);
            for (PrivacyMode optionEnum : (Iterable<PrivacyMode>) PrivacyMode.ENTRIES) {
                long lightColor;
                // The default scheme takes its light swatch from the theme's primary colour; every
                // other scheme converts its stored lightValue from ARGB. Each branch has its own
                // group key so the composer can tell them apart. The else branch opens and closes
                // an empty group to keep the structure matched.
                if (optionEnum.isDefault()) {
                    composer.startReplaceGroup(2015703934);
                    lightColor = ColorValue.of(composer, LocalContentColor.KEY).primary;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015705135);
                    composer.endReplaceGroup();
                    lightColor = ColorFactory.fromArgb(optionEnum.lightValue);
                }
                long darkColor;
                // The dark swatch follows the same split: the theme's secondary colour for the
                // default scheme, darkValue for the rest.
                if (optionEnum.isDefault()) {
                    composer.startReplaceGroup(2015708608);
                    darkColor = ColorValue.of(composer, LocalContentColor.KEY).secondary;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015709871);
                    composer.endReplaceGroup();
                    darkColor = ColorFactory.fromArgb(optionEnum.darkValue);
                }
                ClickableParams e2 = new ClickableParams(3);
                // The non-short-circuit | makes both changed calls run on every pass, so the
                // composer records both the callback and the ordinal in its slots. The click
                // action is rebuilt only when either one differs or nothing is remembered yet.
                boolean zChanged = composer.changed(onSelect) | composer.changed(optionEnum.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                    objRememberedValue = new TrackClickAction(onSelect, optionEnum, (byte) 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // The remembered TrackClickAction, built from onSelect and this scheme, becomes
                // the row's click handler.
                Modifier clickable = GestureModifiers.clickable(modifierBase, false, null, e2, (ValueProducer) objRememberedValue, 11);
                // Each row is a Surface. Its title slot draws the two swatches for this scheme,
                // and its trailing slot is a radio button fed this scheme and the selected one.
                ComposerEmptySlot.Surface(CoroutineLauncher.composableLambda(1866061689, new TrackTitleContent(lightColor, optionEnum, darkColor, (byte) 1), composer), clickable, null,
                        CoroutineLauncher.composableLambda(1783241461, new ContentSwitchFunction(optionEnum, selected, (byte) 4), composer), null, null, composer, 24582, 492);
            }
            // Groups close in the reverse of their opening order: first the loop's replace group,
            // then the node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When skipped, the rows from the previous composition stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes one clickable Surface per AmbiwidthSetting in a column, each with a title, a
     * description and a radio button fed the row's setting and the selected one. A tap goes
     * through a remembered LambdaDispatch holding onSelect and the setting. Unlike drawTrackRows,
     * the column is not clipped, and its measure policy and modifier come from
     * ItemStateFactory.create and Broadcast.withModifier.
     */
    private final Object drawTitleRows(Object arg1, Object arg2) {
        Function1 onSelect = (Function1) this.first;
        AmbiwidthSetting selected = (AmbiwidthSetting) this.second;
        Composer mu = (Composer) arg1;
        int flags = (Integer) arg2;
        boolean changed = (flags & 3) != 2;
        int force = flags & 1;
        Composer composer = (Composer) mu;
        if (composer.shouldExecute(changed, force)) {
            MeasurePolicy jp = ItemStateFactory.create(ColorScheme.top, ComposeKeys.alignStart, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierBase = ComposeUnits.INSTANCE;
            Modifier composeModifierApplyModifier = Broadcast.withModifier(composer, modifierBase);
            UiNode.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ComposeKeys.setMeasurePolicy, jp);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setLocals, locals);
            Integer keyHash = hashCode;
            ViewUtilsKt.emitValue(composer, ComposeKeys.setKeyHash, keyHash);
            ViewUtilsKt.emitUnit(composer);
            ViewUtilsKt.emitValue(composer, ComposeKeys.setModifier, composeModifierApplyModifier);
            composer.startReplaceGroup(-1329078795);
            for (AmbiwidthSetting n : (Iterable<AmbiwidthSetting>) AmbiwidthSetting.ENTRIES) {
                int ordinal = n.ordinal();
                Pair2 labels;
                // Ordinals 0 to 3 each pick a pair of string resources, a title and a description,
                // inside their own replace group. Any other ordinal throws through
                // HashUtils.invalidBranch, so this code covers at most four settings.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw HashUtils.invalidBranch(composer, -1626916801, false);
                            }
                            composer.startReplaceGroup(-1626888613);
                            String stringResource7 = NetworkUtils.getStringResource(composer, 2131822243);
                            String stringResource8 = NetworkUtils.getStringResource(composer, 2131822244);
                            labels = new Pair2(stringResource7, stringResource8);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1626896847);
                            String stringResource5 = NetworkUtils.getStringResource(composer, 2131822247);
                            String stringResource6 = NetworkUtils.getStringResource(composer, 2131822248);
                            labels = new Pair2(stringResource5, stringResource6);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-1626905345);
                        String stringResource3 = NetworkUtils.getStringResource(composer, 2131822241);
                        String stringResource4 = NetworkUtils.getStringResource(composer, 2131822242);
                        labels = new Pair2(stringResource3, stringResource4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-1626913771);
                    String stringResource = NetworkUtils.getStringResource(composer, 2131822245);
                    String stringResource2 = NetworkUtils.getStringResource(composer, 2131822246);
                    labels = new Pair2(stringResource, stringResource2);
                    composer.endReplaceGroup();
                }
                // The pair's first string is the row title; the second is the description shown in
                // the Surface's third argument.
                String str = (String) labels.first;
                String str2 = (String) labels.second;
                Slot e2 = new Slot(3);
                // Both changed calls run on each pass. A new LambdaDispatch is remembered only
                // when the callback or this row's ordinal differs, or on first composition.
                boolean zChanged = composer.changed(onSelect) | composer.changed(n.ordinal());
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                    objRememberedValue = new LambdaDispatch(onSelect, n, (byte) 9);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Modifier clickable = Globals.clickable(modifierBase, false, null, e2, (ValueProducer) objRememberedValue, 11);
                // The radio slot gets a kind 28 ComposeLambda3 with this row's setting as first
                // and the selection as second, so the button is on only for the row whose setting
                // is selected.
                ComposerEmptySlot.Surface(CoroutineLauncher.composableLambda(-569217372, new ComposableTextLambda(str, (byte) 29), composer), clickable,
                        CoroutineLauncher.composableLambda(-1206096383, new ComposeLambda13(str2, (byte) 0), composer),
                        CoroutineLauncher.composableLambda(1444922144, new ComposeLambda3(n, selected, (byte) 28), composer), null, null, composer, 27654, 484);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Branches on kind: 26 and 27 go to the row builders above, and the rest are handled inline.
     * The composable cases read arg1 as the Composer and arg2 as boxed flags.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 26:
                return drawTrackRows(arg1, arg2);
            case 27:
                return drawTitleRows(arg1, arg2);
            // Shows an action button only while the state's screen is not MailPaneMode.FOLDERS.
            // Its action is a remembered ActionDispatcher7 built from the view model and the
            // state.
            case 6:
                {
                    MailViewModel pl3 = (MailViewModel) firstValue;
                    MutableState mx2 = (MutableState) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) mu;
                    Object empty = ComposerEmptySlot.EMPTY;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        // Reading the state's value during composition makes a later screen change
                        // run this body again.
                        if (((UiState) mx2.getValue()).getScreen() != MailPaneMode.FOLDERS) {
                            composer.startReplaceGroup(-1289269817);
                            // The action is rebuilt when the state object or the view-model
                            // instance changes, or when nothing is remembered yet.
                            boolean zChanged = composer.changed(mx2) | composer.changedInstance(pl3);
                            Object remembered = composer.rememberedValue();
                            if (zChanged || remembered == empty) {
                                remembered = new ActionDispatcher7(pl3, mx2, (byte) 10);
                                composer.updateRememberedValue(remembered);
                            }
                            ArrayUtils.ShowActionButton((ValueProducer) remembered, null, false, null, null, ToolOptions.NULL_TOOL_OPTIONS, composer, 1572864, 62);
                            composer.endReplaceGroup();
                        } else {
                            // On the folders screen an empty group with a different key is
                            // emitted, so switching screens swaps the button's group out rather
                            // than mistaking one for the other.
                            composer.startReplaceGroup(-1288743189);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Function1 fd = (Function1) firstValue;
                    Function1 Function1 = (Function1) secondValue;
                    ConfigHolder2 q0 = (ConfigHolder2) arg1;
                    List choices = (List) arg2;
                    // The getClass calls throw NullPointerException for a null config or list
                    // before either callback runs. Then the config goes to first and the list to
                    // second, in that order.
                    q0.getClass();
                    choices.getClass();
                    fd.invoke(q0);
                    Function1.invoke(choices);
                    return unit;
                }
            case 28:
                {
                    AmbiwidthSetting n3 = (AmbiwidthSetting) firstValue;
                    AmbiwidthSetting n4 = (AmbiwidthSetting) secondValue;
                    Composer mu = (Composer) arg1;
                    int flags = (Integer) arg2;
                    boolean changed = (flags & 3) != 2;
                    int force = flags & 1;
                    Composer composer = (Composer) mu;
                    if (composer.shouldExecute(changed, force)) {
                        // Enum constants are singletons, so == holds only for the row whose
                        // setting is the selected one.
                        ThemeIcons.RadioButton(n3 == n4, null, null, false, null, composer, 48, 60);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                return unit;
        }
    }
}
