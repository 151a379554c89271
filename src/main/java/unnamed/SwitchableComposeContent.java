/*
 * Draws one of two Compose bodies from a single TriFunction object. The byte tag chosen by the
 * constructor selects the branch of invoke, which casts the five Object slots and the MutableState
 * back to the types that constructor stored. Tag 2 reads the padding from its scope argument and
 * fills a box with an error, a spinner, the folder list, the message list or the opened message,
 * chosen from the UiState held in state. When folders are present, an error is shown as a separate
 * line at the bottom instead. Tag 5 draws a row with a search text field and Previous and Next
 * buttons, enabled from the editor's searcher and the match count. Both branches compare the
 * changed bits first, skip to the group end when allowed, and cache callbacks in remembered slots
 * that must be read in the same order on every pass.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import io.github.rosemoe.sora.widget.EditorSearcher;
import androidx.compose.ui.text.TextStyle;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Partial: variant 2, the mail tab's pane (a scaffold's body: the folders, a folder's messages or
 * the opened message, a failure in place of the pane or under it); variant 5, the text editor's search
 * row (the searched text, Previous and Next). The first commit's whole class,
 * whose other variants (the chat, the file preview, the editor's search and others) wait on names
 * built nowhere yet, waits in src/unbuilt; its variants join this one when they come in.
 */
public final class SwitchableComposeContent implements TriFunction {
    /**
     * Branch selector read by invoke. It is final and each constructor sets it to 2 or 5, so an
     * instance renders the same body for its whole life.
     */
    public final byte variant;
    /**
     * Generic slot whose type depends on variant: the base font size state for 2 and the editor
     * for 5. invoke casts it back without checking, so an object of another type fails the cast at
     * render time, not at construction.
     */
    public final Object first;
    /**
     * Holds the mail view model for variant 2, which keys every remembered view-model callback,
     * and the match-count property for variant 5.
     */
    public final Object second;
    /**
     * Holds the detached-mode state for variant 2, which only reaches the opened-message callback,
     * and the search state for variant 5, which keys both search actions.
     */
    public final Object third;
    /**
     * Holds the font-scale state for variant 2 and the search-alert state for variant 5.
     */
    public final Object fourth;
    /**
     * Holds the action callbacks for variant 2 and the match-index property for variant 5. In 5
     * the index only reaches the Previous and Next lambdas and is never read during composition.
     */
    public final Object fifth;
    /**
     * Typed slot shared by both variants. In 2 it holds the UiState, read many times during one
     * pass. In 5 it holds the search text, which feeds the field and keys all three remembered
     * lambdas in the row.
     */
    public final MutableState state;

