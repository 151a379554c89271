/*
 * Runs one of many stored bodies behind a single three-argument call. A constructor captures up to
 * four values and a kind byte; invoke switches on kind, casts the four fields and its three
 * arguments to the types that body expects, and runs it. Most bodies emit Compose UI through the
 * Composer passed as the second argument and read the third as change flags, then either emit or
 * call skipToGroupEnd. Those bodies build menus, icon buttons, dropdown fields, chips and a text
 * column, and keep their click callbacks in the composer's remembered slots. Kind 19 instead moves
 * a byte range through the first field's buffer under that object's lock, and the default branch
 * returns a Modifier. Since a field's type depends on the kind, each constructor call must pair
 * its values with the kind whose body reads them in that shape.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.talrelix.terminal.SelectionController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Every body reads p3 as an Integer. Every body except kind 19 reads p2 as a Composer, and kind 19
 * reads p2 as an int offset instead.
 */
public final class ComposeSlotHost implements TriFunction {
    /**
     * Set once by a constructor and never changed. invoke compares it against 0 to 20, and any
     * other byte value, negatives included, falls through to the default branch.
     */
    public final byte kind;
    /**
     * Declared first, but it plays no special role. The constructors that take a separate
     * MutableState always store it here, and most Compose bodies read a MutableState from it,
     * while kinds 1, 6, 11, 17, 19 and the default read other types.
     */
    public final Object fourth;
    /**
     * Holds the main input of each body, such as the list to iterate in the menu kinds, the view
     * model in kind 12, or the lock object in kind 19.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 15, so the values land exactly where renderSectionTitles casts them: the state
     * in fourth, the list in first and the two actions in second and third.
     */
    public ComposeSlotHost(MutableState mutableState, SnapshotStateList snapshotStateList, ValueProducer action, ValueProducer action2) {
        this.kind = (byte) 15;
        this.fourth = mutableState;
        this.first = snapshotStateList;
        this.second = action;
        this.third = action2;
    }

