/*
 * Builds a Compose form for creating or editing a tunnel configuration, as a Function2 that the
 * composer calls with itself and an integer of changed flags. An instance with variant 0 draws a
 * full-size surface whose content is a second instance, with variant 1, holding the same state
 * holders and callbacks. Any other variant draws the form: a padded column with a title, a type
 * dropdown, a name field, one section of fields chosen by the ordinal of the VpnProtocol in
 * typeState, and a row of dismiss and save buttons. Each field writes through a remembered setter
 * into its MutableState. The save button stays disabled until the name and that section's required
 * field are non-blank.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Keeps all state holders and callbacks in final fields, so a wrapper instance and the form
 * instance it creates share the same MutableState objects. A value typed into a field is then seen
 * by the save check and by the save handler without any copying.
 */
public final class ConfigFormLambda implements Function2 {
    /**
     * Chooses the branch of invoke. 0 wraps the form in a surface and any other value draws the
     * form; the wrapper builds its inner instance with 1.
     */
    public final byte variant;
    /**
     * May be null. Null selects the first of the two title resources, and a different instance
     * rebuilds the remembered expand toggle of the type dropdown.
     */
    public final TunnelConfig config;
    /**
     * Text typed into the editor of section 0. It is also captured by the save handler and is part
     * of that handler's remember key.
     */
    public final MutableState importTextState;
    /**
     * Source of the click handlers for the section 0 import button and the section 5 profile
     * button, wrapped in ActionInvoker with tags 12 and 11.
     */
    public final ActionCallbacks actions;
    public final MutableState usernameState;
    public final MutableState passwordState;
    /**
     * Used by two sections: it goes to the pair editor in section 4 and to the selection dropdown
     * in section 6.
     */
    public final List options;
    /**
     * Boolean that tells the type dropdown whether it is open; it is read on each recomposition of
     * the form.
     */
    public final MutableState expandedState;
    /**
     * Holds a VpnProtocol. Its ordinal is read twice per pass: once to choose the section drawn
     * and once to choose the field that gates saving.
     */
    public final MutableState typeState;
    /**
     * Name text. A blank value disables saving whatever section is shown.
     */
    public final MutableState nameState;
    public final MutableState configFileState;
    public final MutableState serverState;
    public final MutableState serverSecretState;
    public final MutableState hostState;
    public final MutableState hostSecretState;
    public final MutableState hostOptionState;
    public final MutableState keyState;
    public final MutableState selectionState;
    public final MutableState addressState;
    public final MutableState privateSecretState;
    public final MutableState sharedSecretState;
    public final MutableState extraState;
    /**
     * Profile text. Besides gating save in section 5, it decides whether the username and password
     * fields appear.
     */
    public final MutableState profileFileState;
    /**
     * Holds a TextParams whose server and username must both be non-blank to enable saving in
     * section 4.
     */
    public final MutableState pairState;
    /**
     * Goes straight to the dismiss button without being remembered or wrapped.
     */
    public final ValueProducer onDismiss;
    /**
     * This callback and the five below are never called in this class. They are handed to the
     * remembered TranslationController that the save button runs, and each one is part of that
     * handler's remember key.
     */
    public final TriFunction saveCallback;
    public final TriFunction altSaveCallback;
    public final FourArgFunction submitCallback;
    public final SevenArgFunction extendedSubmitCallback;
    public final FourArgFunction altSubmitCallback;
    public final Function2 completeCallback;

