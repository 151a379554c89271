/*
 * Renders one page of a pager. It takes a page index, looks up that page's PageKind in tabs, and
 * wraps the page in a layout node whose modifier fills the space and, once progress reaches 1.0,
 * adds a themed background for every kind but Terminal. It then switches on the kind's ordinal to
 * pick one of eight screen functions. All screen state lives in the MutableState and ValueHolder
 * fields captured at construction. apply reads their current values, keeps callback objects in the
 * composer's remembered slots so they survive recomposition, and passes both to the chosen screen,
 * after which several branches register effects keyed on a text value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.foundation.pager.PagerState;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A four-argument callback that the pager calls with a scope, the page index, the Composer and
 * change flags. The scope argument is never read.
 */
public final class PageContentLambda implements FourArgFunction {
    /**
     * Page order: entry i gives the PageKind rendered for page i, and each entry is cast to
     * PageKind. indexOf on this list finds the Terminal and Desktop pages for the on-page checks
     * in branches 1 and 2. The IndexedItemConsumer callbacks in branches 1 and 4 also capture it.
     */
    public final List tabs;
    /**
     * Read as a Number and compared with 1.0 to decide whether non-Terminal pages get the themed
     * background. Any value below 1.0 leaves every page without one.
     */
    public final ValueHolder5 progress;
    /**
     * title, invoke, summary, description, label and caption hold strings. Branch 0 builds a
     * change callback for each of them. Branch 1 reads title and invoke, branch 4 summary and
     * description, branch 5 label and branch 6 caption, and each of those branches keys an effect
     * on the text it shows.
     */
    public final MutableState title;
    /**
     * Coroutine scope handed to every launcher and click callback built in apply. Each remembered
     * callback that captures it is rebuilt when a different instance arrives.
     */
    public final CoroutineScope navigator;
    /**
     * Captured by TabSelectLambda, TaskDispatcher3, ClickLambda, ScopeLauncher4,
     * IndexedItemConsumer and SettingsFlagAction. Its identity is part of each of their
     * invalidation checks.
     */
    public final ConnectionsViewModel2 callbacks;
    public final MutableState invoke;
    public final MutableState summary;
    public final MutableState description;
    public final MutableState label;
    public final MutableState caption;
    /**
     * View model passed directly to desktopPage and captured by TaskDispatcher3, ScopeLauncher4,
     * ToggleCallback and ConfirmHandler.
     */
    public final DesktopViewModel viewModel;
    /**
     * Gives getCurrentPage for the on-Terminal and on-Desktop checks, and is the target of the
     * gesture modifiers in branches 1 and 4.
     */
    public final PagerState pagerState;
    /**
     * Captured together with navigator by every ScopeLauncher2 and ScopeLauncher3. A different
     * instance rebuilds all of them.
     */
    public final AppSettingsStore contentState;
    /**
     * Boolean holders read for mediaPage. The ScopeLauncher3 expand and collapse callbacks also
     * capture them, and those callbacks are rebuilt when composer.changed reports a different
     * holder.
     */
    public final ValueHolder5 expanded;
    public final ValueHolder5 collapsed;
    /**
     * Passed untouched to mediaPage. It is typed Object, so apply never inspects it.
     */
    public final Object modifier;
    public final MutableState name;
    public final MutableState email;
    public final ValueHolder5 enabled;
    /**
     * Passed to desktopPage as is.
     */
    public final ValueHolder6 defaultSpec;
    public final MutableState visible;
    /**
     * Captured by the ToggleAction5 callbacks in branches 0 and 2. Those slots are filled only on
     * first composition and never rebuilt afterwards.
     */
    public final MutableState content;
    /**
     * pageCount and initialPage are read as ints for mediaPage only.
     */
    public final ValueHolder5 pageCount;
    public final ValueHolder5 initialPage;
    public final ValueHolder5 tag;
    /**
     * colors, showIcon, showBadge, compact, elevation and items feed both mediaPage and
     * desktopPage. The other display holders, from typography through focused, feed mediaPage
     * only. Each value is cast to a fixed type when read, so a holder carrying another type fails
     * with ClassCastException during composition.
     */
    public final ValueHolder5 colors;
    public final ValueHolder5 typography;
    public final ValueHolder5 showIcon;
    public final ValueHolder5 showBadge;
    public final ValueHolder5 compact;
    public final ValueHolder5 shape;
    public final ValueHolder5 icon;
    public final ValueHolder5 elevation;
    public final ValueHolder5 dark;
    public final ValueHolder5 loading;
    public final ValueHolder5 retryable;
    public final ValueHolder5 dismissible;
    public final ValueHolder5 selectable;
    public final ValueHolder5 scrollable;
    public final ValueHolder5 swipeable;
    public final ValueHolder5 reorderable;
    public final ValueHolder5 checked;
    public final ValueHolder5 pinned;
    public final ValueHolder5 focused;
    public final ValueHolder5 items;
    /**
     * onDismiss, onRetry, onScroll, onSearch, onSort and onFilter each get a TextChangeLambda in
     * branch 1, and onSelect gets an AuthRunnable. onSearch also gets a StateSetterFunction in
     * branch 4. onAction is read as a Boolean in branch 7 and captured by SettingsFlagAction in
     * branches 1 and 2.
     */
    public final MutableState onDismiss;
    public final MutableState onRetry;
    public final MutableState onScroll;
    public final MutableState onSearch;
    public final MutableState onSort;
    public final MutableState onFilter;
    public final MutableState onSelect;
    public final MutableState onAction;
    /**
     * dialogEvent and nestedLevel are read as floats, selectedData as a CornerPosition and
     * snackbarQueue as a String, all for desktopPage in branch 2.
     */
    public final ValueHolder5 dialogEvent;
    public final ValueHolder5 selectedData;
    public final ValueHolder5 snackbarQueue;
    public final ValueHolder5 nestedLevel;
    /**
     * exportOptions is read through StateUtils.readBoolean and captured by a TextChangeLambda in
     * branch 2. viewMode is only captured by its TextChangeLambda and never read here.
     */
    public final MutableState exportOptions;
    public final MutableState viewMode;
    /**
     * Branch 4 state. Each of these three gets its own StateSetterFunction, and all three are
     * captured together by StateGroupLambda.
     */
    public final MutableState badgeCount;
    public final MutableState numericValue;
    public final MutableState dynamicRows;

