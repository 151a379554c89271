/*
 * Builds a Jetpack Compose results screen from a DesktopViewModel: a landing view, an empty state,
 * a results list, and a detail screen chosen by the current item's runtime type.
 * ResultItemContextMenu is the entry point. It turns its parameters into change-flag words,
 * collects the view model's flows into state and starts its side effects. It then fills a column
 * whose content depends on overlay mode, the landing decision and the results. showResultsList and
 * showEmptyState are child composables it calls, while isWithinRecentWindow and the small getters
 * read values out of collected state. Every start call on the composer is matched by an end call
 * in the same order, and remembered slots are read back in the order they were written.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only static members: the palette is filled once when the class initializes, and the
 * composables keep their per-call data in the composer's slot table rather than in fields.
 */
public abstract class ResultsScreens {
    /**
     * Eight AvatarColor entries at fixed positions 0 to 7, each built from one long in the static
     * block below; reordering those lines changes which entry any index into this list returns.
     */
    public static final List<AvatarColor> colorPalette;

    static {
        // Each long is turned into a color value by ColorFactory.colorFromLong and wrapped in an
        // AvatarColor before being stored at its index. The array length has to match the eight
        // stores: a larger array would leave null slots, and a ninth store would throw
        // ArrayIndexOutOfBoundsException.
        AvatarColor[] palette = new AvatarColor[8];
        long blue = ColorFactory.colorFromLong(4282557941L);
        palette[0] = new AvatarColor(blue);
        long green = ColorFactory.colorFromLong(4284922730L);
        palette[1] = new AvatarColor(green);
        long orange = ColorFactory.colorFromLong(4294930499L);
        palette[2] = new AvatarColor(orange);
        long purple = ColorFactory.colorFromLong(4289415100L);
        palette[3] = new AvatarColor(purple);
        long amber = ColorFactory.colorFromLong(4294953512L);
        palette[4] = new AvatarColor(amber);
        long cyan = ColorFactory.colorFromLong(4280731354L);
        palette[5] = new AvatarColor(cyan);
        long red = ColorFactory.colorFromLong(4293874512L);
        palette[6] = new AvatarColor(red);
        long brown = ColorFactory.colorFromLong(4287458915L);
        palette[7] = new AvatarColor(brown);
        // The list is assigned only after all eight entries exist, so class initialization never
        // publishes a partly filled palette to readers of colorPalette.
        colorPalette = ComposeHelpers.listOf(palette);
    }