    /**
     * Kind 12. It emits two menu items. The first item's click callback is rebuilt whenever the
     * view model or fourth's state changes, and it also carries a trailing composable built from
     * fourth. The second item's callback is built once and wraps third and second.
     */
    private final Object renderButtons(Object p1, Object p2, Object p3) {
        MailViewModel mailViewModel = (MailViewModel) this.first;
        MutableState mutableState = (MutableState) this.fourth;
        MutableState mutableState2 = (MutableState) this.second;
        MutableState mutableState3 = (MutableState) this.third;
        // p1 is cast and null-checked here, but the body never uses it otherwise.
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        // getClass on a null reference throws NullPointerException, so this line rejects a null p1
        // before anything is emitted.
        composeScope.getClass();
        // Only bits 0 and 4 matter here. For example, flags 16 gives 16 & 17 = 16, so shouldRender
        // is false, while flags 17 or 0 give a result other than 16, so shouldRender is true.
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        // Bit 0 is handed to shouldExecute on its own, apart from the bit 4 test above.
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        // The body runs only when shouldExecute returns true for these two values. Otherwise
        // skipToGroupEnd keeps what the previous pass emitted.
        if (composer.shouldExecute(shouldRender, forceBit)) {
            ir0 firstLabel = DispatcherKey.y;
            // This uses | rather than || so that both changed calls run on every pass. Each
            // changed call reads and updates its own slot, so skipping one would shift the slots
            // read after it.
            boolean changed = composer.changedInstance(mailViewModel) | composer.changed(mutableState);
            Object onFirstClick = composer.rememberedValue();
            // A new callback is built when a key changed or when the slot still holds
            // Composables.a. It is then stored, so later passes reuse the same instance.
            if (changed || onFirstClick == Composables.a) {
                onFirstClick = new ActionDispatcher6(mailViewModel, mutableState, mutableState2, (byte) 15);
                composer.updateRememberedValue(onFirstClick);
            }
            // The last argument is 508 minus 16: bit 4 is cleared because the fifth argument, the
            // trailing composable, is supplied here. 24582 is 6 plus 24576, which is the same 0b11
            // pattern that 6 puts at bits 1–2, placed at bits 13–14.
            ComposeWidgets.b(firstLabel, (ValueProducer) onFirstClick, null, null, Coroutines.O(-1639981538, new ComposeSlotLambda3(mutableState, (byte) 5), composer), false, null, null, composer, 24582, 492);
            ir0 secondLabel = DispatcherKey.z;
            // This callback has no keys, so it is built once for this position. Later changes to
            // second or third do not rebuild it.
            Object onSecondClick = composer.rememberedValue();
            if (onSecondClick == Composables.a) {
                onSecondClick = new ResetStateAction(mutableState3, mutableState2, (byte) 25);
                composer.updateRememberedValue(onSecondClick);
            }
            // Here 508 leaves bits 2 to 8 set because only the first two arguments are given. 54
            // is 6 plus 48, which puts the 0b11 pattern at bits 4–5 as well.
            ComposeWidgets.b(secondLabel, (ValueProducer) onSecondClick, null, null, null, false, null, null, composer, 54, 508);
        } else {
            // Keeps the group's earlier output when the body is skipped, so the menu items stay on
            // screen unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13. It emits one menu item per ComposeContent in first. Each item's click hands the
     * selection controller, the callback, the item and fourth's state to one McpServerLambda.
     */
    private final Object renderItemList(Object p1, Object p2, Object p3) {
        // The cast requires an ArrayList specifically, so another List implementation fails with
        // ClassCastException here.
        ArrayList arrayList = (ArrayList) this.first;
        Function1 onSelect = (Function1) this.second;
        SelectionController selectionController = (SelectionController) this.third;
        MutableState mutableState = (MutableState) this.fourth;
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            // Remembered slots inside the loop are matched by position, so item n always reads the
            // nth callback slot. The changedInstance check rebuilds the callback when a different
            // item reaches that position.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ComposeContent composeContent = (ComposeContent) it.next();
                // The label is a composable produced by Coroutines.O from this item's
                // ItemTitleContent, and it is created again on every pass rather than remembered
                // here.
                ir0 label = Coroutines.O(-619220603, new ItemTitleContent(composeContent, (byte) 0), composer);
                // mutableState is captured below but is not a key, so swapping fourth alone keeps
                // the old callback.
                boolean changed = composer.changedInstance(selectionController) | composer.changed(onSelect) | composer.changedInstance(composeContent);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composables.a) {
                    onClick = new McpServerLambda(selectionController, onSelect, composeContent, mutableState, (byte) 6);
                    composer.updateRememberedValue(onClick);
                }
                // Passes flags 6 and mask 508, the same pair used for every two-argument menu item
                // in this class.
                ComposeWidgets.b(label, (ValueProducer) onClick, null, null, null, false, null, null, composer, 6, 508);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14. It emits a menu item per number in first. Each label shows that number through the
     * map in third, and each click passes the number to second and fourth's state.
     */
    private final Object renderNumberItems(Object p1, Object p2, Object p3) {
        Iterable iterable = (List) this.first;
        Function1 onSelect = (Function1) this.second;
        Map map = (Map) this.third;
        MutableState mutableState = (MutableState) this.fourth;
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            Iterator<Number> it = iterable.iterator();
            while (it.hasNext()) {
                // Each element is unboxed through Number.intValue. A null element throws
                // NullPointerException, and a Double 2.7 becomes 2.
                int number = it.next().intValue();
                ir0 label = Coroutines.O(779084470, new ComposeBlockLambda(map, number, (byte) 9), composer);
                // changed(number) here takes the int overload, so two items with equal values at
                // the same position keep one callback.
                boolean changed = composer.changed(onSelect) | composer.changed(number);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composables.a) {
                    // Unlike the other wrappers, TaskRunnable2 takes its byte first, then the
                    // number, the callback and the state.
                    onClick = new TaskRunnable2((byte) 5, number, onSelect, mutableState);
                    composer.updateRememberedValue(onClick);
                }
                ComposeWidgets.b(label, (ValueProducer) onClick, null, null, null, false, null, null, composer, 6, 508);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15, built by the four-argument constructor above. p1 is a RowItemScope, and the body
     * emits three text buttons in a row.
     */
    private final Object renderSectionTitles(Object p1, Object p2, Object p3) {
        MutableState mutableState = (MutableState) this.fourth;
        SnapshotStateList snapshotStateList = (SnapshotStateList) this.first;
        ValueProducer action = (ValueProducer) this.second;
        ValueProducer action2 = (ValueProducer) this.third;
        RowItemScope rowScope = (RowItemScope) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        // This is a null check only; the row scope is not used further.
        rowScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            // The first button's callback is rebuilt when either the state or the list changes.
            boolean changed = composer.changed(mutableState) | composer.changed(snapshotStateList);
            Object onFirstClick = composer.rememberedValue();
            if (changed || onFirstClick == Composables.a) {
                // The list and the state are captured in that order into LambdaDispatch.
                onFirstClick = new LambdaDispatch(snapshotStateList, mutableState, (byte) 5);
                composer.updateRememberedValue(onFirstClick);
            }
            TextButtons.m((ValueProducer) onFirstClick, null, false, null, null, null, ButtonLabels.S2, composer, 805306368, 510);
            // The second and third buttons take the stored actions directly, without remembering,
            // so a new action instance reaches them on the next pass that runs.
            TextButtons.m(action, null, false, null, null, null, ButtonLabels.T2, composer, 805306368, 510);
            TextButtons.m(action2, null, false, null, null, null, ButtonLabels.U2, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 16. first holds Pair2 elements whose a and b parts are read as Strings. The b part
     * labels each item, and the a part goes to the click with both states.
     */
    private final Object renderLabeledEntries(Object p1, Object p2, Object p3) {
        Iterable iterable = (List) this.first;
        Function2 onSelect = (Function2) this.second;
        MutableState mutableState = (MutableState) this.fourth;
        MutableState mutableState2 = (MutableState) this.third;
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Pair2 pair = (Pair2) it.next();
                // Both casts are to String, so a Pair2 holding any other type fails here when the
                // item is reached.
                String key = (String) pair.a;
                String title = (String) pair.b;
                ir0 label = Coroutines.O(-1058699088, new ComposableTextLambda(title, (byte) 23), composer);
                // The callback keys are the callback, this pair's key and fourth's state. third's
                // state is captured but not a key.
                boolean changed = composer.changed(onSelect) | composer.changed(key) | composer.changed(mutableState);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composables.a) {
                    // The new lambda is stored first and then assigned, so onClick always ends up
                    // holding the stored instance.
                    McpServerLambda clickLambda = new McpServerLambda(onSelect, key, mutableState, mutableState2, (byte) 8);
                    composer.updateRememberedValue(clickLambda);
                    onClick = clickLambda;
                }
                ComposeWidgets.b(label, (ValueProducer) onClick, null, null, null, false, null, null, composer, 6, 508);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17. Every element becomes a chip. second is never cast; it is passed with each element
     * to Intrinsics.areEqual, whose result is the chip's first argument.
     */
    private final Object renderEntries(Object p1, Object p2, Object p3) {
        // third is the click callback and fourth the label factory here, while second is left as
        // an Object for the equality test.
        Iterable iterable = (List) this.first;
        Function1 onSelect = (Function1) this.third;
        TriFunction triFunction = (TriFunction) this.fourth;
        RowItemScope rowScope = (RowItemScope) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        rowScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object entry = it.next();
                boolean selected = Intrinsics.areEqual(entry, this.second);
                // second is not among the keys, but selected is computed again on every pass that
                // runs, so the chip's checked state follows second even when the callback is
                // reused.
                boolean changed = composer.changed(onSelect) | composer.changedInstance(entry);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composables.a) {
                    onClick = new LambdaDispatch(onSelect, entry, (byte) 12);
                    composer.updateRememberedValue(onClick);
                }
                // 3456 is 384 plus 3072, the 0b11 pattern at bits 7–8 and 10–11. In 4080, bits 4
                // to 11 are set, while the four arguments actually given leave bits 0 to 3 clear.
                // The padding adds 2.0f.
                ChipComposables.e(selected, (ValueProducer) onClick, Coroutines.O(875479288, new ComposeSlotLambda3b(triFunction, entry, (byte) 1), composer), PaddingFactory.F(Companion.a, 2.0f, 0.0f, 2), false, null, null, null, null, composer, 3456, 4080);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18. It emits a menu item per ConnectionGroupCard. second handles the item's own click,
     * and third is given to a trailing composable built for the same card.
     */
    private final Object renderCards(Object p1, Object p2, Object p3) {
        Iterable iterable = (List) this.first;
        Function1 primaryCallback = (Function1) this.second;
        MutableState mutableState = (MutableState) this.fourth;
        Function1 secondaryCallback = (Function1) this.third;
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ConnectionGroupCard connectionGroupCard = (ConnectionGroupCard) it.next();
                ir0 title = Coroutines.O(-2007433371, new CardTitleContent(connectionGroupCard, (byte) 16), composer);
                boolean changed = composer.changed(primaryCallback) | composer.changedInstance(connectionGroupCard);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composables.a) {
                    // The card, the primary callback and fourth's state go into CardClickAction.
                    // The state is captured but is not a key.
                    onClick = new CardClickAction(primaryCallback, connectionGroupCard, mutableState, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                // The trailing composable is created again on every pass. Mask 492 clears bit 4
                // because that fifth argument is present.
                ComposeWidgets.b(title, (ValueProducer) onClick, null, null, Coroutines.O(-1619491735, new ProtocolType(secondaryCallback, connectionGroupCard, (byte) 6), composer), false, null, null, composer, 24582, 492);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19, not a Compose body. p1 is a byte array, p2 an offset and p3 a length. The method
     * returns Unit after passing the bytes through the first field's buffer.
     */
    private final Object writeBytes(Object p1, Object p2, Object p3) {
        TextMeasurerLock textMeasurerLock = (TextMeasurerLock) this.first;
        AnsiEscapeParser ansiEscapeParser = (AnsiEscapeParser) this.second;
        TerminalSession terminalSession = (TerminalSession) this.third;
        lf2 output = (lf2) this.fourth;
        byte[] data = (byte[]) p1;
        int offset = ((Integer) p2).intValue();
        int length = ((Integer) p3).intValue();
        // Rejects a null array before the lock is taken.
        data.getClass();
        // All four steps run inside one synchronized block, so another call of this method on the
        // same lock object waits until this call has finished feeding the parser, the session and
        // the output.
        synchronized (textMeasurerLock) {
            textMeasurerLock.f(offset, length, data);
            byte[] buffer = textMeasurerLock.j;
            // The parser always reads from index 0 up to the count k that f left behind, not from
            // the caller's offset.
            ansiEscapeParser.b(0, textMeasurerLock.k, buffer);
            terminalSession.h.b(textMeasurerLock.j, textMeasurerLock.k);
            int count = textMeasurerLock.k;
            // The output is called only when that count is positive. A call that leaves k at 0
            // still reaches the parser and the session.
            if (count > 0) {
                output.a(count, textMeasurerLock.j);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20. Three menu items, each with a callback that wraps one stored action together with
     * fourth's state. The bytes 20, 21 and 22 keep the three wrappers apart.
     */
    private final Object renderIconButtons(Object p1, Object p2, Object p3) {
        ValueProducer action = (ValueProducer) this.first;
        ValueProducer action2 = (ValueProducer) this.second;
        ValueProducer action3 = (ValueProducer) this.third;
        MutableState mutableState = (MutableState) this.fourth;
        Composer composeScope = (Composer) p1;
        Composer composerRef = (Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        composeScope.getClass();
        int skipBits = changedFlags & 17;
        boolean shouldRender = skipBits != 16;
        int forceBit = changedFlags & 1;
        Composer composer = (Composer) composerRef;
        if (composer.shouldExecute(shouldRender, forceBit)) {
            ir0 firstLabel = ComposeKeys.B;
            // Each of the three callbacks is keyed only on its own action, so a change to fourth
            // alone does not rebuild any of them.
            boolean firstChanged = composer.changed(action);
            Object onFirstClick = composer.rememberedValue();
            if (firstChanged || onFirstClick == Composables.a) {
                onFirstClick = new ResetStateAction4(action, mutableState, (byte) 20);
                composer.updateRememberedValue(onFirstClick);
            }
            // This item and the third also pass an icon in the fourth argument. That is why these
            // calls use mask 500 and flags 3078 (6 plus 3072, the 0b11 pattern at bits 10–11).
            ComposeWidgets.b(firstLabel, (ValueProducer) onFirstClick, null, ComposeKeys.C, null, false, null, null, composer, 3078, 500);
            ir0 secondLabel = ComposeKeys.D;
            boolean secondChanged = composer.changed(action2);
            Object onSecondClick = composer.rememberedValue();
            if (secondChanged || onSecondClick == Composables.a) {
                onSecondClick = new ResetStateAction4(action2, mutableState, (byte) 21);
                composer.updateRememberedValue(onSecondClick);
            }
            // The middle item has no fourth argument, so it uses the plain 6 and 508 pair.
            ComposeWidgets.b(secondLabel, (ValueProducer) onSecondClick, null, null, null, false, null, null, composer, 6, 508);
            ir0 thirdLabel = ComposeKeys.E;
            boolean thirdChanged = composer.changed(action3);
            Object onThirdClick = composer.rememberedValue();
            if (thirdChanged || onThirdClick == Composables.a) {
                onThirdClick = new ResetStateAction4(action3, mutableState, (byte) 22);
                composer.updateRememberedValue(onThirdClick);
            }
            ComposeWidgets.b(thirdLabel, (ValueProducer) onThirdClick, null, ComposeKeys.F, null, false, null, null, composer, 3078, 500);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each body casts its fields and arguments on entry, so a value of the wrong type fails with
     * ClassCastException at that cast, before any composer call for that body.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // kind selects which captured body this instance runs
        switch (this.kind) {
            // Kind 0. It has no skip check: p3 is only null-checked, so the body runs fully on
            // every call. It builds a subcompose layout whose holder and event are each remembered
            // once.
            case 0: {
                ScaffoldLayout scaffoldLayout = (ScaffoldLayout) this.first;
                Modifier modifierChain = (Modifier) this.second;
                TextMeasurerBase textMeasurerBase = (TextMeasurerBase) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                ZeroValue zeroValue = (ZeroValue) p1;
                Composer composerRef = (Composer) p2;
                ((Integer) p3).getClass();
                Composer composer = (Composer) composerRef;
                Object cachedEvent = composer.rememberedValue();
                // Built only while the slot still holds Composables.a. The event wraps p1, which
                // means a later p1 is ignored once the event is stored.
                if (cachedEvent == Composables.a) {
                    cachedEvent = new ComposeEvent(zeroValue, new ActionDispatch(mutableState, (byte) 22));
                    composer.updateRememberedValue(cachedEvent);
                }
                ComposeEvent composeEvent = (ComposeEvent) cachedEvent;
                Object cachedHolder = composer.rememberedValue();
                if (cachedHolder == Composables.a) {
                    // It is also remembered without keys, so the holder and the ul3 inside it
                    // persist for the life of this position.
                    cachedHolder = new SubcomposeLayoutHolder(new ul3(composeEvent));
                    composer.updateRememberedValue(cachedHolder);
                }
                SubcomposeLayoutHolder subcomposeLayoutHolder = (SubcomposeLayoutHolder) cachedHolder;
                // When scaffoldLayout is null, an empty group with its own key stands in for the
                // setup work, so the slot layout differs between the two cases and the composer
                // can tell which branch it saw.
                if (scaffoldLayout != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    ReadySource readySource;
                    // Under Robolectric, Build.FINGERPRINT is the string robolectric, so tests get
                    // a stub remembered once, with no View lookup.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object cachedSource = composer.rememberedValue();
                        if (cachedSource == Composables.a) {
                            cachedSource = new StubReadySource();
                            composer.updateRememberedValue(cachedSource);
                        }
                        readySource = (StubReadySource) cachedSource;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        // The View comes from composer.consume, and a change to it reruns the
                        // lookup below.
                        View view = (View) composer.consume(jh.f);
                        boolean viewChanged = composer.changed(view);
                        Object cachedSource = composer.rememberedValue();
                        if (viewChanged || cachedSource == Composables.a) {
                            // reuse a source already attached to the view
                            Object tag = view.getTag(2131361934);
                            ReadySource existing = null;
                            if (tag instanceof ReadySource) {
                                existing = (ReadySource) tag;
                            }
                            if (existing == null) {
                                cachedSource = new ViewReadySource(view);
                                // The new source is written to the same tag key read above, so the
                                // next lookup on this view finds it.
                                view.setTag(2131361934, cachedSource);
                            } else {
                                cachedSource = existing;
                            }
                            composer.updateRememberedValue(cachedSource);
                        }
                        readySource = (ReadySource) cachedSource;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    Object[] keys = {scaffoldLayout, composeEvent, subcomposeLayoutHolder, readySource};
                    // The effect object is rebuilt when any of the four values in keys changes.
                    // The same four values are also handed to CoroutineLauncher.l as its key
                    // array.
                    boolean changed = composer.changed(scaffoldLayout) | composer.changedInstance(composeEvent) | composer.changedInstance(subcomposeLayoutHolder) | composer.changedInstance(readySource);
                    Object cachedEffect = composer.rememberedValue();
                    if (changed || cachedEffect == Composables.a) {
                        ChatEntry chatEntry = new ChatEntry(scaffoldLayout, composeEvent, subcomposeLayoutHolder, readySource, (byte) 18);
                        composer.updateRememberedValue(chatEntry);
                        cachedEffect = chatEntry;
                    }
                    CoroutineLauncher.l(keys, (Function1) cachedEffect, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int defaultsValue = ZeroDefaults.a;
                // When scaffoldLayout is null, modifierChain is used as given. Otherwise a
                // WrapModifier around scaffoldLayout is appended after it.
                Modifier then = scaffoldLayout != null ? modifierChain.then(new WrapModifier(scaffoldLayout)) : modifierChain;
                // The measure lambda is rebuilt when either the event or third's text measurer
                // changes, and SizeConvertKt.k receives it along with the holder and the modifier.
                boolean measureChanged = composer.changed(composeEvent) | composer.changed(textMeasurerBase);
                Object cachedMeasure = composer.rememberedValue();
                if (measureChanged || cachedMeasure == Composables.a) {
                    cachedMeasure = new ComposeLambda3(composeEvent, textMeasurerBase, (byte) 0);
                    composer.updateRememberedValue(cachedMeasure);
                }
                SizeConvertKt.k(subcomposeLayoutHolder, then, (Function2) cachedMeasure, composer, 8);
                return Unit.INSTANCE;
            }
            // Kind 1. It emits a padded, scrollable column node holding a heading, the title
            // joined to account.f, a bulleted list from the criteria, and a bulleted summary from
            // fourth.
            case 1: {
                String title = (String) this.first;
                SettingsAccount account = (SettingsAccount) this.second;
                MailCriteria criteria = (MailCriteria) this.third;
                Iterable iterable = (List) this.fourth;
                PaddingValues padding = (PaddingValues) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                padding.getClass();
                // When bits 1–2 are both clear, the padding's state is unknown, so it is compared
                // now: 4 if it changed, 2 if not. For example, flags 16 with unchanged padding
                // becomes 18, so 18 & 19 = 18 and shouldExecute gets false.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((Composer) composerRef).changed(padding) ? 4 : 2;
                }
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    Modifier columnModifier = ComposeScope3.K(PaddingFactory.D(PaddingFactory.C(jb7.c, padding), 16.0f), ComposeScope3.H(composer), true);
                    MeasurePolicy measurePolicy = BoxFactory.a(Arrangement.INSTANCE.getTop(), ColorTokens.q, composer, 0);
                    // The composite key hash, the current local map and the materialized modifier
                    // are read before the node starts, and then written into it below.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Broadcast.Q(composer, columnModifier);
                    ComposeTheme.J.getClass();
                    // A node is created only while inserting; on later passes the existing node is
                    // reused. Both paths must run before the setter calls that follow.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(LayoutNode2.X);
                    } else {
                        composer.useNode();
                    }
                    // Sets the measure policy, the locals and the hash key, then calls
                    // ComposeSetter.u, and finally sets the modifier. endNode at the end closes
                    // this node.
                    ComposeSetter.v(composer, ColorTokens.F, measurePolicy);
                    ComposeSetter.v(composer, ColorTokens.E, context);
                    Integer hashKey = hashCode;
                    ComposeSetter.v(composer, ColorTokens.G, hashKey);
                    ComposeSetter.u(composer);
                    ComposeSetter.v(composer, ColorTokens.D, materialized);
                    String heading = StringResources.J(composer, 2131821973);
                    CompositionKey themeLocal = ThemeAccess.a;
                    TextStyle headingStyle = ThemeInfo.of(composer, themeLocal).k;
                    MaterialTextCalls.text(heading, null, ColorScheme4.of(composer, ColorKey.a).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131066);
                    cn1.F(StringResources.J(composer, 2131821980), composer, 0);
                    // The separator is a middle dot with a space on each side, for example "Inbox
                    // · " followed by account.f.
                    MaterialTextCalls.text(StringFormat.A(title, " · ", account.f), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, themeLocal).k, composer, 0, 0, 131070);
                    cn1.F(StringResources.J(composer, 2131821988), composer, 0);
                    // A null criteria or a null list both take the empty branch. The two group
                    // keys differ by one, and the single endReplaceGroup below closes whichever
                    // group was opened.
                    ArrayList list = criteria != null ? criteria.b : null;
                    if (list == null) {
                        composer.startReplaceGroup(1018894034);
                    } else {
                        composer.startReplaceGroup(1018894035);
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            MaterialTextCalls.text("• ".concat(cn1.X((CriteriaItem) iterator.next(), composer)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.a).k, composer, 0, 0, 131070);
                        }
                    }
                    composer.endReplaceGroup();
                    cn1.F(StringResources.J(composer, 2131821940), composer, 0);
                    composer.startReplaceGroup(1695441100);
                    // The elements are cast to SummaryItem one by one, so a list holding another
                    // type fails only when that element is reached.
                    for (SummaryItem item : (Iterable<SummaryItem>) iterable) {
                        MaterialTextCalls.text(StringFormat.k("• ", cn1.O(item, composer)), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.a).k, composer, 0, 0, 131070);
                    }
                    composer.endReplaceGroup();
                    // Closes the column node opened by startReusableNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 2. It emits four icon buttons, each enabled only while the a field of the
            // current ChatUiState is non-null. The second and third buttons toggle the two stored
            // states.
            case 2: {
                ChatContext chatContext = (ChatContext) this.first;
                State uiState = (State) this.second;
                MutableState mutableState = (MutableState) this.fourth;
                MutableState mutableState2 = (MutableState) this.third;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                columnScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    boolean firstChanged = composer.changedInstance(chatContext);
                    Object onFirstClick = composer.rememberedValue();
                    if (firstChanged || onFirstClick == Composables.a) {
                        onFirstClick = new ChatContextHolder(chatContext, (byte) 0);
                        composer.updateRememberedValue(onFirstClick);
                    }
                    // uiState.getValue is read separately for each of the four buttons; every read
                    // returns the state current in this pass.
                    MaterialIconButtonCalls.iconButton((ValueProducer) onFirstClick, null, ((ChatUiState) uiState.getValue()).a != null, null, null, ComposeScope3.s, composer, 1572864, 58);
                    // The second and third callbacks have no keys, so they stay tied to the
                    // MutableState instances seen on the first pass.
                    Object onSecondClick = composer.rememberedValue();
                    if (onSecondClick == Composables.a) {
                        onSecondClick = new ComposeEvent2(mutableState, (byte) 11);
                        composer.updateRememberedValue(onSecondClick);
                    }
                    MaterialIconButtonCalls.iconButton((ValueProducer) onSecondClick, null, ((ChatUiState) uiState.getValue()).a != null, null, null, Coroutines.O(-891786047, new BookmarkToolbarContent(uiState, (byte) 1), composer), composer, 1572870, 58);
                    Object onThirdClick = composer.rememberedValue();
                    if (onThirdClick == Composables.a) {
                        onThirdClick = new ComposeEvent2(mutableState2, (byte) 16);
                        composer.updateRememberedValue(onThirdClick);
                    }
                    MaterialIconButtonCalls.iconButton((ValueProducer) onThirdClick, null, ((ChatUiState) uiState.getValue()).a != null, null, null, ComposeScope3.t, composer, 1572870, 58);
                    // This is the same ChatContextHolder type as the first button, but it uses
                    // byte 1 and its own slot, so the two callbacks never share an instance.
                    boolean fourthChanged = composer.changedInstance(chatContext);
                    Object onFourthClick = composer.rememberedValue();
                    if (fourthChanged || onFourthClick == Composables.a) {
                        onFourthClick = new ChatContextHolder(chatContext, (byte) 1);
                        composer.updateRememberedValue(onFourthClick);
                    }
                    MaterialIconButtonCalls.iconButton((ValueProducer) onFourthClick, null, ((ChatUiState) uiState.getValue()).a != null, null, null, Coroutines.O(-678168961, new BookmarkToolbarContent(uiState, (byte) 3), composer), composer, 1572864, 58);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 3. It shows a read-only dropdown field labelled with the group's b value and a
            // menu listing third. The menu's open flag is in fourth.
            case 3: {
                ConnectionGroup connectionGroup = (ConnectionGroup) this.first;
                MutableState expandedState = (MutableState) this.fourth;
                MutableState selectedItem = (MutableState) this.second;
                List list = (List) this.third;
                ConnectionItemScope itemScope = (ConnectionItemScope) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                itemScope.getClass();
                if ((changedFlags & 6) == 0) {
                    // When bit 3 is clear, itemScope is compared with changed; when it is set, it
                    // is compared with changedInstance. Either way, 4 is set if the scope changed
                    // and 2 if not.
                    changedFlags |= ((changedFlags & 8) == 0 ? ((Composer) composerRef).changed(itemScope) : ((Composer) composerRef).changedInstance(itemScope)) ? 4 : 2;
                }
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    String label = connectionGroup != null ? connectionGroup.b : null;
                    if (label == null) {
                        // The label falls back to ah2.h when there is no group or its b is null.
                        // The other branch opens an empty group with a different key, so both
                        // paths leave a group in the same place.
                        label = ah2.h(composer, 1179350266, 2131821102, composer, false);
                    } else {
                        composer.startReplaceGroup(1179349522);
                        composer.endReplaceGroup();
                    }
                    // The anchor modifier is built on every pass from a fill-width modifier, the
                    // menu anchor type string and true.
                    Modifier anchor = itemScope.b(jb7.e(Companion.a, 1.0f), "PrimaryNotEditable", true);
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composables.a) {
                        onValueChange = new NoopAction((byte) 26);
                        composer.updateRememberedValue(onValueChange);
                    }
                    MaterialThemeAndFieldCalls.outlinedTextField(label, (Function1) onValueChange, anchor, false, true, null, DefaultColors.C, null, null, Coroutines.O(-682462497, new DropdownTrailingIcon(expandedState, (byte) 18), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008);
                    // This unboxes the state's value, so a null value throws NullPointerException
                    // here.
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == Composables.a) {
                        onDismiss = new ComposeEvent3(expandedState, (byte) 13);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Java applies << before & and & before |, so this is 6 | ((flags << 3) &
                    // 0x70). It moves bits 1–3 up to 4–6; for example, flags 4 gives 32, and 6 |
                    // 32 = 38.
                    itemScope.a(expanded, (ValueProducer) onDismiss, null, null, false, null, 0L, 0.0f, Coroutines.O(-1808734746, new ComposeSwitch(selectedItem, list, expandedState, (byte) 2), composer), composer, 48, 6 | changedFlags << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 4. Same shape as kind 3, but with a ConnectionProfile2 label, a different
            // fallback string, and list third of type ArrayList, which the cast requires.
            case 4: {
                ConnectionProfile2 connectionProfile = (ConnectionProfile2) this.first;
                MutableState expandedState = (MutableState) this.fourth;
                MutableState selectedItem = (MutableState) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                ConnectionItemScope itemScope = (ConnectionItemScope) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                itemScope.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? ((Composer) composerRef).changed(itemScope) : ((Composer) composerRef).changedInstance(itemScope)) ? 4 : 2;
                }
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    String label = connectionProfile != null ? connectionProfile.b : null;
                    if (label == null) {
                        label = ah2.h(composer, -1585062136, 2131821103, composer, false);
                    } else {
                        composer.startReplaceGroup(-1585062849);
                        composer.endReplaceGroup();
                    }
                    Modifier anchor = itemScope.b(jb7.e(Companion.a, 1.0f), "PrimaryNotEditable", true);
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composables.a) {
                        onValueChange = new SecretKeyId((byte) 11);
                        composer.updateRememberedValue(onValueChange);
                    }
                    MaterialThemeAndFieldCalls.outlinedTextField(label, (Function1) onValueChange, anchor, false, true, null, DefaultColors.Z0, null, null, Coroutines.O(1807770680, new ConnectionQueryFunction(expandedState, (byte) 4), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008);
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == Composables.a) {
                        onDismiss = new ResetStateAction4b(expandedState, (byte) 8);
                        composer.updateRememberedValue(onDismiss);
                    }
                    itemScope.a(expanded, (ValueProducer) onDismiss, null, null, false, null, 0L, 0.0f, Coroutines.O(807942161, new ComposeLambda7(selectedItem, arrayList, expandedState, (byte) 4), composer), composer, 48, 6 | changedFlags << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 5. It has the same dropdown shape, but first is used as the label with no
            // fallback, and the menu gets second's options and third's callback.
            case 5: {
                String label = (String) this.first;
                MutableState expandedState = (MutableState) this.fourth;
                List options = (List) this.second;
                Function2 onSelect = (Function2) this.third;
                ConnectionItemScope itemScope = (ConnectionItemScope) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                itemScope.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((changedFlags & 8) == 0 ? ((Composer) composerRef).changed(itemScope) : ((Composer) composerRef).changedInstance(itemScope)) ? 4 : 2;
                }
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    Modifier anchor = itemScope.b(jb7.e(Companion.a, 1.0f), "PrimaryNotEditable", true);
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composables.a) {
                        onValueChange = new SecretKeyId((byte) 0);
                        composer.updateRememberedValue(onValueChange);
                    }
                    MaterialThemeAndFieldCalls.outlinedTextField(label, (Function1) onValueChange, anchor, false, true, null, DefaultColors.r2, null, null, Coroutines.O(-1022873643, new DropdownTrailingIcon(expandedState, (byte) 22), composer), null, false, null, null, null, false, 0, 0, null, null, composer, 806903856, 0, 8388008);
                    boolean expanded = (Boolean) expandedState.getValue();
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == Composables.a) {
                        onDismiss = new ComposeEvent3(expandedState, (byte) 19);
                        composer.updateRememberedValue(onDismiss);
                    }
                    itemScope.a(expanded, (ValueProducer) onDismiss, null, null, false, null, 0L, 0.0f, Coroutines.O(1321878446, new ComposeLambda7(options, onSelect, expandedState, (byte) 3), composer), composer, 48, 6 | changedFlags << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 6, which the constructor that fixes kind at 6 builds. p1 is a FocusCallback,
            // and the label comes from invoking first with the composer.
            case 6: {
                Function2 labelProvider = (Function2) this.first;
                ComposeContentHolder contentHolder = (ComposeContentHolder) this.second;
                TriFunction triFunction = (TriFunction) this.third;
                ValueProducer action = (ValueProducer) this.fourth;
                FocusCallback focusCallback = (FocusCallback) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                // Unlike kinds 3 to 5, there is no bit 3 test here, so focusCallback is always
                // compared with changed.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((Composer) composerRef).changed(focusCallback) ? 4 : 2;
                }
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    String label = (String) labelProvider.invoke(composer, 0);
                    // A blank label is passed to LayoutBoundsFlag.c, and the field is still built
                    // afterward with that label.
                    if (StringUtils.isBlank(label)) {
                        LayoutBoundsFlag.c("Label must not be blank");
                    }
                    contentHolder.getClass();
                    ir0 slot = ComposeKeys.j;
                    Boolean isTrue = Boolean.TRUE;
                    // Moves bits 1–3 up to bits 10–12. For example, flags 4 gives 2048, and 2048 &
                    // 0x1c00 = 2048.
                    Integer flags = changedFlags << 9 & 0x1c00;
                    slot.h(Companion.a, label, isTrue, focusCallback, triFunction, action, composer, flags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 7. It emits a menu item per String in first, and a click sends the string
            // through second and the ResultCallback in third, together with fourth's state.
            case 7: {
                Iterable iterable = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                ResultCallback resultCallback = (ResultCallback) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Composer composeScope = (Composer) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        ir0 label = Coroutines.O(955694218, new LabelComposable(entry, (byte) 13), composer);
                        // The string is keyed with changed, so an equal string at the same
                        // position keeps its callback.
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(resultCallback) | composer.changed(entry);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composables.a) {
                            onClick = new ActionDispatcher(onSelect, resultCallback, entry, mutableState, (byte) 10);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeWidgets.b(label, (ValueProducer) onClick, null, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 8. It emits a menu item per ConnectionState, and an item shows hp3.j0 as its
            // icon when its a equals the b of the SelectionState in second.
            case 8: {
                Iterable iterable = (List) this.first;
                SelectionState selectionState = (SelectionState) this.second;
                Function1 onSelect = (Function1) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Composer composeScope = (Composer) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ConnectionState connectionState = (ConnectionState) it.next();
                        // The icon is recomputed on every pass that runs, even when the callback
                        // is reused.
                        ir0 selectedIcon = Intrinsics.areEqual(connectionState.a, selectionState.b) ? hp3.j0 : null;
                        ir0 label = Coroutines.O(1513904866, new ComposableDispatch(connectionState, (byte) 1), composer);
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(selectionState) | composer.changedInstance(connectionState);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composables.a) {
                            onClick = new ActionDispatcher(onSelect, selectionState, connectionState, mutableState, (byte) 12);
                            composer.updateRememberedValue(onClick);
                        }
                        // Mask 500 clears bit 3 because the fourth argument is given; when it is
                        // null, the item simply shows no icon there.
                        ComposeWidgets.b(label, (ValueProducer) onClick, null, selectedIcon, null, false, null, null, composer, 6, 500);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 9. Like kind 17, but it emits plain menu items instead of chips, and fourth's
            // state goes into each click callback.
            case 9: {
                Iterable iterable = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                TriFunction triFunction = (TriFunction) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Composer composeScope = (Composer) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object entry = it.next();
                        // The label comes from the TriFunction in third applied to this element,
                        // and it is created again on every pass.
                        ir0 label = Coroutines.O(-1257391463, new ComposeSlotLambda3b(triFunction, entry, (byte) 0), composer);
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(entry);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composables.a) {
                            onClick = new ActionDispatcher6(onSelect, entry, mutableState, (byte) 12);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeWidgets.b(label, (ValueProducer) onClick, null, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 10. It emits one menu item per MailSelection and marks the one whose a equals
            // third's a with DispatcherKey.a0.
            case 10: {
                Iterable iterable = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                MailSelection currentSelection = (MailSelection) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Composer composeScope = (Composer) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        MailSelection option = (MailSelection) it.next();
                        ir0 label = Coroutines.O(1751994502, new SelectionItemLabel(option, (byte) 0), composer);
                        boolean changed = composer.changed(onSelect) | composer.changedInstance(option);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composables.a) {
                            onClick = new SelectionItemClick(onSelect, option, mutableState, (byte) 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // With a null third, the comparison is against null, so an option whose a
                        // is null is the one that gets marked.
                        ComposeWidgets.b(label, (ValueProducer) onClick, null, Intrinsics.areEqual(option.a, currentSelection != null ? currentSelection.a : null) ? DispatcherKey.a0 : null, null, false, null, null, composer, 6, 500);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 11. It emits a first icon button, disabled while draft.g is true. Then it shows
            // either a progress indicator, when draft.g is true, or a send button, when it is
            // false.
            case 11: {
                NetworkUtilsHolder networkUtilsHolder = (NetworkUtilsHolder) this.first;
                ComposeDraft draft = (ComposeDraft) this.second;
                Function1 onSend = (Function1) this.third;
                String text = (String) this.fourth;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composerRef = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                columnScope.getClass();
                boolean shouldRender = (changedFlags & 17) != 16;
                Composer composer = (Composer) composerRef;
                if (composer.shouldExecute(shouldRender, changedFlags & 1)) {
                    boolean holderChanged = composer.changedInstance(networkUtilsHolder);
                    Object onFirstClick = composer.rememberedValue();
                    if (holderChanged || onFirstClick == Composables.a) {
                        onFirstClick = new ComposeEvent4(networkUtilsHolder, (byte) 5);
                        composer.updateRememberedValue(onFirstClick);
                    }
                    MaterialIconButtonCalls.iconButton((ValueProducer) onFirstClick, null, !draft.g, null, null, DispatcherKey.N, composer, 1572864, 58);
                    // The two branches use different group keys, so switching between the
                    // indicator and the send button replaces that content instead of reusing its
                    // slots.
                    if (draft.g) {
                        composer.startReplaceGroup(-1574459211);
                        // A 24.0f square indicator with 12.0f on one side and a 2.0f stroke.
                        ProgressIndicators.a(PaddingFactory.H(jb7.m(Companion.a, 24.0f), 0.0f, 0.0f, 12.0f, 0.0f, 11), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1574220883);
                        // The send callback is rebuilt when the callback or fourth's text changes.
                        // It captures the text, so a click sends the value from the pass that
                        // built it.
                        boolean sendChanged = composer.changed(onSend) | composer.changed(text);
                        Object onSendClick = composer.rememberedValue();
                        if (sendChanged || onSendClick == Composables.a) {
                            onSendClick = new InvokeStringTask((byte) 6, onSend, text);
                            composer.updateRememberedValue(onSendClick);
                        }
                        // Enabled only while draft.a is not blank, checked with
                        // StringUtils.isBlank.
                        MaterialIconButtonCalls.iconButton((ValueProducer) onSendClick, null, !StringUtils.isBlank(draft.a), null, null, DispatcherKey.O, composer, 1572864, 58);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 12 to 20 run in the methods above, each of which re-casts the same four fields
            // for itself.
            case 12:
                return renderButtons(p1, p2, p3);
            case 13:
                return renderItemList(p1, p2, p3);
            case 14:
                return renderNumberItems(p1, p2, p3);
            case 15:
                return renderSectionTitles(p1, p2, p3);
            case 16:
                return renderLabeledEntries(p1, p2, p3);
            case 17:
                return renderEntries(p1, p2, p3);
            case 18:
                return renderCards(p1, p2, p3);
            case 19:
                return writeBytes(p1, p2, p3);
            case 20:
                return renderIconButtons(p1, p2, p3);
            // Kinds outside 0 to 20. This body returns a modifier instead of Unit.INSTANCE. The result is
            // Companion.a unless all four checks pass, in which case receiver is extended through
            // ComposeScope3.y.
            default: {
                // Each of these casts runs before any group starts, so a wrong type throws before
                // startReplaceGroup and leaves no group unbalanced.
                BrushSpec brush = (BrushSpec) this.first;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) this.second;
                EditableText logLine = (EditableText) this.third;
                OffsetMapping anchored = (OffsetMapping) this.fourth;
                Modifier receiver = (Modifier) p1;
                Composer composerRef = (Composer) p2;
                ((Integer) p3).getClass();
                Composer composer = (Composer) composerRef;
                // This starts as Companion.a and is replaced only in the branch below.
                Modifier result = Companion.a;
                composer.startReplaceGroup(-84507373);
                // The consumed value is unboxed, and the holder below is rebuilt whenever it
                // changes.
                boolean enabled = (Boolean) composer.consume(ComposeScope2.z);
                boolean enabledChanged = composer.changed(enabled);
                Object cachedHolder = composer.rememberedValue();
                if (enabledChanged || cachedHolder == Composables.a) {
                    cachedHolder = new EnabledStateHolder(enabled);
                    composer.updateRememberedValue(cachedHolder);
                }
                EnabledStateHolder holder = (EnabledStateHolder) cachedHolder;
                // This is 0 only for a SolidBrushSpec whose a equals 16L; any other brush, null
                // included, gives 1.
                int brushUsable = brush instanceof SolidBrushSpec && ((SolidBrushSpec) brush).a == 16L ? 0 : 1;
                // The && chain runs left to right, so the consume always happens, while
                // layoutHolder.b and IntPacker.c run only when the tests before them pass.
                if (((EnabledStateHolder2) (LocalValueSource) composer.consume(ComposeScope2.v)).a() && layoutHolder.b() && IntPacker.c(logLine.selection) && brushUsable != 0) {
                    composer.startReplaceGroup(-707487962);
                    AnnotatedText text = logLine.annotated;
                    long range = logLine.selection;
                    IntPacker packedRange = new IntPacker(range);
                    boolean holderChanged = composer.changedInstance(holder);
                    Object cachedEffect = composer.rememberedValue();
                    if (holderChanged || cachedEffect == Composables.a) {
                        // Keyed only on the holder; the text and range are passed to
                        // CoroutineLauncher.o separately.
                        cachedEffect = new ZeroDefaultsB(holder, null, (byte) 18);
                        composer.updateRememberedValue(cachedEffect);
                    }
                    CoroutineLauncher.o(text, packedRange, (Function2) cachedEffect, composer);
                    // The callback captures all five values and is rebuilt when any of them
                    // changes, with logLine and brush compared by changed and the others by
                    // identity.
                    boolean changed = composer.changedInstance(holder) | composer.changedInstance(anchored) | composer.changed(logLine) | composer.changedInstance(layoutHolder) | composer.changed(brush);
                    Object cachedCallback = composer.rememberedValue();
                    if (changed || cachedCallback == Composables.a) {
                        cachedCallback = new TaskContinuation2(holder, anchored, logLine, layoutHolder, brush, (byte) 13);
                        composer.updateRememberedValue(cachedCallback);
                    }
                    result = ComposeScope3.y(receiver, (Function1) cachedCallback);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                }
                // Closes the group opened before the enabled read, on both branches.
                composer.endReplaceGroup();
                return result;
            }
        }
    }

    /**
     * Fixes kind at 6 and places the values where case 6 casts them: label provider, content
     * holder, TriFunction and action.
     */
    public ComposeSlotHost(Function2 labelProvider, ComposeContentHolder contentHolder, TriFunction function3, ValueProducer action) {
        this.kind = (byte) 6;
        this.first = labelProvider;
        this.second = contentHolder;
        this.third = function3;
        this.fourth = action;
    }

    /**
     * The caller chooses the kind. The MutableState goes to fourth even though it is the second parameter;
     * first, second and third go to the fields of the same name.
     */
    public ComposeSlotHost(Object first, MutableState mutable, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = mutable;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills the same fields as the constructor above, but takes the MutableState as the third parameter.
     * Overload resolution picks between them by static argument types, and both put the MutableState in
     * fourth.
     */
    public ComposeSlotHost(Object first, Object second, MutableState mutableState, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = mutableState;
        this.third = third;
    }

    /**
     * Chosen when neither the second nor the third argument is statically a MutableState. A call
     * with a MutableState in both positions matches both constructors above equally and does not
     * compile without a cast.
     */
    public ComposeSlotHost(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
