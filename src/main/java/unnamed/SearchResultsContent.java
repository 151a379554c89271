/*
 * A composable function taking a Composer and changed flags, with two behaviours picked by kind,
 * one per constructor. Kind 1 registers a back handler, then composes a fresh kind-0 instance
 * inside a full-size background surface, handing its states over in a rearranged order. Kind 0
 * emits a column holding a header surface, a divider and one body picked from uiState: a spinner,
 * an error text, a ranked hit list, or the resolved page as a lazy column. Derived lists, sets and
 * lambdas live in the composer's remember slots and are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.lazy.LazyListState;
// Kind 0 draws the search pane with its loading, error, result and page views.
// Kind 1 puts a back handler in front and hosts a kind-0 instance in a surface.
public final class SearchResultsContent implements Function2 {
    /**
     * 0 when built by the constructor taking navigator first, 1 when built by the one taking
     * selection first. invoke switches on it, and any value other than 0 runs the kind-1 branch.
     */
    public final byte kind;
    public final LazyListState navigator;
    public final Context context;
    public final State uiState;
    /**
     * In kind 0 this holds the selected page path, read as a String. In kind 1 it holds the
     * search-active flag, read as a Boolean.
     */
    public final MutableState selectedKey;
    public final SnapshotStateList selection;
    public final ValueProducer selectionState;
    /**
     * In kind 0 this is the Boolean that picks the hit list over the page. In kind 1 it holds the
     * query, which becomes kind 0's searchText.
     */
    public final MutableState isSearching;
    /**
     * In kind 0 this is the query String. In kind 1 it holds the selected path, which becomes kind
     * 0's selectedKey.
     */
    public final MutableState searchText;
    public final MutableState expandedState;
    /**
     * Read as an int and passed with the page path to the page's launched effect.
     */
    public final MutableState sortOrder;

    /**
     * The kind-0 constructor. Kind 1 calls it on every pass through its surface content, handing
     * its states over in a shuffled order.
     */
    public SearchResultsContent(LazyListState navigator, Context context, State uiState, MutableState selectedKey, SnapshotStateList selection, ValueProducer selectionState, MutableState isSearching, MutableState searchText, MutableState expandedState, MutableState sortOrder) {
        kind = 0;
        this.navigator = navigator;
        this.context = context;
        this.uiState = uiState;
        this.selectedKey = selectedKey;
        this.selection = selection;
        this.selectionState = selectionState;
        this.isSearching = isSearching;
        this.searchText = searchText;
        this.expandedState = expandedState;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // EMPTY marks a remember slot that has never been written. Every cache below treats it the
        // same as a changed input.
        Object empty = ComposerCompanion.EMPTY;
        // The back handler stays enabled unless the kind-1 branch clears this flag.
        boolean enabled = true;
        switch (kind) {
            case 0:
                {
                    NodeSetter setModifier = ComposeKeys.setModifier;
                    NodeSetter setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
                    NodeSetter setLocals = ComposeKeys.setLocals;
                    NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o1;
                    Alignment topStart = ComposeKeys.topStart;
                    // Compose changed flags: low bits equal to 2 mean the parameters are known
                    // unchanged, which lets shouldExecute skip the body. Bit 0 forces execution.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(shouldRun, forceFlag)) {
                        Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                        // The column fills the pane and is inset by contentInsets. Its measure
                        // policy stacks the children from the top, aligned to the start edge.
                        Modifier columnModifier = PaddingUtils.applyPadding(fillMaxSize, PaddingUtils.contentInsets);
                        MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ComposeKeys.start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        UiNode.Companion.getClass();
                        // Node emission must keep this order: start the node, create or reuse it,
                        // then set the measure policy, locals, key hash and modifier. The matching
                        // endNode closes the column after the body.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        NodeConstructor nodeConstructor = NodeConstructors.constructor;
                        // Inserting is true the first time this slot is composed, so a new layout
                        // node is built. On recomposition the existing node is kept and only
                        // updated by the setters that follow.
                        if (inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composer, setLocals, locals);
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
                        NodeUpdater.set(composer, setModifier, materialized);
                        State uiState = this.uiState;
                        // ready is non-null only in GuideReady. page is the page at the selected
                        // key's path, or else the first page. It stays null when not ready or when
                        // there are no pages.
                        SearchState state = (SearchState) uiState.getValue();
                        GuideReady ready;
                        if (state instanceof GuideReady) {
                            ready = (GuideReady) state;
                        } else {
                            ready = null;
                        }
                        MutableState selectedKey = this.selectedKey;
                        GuidePage page;
                        if (ready != null) {
                            page = (GuidePage) ready.pagesByPath.get((String) selectedKey.getValue());
                            if (page == null) {
                                page = (GuidePage) CollectionUtils.firstOrNull(ready.pages);
                            }
                        } else {
                            page = null;
                        }
                        Modifier surfaceModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
                        SnapshotStateList selection = this.selection;
                        MutableState isSearching = this.isSearching;
                        MutableState searchText = this.searchText;
                        MutableState expandedState = this.expandedState;
                        MutableState sortOrder = this.sortOrder;
                        // The header content gets page and ready, and both may be null while
                        // loading, after a failure or when there are no pages.
                        SearchResultsSwitchContent switchContent = new SearchResultsSwitchContent(selection, this.selectionState, page, ready, isSearching, searchText, selectedKey, expandedState, sortOrder);
                        // The header lambda is remembered under a fixed key, so recomposition
                        // updates the existing lambda instead of creating a new one.
                        SurfaceFactory.surface(surfaceModifier, null, 0L, 0L, 2.0F, 0.0F, null, ComposableLambdas.rememberComposableLambda(1777186013, switchContent, composer), composer, 12607494, 110);
                        Dividers.horizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                        // Loading and failure are singleton states and are compared by equality.
                        // Any other value must be GuideReady, or composition throws.
                        SearchState current = (SearchState) uiState.getValue();
                        if (Intrinsics.areEqual(current, GuideLoading.INSTANCE)) {
                            // Each body branch opens a replace group with its own key. Switching
                            // state therefore replaces the body rather than reusing slots left by
                            // another branch.
                            composer.startReplaceGroup(-1805966786);
                            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setLocals, boxLocals);
                            ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, boxModifier);
                            // While loading, the box shows only a circular progress indicator with
                            // default arguments.
                            ProgressIndicators.circularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(current, GuideLoadFailed.INSTANCE)) {
                            composer.startReplaceGroup(-1805623740);
                            // The failure text sits in a full-size box padded 24 on every side.
                            Modifier paddedModifier = PaddingUtils.padding(fillMaxSize, 24.0F);
                            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setLocals, boxLocals);
                            ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                            NodeUpdater.set(composer, setModifier, boxModifier);
                            // The failure message comes from a string resource and is drawn in the
                            // palette's secondaryText colour with the typography's body style.
                            String message = StringResources.stringResource(composer, 2131822712);
                            TextStyle bodyStyle = TextStyleHolder.of(composer, Typographies.localTypography).body;
                            TextComposable.text(message, null, ((Palette) composer.consume(ColorPalettes.localPalette)).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                                    composer, 0, 0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            if (!(current instanceof GuideReady)) {
                                throw ComposeErrors.invalidBranch(composer, 1188673489, false);
                            }
                            composer.startReplaceGroup(-1804774805);
                            // With the search flag on, the body shows hits for the query.
                            // Otherwise it shows the resolved page, or nothing when there is no
                            // page.
                            if ((Boolean) isSearching.getValue()) {
                                composer.startReplaceGroup(-1804807076);
                                List pages = ((GuideReady) current).pages;
                                String query = (String) searchText.getValue();
                                boolean pagesChanged = composer.changed(pages);
                                // Bitwise | makes both changed calls always run. Each call reads
                                // and updates its own slot, and skipping one would shift the slots
                                // that follow.
                                boolean inputsChanged = composer.changed(query) | pagesChanged;
                                Object remembered = composer.rememberedValue();
                                // Hits are recomputed only when the page list or the query
                                // changed, or on the first pass. Otherwise the remembered list is
                                // reused unchanged.
                                if (inputsChanged || remembered == empty) {
                                    // A blank query lists every page in page order with score 0.
                                    // Each hit's snippet is the page's first line, truncated to
                                    // 120 characters, or "" for empty text.
                                    if (StringUtils.isBlank((String) searchText.getValue())) {
                                        ArrayList list = new ArrayList<>(CollectionExtensions.sizeOrDefault(pages, 10));
                                        for (GuidePage candidate : (List<GuidePage>) pages) {
                                            String firstLine = (String) Sequences.firstOrNull(StringUtils.lines(candidate.plainText));
                                            if (firstLine == null) {
                                                firstLine = "";
                                            }
                                            list.add(new GuideSearchHit(candidate, StringUtils.truncate(120, firstLine), 0));
                                        }
                                        remembered = list;
                                    } else {
                                        RegexPattern videoBlock = MarkdownParser.VIDEO_BLOCK;
                                        String rawQuery = (String) searchText.getValue();
                                        String normalized = QueryNormalizer.normalize(rawQuery, rawQuery);
                                        List hits;
                                        // A query that normalizes to an empty string gives no hits
                                        // at all, unlike a blank query, which lists every page.
                                        if (normalized.length() == 0) {
                                            hits = EmptyList.INSTANCE;
                                        } else {
                                            ArrayList list = new ArrayList<>();
                                            for (GuidePage candidate : (List<GuidePage>) pages) {
                                                String title = candidate.title;
                                                String text = candidate.plainText;
                                                // The title, the headings and the body text are each
                                                // tested against the normalized query, ignoring
                                                // case.
                                                boolean titleMatch = StringUtils.matchesIgnoreCase(title, normalized, true);
                                                ArrayList blocks = candidate.blocks;
                                                ArrayList headings = new ArrayList<>();
                                                for (Object block : blocks) {
                                                    if (block instanceof Heading) {
                                                        headings.add(block);
                                                    }
                                                }
                                                // The loop finds the first Heading whose plain text
                                                // matches the query. found is left null when no
                                                // heading matches.
                                                Iterator iterator = headings.iterator();
                                                Object found;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = iterator.next();
                                                } while (!StringUtils.matchesIgnoreCase(MarkdownParser.toPlainText(((Heading) found).content), normalized, true));
                                                Heading heading = (Heading) found;
                                                String snippet;
                                                if (heading != null) {
                                                    snippet = MarkdownParser.toPlainText(heading.content);
                                                } else {
                                                    snippet = null;
                                                }
                                                int textIndex = StringUtils.indexOf(text, normalized, 0, true, 2);
                                                // A page becomes a hit if any one of its title, a
                                                // heading or its body text matches.
                                                if (titleMatch || snippet != null || textIndex >= 0) {
                                                    // Scores: a title equal to the query, ignoring case,
                                                    // gives 100, a matching title 80, a heading match
                                                    // alone 50, and a body-only match 20. A page titled
                                                    // exactly like the query scores 100 even when its
                                                    // body also matches.
                                                    int score = candidate.title.equalsIgnoreCase(normalized) ? 100
                                                            : titleMatch ? 80 : snippet != null ? 50 : 20;
                                                    // A body match replaces a heading snippet. Snippet
                                                    // priority is body excerpt, then heading text, then
                                                    // the first line.
                                                    if (textIndex >= 0) {
                                                        // excerpt around the match in the text with whitespace collapsed
                                                        int length = normalized.length();
                                                        // Collapsing newlines and whitespace runs shifts
                                                        // character offsets, so textIndex cannot be used on
                                                        // collapsed. The matched substring, in its original
                                                        // casing, is searched again in the collapsed text.
                                                        String singleLine = StringReplacements.replace(text, '\n', ' ');
                                                        Pattern pattern = Pattern.compile("\\s+");
                                                        String collapsed = pattern.matcher(singleLine).replaceAll(" ");
                                                        int matchIndex = StringUtils.indexOf(collapsed, text.substring(textIndex, textIndex + length), 0, true, 2);
                                                        // If the matched substring no longer occurs once
                                                        // whitespace is collapsed, the excerpt starts at the
                                                        // beginning of the text.
                                                        if (matchIndex < 0) {
                                                            matchIndex = 0;
                                                        }
                                                        // The window runs 45 characters before the match and
                                                        // 75 after its end, clamped to the text. Example: a
                                                        // match at 100 of length 4 in 150 characters gives
                                                        // start 55 and end 150 (179 clamped). The result has
                                                        // a leading ellipsis and no trailing one.
                                                        int start = matchIndex - 45;
                                                        if (start < 0) {
                                                            start = 0;
                                                        }
                                                        int end = matchIndex + length + 75;
                                                        int collapsedLength = collapsed.length();
                                                        if (end > collapsedLength) {
                                                            end = collapsedLength;
                                                        }
                                                        String prefix = start > 0 ? "\u2026" : "";
                                                        String suffix = end < collapsed.length() ? "\u2026" : "";
                                                        snippet = StringConcat.concat(prefix, ComposeHelpers.substring(start, end, collapsed), suffix);
                                                    } else if (snippet == null) {
                                                        // When only the title matched, the snippet is the
                                                        // body's first line, truncated to 120 characters.
                                                        String firstLine = (String) Sequences.firstOrNull(StringUtils.lines(text));
                                                        if (firstLine == null) {
                                                            firstLine = "";
                                                        }
                                                        snippet = StringUtils.truncate(120, firstLine);
                                                    }
                                                    list.add(new GuideSearchHit(candidate, snippet, score));
                                                }
                                            }
                                            // The sorted list, not the scan order, is what gets
                                            // remembered and displayed.
                                            MultiKeyComparator ranking = new MultiKeyComparator((byte) 20);
                                            hits = CollectionUtils.sortedWith(list, new ComparatorAdapter(ranking, (byte) 17));
                                        }
                                        remembered = hits;
                                    }
                                    composer.updateRememberedValue(remembered);
                                }
                                List results = (List) remembered;
                                // When there are no hits, a second string resource is shown in a
                                // padded box, styled like the failure message.
                                if (results.isEmpty()) {
                                    composer.startReplaceGroup(-1804008516);
                                    Modifier paddedModifier = PaddingUtils.padding(SizeModifiers.fillMaxSize, 24.0F);
                                    MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
                                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                                    Modifier boxModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                                    UiNode.Companion.getClass();
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeConstructor);
                                    } else {
                                        composer.useNode();
                                    }
                                    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                                    NodeUpdater.set(composer, setLocals, boxLocals);
                                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                                    NodeUpdater.set(composer, setModifier, boxModifier);
                                    String message = StringResources.stringResource(composer, 2131822713);
                                    TextStyle bodyStyle = TextStyleHolder.of(composer, Typographies.localTypography).body;
                                    TextComposable.text(message, null, ((Palette) composer.consume(ColorPalettes.localPalette)).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false,
                                            0, 0, bodyStyle, composer, 0, 0, 131066);
                                    composer.endNode();
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1803228959);
                                    Modifier listModifier = SizeModifiers.fillMaxSize;
                                    PaddingSpec listPadding = PaddingUtils.paddingValues(1);
                                    // changedInstance compares by identity. The list content is
                                    // rebuilt only when a new hit list was remembered, which
                                    // happens only when the hits were recomputed.
                                    boolean resultsChanged = composer.changedInstance(results);
                                    Object listContent = composer.rememberedValue();
                                    if (resultsChanged || listContent == empty) {
                                        ResultListContent content = new ResultListContent(results, selection, selectedKey, expandedState, isSearching, sortOrder, (byte) 9);
                                        composer.updateRememberedValue(content);
                                        listContent = content;
                                    }
                                    // The hit list is given no list state, so it does not share
                                    // the page's scroll position held in navigator.
                                    LazyColumns.lazyColumn(listModifier, null, listPadding, null, null, null, false, null, (ScopeFunction) listContent, composer, 390, 506);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            } else if (page != null) {
                                composer.startReplaceGroup(-1801163088);
                                Iterable allPages = ((GuideReady) current).pages;
                                boolean pagesChanged = composer.changed(allPages);
                                Object remembered = composer.rememberedValue();
                                // The set of every page's path is kept in page order, and
                                // duplicate paths collapse to one entry. It is rebuilt only when
                                // the page list changes.
                                if (pagesChanged || remembered == empty) {
                                    LinkedHashSet paths = new LinkedHashSet<>();
                                    remembered = paths;
                                    for (GuidePage candidate : (Iterable<GuidePage>) allPages) {
                                        paths.add(candidate.path);
                                    }
                                    composer.updateRememberedValue(remembered);
                                }
                                Set knownPaths = (Set) remembered;
                                String path = page.path;
                                // This integer is passed to the launched effect with the page
                                // path.
                                Integer scrollTarget = ((Number) sortOrder.getValue()).intValue();
                                boolean pageChanged = composer.changedInstance(page);
                                LazyListState navigator = this.navigator;
                                boolean effectInputsChanged = pageChanged | composer.changed(navigator);
                                Object effect = composer.rememberedValue();
                                // The effect lambda is rebuilt when the page instance or navigator
                                // changes, and it captures expandedState as well.
                                if (effectInputsChanged || effect == empty) {
                                    MultiCaseSuspendLambda launch = new MultiCaseSuspendLambda(page, navigator, expandedState, null, (byte) 2);
                                    composer.updateRememberedValue(launch);
                                    effect = launch;
                                }
                                PageEffects.launchedEffect(path, scrollTarget, (Function2) effect, composer);
                                // The action handler is rebuilt when the page, the path set or the
                                // context instance changes. Because the set comes from remember,
                                // it is a new instance only after the page list changed.
                                boolean actionInputsChanged = composer.changedInstance(page) | composer.changedInstance(knownPaths);
                                Context context = this.context;
                                boolean actionsChanged = actionInputsChanged | composer.changedInstance(context);
                                Object actions = composer.rememberedValue();
                                if (actionsChanged || actions == empty) {
                                    PageActions pageActions = new PageActions(page, knownPaths, selection, selectedKey, expandedState, isSearching, sortOrder, context);
                                    composer.updateRememberedValue(pageActions);
                                    actions = pageActions;
                                }
                                ScopeFunction onAction = (ScopeFunction) actions;
                                Modifier listModifier = SizeModifiers.fillMaxSize;
                                PaddingSpec listPadding = PaddingUtils.paddingValues(16.0F, 16.0F, 16.0F, 16.0F);
                                // Page items are spaced 10 apart inside 16 of padding on every
                                // side.
                                SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new AlignmentFunction((byte) 11));
                                boolean contentChanged = composer.changedInstance(page) | composer.changed(onAction);
                                Object content = composer.rememberedValue();
                                if (contentChanged || content == empty) {
                                    content = new PageContent(page, onAction, (byte) 10);
                                    composer.updateRememberedValue(content);
                                }
                                // Unlike the hit list, the page list scrolls with navigator, the
                                // same LazyListState the launched effect receives.
                                LazyColumns.lazyColumn(listModifier, navigator, listPadding, spacing, null, null, false, null, (ScopeFunction) content, composer, 24966, 488);
                                composer.endReplaceGroup();
                            } else {
                                // A ready state with no page, such as one holding zero pages while
                                // not searching, still opens and closes an empty group so the
                                // group structure stays consistent.
                                composer.startReplaceGroup(-1798902816);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // Closes the column node opened before the header. Every branch above must
                        // leave its own groups balanced for this to pair correctly.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer rawComposer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(shouldRun, forceFlag)) {
                        // kind 1 keeps the search flag, the query and the selected key in
                        // selectedKey, isSearching and searchText; kind 0 gets them in its own order
                        MutableState searchActive = this.selectedKey;
                        boolean active = (Boolean) searchActive.getValue();
                        SnapshotStateList selection = this.selection;
                        // The back handler is enabled while search is active or the selection is
                        // non-empty. For example, it is disabled only when search is off and
                        // nothing is selected.
                        if (!active && selection.isEmpty()) {
                            enabled = false;
                        }
                        ValueProducer selectionState = this.selectionState;
                        boolean producerChanged = composer.changed(selectionState);
                        Object backAction = composer.rememberedValue();
                        MutableState query = this.isSearching;
                        MutableState selected = this.searchText;
                        MutableState expandedState = this.expandedState;
                        MutableState sortOrder = this.sortOrder;
                        // Only a change in selectionState, or a first pass, rebuilds the back
                        // action. The other states are passed as holders, not as their current
                        // values.
                        if (producerChanged || backAction == empty) {
                            backAction = new BackAction((byte) 9, searchActive, selection, selectionState, query, selected, expandedState, sortOrder);
                            composer.updateRememberedValue(backAction);
                        }
                        BackHandlers.backHandler(enabled, (ValueProducer) backAction, composer, 0, 0);
                        // A full-size surface in the palette's background colour hosts a new
                        // kind-0 instance. It is wrapped in a remembered composable lambda under a
                        // fixed key.
                        SurfaceFactory.surface(SizeModifiers.fillMaxSize, null, ((Palette) composer.consume(ColorPalettes.localPalette)).background, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.rememberComposableLambda(-820415540, new SearchResultsContent(this.navigator, this.context, this.uiState, selected, selection, selectionState, searchActive, query, expandedState, sortOrder), composer), composer,
                                12582918, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The kind-1 constructor. Its parameter order differs from kind 0's, and here uiState must be
     * a MutableState.
     */
    public SearchResultsContent(SnapshotStateList selection, ValueProducer selectionState, MutableState selectedKey, MutableState isSearching, MutableState searchText, MutableState expandedState, MutableState sortOrder, LazyListState navigator, Context context, MutableState uiState) {
        kind = 1;
        this.selection = selection;
        this.selectionState = selectionState;
        this.selectedKey = selectedKey;
        this.isSearching = isSearching;
        this.searchText = searchText;
        this.expandedState = expandedState;
        this.sortOrder = sortOrder;
        this.navigator = navigator;
        this.context = context;
        this.uiState = uiState;
    }
}