    /**
     * Stores each of the sixty-two arguments in the same-named field without any check. A null
     * tabs or state fails only when apply first reads it.
     */
    public PageContentLambda(List tabs, ValueHolder5 progress, MutableState title, CoroutineScope navigator,
            ConnectionsViewModel2 callbacks, MutableState invoke, MutableState summary, MutableState description,
            MutableState label, MutableState caption, DesktopViewModel viewModel, PagerState pagerState,
            AppSettingsStore contentState, ValueHolder5 expanded, ValueHolder5 collapsed, Object modifier,
            MutableState name, MutableState email, ValueHolder5 enabled, ValueHolder6 defaultSpec,
            MutableState visible, MutableState content, ValueHolder5 pageCount, ValueHolder5 initialPage,
            ValueHolder5 tag, ValueHolder5 colors, ValueHolder5 typography, ValueHolder5 showIcon,
            ValueHolder5 showBadge, ValueHolder5 compact, ValueHolder5 shape, ValueHolder5 icon,
            ValueHolder5 elevation, ValueHolder5 dark, ValueHolder5 loading, ValueHolder5 retryable,
            ValueHolder5 dismissible, ValueHolder5 selectable, ValueHolder5 scrollable, ValueHolder5 swipeable,
            ValueHolder5 reorderable, ValueHolder5 checked, ValueHolder5 pinned, ValueHolder5 focused,
            ValueHolder5 items, MutableState onDismiss, MutableState onRetry, MutableState onScroll,
            MutableState onSearch, MutableState onSort, MutableState onFilter, MutableState onSelect,
            MutableState onAction, ValueHolder5 dialogEvent, ValueHolder5 selectedData, ValueHolder5 snackbarQueue,
            ValueHolder5 nestedLevel, MutableState exportOptions, MutableState viewMode, MutableState badgeCount,
            MutableState numericValue, MutableState dynamicRows) {
        this.tabs = tabs;
        this.progress = progress;
        this.title = title;
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.invoke = invoke;
        this.summary = summary;
        this.description = description;
        this.label = label;
        this.caption = caption;
        this.viewModel = viewModel;
        this.pagerState = pagerState;
        this.contentState = contentState;
        this.expanded = expanded;
        this.collapsed = collapsed;
        this.modifier = modifier;
        this.name = name;
        this.email = email;
        this.enabled = enabled;
        this.defaultSpec = defaultSpec;
        this.visible = visible;
        this.content = content;
        this.pageCount = pageCount;
        this.initialPage = initialPage;
        this.tag = tag;
        this.colors = colors;
        this.typography = typography;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.compact = compact;
        this.shape = shape;
        this.icon = icon;
        this.elevation = elevation;
        this.dark = dark;
        this.loading = loading;
        this.retryable = retryable;
        this.dismissible = dismissible;
        this.selectable = selectable;
        this.scrollable = scrollable;
        this.swipeable = swipeable;
        this.reorderable = reorderable;
        this.checked = checked;
        this.pinned = pinned;
        this.focused = focused;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onScroll = onScroll;
        this.onSearch = onSearch;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.dialogEvent = dialogEvent;
        this.selectedData = selectedData;
        this.snackbarQueue = snackbarQueue;
        this.nestedLevel = nestedLevel;
        this.exportOptions = exportOptions;
        this.viewMode = viewMode;
        this.badgeCount = badgeCount;
        this.numericValue = numericValue;
        this.dynamicRows = dynamicRows;
    }

