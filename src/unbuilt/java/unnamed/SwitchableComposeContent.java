/*
 * Draws one of ten Compose bodies from a single TriFunction object. Each constructor fixes a byte
 * tag, five Object slots and one MutableState, and invoke switches on the tag, casts the slots
 * back and emits the matching UI. Tags 0, 1 and 2 read padding from their scope argument and draw
 * the chat screen, the preview pane and the mail pane. Tags 3 to 6 go to private helpers: the
 * record list, the format options, the search row and the filtered entry list. Tag 7 forwards
 * everything to TerminalKt.D, tag 8 emits four network-type menu items, and any other tag draws
 * the draggable knob. Each body compares the changed bits, skips when allowed, emits nodes in a
 * fixed create-or-reuse and setter order, and caches callbacks in remembered slots read in the
 * same order on every pass.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * The tag and the slots are final, so an instance always renders the same body. Tags 7 and 8 are
 * only reachable through the general constructor, which accepts any byte. Bytes outside 0 to 8
 * fall to invoke's default branch and are cast as the knob constructor stores them.
 */
public final class SwitchableComposeContent implements TriFunction {
    /**
     * Branch selector for invoke. The typed constructors set 0 to 6 and 9, and the general
     * constructor sets whatever byte it is given.
     */
    public final byte variant;
    /**
     * Contents by tag: density (9), preview model (1), chat UiState (0), records (3), editor (5),
     * formatExpanded (4), base font size (2), entries (6), selection controller (7), default label
     * (8).
     */
    public final Object first;
    /**
     * Contents by tag: fraction (9), imageTransform (1), chatContext (0), context (3), matchCount
     * (5), formatLabel (4), mail view model (2), subfolders (6), selection manager (7), wifi label
     * (8).
     */
    public final Object second;
    /**
     * Contents by tag: knobWidthPx (9), bitmapFit (1), showKeyFilePicker (0), copyToClipboard (3),
     * search (5), useDefaultPalette (4), detachedMode (2), filterText (6), screen state (7),
     * cellular label (8).
     */
    public final Object third;
    /**
     * Contents by tag: handleMinPx (9), standardSplitBitmap (1), showTrustFingerprintDialog (0),
     * title (3), searchAlert (5), invert (4), fontScale (2), onEntryClick (6), context (7),
     * ethernet label (8).
     */
    public final Object fourth;
    /**
     * Contents by tag: handleMaxPx (9), archiveTreeExpanded (1), trustFingerprint (0), dismiss
     * (3), matchIndex (5), showFormatDropdown (4), actionCallbacks (2), onSubfolderClick (6), drag
     * mode (7), onSelected (8).
     */
    public final Object fifth;
    /**
     * Contents by tag: containerWidthPx (9), viewMode (1), stagedAttachmentPickerLauncher (0),
     * expanded (3), searchText (5), ipState (4), UiState (2), dialogVisible (6). Tag 7 forwards it
     * to TerminalKt.D, and tag 8 hands it to every menu action.
     */
    public final MutableState state;

    /**
     * Knob constructor, tag 9, which invoke serves from its default branch. fraction goes to
     * second and containerWidthPx to state, and that branch reads them from exactly those slots.
     */
    public SwitchableComposeContent(DensityConverter density, MutableState containerWidthPx, MutableState knobWidthPx, MutableState handleMinPx, MutableState handleMaxPx, MutableState fraction) {
        this.variant = 9;
        this.first = density;
        this.state = containerWidthPx;
        this.third = knobWidthPx;
        this.fourth = handleMinPx;
        this.fifth = handleMaxPx;
        this.second = fraction;
    }

    /**
     * Preview constructor, tag 1. imageTransform is stored as a ConnectionWrapper, and case 1
     * reads it as a ConnectionInfo for its float zoom, so the object must be both.
     */
    public SwitchableComposeContent(PreviewModel previewModel, MutableState viewMode, MutableState bitmapFit, MutableState standardSplitBitmap, ConnectionWrapper imageTransform, MutableState archiveTreeExpanded) {
        this.variant = 1;
        this.first = previewModel;
        this.state = viewMode;
        this.third = bitmapFit;
        this.fourth = standardSplitBitmap;
        this.second = imageTransform;
        this.fifth = archiveTreeExpanded;
    }

    /**
     * General constructor, the only source of tags 7 and 8. fifth must be a Callable2 here, yet
     * case 7 casts it to ValueProducer and case 8 to ResultCallback3, so the object passed must
     * satisfy both types.
     */
    public SwitchableComposeContent(Object first, Object second, Object third, Object fourth, Callable2 fifth, MutableState state, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
    }

    /**
     * Chat constructor, tag 0. The attachment-picker state goes to state, not into an Object slot.
     */
    public SwitchableComposeContent(MutableState uiState, ChatContext chatContext, MutableState stagedAttachmentPickerLauncher, MutableState showKeyFilePicker, MutableState showTrustFingerprintDialog, MutableState trustFingerprint) {
        this.variant = 0;
        this.first = uiState;
        this.second = chatContext;
        this.state = stagedAttachmentPickerLauncher;
        this.third = showKeyFilePicker;
        this.fourth = showTrustFingerprintDialog;
        this.fifth = trustFingerprint;
    }

    /**
     * Record-list constructor, tag 3, read by renderHistoryList. expanded is stored in state and
     * shared by every row.
     */
    public SwitchableComposeContent(List records, MutableState expanded, Context context, ResultCallback3 copyToClipboard, String title, ValueProducer dismiss) {
        this.variant = 3;
        this.first = records;
        this.state = expanded;
        this.second = context;
        this.third = copyToClipboard;
        this.fourth = title;
        this.fifth = dismiss;
    }

    /**
     * Search-row constructor, tag 5. matchCount goes to second and matchIndex to fifth.
     */
    public SwitchableComposeContent(MutableState searchText, EditorView editor, MutableState search, MutableState searchAlert, IntProperty matchCount, IntProperty matchIndex) {
        this.variant = 5;
        this.state = searchText;
        this.first = editor;
        this.third = search;
        this.fourth = searchAlert;
        this.second = matchCount;
        this.fifth = matchIndex;
    }

    /**
     * Format-options constructor, tag 4. formatExpanded goes to first and formatLabel to second,
     * while ipState goes to state.
     */
    public SwitchableComposeContent(MutableState ipState, MutableState useDefaultPalette, MutableState invert, MutableState showFormatDropdown, MutableState formatExpanded, MutableState formatLabel) {
        this.variant = 4;
        this.state = ipState;
        this.third = useDefaultPalette;
        this.fourth = invert;
        this.fifth = showFormatDropdown;
        this.first = formatExpanded;
        this.second = formatLabel;
    }

    /**
     * Mail-pane constructor, tag 2. The model goes to second, base size to first, fontScale to
     * fourth, callbacks to fifth and detachedMode to third.
     */
    public SwitchableComposeContent(MailViewModel mailViewModel, MutableState uiState, MutableState baseFontSize, MutableState fontScale, ActionCallbacks actionCallbacks, MutableState detachedMode) {
        this.variant = 2;
        this.second = mailViewModel;
        this.state = uiState;
        this.first = baseFontSize;
        this.fourth = fontScale;
        this.fifth = actionCallbacks;
        this.third = detachedMode;
    }

    /**
     * Entry-list constructor, tag 6. The two click callbacks go to fourth and fifth, filterText to
     * third and dialogVisible to state.
     */
    public SwitchableComposeContent(List entries, List subfolders, ResultCallback3 onEntryClick, ResultCallback3 onSubfolderClick, MutableState dialogVisible, MutableState filterText) {
        this.variant = 6;
        this.first = entries;
        this.second = subfolders;
        this.fourth = onEntryClick;
        this.fifth = onSubfolderClick;
        this.state = dialogVisible;
        this.third = filterText;
    }