    /**
     * Stores every argument as given. The wrapper branch of invoke relies on this when it passes
     * its own fields into a new instance, so both instances share the same state objects.
     */
    public ConfigFormLambda(TunnelConfig config, MutableState importTextState, ActionCallbacks actions,
            MutableState usernameState, MutableState passwordState, List options, MutableState expandedState,
            MutableState typeState, MutableState nameState, MutableState configFileState,
            MutableState serverState, MutableState serverSecretState, MutableState hostState,
            MutableState hostSecretState, MutableState hostOptionState, MutableState keyState,
            MutableState selectionState, MutableState addressState, MutableState privateSecretState,
            MutableState sharedSecretState, MutableState extraState, MutableState profileFileState,
            MutableState pairState, ValueProducer onDismiss, TriFunction saveCallback,
            TriFunction altSaveCallback, FourArgFunction submitCallback, SevenArgFunction extendedSubmitCallback,
            FourArgFunction altSubmitCallback, Function2 completeCallback, byte variant) {
        this.variant = variant;
        this.config = config;
        this.importTextState = importTextState;
        this.actions = actions;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.options = options;
        this.expandedState = expandedState;
        this.typeState = typeState;
        this.nameState = nameState;
        this.configFileState = configFileState;
        this.serverState = serverState;
        this.serverSecretState = serverSecretState;
        this.hostState = hostState;
        this.hostSecretState = hostSecretState;
        this.hostOptionState = hostOptionState;
        this.keyState = keyState;
        this.selectionState = selectionState;
        this.addressState = addressState;
        this.privateSecretState = privateSecretState;
        this.sharedSecretState = sharedSecretState;
        this.extraState = extraState;
        this.profileFileState = profileFileState;
        this.pairState = pairState;
        this.onDismiss = onDismiss;
        this.saveCallback = saveCallback;
        this.altSaveCallback = altSaveCallback;
        this.submitCallback = submitCallback;
        this.extendedSubmitCallback = extendedSubmitCallback;
        this.altSubmitCallback = altSubmitCallback;
        this.completeCallback = completeCallback;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        UnitResult unit = UnitResult.INSTANCE;
        // Two behaviors only: case 0 wraps, and every other value falls to the default branch that
        // draws the form.
        switch (this.variant) {
            case 0:
                {
                    int flags = (Integer) changedObject;
                    // When the low two bits of the flags equal 2, the call may be skipped. For
                    // example, flags 2 gives 2 & 3 = 2 and changed false, while flags 0 gives
                    // changed true. The lowest bit goes to shouldExecute as its second argument.
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) (Composer) composerObject;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        // Draws a surface filling the maximum size. Its content lambda, keyed
                        // 1113656106, is a new instance with variant 1 built from this instance's
                        // fields, so the form below runs inside the surface. The trailing numbers
                        // are passed through as given.
                        SurfaceLayout.render(DimensionUtils.FILL_MAX_SIZE, null, 0L, 0L, 0.0F, 0.0F, null,
                                CoroutineLauncher.composableLambda(1113656106,
                                new ConfigFormLambda(this.config, this.importTextState, this.actions,
                                this.usernameState, this.passwordState, this.options, this.expandedState,
                                this.typeState, this.nameState, this.configFileState, this.serverState,
                                this.serverSecretState, this.hostState, this.hostSecretState, this.hostOptionState,
                                this.keyState, this.selectionState, this.addressState, this.privateSecretState,
                                this.sharedSecretState, this.extraState, this.profileFileState, this.pairState,
                                onDismiss, saveCallback, altSaveCallback, submitCallback, extendedSubmitCallback,
                                altSubmitCallback, completeCallback, (byte) 1), composer), composer, 12582918, 126);
                    } else {
                        // When the body is skipped, the composer needs this call to move past the
                        // group recorded earlier and stay in step with its stored structure.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int flags = (Integer) changedObject;
                    // Same skip check as the wrapper branch, applied to the form itself.
                    boolean changed = (flags & 3) != 2;
                    Composer composer = (Composer) (Composer) composerObject;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        // Outer column holding the whole form
                        Modifier paddedModifier = KeyUtils.padding(DimensionUtils.FILL_MAX_SIZE, 16.0F);
                        // Spaces the children of the outer column 12 units apart: title, dropdown,
                        // name field, the section and the button row.
                        SpacedArrangement spacedArrangement = new SpacedArrangement(12.0F, true, new Preconditions((byte) 11));
                        HorizontalBias horizontalBias = ComposeKeys.HORIZONTAL_START;
                        MeasurePolicy columnPolicy = ItemStateFactory.create(spacedArrangement, horizontalBias, composer, 6);
                        // The key hash, composition locals and materialized modifier are gathered
                        // before the node starts and then written into it by the setters below.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materializeModifier(composer, paddedModifier);
                        // Opens the layout node of the outer column. It is closed by the last
                        // endNode at the bottom of this branch, after the button row's node has
                        // closed.
                        composer.startReusableNode();
                        Function0 nodeFactory = AlignmentSpec.NODE_CONSTRUCTOR;
                        // getInserting is true the first time this position is composed, so a node
                        // is created with the shared constructor. On later passes the existing
                        // node is reused. Every layout node in this method follows the same
                        // pattern.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        // The setters run in a fixed order: measure policy, locals, key hash, then
                        // modifier. The row, section and button nodes below repeat this order
                        // before emitting children.
                        ViewUtilsKt.emitValue(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                        ViewUtilsKt.emitValue(composer, setLocals, locals);
                        NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                        ViewUtilsKt.emitValue(composer, setKeyHash, (Integer) keyHash);
                        ViewUtilsKt.emitUnit(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ViewUtilsKt.emitValue(composer, setModifier, materialized);
                        // The config field is copied to a local because it drives both the title
                        // and the remember key of the toggle.
                        TunnelConfig config = this.config;
                        // A null config selects the first string resource and a non-null one the
                        // second. The title uses the title style of the current typography.
                        TextComposable.text(NetworkUtils.getStringResource(composer, config == null ? 2131823242 : 2131823271), null, 0L, 0L, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, MathUtils.typography(composer).titleStyle, composer, 0, 0, 131070);
                        State expandedState = this.expandedState;
                        boolean expanded = (Boolean) expandedState.getValue();
                        // changedInstance compares by identity. The toggle handler is rebuilt only
                        // when a different config object arrives or the slot is still empty.
                        boolean configChanged = composer.changedInstance(config);
                        Object rememberedToggle = composer.rememberedValue();
                        Object empty = ComposerDefaults.EMPTY;
                        if (configChanged || rememberedToggle == empty) {
                            // The remembered handler captures config and expandedState and becomes
                            // the dropdown's callback for changes to its expanded state.
                            rememberedToggle = new NetworkApi2(config, expandedState, (byte) 7);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        ResultCallback3 onExpandedChange = (ResultCallback3) rememberedToggle;
                        Modifier composeUnits = ComposeUnits.INSTANCE;
                        // Full width for the dropdown, at fraction 1.0 of the plain modifier.
                        Modifier dropdownModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                        MutableState typeState = this.typeState;
                        // The dropdown content is a composable lambda keyed -554029538 that
                        // captures config, typeState and expandedState. Any change to typeState
                        // changes the ordinal read below, and with it the section drawn on the
                        // next pass.
                        CoroutineLauncher.dropdownBox(expanded, onExpandedChange, dropdownModifier,
                                CoroutineLauncher.composableLambda(-554029538, new TripleStateLambda(config, typeState, expandedState, (byte) 23), composer), composer, 3456, 0);
                        MutableState nameState = this.nameState;
                        String name = (String) nameState.getValue();
                        Modifier nameModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                        Object rememberedNameSetter = composer.rememberedValue();
                        // This setter has no remember key and is created once at this position. It
                        // keeps the nameState object it captured first.
                        if (rememberedNameSetter == empty) {
                            rememberedNameSetter = new StateSetter(nameState, (byte) 7);
                            composer.updateRememberedValue(rememberedNameSetter);
                        }
                        // Full-width name field labeled by IconSourceD.NAME_LABEL. Its value also
                        // decides, further down, whether saving is possible at all.
                        MathUtils.outlinedTextField(name, (ResultCallback3) rememberedNameSetter, nameModifier, false, false, null, IconSourceD.NAME_LABEL, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                        // The section is taken from the enum ordinal, and the save check below
                        // switches on the same numbers. Reordering the VpnProtocol constants
                        // changes which fields are drawn and which field gates saving. Keep both
                        // switches in step with the enum.
                        int ordinal = ((VpnProtocol) typeState.getValue()).ordinal();
                        // The fields are copied to locals once, so each section branch and the
                        // save logic below read the same references.
                        MutableState importTextState = this.importTextState;
                        ActionCallbacks actions = this.actions;
                        MutableState usernameState = this.usernameState;
                        MutableState passwordState = this.passwordState;
                        List options = this.options;
                        MutableState configFileState = this.configFileState;
                        MutableState serverState = this.serverState;
                        MutableState serverSecretState = this.serverSecretState;
                        MutableState hostState = this.hostState;
                        MutableState hostSecretState = this.hostSecretState;
                        MutableState hostOptionState = this.hostOptionState;
                        MutableState keyState = this.keyState;
                        MutableState selectionState = this.selectionState;
                        MutableState addressState = this.addressState;
                        MutableState privateSecretState = this.privateSecretState;
                        MutableState sharedSecretState = this.sharedSecretState;
                        MutableState extraState = this.extraState;
                        MutableState profileFileState = this.profileFileState;
                        MutableState pairState = this.pairState;
                        // This font family is set into the input style through FontFamily2.copy
                        // for the server, host, key, address and secret fields.
                        FontFamily inputFont = FontSpecs.INPUT_FONT;
                        // Column scope defaults are applied to the spacer, file field, pair editor
                        // and scroll modifiers in the sections.
                        TextModifierDefaults columnScope = TextModifierDefaults.INSTANCE;
                        // Section-specific fields
                        switch (ordinal) {
                            case 0:
                                {
                                    // Section 0: a muted label, a text editor bound to
                                    // importTextState, a full-width import button, and a file
                                    // field bound to configFileState.
                                    composer.startReplaceGroup(151637503);
                                    String title = NetworkUtils.getStringResource(composer, 2131823317);
                                    TextStyle labelStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(title, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                            composer, 0, 0, 131066);
                                    String importText = (String) importTextState.getValue();
                                    // changed compares the argument with the value stored at this
                                    // slot and records the new one. A different importTextState
                                    // object rebuilds the setter.
                                    boolean importTextChanged = composer.changed(importTextState);
                                    Object rememberedImportSetter = composer.rememberedValue();
                                    if (importTextChanged || rememberedImportSetter == empty) {
                                        rememberedImportSetter = new StateSetter(importTextState, (byte) 8);
                                        composer.updateRememberedValue(rememberedImportSetter);
                                    }
                                    // The editor gets the current text and a setter that writes
                                    // edits back into importTextState, so the next recomposition
                                    // shows them.
                                    FormWidgets.configTextEditor(importText, (ResultCallback3) rememberedImportSetter, false, composer, 0, 4);
                                    boolean actionsChanged = composer.changedInstance(actions);
                                    Object rememberedImportAction = composer.rememberedValue();
                                    if (actionsChanged || rememberedImportAction == empty) {
                                        // Wraps actions with tag 12 as the import button's click
                                        // handler. It is rebuilt when actions is a different
                                        // instance.
                                        rememberedImportAction = new ActionInvoker(actions, (byte) 12);
                                        composer.updateRememberedValue(rememberedImportAction);
                                    }
                                    ContextsKt.outlinedButton((ValueProducer) rememberedImportAction, DimensionUtils.fillWidth(composeUnits), false, null, null, null, null, IconSourceD.IMPORT_BUTTON_LABEL, composer, 805306416, 508);
                                    Modifier fileModifier = TextModifierDefaults.withDefaults(columnScope, DimensionUtils.fillWidth(composeUnits));
                                    // The file field is a composable lambda keyed -632776323
                                    // around configFileState, using FileFieldLambda tag 1. Section
                                    // 5 uses the same class with tag 0 for the profile.
                                    MathUtils.withContent(CoroutineLauncher.composableLambda(-632776323, new FileFieldLambda(configFileState, fileModifier, (byte) 1), composer), composer, 6);
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 1:
                                {
                                    // Section 1: a label, a server field and a secret field, both
                                    // in the input font, then a spacer.
                                    composer.startReplaceGroup(154127237);
                                    String title = NetworkUtils.getStringResource(composer, 2131823302);
                                    TextStyle labelStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(title, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                            composer, 0, 0, 131066);
                                    String server = (String) serverState.getValue();
                                    Object rememberedServerSetter = composer.rememberedValue();
                                    // The setters in this section have no remember key, so they
                                    // keep the serverState and serverSecretState objects captured
                                    // on first composition.
                                    if (rememberedServerSetter == empty) {
                                        rememberedServerSetter = new StateSetter(serverState, (byte) 9);
                                        composer.updateRememberedValue(rememberedServerSetter);
                                    }
                                    ResultCallback3 onServerChange = (ResultCallback3) rememberedServerSetter;
                                    String serverLabel = NetworkUtils.getStringResource(composer, 2131823299);
                                    // The server field takes a resource label and the input style
                                    // with the input font. Its text gates saving for this ordinal.
                                    MathUtils.labeledTextField(server, onServerChange, serverLabel, DimensionUtils.fillWidth(composeUnits), false, false, 0, null, null, null,
                                            FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183), null, composer, 3120,
                                            3056);
                                    String serverSecret = (String) serverSecretState.getValue();
                                    Modifier secretModifier = DimensionUtils.fillWidth(composeUnits);
                                    TextStyle secretStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    Object rememberedSecretSetter = composer.rememberedValue();
                                    if (rememberedSecretSetter == empty) {
                                        rememberedSecretSetter = new StateSetter(serverSecretState, (byte) 10);
                                        composer.updateRememberedValue(rememberedSecretSetter);
                                    }
                                    ResultCallback3 onSecretChange = (ResultCallback3) rememberedSecretSetter;
                                    // Secret field whose label, placeholder and hint come from
                                    // IconSourceD. Its value goes to the save handler but does not
                                    // gate saving.
                                    MathUtils.outlinedTextField(serverSecret, onSecretChange, secretModifier, false, false, secretStyle, IconSourceD.SERVER_SECRET_LABEL, IconSourceD.SERVER_SECRET_PLACEHOLDER, null, null, IconSourceD.SERVER_SECRET_HINT, false,
                                            null, null, null, true, 0, 0, null, null, composer, 14156208, 12583296, 8253208);
                                    // Spacer after the last field of the section, using column
                                    // scope defaults on the plain modifier.
                                    FormWidgets.spacer(composer, TextModifierDefaults.withDefaults(columnScope, composeUnits));
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 2:
                                // Section 2 draws nothing, but its group is still opened and
                                // closed so the group structure keeps its shape when the type
                                // changes. The save check below never enables saving for this
                                // ordinal.
                                composer.startReplaceGroup(167542518);
                                composer.endReplaceGroup();
                                break;
                            case 3:
                                {
                                    // Section 3: a label, host and secret fields, then a row
                                    // holding a two-line description and a switch bound to
                                    // hostOptionState.
                                    composer.startReplaceGroup(156151010);
                                    String title = NetworkUtils.getStringResource(composer, 2131823276);
                                    TextStyle labelStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(title, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                            composer, 0, 0, 131066);
                                    String host = (String) hostState.getValue();
                                    Object rememberedHostSetter = composer.rememberedValue();
                                    if (rememberedHostSetter == empty) {
                                        rememberedHostSetter = new StateSetter(hostState, (byte) 11);
                                        composer.updateRememberedValue(rememberedHostSetter);
                                    }
                                    ResultCallback3 onHostChange = (ResultCallback3) rememberedHostSetter;
                                    String hostLabel = NetworkUtils.getStringResource(composer, 2131823281);
                                    // The host field's text is the one that gates saving for
                                    // ordinal 3.
                                    MathUtils.labeledTextField(host, onHostChange, hostLabel, DimensionUtils.fillWidthFraction(composeUnits, 1.0F), false, false, 0, null, null, null,
                                            FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183), null, composer, 3120,
                                            3056);
                                    String hostSecret = (String) hostSecretState.getValue();
                                    Modifier secretModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    TextStyle secretStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    Object rememberedSecretSetter = composer.rememberedValue();
                                    if (rememberedSecretSetter == empty) {
                                        // StateSetter tag 12 writes edits into hostSecretState. It
                                        // is remembered once with no key.
                                        rememberedSecretSetter = new StateSetter(hostSecretState, (byte) 12);
                                        composer.updateRememberedValue(rememberedSecretSetter);
                                    }
                                    ResultCallback3 onSecretChange = (ResultCallback3) rememberedSecretSetter;
                                    ComposableLambda secretLabel = IconSourceD.HOST_SECRET_LABEL;
                                    ComposableLambda secretPlaceholder = IconSourceD.HOST_SECRET_PLACEHOLDER;
                                    ComposableLambda secretHint = IconSourceD.HOST_SECRET_HINT;
                                    MathUtils.outlinedTextField(hostSecret, onSecretChange, secretModifier, false, false, secretStyle, secretLabel, secretPlaceholder, null, null, secretHint, false, null, null,
                                            null, true, 0, 0, null, null, composer, 14156208, 12583296, 8253208);
                                    // Row with a weighted text column and a toggle switch
                                    VerticalBias verticalBias = ComposeKeys.VERTICAL_CENTER;
                                    // The row spaces its children 12 units apart and centers them
                                    // vertically.
                                    SpacedArrangement rowArrangement = new SpacedArrangement(12.0F, true, new Preconditions((byte) 11));
                                    Modifier rowModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    RowPolicy rowPolicy = RowPolicyFactory.create(rowArrangement, verticalBias, composer, 54);
                                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                                    Modifier rowMaterialized = Broadcast.materializeModifier(composer, rowModifier);
                                    // The row node opened here closes at the second endNode below.
                                    // The text column nested inside it closes at the first.
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    ViewUtilsKt.emitValue(composer, setMeasurePolicy, rowPolicy);
                                    ViewUtilsKt.emitValue(composer, setLocals, rowLocals);
                                    KeyHashUtils.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                                    // Sets the row's modifier and returns a modifier carrying
                                    // weight 1.0. The text column uses it, so it takes the width
                                    // the switch leaves.
                                    WeightedModifier weighted = LayoutHelpers.setModifierWithWeight(composer, rowMaterialized, setModifier, 1.0F, true);
                                    // The text column stacks its two texts from the top with start
                                    // alignment.
                                    MeasurePolicy textColumnPolicy = ItemStateFactory.create(ArrangementDefaults.TOP, horizontalBias, composer, 0);
                                    int textColumnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                    CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
                                    Modifier textColumnMaterialized = Broadcast.materializeModifier(composer, weighted);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    ViewUtilsKt.emitValue(composer, setMeasurePolicy, textColumnPolicy);
                                    ViewUtilsKt.emitValue(composer, setLocals, textColumnLocals);
                                    KeyHashUtils.applyKeyHash(textColumnKeyHash, composer, setKeyHash, composer);
                                    ViewUtilsKt.emitValue(composer, setModifier, textColumnMaterialized);
                                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131823280), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                                            0, 0, MathUtils.typography(composer).bodyStyle, composer, 0, 0, 131070);
                                    String optionDescription = NetworkUtils.getStringResource(composer, 2131823279);
                                    TextStyle descriptionStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(optionDescription, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle,
                                            composer, 0, 0, 131066);
                                    // Closes the text column. The switch emitted next is a sibling
                                    // inside the row.
                                    composer.endNode();
                                    boolean optionEnabled = (Boolean) hostOptionState.getValue();
                                    Object rememberedOptionUpdater = composer.rememberedValue();
                                    if (rememberedOptionUpdater == empty) {
                                        // StateUpdater tag 27 writes the switch's new boolean into
                                        // hostOptionState. It is remembered once with no key.
                                        rememberedOptionUpdater = new StateUpdater(hostOptionState, (byte) 27);
                                        composer.updateRememberedValue(rememberedOptionUpdater);
                                    }
                                    ResultCallback3 onOptionChange = (ResultCallback3) rememberedOptionUpdater;
                                    ToggleSwitch.render(optionEnabled, onOptionChange, null, false, null, composer, 48, 124);
                                    // Closes the row. The spacer that follows belongs to the outer
                                    // column.
                                    composer.endNode();
                                    FormWidgets.spacer(composer, TextModifierDefaults.withDefaults(columnScope, composeUnits));
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 4:
                                {
                                    // Section 4: one pair editor that takes the current
                                    // TextParams, the options list and a setter replacing
                                    // pairState's value.
                                    composer.startReplaceGroup(167126498);
                                    TextParams pair = (TextParams) pairState.getValue();
                                    Object rememberedPairSetter = composer.rememberedValue();
                                    if (rememberedPairSetter == empty) {
                                        rememberedPairSetter = new StateSetter(pairState, (byte) 6);
                                        composer.updateRememberedValue(rememberedPairSetter);
                                    }
                                    // The editor gets column scope defaults at full width. Only
                                    // the server and username of the TextParams it writes are
                                    // checked for saving.
                                    FormWidgets.pairEditor(pair, options, (ResultCallback3) rememberedPairSetter, TextModifierDefaults.withDefaults(columnScope, DimensionUtils.fillWidthFraction(composeUnits, 1.0F)), composer, 384);
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 5:
                                {
                                    // Section 5: a label, a profile button from actions with tag
                                    // 11, and a file field bound to profileFileState. Username and
                                    // password fields follow when the profile asks for them.
                                    composer.startReplaceGroup(163781939);
                                    String title = NetworkUtils.getStringResource(composer, 2131823283);
                                    TextStyle labelStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(title, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                            composer, 0, 0, 131066);
                                    boolean actionsChanged = composer.changedInstance(actions);
                                    Object rememberedProfileAction = composer.rememberedValue();
                                    if (actionsChanged || rememberedProfileAction == empty) {
                                        rememberedProfileAction = new ActionInvoker(actions, (byte) 11);
                                        composer.updateRememberedValue(rememberedProfileAction);
                                    }
                                    ContextsKt.outlinedButton((ValueProducer) rememberedProfileAction, DimensionUtils.fillWidthFraction(composeUnits, 1.0F), false, null, null, null, null, IconSourceD.PROFILE_BUTTON_LABEL, composer,
                                            805306416, 508);
                                    Modifier fileModifier = TextModifierDefaults.withDefaults(columnScope, DimensionUtils.fillWidthFraction(composeUnits, 1.0F));
                                    MathUtils.withContent(CoroutineLauncher.composableLambda(-929293705, new FileFieldLambda(profileFileState, fileModifier, (byte) 0), composer), composer, 6);
                                    // Credentials are only asked for when the profile contains this directive
                                    if (StringUtils.containsText((String) profileFileState.getValue(), "auth-user-pass", false)) {
                                        // The two branches open replace groups with different
                                        // keys, so showing or hiding the credential fields keeps
                                        // their remembered setters apart from other slots.
                                        composer.startReplaceGroup(166303045);
                                        String username = (String) usernameState.getValue();
                                        Modifier usernameModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                        boolean usernameChanged = composer.changed(usernameState);
                                        Object rememberedUsernameSetter = composer.rememberedValue();
                                        if (usernameChanged || rememberedUsernameSetter == empty) {
                                            // Setter tags 4 and 5 write into usernameState and
                                            // passwordState. Each setter is rebuilt if its state
                                            // object changes.
                                            rememberedUsernameSetter = new StateSetter(usernameState, (byte) 4);
                                            composer.updateRememberedValue(rememberedUsernameSetter);
                                        }
                                        MathUtils.outlinedTextField(username, (ResultCallback3) rememberedUsernameSetter, usernameModifier, false, false, null, IconSourceD.USERNAME_LABEL, null, null, null, null,
                                                false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912,
                                                8257464);
                                        String password = (String) passwordState.getValue();
                                        boolean passwordChanged = composer.changed(passwordState);
                                        Object rememberedPasswordSetter = composer.rememberedValue();
                                        if (passwordChanged || rememberedPasswordSetter == empty) {
                                            rememberedPasswordSetter = new StateSetter(passwordState, (byte) 5);
                                            composer.updateRememberedValue(rememberedPasswordSetter);
                                        }
                                        // The password uses labeledTextField with a resource
                                        // label, not the outlined field used for the username.
                                        MathUtils.labeledTextField(password, (ResultCallback3) rememberedPasswordSetter, NetworkUtils.getStringResource(composer, 2131823284), DimensionUtils.fillWidthFraction(composeUnits, 1.0F), false, false, 0,
                                                null, null, null, null, null, composer, 3072, 4080);
                                        composer.endReplaceGroup();
                                    } else {
                                        // An empty group for the hidden case keeps the group
                                        // structure the same shape.
                                        composer.startReplaceGroup(167049742);
                                        composer.endReplaceGroup();
                                    }
                                    // Closes the section 5 group, after the nested credentials
                                    // group.
                                    composer.endReplaceGroup();
                                    break;
                                }
                            case 6:
                                {
                                    // Section 6: a scrollable column, spaced 8 units, holding a
                                    // label, the key field, a selection dropdown, and fields for
                                    // address, private secret, shared secret and extra text.
                                    composer.startReplaceGroup(159271253);
                                    // Column scope defaults at full width, then vertical scrolling
                                    // with a remembered scroll state, so long content in this
                                    // section can scroll inside the form.
                                    Modifier scrollModifier = ShapeFactory.verticalScroll(TextModifierDefaults.withDefaults(columnScope, DimensionUtils.fillWidthFraction(composeUnits, 1.0F)), ShapeFactory.rememberScroll(composer), true);
                                    MeasurePolicy sectionPolicy = ItemStateFactory.create(new SpacedArrangement(8.0F, true, new Preconditions((byte) 11)), horizontalBias, composer, 6);
                                    int sectionKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                    CompositionLocalMap sectionLocals = composer.getCurrentCompositionLocalMap();
                                    Modifier sectionMaterialized = Broadcast.materializeModifier(composer, scrollModifier);
                                    // The section node is closed by the endNode before this case's
                                    // endReplaceGroup.
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    ViewUtilsKt.emitValue(composer, setMeasurePolicy, sectionPolicy);
                                    ViewUtilsKt.emitValue(composer, setLocals, sectionLocals);
                                    KeyHashUtils.applyKeyHash(sectionKeyHash, composer, setKeyHash, composer);
                                    ViewUtilsKt.emitValue(composer, setModifier, sectionMaterialized);
                                    String title = NetworkUtils.getStringResource(composer, 2131823319);
                                    TextStyle labelStyle = MathUtils.typography(composer).labelStyle;
                                    TextComposable.text(title, null, MathUtils.colors(composer).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                            composer, 0, 0, 131066);
                                    String key = (String) keyState.getValue();
                                    Modifier keyModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    TextStyle keyStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    boolean keyChanged = composer.changed(keyState);
                                    Object rememberedKeyUpdater = composer.rememberedValue();
                                    if (keyChanged || rememberedKeyUpdater == empty) {
                                        // StateUpdater tag 28 writes edits into keyState. The key
                                        // is the only field that gates saving for this section.
                                        rememberedKeyUpdater = new StateUpdater(keyState, (byte) 28);
                                        composer.updateRememberedValue(rememberedKeyUpdater);
                                    }
                                    MathUtils.outlinedTextField(key, (ResultCallback3) rememberedKeyUpdater, keyModifier, false, false, keyStyle, IconSourceD.KEY_LABEL, IconSourceD.KEY_PLACEHOLDER, null, null, IconSourceD.KEY_HINT,
                                            false, null, null, null, false, 0, 2, null, null, composer, 14156160, 817889664,
                                            7728920);
                                    String selection = (String) selectionState.getValue();
                                    boolean selectionChanged = composer.changed(selectionState);
                                    Object rememberedSelectionUpdater = composer.rememberedValue();
                                    if (selectionChanged || rememberedSelectionUpdater == empty) {
                                        rememberedSelectionUpdater = new StateUpdater(selectionState, (byte) 29);
                                        composer.updateRememberedValue(rememberedSelectionUpdater);
                                    }
                                    // The dropdown receives the options list, the current
                                    // selection and an updater that writes into selectionState.
                                    FormWidgets.selectionDropdown(0, composer, (ResultCallback3) rememberedSelectionUpdater, selection, options);
                                    String address = (String) addressState.getValue();
                                    String addressLabel = NetworkUtils.getStringResource(composer, 2131823325);
                                    String addressPlaceholder = NetworkUtils.getStringResource(composer, 2131823324);
                                    Modifier addressModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    TextStyle addressStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    boolean addressChanged = composer.changed(addressState);
                                    // The setters in this section use StateSetter tags 0 to 3 for
                                    // address, private secret, shared secret and extra. Each is
                                    // rebuilt if its state object changes.
                                    Object rememberedAddressSetter = composer.rememberedValue();
                                    if (addressChanged || rememberedAddressSetter == empty) {
                                        rememberedAddressSetter = new StateSetter(addressState, (byte) 0);
                                        composer.updateRememberedValue(rememberedAddressSetter);
                                    }
                                    // The address field gets both a label and a placeholder string
                                    // resource and the input font style.
                                    MathUtils.labeledTextField(address, (ResultCallback3) rememberedAddressSetter, addressLabel, addressModifier, false, false, 0, null, null, addressPlaceholder, addressStyle, null, composer,
                                            3072, 2544);
                                    String privateSecret = (String) privateSecretState.getValue();
                                    Modifier privateSecretModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    TextStyle privateSecretStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    boolean privateSecretChanged = composer.changed(privateSecretState);
                                    Object rememberedPrivateSecretSetter = composer.rememberedValue();
                                    if (privateSecretChanged || rememberedPrivateSecretSetter == empty) {
                                        rememberedPrivateSecretSetter = new StateSetter(privateSecretState, (byte) 1);
                                        composer.updateRememberedValue(rememberedPrivateSecretSetter);
                                    }
                                    MathUtils.outlinedTextField(privateSecret, (ResultCallback3) rememberedPrivateSecretSetter, privateSecretModifier, false, false, privateSecretStyle, IconSourceD.PRIVATE_SECRET_LABEL, IconSourceD.PRIVATE_SECRET_PLACEHOLDER, null, null, null,
                                            false, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912,
                                            8257304);
                                    String sharedSecret = (String) sharedSecretState.getValue();
                                    Modifier sharedSecretModifier = DimensionUtils.fillWidthFraction(composeUnits, 1.0F);
                                    TextStyle sharedSecretStyle = FontFamily2.copy(MathUtils.typography(composer).inputStyle, 0L, 0L, null, inputFont, 0L, 0L, null, 16777183);
                                    boolean sharedSecretChanged = composer.changed(sharedSecretState);
                                    Object rememberedSharedSecretSetter = composer.rememberedValue();
                                    if (sharedSecretChanged || rememberedSharedSecretSetter == empty) {
                                        rememberedSharedSecretSetter = new StateSetter(sharedSecretState, (byte) 2);
                                        composer.updateRememberedValue(rememberedSharedSecretSetter);
                                    }
                                    MathUtils.outlinedTextField(sharedSecret, (ResultCallback3) rememberedSharedSecretSetter, sharedSecretModifier, false, false, sharedSecretStyle, IconSourceD.SHARED_SECRET_LABEL, IconSourceD.SHARED_SECRET_PLACEHOLDER, null, null, null,
                                            false, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912,
                                            8257304);
                                    String extra = (String) extraState.getValue();
                                    boolean extraChanged = composer.changed(extraState);
                                    Object rememberedExtraSetter = composer.rememberedValue();
                                    if (extraChanged || rememberedExtraSetter == empty) {
                                        rememberedExtraSetter = new StateSetter(extraState, (byte) 3);
                                        composer.updateRememberedValue(rememberedExtraSetter);
                                    }
                                    MathUtils.labeledTextField(extra, (ResultCallback3) rememberedExtraSetter, NetworkUtils.getStringResource(composer, 2131823318), DimensionUtils.fillWidthFraction(composeUnits, 1.0F), false, false, 0,
                                            null, null, null, null, null, composer, 3072, 4080);
                                    // Closes the scrollable section column.
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                    break;
                                }
                            default:
                                // An ordinal outside 0 to 6 throws here instead of drawing an
                                // empty section.
                                throw ComposeErrors.unexpectedBranch(composer, -1380569639, false);
                        }
                        // Button row at the bottom
                        Modifier buttonRowModifier = DimensionUtils.fillWidth(composeUnits);
                        HorizontalBias endBias = ComposeKeys.HORIZONTAL_END;
                        RowPolicy buttonRowPolicy = RowPolicyFactory.create(new SpacedArrangement(8.0F, true, new AlignmentLambda(endBias, (byte) 1)), ComposeKeys.VERTICAL_TOP, composer, 6);
                        int buttonRowKeyHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                        CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowMaterialized = Broadcast.materializeModifier(composer, buttonRowModifier);
                        // The button row node closes at the first of the two endNode calls at the
                        // end of the branch.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ViewUtilsKt.emitValue(composer, setMeasurePolicy, buttonRowPolicy);
                        ViewUtilsKt.emitValue(composer, setLocals, buttonRowLocals);
                        KeyHashUtils.applyKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                        ViewUtilsKt.emitValue(composer, setModifier, buttonRowMaterialized);
                        ComposableLambda dismissLabel = IconSourceD.DISMISS_BUTTON_LABEL;
                        // The dismiss button runs onDismiss directly.
                        ContextsKt.textButton(onDismiss, null, false, null, null, null, dismissLabel, composer, 805306368, 510);
                        // Saving needs a name plus the required field of the selected section
                        boolean canSave;
                        // Worked case: name "Home", type ordinal 3 and host "  " gives canSave
                        // false because the host is blank; with host "gw" it is true. A blank name
                        // gives false before the type is read.
                        if (!StringUtils.isBlank((String) nameState.getValue())) {
                            switch (((VpnProtocol) typeState.getValue()).ordinal()) {
                                case 0:
                                    canSave = !StringUtils.isBlank((String) configFileState.getValue());
                                    break;
                                case 1:
                                    canSave = !StringUtils.isBlank((String) serverState.getValue());
                                    break;
                                case 2:
                                    // Ordinal 2 has no fields, so saving is never enabled for it.
                                    canSave = false;
                                    break;
                                case 3:
                                    canSave = !StringUtils.isBlank((String) hostState.getValue());
                                    break;
                                case 4:
                                    // Both the server and the username must be non-blank.
                                    canSave = !StringUtils.isBlank(((TextParams) pairState.getValue()).server) && !StringUtils.isBlank(((TextParams) pairState.getValue()).username);
                                    break;
                                case 5:
                                    canSave = !StringUtils.isBlank((String) profileFileState.getValue());
                                    break;
                                case 6:
                                    canSave = !StringUtils.isBlank((String) keyState.getValue());
                                    break;
                                default:
                                    // An ordinal not listed reaches BranchErrors.noMatchingBranch
                                    // before the null return.
                                    BranchErrors.noMatchingBranch();
                                    return null;
                            }
                        } else {
                            canSave = false;
                        }
                        TriFunction saveCallback = this.saveCallback;
                        // The non-short-circuit | makes every composer.changed call run on each
                        // pass. Each call reads and writes its own slot, so stopping early with ||
                        // would shift the slots that later calls see.
                        boolean callbacksChanged = composer.changed(saveCallback) | composer.changed(configFileState) | composer.changed(importTextState);
                        TriFunction altSaveCallback = this.altSaveCallback;
                        callbacksChanged = callbacksChanged | composer.changed(altSaveCallback);
                        FourArgFunction submitCallback = this.submitCallback;
                        callbacksChanged = callbacksChanged | composer.changed(submitCallback);
                        SevenArgFunction extendedSubmitCallback = this.extendedSubmitCallback;
                        callbacksChanged = callbacksChanged | composer.changed(extendedSubmitCallback) | composer.changed(keyState) | composer.changed(addressState) | composer.changed(privateSecretState) | composer.changed(sharedSecretState) | composer.changed(extraState) | composer.changed(selectionState);
                        FourArgFunction altSubmitCallback = this.altSubmitCallback;
                        callbacksChanged = callbacksChanged | composer.changed(altSubmitCallback) | composer.changed(profileFileState) | composer.changed(usernameState) | composer.changed(passwordState);
                        Function2 completeCallback = this.completeCallback;
                        callbacksChanged = callbacksChanged | composer.changed(completeCallback);
                        // The key covers the six callbacks plus configFileState, importTextState,
                        // keyState, addressState, privateSecretState, sharedSecretState,
                        // extraState, selectionState, profileFileState, usernameState and
                        // passwordState.
                        Object rememberedSave = composer.rememberedValue();
                        if (callbacksChanged || rememberedSave == empty) {
                            // TranslationController captures all six callbacks and the state
                            // holders of every section, typeState included. It becomes the save
                            // button's click handler.
                            rememberedSave = new TranslationController(saveCallback, altSaveCallback, submitCallback, extendedSubmitCallback, altSubmitCallback, completeCallback, typeState, nameState, configFileState, importTextState, serverState, serverSecretState, hostState, hostSecretState, hostOptionState, keyState, addressState, privateSecretState, sharedSecretState, extraState, selectionState, profileFileState, usernameState,
                                    passwordState, pairState);
                            composer.updateRememberedValue(rememberedSave);
                        }
                        // Save is a filled button whose enabled flag is canSave, recomputed on
                        // each pass from the current state values.
                        ContextsKt.filledButton((ValueProducer) rememberedSave, null, canSave, null, null, null, null, null, IconSourceD.SAVE_BUTTON_LABEL, composer, 805306368, 506);
                        // Closes the button row, then the outer column opened at the top of this
                        // branch.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