    /**
     * Decides whether this page must be recomposed, then builds the page node and its content. The
     * index and flags arrive boxed as Integer and the composer as Object, so other types throw
     * ClassCastException at the casts below. Returns Unit on every path except the one in branch 4
     * where no ViewModelStoreOwner is found, which returns null.
     */
    @Override
    public final Object apply(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // 0x30 holds the change state of the page index argument
        if ((changed & 0x30) == 0) {
            // When the caller left the page bits empty, the composer is asked whether the index
            // differs from the value stored last time: 32 marks it changed, 16 unchanged. Example:
            // flags 0 with index 3 after a previous 2 gives 32.
            changed |= ((Composer) composer).changed(page) ? 32 : 16;
        }
        // Skipping is possible only when the bits under 0x91 are exactly 0x90, that is, 0x80 and
        // the unchanged-page bit 0x10 are set and bit 0x01 is clear. Example: flags 0x90 mask to
        // 0x90, so shouldRun is false; flags 0xA0 mask to 0x80, so shouldRun is true.
        boolean shouldRun = (changed & 0x91) != 144;
        // Lowest flag bit, passed to shouldExecute as its second argument next to the skip
        // decision.
        int forceBit = changed & 1;
        Composer composerImpl = (Composer) composer;
        // When the composer declines, control goes to skipToGroupEnd and the page node from the
        // previous pass stays as it was.
        if (composerImpl.shouldExecute(shouldRun, forceBit)) {
            List tabs = this.tabs;
            // Throws IndexOutOfBoundsException if the pager asks for a page beyond the size of
            // tabs, before any group or node has been started.
            Object pageKind = tabs.get(page);
            PageKind terminal = PageKind.Terminal;
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier background;
            // Compares by reference against the enum constant. Example: progress 0.5 leaves every
            // page bare, while progress 1.0 gives every kind except Terminal the colorScheme
            // background with AppShapes.pageShape.
            if (pageKind != terminal && ((Number) progress.getValue()).floatValue() >= 1.0F) {
                // Each side of the condition opens its own keyed group, so the composer can tell
                // the two layouts apart when the condition flips between passes.
                composerImpl.startReplaceableGroup(801548016);
                background = CoroutineScopeProvider.background(emptyModifier,
                        ColorValue.of(composerImpl, ThemeLocals.colorScheme).backgroundColor,
                        AppShapes.pageShape);
                composerImpl.endReplaceGroup();
            } else {
                // An empty group is opened and closed here so this side has the same group
                // structure as the background side.
                composerImpl.startReplaceableGroup(801648673);
                composerImpl.endReplaceGroup();
                background = emptyModifier;
            }
            Modifier fillModifier = DimensionUtils.fillModifier;
            // The fill modifier comes first and the background after it, so the background covers
            // the filled area.
            Modifier boxModifier = fillModifier.then(background);
            LayoutPolicy layoutPolicy = ScrollStateHelper.measurePolicy(ComposeKeys.defaultAlignment, false);
            // Folds the 64-bit composite key into an int with Long.hashCode, which XORs the upper
            // and lower halves. Example: 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            // On first composition the composer is inserting, and a fresh node comes from
            // AlignmentSpec.nodeFactory. Otherwise the node already in place is reused. Either way
            // the node stays open until endNode after the switch, so every screen below becomes
            // its content.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Pushes the measure policy, composition locals, key hash and materialized modifier
            // into the node in that order, each through NodeUpdater with the matching ComposeKeys
            // entry.
            NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, layoutPolicy);
            NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localValues);
            Integer integer = hashCode;
            NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
            NodeUpdater.applyKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
            // The ordinal of the same PageKind looked up above selects the screen. Ordinals 0 to 7
            // each have a branch, and any other value reaches default.
            int ordinal = ((PageKind) tabs.get(page)).ordinal();
            // Fields used by several branches are copied into locals once, before the switch.
            MutableState title = this.title;
            CoroutineScope navigator = this.navigator;
            ConnectionsViewModel2 callbacks = this.callbacks;
            MutableState invoke = this.invoke;
            MutableState summary = this.summary;
            MutableState description = this.description;
            MutableState label = this.label;
            MutableState caption = this.caption;
            DesktopViewModel viewModel = this.viewModel;
            PagerState pagerState = this.pagerState;
            AppSettingsStore contentState = this.contentState;
            MutableState content = this.content;
            ValueHolder5 colors = this.colors;
            ValueHolder5 showIcon = this.showIcon;
            ValueHolder5 showBadge = this.showBadge;
            ValueHolder5 compact = this.compact;
            ValueHolder5 elevation = this.elevation;
            ValueHolder5 items = this.items;
            MutableState onSearch = this.onSearch;
            MutableState onAction = this.onAction;
            // Sentinel that rememberedValue returns for a slot never written. Each branch compares
            // against it so its callbacks are built on first composition.
            Object empty = ComposerEmptySlot.EMPTY;
            // Every branch follows one pattern: open a keyed group, fetch or rebuild each
            // remembered callback in a fixed order, call the screen, then close the group. Slots
            // are matched by position, so the order of rememberedValue calls inside a branch must
            // stay the same on every pass. Adding, removing or conditionally skipping one shifts
            // every later callback onto the wrong slot.
            switch (ordinal) {
                case 0:
                    {
                        // Branch 0 gives each text state its own TabSelectLambda, tagged 0 to 5 in
                        // the order title, invoke, summary, description, label, caption.
                        composerImpl.startReplaceableGroup(-678757690);
                        // The non-short-circuit | makes every changed call run on each pass; these
                        // calls also read and write slots, so with || a true first check would
                        // skip the rest and put them out of step. A rebuild happens when the
                        // state, the navigator or the callbacks instance differs from last time.
                        boolean titleInvalid = composerImpl.changed(title) | composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object titleRemembered = composerImpl.rememberedValue();
                        // A changed input or a never-filled slot builds a fresh callback and
                        // stores it in the slot. Otherwise the stored instance is reused, so the
                        // screen receives the same object as before.
                        if (titleInvalid || titleRemembered == empty) {
                            titleRemembered = new TabSelectLambda(navigator, title, callbacks, (byte) 0);
                            composerImpl.updateRememberedValue(titleRemembered);
                        }
                        ValueProducer onTitleChange = (ValueProducer) titleRemembered;
                        boolean invokeInvalid = composerImpl.changed(invoke) | composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object invokeRemembered = composerImpl.rememberedValue();
                        if (invokeInvalid || invokeRemembered == empty) {
                            invokeRemembered = new TabSelectLambda(navigator, invoke, callbacks, (byte) 1);
                            composerImpl.updateRememberedValue(invokeRemembered);
                        }
                        ValueProducer onInvokeChange = (ValueProducer) invokeRemembered;
                        boolean summaryInvalid = composerImpl.changed(summary) | composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object summaryRemembered = composerImpl.rememberedValue();
                        if (summaryInvalid || summaryRemembered == empty) {
                            summaryRemembered = new TabSelectLambda(navigator, summary, callbacks, (byte) 2);
                            composerImpl.updateRememberedValue(summaryRemembered);
                        }
                        ValueProducer onSummaryChange = (ValueProducer) summaryRemembered;
                        boolean descriptionInvalid = composerImpl.changed(description)
                                | composerImpl.changedInstance(navigator) | composerImpl.changedInstance(callbacks);
                        Object descriptionRemembered = composerImpl.rememberedValue();
                        if (descriptionInvalid || descriptionRemembered == empty) {
                            descriptionRemembered = new TabSelectLambda(navigator, description, callbacks, (byte) 3);
                            composerImpl.updateRememberedValue(descriptionRemembered);
                        }
                        ValueProducer onDescriptionChange = (ValueProducer) descriptionRemembered;
                        boolean labelInvalid = composerImpl.changed(label) | composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object labelRemembered = composerImpl.rememberedValue();
                        if (labelInvalid || labelRemembered == empty) {
                            labelRemembered = new TabSelectLambda(navigator, label, callbacks, (byte) 4);
                            composerImpl.updateRememberedValue(labelRemembered);
                        }
                        ValueProducer onLabelChange = (ValueProducer) labelRemembered;
                        boolean captionInvalid = composerImpl.changed(caption) | composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object captionRemembered = composerImpl.rememberedValue();
                        if (captionInvalid || captionRemembered == empty) {
                            captionRemembered = new TabSelectLambda(navigator, caption, callbacks, (byte) 5);
                            composerImpl.updateRememberedValue(captionRemembered);
                        }
                        ValueProducer onCaptionChange = (ValueProducer) captionRemembered;
                        boolean dispatchInvalid = composerImpl.changedInstance(viewModel)
                                | composerImpl.changedInstance(navigator) | composerImpl.changedInstance(callbacks);
                        Object dispatchRemembered = composerImpl.rememberedValue();
                        if (dispatchInvalid || dispatchRemembered == empty) {
                            // The dispatch callback depends on the view model instead of a text
                            // state and carries tag 27.
                            dispatchRemembered = new TaskDispatcher3(viewModel, navigator, callbacks, (byte) 27);
                            composerImpl.updateRememberedValue(dispatchRemembered);
                        }
                        ValueProducer onDispatch = (ValueProducer) dispatchRemembered;
                        boolean clickInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object clickRemembered = composerImpl.rememberedValue();
                        if (clickInvalid || clickRemembered == empty) {
                            // ClickLambda with tag 5. Branches 1, 4 and 6 use tags 0 to 4 of the
                            // same class.
                            clickRemembered = new ClickLambda(navigator, callbacks, (byte) 5);
                            composerImpl.updateRememberedValue(clickRemembered);
                        }
                        ValueProducer connectionAction5 = (ValueProducer) clickRemembered;
                        // This slot is checked only against the sentinel, so the content toggle is
                        // built on first composition and kept on every later pass.
                        Object contentToggle = composerImpl.rememberedValue();
                        if (contentToggle == empty) {
                            contentToggle = new ToggleAction5(content, (byte) 18);
                            composerImpl.updateRememberedValue(contentToggle);
                        }
                        // render receives the nine callbacks in the order they were built above.
                        ConnectionScreenKt.render(onTitleChange, onInvokeChange, onSummaryChange,
                                onDescriptionChange, onLabelChange, onCaptionChange, onDispatch, connectionAction5,
                                (ValueProducer) contentToggle, ActionRunner2.DEFAULT, null, composerImpl, 905969664);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 1:
                    {
                        composerImpl.startReplaceableGroup(436023020);
                        // Branch 1 reads every value it shows before building callbacks, so
                        // mediaPage gets plain values. Reading the MutableState fields during
                        // composition makes later writes to them recompose this page.
                        String titleText = (String) title.getValue();
                        String invokeText = (String) invoke.getValue();
                        MutableState name = this.name;
                        String nameText = (String) name.getValue();
                        MutableState email = this.email;
                        String emailText = (String) email.getValue();
                        int currentPage = pagerState.getCurrentPage();
                        int terminalIndex = tabs.indexOf(terminal);
                        // Compares the pager's current page with Terminal's position in tabs, and
                        // falls back to 0 when Terminal is absent. Example: with tabs [A,
                        // Terminal, B] and current page 1 the flag is true. Without a Terminal
                        // entry indexOf returns -1, so page 0 counts as the Terminal page.
                        boolean onTerminalPage = currentPage == (terminalIndex < 0 ? 0 : terminalIndex);
                        // Any Number is accepted and truncated by intValue; a Float 2.7 becomes 2.
                        // The same holds for initialPage and elevation.
                        int pageCountValue = ((Number) pageCount.getValue()).intValue();
                        int initialPageValue = ((Number) this.initialPage.getValue()).intValue();
                        String tagValue = (String) tag.getValue();
                        ConfigHolder2 colorsValue = (ConfigHolder2) colors.getValue();
                        Object typographyValue = typography.getValue();
                        ListEvent showIconValue = (ListEvent) showIcon.getValue();
                        boolean showBadgeValue = (Boolean) showBadge.getValue();
                        DetailEvent compactValue = (DetailEvent) compact.getValue();
                        StateEvent shapeValue = (StateEvent) shape.getValue();
                        ButtonCorner iconValue = (ButtonCorner) icon.getValue();
                        int elevationValue = ((Number) elevation.getValue()).intValue();
                        boolean darkValue = (Boolean) dark.getValue();
                        boolean loadingValue = (Boolean) loading.getValue();
                        boolean retryableValue = (Boolean) retryable.getValue();
                        boolean dismissibleValue = (Boolean) dismissible.getValue();
                        boolean selectableValue = (Boolean) selectable.getValue();
                        boolean scrollableValue = (Boolean) scrollable.getValue();
                        boolean swipeableValue = (Boolean) swipeable.getValue();
                        boolean reorderableValue = (Boolean) reorderable.getValue();
                        ValueHolder5 expanded = this.expanded;
                        boolean expandedValue = (Boolean) expanded.getValue();
                        ValueHolder5 collapsed = this.collapsed;
                        boolean collapsedValue = (Boolean) collapsed.getValue();
                        boolean checkedValue = (Boolean) checked.getValue();
                        boolean pinnedValue = (Boolean) pinned.getValue();
                        boolean focusedValue = (Boolean) focused.getValue();
                        List itemsValue = (List) items.getValue();
                        Object changeRemembered = composerImpl.rememberedValue();
                        MutableState onDismiss = this.onDismiss;
                        MutableState onRetry = this.onRetry;
                        MutableState onScroll = this.onScroll;
                        // ChangeHandler and the TextChangeLambda and AuthRunnable callbacks below
                        // are checked only against the sentinel, so each is built on first
                        // composition and kept afterwards.
                        if (changeRemembered == empty) {
                            changeRemembered = new ChangeHandler(onDismiss, onRetry, onScroll, (byte) 1);
                            composerImpl.updateRememberedValue(changeRemembered);
                        }
                        ValueProducer onSwipeChange = (ValueProducer) changeRemembered;
                        Object searchRemembered = composerImpl.rememberedValue();
                        if (searchRemembered == empty) {
                            searchRemembered = new TextChangeLambda(onSearch, (byte) 22);
                            composerImpl.updateRememberedValue(searchRemembered);
                        }
                        ValueProducer onSearchChange = (ValueProducer) searchRemembered;
                        // Rebuilt when the tabs list or the callbacks object is a different
                        // instance. changedInstance compares references, so editing the same list
                        // in place does not trigger a rebuild.
                        boolean tabMoveInvalid = composerImpl.changedInstance(tabs)
                                | composerImpl.changedInstance(callbacks);
                        Object tabMoveRemembered = composerImpl.rememberedValue();
                        if (tabMoveInvalid || tabMoveRemembered == empty) {
                            tabMoveRemembered = new IndexedItemConsumer(tabs, callbacks, (byte) 0);
                            composerImpl.updateRememberedValue(tabMoveRemembered);
                        }
                        ValueProducer onTabMove = (ValueProducer) tabMoveRemembered;
                        // The descriptor builder and gesture handler are not remembered. Each
                        // composition of this branch makes new ones, so withGestures receives
                        // fresh instances on every pass.
                        ToolDescriptorBuilder descriptorBuilder = new ToolDescriptorBuilder((byte) 2);
                        SwipeGestureHandler gestureHandler = new SwipeGestureHandler(pagerState, onSwipeChange,
                                descriptorBuilder, navigator, onSearchChange, onTabMove);
                        // Gestures attach to an empty modifier here, while branch 4 attaches its
                        // handler to the fill modifier.
                        Modifier gestureModifier = DefaultDispatcher.withGestures(emptyModifier, pagerState,
                                gestureHandler);
                        boolean command0Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command0Remembered = composerImpl.rememberedValue();
                        if (command0Invalid || command0Remembered == empty) {
                            command0Remembered = new ScopeLauncher2(navigator, contentState, (byte) 0);
                            composerImpl.updateRememberedValue(command0Remembered);
                        }
                        ValueProducer contentCommand0 = (ValueProducer) command0Remembered;
                        // changed(expanded) rebuilds the expand launcher when a different holder
                        // arrives. The collapse launcher below repeats this with collapsed and tag
                        // 1.
                        boolean expandInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState) | composerImpl.changed(expanded);
                        Object expandRemembered = composerImpl.rememberedValue();
                        if (expandInvalid || expandRemembered == empty) {
                            expandRemembered = new ScopeLauncher3(navigator, contentState, expanded, (byte) 0);
                            composerImpl.updateRememberedValue(expandRemembered);
                        }
                        ValueProducer onExpand = (ValueProducer) expandRemembered;
                        boolean collapseInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState) | composerImpl.changed(collapsed);
                        Object collapseRemembered = composerImpl.rememberedValue();
                        if (collapseInvalid || collapseRemembered == empty) {
                            collapseRemembered = new ScopeLauncher3(navigator, contentState, collapsed, (byte) 1);
                            composerImpl.updateRememberedValue(collapseRemembered);
                        }
                        ValueProducer onCollapse = (ValueProducer) collapseRemembered;
                        Object sortRemembered = composerImpl.rememberedValue();
                        if (sortRemembered == empty) {
                            sortRemembered = new TextChangeLambda(onSort, (byte) 23);
                            composerImpl.updateRememberedValue(sortRemembered);
                        }
                        ValueProducer onSortChange = (ValueProducer) sortRemembered;
                        boolean click0Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object click0Remembered = composerImpl.rememberedValue();
                        if (click0Invalid || click0Remembered == empty) {
                            click0Remembered = new ClickLambda(navigator, callbacks, (byte) 0);
                            composerImpl.updateRememberedValue(click0Remembered);
                        }
                        ValueProducer connectionAction0 = (ValueProducer) click0Remembered;
                        // The only seven-argument callback in this class. It depends on the view
                        // model, navigator and callbacks.
                        boolean eventInvalid = composerImpl.changedInstance(viewModel)
                                | composerImpl.changedInstance(navigator) | composerImpl.changedInstance(callbacks);
                        Object eventRemembered = composerImpl.rememberedValue();
                        if (eventInvalid || eventRemembered == empty) {
                            eventRemembered = new ScopeLauncher4(viewModel, navigator, callbacks);
                            composerImpl.updateRememberedValue(eventRemembered);
                        }
                        SevenArgFunction onViewModelEvent = (SevenArgFunction) eventRemembered;
                        Object dismissRemembered = composerImpl.rememberedValue();
                        if (dismissRemembered == empty) {
                            dismissRemembered = new TextChangeLambda(onDismiss, (byte) 24);
                            composerImpl.updateRememberedValue(dismissRemembered);
                        }
                        ValueProducer onDismissChange = (ValueProducer) dismissRemembered;
                        Object scrollRemembered = composerImpl.rememberedValue();
                        if (scrollRemembered == empty) {
                            scrollRemembered = new TextChangeLambda(onScroll, (byte) 25);
                            composerImpl.updateRememberedValue(scrollRemembered);
                        }
                        ValueProducer onScrollChange = (ValueProducer) scrollRemembered;
                        Object filterRemembered = composerImpl.rememberedValue();
                        if (filterRemembered == empty) {
                            filterRemembered = new TextChangeLambda(onFilter, (byte) 26);
                            composerImpl.updateRememberedValue(filterRemembered);
                        }
                        ValueProducer onFilterChange = (ValueProducer) filterRemembered;
                        Object selectRemembered = composerImpl.rememberedValue();
                        if (selectRemembered == empty) {
                            selectRemembered = new AuthRunnable(onSelect, (byte) 4);
                            composerImpl.updateRememberedValue(selectRemembered);
                        }
                        ValueProducer onSelectChange = (ValueProducer) selectRemembered;
                        Object retryRemembered = composerImpl.rememberedValue();
                        if (retryRemembered == empty) {
                            retryRemembered = new TextChangeLambda(onRetry, (byte) 27);
                            composerImpl.updateRememberedValue(retryRemembered);
                        }
                        ValueProducer onRetryChange = (ValueProducer) retryRemembered;
                        // contentCommand1 and contentCommand2 repeat the ScopeLauncher2 pattern
                        // with tags 1 and 2. Tag 0 was built above, and tags 3 to 7 belong to
                        // branch 2.
                        boolean command1Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command1Remembered = composerImpl.rememberedValue();
                        if (command1Invalid || command1Remembered == empty) {
                            command1Remembered = new ScopeLauncher2(navigator, contentState, (byte) 1);
                            composerImpl.updateRememberedValue(command1Remembered);
                        }
                        ValueProducer contentCommand1 = (ValueProducer) command1Remembered;
                        boolean command2Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command2Remembered = composerImpl.rememberedValue();
                        if (command2Invalid || command2Remembered == empty) {
                            command2Remembered = new ScopeLauncher2(navigator, contentState, (byte) 2);
                            composerImpl.updateRememberedValue(command2Remembered);
                        }
                        ValueProducer contentCommand2 = (ValueProducer) command2Remembered;
                        boolean actionInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object actionRemembered = composerImpl.rememberedValue();
                        if (actionInvalid || actionRemembered == empty) {
                            // onAction is captured but not part of the check, so only a new
                            // navigator or callbacks instance rebuilds this action.
                            actionRemembered = new SettingsFlagAction(navigator, onAction, callbacks, (byte) 0);
                            composerImpl.updateRememberedValue(actionRemembered);
                        }
                        ValueProducer actionClick0 = (ValueProducer) actionRemembered;
                        boolean click1Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object click1Remembered = composerImpl.rememberedValue();
                        if (click1Invalid || click1Remembered == empty) {
                            click1Remembered = new ClickLambda(navigator, callbacks, (byte) 1);
                            composerImpl.updateRememberedValue(click1Remembered);
                        }
                        ValueProducer connectionAction1 = (ValueProducer) click1Remembered;
                        // Arguments follow mediaPage's parameter order and mix plain values with
                        // callbacks. Where neighbouring parameters share a type, swapping two of
                        // them still compiles but passes the wrong value.
                        MediaScreensKt.mediaPage(titleText, invokeText, nameText, emailText, onTerminalPage,
                                gestureModifier, pageCountValue, initialPageValue, tagValue, colorsValue,
                                typographyValue, showIconValue, showBadgeValue, compactValue, shapeValue, iconValue,
                                contentCommand0, elevationValue, darkValue, loadingValue, retryableValue,
                                dismissibleValue, selectableValue, scrollableValue, swipeableValue, reorderableValue,
                                expandedValue, onExpand, collapsedValue, onCollapse, modifier, checkedValue,
                                pinnedValue, focusedValue, onSortChange, connectionAction0, onViewModelEvent,
                                onDismissChange, onScrollChange, onFilterChange, onSelectChange, onRetryChange,
                                contentCommand1, itemsValue, contentCommand2, actionClick0, connectionAction1, null,
                                composerImpl, 0);
                        // After the page is drawn, three effects are registered, each keyed on the
                        // current text of its state: title, invoke and name. The effect object is
                        // rebuilt when composer.changed reports a different holder, and the key is
                        // the string value read at this moment.
                        String titleKey = (String) title.getValue();
                        boolean titleChanged = composerImpl.changed(title);
                        Object titleEffect = composerImpl.rememberedValue();
                        if (titleChanged || titleEffect == empty) {
                            titleEffect = new ActionButtonLambda(title, null, (byte) 3);
                            composerImpl.updateRememberedValue(titleEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) titleEffect, titleKey);
                        String invokeKey = (String) invoke.getValue();
                        boolean invokeChanged = composerImpl.changed(invoke);
                        Object invokeEffect = composerImpl.rememberedValue();
                        if (invokeChanged || invokeEffect == empty) {
                            invokeEffect = new ActionButtonLambda(invoke, null, (byte) 4);
                            composerImpl.updateRememberedValue(invokeEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) invokeEffect, invokeKey);
                        String nameKey = (String) name.getValue();
                        // The name effect also captures email, so a change of either holder
                        // rebuilds it. Only the name text serves as the key.
                        boolean nameChanged = composerImpl.changed(name) | composerImpl.changed(email);
                        Object nameEffect = composerImpl.rememberedValue();
                        if (nameChanged || nameEffect == empty) {
                            nameEffect = new AppBackgroundJob(name, email, null, (byte) 21);
                            composerImpl.updateRememberedValue(nameEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) nameEffect, nameKey);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 2:
                    {
                        PagerState position = pagerState;
                        // Branch 2 registers an effect keyed on the enabled flag before reading
                        // anything else, so that effect's slots come ahead of all the callbacks
                        // below.
                        composerImpl.startReplaceableGroup(442798287);
                        ValueHolder5 enabled = this.enabled;
                        Boolean enabledValue = (Boolean) enabled.getValue();
                        // A new enabled holder or a different view model instance rebuilds the
                        // ToggleCallback. The boxed Boolean read just above is used only as the
                        // effect key.
                        boolean enabledChanged = composerImpl.changed(enabled) | composerImpl.changedInstance(viewModel);
                        Object enabledEffect = composerImpl.rememberedValue();
                        if (enabledChanged || enabledEffect == empty) {
                            enabledEffect = new ToggleCallback(viewModel, enabled, null, (byte) 24);
                            composerImpl.updateRememberedValue(enabledEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) enabledEffect, enabledValue);
                        ConfigHolder2 colorsValue = (ConfigHolder2) colors.getValue();
                        ListEvent showIconValue = (ListEvent) showIcon.getValue();
                        boolean showBadgeValue = (Boolean) showBadge.getValue();
                        int elevationValue = ((Number) elevation.getValue()).intValue();
                        float dialogEventValue = ((Number) dialogEvent.getValue()).floatValue();
                        DetailEvent compactValue = (DetailEvent) compact.getValue();
                        List itemsValue = (List) items.getValue();
                        CornerPosition selectedDataValue = (CornerPosition) selectedData.getValue();
                        String snackbarQueueValue = (String) snackbarQueue.getValue();
                        float nestedLevelValue = ((Number) nestedLevel.getValue()).floatValue();
                        int currentPage = position.getCurrentPage();
                        int desktopIndex = tabs.indexOf(PageKind.Desktop);
                        // Same rule as the Terminal check in branch 1, applied to the Desktop
                        // entry. With tabs [Terminal, Desktop] and current page 1 the flag is
                        // true, and a list without Desktop treats page 0 as the desktop page.
                        boolean onDesktopPage = currentPage == (desktopIndex < 0 ? 0 : desktopIndex);
                        MutableState exportOptions = this.exportOptions;
                        boolean exportOptionsValue = StateUtils.readBoolean(exportOptions);
                        // ScopeLauncher2 tags 3 to 7 for this branch are each rebuilt when
                        // navigator or contentState is a different instance.
                        boolean command3Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command3Remembered = composerImpl.rememberedValue();
                        if (command3Invalid || command3Remembered == empty) {
                            command3Remembered = new ScopeLauncher2(navigator, contentState, (byte) 3);
                            composerImpl.updateRememberedValue(command3Remembered);
                        }
                        ValueProducer contentCommand3 = (ValueProducer) command3Remembered;
                        boolean command4Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command4Remembered = composerImpl.rememberedValue();
                        if (command4Invalid || command4Remembered == empty) {
                            command4Remembered = new ScopeLauncher2(navigator, contentState, (byte) 4);
                            composerImpl.updateRememberedValue(command4Remembered);
                        }
                        ValueProducer contentCommand4 = (ValueProducer) command4Remembered;
                        boolean command5Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command5Remembered = composerImpl.rememberedValue();
                        if (command5Invalid || command5Remembered == empty) {
                            command5Remembered = new ScopeLauncher2(navigator, contentState, (byte) 5);
                            composerImpl.updateRememberedValue(command5Remembered);
                        }
                        ValueProducer contentCommand5 = (ValueProducer) command5Remembered;
                        boolean actionInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object actionRemembered = composerImpl.rememberedValue();
                        if (actionInvalid || actionRemembered == empty) {
                            actionRemembered = new SettingsFlagAction(navigator, onAction, callbacks, (byte) 1);
                            composerImpl.updateRememberedValue(actionRemembered);
                        }
                        ValueProducer actionClick1 = (ValueProducer) actionRemembered;
                        boolean command6Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command6Remembered = composerImpl.rememberedValue();
                        if (command6Invalid || command6Remembered == empty) {
                            command6Remembered = new ScopeLauncher2(navigator, contentState, (byte) 6);
                            composerImpl.updateRememberedValue(command6Remembered);
                        }
                        ValueProducer contentCommand6 = (ValueProducer) command6Remembered;
                        boolean command7Invalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(contentState);
                        Object command7Remembered = composerImpl.rememberedValue();
                        if (command7Invalid || command7Remembered == empty) {
                            command7Remembered = new ScopeLauncher2(navigator, contentState, (byte) 7);
                            composerImpl.updateRememberedValue(command7Remembered);
                        }
                        ValueProducer contentCommand7 = (ValueProducer) command7Remembered;
                        // The exportOptions and viewMode callbacks are built once. viewMode is
                        // only captured here, not read.
                        Object exportRemembered = composerImpl.rememberedValue();
                        if (exportRemembered == empty) {
                            exportRemembered = new TextChangeLambda(exportOptions, (byte) 28);
                            composerImpl.updateRememberedValue(exportRemembered);
                        }
                        ValueProducer onExportOptionsChange = (ValueProducer) exportRemembered;
                        Object viewModeRemembered = composerImpl.rememberedValue();
                        if (viewModeRemembered == empty) {
                            viewModeRemembered = new TextChangeLambda(viewMode, (byte) 29);
                            composerImpl.updateRememberedValue(viewModeRemembered);
                        }
                        ValueProducer onViewModeChange = (ValueProducer) viewModeRemembered;
                        Object contentToggle = composerImpl.rememberedValue();
                        if (contentToggle == empty) {
                            // Same class as branch 0's content toggle but with tag 14. The two
                            // branches use different groups and slots, so each keeps its own
                            // instance.
                            contentToggle = new ToggleAction5(content, (byte) 14);
                            composerImpl.updateRememberedValue(contentToggle);
                        }
                        ValueProducer onContentToggle = (ValueProducer) contentToggle;
                        ValueHolder6 defaultOptions = ValueHolder6.DEFAULT;
                        // The last integer is a fixed flag word passed to desktopPage along with
                        // the composer.
                        DesktopScreenKt.desktopPage(viewModel, colorsValue, selectedDataValue, contentCommand3,
                                showIconValue, showBadgeValue, elevationValue, dialogEventValue, compactValue,
                                itemsValue, contentCommand4, contentCommand5, actionClick1, snackbarQueueValue,
                                contentCommand6, nestedLevelValue, contentCommand7, this.defaultSpec, onDesktopPage,
                                exportOptionsValue, onExportOptionsChange, onViewModeChange, onContentToggle,
                                composerImpl, 8);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 3:
                    // Branch 3 has no state or callbacks. keysPage gets only a null and the
                    // composer.
                    composerImpl.startReplaceableGroup(-678202857);
                    KeyScreensKt.keysPage(null, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    break;
                case 4:
                    {
                        composerImpl.startReplaceableGroup(445659866);
                        // Branch 4 obtains its own SftpViewModel from the ViewModelStoreOwner in
                        // the composition, so that view model belongs to the owner's store rather
                        // than to this lambda.
                        ViewModelStoreOwner owner = ViewUtilsKt.currentOwner(composerImpl);
                        if (owner != null) {
                            // Builds the factory from the owner's default factory and creation
                            // extras, then asks for the view model by its class.
                            ViewModelProvider.Factory factory = Broadcast.viewModelFactory(TextCodec.defaultFactory(owner),
                                    composerImpl);
                            CreationExtras extras = TextCodec.defaultExtras(owner);
                            SftpViewModel sftpViewModel = (SftpViewModel) TextHelper.getViewModel(
                                    ClassRefs.of(SftpViewModel.class), owner, factory, extras, composerImpl);
                            // Both flows are collected into states, so their emissions recompose
                            // this page. uiState feeds the request callback, and selectionState
                            // feeds the selection callback.
                            MutableState uiState = FlowStates.collectAsState(sftpViewModel.stateFlow, composerImpl, 0);
                            MutableState selectionState = FlowStates.collectAsState(sftpViewModel.selectionFlow,
                                    composerImpl, 0);
                            boolean selectionChanged = composerImpl.changed(selectionState);
                            Object selectionRemembered = composerImpl.rememberedValue();
                            MutableState badgeCount = this.badgeCount;
                            MutableState numericValue = this.numericValue;
                            MutableState dynamicRows = this.dynamicRows;
                            // Rebuilt when the selection state holder changes. badgeCount,
                            // numericValue and dynamicRows are captured but take no part in the
                            // check.
                            if (selectionChanged || selectionRemembered == empty) {
                                selectionRemembered = new StateGroupLambda(selectionState, badgeCount, numericValue,
                                        dynamicRows, (byte) 17);
                                composerImpl.updateRememberedValue(selectionRemembered);
                            }
                            ValueProducer onSelection = (ValueProducer) selectionRemembered;
                            Object searchRemembered = composerImpl.rememberedValue();
                            if (searchRemembered == empty) {
                                // onSearchReset, setBadgeCount, setNumericValue and setDynamicRows
                                // are StateSetterFunction callbacks tagged 0 to 3. Each is built
                                // once.
                                searchRemembered = new StateSetterFunction(onSearch, (byte) 0);
                                composerImpl.updateRememberedValue(searchRemembered);
                            }
                            ValueProducer onSearchReset = (ValueProducer) searchRemembered;
                            boolean tabMoveInvalid = composerImpl.changedInstance(tabs)
                                    | composerImpl.changedInstance(callbacks);
                            Object tabMoveRemembered = composerImpl.rememberedValue();
                            if (tabMoveInvalid || tabMoveRemembered == empty) {
                                tabMoveRemembered = new IndexedItemConsumer(tabs, callbacks, (byte) 1);
                                composerImpl.updateRememberedValue(tabMoveRemembered);
                            }
                            ValueProducer onTabMove = (ValueProducer) tabMoveRemembered;
                            boolean requestInvalid = composerImpl.changed(uiState)
                                    | composerImpl.changedInstance(sftpViewModel);
                            Object requestRemembered = composerImpl.rememberedValue();
                            // A new uiState holder or view model instance rebuilds the request
                            // callback.
                            if (requestInvalid || requestRemembered == empty) {
                                requestRemembered = new ApiRequestFactory(sftpViewModel, uiState, (byte) 14);
                                composerImpl.updateRememberedValue(requestRemembered);
                            }
                            ValueProducer onSftpRequest = (ValueProducer) requestRemembered;
                            // A second unremembered SwipeGestureHandler, like branch 1's, combines
                            // the selection and request callbacks with the search setter and the
                            // tab mover, on top of the fill modifier.
                            Modifier sftpModifier = DefaultDispatcher.withGestures(fillModifier, pagerState,
                                    new SwipeGestureHandler(pagerState, onSelection, onSftpRequest, navigator,
                                            onSearchReset, onTabMove));
                            String summaryText = (String) summary.getValue();
                            String descriptionText = (String) description.getValue();
                            Object badgeRemembered = composerImpl.rememberedValue();
                            if (badgeRemembered == empty) {
                                badgeRemembered = new StateSetterFunction(badgeCount, (byte) 1);
                                composerImpl.updateRememberedValue(badgeRemembered);
                            }
                            ValueProducer setBadgeCount = (ValueProducer) badgeRemembered;
                            Object numericRemembered = composerImpl.rememberedValue();
                            if (numericRemembered == empty) {
                                numericRemembered = new StateSetterFunction(numericValue, (byte) 2);
                                composerImpl.updateRememberedValue(numericRemembered);
                            }
                            ValueProducer setNumericValue = (ValueProducer) numericRemembered;
                            Object rowsRemembered = composerImpl.rememberedValue();
                            if (rowsRemembered == empty) {
                                rowsRemembered = new StateSetterFunction(dynamicRows, (byte) 3);
                                composerImpl.updateRememberedValue(rowsRemembered);
                            }
                            ValueProducer setDynamicRows = (ValueProducer) rowsRemembered;
                            boolean click2Invalid = composerImpl.changedInstance(navigator)
                                    | composerImpl.changedInstance(callbacks);
                            Object click2Remembered = composerImpl.rememberedValue();
                            if (click2Invalid || click2Remembered == empty) {
                                click2Remembered = new ClickLambda(navigator, callbacks, (byte) 2);
                                composerImpl.updateRememberedValue(click2Remembered);
                            }
                            ValueProducer connectionAction2 = (ValueProducer) click2Remembered;
                            boolean click3Invalid = composerImpl.changedInstance(navigator)
                                    | composerImpl.changedInstance(callbacks);
                            Object click3Remembered = composerImpl.rememberedValue();
                            if (click3Invalid || click3Remembered == empty) {
                                click3Remembered = new ClickLambda(navigator, callbacks, (byte) 3);
                                composerImpl.updateRememberedValue(click3Remembered);
                            }
                            ValueProducer connectionAction3 = (ValueProducer) click3Remembered;
                            // The confirm callback depends only on the view model instance.
                            boolean confirmInvalid = composerImpl.changedInstance(viewModel);
                            Object confirmRemembered = composerImpl.rememberedValue();
                            if (confirmInvalid || confirmRemembered == empty) {
                                confirmRemembered = new ConfirmHandler(viewModel, (byte) 23);
                                composerImpl.updateRememberedValue(confirmRemembered);
                            }
                            ValueProducer onConfirm = (ValueProducer) confirmRemembered;
                            List defaultList = SftpViewModel.DEFAULT_LIST;
                            // sftpPage gets the summary and description text, the three setters,
                            // the gesture modifier, two click callbacks, the confirm callback and
                            // the SFTP view model. The two integers are fixed flag words.
                            FilesPage.sftpPage(summaryText, descriptionText, setBadgeCount, setNumericValue,
                                    setDynamicRows, sftpModifier, connectionAction2, connectionAction3, onConfirm,
                                    sftpViewModel, composerImpl, 1073769856, 0);
                            // As in branch 1, effects keyed on the current summary and description
                            // text follow the screen.
                            String summaryKey = (String) summary.getValue();
                            boolean summaryChanged = composerImpl.changed(summary);
                            Object summaryEffect = composerImpl.rememberedValue();
                            if (summaryChanged || summaryEffect == empty) {
                                summaryEffect = new StateSetterLambda(summary, null, (byte) 1);
                                composerImpl.updateRememberedValue(summaryEffect);
                            }
                            ActionRunner2.launchEffect(composerImpl, (EffectBlock) summaryEffect, summaryKey);
                            String descriptionKey = (String) description.getValue();
                            boolean descriptionChanged = composerImpl.changed(description);
                            Object descriptionEffect = composerImpl.rememberedValue();
                            if (descriptionChanged || descriptionEffect == empty) {
                                descriptionEffect = new StateSetterLambda(description, null, (byte) 2);
                                composerImpl.updateRememberedValue(descriptionEffect);
                            }
                            ActionRunner2.launchEffect(composerImpl, (EffectBlock) descriptionEffect, descriptionKey);
                            composerImpl.endReplaceGroup();
                            break;
                        }
                        // Reached only when currentOwner returned null. The message goes to
                        // Logger4.illegalState, and apply returns null instead of Unit without
                        // drawing the page.
                        Logger4.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                case 5:
                    {
                        // Branch 5 shows the label text with a visibility flag. Unlike the content
                        // toggles, this toggle is rebuilt when the visible holder changes.
                        composerImpl.startReplaceableGroup(449304567);
                        String labelText = (String) label.getValue();
                        MutableState visible = this.visible;
                        boolean visibleValue = (Boolean) visible.getValue();
                        boolean visibleChanged = composerImpl.changed(visible);
                        Object visibleToggle = composerImpl.rememberedValue();
                        if (visibleChanged || visibleToggle == empty) {
                            visibleToggle = new ToggleAction5(visible, (byte) 15);
                            composerImpl.updateRememberedValue(visibleToggle);
                        }
                        MailScreensKt.labelPage(labelText, visibleValue, (ValueProducer) visibleToggle, fillModifier, null,
                                composerImpl, 3072);
                        // An effect keyed on the current label text follows the screen, as in
                        // branches 1 and 4.
                        String labelKey = (String) label.getValue();
                        boolean labelChanged = composerImpl.changed(label);
                        Object labelEffect = composerImpl.rememberedValue();
                        if (labelChanged || labelEffect == empty) {
                            labelEffect = new StateSetterLambda(label, null, (byte) 3);
                            composerImpl.updateRememberedValue(labelEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) labelEffect, labelKey);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 6:
                    {
                        // Branch 6 shows the caption text with ClickLambda tag 4, followed by an
                        // effect keyed on that text.
                        composerImpl.startReplaceableGroup(449909408);
                        String captionText = (String) caption.getValue();
                        boolean clickInvalid = composerImpl.changedInstance(navigator)
                                | composerImpl.changedInstance(callbacks);
                        Object clickRemembered = composerImpl.rememberedValue();
                        if (clickInvalid || clickRemembered == empty) {
                            clickRemembered = new ClickLambda(navigator, callbacks, (byte) 4);
                            composerImpl.updateRememberedValue(clickRemembered);
                        }
                        ActionRunner2.textPage(captionText, fillModifier, (ValueProducer) clickRemembered, null,
                                composerImpl, 48);
                        String captionKey = (String) caption.getValue();
                        boolean captionChanged = composerImpl.changed(caption);
                        Object captionEffect = composerImpl.rememberedValue();
                        if (captionChanged || captionEffect == empty) {
                            captionEffect = new StateSetterLambda(caption, null, (byte) 4);
                            composerImpl.updateRememberedValue(captionEffect);
                        }
                        ActionRunner2.launchEffect(composerImpl, (EffectBlock) captionEffect, captionKey);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 7:
                    {
                        composerImpl.startReplaceableGroup(450602010);
                        // Branch 7 reads onAction as a Boolean, the same state that branches 1 and
                        // 2 pass to SettingsFlagAction. Its toggle is built once.
                        boolean onActionValue = (Boolean) onAction.getValue();
                        Object actionToggle = composerImpl.rememberedValue();
                        if (actionToggle == empty) {
                            actionToggle = new ToggleAction5(onAction, (byte) 16);
                            composerImpl.updateRememberedValue(actionToggle);
                        }
                        SettingsScreen.actionPage(onActionValue, (ValueProducer) actionToggle, null, composerImpl, 48, 4);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                default:
                    // Ordinals outside 0 to 7 land here and throw whatever
                    // ComposeErrors.invalidGroup returns. By then the background group has closed,
                    // but the node opened above is still open.
                    throw ComposeErrors.invalidGroup(composerImpl, -678744404, false);
            }
            // Closes the node opened by startReusableNode. Every branch that leaves the switch
            // through break reaches this call.
            composerImpl.endNode();
        } else {
            // Nothing needed recomposing, so the composer moves past this lambda's group and the
            // existing page node stays.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
