/*
 * Renders one connection profile as a lazy list row. When the composer says the body must run, it
 * reads the current state maps and works out the highlight, cache and jump-label values for the
 * profile. It also remembers one callback object per row action, rebuilding each only when the
 * inputs in its key change. Everything then goes into a single ServerRow call, along with a
 * modifier that depends on enabled and pressed. The constructor only stores the captured objects.
 * invoke is the entry point and takes a LazyItemScope, a Composer and an Integer flag word, in
 * that order.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

// Composable content for one connection profile: remembers the row callbacks and modifier, then renders ServerRow.
public final class ProxyRenderer implements TriFunction {
    public final Set keys;
    public final LinkedHashMap layoutCache;
    public final Map values;
    public final State valueState;
    public final MutableState colorState;
    public final ConnectionWrapper shapeState;
    public final MutableState leadingHandler;
    public final ConnectionsViewModel theme;
    public final MutableState contentHandler;
    public final State offsetState;
    public final LinkedHashMap nodeMap;
    public final boolean pressed;
    public final LinkedHashMap cache;
    public final MutableState labelState;
    public final MutableState clickHandler;
    public final Function1 hoverState;
    public final ArrayList items;
    public final Function1 scrollState;
    public final Function1 focusState;
    public final State titleState;
    public final MutableState trailingHandler;
    public final ConnectionProfile context;
    public final State errorState;
    public final LazyListState interactionSource;
    public final State visibilityState;
    public final Function1 pressState;
    public final MutableState paddingState;
    public final State sizeState;
    public final boolean enabled;
    public final SnapshotStateList textStyle;

    /**
     * Each argument is stored as is in the field of the same name, so the maps, lists and state
     * holders are shared with the caller. Changes the caller makes later are seen by the next
     * invoke.
     */
    public ProxyRenderer(ConnectionProfile context, ConnectionsViewModel theme, Map values, LinkedHashMap cache, Function1 scrollState, Function1 pressState, Function1 focusState, Function1 hoverState, LinkedHashMap layoutCache, State sizeState, State offsetState, State visibilityState, MutableState clickHandler, boolean enabled, boolean pressed, LazyListState interactionSource, Set keys, ArrayList items, State titleState, State valueState, MutableState labelState, State errorState, LinkedHashMap nodeMap, MutableState paddingState, MutableState leadingHandler, MutableState trailingHandler, ConnectionWrapper shapeState, MutableState colorState, SnapshotStateList textStyle, MutableState contentHandler) {
        this.context = context;
        this.theme = theme;
        this.values = values;
        this.cache = cache;
        this.scrollState = scrollState;
        this.pressState = pressState;
        this.focusState = focusState;
        this.hoverState = hoverState;
        this.layoutCache = layoutCache;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
        this.visibilityState = visibilityState;
        this.clickHandler = clickHandler;
        this.enabled = enabled;
        this.pressed = pressed;
        this.interactionSource = interactionSource;
        this.keys = keys;
        this.items = items;
        this.titleState = titleState;
        this.valueState = valueState;
        this.labelState = labelState;
        this.errorState = errorState;
        this.nodeMap = nodeMap;
        this.paddingState = paddingState;
        this.leadingHandler = leadingHandler;
        this.trailingHandler = trailingHandler;
        this.shapeState = shapeState;
        this.colorState = colorState;
        this.textStyle = textStyle;
        this.contentHandler = contentHandler;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The casts throw ClassCastException if the arguments arrive in another order or type, and
        // a null flag word throws when it is unboxed.
        int flags = (Integer) flagsArg;
        // This forces a NullPointerException for a null scope; the scope is not used otherwise.
        scope.getClass();
        // changedFlag is false only when the 16 bit is set and the 1 bit is clear. For example,
        // flags 16 gives false, while 17 or 0 gives true.
        boolean changedFlag = (flags & 17) != 16;
        int forceFlag = flags & 1;
        Composer composerImpl = (Composer) composer;
        // When shouldExecute returns false, the else branch skips the whole group and keeps what
        // the last run emitted, so nothing below is recomputed.
        if (composerImpl.shouldExecute(changedFlag, forceFlag)) {
            // These three maps are read on every run and passed straight to ServerRow. Reading
            // State.getValue during composition also makes this body run again when any of them
            // changes.
            Map profileStatusNames = (Map) offsetState.getValue();
            Map profileStatusColors = (Map) titleState.getValue();
            Map profileWarningCountMap = (Map) valueState.getValue();
            ConnectionsViewModel viewModel = theme;
            ConnectionProfile profile = context;
            // The key uses | rather than || so that every changed call runs. Each call compares
            // against and stores into its own slot, and short-circuiting would shift the slots of
            // the later calls.
            boolean changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            // The remember blocks must keep this order and must never be skipped conditionally,
            // because each rememberedValue call reads the next slot by position.
            Object remembered = composerImpl.rememberedValue();
            // rememberedValue returns ComposerEmptySlot.EMPTY on the first run, when nothing is
            // stored yet. In that case, or when a key input changed, a new object is built and
            // stored for later runs.
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ProfileCallback(viewModel, profile, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            // The cast relies on the slot holding the object this same block stored on an earlier
            // run.
            ResultCallback3 primaryCallback = (ResultCallback3) remembered;
            String selectedId = (String) labelState.getValue();
            String profileId = profile.id;
            boolean highlighted;
            // The row is highlighted when the profile is the selected one, or when a group state
            // exists and lists the profile among its members; a null group means not highlighted.
            // For example, selected "a", profile "b" and members {"b"} gives true.
            if (!ObjectChecks.areEqual(selectedId, profileId)) {
                GroupState group = (GroupState) errorState.getValue();
                highlighted = group != null && group.members.contains(profileId);
            } else {
                highlighted = true;
            }
            boolean hasVisibleItems = !((List) visibilityState.getValue()).isEmpty();
            // containsKey checks only for the key, so a profile id mapped to null still counts as
            // cached.
            boolean cached = cache.containsKey(profileId);
            String jumpProfileId = profile.jumpProfileId;
            String jumpLabel = null;
            // jumpLabel stays null when the profile has no jump id or when nodeMap has no profile
            // under that id, and that null is passed on to ServerRow.
            if (jumpProfileId != null) {
                ConnectionProfile jumpProfile = (ConnectionProfile) nodeMap.get(jumpProfileId);
                if (jumpProfile != null) {
                    jumpLabel = jumpProfile.label;
                }
            }
            // ChainedStep has the widest key: the profile, layoutCache, the view model, the three
            // State holders and the four functions. A change in any one of them rebuilds it.
            changed = composerImpl.changedInstance(profile) | composerImpl.changedInstance(layoutCache) | composerImpl.changed(sizeState) | composerImpl.changed(offsetState) | composerImpl.changed(visibilityState) | composerImpl.changedInstance(viewModel) | composerImpl.changed(scrollState) | composerImpl.changed(pressState) | composerImpl.changed(focusState) | composerImpl.changed(hoverState);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ChainedStep(profile, layoutCache, viewModel, scrollState, pressState, focusState, hoverState, sizeState, offsetState, visibilityState, paddingState, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer chainedStep = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ProfileCallback(viewModel, profile, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }
            ResultCallback3 secondaryCallback = (ResultCallback3) remembered;
            // This ValueAssigner is keyed on clickHandler and the profile, so a different handler
            // state object also rebuilds it.
            changed = composerImpl.changed(clickHandler) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ValueAssigner(profile, clickHandler, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer clickAssigner = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                // The RouteTask objects, like the two ProfileCallback objects, differ only in
                // their trailing byte argument. Each is keyed on the view model and the profile.
                remembered = new RouteTask(viewModel, profile, (byte) 3);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask3 = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 4);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask4 = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 5);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask5 = (ValueProducer) remembered;
            // The ValueAssigner objects for leadingHandler, paddingState and trailingHandler are
            // keyed on the profile alone.
            changed = composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ValueAssigner(profile, leadingHandler, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer leadingAssigner = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ValueAssigner(profile, paddingState, (byte) 3);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer paddingAssigner = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 6);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask6 = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ValueAssigner(profile, trailingHandler, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer trailingAssigner = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask0 = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask1 = (ValueProducer) remembered;
            changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new RouteTask(viewModel, profile, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }
            ValueProducer routeTask2 = (ValueProducer) remembered;
            // ServerRow receives the negated flag, while the modifier below is built only in the
            // disabled case.
            boolean notEnabled = !enabled;
            Modifier modifier;
            // Each branch opens its own group with a distinct key, so switching between enabled
            // and disabled replaces this part of the composition instead of reusing the other
            // branch's slots. The enabled branch opens an empty group for the same reason.
            if (!enabled) {
                composerImpl.startReplaceableGroup(-807181536);
                // When pressed, the target is 1 and the third argument is shapeState's current
                // value, turned into whole pixels and then into dp with the local density. When
                // not pressed, both values are 0.
                float target = pressed ? 1.0F : 0.0F;
                FloatHolder holder = new FloatHolder(target);
                // The density composition local is read only in this branch and inside its group.
                DensityConverter density = (DensityConverter) composerImpl.consume(UiLocals.localDensity);
                modifier = ShapeFactory.build(holder, 0.0F, pressed ? density.intPxToDp(IconSourceD.toIntPx(((ConnectionInfo) shapeState).currentValue())) : 0.0F);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceableGroup(-807172749);
                composerImpl.endReplaceGroup();
                // In the enabled case the shared ComposeUnits.INSTANCE is the modifier and no
                // density lookup happens.
                modifier = ComposeUnits.INSTANCE;
            }
            // The next three objects capture enabled, so changed(enabled) is in every one of their
            // keys, and flipping enabled rebuilds all three.
            changed = composerImpl.changed(enabled) | composerImpl.changedInstance(profile);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                MultiAction multiAction = new MultiAction((byte) 0, profile, colorState, shapeState, enabled);
                composerImpl.updateRememberedValue(multiAction);
                remembered = multiAction;
            }
            ValueProducer multiActionProducer = (ValueProducer) remembered;
            changed = composerImpl.changed(enabled) | composerImpl.changed(interactionSource) | composerImpl.changedInstance(profile) | composerImpl.changedInstance(keys);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new SelectionCallback(enabled, interactionSource, textStyle, keys, profile, shapeState);
                composerImpl.updateRememberedValue(remembered);
            }
            ResultCallback3 selectionCallback = (ResultCallback3) remembered;
            // ProfileListAction is keyed on enabled, the view model and items; the other objects
            // it captures are not part of the key.
            changed = composerImpl.changed(enabled) | composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(items);
            remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                ProfileListAction listAction = new ProfileListAction(enabled, textStyle, colorState, shapeState, contentHandler, viewModel, items);
                composerImpl.updateRememberedValue(listAction);
                remembered = listAction;
            }
            ValueProducer listActionProducer = (ValueProducer) remembered;
            // The remembered objects are passed in the order they were created, with the computed
            // values placed between them. The constants 432, 0 and 0 follow the composer.
            ConnectionScreenKt.ServerRow(profile, 0, false, profileStatusNames, profileStatusColors, profileWarningCountMap, primaryCallback, values, highlighted, hasVisibleItems, cached, jumpLabel, chainedStep, secondaryCallback, clickAssigner, routeTask3, routeTask4, routeTask5, leadingAssigner, paddingAssigner, routeTask6, trailingAssigner, routeTask0, routeTask1, routeTask2, notEnabled, modifier, multiActionProducer, selectionCallback, listActionProducer, composerImpl, 432, 0, 0);
        } else {
            // Skipping leaves the previously emitted row in place and runs none of the remember
            // blocks.
            composerImpl.skipToGroupEnd();
        }
        // The shared unit value is returned whether or not the body ran.
        return UnitHolder.INSTANCE;
    }
}