    /**
     * Draws a centered column with a title line and a subtitle line, and takes no data apart from
     * the flags word. With changed equal to 0, as ResultItemContextMenu passes, the first argument
     * to shouldExecute is false and the composer may skip the body and keep what it drew before.
     * Any nonzero flags word makes that argument true so the body runs.
     */
    public static final void showEmptyState(Composer composer, int changed) {
        Composer impl = (Composer) composer;
        // Opens the restart group that endRestartGroup closes at the bottom. Both the executing
        // path and the skipToGroupEnd path have to reach that close, or the group structure of the
        // caller would be misaligned.
        impl.startRestartGroup(860354106);
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            // The column fills the available size with padding 24 around it; Arrangements.CENTER
            // and the horizontal bias alignment place both text lines in the middle of that area.
            Modifier modifier = UiHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24.0F);
            BiasAlignment.Horizontal alignment = LayoutConstants.CENTER_HORIZONTALLY;
            MeasurePolicy policy = ColumnPolicies.columnPolicy(Arrangements.CENTER, alignment, impl, 54);
            // Key hash, composition locals and the materialized modifier are read before the node
            // is opened, because they describe the current position in composition and are then
            // pushed into the node once it exists.
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, modifier);
            // On the first composition at this position getInserting is true and a new node is
            // built from NodeFactory.CONSTRUCTOR; on later passes the existing node is reused.
            // Either way, the setters below push measure policy, locals, key hash and modifier in
            // that fixed order, and endNode further down closes the node so the two text calls
            // become its children.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, LayoutConstants.SET_MEASURE_POLICY, policy);
            NodeUpdater.set(impl, LayoutConstants.SET_LOCAL_MAP, localMap);
            Integer keyHashBoxed = keyHash;
            NodeUpdater.set(impl, LayoutConstants.SET_KEY_HASH, keyHashBoxed);
            // Runs right after the key hash is stored, the same order the column and box nodes in
            // ResultItemContextMenu use, so the node picks up the hash just written before the
            // modifier is applied.
            NodeUpdater.updateKeyHash(impl);
            NodeUpdater.set(impl, LayoutConstants.SET_MODIFIER, materialized);
            // The title comes from a string resource through StringResources.stringResource and is
            // drawn with the typography's titleStyle, leaving color, size and the other text
            // options at null or zero.
            String title = StringResources.stringResource(impl, 2131821572);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.of(impl, typographyLocal).titleStyle, impl, 0, 0, 131070);
            // ComposeSnippets.spacedString receives the spacing 16, a second resource id, the
            // composer twice and the empty modifier, and returns the subtitle string drawn next.
            String subtitle = ComposeSnippets.spacedString(16.0F, 2131820685, impl, impl, EmptyModifier.INSTANCE);
            TextStyle bodyStyle = TextStyleHolder.of(impl, typographyLocal).bodyStyle;
            // The subtitle differs from the title in two ways: it uses the body style instead of
            // the title style and passes the color scheme's subtitleColor explicitly rather than
            // 0L.
            TextComposables.text(subtitle, null,
                    ColorValue.of(impl, ColorSchemeLocals.LOCAL_COLOR_SCHEME).subtitleColor, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 131066);
            // Closes the column node; it has to follow both text calls so they are attached as its
            // children and not to the enclosing layout.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when state read during this call can invalidate it;
        // IntArgRestarter keeps the original changed word, so a later recomposition re-enters
        // showEmptyState with the same flags.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IntArgRestarter(changed, (byte) 18));
        }
    }

    /**
     * Top-level screen composable. It first packs change information for twenty of its parameters
     * into two flag words, and only when one of them changed or a force bit is set does it run the
     * body. The body collects six view-model flows, starts effects for timestamps, an event flag,
     * the context, the screen mode and the activity, and chooses between landing content, the
     * empty state and results. Finally it picks a detail screen by the current item's type. Most
     * parameters are not read here at all; they are forwarded to the detail screen together with
     * their change bits.
     */
    public static final void ResultItemContextMenu(DesktopViewModel viewModel, ConfigHolder2 dimensions,
            CornerPosition profileStore, ResultCallback3 onSelectItem, ListEvent selectedItem, boolean compact,
            int layoutMode, float scale, DetailEvent detailEvent, List selectedItems, ResultCallback3 onEvent,
            ResultCallback3 onDismiss, ValueProducer icon, String label, ResultCallback3 onAction, float spacing, ResultCallback3 onPrimary,
            ValueHolder6 valueHolder, boolean immersive, boolean overlayMode, ResultCallback3 onTertiary,
            ResultCallback3 onQuaternary, ValueProducer onRetry, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-897049738);
        // Each parameter gets a three-bit group after bit 0. The code ORs 4 into the group when
        // the composer reports the value changed and 2 when it is the same, on top of whatever the
        // caller already set in changed. viewModel occupies bits 1 to 3, so a changed view model
        // gives dirty & 0xe == 4. The enum-like parameters are compared by ordinal with -1 for
        // null, so two successive null values count as unchanged.
        int dirtyHead = changed | (impl.changedInstance(viewModel) ? 4 : 2) | (impl.changedInstance(dimensions) ? 32 : 16)
                | (impl.changed(profileStore == null ? -1 : profileStore.ordinal()) ? 256 : 128);
        int dirtySelect = dirtyHead | (impl.changedInstance(onSelectItem) ? 2048 : 1024);
        int dirtyEvent = dirtySelect | (impl.changed(selectedItem == null ? -1 : selectedItem.ordinal()) ? 16384 : 8192);
        int dirtyCompact = dirtyEvent | (impl.changed(compact) ? 131072 : 65536);
        int dirtyMode = dirtyCompact | (impl.changed(layoutMode) ? 1048576 : 524288);
        int dirtyScale = dirtyMode | (impl.changed(scale) ? 8388608 : 4194304);
        int dirty = dirtyScale | (impl.changed(detailEvent != null ? detailEvent.ordinal() : -1) ? 67108864 : 33554432)
                | (impl.changed(selectedItems) ? 536870912 : 268435456);
        // dirty1 holds the next ten parameters, onEvent through overlayMode, in the same three-bit
        // layout but starts from zero instead of from changed. immersive lands in bits 25 to 27,
        // which is why a changed immersive flag is tested further down as (dirty1 & 0xe000000) ==
        // 67108864, that is, 4 shifted left by 24.
        int dirty1 = (impl.changedInstance(onEvent) ? 4 : 2) | (impl.changedInstance(onDismiss) ? 32 : 16)
                | (impl.changedInstance(icon) ? 256 : 128) | (impl.changed(label) ? 2048 : 1024)
                | (impl.changedInstance(onAction) ? 16384 : 8192) | (impl.changed(spacing) ? 131072 : 65536)
                | (impl.changedInstance(onPrimary) ? 1048576 : 524288) | (impl.changed(valueHolder) ? 8388608 : 4194304)
                | (impl.changed(immersive) ? 67108864 : 33554432)
                | (impl.changed(overlayMode) ? 536870912 : 268435456);
        // The mask 0x12492493 keeps bit 0 plus the bit worth 2 in each group, and 306783378 is
        // 0x12492492: all those bits set and bit 0 clear. The comparison therefore fails only when
        // every tracked parameter was reported unchanged and no force bit is set. Example: if only
        // scale changed, its group in bits 22 to 24 holds 4, bit 22 is clear, the masked value no
        // longer matches, and the body runs.
        if (impl.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12492493 & dirty1) != 306783378, dirty & 1)) {
            // The defaults section computes no default values here. When the caller sets bit 0 and
            // the composer has not invalidated defaults, the section is skipped as a whole, but it
            // still has to be opened and closed on every execution so the group sequence stays the
            // same.
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            }
            impl.endDefaults();
            // Each collectAsState call takes its own position in the slot table in this order, so
            // moving one call shifts which remembered collector the others find on the next pass.
            // results is later read as a List, selectedIndex as a Number, currentItem as a
            // ProtocolType2 that may be null, eventFlag as a Boolean and timestamps as a Map keyed
            // by item id.
            State results = FlowStates.collectAsState(viewModel.results, impl, 0);
            MutableState selectedIndexState = FlowStates.collectAsState(viewModel.selectedIndex, impl, 0);
            MutableState currentItemState = FlowStates.collectAsState(viewModel.currentItem, impl, 0);
            MutableState flagState = FlowStates.collectAsState(viewModel.eventFlag, impl, 0);
            MutableState timestampsState = FlowStates.collectAsState(viewModel.timestamps, impl, 0);
            // The clock is created only the first time this position is composed, seeded with
            // System.currentTimeMillis, and this method never replaces it. Any later change has to
            // come from code holding the same object; here it is handed to TimestampEffect,
            // isWithinRecentWindow and TimestampCallback.
            Object clockSlot = impl.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (clockSlot == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                clockSlot = new LongStateHolder(currentTimeMillis);
                impl.updateRememberedValue(clockSlot);
            }
            LongStateHolder clock = (LongStateHolder) clockSlot;
            // hasTimestamps is the value passed along with the timestamp effect and flips between
            // true and false as the map becomes non-empty or empty. The effect object itself is
            // rebuilt only when the composer reports timestampsState as changed, or on the first
            // pass.
            Boolean hasTimestamps = !getMapValue(timestampsState).isEmpty();
            boolean timestampsChanged = impl.changed(timestampsState);
            // Pattern repeated for every remembered object below. The code reads the next slot,
            // and builds and stores a new object if the slot still holds ComposerConstants.EMPTY
            // (first pass) or if one of its tracked inputs changed; otherwise it reuses the stored
            // object. The changed calls and the rememberedValue call each take a slot, so they
            // must run in the same order on every pass.
            Object timestampEffect = impl.rememberedValue();
            if (timestampsChanged || timestampEffect == empty) {
                timestampEffect = new TimestampEffect(timestampsState, clock, null, (byte) 0);
                impl.updateRememberedValue(timestampEffect);
            }
            ScreenEffects.launchedEffect(impl, (Function2) timestampEffect, hasTimestamps);
            // The current item's id is the key looked up in the timestamps map. With no current
            // item the key is null, isWithinRecentWindow returns false, and recentlyStamped stays
            // false, so the retry overlay cannot appear.
            ProtocolType2 currentItem = (ProtocolType2) currentItemState.getValue();
            // Decides whether the retry overlay is shown in overlay mode
            boolean recentlyStamped = isWithinRecentWindow(timestampsState, clock,
                    currentItem != null ? currentItem.getId() : null);
            // The flag effect is built from onQuaternary and the flag state and is passed to
            // launchedEffect together with the flag's current value. The object is rebuilt only
            // when flagState itself is reported changed; a changed onQuaternary alone does not
            // rebuild it.
            Boolean flag = (Boolean) flagState.getValue();
            boolean flagChanged = impl.changed(flagState);
            Object flagEffect = impl.rememberedValue();
            if (flagChanged || flagEffect == empty) {
                flagEffect = new ObservedValueForwarder(onQuaternary, flagState, null, (byte) 0);
                impl.updateRememberedValue(flagEffect);
            }
            ScreenEffects.launchedEffect(impl, (Function2) flagEffect, flag);
            // The context effect captures the view model and the consumed Context and is handed to
            // launchedEffect with the view model. It is rebuilt when either of the two changes,
            // the view-model check reusing the caller's flags when they already say changed.
            Context context = (Context) impl.consume(AndroidLocals.LOCAL_CONTEXT);
            // viewModelBits is viewModel's three-bit group from dirty. It equals 4 exactly when
            // the view model was flagged changed. The later tests of the form viewModelBits == 4
            // || changedInstance(viewModel) use that flag first and only ask the composer when it
            // is not 4.
            int viewModelBits = dirty & 0xe;
            boolean contextChanged = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(context);
            Object contextEffect = impl.rememberedValue();
            if (contextChanged || contextEffect == empty) {
                contextEffect = new ScreenEffect(viewModel, context, null, (byte) 3);
                impl.updateRememberedValue(contextEffect);
            }
            ScreenEffects.launchedEffect(impl, (Function2) contextEffect, viewModel);
            // screenMode is read as an int through getCountValue and boxed. Together with the
            // activity and the boxed immersive flag it is passed to launchedEffect3 alongside the
            // mode effect. That effect is rebuilt when the activity instance changes, when
            // immersive is flagged changed in dirty1, or when the screen-mode state changes.
            Activity activity = (Activity) impl.consume(ActivityLocals.LOCAL_ACTIVITY);
            MutableState screenModeState = FlowStates.collectAsState(viewModel.screenMode, impl, 0);
            Integer screenMode = getCountValue(screenModeState);
            Boolean immersiveKey = immersive;
            boolean activityChanged = impl.changedInstance(activity);
            // landingFlags copies viewModel's change group into bits 1 to 3, ORed with 8.
            // LandingScreens.landingContent receives the view model as its first argument, so it
            // sees the same change status this method computed.
            int landingFlags = 8 | viewModelBits;
            // Uses the non-short-circuit | so both the activity check and the screen-mode changed
            // call run on every pass, each recording its current value even when an earlier
            // operand is already true.
            boolean modeInvalid = activityChanged | (dirty1 & 0xe000000) == 67108864 | impl.changed(screenModeState);
            Object modeEffect = impl.rememberedValue();
            if (modeInvalid || modeEffect == empty) {
                modeEffect = new ScreenEffect(activity, immersive, screenModeState, null);
                impl.updateRememberedValue(modeEffect);
            }
            ScreenEffects.launchedEffect3(screenMode, activity, immersiveKey, (Function2) modeEffect, impl);
            // The disposable effect is tied to the activity, and its callback captures only that
            // activity. It is therefore rebuilt only when a different Activity instance is
            // consumed from ActivityLocals.LOCAL_ACTIVITY.
            boolean activityChangedAgain = impl.changedInstance(activity);
            Object activityDisposer = impl.rememberedValue();
            if (activityChangedAgain || activityDisposer == empty) {
                activityDisposer = new CapturedCallback(activity, (byte) 3);
                impl.updateRememberedValue(activityDisposer);
            }
            ScreenEffects.disposableEffect(activity, (Callback1) activityDisposer, impl);
            // landingOverride is remembered once holding null and is never written in this method.
            // It is handed to the top-bar block, and whatever Boolean it holds later takes
            // priority over the results-based decision below.
            Object overrideSlot = impl.rememberedValue();
            if (overrideSlot == empty) {
                overrideSlot = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(overrideSlot);
            }
            MutableState landingOverride = (MutableState) overrideSlot;
            Boolean override = getNullableBoolean(landingOverride);
            // Without an explicit override the landing content shows while there are no results
            boolean showLanding;
            // Worked cases: if the override is true, landing content shows even with results
            // present. If the override is false and the list is empty, the code falls through to
            // showEmptyState. If the override is false with results, the list and item box show.
            if (override != null) {
                showLanding = override;
            } else {
                showLanding = ((List) results.getValue()).isEmpty();
            }
            Boolean landingKey = showLanding;
            // The landing effect captures showLanding and the view model and is passed along with
            // showLanding. It is rebuilt when either changes. impl.changed(showLanding) sits on
            // the left of | so it records the new Boolean on every pass.
            boolean landingInvalid = impl.changed(showLanding) | (viewModelBits == 4 || impl.changedInstance(viewModel));
            Object landingEffect = impl.rememberedValue();
            if (landingInvalid || landingEffect == empty) {
                landingEffect = new LandingEffect(showLanding, viewModel, null);
                impl.updateRememberedValue(landingEffect);
            }
            ScreenEffects.launchedEffect(impl, (Function2) landingEffect, landingKey);
            // The outer column fills the available size with top arrangement and start alignment.
            // In order it holds the optional top bar, then either landing content, the empty
            // state, or the optional results list followed by the item box.
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = SizeModifiers.fillMaxSize(emptyModifier);
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, LayoutConstants.START, impl, 0);
            // Here the hash comes from ComposeHelpers.compositeKeyHash, whereas showEmptyState
            // reads getCompositeKeyHashCode directly; in both places the long is folded to an int
            // with Long.hashCode before being stored in the node.
            int keyHash = Long.hashCode(ComposeHelpers.compositeKeyHash(impl));
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(impl, columnModifier);
            impl.startReusableNode();
            boolean inserting = impl.getInserting();
            // The constructor and the four setters are kept in locals because the item box further
            // down creates and updates its own node with the same objects.
            NodeConstructor nodeConstructor = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setPolicy, columnPolicy);
            NodeSetter setLocals = LayoutConstants.SET_LOCAL_MAP;
            NodeUpdater.set(impl, setLocals, localMap);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
            NodeUpdater.set(impl, setKeyHash, keyHashBoxed);
            NodeUpdater.updateKeyHash(impl);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, materialized);
            // This group wraps everything inside the column and is closed just before the column's
            // endNode. The nested replace groups inside give each branch its own key, so switching
            // branches drops the old branch's slots instead of misreading them as the new
            // branch's.
            impl.startReplaceGroup(58846797);
            State currentItemSource;
            // Only outside overlay mode is a top bar drawn: a surface whose content is a block
            // built from onRetry, the view model, the landing decision, the current-item state and
            // the override state, obtained through LambdaMemo.rememberLambda with a fixed key.
            if (!overlayMode) {
                impl.startReplaceGroup(58084072);
                MutableState itemState;
                ComposableLambda topBar = LambdaMemo.rememberLambda(-1703673014,
                        new ComposeBlock2(onRetry, viewModel, showLanding, itemState = currentItemState, landingOverride), impl);
                // Both branches assign currentItemState, so later reads through currentItemSource
                // see the same state whether or not overlay mode is on. The overlay branch only
                // opens and closes an empty group so the group sequence still has an entry for
                // this spot.
                currentItemSource = itemState;
                SurfaceComposables.surface(null, null, 0L, 0L, 1.0F, 0.0F, null, topBar, impl, 12607488, 111);
                impl.endReplaceGroup();
            } else {
                currentItemSource = currentItemState;
                impl.startReplaceGroup(59923426);
                impl.endReplaceGroup();
            }
            // When landing is shown, nothing else is composed in the column apart from the
            // optional top bar: no empty state, no list and no item box.
            if (showLanding) {
                impl.startReplaceGroup(59952318);
                LandingScreens.landingContent(viewModel, impl, landingFlags);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(60048418);
                impl.endReplaceGroup();
                // Reached only when showLanding is false, so an empty list here means the override
                // was explicitly false. showEmptyState then receives 0 as flags and decides on its
                // own whether to skip.
                if (((List) results.getValue()).isEmpty()) {
                    impl.startReplaceGroup(60079511);
                    showEmptyState(impl, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(60899492);
                    // The current item's getIcon flow decides whether a single result counts as
                    // active. When there is no current item, or that method returns null, a new
                    // flow holding FALSE is collected instead, so in that case a single result
                    // keeps the list visible.
                    ProtocolType2 shownItem = (ProtocolType2) currentItemSource.getValue();
                    StateFlow activeSource;
                    if (shownItem == null || (activeSource = shownItem.getIcon()) == null) {
                        activeSource = UiHelpers.mutableStateFlow(Boolean.FALSE);
                    }
                    // Worked cases for the list test: overlay mode always hides the list. With two
                    // or more results the list shows even if the item is active. With exactly one
                    // result it shows only while activeState is false.
                    MutableState activeState = FlowStates.collectAsState(activeSource, impl, 0);
                    // The list is hidden when a single result is already active
                    if (!overlayMode && (((List) results.getValue()).size() > 1 || !getBooleanValue(activeState))) {
                        impl.startReplaceGroup(60381823);
                        List visibleResults = (List) results.getValue();
                        // The selection callback captures the timestamps state and the clock and
                        // is rebuilt when timestampsState is reported changed. The open, reorder
                        // and close handlers capture only the view model. showResultsList receives
                        // 0 as flags, so it compares each argument itself.
                        int selected = getIndexValue(selectedIndexState);
                        boolean timestampsDirty = impl.changed(timestampsState);
                        Object selectSlot = impl.rememberedValue();
                        if (timestampsDirty || selectSlot == empty) {
                            selectSlot = new TimestampCallback(timestampsState, clock, (byte) 29);
                            impl.updateRememberedValue(selectSlot);
                        }
                        Callback1 onSelect = (Callback1) selectSlot;
                        // Invalid flags are kept as int 0 or 1; 1 means viewModelBits reported a
                        // change or changedInstance(viewModel) returned true. The three view-model
                        // handlers share classes with callbacks elsewhere and differ only in the
                        // byte passed in, so each slot has to keep its own constructor call and
                        // byte.
                        int openInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                        Object openSlot = impl.rememberedValue();
                        if (openInvalid != 0 || openSlot == empty) {
                            openSlot = new ViewModelHandler(viewModel, (byte) 15);
                            impl.updateRememberedValue(openSlot);
                        }
                        Callback1 onOpen = (Callback1) openSlot;
                        int reorderInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                        Object reorderSlot = impl.rememberedValue();
                        if (reorderInvalid != 0 || reorderSlot == empty) {
                            reorderSlot = new ViewModelPairHandler(viewModel, (byte) 0);
                            impl.updateRememberedValue(reorderSlot);
                        }
                        Function2 onReorder = (Function2) reorderSlot;
                        int closeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                        Object closeSlot = impl.rememberedValue();
                        if (closeInvalid != 0 || closeSlot == empty) {
                            closeSlot = new ViewModelHandler(viewModel, (byte) 21);
                            impl.updateRememberedValue(closeSlot);
                        }
                        showResultsList(visibleResults, selected, onSelect, onOpen, onReorder, (Callback1) closeSlot, impl, 0);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(60815234);
                        impl.endReplaceGroup();
                    }
                    // The item is read from state again instead of reusing shownItem; both reads
                    // come from the same state during the same pass. A null item skips the box
                    // entirely and leaves only the list, if any.
                    ProtocolType2 item = (ProtocolType2) currentItemSource.getValue();
                    if (item != null) {
                        impl.startReplaceGroup(61659333);
                        // The box modifier is a WeightModifier given 1.0F and true, then extended
                        // to fill the width; its contents are aligned to the top start corner
                        // through the box policy.
                        Modifier boxModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true));
                        BiasAlignment topStart = LayoutConstants.TOP_START;
                        MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(topStart, false);
                        int boxKeyHash = Long.hashCode(ComposeHelpers.compositeKeyHash(impl));
                        CompositionLocalMap boxLocalMap = impl.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, setPolicy, boxPolicy);
                        NodeUpdater.set(impl, setLocals, boxLocalMap);
                        // KeyHashHelper.setKeyHash is called here in place of the separate set and
                        // updateKeyHash calls the column node makes, with the same setter object
                        // and the box's own key hash.
                        KeyHashHelper.setKeyHash(boxKeyHash, impl, setKeyHash, impl);
                        NodeUpdater.set(impl, setModifier, boxMaterialized);
                        // Types are tested in this order and the first match wins. A new
                        // ProtocolType2 subtype needs its own branch here, or it reaches the failure
                        // path below.
                        if (item instanceof VncConfig) {
                            // VncConfig branch. It launches a text-sync effect, passed along with
                            // the remote clipboard string, then builds pointer, key, navigation,
                            // input and item-action callbacks and hands everything to
                            // ScreenEffects.textDetailScreen. The effect is rebuilt when the text
                            // state, the consumed ClipboardManager or the item instance changes.
                            impl.startReplaceGroup(1986418655);
                            ClipboardManager bridge = (ClipboardManager) impl.consume(UiLocals.LOCAL_PLATFORM_BRIDGE);
                            VncConfig textItem = (VncConfig) item;
                            MutableState textState = FlowStates.collectAsState(textItem.remoteClipboard, impl, 0);
                            String text = getSearchQuery(textState);
                            boolean textInvalid = impl.changed(textState) | impl.changedInstance(bridge) | impl.changedInstance(item);
                            Object textSlot = impl.rememberedValue();
                            if (textInvalid || textSlot == empty) {
                                textSlot = new TextSyncEffect(bridge, item, textState, null, (byte) 0);
                                impl.updateRememberedValue(textSlot);
                            }
                            ScreenEffects.launchedEffect(impl, (Function2) textSlot, text);
                            // activeFlow is the same getIcon flow already used for the list test,
                            // so the detail screen and the list decision read one source. frame is
                            // read as a public field, and the option flow comes from
                            // getOptionFlow.
                            StateFlow activeFlow = textItem.getIcon();
                            StateFlow statusFlow = textItem.frame;
                            StateFlow optionFlow = textItem.getOptionFlow();
                            // From here on each callback is built from the view model and a
                            // per-site byte and kept in its own slot. It is rebuilt only when the
                            // view model is flagged or reported changed; otherwise the same
                            // instance is passed down on every pass, letting the detail screen see
                            // it as unchanged.
                            int pointerMoveInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerMoveSlot = impl.rememberedValue();
                            if (pointerMoveInvalid != 0 || pointerMoveSlot == empty) {
                                pointerMoveSlot = new ViewModelPairCallback(viewModel, (byte) 10);
                                impl.updateRememberedValue(pointerMoveSlot);
                            }
                            Function2 onPointerMove = (Function2) pointerMoveSlot;
                            int pointerDownInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerDownSlot = impl.rememberedValue();
                            if (pointerDownInvalid != 0 || pointerDownSlot == empty) {
                                pointerDownSlot = new ViewModelPairCallback(viewModel, (byte) 11);
                                impl.updateRememberedValue(pointerDownSlot);
                            }
                            Function2 onPointerDown = (Function2) pointerDownSlot;
                            int pointerUpInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerUpSlot = impl.rememberedValue();
                            if (pointerUpInvalid != 0 || pointerUpSlot == empty) {
                                pointerUpSlot = new ViewModelPairCallback(viewModel, (byte) 12);
                                impl.updateRememberedValue(pointerUpSlot);
                            }
                            Function2 onPointerUp = (Function2) pointerUpSlot;
                            int scrollInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object scrollSlot = impl.rememberedValue();
                            if (scrollInvalid != 0 || scrollSlot == empty) {
                                scrollSlot = new ViewModelPairCallback(viewModel, (byte) 13);
                                impl.updateRememberedValue(scrollSlot);
                            }
                            Function2 onScroll = (Function2) scrollSlot;
                            int keyInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keySlot = impl.rememberedValue();
                            if (keyInvalid != 0 || keySlot == empty) {
                                keySlot = new ViewModelPairCallback(viewModel, (byte) 14);
                                impl.updateRememberedValue(keySlot);
                            }
                            Function2 onKey = (Function2) keySlot;
                            int backInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object backSlot = impl.rememberedValue();
                            if (backInvalid != 0 || backSlot == empty) {
                                backSlot = new MainActionRunner(viewModel, (byte) 5);
                                impl.updateRememberedValue(backSlot);
                            }
                            ValueProducer onBack = (ValueProducer) backSlot;
                            int homeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object homeSlot = impl.rememberedValue();
                            if (homeInvalid != 0 || homeSlot == empty) {
                                homeSlot = new MainActionRunner(viewModel, (byte) 6);
                                impl.updateRememberedValue(homeSlot);
                            }
                            ValueProducer onHome = (ValueProducer) homeSlot;
                            int menuInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object menuSlot = impl.rememberedValue();
                            if (menuInvalid != 0 || menuSlot == empty) {
                                menuSlot = new MainActionRunner(viewModel, (byte) 7);
                                impl.updateRememberedValue(menuSlot);
                            }
                            ValueProducer onMenu = (ValueProducer) menuSlot;
                            int textInputInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object textInputSlot = impl.rememberedValue();
                            if (textInputInvalid != 0 || textInputSlot == empty) {
                                textInputSlot = new ViewModelHandler(viewModel, (byte) 22);
                                impl.updateRememberedValue(textInputSlot);
                            }
                            Callback1 onTextInput = (Callback1) textInputSlot;
                            int keyboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keyboardSlot = impl.rememberedValue();
                            if (keyboardInvalid != 0 || keyboardSlot == empty) {
                                keyboardSlot = new ViewModelHandler(viewModel, (byte) 23);
                                impl.updateRememberedValue(keyboardSlot);
                            }
                            Callback1 onKeyboardToggle = (Callback1) keyboardSlot;
                            int resizeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object resizeSlot = impl.rememberedValue();
                            if (resizeInvalid != 0 || resizeSlot == empty) {
                                resizeSlot = new ViewModelHandler(viewModel, (byte) 24);
                                impl.updateRememberedValue(resizeSlot);
                            }
                            Callback1 onResize = (Callback1) resizeSlot;
                            int clipboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object clipboardSlot = impl.rememberedValue();
                            if (clipboardInvalid != 0 || clipboardSlot == empty) {
                                clipboardSlot = new ViewModelHandler(viewModel, (byte) 25);
                                impl.updateRememberedValue(clipboardSlot);
                            }
                            Callback1 onClipboard = (Callback1) clipboardSlot;
                            int zoomInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object zoomSlot = impl.rememberedValue();
                            if (zoomInvalid != 0 || zoomSlot == empty) {
                                zoomSlot = new ViewModelHandler(viewModel, (byte) 26);
                                impl.updateRememberedValue(zoomSlot);
                            }
                            Callback1 onZoom = (Callback1) zoomSlot;
                            int modeChangeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object modeChangeSlot = impl.rememberedValue();
                            if (modeChangeInvalid != 0 || modeChangeSlot == empty) {
                                modeChangeSlot = new ViewModelHandler(viewModel, (byte) 27);
                                impl.updateRememberedValue(modeChangeSlot);
                            }
                            Callback1 onModeChange = (Callback1) modeChangeSlot;
                            int settingInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object settingSlot = impl.rememberedValue();
                            if (settingInvalid != 0 || settingSlot == empty) {
                                settingSlot = new ViewModelHandler(viewModel, (byte) 28);
                                impl.updateRememberedValue(settingSlot);
                            }
                            Callback1 onSettingChange = (Callback1) settingSlot;
                            // onDisconnect, and later onReconnect, onRestart, onShare and
                            // onRename, are ItemAction objects that capture both the view model
                            // and the item, so they are replaced when either changes. A different
                            // item of the same type therefore yields fresh callbacks on the next
                            // pass.
                            boolean disconnectInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object disconnectSlot = impl.rememberedValue();
                            if (disconnectInvalid || disconnectSlot == empty) {
                                disconnectSlot = new ItemAction(viewModel, item, (byte) 0);
                                impl.updateRememberedValue(disconnectSlot);
                            }
                            ValueProducer onDisconnect = (ValueProducer) disconnectSlot;
                            StateFlow sizeFlow = textItem.getSizeFlow();
                            StateFlow extraFlow = textItem.getExtraFlow();
                            StateFlow infoFlow = textItem.getInfoFlow();
                            boolean reconnectInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object reconnectSlot = impl.rememberedValue();
                            if (reconnectInvalid || reconnectSlot == empty) {
                                reconnectSlot = new ItemAction(viewModel, item, (byte) 1);
                                impl.updateRememberedValue(reconnectSlot);
                            }
                            ValueProducer onReconnect = (ValueProducer) reconnectSlot;
                            boolean restartInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object restartSlot = impl.rememberedValue();
                            if (restartInvalid || restartSlot == empty) {
                                restartSlot = new ItemAction(viewModel, item, (byte) 2);
                                impl.updateRememberedValue(restartSlot);
                            }
                            ValueProducer onRestart = (ValueProducer) restartSlot;
                            // mode is read from the screen-mode state again at this point rather
                            // than reusing the boxed screenMode from above; both values come from
                            // the same state during the same pass.
                            int mode = getCountValue(screenModeState);
                            int rotateInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object rotateSlot = impl.rememberedValue();
                            if (rotateInvalid != 0 || rotateSlot == empty) {
                                rotateSlot = new MainActionRunner(viewModel, (byte) 8);
                                impl.updateRememberedValue(rotateSlot);
                            }
                            ValueProducer onRotate = (ValueProducer) rotateSlot;
                            boolean shareInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object shareSlot = impl.rememberedValue();
                            if (shareInvalid || shareSlot == empty) {
                                shareSlot = new ItemAction(viewModel, item, (byte) 3);
                                impl.updateRememberedValue(shareSlot);
                            }
                            ValueProducer onShare = (ValueProducer) shareSlot;
                            boolean renameInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object renameSlot = impl.rememberedValue();
                            if (renameInvalid || renameSlot == empty) {
                                renameSlot = new ItemAction(viewModel, item, (byte) 4);
                                impl.updateRememberedValue(renameSlot);
                            }
                            ValueProducer onRename = (ValueProducer) renameSlot;
                            String itemId = textItem.getId();
                            ValueHolder6 defaultHolder = ValueHolder6.DEFAULT;
                            // The first flags word re-packs this method's groups to
                            // textDetailScreen's argument positions. dimensions is its fourth
                            // argument, so its group moves from 0x70 to 0x1c00 by shifting left 6.
                            // selectedItem through selectedItems already sit in the fifth to tenth
                            // slots and are copied with their own masks. In the second word,
                            // dirty1 & 0x3fe copies onEvent, onDismiss and icon, the eleventh to
                            // thirteenth arguments, unchanged.
                            ScreenEffects.textDetailScreen(activeFlow, statusFlow, optionFlow, dimensions, selectedItem,
                                    compact, layoutMode, scale, detailEvent, selectedItems, onEvent, onDismiss, icon,
                                    onPointerMove, onPointerDown, onPointerUp, onScroll, onKey, onBack, onHome, onMenu,
                                    onTextInput, onKeyboardToggle, onResize, onClipboard, onZoom, onModeChange,
                                    onSettingChange, onDisconnect, onTertiary, sizeFlow, extraFlow, label, onAction,
                                    spacing, onPrimary, valueHolder, infoFlow, onReconnect, onRestart, mode, onRotate,
                                    onShare, onRename, null, null, false, null, null, 0.0F, null, immersive, itemId,
                                    impl,
                                    dirty << 6 & 0x1c00 | dirty & 0xe000 | dirty & 0x70000 | dirty & 0x380000
                                    | dirty & 0x1c00000 | dirty & 0xe000000 | dirty & 0x70000000, dirty1 & 0x3fe,
                                    805306368, dirty1 >> 3 & 0x3fff80, 0, dirty1 >> 15 & 0x1c00, 0, 4163072);
                            impl.endReplaceGroup();
                        } else if (item instanceof RdpConnectionState) {
                            // RdpConnectionState branch. It starts its own text-sync effect, then
                            // up to four optional blocks for clipboard, location, camera and
                            // microphone depending on flags on the item. It then builds the same
                            // callback set as VNC plus onExtraKeys and passes all of it to
                            // DetailScreens.detailScreen.
                            impl.startReplaceGroup(1991112427);
                            ClipboardManager bridge = (ClipboardManager) impl.consume(UiLocals.LOCAL_PLATFORM_BRIDGE);
                            RdpConnectionState interactiveItem = (RdpConnectionState) item;
                            MutableState textState = FlowStates.collectAsState(interactiveItem.getRemoteClipboard(), impl, 0);
                            String text = getSearchLabel(textState);
                            boolean textInvalid = impl.changed(textState) | impl.changedInstance(bridge) | impl.changedInstance(item);
                            Object textSlot = impl.rememberedValue();
                            if (textInvalid || textSlot == empty) {
                                textSlot = new TextSyncEffect(bridge, item, textState, null, (byte) 1);
                                impl.updateRememberedValue(textSlot);
                            }
                            ScreenEffects.launchedEffect(impl, (Function2) textSlot, text);
                            // When clipboardEnabled is true, an ActiveSyncEffect is launched with
                            // the item id and the active value, and a lifecycle callback is
                            // registered through a disposable effect tied to the lifecycle owner
                            // and the id. If the flag turns false on a later pass, the group key
                            // changes and both leave composition together with their slots.
                            if (interactiveItem.clipboardEnabled) {
                                impl.startReplaceGroup(1991533066);
                                LifecycleOwner lifecycleOwner = (LifecycleOwner) impl.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER);
                                State itemActiveState = FlowStates.collectAsState(interactiveItem.getIcon(), impl, 0);
                                String syncKey = interactiveItem.getId();
                                Boolean active = (Boolean) itemActiveState.getValue();
                                boolean syncInvalid = impl.changed(itemActiveState) | impl.changedInstance(bridge)
                                        | (viewModelBits == 4 || impl.changedInstance(viewModel));
                                Object syncSlot = impl.rememberedValue();
                                if (syncInvalid || syncSlot == empty) {
                                    syncSlot = new ActiveSyncEffect(bridge, viewModel, itemActiveState, null, (byte) 5);
                                    impl.updateRememberedValue(syncSlot);
                                }
                                ScreenEffects.launchedEffect2(syncKey, active, (Function2) syncSlot, impl);
                                String disposeKey = interactiveItem.getId();
                                boolean lifecycleInvalid = impl.changedInstance(bridge)
                                        | (viewModelBits == 4 || impl.changedInstance(viewModel))
                                        | impl.changedInstance(lifecycleOwner);
                                Object lifecycleSlot = impl.rememberedValue();
                                if (lifecycleInvalid || lifecycleSlot == empty) {
                                    lifecycleSlot = new LifecycleCallback(lifecycleOwner, bridge, viewModel, (byte) 18);
                                    impl.updateRememberedValue(lifecycleSlot);
                                }
                                ScreenEffects.disposableEffect2(lifecycleOwner, disposeKey, (Callback1) lifecycleSlot, impl);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1993112950);
                                impl.endReplaceGroup();
                            }
                            if (interactiveItem.locationEnabled) {
                                impl.startReplaceGroup(1993202695);
                                // Location uses RequestMultiplePermissions, and its result
                                // callback captures the item, so it is rebuilt with the item. The
                                // launch effect receives the item and the launcher, is passed
                                // along with the item id, and is rebuilt when either the item or
                                // the launcher instance changes.
                                ActivityResultContract contract = new ActivityResultContracts.RequestMultiplePermissions();
                                boolean itemChanged = impl.changedInstance(item);
                                Object resultSlot = impl.rememberedValue();
                                if (itemChanged || resultSlot == empty) {
                                    resultSlot = new CapturedCallback(item, (byte) 2);
                                    impl.updateRememberedValue(resultSlot);
                                }
                                ManagedActivityResultLauncher launcher = LauncherSupport.rememberLauncher(contract, (Callback1) resultSlot, impl, 0);
                                String launchKey = interactiveItem.getId();
                                boolean launchInvalid = impl.changedInstance(item) | impl.changedInstance(launcher);
                                Object launchSlot = impl.rememberedValue();
                                if (launchInvalid || launchSlot == empty) {
                                    launchSlot = new LaunchEffect(item, launcher, null, (byte) 0);
                                    impl.updateRememberedValue(launchSlot);
                                }
                                ScreenEffects.launchedEffect(impl, (Function2) launchSlot, launchKey);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1994324182);
                                impl.endReplaceGroup();
                            }
                            if (interactiveItem.cameraEnabled) {
                                impl.startReplaceGroup(1994395048);
                                // Camera and microphone each use RequestPermission with a result
                                // callback that captures nothing and is therefore built only once.
                                // Each keeps its own launcher and its own launch effect, passed
                                // along with the item id; the two differ only in the bytes passed.
                                ActivityResultContract contract = new ActivityResultContracts.RequestPermission();
                                Object resultSlot = impl.rememberedValue();
                                if (resultSlot == empty) {
                                    resultSlot = new ResultCallback((byte) 24);
                                    impl.updateRememberedValue(resultSlot);
                                }
                                ManagedActivityResultLauncher launcher = LauncherSupport.rememberLauncher(contract, (Callback1) resultSlot, impl, 48);
                                String launchKey = interactiveItem.getId();
                                boolean launchInvalid = impl.changedInstance(item) | impl.changedInstance(launcher);
                                Object launchSlot = impl.rememberedValue();
                                if (launchInvalid || launchSlot == empty) {
                                    launchSlot = new LaunchEffect(item, launcher, null, (byte) 1);
                                    impl.updateRememberedValue(launchSlot);
                                }
                                ScreenEffects.launchedEffect(impl, (Function2) launchSlot, launchKey);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1994992790);
                                impl.endReplaceGroup();
                            }
                            if (interactiveItem.microphoneEnabled) {
                                impl.startReplaceGroup(1995067748);
                                ActivityResultContract contract = new ActivityResultContracts.RequestPermission();
                                Object resultSlot = impl.rememberedValue();
                                if (resultSlot == empty) {
                                    resultSlot = new ResultCallback((byte) 25);
                                    impl.updateRememberedValue(resultSlot);
                                }
                                ManagedActivityResultLauncher launcher = LauncherSupport.rememberLauncher(contract, (Callback1) resultSlot, impl, 48);
                                String launchKey = interactiveItem.getId();
                                boolean launchInvalid = impl.changedInstance(item) | impl.changedInstance(launcher);
                                Object launchSlot = impl.rememberedValue();
                                if (launchInvalid || launchSlot == empty) {
                                    launchSlot = new LaunchEffect(item, launcher, null, (byte) 2);
                                    impl.updateRememberedValue(launchSlot);
                                }
                                ScreenEffects.launchedEffect(impl, (Function2) launchSlot, launchKey);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1995669334);
                                impl.endReplaceGroup();
                            }
                            // The RDP flows fill detailScreen's flow positions in this way:
                            // getSessionState goes to the third, getError to the fourth, getCursor
                            // to the info position and getPointerPos to the extra position. Spice
                            // and RemoteSession below follow the same mapping where they have the
                            // flow.
                            String title = interactiveItem.getLabel();
                            StateFlow activeFlow = interactiveItem.getIcon();
                            StateFlow statusFlow = interactiveItem.getFrame();
                            StateFlow optionFlow = interactiveItem.getSessionState();
                            StateFlow sizeFlow = interactiveItem.getError();
                            StateFlow infoFlow = interactiveItem.getCursor();
                            StateFlow extraFlow = interactiveItem.getPointerPos();
                            int mode = getCountValue(screenModeState);
                            String itemId = interactiveItem.getId();
                            int pointerMoveInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerMoveSlot = impl.rememberedValue();
                            if (pointerMoveInvalid != 0 || pointerMoveSlot == empty) {
                                pointerMoveSlot = new ViewModelPairCallback(viewModel, (byte) 15);
                                impl.updateRememberedValue(pointerMoveSlot);
                            }
                            Function2 onPointerMove = (Function2) pointerMoveSlot;
                            int pointerDownInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerDownSlot = impl.rememberedValue();
                            if (pointerDownInvalid != 0 || pointerDownSlot == empty) {
                                pointerDownSlot = new ViewModelPairCallback(viewModel, (byte) 16);
                                impl.updateRememberedValue(pointerDownSlot);
                            }
                            Function2 onPointerDown = (Function2) pointerDownSlot;
                            int pointerUpInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerUpSlot = impl.rememberedValue();
                            if (pointerUpInvalid != 0 || pointerUpSlot == empty) {
                                pointerUpSlot = new ViewModelPairCallback(viewModel, (byte) 17);
                                impl.updateRememberedValue(pointerUpSlot);
                            }
                            Function2 onPointerUp = (Function2) pointerUpSlot;
                            int scrollInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object scrollSlot = impl.rememberedValue();
                            if (scrollInvalid != 0 || scrollSlot == empty) {
                                scrollSlot = new ViewModelPairCallback(viewModel, (byte) 18);
                                impl.updateRememberedValue(scrollSlot);
                            }
                            Function2 onScroll = (Function2) scrollSlot;
                            int keyInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keySlot = impl.rememberedValue();
                            if (keyInvalid != 0 || keySlot == empty) {
                                keySlot = new ViewModelPairCallback(viewModel, (byte) 19);
                                impl.updateRememberedValue(keySlot);
                            }
                            Function2 onKey = (Function2) keySlot;
                            int backInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object backSlot = impl.rememberedValue();
                            if (backInvalid != 0 || backSlot == empty) {
                                backSlot = new MainActionRunner(viewModel, (byte) 9);
                                impl.updateRememberedValue(backSlot);
                            }
                            ValueProducer onBack = (ValueProducer) backSlot;
                            int homeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object homeSlot = impl.rememberedValue();
                            if (homeInvalid != 0 || homeSlot == empty) {
                                homeSlot = new MainActionRunner(viewModel, (byte) 10);
                                impl.updateRememberedValue(homeSlot);
                            }
                            ValueProducer onHome = (ValueProducer) homeSlot;
                            int menuInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object menuSlot = impl.rememberedValue();
                            if (menuInvalid != 0 || menuSlot == empty) {
                                menuSlot = new MainActionRunner(viewModel, (byte) 11);
                                impl.updateRememberedValue(menuSlot);
                            }
                            ValueProducer onMenu = (ValueProducer) menuSlot;
                            int textInputInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object textInputSlot = impl.rememberedValue();
                            if (textInputInvalid != 0 || textInputSlot == empty) {
                                textInputSlot = new ViewModelHandler(viewModel, (byte) 29);
                                impl.updateRememberedValue(textInputSlot);
                            }
                            Callback1 onTextInput = (Callback1) textInputSlot;
                            int keyboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keyboardSlot = impl.rememberedValue();
                            if (keyboardInvalid != 0 || keyboardSlot == empty) {
                                keyboardSlot = new ViewModelHandler(viewModel, (byte) 0);
                                impl.updateRememberedValue(keyboardSlot);
                            }
                            Callback1 onKeyboardToggle = (Callback1) keyboardSlot;
                            // Unlike the VNC branch, onResize here is a TextInputCallback that
                            // captures the item as well as the view model. It is therefore also
                            // rebuilt when the item instance changes.
                            boolean resizeInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object resizeSlot = impl.rememberedValue();
                            if (resizeInvalid || resizeSlot == empty) {
                                resizeSlot = new TextInputCallback(item, viewModel, (byte) 0);
                                impl.updateRememberedValue(resizeSlot);
                            }
                            Callback1 onResize = (Callback1) resizeSlot;
                            int clipboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object clipboardSlot = impl.rememberedValue();
                            if (clipboardInvalid != 0 || clipboardSlot == empty) {
                                clipboardSlot = new ViewModelHandler(viewModel, (byte) 1);
                                impl.updateRememberedValue(clipboardSlot);
                            }
                            Callback1 onClipboard = (Callback1) clipboardSlot;
                            int zoomInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object zoomSlot = impl.rememberedValue();
                            if (zoomInvalid != 0 || zoomSlot == empty) {
                                zoomSlot = new ViewModelHandler(viewModel, (byte) 2);
                                impl.updateRememberedValue(zoomSlot);
                            }
                            Callback1 onZoom = (Callback1) zoomSlot;
                            int modeChangeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object modeChangeSlot = impl.rememberedValue();
                            if (modeChangeInvalid != 0 || modeChangeSlot == empty) {
                                modeChangeSlot = new ViewModelHandler(viewModel, (byte) 3);
                                impl.updateRememberedValue(modeChangeSlot);
                            }
                            Callback1 onModeChange = (Callback1) modeChangeSlot;
                            int settingInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object settingSlot = impl.rememberedValue();
                            if (settingInvalid != 0 || settingSlot == empty) {
                                settingSlot = new ViewModelHandler(viewModel, (byte) 4);
                                impl.updateRememberedValue(settingSlot);
                            }
                            Callback1 onSettingChange = (Callback1) settingSlot;
                            boolean disconnectInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object disconnectSlot = impl.rememberedValue();
                            if (disconnectInvalid || disconnectSlot == empty) {
                                disconnectSlot = new ItemAction(viewModel, item, (byte) 5);
                                impl.updateRememberedValue(disconnectSlot);
                            }
                            ValueProducer onDisconnect = (ValueProducer) disconnectSlot;
                            // onExtraKeys and onReconnect here are built from the view model
                            // alone. Of the three detailScreen branches, only this one passes
                            // non-null values in those two argument positions.
                            int extraKeysInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object extraKeysSlot = impl.rememberedValue();
                            if (extraKeysInvalid != 0 || extraKeysSlot == empty) {
                                extraKeysSlot = new ViewModelHandler(viewModel, (byte) 5);
                                impl.updateRememberedValue(extraKeysSlot);
                            }
                            Callback1 onExtraKeys = (Callback1) extraKeysSlot;
                            int reconnectInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object reconnectSlot = impl.rememberedValue();
                            if (reconnectInvalid != 0 || reconnectSlot == empty) {
                                reconnectSlot = new MainActionRunner(viewModel, (byte) 12);
                                impl.updateRememberedValue(reconnectSlot);
                            }
                            ValueProducer onReconnect = (ValueProducer) reconnectSlot;
                            int rotateInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object rotateSlot = impl.rememberedValue();
                            if (rotateInvalid != 0 || rotateSlot == empty) {
                                rotateSlot = new MainActionRunner(viewModel, (byte) 13);
                                impl.updateRememberedValue(rotateSlot);
                            }
                            ValueProducer onRotate = (ValueProducer) rotateSlot;
                            boolean renameInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object renameSlot = impl.rememberedValue();
                            if (renameInvalid || renameSlot == empty) {
                                renameSlot = new ItemAction(viewModel, item, (byte) 6);
                                impl.updateRememberedValue(renameSlot);
                            }
                            ValueProducer onRename = (ValueProducer) renameSlot;
                            // In detailScreen, dimensions is the fifth argument, so dirty << 9 &
                            // 0xe000 moves its group from 0x70 to 0xe000. The remaining groups of
                            // dirty shift left 3 to reach arguments six to ten. selectedItems is
                            // the eleventh argument, the first slot of the second word, so dirty
                            // >> 27 & 0xe moves it from bits 28 to 30 down to bits 1 to 3, next to
                            // onEvent, onDismiss and icon shifted by 3.
                            int dirtyShifted = dirty << 3;
                            int dirty1Shifted = dirty1 << 3;
                            ValueHolder6 defaultHolder = ValueHolder6.DEFAULT;
                            DetailScreens.detailScreen(activeFlow, statusFlow, optionFlow, sizeFlow, dimensions,
                                    selectedItem, compact, layoutMode, scale, detailEvent, selectedItems, onEvent,
                                    onDismiss, icon, onPointerMove, onPointerDown, onPointerUp, onScroll, onKey, onBack,
                                    onHome, onMenu, onTextInput, onKeyboardToggle, onResize, onClipboard, onZoom,
                                    onModeChange, onSettingChange, onDisconnect, onTertiary, infoFlow, extraFlow, label,
                                    onAction, spacing, onPrimary, valueHolder, onExtraKeys, onReconnect, mode, onRotate,
                                    onRename, profileStore, onSelectItem, immersive, itemId, title, impl,
                                    dirty << 9 & 0xe000 | dirtyShifted & 0x70000 | dirtyShifted & 0x380000
                                    | dirtyShifted & 0x1c00000 | dirtyShifted & 0xe000000 | dirtyShifted & 0x70000000,
                                    dirty1Shifted & 0x380 | (dirty >> 27 & 0xe | dirty1Shifted & 0x70) | dirty1Shifted & 0x1c00,
                                    6 | dirty1 & 0x1c00 | dirty1 & 0xe000 | dirty1 & 0x70000 | dirty1 & 0x380000
                                    | dirty1 & 0x1c00000,
                                    dirtyShifted & 0xfc00 | dirty1 >> 9 & 0x70000, 0, 0);
                            impl.endReplaceGroup();
                        } else if (item instanceof Spice) {
                            impl.startReplaceGroup(2000406692);
                            // Spice branch. It registers no clipboard, lifecycle or permission
                            // effects. Its callbacks follow the RDP layout with their own bytes,
                            // but it passes null for onZoom, onExtraKeys and onReconnect, and it
                            // reads frame as a public field.
                            Spice standardItem = (Spice) item;
                            String title = standardItem.getLabel();
                            StateFlow activeFlow = standardItem.getIcon();
                            StateFlow statusFlow = standardItem.frame;
                            StateFlow optionFlow = standardItem.getSessionToken();
                            StateFlow sizeFlow = standardItem.getError();
                            StateFlow infoFlow = standardItem.getCursor();
                            StateFlow extraFlow = standardItem.getPointerPos();
                            int mode = getCountValue(screenModeState);
                            String itemId = standardItem.getId();
                            int pointerMoveInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerMoveSlot = impl.rememberedValue();
                            if (pointerMoveInvalid != 0 || pointerMoveSlot == empty) {
                                pointerMoveSlot = new ViewModelPairCallback(viewModel, (byte) 20);
                                impl.updateRememberedValue(pointerMoveSlot);
                            }
                            Function2 onPointerMove = (Function2) pointerMoveSlot;
                            int pointerDownInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerDownSlot = impl.rememberedValue();
                            if (pointerDownInvalid != 0 || pointerDownSlot == empty) {
                                pointerDownSlot = new ViewModelPairCallback(viewModel, (byte) 21);
                                impl.updateRememberedValue(pointerDownSlot);
                            }
                            Function2 onPointerDown = (Function2) pointerDownSlot;
                            int pointerUpInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerUpSlot = impl.rememberedValue();
                            if (pointerUpInvalid != 0 || pointerUpSlot == empty) {
                                pointerUpSlot = new ViewModelPairCallback(viewModel, (byte) 22);
                                impl.updateRememberedValue(pointerUpSlot);
                            }
                            Function2 onPointerUp = (Function2) pointerUpSlot;
                            int scrollInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object scrollSlot = impl.rememberedValue();
                            if (scrollInvalid != 0 || scrollSlot == empty) {
                                scrollSlot = new ViewModelPairCallback(viewModel, (byte) 23);
                                impl.updateRememberedValue(scrollSlot);
                            }
                            Function2 onScroll = (Function2) scrollSlot;
                            int keyInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keySlot = impl.rememberedValue();
                            if (keyInvalid != 0 || keySlot == empty) {
                                keySlot = new ViewModelPairCallback(viewModel, (byte) 24);
                                impl.updateRememberedValue(keySlot);
                            }
                            Function2 onKey = (Function2) keySlot;
                            int backInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object backSlot = impl.rememberedValue();
                            if (backInvalid != 0 || backSlot == empty) {
                                backSlot = new MainActionRunner(viewModel, (byte) 14);
                                impl.updateRememberedValue(backSlot);
                            }
                            ValueProducer onBack = (ValueProducer) backSlot;
                            int homeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object homeSlot = impl.rememberedValue();
                            if (homeInvalid != 0 || homeSlot == empty) {
                                homeSlot = new MainActionRunner(viewModel, (byte) 15);
                                impl.updateRememberedValue(homeSlot);
                            }
                            ValueProducer onHome = (ValueProducer) homeSlot;
                            int menuInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object menuSlot = impl.rememberedValue();
                            if (menuInvalid != 0 || menuSlot == empty) {
                                menuSlot = new MainActionRunner(viewModel, (byte) 16);
                                impl.updateRememberedValue(menuSlot);
                            }
                            ValueProducer onMenu = (ValueProducer) menuSlot;
                            int textInputInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object textInputSlot = impl.rememberedValue();
                            if (textInputInvalid != 0 || textInputSlot == empty) {
                                textInputSlot = new ViewModelHandler(viewModel, (byte) 6);
                                impl.updateRememberedValue(textInputSlot);
                            }
                            Callback1 onTextInput = (Callback1) textInputSlot;
                            int keyboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keyboardSlot = impl.rememberedValue();
                            if (keyboardInvalid != 0 || keyboardSlot == empty) {
                                keyboardSlot = new ViewModelHandler(viewModel, (byte) 7);
                                impl.updateRememberedValue(keyboardSlot);
                            }
                            Callback1 onKeyboardToggle = (Callback1) keyboardSlot;
                            boolean resizeInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object resizeSlot = impl.rememberedValue();
                            if (resizeInvalid || resizeSlot == empty) {
                                resizeSlot = new TextInputCallback(item, viewModel, (byte) 1);
                                impl.updateRememberedValue(resizeSlot);
                            }
                            Callback1 onResize = (Callback1) resizeSlot;
                            int clipboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object clipboardSlot = impl.rememberedValue();
                            if (clipboardInvalid != 0 || clipboardSlot == empty) {
                                clipboardSlot = new ViewModelHandler(viewModel, (byte) 8);
                                impl.updateRememberedValue(clipboardSlot);
                            }
                            Callback1 onClipboard = (Callback1) clipboardSlot;
                            int modeChangeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object modeChangeSlot = impl.rememberedValue();
                            if (modeChangeInvalid != 0 || modeChangeSlot == empty) {
                                modeChangeSlot = new ViewModelHandler(viewModel, (byte) 9);
                                impl.updateRememberedValue(modeChangeSlot);
                            }
                            Callback1 onModeChange = (Callback1) modeChangeSlot;
                            int settingInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object settingSlot = impl.rememberedValue();
                            if (settingInvalid != 0 || settingSlot == empty) {
                                settingSlot = new ViewModelHandler(viewModel, (byte) 10);
                                impl.updateRememberedValue(settingSlot);
                            }
                            Callback1 onSettingChange = (Callback1) settingSlot;
                            boolean disconnectInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object disconnectSlot = impl.rememberedValue();
                            if (disconnectInvalid || disconnectSlot == empty) {
                                disconnectSlot = new ItemAction(viewModel, item, (byte) 7);
                                impl.updateRememberedValue(disconnectSlot);
                            }
                            ValueProducer onDisconnect = (ValueProducer) disconnectSlot;
                            int rotateInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object rotateSlot = impl.rememberedValue();
                            if (rotateInvalid != 0 || rotateSlot == empty) {
                                rotateSlot = new MainActionRunner(viewModel, (byte) 17);
                                impl.updateRememberedValue(rotateSlot);
                            }
                            ValueProducer onRotate = (ValueProducer) rotateSlot;
                            boolean renameInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object renameSlot = impl.rememberedValue();
                            if (renameInvalid || renameSlot == empty) {
                                renameSlot = new ItemAction(viewModel, item, (byte) 8);
                                impl.updateRememberedValue(renameSlot);
                            }
                            ValueProducer onRename = (ValueProducer) renameSlot;
                            int dirtyShifted = dirty << 3;
                            int dirty1Shifted = dirty1 << 3;
                            ValueHolder6 defaultHolder = ValueHolder6.DEFAULT;
                            DetailScreens.detailScreen(activeFlow, statusFlow, optionFlow, sizeFlow, dimensions,
                                    selectedItem, compact, layoutMode, scale, detailEvent, selectedItems, onEvent,
                                    onDismiss, icon, onPointerMove, onPointerDown, onPointerUp, onScroll, onKey, onBack,
                                    onHome, onMenu, onTextInput, onKeyboardToggle, onResize, onClipboard, null,
                                    onModeChange, onSettingChange, onDisconnect, onTertiary, infoFlow, extraFlow, label,
                                    onAction, spacing, onPrimary, valueHolder, null, null, mode, onRotate, onRename,
                                    profileStore, onSelectItem, immersive, itemId, title, impl,
                                    dirty << 9 & 0xe000 | dirtyShifted & 0x70000 | dirtyShifted & 0x380000
                                    | dirtyShifted & 0x1c00000 | dirtyShifted & 0xe000000 | dirtyShifted & 0x70000000,
                                    dirty1Shifted & 0x380 | (dirty >> 27 & 0xe | dirty1Shifted & 0x70) | dirty1Shifted & 0x1c00,
                                    6 | dirty1 & 0x1c00 | dirty1 & 0xe000 | dirty1 & 0x70000 | dirty1 & 0x380000
                                    | dirty1 & 0x1c00000,
                                    dirtyShifted & 0xfc00 | dirty1 >> 9 & 0x70000, 67108864, 384);
                            impl.endReplaceGroup();
                        } else if (item instanceof RemoteSession) {
                            impl.startReplaceGroup(2004807328);
                            // RemoteSession branch. It passes null for the third flow and the info
                            // position, as well as for onZoom, onExtraKeys and onReconnect. Its
                            // local names are swapped relative to the other branches: infoFlow
                            // holds getError and goes in the fourth position, while sizeFlow holds
                            // getPointerPos and goes in the extra position, matching where the
                            // other branches put those flows.
                            RemoteSession basicItem = (RemoteSession) item;
                            String title = basicItem.getLabel();
                            StateFlow activeFlow = basicItem.getIcon();
                            StateFlow statusFlow = basicItem.frame;
                            StateFlow infoFlow = basicItem.getError();
                            StateFlow sizeFlow = basicItem.getPointerPos();
                            int mode = getCountValue(screenModeState);
                            String itemId = basicItem.getId();
                            int pointerMoveInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerMoveSlot = impl.rememberedValue();
                            if (pointerMoveInvalid != 0 || pointerMoveSlot == empty) {
                                pointerMoveSlot = new ViewModelPairCallback(viewModel, (byte) 25);
                                impl.updateRememberedValue(pointerMoveSlot);
                            }
                            Function2 onPointerMove = (Function2) pointerMoveSlot;
                            int pointerDownInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerDownSlot = impl.rememberedValue();
                            if (pointerDownInvalid != 0 || pointerDownSlot == empty) {
                                pointerDownSlot = new ViewModelPairCallback(viewModel, (byte) 26);
                                impl.updateRememberedValue(pointerDownSlot);
                            }
                            Function2 onPointerDown = (Function2) pointerDownSlot;
                            int pointerUpInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object pointerUpSlot = impl.rememberedValue();
                            if (pointerUpInvalid != 0 || pointerUpSlot == empty) {
                                pointerUpSlot = new ViewModelPairCallback(viewModel, (byte) 27);
                                impl.updateRememberedValue(pointerUpSlot);
                            }
                            Function2 onPointerUp = (Function2) pointerUpSlot;
                            int scrollInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object scrollSlot = impl.rememberedValue();
                            if (scrollInvalid != 0 || scrollSlot == empty) {
                                scrollSlot = new ViewModelPairCallback(viewModel, (byte) 28);
                                impl.updateRememberedValue(scrollSlot);
                            }
                            Function2 onScroll = (Function2) scrollSlot;
                            int keyInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keySlot = impl.rememberedValue();
                            if (keyInvalid != 0 || keySlot == empty) {
                                // onKey here comes from ViewModelPairHandler, the class also used
                                // for the list's reorder handler, rather than from
                                // ViewModelPairCallback as in the other branches.
                                keySlot = new ViewModelPairHandler(viewModel, (byte) 1);
                                impl.updateRememberedValue(keySlot);
                            }
                            Function2 onKey = (Function2) keySlot;
                            int backInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object backSlot = impl.rememberedValue();
                            if (backInvalid != 0 || backSlot == empty) {
                                backSlot = new MainActionRunner(viewModel, (byte) 18);
                                impl.updateRememberedValue(backSlot);
                            }
                            ValueProducer onBack = (ValueProducer) backSlot;
                            int homeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object homeSlot = impl.rememberedValue();
                            if (homeInvalid != 0 || homeSlot == empty) {
                                homeSlot = new MainActionRunner(viewModel, (byte) 19);
                                impl.updateRememberedValue(homeSlot);
                            }
                            ValueProducer onHome = (ValueProducer) homeSlot;
                            int menuInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object menuSlot = impl.rememberedValue();
                            if (menuInvalid != 0 || menuSlot == empty) {
                                menuSlot = new MainActionRunner(viewModel, (byte) 20);
                                impl.updateRememberedValue(menuSlot);
                            }
                            ValueProducer onMenu = (ValueProducer) menuSlot;
                            int textInputInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object textInputSlot = impl.rememberedValue();
                            if (textInputInvalid != 0 || textInputSlot == empty) {
                                textInputSlot = new ViewModelHandler(viewModel, (byte) 11);
                                impl.updateRememberedValue(textInputSlot);
                            }
                            Callback1 onTextInput = (Callback1) textInputSlot;
                            int keyboardInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object keyboardSlot = impl.rememberedValue();
                            if (keyboardInvalid != 0 || keyboardSlot == empty) {
                                keyboardSlot = new ViewModelHandler(viewModel, (byte) 12);
                                impl.updateRememberedValue(keyboardSlot);
                            }
                            Callback1 onKeyboardToggle = (Callback1) keyboardSlot;
                            boolean resizeInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object resizeSlot = impl.rememberedValue();
                            if (resizeInvalid || resizeSlot == empty) {
                                // onResize and onClipboard here are TextInputCallback objects
                                // built with the view model first and the item second, the reverse
                                // argument order of the RDP and Spice resize callbacks. Both
                                // capture the item, so they are rebuilt when it changes.
                                resizeSlot = new TextInputCallback(viewModel, item, (byte) 2);
                                impl.updateRememberedValue(resizeSlot);
                            }
                            Callback1 onResize = (Callback1) resizeSlot;
                            boolean clipboardInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object clipboardSlot = impl.rememberedValue();
                            if (clipboardInvalid || clipboardSlot == empty) {
                                clipboardSlot = new TextInputCallback(viewModel, item, (byte) 3);
                                impl.updateRememberedValue(clipboardSlot);
                            }
                            Callback1 onClipboard = (Callback1) clipboardSlot;
                            int modeChangeInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object modeChangeSlot = impl.rememberedValue();
                            if (modeChangeInvalid != 0 || modeChangeSlot == empty) {
                                modeChangeSlot = new ViewModelHandler(viewModel, (byte) 13);
                                impl.updateRememberedValue(modeChangeSlot);
                            }
                            Callback1 onModeChange = (Callback1) modeChangeSlot;
                            int settingInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object settingSlot = impl.rememberedValue();
                            if (settingInvalid != 0 || settingSlot == empty) {
                                settingSlot = new ViewModelHandler(viewModel, (byte) 14);
                                impl.updateRememberedValue(settingSlot);
                            }
                            Callback1 onSettingChange = (Callback1) settingSlot;
                            boolean disconnectInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object disconnectSlot = impl.rememberedValue();
                            if (disconnectInvalid || disconnectSlot == empty) {
                                disconnectSlot = new ItemAction(viewModel, item, (byte) 9);
                                impl.updateRememberedValue(disconnectSlot);
                            }
                            ValueProducer onDisconnect = (ValueProducer) disconnectSlot;
                            int rotateInvalid = viewModelBits != 4 && !impl.changedInstance(viewModel) ? 0 : 1;
                            Object rotateSlot = impl.rememberedValue();
                            if (rotateInvalid != 0 || rotateSlot == empty) {
                                rotateSlot = new MainActionRunner(viewModel, (byte) 21);
                                impl.updateRememberedValue(rotateSlot);
                            }
                            ValueProducer onRotate = (ValueProducer) rotateSlot;
                            boolean renameInvalid = (viewModelBits == 4 || impl.changedInstance(viewModel)) | impl.changedInstance(item);
                            Object renameSlot = impl.rememberedValue();
                            if (renameInvalid || renameSlot == empty) {
                                renameSlot = new ItemAction(viewModel, item, (byte) 10);
                                impl.updateRememberedValue(renameSlot);
                            }
                            ValueProducer onRename = (ValueProducer) renameSlot;
                            int dirtyShifted = dirty << 3;
                            int dirty1Shifted = dirty1 << 3;
                            ValueHolder6 defaultHolder = ValueHolder6.DEFAULT;
                            DetailScreens.detailScreen(activeFlow, statusFlow, null, infoFlow, dimensions, selectedItem,
                                    compact, layoutMode, scale, detailEvent, selectedItems, onEvent, onDismiss, icon,
                                    onPointerMove, onPointerDown, onPointerUp, onScroll, onKey, onBack, onHome, onMenu,
                                    onTextInput, onKeyboardToggle, onResize, onClipboard, null, onModeChange,
                                    onSettingChange, onDisconnect, onTertiary, null, sizeFlow, label, onAction, spacing,
                                    onPrimary, valueHolder, null, null, mode, onRotate, onRename, profileStore,
                                    onSelectItem, immersive, itemId, title, impl,
                                    dirty << 9 & 0xe000 | dirtyShifted & 0x70000 | dirtyShifted & 0x380000
                                    | dirtyShifted & 0x1c00000 | dirtyShifted & 0xe000000 | dirtyShifted & 0x70000000,
                                    dirty1Shifted & 0x380 | (dirty >> 27 & 0xe | dirty1Shifted & 0x70) | dirty1Shifted & 0x1c00,
                                    dirty1 & 0x1c00 | 0x36 | dirty1 & 0xe000 | dirty1 & 0x70000 | dirty1 & 0x380000
                                    | dirty1 & 0x1c00000,
                                    dirtyShifted & 0xfc00 | dirty1 >> 9 & 0x70000, 67108868, 384);
                            impl.endReplaceGroup();
                        } else {
                            // Any type other than the four above and WaylandInfo ends here.
                            // WaylandInfo gets the full-size placeholder instead of a detail
                            // screen.
                            if (!(item instanceof WaylandInfo)) {
                                impl.startReplaceGroup(2142304266);
                                impl.endReplaceGroup();
                                Unreachable.fail();
                                return;
                            }
                            // WaylandInfo gets a placeholder filling the box. Its flags keep
                            // dimensions at 0x70 as the second argument. dirty >> 6 moves
                            // selectedItem from 0xe000 to 0x380 and compact from 0x70000 to
                            // 0x1c00, and dirty >> 9 moves scale from 0x1c00000 to 0xe000,
                            // matching the third to fifth arguments.
                            impl.startReplaceGroup(2142993033);
                            Modifier placeholderModifier = SizeModifiers.fillMaxSize(emptyModifier);
                            int dirtyShifted = dirty >> 6;
                            PlaceholderScreens.placeholderContent(placeholderModifier, dimensions, selectedItem, compact,
                                    scale, onTertiary, impl,
                                    dirty & 0x70 | 6 | dirtyShifted & 0x380 | dirtyShifted & 0x1c00 | dirty >> 9 & 0xe000
                                    | 0x30000);
                            impl.endReplaceGroup();
                        }
                        // Composed after the detail content inside the same box, aligned to its
                        // top start with padding 8, using the theme's buttonShape and the scheme's
                        // overlayColor at alpha 0.78. It requires overlay mode and a current item
                        // stamped within the recent window, as computed at the start of this pass.
                        if (overlayMode && recentlyStamped) {
                            impl.startReplaceGroup(2009033000);
                            SurfaceComposables.clickableSurface(onRetry,
                                    UiHelpers.padding(BoxScopeImpl.INSTANCE.align(emptyModifier, topStart), 8.0F), false,
                                    ((ShapeSet) impl.consume(ShapeLocals.LOCAL_SHAPES)).buttonShape,
                                    AvatarColor.withAlpha(
                                            ((AppColorScheme) impl.consume(TerminalScreenUtilsNamesKt.LocalColorScheme)).overlayColor,
                                            0.78F),
                                    0L, 4.0F, 0.0F, null, null, SharedComposables.BUTTON_CONTENT, impl, 1572870, 932);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(2010030518);
                            impl.endReplaceGroup();
                        }
                        // Closes the box node first and then the item's replace group; swapping
                        // these two calls would end the group while its node is still open.
                        impl.endNode();
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(84843458);
                        impl.endReplaceGroup();
                    }
                    impl.endReplaceGroup();
                }
            }
            // Closes the group that wraps the column's content, then the column node itself, in
            // the reverse of the order in which they were opened.
            impl.endReplaceGroup();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // ScreenContentLambda3 receives every parameter plus the original changed word so a
        // recomposition can call this method again with the same inputs. A new parameter has to be
        // added both to the signature and to this constructor call, or the restarted call would
        // not receive it.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda3(viewModel, dimensions, profileStore, onSelectItem,
                    selectedItem, compact, layoutMode, scale, detailEvent, selectedItems, onEvent, onDismiss, icon,
                    label, onAction, spacing, onPrimary, valueHolder, immersive, overlayMode, onTertiary,
                    onQuaternary, onRetry, changed));
        }
    }

    /** True when the key was stamped no more than 30 seconds before the clock's time. */
    public static final boolean isWithinRecentWindow(MutableState timestampsState, LongStateHolder clock, String key) {
        // A null key, a key missing from the map, or a null stored value all return false. Example
        // with the clock at 1,050,000: a stamp of 1,030,000 gives 20,000 and true; a stamp of
        // 1,010,000 gives 40,000 and false; a stamp of 1,060,000 gives -10,000, which the lower
        // bound rejects, so stamps later than the clock never count.
        if (key != null) {
            // The map and its values are cast without checks; a stored value that is not a Long
            // throws ClassCastException here.
            Long timestamp = (Long) ((Map) timestampsState.getValue()).get(key);
            if (timestamp != null) {
                long stampedAt = timestamp;
                long elapsed = clock.getLong() - stampedAt;
                // The upper bound 30001 is exclusive, so an elapsed time of exactly 30,000 still
                // returns true and 30,001 is the first value to fail.
                if (0L <= elapsed && elapsed < 30001L) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final Map getMapValue(MutableState state) {
        return (Map) state.getValue();
    }

    /**
     * Accepts any Number in the state and narrows it through intValue; a Long outside the int
     * range wraps instead of failing. getIndexValue below behaves the same way.
     */
    public static final int getCountValue(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Keeps null as null, which the landing decision relies on to tell "no override" apart from an
     * explicit true or false.
     */
    public static final Boolean getNullableBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Unboxes the state value directly, so a null value throws NullPointerException. The list test
     * only calls it when the list has exactly one element and overlay mode is off.
     */
    public static final boolean getBooleanValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * getSearchQuery and getSearchLabel perform the same unchecked String cast; the VNC branch
     * uses the first, the RDP branch the second.
     */
    public static final String getSearchQuery(MutableState state) {
        return (String) state.getValue();
    }

    public static final String getSearchLabel(MutableState state) {
        return (String) state.getValue();
    }

    public static final int getIndexValue(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Shows the results list inside a surface whose content block receives the list, the selected
     * index and the four callbacks. It draws nothing itself when its six arguments are all
     * unchanged and no force bit is set.
     */
    public static final void showResultsList(List results, int selectedIndex, Callback1 onSelect, Callback1 onOpen,
            Function2 onReorder, Callback1 onClose, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1494815518);
        // Same three-bit layout as in ResultItemContextMenu: results in bits 1 to 3, selectedIndex
        // in 4 to 6, then onSelect, onOpen, onReorder and onClose. Lambdas are compared by
        // instance, so the remembered callbacks from the caller register as unchanged while the
        // view model stays the same.
        int dirty = changed | (impl.changed(results) ? 4 : 2) | (impl.changed(selectedIndex) ? 32 : 16)
                | (impl.changedInstance(onSelect) ? 256 : 128) | (impl.changedInstance(onOpen) ? 2048 : 1024)
                | (impl.changedInstance(onReorder) ? 16384 : 8192) | (impl.changedInstance(onClose) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the bit worth 2 of each of the six groups, and 74898 is 0x12492.
        // Example: with the same list and the selected index moving from 2 to 3, that group holds
        // 4, bit 4 is clear, the comparison fails, and the body runs.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The surface gets 2.0F in the position where the top bar's surface gets 1.0F. The
            // content block is obtained through LambdaMemo.rememberLambda with a fixed key and a
            // new ResultsListContent on each pass.
            SurfaceComposables.surface(null, null, 0L, 0L, 2.0F, 0.0F, null,
                    LambdaMemo.rememberLambda(-1601327047,
                            new ResultsListContent(results, selectedIndex, onOpen, onSelect, onClose, onReorder), impl),
                    impl, 12607488, 111);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart scope uses a seven-argument ResultsListContent constructor with the
            // callbacks in parameter order plus changed. The content block above uses a
            // six-argument constructor with onOpen before onSelect and onClose before onReorder.
            // Each call has to follow its own constructor's argument order.
            scope.updateScope((kotlin.jvm.functions.Function2) new ResultsListContent(results, selectedIndex, onSelect, onOpen, onReorder, onClose, changed));
        }
    }
}
