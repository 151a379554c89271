/*
 * Acts as a two-argument composable body whose behaviour is picked by kind, which is set by the
 * constructor that ran. Kind 0 casts the stored strings and callbacks back to their types and
 * forwards them, with scope, to ConnectionFormKt.serialPortSettings. Any other kind emits a padded
 * column node holding an optional reset button, a picker row and two icon buttons, and wires their
 * actions to the held float, index and boolean states. Actions are kept in the composer's
 * remembered slots, so they are rebuilt only when the values they capture change. The slot reads
 * run in the same order on every pass.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;

public final class SettingsScreenContent2 implements Function2 {
    /**
     * Selects the invoke branch. The string constructor sets 0 and the state constructor sets 1,
     * and any value other than 0 takes the column branch.
     */
    public final byte kind;
    /**
     * These generic slots are shared by both constructors, so what each one holds depends on kind.
     * Invoke casts them back separately in each branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Callback used by both kinds. Kind 0 passes it straight to the settings form, and kind 1
     * captures it in the last icon button's action.
     */
    public final Function1 scope;
    public final Object firstState;
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;

    /**
     * Kind 0 shape. The six strings go to first through sixth, the save callback goes to seventh,
     * and the four change callbacks go to the four state fields. The trailing int is not stored.
     */
    public SettingsScreenContent2(String str, String str2, String str3, String str4, String str5, String str6, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.kind = (byte) 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = str6;
        this.seventh = function2;
        this.scope = function1;
        this.firstState = function12;
        this.secondState = function13;
        this.thirdState = function14;
        this.fourthState = function15;
    }

    /**
     * Kind 1 shape. The three CountHolder values are later read as float states, any, any2 and
     * any3 as index holders, and the four MutableState values drive the picker toggle and the two
     * trailing buttons.
     */
    public SettingsScreenContent2(Object any, Context context, Function1 function1, CountHolder countHolder, CountHolder countHolder2, CountHolder countHolder3, Object any2, Object any3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = (byte) 1;
        this.first = any;
        this.second = context;
        this.scope = function1;
        this.third = countHolder;
        this.fourth = countHolder2;
        this.fifth = countHolder3;
        this.sixth = any2;
        this.seventh = any3;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object fourthState = this.fourthState;
        Object thirdState = this.thirdState;
        Object secondState = this.secondState;
        Object firstState = this.firstState;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                String str = (String) first;
                String str2 = (String) second;
                String str3 = (String) third;
                String str4 = (String) fourth;
                String str5 = (String) fifth;
                String str6 = (String) sixth;
                Function2 onSave = (Function2) seventh;
                Function1 onPathChange = (Function1) firstState;
                Function1 onProgramChange = (Function1) secondState;
                Function1 onArgsChange = (Function1) thirdState;
                Function1 onTimeoutChange = (Function1) fourthState;
                Composer composer = (Composer) obj;
                // A fixed value derived from 1 is passed as the changed flags, and this branch
                // never reads obj2.
                int flags = RecomposeFlags.updateChangedFlags(1);
                ConnectionFormKt.serialPortSettings(str, str2, str3, str4, str5, str6, onSave, this.scope, onPathChange, onProgramChange, onArgsChange, onTimeoutChange, composer, flags);
                return unit;
            }
            default: {
                Object any = first;
                Context context = (Context) second;
                CountHolder countHolder = (CountHolder) third;
                CountHolder countHolder2 = (CountHolder) fourth;
                CountHolder countHolder3 = (CountHolder) fifth;
                Object any2 = sixth;
                Object any3 = seventh;
                MutableState mutableState = (MutableState) firstState;
                MutableState mutableState2 = (MutableState) secondState;
                MutableState mutableState3 = (MutableState) thirdState;
                MutableState mutableState4 = (MutableState) fourthState;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skip check: a low two-bit pattern of 2 makes z false. For example, intValue 2
                // gives z false and bit 0 of 0, while intValue 3 gives z true. shouldExecute uses
                // both to decide whether to emit the column or skip it.
                boolean z = (intValue & 3) != 2;
                int i1 = intValue & 1;
                Composer w = (Composer) composer;
                if (w.shouldExecute(z, i1)) {
                    // Column modifier with 8 of padding on all sides. Children are spaced 4 apart
                    // and aligned to START.
                    Modifier padded = Paddings.paddingAll(Companion.INSTANCE, 8.0F);
                    MeasurePolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment((byte) 11)), ComposeKeys.START, w, 6);
                    int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
                    CompositionLocalMap locals = w.getCurrentCompositionLocalMap();
                    Modifier materialized = CloseUtils.materialize(w, padded);
                    // Reusable node protocol: the node is created when inserting for the first
                    // time and reused otherwise. Measure policy, locals, key hash and modifier are
                    // then pushed before any child is emitted, and endNode at the bottom closes
                    // the node.
                    w.startReusableNode();
                    if (w.getInserting()) {
                        w.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        w.useNode();
                    }
                    ViewUtilsKt.update(w, ComposeKeys.SET_MEASURE_POLICY, policy);
                    ViewUtilsKt.update(w, ComposeKeys.SET_LOCALS, locals);
                    Integer integer = hashCode;
                    ViewUtilsKt.update(w, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.finishKeyHash(w);
                    ViewUtilsKt.update(w, ComposeKeys.SET_MODIFIER, materialized);
                    float firstValue = ((MutableFloatState) countHolder).getFloatValue();
                    Object empty = Composables.EMPTY;
                    // the reset button is only shown while the three values differ from 1, 0 and 0
                    if (firstValue == 1.0F && ((MutableFloatState) countHolder2).getFloatValue() == 0.0F && ((MutableFloatState) countHolder3).getFloatValue() == 0.0F) {
                        // The two branches use distinct group keys, so the composer can tell the
                        // empty branch from the button branch when the condition flips.
                        w.startReplaceGroup(869586905);
                        w.endReplaceGroup();
                    } else {
                        w.startReplaceGroup(869300527);
                        Object resetAction = w.rememberedValue();
                        // The action is built only on the first pass. No changed check is made, so
                        // later passes reuse the action that captured the same three holders.
                        if (resetAction == empty) {
                            resetAction = new MultiStateAction(countHolder, countHolder2, countHolder3, (byte) 26);
                            w.updateRememberedValue(resetAction);
                        }
                        ArrayUtils.iconButton((ValueProducer) resetAction, null, false, null, null, UiSupport.RESET_ICON_CONTENT, w, 1572870, 62);
                        w.endReplaceGroup();
                    }
                    int value = ((IndexHolder) any).getIntValue();
                    int value2 = ((IndexHolder) any2).getIntValue();
                    int value3 = ((IndexHolder) any3).getIntValue();
                    // The toggle value is read fresh on each pass. The toggle callback itself is
                    // remembered once and captures mutableState.
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    Object toggle = w.rememberedValue();
                    if (toggle == empty) {
                        toggle = new BooleanStateLambda(mutableState, (byte) 28);
                        w.updateRememberedValue(toggle);
                    }
                    Function1 onToggle = (Function1) toggle;
                    // The selection callback is rebuilt whenever any compares as changed, so it
                    // never captures an old holder.
                    boolean changed = w.changed(any);
                    Object select = w.rememberedValue();
                    if (changed || select == empty) {
                        select = new IntStateLambda(any, (byte) 2);
                        w.updateRememberedValue(select);
                    }
                    PickerRow.picker(value, value2, value3, booleanValue, onToggle, (Function1) select, 48, 24, w, 14180352);
                    // Identity comparison: a new Context object rebuilds the action that captures
                    // it together with mutableState2 and mutableState3.
                    boolean contextChanged = w.changedInstance(context);
                    Object contextAction = w.rememberedValue();
                    if (contextChanged || contextAction == empty) {
                        contextAction = new MultiStateAction(context, mutableState2, mutableState3, (byte) 25);
                        w.updateRememberedValue(contextAction);
                    }
                    // The icon content is a composable lambda built over mutableState2, so what
                    // the icon shows can follow that state.
                    ArrayUtils.iconButton((ValueProducer) contextAction, null, false, null, null, Coroutines.composableLambda(916804647, new StateContentLambda(mutableState2, (byte) 28), w), w,
                            1572864, 62);
                    Function1 scope = this.scope;
                    boolean scopeChanged = w.changed(scope);
                    Object scopeAction = w.rememberedValue();
                    // The action is rebuilt when scope changes, and it captures scope with
                    // mutableState3 and mutableState4.
                    if (scopeChanged || scopeAction == empty) {
                        scopeAction = new CallbackStatesAction(scope, mutableState3, mutableState4, (byte) 6);
                        w.updateRememberedValue(scopeAction);
                    }
                    ArrayUtils.iconButton((ValueProducer) scopeAction, null, false, null, null, UiSupport.ACTION_ICON_CONTENT, w, 1572864, 62);
                    w.endNode();
                } else {
                    // When shouldExecute refuses, the composer jumps past this group's stored
                    // content and nothing is emitted.
                    w.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