    /**
     * Draws tag 3: a column padded 12 on every side with a title, a subtitle, one line per record
     * with a trace shown on expansion, and a row with report and close buttons. The column opened
     * here is closed by the second of the two endNode calls at the end.
     */
    private final Object renderHistoryList(Object scopeArg, Object composerArg, Object changedArg) {
        NodeSetter setModifier = ComposeKeys.SetModifier;
        NodeSetter setKeyHash = ComposeKeys.SetCompositeKeyHash;
        NodeSetter setLocals = ComposeKeys.SetLocals;
        NodeSetter setPolicy = ComposeKeys.SetMeasurePolicy;
        List records = (List) this.first;
        Context context = (Context) this.second;
        ResultCallback3 copyToClipboard = (ResultCallback3) this.third;
        String title = (String) this.fourth;
        ValueProducer dismiss = (ValueProducer) this.fifth;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body may skip only when changed & 0x11 is 16: changed = 16 allows skipping, changed
        // = 17 forces it to run.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        Composer composer = (Composer) composerParam;
        if (composer.shouldExecute(notSkipping, forceBit)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier padded = Paddings.paddingAll(modifier, 12.0F);
            MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(ColorScheme.VerticalTop, ComposeKeys.Start, composer, 0);
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composer, padded);
            // createNode runs only while inserting, useNode otherwise. The four setters below must
            // follow before any child is emitted.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.set(composer, setPolicy, columnPolicy);
            ViewUtilsKt.set(composer, setLocals, locals);
            JsonBuilder.applyKeyHash(compoundKey, composer, setKeyHash, composer);
            ViewUtilsKt.set(composer, setModifier, materialized);
            TextComposable.text(NetworkUtils.getStringResource(composer, 2131822505), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composer, LocalTextStyle.LOCAL).titleStyle, composer, 0, 0, 131070);
            // the subtitle depends on whether any record carries a trace
            int subtitleRes = 2131822504;
            // An empty list keeps the default subtitle. The loop stops at the first record with a
            // non-null trace: for records A without a trace and B with one, it switches at B and
            // reads nothing after it.
            if (records != null && !records.isEmpty()) {
                Iterator it = records.iterator();
                while (it.hasNext()) {
                    if (((NativeCrashRecord) it.next()).trace != null) {
                        subtitleRes = 2131822503;
                        break;
                    }
                }
            }
            String subtitle = NetworkUtils.getStringResource(composer, subtitleRes);
            TextStyle smallStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).smallStyle;
            TextComposable.text(subtitle, Paddings.paddingEachDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0, 131068);
            // One replace group wraps the whole record loop, whose row count varies with the list.
            composer.startReplaceGroup(-665765459);
            Iterator it2 = records.iterator();
            ComposerEmptySlot empty;
            while (true) {
                boolean hasNext = it2.hasNext();
                // empty is assigned on every iteration, including the last check, so it still
                // holds the EMPTY sentinel for the report action's remember test after the loop.
                empty = ComposerEmpty.EMPTY;
                if (!hasNext) {
                    break;
                }
                NativeCrashRecord record = (NativeCrashRecord) it2.next();
                // The line is built from the timestamp in the JVM's default date-time format, an
                // em dash, the description and the signal text in parentheses. A record described
                // as abort reads as the date, a dash, abort, then the signal in parentheses.
                String oneLine = DateFormat.getDateTimeInstance().format(new Date(record.timestampMs)) + " \u2014 " + record.description + " (" + record.describeSignal() + ")";
                ProvidableCompositionLocal textStyles = LocalTextStyle.LOCAL;
                TextStyle bodyStyle = TextStyleHolder.of(composer, textStyles).bodyStyle;
                Modifier rowPadding = Paddings.paddingEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                // expanded is the single state in this.state, so every row reads and toggles the
                // same flag. When it is true every record shows its trace.
                MutableState expanded = this.state;
                boolean expandedChanged = composer.changed(expanded);
                Object remembered = composer.rememberedValue();
                // The toggle lambda is rebuilt only when expanded is a different object, then
                // handed to Globals.clickable on the padded line.
                if (expandedChanged || remembered == empty) {
                    remembered = new PointerInputAdapter(expanded, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                TextComposable.text(oneLine, Globals.clickable(rowPadding, false, null, null, (ValueProducer) remembered, 15), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131068);
                // Reading the flag here subscribes the loop to it. True opens a group with the
                // trace block, and false opens an empty group under a different key.
                if ((Boolean) expanded.getValue()) {
                    composer.startReplaceGroup(836973083);
                    String trace = record.trace;
                    // A record with no trace shows a fallback resource string. With a trace
                    // present, an empty group with its own key is emitted in place of that call.
                    if (trace == null) {
                        trace = CodeHelpers.groupedString(composer, -665736349, 2131822502, composer, false);
                    } else {
                        composer.startReplaceGroup(-665736814);
                        composer.endReplaceGroup();
                    }
                    TextStyle traceStyle = TextStyleHolder.of(composer, textStyles).smallStyle;
                    // The trace is shown in a monospace font with 4 top padding and the small text
                    // style.
                    TextComposable.text(trace, Paddings.paddingEachDefault(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, FontFamily.Monospace, 0L, null, null, 0L, 0, false, 0, 0, traceStyle, composer, 48, 0, 130940);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(837293654);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // The button row sits 8 below the last record, starts at the row's start and aligns
            // its children to the top.
            Modifier buttonsPadding = Paddings.paddingEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, ComposeKeys.Top, composer, 0);
            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = Broadcast.materializeModifier(composer, buttonsPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.set(composer, setPolicy, rowPolicy);
            ViewUtilsKt.set(composer, setLocals, locals2);
            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
            ViewUtilsKt.set(composer, setModifier, materialized1);
            // Bitwise | keeps all four comparisons running on every pass so each reads its own
            // slot. context and records are compared by instance, copyToClipboard and title by
            // changed.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(copyToClipboard) | composer.changedInstance(records) | composer.changed(title);
            Object remembered1 = composer.rememberedValue();
            if (inputsChanged || remembered1 == empty) {
                // The report action captures the clipboard callback, the records, the context and
                // the title. It is rebuilt whenever any of those four differs from the last pass.
                ActionTask2 reportAction = new ActionTask2(copyToClipboard, records, context, title, (byte) 1);
                composer.updateRememberedValue(reportAction);
                remembered1 = reportAction;
            }
            ContextsKt.textButton((ValueProducer) remembered1, null, false, null, null, null, ColorScheme.reportButtonContent, composer, 805306368, 510);
            // dismiss is passed without remembering: it is a final slot, so the same object
            // reaches the button on every pass.
            ContextsKt.textButton(dismiss, null, false, null, null, null, ColorScheme.closeButtonContent, composer, 805306368, 510);
            // The first endNode closes the button row, the second the outer column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws tag 4 as a flat run of siblings in the caller's layout: a fixed-width text field for
     * ipState, two full-width text fields, a checkbox row, a three-option format dropdown and a
     * confirm button. Only the checkbox row opens a node of its own.
     */
    private final Object renderFormatOptions(Object scopeArg, Object composerArg, Object changedArg) {
        MutableState useDefaultPalette = (MutableState) this.third;
        MutableState invert = (MutableState) this.fourth;
        MutableState showFormatDropdown = (MutableState) this.fifth;
        MutableState formatExpanded = (MutableState) this.first;
        MutableState formatLabel = (MutableState) this.second;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipping is allowed only when changed & 0x11 is 16: 16 may skip, 17 always runs.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        Composer composer = (Composer) composerParam;
        if (composer.shouldExecute(notSkipping, forceBit)) {
            MutableState ipState = this.state;
            String ipText = (String) ipState.getValue();
            KeyboardOptions keyboardOptions = new KeyboardOptions(3, 0, null, 123);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The first field is fixed at 120 wide. The two fields after it fill the available
            // width.
            Modifier ipModifier = DimensionUtils.width(modifier, 120.0F);
            boolean ipChanged = composer.changed(ipState);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // Each field's change lambda is keyed on its own state object, so replacing one state
            // rebuilds only that field's lambda.
            if (ipChanged || remembered == empty) {
                remembered = new StateUpdater(ipState, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            MathUtils.outlinedTextField(ipText, (ResultCallback3) remembered, ipModifier, false, false, null, PropertyKeys.firstFieldLabel, PropertyKeys.firstFieldPlaceholder, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
            // The text shown in the second field comes from JsonBuilder.spaceAndRead, given a
            // spacing of 4 and the useDefaultPalette state.
            String paletteText = (String) JsonBuilder.spaceAndRead(modifier, 4.0F, composer, useDefaultPalette);
            Modifier paletteModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            boolean paletteChanged = composer.changed(useDefaultPalette);
            Object remembered1 = composer.rememberedValue();
            if (paletteChanged || remembered1 == empty) {
                remembered1 = new StateUpdater(useDefaultPalette, (byte) 6);
                composer.updateRememberedValue(remembered1);
            }
            MathUtils.outlinedTextField(paletteText, (ResultCallback3) remembered1, paletteModifier, false, false, null, PropertyKeys.secondFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            // The third field's text is obtained the same way from invert, and its change lambda
            // is keyed on invert.
            String invertText = (String) JsonBuilder.spaceAndRead(modifier, 4.0F, composer, invert);
            boolean invertChanged = composer.changed(invert);
            Object remembered2 = composer.rememberedValue();
            if (invertChanged || remembered2 == empty) {
                remembered2 = new StateUpdater(invert, (byte) 7);
                composer.updateRememberedValue(remembered2);
            }
            MathUtils.labeledTextField(invertText, (ResultCallback3) remembered2, NetworkUtils.getStringResource(composer, 2131821210), DimensionUtils.fillMaxWidth(modifier, 1.0F), false, false, 0, null, null, null, null, null, composer, 3072, 4080);
            Spacer.spacer(composer, DimensionUtils.height(modifier, 4.0F));
            VerticalAlignment centerVertically = ComposeKeys.CenterVertically;
            // The checkbox and its label share a row, centered vertically.
            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, centerVertically, composer, 48);
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.set(composer, ComposeKeys.SetMeasurePolicy, rowPolicy);
            ViewUtilsKt.set(composer, ComposeKeys.SetLocals, locals);
            Integer keyHash = compoundKey;
            ViewUtilsKt.set(composer, ComposeKeys.SetCompositeKeyHash, keyHash);
            ViewUtilsKt.finishKeyHash(composer);
            ViewUtilsKt.set(composer, ComposeKeys.SetModifier, materialized);
            // formatExpanded must hold a Boolean. A null value would fail the unboxing here.
            boolean checked = (Boolean) formatExpanded.getValue();
            boolean checkedChanged = composer.changed(formatExpanded);
            Object remembered3 = composer.rememberedValue();
            if (checkedChanged || remembered3 == empty) {
                remembered3 = new StateUpdater(formatExpanded, (byte) 8);
                composer.updateRememberedValue(remembered3);
            }
            Broadcast.checkbox(checked, (ResultCallback3) remembered3, null, false, null, composer, 0, 60);
            String checkboxLabel = NetworkUtils.getStringResource(composer, 2131821204);
            // The array is allocated before the label but filled only after the row closes, and
            // nothing reads it before the three assignments below.
            Pair2[] options = new Pair2[3];
            TextComposable.text(checkboxLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode();
            Spacer.spacer(composer, DimensionUtils.height(modifier, 8.0F));
            String label24 = NetworkUtils.getStringResource(composer, 2131821564);
            // Each option pairs a fixed key with a resource label. The keys are what
            // showFormatDropdown's value is compared against.
            options[0] = new Pair2("BPP_24_TRUE", label24);
            String label16 = NetworkUtils.getStringResource(composer, 2131821563);
            options[1] = new Pair2("BPP_16_TRUE", label16);
            String label8 = NetworkUtils.getStringResource(composer, 2131821565);
            options[2] = new Pair2("BPP_8_INDEXED", label8);
            List formatOptions = Collections8.listOf(options);
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                // Remembered once with no key, so the expanded flag survives recompositions and
                // starts false on first composition.
                remembered4 = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered4);
            }
            MutableState dropdownExpanded = (MutableState) remembered4;
            Iterator it = formatOptions.iterator();
            Object candidate;
            // Linear search for the option whose key equals showFormatDropdown's value. A value of
            // BPP_16_TRUE stops at the second option, while a value matching no key runs off the
            // end and leaves candidate null.
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
            } while (!Objects2.areEqual(((Pair2) candidate).first, (String) showFormatDropdown.getValue()));
            Pair2 selected = (Pair2) candidate;
            // No match falls back to the first option, BPP_24_TRUE, so the dropdown always has a
            // selection to show.
            if (selected == null) {
                selected = (Pair2) CollectionUtils.first(formatOptions);
            }
            boolean isExpanded = (Boolean) dropdownExpanded.getValue();
            Object remembered5 = composer.rememberedValue();
            // No key is needed because dropdownExpanded is itself a remembered object that is
            // never replaced, so the lambda built around it stays valid.
            if (remembered5 == empty) {
                remembered5 = new StateUpdater(dropdownExpanded, (byte) 9);
                composer.updateRememberedValue(remembered5);
            }
            // The menu content is a composable lambda under a fixed key, built with the selection,
            // the expanded state, the option list and showFormatDropdown.
            CoroutineLauncher.dropdown(isExpanded, (ResultCallback3) remembered5, null, CoroutineLauncher.composableLambda(-1459061113, new ListItemDefault(selected, dropdownExpanded, formatOptions, showFormatDropdown, (byte) 3), composer), composer, 3120, 4);
            Spacer.spacer(composer, DimensionUtils.height(modifier, 4.0F));
            boolean formatLabelChanged = composer.changed(formatLabel);
            Object remembered6 = composer.rememberedValue();
            // The confirm action is keyed only on formatLabel and rebuilt when that state object
            // changes.
            if (formatLabelChanged || remembered6 == empty) {
                remembered6 = new DismissAction(formatLabel, (byte) 7);
                composer.updateRememberedValue(remembered6);
            }
            ContextsKt.textButton((ValueProducer) remembered6, null, false, null, null, null, PropertyKeys.confirmButtonContent, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws tag 5 as a row: a text field with weight 1, then Previous and Next buttons. Three
     * remembered slots hold the text-change lambda and the two actions, each rebuilt only when one
     * of its keys changes.
     */
    private final Object renderSearchResults(Object scopeArg, Object composerArg, Object changedArg) {
        EditorView editor = (EditorView) this.first;
        MutableState search = (MutableState) this.third;
        MutableState searchAlert = (MutableState) this.fourth;
        IntProperty matchCount = (IntProperty) this.second;
        IntProperty matchIndex = (IntProperty) this.fifth;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body may skip only when changed & 0x11 is 16, with bit 4 set and bit 0 clear.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        Composer composer = (Composer) composerParam;
        if (composer.shouldExecute(notSkipping, forceBit)) {
            VerticalAlignment centerVertically = ComposeKeys.CenterVertically;
            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, centerVertically, composer, 48);
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composer, ModifierCompanion.INSTANCE);
            composer.startReusableNode();
            // createNode only on first composition, useNode otherwise. The endNode at the end of
            // the branch closes this row.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.set(composer, ComposeKeys.SetMeasurePolicy, rowPolicy);
            ViewUtilsKt.set(composer, ComposeKeys.SetLocals, locals);
            Integer keyHash = compoundKey;
            ViewUtilsKt.set(composer, ComposeKeys.SetCompositeKeyHash, keyHash);
            ViewUtilsKt.finishKeyHash(composer);
            ViewUtilsKt.set(composer, ComposeKeys.SetModifier, materialized);
            MutableState searchText = this.state;
            // Reading searchText during composition makes new text recompose the row.
            String text = (String) searchText.getValue();
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            TextStyle smallStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).smallStyle;
            boolean textChanged = composer.changed(searchText);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The text-change lambda is rebuilt when searchText is a different object, or when the
            // slot still holds the EMPTY sentinel on first composition.
            if (textChanged || remembered == empty) {
                remembered = new TextChangeLambda(searchText, (byte) 13);
                composer.updateRememberedValue(remembered);
            }
            MathUtils.outlinedTextField(text, (ResultCallback3) remembered, weight, false, false, smallStyle, null, CharUtils.searchPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12582912, 12582912, 8257368);
            // Bitwise | runs all four comparisons so none of their slots is skipped. matchCount
            // and matchIndex are captured but are not keys.
            boolean previousChanged = composer.changedInstance(editor) | composer.changed(searchText) | composer.changed(search) | composer.changed(searchAlert);
            Object remembered1 = composer.rememberedValue();
            if (previousChanged || remembered1 == empty) {
                // Previous and Next are built from the same six inputs and differ only in the
                // final byte, 0 or 1.
                SearchResultLambda0 previousAction = new SearchResultLambda0(editor, searchText, search, matchCount, matchIndex, searchAlert, (byte) 0);
                composer.updateRememberedValue(previousAction);
                remembered1 = previousAction;
            }
            ValueProducer onPrevious = (ValueProducer) remembered1;
            TextSearcher searcher;
            boolean hasMatch;
            // Previous is enabled only when there is an editor, it returns a searcher, and that
            // searcher's currentMatch() is above -1. A result of -1 disables the button and 0
            // enables it.
            if (editor != null && (searcher = editor.getSearcher()) != null && searcher.currentMatch() > -1) {
                hasMatch = true;
            } else {
                hasMatch = false;
            }
            ContextsKt.textButton(onPrevious, null, hasMatch, null, null, null, CharUtils.previousButtonContent, composer, 805306368, 506);
            // Next has its own remembered slot with the same four keys, so the two actions are
            // cached independently.
            boolean nextChanged = composer.changedInstance(editor) | composer.changed(searchText) | composer.changed(search) | composer.changed(searchAlert);
            Object remembered2 = composer.rememberedValue();
            if (nextChanged || remembered2 == empty) {
                SearchResultLambda0 nextAction = new SearchResultLambda0(editor, searchText, search, matchCount, matchIndex, searchAlert, (byte) 1);
                composer.updateRememberedValue(nextAction);
                remembered2 = nextAction;
            }
            // Next is enabled when the match count is above zero, and the cast requires matchCount
            // to be an IntPropertyImpl at run time.
            ContextsKt.textButton((ValueProducer) remembered2, null, ((IntPropertyImpl) matchCount).getIntValue() > 0, null, null, null, CharUtils.nextButtonContent, composer, 805306368, 506);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws tag 6: a column padded 16 horizontally with a header row (title and close icon), a
     * filter field, then either a message for no entries or a 300-high lazy list of the entries.
     * subfolders only decides which of the two empty-state messages appears.
     */
    private final Object renderFolderContent(Object scopeArg, Object composerArg, Object changedArg) {
        List entries = (List) this.first;
        List subfolders = (List) this.second;
        ResultCallback3 onEntryClick = (ResultCallback3) this.fourth;
        ResultCallback3 onSubfolderClick = (ResultCallback3) this.fifth;
        MutableState filterText = (MutableState) this.third;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body may skip only when changed & 0x11 is 16.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        Composer composer = (Composer) composerParam;
        if (composer.shouldExecute(notSkipping, forceBit)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier padded = Paddings.paddingSymmetricDefault(modifier, 16.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(ColorScheme.VerticalTop, ComposeKeys.Start, composer, 0);
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
            // createNode only while inserting. This column is closed by the endNode after the
            // final spacer.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SetMeasurePolicy;
            ViewUtilsKt.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = ComposeKeys.SetLocals;
            ViewUtilsKt.set(composer, setLocals, locals);
            Integer keyHash = compoundKey;
            NodeSetter setKeyHash = ComposeKeys.SetCompositeKeyHash;
            ViewUtilsKt.set(composer, setKeyHash, keyHash);
            ViewUtilsKt.finishKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SetModifier;
            ViewUtilsKt.set(composer, setModifier, materialized);
            VerticalAlignment centerVertically = ComposeKeys.CenterVertically;
            Modifier headerModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            // The header row fills the width and centers its children vertically.
            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, centerVertically, composer, 48);
            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = Broadcast.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.set(composer, setPolicy, rowPolicy);
            ViewUtilsKt.set(composer, setLocals, locals1);
            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
            ViewUtilsKt.set(composer, setModifier, materialized1);
            String heading = NetworkUtils.getStringResource(composer, 2131823236);
            ProvidableCompositionLocal textStyles = LocalTextStyle.LOCAL;
            TextStyle titleStyle = TextStyleHolder.of(composer, textStyles).titleStyle;
            // Weight 1 on the heading takes all free width, pushing the close icon to the row's
            // end.
            TextComposable.text(heading, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The close action wraps this.state and is remembered once with no key, so the first
            // dialog-visibility state it sees is the one it keeps.
            if (remembered == empty) {
                remembered = new LambdaDispatcher(this.state, (byte) 27);
                composer.updateRememberedValue(remembered);
            }
            IconButtons.iconButton((ValueProducer) remembered, null, false, null, null, Globals.closeIconContent, composer, 1572870, 62);
            composer.endNode();
            String filter = (String) filterText.getValue();
            Modifier filterModifier = DimensionUtils.fillMaxWidth(modifier, 1.0F);
            Object remembered1 = composer.rememberedValue();
            // The filter field's change lambda is likewise remembered once around filterText.
            if (remembered1 == empty) {
                remembered1 = new ComposeLambda13(filterText, (byte) 17);
                composer.updateRememberedValue(remembered1);
            }
            MathUtils.outlinedTextField(filter, (ResultCallback3) remembered1, filterModifier, false, false, null, null, Globals.filterPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912, 8257400);
            Spacer.spacer(composer, DimensionUtils.height(modifier, 8.0F));
            // An empty entry list shows a secondary-coloured message with 16 vertical padding
            // instead of the list.
            if (entries.isEmpty()) {
                composer.startReplaceGroup(-1276534194);
                int groupKey;
                int subtitleRes;
                // The two cases use different group keys and resources: no subfolders gives one
                // message, at least one subfolder gives the other.
                if (subfolders.isEmpty()) {
                    groupKey = -1703745262;
                    subtitleRes = 2131823231;
                } else {
                    groupKey = -1703742949;
                    subtitleRes = 2131823232;
                }
                String subtitle = CodeHelpers.groupedString(composer, groupKey, subtitleRes, composer, false);
                TextStyle bodyStyle = TextStyleHolder.of(composer, textStyles).bodyStyle;
                long subtitleColor = ColorValue.of(composer, LocalContentColor.LOCAL).secondaryText;
                TextComposable.text(subtitle, Paddings.paddingSymmetricDefault(modifier, 0.0F, 16.0F, 1), subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1276061909);
                // The list has a fixed height of 300, so a long entry list scrolls inside it
                // rather than growing the column.
                Modifier listHeight = DimensionUtils.height(modifier, 300.0F);
                // The list content is rebuilt when the entry list is a different instance or
                // either click callback changes. The three comparisons are joined with bitwise |
                // so each reads its own slot.
                boolean listChanged = composer.changedInstance(entries) | composer.changed(onEntryClick) | composer.changed(onSubfolderClick);
                Object remembered2 = composer.rememberedValue();
                if (listChanged || remembered2 == empty) {
                    remembered2 = new JsonParseContinuation(entries, onEntryClick, onSubfolderClick);
                    composer.updateRememberedValue(remembered2);
                }
                ByteUtils.lazyColumn(listHeight, null, null, null, null, null, false, null, (ResultCallback3) remembered2, composer, 6, 510);
                composer.endReplaceGroup();
            }
            // A 16 spacer ends the column, then endNode closes it.
            Spacer.spacer(composer, DimensionUtils.height(modifier, 16.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. Cases 0, 1 and 2 are drawn inline, 3, 4, 5 and 6 go to private
     * helpers, and 7 forwards to TerminalKt.D. Case 8 emits menu items, and the default branch,
     * reached by 9 and any other byte, draws the knob.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        MutableState state = this.state;
        Object empty = ComposerEmpty.EMPTY;
        // fallback stays false, so the "? true : fallback" tests in case 8 and the default branch
        // reduce to the bit comparison itself.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    NodeSetter setModifier = ComposeKeys.SetModifier;
                    NodeSetter setKeyHash = ComposeKeys.SetCompositeKeyHash;
                    NodeSetter setLocals = ComposeKeys.SetLocals;
                    NodeSetter setPolicy = ComposeKeys.SetMeasurePolicy;
                    // uiState is read as a ValueHolder5 even though the chat constructor stores a
                    // MutableState, so that object must also be a ValueHolder5.
                    ValueHolder5 uiState = (ValueHolder5) first;
                    ChatContext chatContext = (ChatContext) second;
                    MutableState showKeyFilePicker = (MutableState) third;
                    MutableState showTrustFingerprintDialog = (MutableState) fourth;
                    MutableState trustFingerprint = (MutableState) fifth;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With bits 1 and 2 both zero the padding is compared here, ORing in 4 if it
                    // changed or 2 if not. Then 16 becomes 18 (may skip) or 20 (runs, since 20 &
                    // 0x13 = 16).
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(padding) ? 4 : 2;
                    }
                    boolean notSkipping = (changed & 0x13) != 18;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(notSkipping, changed & 1)) {
                        // Without a model, a centered box inside the padded area shows only a
                        // string resource, and none of the chat controls are emitted.
                        if (((ChatUiState) uiState.getValue()).model == null) {
                            composer.startReplaceGroup(1090155435);
                            Modifier padded = Paddings.paddingValues(DimensionUtils.fillMaxSize, padding);
                            ScrollState boxPolicy = ScrollStateFactory.boxMeasurePolicy(ComposeKeys.Center, false);
                            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = Broadcast.materializeModifier(composer, padded);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, boxPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals);
                            JsonBuilder.applyKeyHash(compoundKey, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized);
                            TextComposable.text(NetworkUtils.getStringResource(composer, 2131820956), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // With a model, an empty group comes first and the column is emitted
                            // after it, outside any replace group.
                            composer.startReplaceGroup(1090458150);
                            composer.endReplaceGroup();
                            Modifier padded = Paddings.paddingValues(DimensionUtils.fillMaxSize, padding);
                            // The column stacks the model selector, optional banner, message list,
                            // optional status row and input bar, top to bottom.
                            MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(ColorScheme.VerticalTop, ComposeKeys.Start, composer, 0);
                            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = Broadcast.materializeModifier(composer, padded);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, columnPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals);
                            JsonBuilder.applyKeyHash(compoundKey, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized);
                            String modelFlavour = ((ChatUiState) uiState.getValue()).modelFlavour;
                            Object remembered = composer.rememberedValue();
                            MutableState stagedAttachmentPickerLauncher = this.state;
                            // Remembered once with no key. It captures this.state, the
                            // attachment-picker state, and serves as the selector's click action.
                            if (remembered == empty) {
                                remembered = new PointerInputAdapter(stagedAttachmentPickerLauncher, (byte) 20);
                                composer.updateRememberedValue(remembered);
                            }
                            ValueProducer onModelClick = (ValueProducer) remembered;
                            boolean chatChanged = composer.changedInstance(chatContext);
                            Object remembered1 = composer.rememberedValue();
                            // The model-flavour toggle is bound to chatContext's
                            // toggleModelFlavour and rebuilt only when chatContext is a different
                            // instance.
                            if (chatChanged || remembered1 == empty) {
                                remembered1 = new ActionDispatcher(1, chatContext, ChatContext.class, "toggleModelFlavour",
                                        "toggleModelFlavour(Ljava/lang/String;)V", 0, (byte) 8);
                                composer.updateRememberedValue(remembered1);
                            }
                            ActionRunner2.modelSelector(48, composer, onModelClick, (ResultCallback3) remembered1, modelFlavour);
                            String bannerText = ((ChatUiState) uiState.getValue()).bannerText;
                            // A null banner emits an empty group, while a present one is drawn as
                            // a full-width text button with 12 horizontal padding.
                            if (bannerText == null) {
                                composer.startReplaceGroup(34918068);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(34918069);
                                boolean chatChanged1 = composer.changedInstance(chatContext);
                                Object remembered2 = composer.rememberedValue();
                                if (chatChanged1 || remembered2 == empty) {
                                    // The banner's action is keyed on chatContext. The label
                                    // lambda carries the banner text.
                                    remembered2 = new ChatRouteLambda(chatContext, (byte) 2);
                                    composer.updateRememberedValue(remembered2);
                                }
                                ContextsKt.textButton((ValueProducer) remembered2, Paddings.paddingSymmetricDefault(DimensionUtils.fillMaxWidth(modifier, 1.0F), 12.0F, 0.0F, 2), false, null, null, null,
                                        CoroutineLauncher.composableLambda(-139214793, new ChatRouteLabel(bannerText, (byte) 2), composer), composer, 805306416, 508);
                                composer.endReplaceGroup();
                            }
                            // Weight 1 with fill gives the message list all the column height left
                            // after the other rows, at full width.
                            ActionRunner2.chatMessages(((ChatUiState) uiState.getValue()).messages, DimensionUtils.fillMaxWidth(new LayoutWeightElement(1.0F, true), 1.0F), composer, 0);
                            String status = ((ChatUiState) uiState.getValue()).status;
                            // A null status emits an empty group. Otherwise a row shows a small
                            // spinner beside the status text formatted into a resource string.
                            if (status == null) {
                                composer.startReplaceGroup(35619536);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(35619537);
                                VerticalAlignment centerVertically = ComposeKeys.CenterVertically;
                                // Children of the status row are spaced 8 apart and centered
                                // vertically, inside 16 horizontal and 4 vertical padding.
                                SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 11));
                                Modifier statusModifier = Paddings.paddingSymmetric(DimensionUtils.fillMaxWidth(modifier, 1.0F), 16.0F, 4.0F);
                                MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(spacing, centerVertically, composer, 54);
                                int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                                Modifier materialized1 = Broadcast.materializeModifier(composer, statusModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                ViewUtilsKt.set(composer, setPolicy, rowPolicy);
                                ViewUtilsKt.set(composer, setLocals, locals1);
                                JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                                ViewUtilsKt.set(composer, setModifier, materialized1);
                                // The spinner is 14 in size with a stroke width of 2.
                                ProgressIndicators.circular(DimensionUtils.size(modifier, 14.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                                String statusLine = NetworkUtils.formatString(2131820946, new Object[]{status}, composer);
                                TextStyle smallStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).smallStyle;
                                TextComposable.text(statusLine, null, ColorValue.of(composer, LocalContentColor.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        smallStyle, composer, 0, 0, 131066);
                                composer.endNode();
                                composer.endReplaceGroup();
                            }
                            boolean streaming = ((ChatUiState) uiState.getValue()).streaming;
                            List staged = ((ChatUiState) uiState.getValue()).staged;
                            Object remembered3 = composer.rememberedValue();
                            // Remembered once with no key around showKeyFilePicker, and used as
                            // the input bar's attach action.
                            if (remembered3 == empty) {
                                remembered3 = new PointerInputAdapter(showKeyFilePicker, (byte) 21);
                                composer.updateRememberedValue(remembered3);
                            }
                            ValueProducer onAttach = (ValueProducer) remembered3;
                            boolean chatChanged2 = composer.changedInstance(chatContext);
                            Object remembered4 = composer.rememberedValue();
                            // The four chatContext dispatchers each have their own changedInstance
                            // check and slot, so a new chatContext rebuilds all four on the same
                            // pass.
                            if (chatChanged2 || remembered4 == empty) {
                                remembered4 = new ActionDispatcher(1, chatContext, ChatContext.class, "stageImage", "stageImage(Landroid/net/Uri;)V", 0,
                                        (byte) 9);
                                composer.updateRememberedValue(remembered4);
                            }
                            ResultCallback3 onStageImage = (ResultCallback3) remembered4;
                            boolean chatChanged3 = composer.changedInstance(chatContext);
                            Object remembered5 = composer.rememberedValue();
                            if (chatChanged3 || remembered5 == empty) {
                                remembered5 = new ActionDispatcher(1, chatContext, ChatContext.class, "removeStaged", "removeStaged(Ljava/lang/String;)V", 0,
                                        (byte) 10);
                                composer.updateRememberedValue(remembered5);
                            }
                            ResultCallback3 onRemoveStaged = (ResultCallback3) remembered5;
                            boolean chatChanged4 = composer.changedInstance(chatContext);
                            Object remembered6 = composer.rememberedValue();
                            if (chatChanged4 || remembered6 == empty) {
                                remembered6 = new ActionDispatcher(1, chatContext, ChatContext.class, "send", "send(Ljava/lang/String;)V", 0, (byte) 11);
                                composer.updateRememberedValue(remembered6);
                            }
                            ResultCallback3 onSend = (ResultCallback3) remembered6;
                            boolean chatChanged5 = composer.changedInstance(chatContext);
                            Object remembered7 = composer.rememberedValue();
                            if (chatChanged5 || remembered7 == empty) {
                                // The stop action is bound to the parameterless stopStreaming. Its
                                // leading argument is 0, where the one-parameter dispatchers above
                                // use 1.
                                remembered7 = new TaggedDispatcher(0, chatContext, ChatContext.class, "stopStreaming", "stopStreaming()V", 0, (byte) 4);
                                composer.updateRememberedValue(remembered7);
                            }
                            ValueProducer onStop = (ValueProducer) remembered7;
                            boolean chatChanged6 = composer.changedInstance(chatContext);
                            Object remembered8 = composer.rememberedValue();
                            if (chatChanged6 || remembered8 == empty) {
                                // This lambda captures chatContext, both trust-fingerprint states
                                // and the attachment-picker state, but is rebuilt only when
                                // chatContext is a different instance.
                                remembered8 = new StateLambda(chatContext, showTrustFingerprintDialog, trustFingerprint, stagedAttachmentPickerLauncher, (byte) 3);
                                composer.updateRememberedValue(remembered8);
                            }
                            // The input bar gets the streaming flag, the staged list and the six
                            // callbacks in this order.
                            ActionRunner2.inputBar(streaming, staged, onAttach, onStageImage, onRemoveStaged, onSend, onStop, (ResultCallback3) remembered8, composer, 384);
                            // Closes the chat column.
                            composer.endNode();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // imageTransform is cast to ConnectionWrapper here and later read as
                    // ConnectionInfo, so the one object must satisfy both types.
                    PreviewModel previewModel = (PreviewModel) first;
                    MutableState bitmapFit = (MutableState) third;
                    MutableState standardSplitBitmap = (MutableState) fourth;
                    ConnectionWrapper imageTransform = (ConnectionWrapper) second;
                    MutableState archiveTreeExpanded = (MutableState) fifth;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    VerticalArrangement top = ColorScheme.VerticalTop;
                    Alignment center = ComposeKeys.Center;
                    // When the caller left bits 1 and 2 at zero, padding is compared and 4 or 2 is
                    // ORed in. The body may skip only when the result & 0x13 equals 18.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(padding) ? 4 : 2;
                    }
                    boolean notSkipping = (changed & 0x13) != 18;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(notSkipping, changed & 1)) {
                        ModifierCompanion root = ModifierCompanion.INSTANCE;
                        Modifier padded = Paddings.paddingValues(root, padding);
                        Modifier fillMaxSize = DimensionUtils.fillMaxSize;
                        // The padding is applied first and fillMaxSize after it, so the box fills
                        // the area inside the padding.
                        Modifier boxModifier = padded.then(fillMaxSize);
                        ScrollState boxPolicy = ScrollStateFactory.boxMeasurePolicy(ComposeKeys.TopStart, false);
                        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeKeys.SetMeasurePolicy;
                        ViewUtilsKt.set(composer, setPolicy, boxPolicy);
                        NodeSetter setLocals = ComposeKeys.SetLocals;
                        ViewUtilsKt.set(composer, setLocals, locals);
                        Integer keyHash = compoundKey;
                        ValueHolder5 viewMode = state;
                        NodeSetter setKeyHash = ComposeKeys.SetCompositeKeyHash;
                        ViewUtilsKt.set(composer, setKeyHash, keyHash);
                        ViewUtilsKt.finishKeyHash(composer);
                        NodeSetter setModifier = ComposeKeys.SetModifier;
                        ViewUtilsKt.set(composer, setModifier, materialized);
                        // Tested in order: empty, loading, loading with message, error, single
                        // image, image pair. The first match wins, and a model matching none
                        // throws after the pair test.
                        if (previewModel instanceof PreviewEmpty) {
                            // An empty preview emits only an empty group inside the outer box.
                            composer.startReplaceGroup(-1150306296);
                            composer.endReplaceGroup();
                        } else if (previewModel instanceof PreviewLoading) {
                            // Loading shows a centered spinner in a nested full-size box.
                            composer.startReplaceGroup(-1150253162);
                            ScrollState centerPolicy = ScrollStateFactory.boxMeasurePolicy(center, false);
                            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = Broadcast.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, centerPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals1);
                            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized1);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (previewModel instanceof PreviewLoadingMessage) {
                            // Two nested nodes, a centered box and a horizontally centered column,
                            // hold the spinner and the message 16 below it. They are closed by the
                            // two consecutive endNode calls.
                            composer.startReplaceGroup(-1150017252);
                            ScrollState centerPolicy = ScrollStateFactory.boxMeasurePolicy(center, false);
                            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = Broadcast.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, centerPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals1);
                            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized1);
                            MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(top, ComposeKeys.CenterHorizontally, composer, 48);
                            int compoundKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = Broadcast.materializeModifier(composer, root);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, columnPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals2);
                            JsonBuilder.applyKeyHash(compoundKey2, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized2);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            String message = ((PreviewLoadingMessage) previewModel).message;
                            TextStyle bodyStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).bodyStyle;
                            TextComposable.text(message, Paddings.paddingEachDefault(root, 0.0F, 16.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (previewModel instanceof PreviewError) {
                            // The error message is formatted into a resource string and drawn
                            // centered in the theme's error colour.
                            composer.startReplaceGroup(-1149520725);
                            ScrollState centerPolicy = ScrollStateFactory.boxMeasurePolicy(center, false);
                            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = Broadcast.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, centerPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals1);
                            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized1);
                            TextComposable.text(NetworkUtils.formatString(2131821622, new Object[]{((PreviewError) previewModel).message}, composer), null, ColorValue.of(composer, LocalContentColor.LOCAL).errorColor, 0L,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (previewModel instanceof PreviewImage) {
                            composer.startReplaceGroup(-1149112765);
                            // The view mode's ordinal picks the rendering: 0 plain bitmap, 1 split
                            // view with standardSplitBitmap's regions, 2 zoom view, 3 fit view
                            // with bitmapFit's regions. Any other ordinal throws.
                            int ordinal = ((ImageLoadState) viewMode.getValue()).ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw HashUtils.invalidBranch(composer, 794215839, false);
                                        }
                                        composer.startReplaceGroup(-1148977140);
                                        Bitmap bitmap = ((PreviewImage) previewModel).bitmap;
                                        List regions = (List) bitmapFit.getValue();
                                        Object remembered = composer.rememberedValue();
                                        // Remembered once around bitmapFit, so the fit view writes
                                        // new regions back into that same state.
                                        if (remembered == empty) {
                                            remembered = new Digest(bitmapFit, (byte) 21);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        ColorScheme.fitBitmapView(bitmap, regions, (Function2) remembered, null, composer, 384);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(-1147375959);
                                        Bitmap bitmap = ((PreviewImage) previewModel).bitmap;
                                        // The zoom is read on every pass and handed to the view
                                        // together with a ZoomLambda remembered once around
                                        // imageTransform.
                                        float zoom = ((ConnectionInfo) imageTransform).getFloatValue();
                                        Object remembered = composer.rememberedValue();
                                        if (remembered == empty) {
                                            remembered = new ZoomLambda(imageTransform, (byte) 1);
                                            composer.updateRememberedValue(remembered);
                                        }
                                        Objects2.zoomBitmapView(bitmap, zoom, (ResultCallback3) remembered, null, composer, 384);
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    composer.startReplaceGroup(-1148506684);
                                    Bitmap bitmap = ((PreviewImage) previewModel).bitmap;
                                    List regions = (List) standardSplitBitmap.getValue();
                                    Object remembered = composer.rememberedValue();
                                    // The split view's setter is remembered once around
                                    // standardSplitBitmap, the state its regions come from.
                                    if (remembered == empty) {
                                        remembered = new Digest(standardSplitBitmap, (byte) 22);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    Paddings.splitBitmapView(bitmap, regions, (Function2) remembered, null, composer, 384);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(-1149124948);
                                IconSourceD.bitmapView(((PreviewImage) previewModel).bitmap, null, composer, 0, 2);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            if (!(previewModel instanceof PreviewImagePair)) {
                                throw HashUtils.invalidBranch(composer, 794179520, false);
                            }
                            // The image pair is a column: a padded row of two chips, then the
                            // chosen bitmap filling the rest with 8 padding.
                            composer.startReplaceGroup(-1146980337);
                            MeasurePolicy columnPolicy = ItemStateFactory.columnMeasurePolicy(top, ComposeKeys.Start, composer, 0);
                            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = Broadcast.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, columnPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals1);
                            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized1);
                            Modifier chipsModifier = Paddings.paddingSymmetricDefault(DimensionUtils.fillMaxWidth(root, 1.0F), 8.0F, 0.0F, 2);
                            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, ComposeKeys.Top, composer, 0);
                            int compoundKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = Broadcast.materializeModifier(composer, chipsModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, rowPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals2);
                            JsonBuilder.applyKeyHash(compoundKey2, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized2);
                            // The two chips show opposite values of one Boolean, so exactly one is
                            // selected. True selects the first chip and shows pair.primary, false
                            // the second chip and pair.alternate.
                            boolean showPrimary = (Boolean) archiveTreeExpanded.getValue();
                            Object remembered = composer.rememberedValue();
                            if (remembered == empty) {
                                // The two toggle lambdas are each remembered once around
                                // archiveTreeExpanded and differ only in their byte, 19 or 20.
                                remembered = new ToggleAction5(archiveTreeExpanded, (byte) 19);
                                composer.updateRememberedValue(remembered);
                            }
                            Switches.filterChip(showPrimary, (ValueProducer) remembered, ChipLabels.firstLabel, null, false, null, null, null, null, composer, 432, 4088);
                            Spacer.spacer(composer, DimensionUtils.width(root, 8.0F));
                            boolean showAlternate = !(Boolean) archiveTreeExpanded.getValue();
                            Object remembered1 = composer.rememberedValue();
                            if (remembered1 == empty) {
                                remembered1 = new ToggleAction5(archiveTreeExpanded, (byte) 20);
                                composer.updateRememberedValue(remembered1);
                            }
                            Switches.filterChip(showAlternate, (ValueProducer) remembered1, ChipLabels.secondLabel, null, false, null, null, null, null, composer, 432, 4088);
                            // Closes the chip row, before the bitmap is emitted into the column.
                            composer.endNode();
                            boolean primarySelected = (Boolean) archiveTreeExpanded.getValue();
                            PreviewImagePair pair = (PreviewImagePair) previewModel;
                            IconSourceD.bitmapView(primarySelected ? pair.primary : pair.alternate, Paddings.paddingAll(fillMaxSize, 8.0F), composer, 48, 0);
                            // The first endNode closes the pair column. The one after the chain
                            // closes the outer box shared by every preview type.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // baseFontSize and fontScale are read as ValueHolder5, so the states passed to
                    // the mail constructor must also be ValueHolder5 instances.
                    MailViewModel mailViewModel = (MailViewModel) second;
                    ValueHolder5 baseFontSize = (ValueHolder5) first;
                    ValueHolder5 fontScale = (ValueHolder5) fourth;
                    ActionCallbacks actionCallbacks = (ActionCallbacks) fifth;
                    MutableState detachedMode = (MutableState) third;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With no caller verdict on padding (bits 1 and 2 zero), it is compared here.
                    // Changed padding ORs in 4, equal padding ORs in 2.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(padding) ? 4 : 2;
                    }
                    boolean notSkipping = (changed & 0x13) != 18;
                    int forceBit = changed & 1;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(notSkipping, forceBit)) {
                        Modifier fillMaxSize = DimensionUtils.fillMaxSize;
                        // The padding is applied inside fillMaxSize, so the pane is inset within
                        // the full area.
                        Modifier padded = Paddings.paddingValues(fillMaxSize, padding);
                        ScrollState boxPolicy = ScrollStateFactory.boxMeasurePolicy(ComposeKeys.TopStart, false);
                        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materializeModifier(composer, padded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeKeys.SetMeasurePolicy;
                        ViewUtilsKt.set(composer, setPolicy, boxPolicy);
                        NodeSetter setLocals = ComposeKeys.SetLocals;
                        ViewUtilsKt.set(composer, setLocals, locals);
                        Integer keyHash = compoundKey;
                        NodeSetter setKeyHash = ComposeKeys.SetCompositeKeyHash;
                        ViewUtilsKt.set(composer, setKeyHash, keyHash);
                        ViewUtilsKt.finishKeyHash(composer);
                        NodeSetter setModifier = ComposeKeys.SetModifier;
                        ViewUtilsKt.set(composer, setModifier, materialized);
                        // An error while no folders are loaded replaces the whole pane. Each of
                        // the three states has its own replace group, so switching between them
                        // replaces the content instead of reusing another state's slots.
                        if (((UiState) state.getValue()).error != null && ((UiState) state.getValue()).folders.isEmpty()) {
                            composer.startReplaceGroup(1263107974);
                            String error = ((UiState) state.getValue()).error;
                            Paddings.errorText(error, composer, 0);
                            composer.endReplaceGroup();
                        } else if (((UiState) state.getValue()).loading
                                && (((UiState) state.getValue()).paneMode() == MailPaneMode.FOLDERS && ((UiState) state.getValue()).folders.isEmpty())) {
                            composer.startReplaceGroup(1263112445);
                            ScrollState centerPolicy = ScrollStateFactory.boxMeasurePolicy(ComposeKeys.Center, false);
                            int compoundKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = Broadcast.materializeModifier(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ViewUtilsKt.set(composer, setPolicy, centerPolicy);
                            ViewUtilsKt.set(composer, setLocals, locals1);
                            JsonBuilder.applyKeyHash(compoundKey1, composer, setKeyHash, composer);
                            ViewUtilsKt.set(composer, setModifier, materialized1);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(501921586);
                            // Ordinal 0 draws folders, 1 messages, 2 the opened message and 3
                            // nothing. Any other ordinal throws the value from
                            // HashUtils.invalidBranch.
                            int ordinal = ((UiState) state.getValue()).paneMode().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw HashUtils.invalidBranch(composer, 1263117008, false);
                                        }
                                        // Ordinal 3 still emits an empty group, keeping the
                                        // nesting the same as in the other modes.
                                        composer.startReplaceGroup(503175536);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(502903852);
                                        MailMessageList openedMessage = ((UiState) state.getValue()).openedMessage;
                                        // A null opened message draws nothing but still opens and
                                        // closes an inner group.
                                        if (openedMessage == null) {
                                            composer.startReplaceGroup(502903851);
                                            composer.endReplaceGroup();
                                        } else {
                                            composer.startReplaceGroup(502903852);
                                            // The message view's callback is rebuilt only when
                                            // actionCallbacks is a different instance. It also
                                            // carries detachedMode.
                                            boolean callbacksChanged = composer.changedInstance(actionCallbacks);
                                            Object remembered = composer.rememberedValue();
                                            if (callbacksChanged || remembered == empty) {
                                                remembered = new ActionLambda(actionCallbacks, detachedMode, (byte) 2);
                                                composer.updateRememberedValue(remembered);
                                            }
                                            Paddings.messageView(openedMessage, (ResultCallback3) remembered, composer, 0);
                                            composer.endReplaceGroup();
                                        }
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    composer.startReplaceGroup(1263121676);
                                    List messages = ((UiState) state.getValue()).messages;
                                    boolean loading = ((UiState) state.getValue()).loading;
                                    // The base size is truncated to an int before the multiply:
                                    // base 16 with scale 1.5 gives 24.0, and a base of 16.7 also
                                    // counts as 16 and gives 24.0.
                                    float baseSize = ((Number) baseFontSize.getValue()).intValue();
                                    float fontPx = ((Number) fontScale.getValue()).floatValue() * baseSize;
                                    boolean searching = ((UiState) state.getValue()).searching;
                                    boolean loadingMore = ((UiState) state.getValue()).loadingMore;
                                    // Selection mode is on when at least one id is selected, and
                                    // the set is passed alongside the flag.
                                    boolean selectionActive = !((Collection) ((UiState) state.getValue()).selectedIds).isEmpty();
                                    Set selectedIds = ((UiState) state.getValue()).selectedIds;
                                    // Six callbacks, each keyed only on the mail view model in its
                                    // own slot, so all six rebuild on the pass where the model
                                    // instance changes.
                                    boolean modelChanged = composer.changedInstance(mailViewModel);
                                    Object remembered = composer.rememberedValue();
                                    if (modelChanged || remembered == empty) {
                                        ActionDispatcher zoomAction = new ActionDispatcher(1, mailViewModel, MailViewModel.class, "zoomMailFont", "zoomMailFont(F)V", 0,
                                                (byte) 24);
                                        composer.updateRememberedValue(zoomAction);
                                        remembered = zoomAction;
                                    }
                                    ResultCallback3 onZoom = (ResultCallback3) remembered;
                                    boolean modelChanged1 = composer.changedInstance(mailViewModel);
                                    Object remembered1 = composer.rememberedValue();
                                    if (modelChanged1 || remembered1 == empty) {
                                        TaggedDispatcher commitAction = new TaggedDispatcher(0, mailViewModel, MailViewModel.class, "commitMailFontScale", "commitMailFontScale()V",
                                                0, (byte) 17);
                                        composer.updateRememberedValue(commitAction);
                                        remembered1 = commitAction;
                                    }
                                    ValueProducer onCommitScale = (ValueProducer) remembered1;
                                    boolean modelChanged2 = composer.changedInstance(mailViewModel);
                                    Object remembered2 = composer.rememberedValue();
                                    if (modelChanged2 || remembered2 == empty) {
                                        TaggedDispatcher loadOlderAction = new TaggedDispatcher(0, mailViewModel, MailViewModel.class, "loadOlder", "loadOlder()V", 0, (byte) 18);
                                        composer.updateRememberedValue(loadOlderAction);
                                        remembered2 = loadOlderAction;
                                    }
                                    ValueProducer onLoadOlder = (ValueProducer) remembered2;
                                    boolean modelChanged3 = composer.changedInstance(mailViewModel);
                                    Object remembered3 = composer.rememberedValue();
                                    if (modelChanged3 || remembered3 == empty) {
                                        ActionDispatcher openAction = new ActionDispatcher(1, mailViewModel, MailViewModel.class, "openMessage",
                                                "openMessage(Lsh/haven/core/mail/MailMessage;)V", 0, (byte) 25);
                                        composer.updateRememberedValue(openAction);
                                        remembered3 = openAction;
                                    }
                                    ResultCallback3 onOpenMessage = (ResultCallback3) remembered3;
                                    boolean modelChanged4 = composer.changedInstance(mailViewModel);
                                    Object remembered4 = composer.rememberedValue();
                                    if (modelChanged4 || remembered4 == empty) {
                                        ActionDispatcher toggleAction = new ActionDispatcher(1, mailViewModel, MailViewModel.class, "toggleSelection",
                                                "toggleSelection(Ljava/lang/String;)V", 0, (byte) 26);
                                        composer.updateRememberedValue(toggleAction);
                                        remembered4 = toggleAction;
                                    }
                                    ResultCallback3 onToggleSelection = (ResultCallback3) remembered4;
                                    boolean modelChanged5 = composer.changedInstance(mailViewModel);
                                    Object remembered5 = composer.rememberedValue();
                                    if (modelChanged5 || remembered5 == empty) {
                                        ActionDispatcher enterAction = new ActionDispatcher(1, mailViewModel, MailViewModel.class, "enterSelection",
                                                "enterSelection(Ljava/lang/String;)V", 0, (byte) 27);
                                        composer.updateRememberedValue(enterAction);
                                        remembered5 = enterAction;
                                    }
                                    // The callbacks must follow messageList's parameter order:
                                    // zoom, commit scale, load older, open, toggle, enter
                                    // selection.
                                    Paddings.messageList(messages, loading, fontPx, searching, loadingMore, selectionActive, selectedIds, onZoom, onCommitScale, onLoadOlder, onOpenMessage, onToggleSelection, (ResultCallback3) remembered5, composer, 0);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(1263117821);
                                List folders = ((UiState) state.getValue()).folders;
                                boolean modelChanged = composer.changedInstance(mailViewModel);
                                Object remembered = composer.rememberedValue();
                                // The folder-open callback is cached on the view-model instance
                                // like the list callbacks.
                                if (modelChanged || remembered == empty) {
                                    ActionDispatcher openFolderAction = new ActionDispatcher(1, mailViewModel, MailViewModel.class, "openFolder",
                                            "openFolder(Lsh/haven/core/mail/MailFolder;)V", 0, (byte) 23);
                                    composer.updateRememberedValue(openFolderAction);
                                    remembered = openFolderAction;
                                }
                                Paddings.folderList(folders, (ResultCallback3) remembered, composer, 0);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // This test is the complement of the first state's folders test, so for
                        // one UiState value the error appears either full-pane or as this
                        // bottom-centre line with 8 padding.
                        if (((UiState) state.getValue()).error != null && !((UiState) state.getValue()).folders.isEmpty()) {
                            composer.startReplaceGroup(503400937);
                            String error = ((UiState) state.getValue()).error;
                            long errorColor = ColorValue.of(composer, LocalContentColor.LOCAL).errorColor;
                            TextStyle smallStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).smallStyle;
                            Alignment bottomCenter = ComposeKeys.BottomCenter;
                            TextComposable.text(error, Paddings.paddingAll(BoxScopeHolder.INSTANCE.align(modifier, bottomCenter), 8.0F), errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, smallStyle, composer, 0, 0, 131064);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group keeps the slot layout the same whether or not the
                            // error line appears.
                            composer.startReplaceGroup(503669490);
                            composer.endReplaceGroup();
                        }
                        // Closes the mail pane's outer box.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                return renderHistoryList(scopeArg, composerArg, changedArg);
            case 4:
                return renderFormatOptions(scopeArg, composerArg, changedArg);
            case 6:
                return renderFolderContent(scopeArg, composerArg, changedArg);
            case 7:
                {
                    _TerminalWithAccessibility$selectionController$1$1 controller = (_TerminalWithAccessibility$selectionController$1$1) first;
                    SelectionManager selectionManager = (SelectionManager) second;
                    TerminalScreenState screenState = (TerminalScreenState) third;
                    Context context = (Context) fourth;
                    ValueProducer dragMode = (ValueProducer) fifth;
                    TextModifierDefaults scope = (TextModifierDefaults) scopeArg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The five slots, this.state, the scope, the composer and the changed bits are
                    // forwarded unchanged and the result is returned. No skip check happens in
                    // this method for tag 7.
                    return TerminalKt.D(controller, selectionManager, screenState, context, dragMode, this.state, scope, composerParam, changed);
                }
            case 8:
                {
                    String defaultLabel = (String) first;
                    String wifiLabel = (String) second;
                    String cellularLabel = (String) third;
                    String ethernetLabel = (String) fourth;
                    ResultCallback3 onSelected = (ResultCallback3) fifth;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // May skip only when changed & 0x11 is 16. The ternary adds nothing, because
                    // fallback is false.
                    boolean notSkipping = (changed & 0x11) != 16 ? true : fallback;
                    int forceBit = changed & 1;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(notSkipping, forceBit)) {
                        // Four options in a fixed order: default, wifi, cellular, ethernet. The
                        // list length never changes, so the remembered slot read inside the loop
                        // lands at the same position for each option on every pass.
                        for (Pair2 option : (List<Pair2>) Collections8.listOf(new Pair2[]{new Pair2(NetworkType.DEFAULT, defaultLabel), new Pair2(NetworkType.WIFI, wifiLabel),
                                new Pair2(NetworkType.CELLULAR, cellularLabel), new Pair2(NetworkType.ETHERNET, ethernetLabel)})) {
                            NetworkType type = (NetworkType) option.first;
                            String label = (String) option.second;
                            ComposableContent labelContent = CoroutineLauncher.composableLambda(-84511808, new MenuItemLabel(label, (byte) 21), composer);
                            // Keying on the type's ordinal as well as onSelected ties each
                            // iteration's lambda to its own option. Bitwise | runs both
                            // comparisons every time.
                            boolean inputsChanged = composer.changed(onSelected) | composer.changed(type.ordinal());
                            Object remembered = composer.rememberedValue();
                            if (inputsChanged || remembered == empty) {
                                // Each item's action captures the callback, its network type and
                                // this.state.
                                remembered = new NetworkSelectAction(onSelected, type, state, (byte) 17);
                                composer.updateRememberedValue(remembered);
                            }
                            ComposeWidgets.dropdownMenuItem(labelContent, (ValueProducer) remembered, null, null, null, false, null, null, composer, 6, 508);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    DensityConverter density = (DensityConverter) first;
                    MutableState knobWidthPx = (MutableState) third;
                    MutableState handleMinPx = (MutableState) fourth;
                    MutableState handleMaxPx = (MutableState) fifth;
                    MutableState fraction = (MutableState) second;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean notSkipping = (changed & 0x11) != 16 ? true : fallback;
                    int forceBit = changed & 1;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(notSkipping, forceBit)) {
                        // The knob size is 48 converted through density.toPx. It is one of the
                        // three keys of the drag lambda below.
                        float knobSizePx = density.toPx(48.0F);
                        CornerBasedShape knobShape = CornerSizes.rounded(12.0F);
                        // The knob takes the theme's accent colour at 0.4 alpha, in a shape with
                        // corners rounded by 12.
                        long knobColor = ColorValues.withAlpha(ColorValue.of(composer, LocalContentColor.LOCAL).accentColor, 0.4F);
                        Object remembered = composer.rememberedValue();
                        // Remembered once with no key around handleMinPx, and passed to
                        // onSizeChanged on the container.
                        if (remembered == empty) {
                            remembered = new StateSetter(handleMinPx, (byte) 24);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier sized = SizeModifiers.onSizeChanged(modifier, (ResultCallback3) remembered);
                        Object remembered1 = composer.rememberedValue();
                        if (remembered1 == empty) {
                            remembered1 = new DragInputHandler(handleMaxPx, (byte) 9);
                            composer.updateRememberedValue(remembered1);
                        }
                        // This pointer handler is keyed on unit, a constant, so its key is the
                        // same on every pass.
                        Modifier containerModifier = DefaultDispatcher.pointerInput(sized, unit, (PointerInputEventHandler) remembered1);
                        // Reading the fraction during composition subscribes this branch, and the
                        // value read here becomes the second pointer handler's key.
                        ColorState current = (ColorState) fraction.getValue();
                        long packedValue = current.value;
                        // The drag lambda is rebuilt when the knob size changes or when either
                        // width state is a different object. Bitwise | runs all three comparisons.
                        boolean dragChanged = composer.changed(knobSizePx) | composer.changed(state) | composer.changed(knobWidthPx);
                        Object remembered2 = composer.rememberedValue();
                        if (dragChanged || remembered2 == empty) {
                            remembered2 = new DragLambda(knobSizePx, fraction, state, knobWidthPx);
                            composer.updateRememberedValue(remembered2);
                        }
                        // The second pointer handler is keyed on the current fraction value, so
                        // its key changes whenever that value does. The surface draws the knob
                        // content on top of both handlers.
                        Surfaces.surface(DefaultDispatcher.pointerInput(containerModifier, current, (PointerInputEventHandler) remembered2), knobShape, knobColor, 0L, 0.0F, 0.0F, null, ShapeFactory.sliderKnobContent, composer,
                                12582912, 120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