    /**
     * Mail-pane constructor. The slots are filled out of parameter order (model in second, base
     * size in first, detached mode in third), and invoke's case 2 reads them from exactly these
     * slots, so changing one side requires changing the other.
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
     * Search-row constructor. matchCount is stored in second and matchIndex in fifth, and
     * renderSearchResults reads them from those slots.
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
     * Draws variant 5 as one row: a weighted text field followed by Previous and Next buttons.
     * Each of the three callbacks sits in its own remembered slot, so a new lambda is built only
     * when one of that slot's keys changes.
     */
    private final Object renderSearchResults(Object scopeArg, Object composerArg, Object changedArg) {
        EditorView editor = (EditorView) this.first;
        MutableState search = (MutableState) this.third;
        MutableState searchAlert = (MutableState) this.fourth;
        IntProperty matchCount = (IntProperty) this.second;
        IntProperty matchIndex = (IntProperty) this.fifth;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipping is allowed only when changed & 0x11 equals 16, meaning bit 4 set and bit 0
        // clear. For example, changed = 16 may skip, while changed = 17 gives 17 and forces the
        // body to run.
        boolean notSkipping = (changed & 0x11) != 16;
        int forceBit = changed & 1;
        Composer composer = (Composer) composerParam;
        // When shouldExecute returns false, the else branch calls skipToGroupEnd and the row
        // emitted on the previous pass stays in place.
        if (composer.shouldExecute(notSkipping, forceBit)) {
            VerticalAlignment centerVertically = ComposeKeys.CenterVertically;
            MeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(ColorScheme.HorizontalStart, centerVertically, composer, 48);
            int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composer, ModifierCompanion.INSTANCE);
            // Node protocol: createNode runs only while inserting, on the first composition; later
            // passes call useNode to keep the existing node. The endNode at the end of this branch
            // closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The setters run after the create-or-use choice and before any child is emitted, so
            // the children attach to a node that already has its policy, locals, key hash and
            // modifier.
            ViewUtilsKt.set(composer, ComposeKeys.SetMeasurePolicy, rowPolicy);
            ViewUtilsKt.set(composer, ComposeKeys.SetLocals, locals);
            Integer keyHash = compoundKey;
            ViewUtilsKt.set(composer, ComposeKeys.SetCompositeKeyHash, keyHash);
            ViewUtilsKt.finishKeyHash(composer);
            ViewUtilsKt.set(composer, ComposeKeys.SetModifier, materialized);
            MutableState searchText = this.state;
            // Reading the state value during composition subscribes this row to it, so new text
            // recomposes the row.
            String text = (String) searchText.getValue();
            // Weight 1 with fill true gives the field all the row width the two buttons leave
            // free.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            TextStyle smallStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).smallStyle;
            boolean textChanged = composer.changed(searchText);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The lambda is rebuilt when searchText is a different object than on the last pass,
            // or when the slot still holds the EMPTY sentinel on first composition. Otherwise the
            // cached one is reused.
            if (textChanged || remembered == empty) {
                remembered = new TextChangeLambda(searchText, (byte) 13);
                composer.updateRememberedValue(remembered);
            }
            MathUtils.outlinedTextField(text, (ResultCallback3) remembered, weight, false, false, smallStyle, null, CharUtils.searchPlaceholder, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12582912, 12582912, 8257368);
            // Bitwise | rather than || makes all four comparisons run on every pass. Each one
            // reads a slot, and short-circuiting would skip the later reads and shift every slot
            // after them. matchCount and matchIndex are not keys.
            boolean previousChanged = composer.changedInstance(editor) | composer.changed(searchText) | composer.changed(search) | composer.changed(searchAlert);
            Object remembered1 = composer.rememberedValue();
            if (previousChanged || remembered1 == empty) {
                // Previous and Next are built from the same six inputs and differ only in the
                // final byte, 0 here and 1 for Next.
                SearchResultLambda0 previousAction = new SearchResultLambda0(editor, searchText, search, matchCount, matchIndex, searchAlert, (byte) 0);
                composer.updateRememberedValue(previousAction);
                remembered1 = previousAction;
            }
            ValueProducer onPrevious = (ValueProducer) remembered1;
            EditorSearcher searcher;
            boolean hasMatch;
            // Previous is enabled only when an editor and its searcher both exist and
            // currentMatch() is above -1. A searcher with matches but no current match (-1) keeps
            // it disabled, and so does one with no query (whose match index sora's searcher refuses).
            if (editor != null && (searcher = editor.getSearcher()) != null && searcher.hasQuery() && searcher.getCurrentMatchedPositionIndex() > -1) {
                hasMatch = true;
            } else {
                hasMatch = false;
            }
            ContextsKt.textButton(onPrevious, null, hasMatch, null, null, null, CharUtils.previousButtonContent, composer, 805306368, 506);
            // Same four keys and the same bitwise OR as for Previous, but a separate remembered
            // slot, so the two actions are cached and rebuilt independently.
            boolean nextChanged = composer.changedInstance(editor) | composer.changed(searchText) | composer.changed(search) | composer.changed(searchAlert);
            Object remembered2 = composer.rememberedValue();
            if (nextChanged || remembered2 == empty) {
                SearchResultLambda0 nextAction = new SearchResultLambda0(editor, searchText, search, matchCount, matchIndex, searchAlert, (byte) 1);
                composer.updateRememberedValue(nextAction);
                remembered2 = nextAction;
            }
            // Next is enabled when the count is above zero: 0 matches disable it, 3 enable it. The
            // cast requires matchCount to be an IntPropertyImpl at run time.
            ContextsKt.textButton((ValueProducer) remembered2, null, ((IntPropertyImpl) matchCount).getIntValue() > 0, null, null, null, CharUtils.nextButtonContent, composer, 805306368, 506);
            // Closes the row node opened by startReusableNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // All slots are copied into locals up front, and each case casts only the ones it uses.
        byte variant = this.variant;
        Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        MutableState state = this.state;
        Object empty = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 2:
                {
                    // The casts mirror the slots the mail constructor fills. baseFontSize and
                    // fontScale are read as ValueHolder5, so the states passed in must also be
                    // ValueHolder5 instances.
                    MailViewModel mailViewModel = (MailViewModel) second;
                    ValueHolder5 baseFontSize = (ValueHolder5) first;
                    ValueHolder5 fontScale = (ValueHolder5) fourth;
                    ActionCallbacks actionCallbacks = (ActionCallbacks) fifth;
                    MutableState detachedMode = (MutableState) third;
                    // The scope argument is a PaddingValues that insets the whole box below.
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When bits 1 and 2 are both zero the caller gave no verdict on padding, so it
                    // is compared here: changed padding ORs in 4, equal padding ORs in 2. For
                    // example, changed = 16 with equal padding becomes 18, and 18 & 0x13 = 18, so
                    // the body may skip. With new padding it becomes 20, 20 & 0x13 = 16, and the
                    // body runs.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(padding) ? 4 : 2;
                    }
                    boolean notSkipping = (changed & 0x13) != 18;
                    int forceBit = changed & 1;
                    Composer composer = (Composer) composerParam;
                    // When shouldExecute returns false, skipToGroupEnd at the bottom keeps the
                    // pane from the previous pass.
                    if (composer.shouldExecute(notSkipping, forceBit)) {
                        Modifier fillMaxSize = DimensionUtils.fillMaxSize;
                        // The padding is applied inside fillMaxSize, so the content is inset by it
                        // within the full area.
                        Modifier padded = Paddings.paddingValues(fillMaxSize, padding);
                        // A top-start box lets the panes start at the top-left, and the bottom
                        // error line can align itself separately through BoxScope further down.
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
                        // This is the first of three mutually exclusive states: an error while no
                        // folders are loaded replaces the whole pane with the error text. Each
                        // state sits in its own replace group with a distinct key, so switching
                        // state replaces the emitted content instead of reusing another branch's
                        // slots.
                        if (((UiState) state.getValue()).error != null && ((UiState) state.getValue()).folders.isEmpty()) {
                            composer.startReplaceGroup(1263107974);
                            String error = ((UiState) state.getValue()).error;
                            Paddings.errorText(error, composer, 0);
                            composer.endReplaceGroup();
                        } else if (((UiState) state.getValue()).loading
                                && (((UiState) state.getValue()).paneMode() == MailPaneMode.FOLDERS && ((UiState) state.getValue()).folders.isEmpty())) {
                            composer.startReplaceGroup(1263112445);
                            // A nested centered box fills the outer one and holds only the
                            // spinner. Its node is closed before the replace group ends.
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
                            // The pane is chosen by the pane mode's ordinal: 0 draws the folder
                            // list, 1 the message list, 2 the opened message and 3 nothing. Any
                            // other ordinal throws the value returned by HashUtils.invalidBranch.
                            composer.startReplaceGroup(501921586);
                            int ordinal = ((UiState) state.getValue()).paneMode().ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw HashUtils.invalidBranch(composer, 1263117008, false);
                                        }
                                        // Ordinal 3 still opens and closes an empty group, so this
                                        // mode has the same group nesting as the others.
                                        composer.startReplaceGroup(503175536);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(502903852);
                                        MailMessage openedMessage = ((UiState) state.getValue()).openedMessage;
                                        // A null openedMessage draws nothing in this mode but
                                        // still emits an inner group of its own.
                                        if (openedMessage == null) {
                                            composer.startReplaceGroup(502903851);
                                            composer.endReplaceGroup();
                                        } else {
                                            composer.startReplaceGroup(502903852);
                                            // The message view's callback is rebuilt only when
                                            // actionCallbacks is a different instance. It captures
                                            // detachedMode as well.
                                            boolean callbacksChanged = composer.changedInstance(actionCallbacks);
                                            Object remembered = composer.rememberedValue();
                                            if (callbacksChanged || remembered == empty) {
                                                remembered = new ActionLambda(actionCallbacks, detachedMode, (byte) 2);
                                                composer.updateRememberedValue(remembered);
                                            }
                                            Paddings.messageView(openedMessage, (Function1) remembered, composer, 0);
                                            composer.endReplaceGroup();
                                        }
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    composer.startReplaceGroup(1263121676);
                                    List messages = ((UiState) state.getValue()).messages;
                                    boolean loading = ((UiState) state.getValue()).loading;
                                    // The base size is truncated to an int before scaling, then
                                    // widened to float. Base 14 with scale 1.25 gives 17.5, and a
                                    // base of 14.9 also counts as 14 and gives 17.5.
                                    float baseSize = ((Number) baseFontSize.getValue()).intValue();
                                    float fontPx = ((Number) fontScale.getValue()).floatValue() * baseSize;
                                    boolean searching = ((UiState) state.getValue()).searching;
                                    boolean loadingMore = ((UiState) state.getValue()).loadingMore;
                                    // Selection mode is on whenever at least one id is selected.
                                    // The set itself is passed alongside the flag.
                                    boolean selectionActive = !((Collection) ((UiState) state.getValue()).selectedIds).isEmpty();
                                    Set selectedIds = ((UiState) state.getValue()).selectedIds;
                                    // All six list callbacks follow the same pattern and are keyed
                                    // only on the view-model instance. A new model makes each of
                                    // the six changedInstance checks true on the same pass, so all
                                    // six rebuild together.
                                    boolean modelChanged = composer.changedInstance(mailViewModel);
                                    Object remembered = composer.rememberedValue();
                                    if (modelChanged || remembered == empty) {
                                        // Bound to the view model's zoomMailFont with the method
                                        // name and JVM signature. The leading argument is 1 for
                                        // every one-parameter method here and 0 for the two
                                        // parameterless ones below.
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
                                    // The callbacks are passed in the order zoom, commit scale,
                                    // load older, open, toggle selection, enter selection. This
                                    // order must match the parameter order of messageList.
                                    Paddings.messageList(messages, loading, fontPx, searching, loadingMore, selectionActive, selectedIds, onZoom, onCommitScale, onLoadOlder, onOpenMessage, onToggleSelection, (ResultCallback3) remembered5, composer, 0, 0);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(1263117821);
                                List folders = ((UiState) state.getValue()).folders;
                                boolean modelChanged = composer.changedInstance(mailViewModel);
                                Object remembered = composer.rememberedValue();
                                // Folder mode passes the list and an openFolder callback, cached
                                // on the view-model instance like the list callbacks.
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
                        // This is the exact complement of the first state's folders test, so for
                        // one UiState value an error appears either full-pane or as this line,
                        // never both. It is emitted after the pane in the same box and aligned
                        // bottom-centre with 8 padding.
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
                            // The empty group keeps the slot structure identical whether or not
                            // the error line is shown.
                            composer.startReplaceGroup(503669490);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer box node.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                // Variant 5 reads its own changed bits and ignores the scope argument.
                return renderSearchResults(scopeArg, composerArg, changedArg);
            default:
                throw new IllegalStateException("SwitchableComposeContent variant " + variant + " is not in the build");
        }
    }
}
