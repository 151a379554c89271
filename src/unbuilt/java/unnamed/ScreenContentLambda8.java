/*
 * Packs many Compose screen fragments and two plain callbacks into one Function2 whose behaviour
 * is fixed by a variant byte chosen at construction. Each constructor stores its arguments in the
 * slot fields first through sixth, often in a different order from its parameter list, and invoke
 * switches on the variant and casts the slots back to the types that case expects. Most variants
 * take a Composer and an Integer of changed flags, emit layout nodes and remembered handlers in a
 * fixed order, and skip their body when the flags allow. Variant 1 takes a String and an Integer,
 * and variant 11 takes two Strings; both update state instead of emitting UI. Variant 12 is drawn
 * by templateContent, and every variant outside 0 to 12 falls to the default case.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.talrelix.terminal.SelectionController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

/**
 * One Function2 implementation holding six untyped slots and a variant byte. invoke picks its body from
 * the variant, and each case casts the slots to its own types. A slot filled with the wrong type
 * fails with ClassCastException only when invoke runs.
 */
public final class ScreenContentLambda8 implements Function2 {
    /**
     * Selects the case in invoke. The dedicated constructors set 0, 2, 3, 5, 6, 7, 8, 10 or 12.
     * Any other value, including 1, 4, 9 and 11, can come only from the two byte-taking
     * constructors. Negative bytes and bytes above 12 all run the default case.
     */
    public final byte variant;
    /**
     * The six slots are untyped, and their meaning depends on the variant. The names give storage
     * position only. For example, the variant 8 constructor stores its fourth argument, a List, in
     * first.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds variant 8. The slots are read back at the top of case 8 in this layout: second is the
     * ou4 config, third the text state, fourth the expanded-menu state, first the option list,
     * fifth the selected-option state and sixth the size state.
     */
    public ScreenContentLambda8(ou4 second, MutableState third, MutableState fourth, List first, MutableState fifth, MutableState sixth) {
        variant = 8;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Body of variant 12. It draws a vertically scrolling column with one clickable row per option
     * from m59.h. When the selection is not m59.NONE, a text field follows, and an apply button
     * follows the field once the text differs. Slots map as first to the selected m59, third to
     * the text state, second to the original text, fifth to the apply callback, sixth to the
     * select callback and fourth to the Context. Like the other composable cases, it receives the
     * Composer as o and the changed flags as o2.
     */
    private final Object templateContent(Object o, Object o2) {
        m59 selected = (m59) this.first;
        MutableState textState = (MutableState) this.third;
        String original = (String) this.second;
        Function1 onApply = (Function1) this.fifth;
        Function1 onSelect = (Function1) this.sixth;
        Context context = (Context) this.fourth;
        Composer rawComposer = (Composer) o;
        int changed = (Integer) o2;
        // The low two bits of the flags decide skipping. For example, changed = 2 gives hasChanges
        // false and forceFlag 0, so shouldExecute may let the body be skipped. Changed = 3 or 0
        // gives hasChanges true, so the body runs.
        boolean hasChanges = (changed & 3) != 2;
        int forceFlag = changed & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(hasChanges, forceFlag)) {
            // The scroll state is obtained before the column node opens. It is folded into the
            // modifier that the column materializes below, so the whole column scrolls vertically
            // rather than each row.
            ScrollState scrollState = ScrollModifiers.rememberScrollState(composer);
            Modifier modifier = Modifier.Companion;
            Modifier scrollModifier = ScrollModifiers.verticalScroll(modifier, scrollState, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its high and low
            // halves. The node's key-hash setter takes that int.
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            // startReusableNode must come before createNode or useNode. The Updater.set calls that
            // follow apply to the node just opened, in the order measure policy, locals, key hash,
            // reconcile, then modifier. The matching endNode near the end of this method closes
            // it, and everything emitted between the two becomes the column's children.
            composer.startReusableNode();
            // composer.S picks between creating the node with ComposeUiNode.Companion.getConstructor() and reusing the existing one
            // with p0.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeSetter.SET_MEASURE_POLICY, columnPolicy);
            Updater.set(composer, UiNodeSetter.SET_LOCALS, locals);
            Integer keyValue = compoundKey;
            Updater.set(composer, UiNodeSetter.SET_COMPOSITE_KEY_HASH, keyValue);
            NodeReconciler.reconcile(composer);
            Updater.set(composer, UiNodeSetter.SET_MODIFIER, materialized);
            // The rows sit inside their own replace group, so the number of rows and remembered
            // click handlers can differ between compositions without shifting the slots used after
            // the loop.
            composer.startReplaceGroup(15934923);
            Iterator iterator = m59.h.iterator();
            ix empty;
            // One selectable row per available option.
            while (true) {
                boolean hasNext = iterator.hasNext();
                // empty is read on every pass, including the last one that breaks. The variable is
                // therefore definitely assigned after the loop, where the text-field and
                // apply-button remember checks use it.
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                m59 option = (m59) iterator.next();
                // Only options whose d flag is false get the bx9.x2 icon. The others pass null.
                ir0 icon = !option.d ? bx9.x2 : null;
                ze6 role = new ze6(3);
                boolean changedSelect = composer.changed(onSelect);
                // The non-short-circuit | makes composer.changed run for both onSelect and the
                // ordinal on every pass. Each call records its value in the slot table, so
                // skipping one would misalign the checks of later passes.
                boolean changedOption = composer.changed(option.ordinal()) | changedSelect;
                Object onClick = composer.rememberedValue();
                // The value read with composer.P() is reused unless an input changed or nothing
                // was stored yet (it is still Composer.Companion.getEmpty()). Only then is a new handler built and stored
                // with m0.
                if (changedOption || onClick == empty) {
                    onClick = new jr6(onSelect, option, (byte) 8);
                    composer.updateRememberedValue(onClick);
                }
                // The row modifier carries the remembered click handler and the ze6 role built
                // above. oz3.e then draws the row with two composable lambdas wrapped by a30.O,
                // one capturing option and context and the other option and selected.
                Modifier rowModifier = ih.p(modifier, false, null, role, (Function0) onClick, 11);
                oz3.e(a30.O(47885561, new b54(option, context, (byte) 22), composer), rowModifier, icon,
                        a30.O(1391551349, new b54(option, selected, (byte) 24), composer), null, null, composer, 24582, 484);
            }
            composer.endReplaceGroup();
            // A branch with a distinct group key is emitted for each outcome. When nothing is
            // selected, an empty group keeps the structure balanced.
            if (selected != m59.NONE) {
                composer.startReplaceGroup(495584881);
                SpacerCalls.spacer(composer, jb7.g(modifier, 12.0F));
                Function1 formatter = selected.c;
                String hint;
                // The hint comes from the selected option's formatter applied to the literal
                // "{name}". If c is null or the formatter returns null, the hint falls back to "",
                // so the label lambda never receives null.
                if (formatter == null || (hint = (String) formatter.invoke("{name}")) == null) {
                    hint = "";
                }
                String value = (String) textState.getValue();
                Modifier fieldModifier = jb7.e(modifier, 1.0F);
                // The change handler is rebuilt only when a different textState instance arrives.
                // Otherwise the g96 handler stored earlier keeps writing to the same state.
                boolean changedText = composer.changed(textState);
                Object onValueChange = composer.rememberedValue();
                if (changedText || onValueChange == empty) {
                    onValueChange = new g96(textState, (byte) 13);
                    composer.updateRememberedValue(onValueChange);
                }
                // The field shows textState's current value, and edits go through the remembered
                // g96 handler. The hint reaches the field only through the label lambda built from
                // oi4.
                MaterialThemeAndFieldCalls.outlinedTextField(value, (Function1) onValueChange, fieldModifier, false, false, null, bx9.y2, a30.O(-525118347, new oi4(hint, (byte) 25), composer),
                        null, null, bx9.z2, false, null, null, null, true, 0, 0, null, null, composer, 14156160, 12583296,
                        8253240);
                // The apply button is shown only when the text differs from the original.
                if (!Intrinsics.areEqual((String) textState.getValue(), original == null ? "" : original)) {
                    composer.startReplaceGroup(496374265);
                    // Both changed calls always run because of |. The handler is rebuilt when
                    // either the apply callback or the text state instance changes, since i01
                    // captures both.
                    boolean changedApply = composer.changed(onApply) | composer.changed(textState);
                    Object onApplyClick = composer.rememberedValue();
                    if (changedApply || onApplyClick == empty) {
                        onApplyClick = new i01(onApply, textState, (byte) 24);
                        composer.updateRememberedValue(onApplyClick);
                    }
                    ButtonJobStateCalls.button((Function0) onApplyClick, null, false, null, null, null, bx9.A2, composer, 805306368, 510);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(496720225);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(496738081);
                composer.endReplaceGroup();
            }
            // Closes the column node opened before the option loop. The list, the field and the
            // button all live inside it.
            composer.endNode();
        } else {
            // Reached when shouldExecute finds nothing to do. The composer keeps the previously
            // emitted column and its remembered handlers as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Every slot and the shared Compose values are read into locals once, before the switch.
        // nodeFactory and empty are therefore looked up on every call, even for variants 1 and 11,
        // which never use them.
        byte variant = this.variant;
        Modifier modifier = Modifier.Companion;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        ix empty = Composer.Companion.getEmpty();
        // Used only in the ternaries of case 9 and the default case. There, (changed & 3) != 2 ?
        // true : alwaysFalse gives the same result as the bare comparison.
        boolean alwaysFalse = false;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // The body is chosen by the variant given at construction.
        switch (variant) {
            case 0:
                {
                    // Variants 0, 3, 5 and 7 only unpack the slots and forward them, with the
                    // Composer, to one other composable. They do not check the changed flags
                    // themselves, and any skipping is left to the callee.
                    List list = (List) first;
                    String label = (String) second;
                    Function0 action = (Function0) third;
                    Function1 handler = (Function1) fifth;
                    Function1 otherHandler = (Function1) sixth;
                    Function0 otherAction = (Function0) fourth;
                    Composer rawComposer = (Composer) o;
                    ((Integer) o2).getClass();
                    // o2 is only null-checked. A fixed RecomposeScopeImplKt.updateChangedFlags(385) is passed on instead of the
                    // incoming flags.
                    g0a.d(list, label, action, handler, otherHandler, otherAction, rawComposer, RecomposeScopeImplKt.updateChangedFlags(385));
                    return unit;
                }
            case 1:
                {
                    // Variant 1 is a plain callback, not a composable: o is a host name String and
                    // o2 an Integer option. The getClass calls throw NullPointerException on a
                    // null argument before any state is touched.
                    String nickname = (String) second;
                    bb1 repository = (bb1) first;
                    MutableState visibleState = (MutableState) third;
                    State hostsState = (State) fourth;
                    State settingsState = (MutableState) fifth;
                    MutableState selectedState = (MutableState) sixth;
                    String hostname = (String) o;
                    Integer option = (Integer) o2;
                    option.getClass();
                    hostname.getClass();
                    // The visibility state is cleared before the search. The dialog is hidden
                    // whether an existing entry is reused or a new one is built.
                    visibleState.setValue(Boolean.FALSE);
                    // Reuse an existing entry for this host, otherwise create a new one.
                    Iterator iterator = ((List) hostsState.getValue()).iterator();
                    m21 candidate;
                    Object found;
                    // found is set to each element before the test, so a failed condition leaves
                    // the first m21 whose c equals hostname and whose e equals "droid". Running
                    // out of elements sets found to null. For example, with entries (c "hostA", e
                    // "root") and (c "hostA", e "droid"), the second one is chosen.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next;
                        found = next = iterator.next();
                        candidate = (m21) next;
                    } while (!Intrinsics.areEqual(candidate.c, hostname) || !Intrinsics.areEqual(candidate.e, "droid"));
                    m21 existing = (m21) found;
                    Integer defaultPort = ((gd4) settingsState.getValue()).e;
                    // The port is used only when a new entry is built. For example, settings with
                    // e = 2222 give 2222, and a null e gives 22.
                    int port = defaultPort != null ? defaultPort.intValue() : 22;
                    m21 host;
                    // A matching entry is passed through m21.a together with option. Without a
                    // match, a new m21 is built from nickname, hostname, the derived port, "droid"
                    // and option.
                    if (existing != null) {
                        host = m21.a(existing, null, null, null, 0, null, null, null, null, null, false, false, 0, null, 0,
                                null, null, null, 0, null, null, option, null, null, false, null, null, null, false,
                                false, 0, 0, null, null, null, false, null, false, 0, false, null, null, false, false,
                                false, null, null, false, null, null, null, null, null, false, null, 0, null, null,
                                null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null,
                                null, null, 0, 0, false, null, null, null, null, null, null, null, null, false, null,
                                false, null, false, null, null, null, null, false, null, null, null, null, null, null,
                                false, null, false, null, null, null, null, null, false, 0, false, false, false, null,
                                0, null, false, null, false, null, null, null, 0, -18874369, -1, -1, -1);
                    } else {
                        host = new m21(null, nickname, hostname, port, "droid", null, null, null, false, null, null, null, null, 0, null,
                                option, null, null, false, null, null, false, false, 0, null, null, null, null, null,
                                false, null, null, null, null, null, false, null, 0, null, null, null, null, null, null,
                                null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null,
                                false, null, null, null, null, null, null, null, false, null, false, null, 0, null,
                                -18874399, -1, -1, -1);
                    }
                    // The same host value is handed to repository.B0 and then placed in
                    // selectedState. Whichever branch produced it, the stored entry and the
                    // selection match.
                    repository.B0(host);
                    selectedState.setValue(host);
                    return unit;
                }
            case 2:
                {
                    // Variant 2 draws a column containing a header line, a box with a selection
                    // field and dropdown menu, a title, and an input field whose done action calls
                    // onSubmit through cs1.
                    m21 host = (m21) second;
                    Function2 onSubmit = (Function2) third;
                    MutableState selectedState = (MutableState) fourth;
                    MutableState expandedState = (MutableState) fifth;
                    List options = (List) first;
                    MutableState inputState = (MutableState) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, changed & 1)) {
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier baseModifier = Modifier.Companion;
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                        ComposeUiNode.Companion.getClass();
                        // This opens the outer column. It follows the same node order as
                        // templateContent, and the second endNode below closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        UiNodeSetter setLocals = UiNodeSetter.SET_LOCALS;
                        Updater.set(composer, setLocals, locals);
                        Integer keyValue = compoundKey;
                        UiNodeSetter setCompositeKey = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
                        Updater.set(composer, setCompositeKey, keyValue);
                        NodeReconciler.reconcile(composer);
                        UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        // The header joins the host's e, c and d as "e@c:d". For example, e
                        // "droid", c "hostA" and d 22 give "droid@hostA:22".
                        MaterialTextCalls.text(host.e + "@" + host.c + ":" + host.d, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                        Modifier paddedModifier = gp3.H(baseModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                        // This box opens a second node inside the column. It holds the selection
                        // field, the click overlay and the menu, and the first endNode below
                        // closes it.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, boxLocals);
                        KeyHashHelper.setKeyHash(boxKey, composer, setCompositeKey, composer);
                        Updater.set(composer, setModifier, boxModifier);
                        // The field text comes from selectedState through hf5.m with the literals
                        // " (" and ")". With no selection it is "", so the field never shows null.
                        rq7 selected = (rq7) selectedState.getValue();
                        String selectedText = selected != null ? hf5.m(selected.b, " (", selected.f, ")") : "";
                        Modifier fillModifier = jb7.e(baseModifier, 1.0F);
                        Object onValueChange = composer.rememberedValue();
                        // The gb1 handler captures no state and is remembered once. Typing into
                        // the field cannot change selectedText, which is always rebuilt from
                        // selectedState.
                        if (onValueChange == empty) {
                            onValueChange = new gb1((byte) 16);
                            composer.updateRememberedValue(onValueChange);
                        }
                        MaterialThemeAndFieldCalls.outlinedTextField(selectedText, (Function1) onValueChange, fillModifier, false, true, null, gp3.n, null, null, null, null, false, null, null,
                                null, false, 0, 0, null, null, composer, 1597872, 0, 8388520);
                        // The overlay's n41 handler captures only expandedState, so it is
                        // remembered once with no keys. It is attached through ih.r to the
                        // modifier from q80.a.b() and drawn by l80.a over the field in the box.
                        Modifier overlayModifier = q80.a.b();
                        Object onOverlayClick = composer.rememberedValue();
                        if (onOverlayClick == empty) {
                            onOverlayClick = new n41(expandedState, (byte) 12);
                            composer.updateRememberedValue(onOverlayClick);
                        }
                        l80.a(ih.r(overlayModifier, null, (Function0) onOverlayClick, 255), composer, 0);
                        // Reading expandedState here, during composition, makes the menu recompose
                        // whenever the overlay or the dismiss handler writes to that state. The
                        // menu body, built from ky0, receives options, the selected state and
                        // expandedState.
                        boolean expanded = (Boolean) expandedState.getValue();
                        Object onDismissMenu = composer.rememberedValue();
                        if (onDismissMenu == empty) {
                            onDismissMenu = new n41(expandedState, (byte) 13);
                            composer.updateRememberedValue(onDismissMenu);
                        }
                        MutableState selectedRef;
                        fj.a(expanded, (Function0) onDismissMenu, null, 0L, null, null, null, 0L, 0.0F,
                                a30.O(128320501, new ky0(options, selectedRef = selectedState, expandedState, (byte) 8), composer), composer, 48, 2044);
                        // Closes the box, so the title and input field below become children of
                        // the outer column, not of the box.
                        composer.endNode();
                        // The title's text style and colour come from the typography and colour
                        // scheme composition locals, taking their l and s fields.
                        String title = StringResourceCalls.stringResource(composer, 2131821078);
                        TextStyle titleStyle = TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).l;
                        long titleColor = ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).s;
                        MaterialTextCalls.text(title, gp3.H(baseModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), titleColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 48, 0, 131064);
                        String inputText = (String) inputState.getValue();
                        String inputLabel = StringResourceCalls.stringResource(composer, 2131821077);
                        Modifier inputModifier = gp3.H(jb7.e(baseModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        Object onInputChange = composer.rememberedValue();
                        MutableState inputRef;
                        // inputRef is assigned in both branches. It is therefore definitely
                        // assigned when the done handler below captures it.
                        if (onInputChange == empty) {
                            onInputChange = new x31(inputRef = inputState, (byte) 6);
                            composer.updateRememberedValue(onInputChange);
                        } else {
                            inputRef = inputState;
                        }
                        Function1 inputHandler = (Function1) onInputChange;
                        // The done handler is rebuilt only when onSubmit changes. The selected and
                        // input states are reached through the references cs1 captured when it was
                        // built.
                        boolean changedSubmit = composer.changed(onSubmit);
                        Object onDone = composer.rememberedValue();
                        if (changedSubmit || onDone == empty) {
                            onDone = new cs1(selectedRef, onSubmit, inputRef, (byte) 1);
                            composer.updateRememberedValue(onDone);
                        }
                        MaterialThemeAndFieldCalls.textField(inputText, inputHandler, inputLabel, inputModifier, false, false, 2, (Function0) onDone, null, null, null, null, composer, 1575984, 3888);
                        // Closes the outer column opened at the start of this case.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    g12 state = (g12) first;
                    TernaryFunction content = (TernaryFunction) second;
                    Function0 action = (Function0) third;
                    Function0 secondAction = (Function0) fourth;
                    Function0 thirdAction = (Function0) fifth;
                    Function0 fourthAction = (Function0) sixth;
                    Composer rawComposer = (Composer) o;
                    ((Integer) o2).getClass();
                    wx1.f0(state, content, action, secondAction, thirdAction, fourthAction, rawComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    // Variant 4 draws a single button whose action d01 receives onConfirm and all
                    // five states.
                    MutableState primaryState = (MutableState) first;
                    MutableState secondaryState = (MutableState) second;
                    Function4 onConfirm = (Function4) third;
                    MutableState firstFieldState = (MutableState) fourth;
                    MutableState secondFieldState = (MutableState) fifth;
                    MutableState extraState = (MutableState) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, changed & 1)) {
                        // Every changed call runs because of |, so each of the six inputs is
                        // recorded on every composition. A new instance of any one of them
                        // rebuilds the action.
                        boolean changedInputs = composer.changed(primaryState) | composer.changed(secondaryState) | composer.changed(onConfirm) | composer.changed(firstFieldState) | composer.changed(secondFieldState) | composer.changed(extraState);
                        Object onClick = composer.rememberedValue();
                        if (changedInputs || onClick == empty) {
                            d01 confirmAction = new d01(onConfirm, primaryState, secondaryState, firstFieldState, secondFieldState, extraState, (byte) 1);
                            composer.updateRememberedValue(confirmAction);
                            onClick = confirmAction;
                        }
                        // Enabled only when both fields have text.
                        ButtonJobStateCalls.button((Function0) onClick, null, !StringUtils.isBlank((String) firstFieldState.getValue()) && !StringUtils.isBlank((String) secondFieldState.getValue()), null,
                                null, null, c26.Z, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Same forwarding shape as variant 0. Here lv3.g receives the settings, both
                    // handlers, both content lambdas and the action, with updateChangedFlags(1).
                    gd4 settings = (gd4) first;
                    Function1 handler = (Function1) fifth;
                    Function2 content = (Function2) second;
                    Function1 otherHandler = (Function1) sixth;
                    Function2 otherContent = (Function2) fourth;
                    Function0 action = (Function0) third;
                    Composer rawComposer = (Composer) o;
                    ((Integer) o2).getClass();
                    lv3.g(settings, handler, content, otherHandler, otherContent, action, rawComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 6:
                {
                    // Variant 6 hands mq.b the um9.L value and two composable lambdas wrapped by
                    // a30.O. One captures section, onBack and state; the other captures listState,
                    // section, onSelect and title.
                    rt0 section = (rt0) first;
                    Function0 onBack = (Function0) third;
                    MutableState state = (MutableState) fourth;
                    ActionCallbacks listState = (ActionCallbacks) sixth;
                    Function1 onSelect = (Function1) fifth;
                    String title = (String) second;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, changed & 1)) {
                        mq.b(um9.L, null, a30.O(-472670946, new sy6(section, onBack, state, (byte) 28), composer),
                                a30.O(-554386361, new a54(listState, section, onSelect, title, (byte) 11), composer), 0.0F, null, null, null, composer,
                                3462, 242);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    un4 state = (un4) first;
                    no4 layout = (no4) second;
                    Map map = (Map) third;
                    wn4 items = (wn4) fourth;
                    Function2 content = (Function2) sixth;
                    Function1 handler = (Function1) fifth;
                    Composer rawComposer = (Composer) o;
                    ((Integer) o2).getClass();
                    // o2 is only null-checked. The fixed RecomposeScopeImplKt.updateChangedFlags(200705) is passed on instead.
                    sp4.c(state, layout, map, items, content, handler, rawComposer, RecomposeScopeImplKt.updateChangedFlags(200705));
                    return unit;
                }
            case 8:
                {
                    // Variant 8 draws a column with a box holding a read-only name field and its
                    // dropdown menu. A spacer, an optional size slider with its label, and a
                    // multi-line text field follow.
                    ou4 config = (ou4) second;
                    MutableState textState = (MutableState) third;
                    MutableState expandedState = (MutableState) fourth;
                    List options = (List) first;
                    MutableState selectedState = (MutableState) fifth;
                    MutableState sizeState = (MutableState) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, forceFlag)) {
                        // This opens the outer column, and the box below is its first child. Both
                        // use the plain Modifier.Companion, so neither adds padding or scrolling.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        UiNodeSetter setLocals = UiNodeSetter.SET_LOCALS;
                        Updater.set(composer, setLocals, locals);
                        Integer keyValue = compoundKey;
                        UiNodeSetter setCompositeKey = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
                        Updater.set(composer, setCompositeKey, keyValue);
                        NodeReconciler.reconcile(composer);
                        UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, boxLocals);
                        KeyHashHelper.setKeyHash(boxKey, composer, setCompositeKey, composer);
                        Updater.set(composer, setModifier, boxModifier);
                        // The field shows config.a. Both ji4 handlers, 28 on the field click and
                        // 29 on the menu dismiss, capture only expandedState, so each is
                        // remembered once with no keys.
                        String name = config.a;
                        Modifier fillModifier = jb7.e(modifier, 1.0F);
                        Object onFieldClick = composer.rememberedValue();
                        if (onFieldClick == empty) {
                            onFieldClick = new ji4(expandedState, (byte) 28);
                            composer.updateRememberedValue(onFieldClick);
                        }
                        Modifier clickableModifier = ih.p(fillModifier, false, null, null, (Function0) onFieldClick, 15);
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            // The nr4 handler captures no state. The field's value stays config.a
                            // whatever is typed.
                            onValueChange = new nr4((byte) 12);
                            composer.updateRememberedValue(onValueChange);
                        }
                        MaterialThemeAndFieldCalls.outlinedTextField(name, (Function1) onValueChange, clickableModifier, false, true, null, ih.O, null, null, null, null, false, null, null,
                                null, false, 0, 0, null, null, composer, 1600560, 0, 8388512);
                        boolean expanded = (Boolean) expandedState.getValue();
                        Object onDismissMenu = composer.rememberedValue();
                        if (onDismissMenu == empty) {
                            onDismissMenu = new ji4(expandedState, (byte) 29);
                            composer.updateRememberedValue(onDismissMenu);
                        }
                        // The menu body receives options, the selected-option state and
                        // expandedState. Choices made there are written back through those states,
                        // not through this case.
                        fj.a(expanded, (Function0) onDismissMenu, null, 0L, null, null, null, 0L, 0.0F,
                                a30.O(1779924614, new ky0(options, selectedState, expandedState, (byte) 12), composer), composer, 48, 2044);
                        // Closes the box. The spacer, slider and text field below are children of
                        // the column.
                        composer.endNode();
                        SpacerCalls.spacer(composer, jb7.g(modifier, 12.0F));
                        // The size slider is shown only when the config allows it.
                        if (config.d) {
                            composer.startReplaceGroup(741950317);
                            // The label argument is the size truncated to an int. For example, a
                            // size of 127.8 is formatted as 127, and 64.0 as 64.
                            MaterialTextCalls.text(StringResourceCalls.stringResource(2131822806, new Object[]{(int) ((Number) sizeState.getValue()).floatValue()}, composer), null,
                                    0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            float size = ((Number) sizeState.getValue()).floatValue();
                            Object onSizeChange = composer.rememberedValue();
                            if (onSizeChange == empty) {
                                onSizeChange = new mi4(sizeState, (byte) 8);
                                composer.updateRememberedValue(onSizeChange);
                            }
                            // The slider value comes from sizeState, and the remembered mi4
                            // handler writes to it. jm0 is built from 64.0F and 320.0F and passed
                            // to hc7.a with the size.
                            hc7.a(size, (Function1) onSizeChange, null, false, new jm0(64.0F, 320.0F), 15, null, null, null, composer,
                                    196656, 460);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(742313575);
                            composer.endReplaceGroup();
                        }
                        // fc0.f receives the modifier, 8.0F, the composer and textState. Its
                        // result, cast to String, becomes the text field's value.
                        String text = (String) fc0.f(modifier, 8.0F, composer, textState);
                        Modifier textModifier = jb7.e(modifier, 1.0F);
                        boolean changedText = composer.changed(textState);
                        Object onTextChange = composer.rememberedValue();
                        // The text handler is rebuilt only for a new textState instance. The size
                        // handler above captures sizeState and is remembered once.
                        if (changedText || onTextChange == empty) {
                            onTextChange = new mi4(textState, (byte) 9);
                            composer.updateRememberedValue(onTextChange);
                        }
                        MaterialThemeAndFieldCalls.outlinedTextField(text, (Function1) onTextChange, textModifier, false, false, null, ih.P, null, null, null, null, false, null, null,
                                null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        // Closes the outer column of variant 8.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Variant 9 draws one button. It is enabled while requiredState holds
                    // non-blank text, and its action iy0 receives onConfirm and all five states.
                    d03 onConfirm = (d03) first;
                    MutableState requiredState = (MutableState) second;
                    MutableState firstState = (MutableState) third;
                    MutableState secondState = (MutableState) fourth;
                    MutableState thirdState = (MutableState) fifth;
                    MutableState fourthState = (MutableState) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, forceFlag)) {
                        boolean enabled = !StringUtils.isBlank((String) requiredState.getValue());
                        boolean changedConfirm = composer.changed(onConfirm);
                        Object onClick = composer.rememberedValue();
                        if (changedConfirm || onClick == empty) {
                            // The action is rebuilt only when onConfirm changes. The five states
                            // are captured when it is built and read through those references
                            // afterwards.
                            onClick = new iy0(onConfirm, firstState, secondState, thirdState, fourthState, requiredState);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonJobStateCalls.button((Function0) onClick, null, enabled, null, null, null, ih.Q, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Variant 10 draws a scrolling column that shows either the editor for the
                    // entry in editingState or the full list of entries, each with an installed
                    // flag.
                    String currentName = (String) second;
                    List entries = (List) first;
                    Function1 onSave = (Function1) fifth;
                    MutableState editingState = (MutableState) third;
                    ArrayList installed = (ArrayList) fourth;
                    Function1 onToggle = (Function1) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, forceFlag)) {
                        Modifier scrollModifier = ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(composer), true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, UiNodeSetter.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, UiNodeSetter.SET_LOCALS, locals);
                        Integer keyValue = compoundKey;
                        Updater.set(composer, UiNodeSetter.SET_COMPOSITE_KEY_HASH, keyValue);
                        NodeReconciler.reconcile(composer);
                        Updater.set(composer, UiNodeSetter.SET_MODIFIER, materialized);
                        pr5 editing = (pr5) editingState.getValue();
                        // Either the editor for one entry or the list of all entries.
                        if (editing != null) {
                            composer.startReplaceGroup(-1582638723);
                            boolean changedSave = composer.changed(onSave);
                            Object onSaveClick = composer.rememberedValue();
                            // The save handler j41 captures onSave and editingState, and it is
                            // rebuilt when onSave changes. The cancel handler mo5 captures only
                            // editingState and is remembered once.
                            if (changedSave || onSaveClick == empty) {
                                onSaveClick = new j41(onSave, editingState, (byte) 6);
                                composer.updateRememberedValue(onSaveClick);
                            }
                            Function1 saveHandler = (Function1) onSaveClick;
                            Object onCancel = composer.rememberedValue();
                            if (onCancel == empty) {
                                onCancel = new mo5(editingState, (byte) 1);
                                composer.updateRememberedValue(onCancel);
                            }
                            n04.d(editing, currentName, entries, saveHandler, (Function0) onCancel, composer, 24576);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1582183922);
                            // The placeholder text appears only when the list is empty. Otherwise
                            // an empty group under another key takes its place, and the loop below
                            // draws nothing.
                            if (entries.isEmpty()) {
                                composer.startReplaceGroup(-1582135004);
                                String emptyText = StringResourceCalls.stringResource(composer, 2131821391);
                                TextStyle textStyle = TextStyleHolder.of(composer, TypographyKt.getLocalTypography()).k;
                                long textColor = ColorValue.of(composer, ColorSchemeKt.getLocalColorScheme()).s;
                                MaterialTextCalls.text(emptyText, gp3.F(modifier, 0.0F, 8.0F, 1), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, textStyle, composer, 48, 0, 131064);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1581793167);
                                composer.endReplaceGroup();
                            }
                            // Each entry is matched against the installed list by a linear search.
                            // The work grows with entries times installed items.
                            for (pr5 entry : (List<pr5>) entries) {
                                Iterator iterator = installed.iterator();
                                Object match;
                                // match is set to each item before the test, so the loop ends
                                // either on the first iu7 whose a equals entry.a or with null. For
                                // example, an installed item with a "x" marks the entry with a "x"
                                // as present.
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!Intrinsics.areEqual(((iu7) match).a, entry.a));
                                boolean present = (iu7) match != null;
                                // changedInstance compares by identity. A new pr5 object rebuilds
                                // the edit handler even if it equals the old one.
                                boolean changedEntry = composer.changedInstance(entry);
                                Object onEdit = composer.rememberedValue();
                                if (changedEntry || onEdit == empty) {
                                    onEdit = new px3(entry, editingState, (byte) 18);
                                    composer.updateRememberedValue(onEdit);
                                }
                                Function0 editHandler = (Function0) onEdit;
                                // The | makes both checks run on every pass. The toggle handler is
                                // rebuilt when onToggle or the entry instance changes.
                                boolean changedToggle = composer.changed(onToggle) | composer.changedInstance(entry);
                                Object onToggleClick = composer.rememberedValue();
                                if (changedToggle || onToggleClick == empty) {
                                    onToggleClick = new px3(onToggle, entry, (byte) 19);
                                    composer.updateRememberedValue(onToggleClick);
                                }
                                n04.b(entry, present, editHandler, (Function0) onToggleClick, composer, 0);
                                // A spacer follows every entry, including the last.
                                SpacerCalls.spacer(composer, jb7.g(modifier, 8.0F));
                            }
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Variant 11 is a plain callback, not a composable. o is a name and o2 a
                    // value, both Strings, and getClass throws NullPointerException on either
                    // being null before any state changes.
                    Context context = (Context) first;
                    String messageFormat = (String) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    MutableState visibleState = (MutableState) fourth;
                    sw6 service = (sw6) fifth;
                    String target = (String) sixth;
                    Object[] formatArgs = new Object[1];
                    String name = (String) o;
                    formatArgs[0] = name;
                    String value = (String) o2;
                    name.getClass();
                    value.getClass();
                    visibleState.setValue(Boolean.FALSE);
                    // The name is the only format argument. For example, the format "Saved %s"
                    // with name "alpha" shows "Saved alpha". The duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, String.format(messageFormat, Arrays.copyOf(formatArgs, 1)), 0).show();
                    // The toast and the hidden state come first. Then an xi built from service,
                    // value, context, target and name is handed to a30.H with the coroutine scope,
                    // so the message appears before that work starts.
                    a30.H(scope, null, null, new xi(service, value, context, target, name, null, (byte) 24), 3);
                    return unit;
                }
            case 12:
                // Variant 12 is handled in its own method. The slots are read there, not from the
                // locals above.
                return templateContent(o, o2);
            default:
                {
                    // Every variant not matched above runs this body. It builds a merged list of
                    // items, remembers it, and hands it with the controller, query, flag and two
                    // view-model handlers to zo6.c.
                    in8 snapshot = (in8) second;
                    List extras = (List) first;
                    SelectionController controller = (SelectionController) third;
                    rd8 viewModel = (rd8) fourth;
                    State queryState = (MutableState) fifth;
                    State flagState = (MutableState) sixth;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o2;
                    boolean hasChanges = (changed & 3) != 2 ? true : alwaysFalse;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(hasChanges, forceFlag)) {
                        // Both changed calls run because of |. The merged list is recomputed only
                        // when snapshot or extras change and is read from the slot table
                        // otherwise.
                        boolean changedInputs = composer.changed(snapshot) | composer.changed(extras);
                        Object merged = composer.rememberedValue();
                        if (changedInputs || merged == empty) {
                            snapshot.getClass();
                            extras.getClass();
                            // Collect the matching elements of every row, then merge them with the extras.
                            Iterable rows = snapshot.a;
                            ArrayList collected = new ArrayList<>();
                            Iterator iterator = rows.iterator();
                            while (iterator.hasNext()) {
                                Iterable row = (List) iterator.next();
                                ArrayList matches = new ArrayList<>();
                                for (Object element : row) {
                                    // Only elements that are instances of fn8 are kept from each
                                    // row. Each row's matches and the running collected list are
                                    // passed to oo0.u0.
                                    if (element instanceof fn8) {
                                        matches.add(element);
                                    }
                                }
                                oo0.u0(matches, collected);
                            }
                            // The extras and the collected elements are combined through CollectionsKt and
                            // stored as one list.
                            merged = CollectionsKt.toList(CollectionsKt.toMutableSet(CollectionsKt.plus(extras, collected)));
                            // toMutableSet drops duplicates by equals while keeping first-seen
                            // order, and toList copies that set. For example, extras [A, B] with
                            // collected [B, C] gives [A, B, C].
                            composer.updateRememberedValue(merged);
                        }
                        List mergedList = (List) merged;
                        String query = (String) queryState.getValue();
                        boolean flag = (Boolean) flagState.getValue();
                        // Both pb8 handlers, 2 for the query and 3 for picks, are keyed on the
                        // viewModel instance. A new view model rebuilds both.
                        boolean changedModel = composer.changedInstance(viewModel);
                        Object onQueryChange = composer.rememberedValue();
                        if (changedModel || onQueryChange == empty) {
                            onQueryChange = new pb8(viewModel, (byte) 2);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        Function1 queryHandler = (Function1) onQueryChange;
                        boolean changedModelAgain = composer.changedInstance(viewModel);
                        Object onPick = composer.rememberedValue();
                        if (changedModelAgain || onPick == empty) {
                            onPick = new pb8(viewModel, (byte) 3);
                            composer.updateRememberedValue(onPick);
                        }
                        zo6.c(controller, query, flag, queryHandler, mergedList, (Function1) onPick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds variant 2. second holds the host, third the submit callback, fourth the selected
     * state, fifth the expanded state, first the option list and sixth the input state.
     */
    public ScreenContentLambda8(m21 second, Function2 third, MutableState fourth, MutableState fifth, List first, MutableState sixth) {
        variant = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
    }

    /**
     * Builds variant 3. The slots are stored in parameter order and forwarded to wx1.f0 in that
     * same order.
     */
    public ScreenContentLambda8(g12 first, TernaryFunction second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, int flags) {
        variant = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds variant 5. The two handlers go to fifth and sixth, the two content lambdas to second
     * and fourth, and the action to third, matching the unpacking in case 5.
     */
    public ScreenContentLambda8(gd4 first, Function1 fifth, Function2 second, Function1 sixth, Function2 fourth, Function0 third, int flags) {
        variant = 5;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.sixth = sixth;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Builds variant 7. The content lambda goes to sixth and the handler to fifth, as case 7 reads
     * them back before calling sp4.c.
     */
    public ScreenContentLambda8(un4 first, no4 second, Map third, wn4 fourth, Function2 sixth, Function1 fifth, int flags) {
        variant = 7;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    /**
     * Builds variant 6. The title String goes to second, the callbacks to third and fifth, the
     * state to fourth and the list callbacks to sixth.
     */
    public ScreenContentLambda8(rt0 first, Function0 third, MutableState fourth, ActionCallbacks sixth, Function1 fifth, String second) {
        variant = 6;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * Builds variant 12 with the slot layout that templateContent reads. The Context lands in
     * fourth and the original text in second.
     */
    public ScreenContentLambda8(m59 first, MutableState third, String second, Function1 fifth, Function1 sixth, Context fourth) {
        variant = 12;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    /**
     * The caller supplies the variant. It must match a case whose casts fit the slots given here,
     * and fourth must be a MutableState.
     */
    public ScreenContentLambda8(Object first, Object second, Object third, MutableState fourth, Object fifth, Object sixth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The caller supplies the variant, and the first argument goes to the second slot. fifth and
     * sixth must be MutableState.
     */
    public ScreenContentLambda8(Object second, Object first, Object third, Object fourth, MutableState fifth, MutableState sixth, byte variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds variant 10. The entries go to first, the current name to second, the editing state to
     * third, the installed list to fourth, and the save and toggle callbacks to fifth and sixth.
     */
    public ScreenContentLambda8(String second, List first, Function1 fifth, MutableState third, ArrayList fourth, Function1 sixth) {
        variant = 10;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
    }

    /**
     * Builds variant 0. The two Function0 arguments go to third and fourth, as case 0 reads them
     * back before calling g0a.d.
     */
    public ScreenContentLambda8(List first, String second, Function0 third, Function1 fifth, Function1 sixth, Function0 fourth, int flags) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }
}
