/*
 * A single three-argument callback type serves many unrelated screens: the kind byte fixed at
 * construction picks which body invoke runs and what receiver and captured hold. Kinds 0, 1, 4 and
 * 9 to 12 are event handlers that write state, start work or push a surface size. Kinds 18 to 21
 * and 23 to 25 go to private helpers, and the remaining listed kinds and the default branch emit
 * Compose UI. Each composable body first tests its change flags, then either emits nodes and
 * remembered callbacks in a fixed order or calls skipToGroupEnd. Remembered values sit in
 * positional slots, so the order of rememberedValue calls in a body must stay the same from one
 * composition to the next.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.gestures.snapping.SnapPosition;

/**
 * Shared three-argument lambda; {@link #kind} selects which body runs and what
 * {@link #receiver} and {@link #captured} hold.
 */
public final class ComposeLambda implements ComposeFunction {
    /**
     * Fixed at construction; invoke switches on it, and any value without its own case runs the
     * settings card in the default branch.
     */
    public final byte kind;
    /**
     * What captured and receiver hold depends on kind; each body casts them back to the types it
     * expects, so a constructor argument that does not match the kind fails with a
     * ClassCastException only when invoke runs.
     */
    public final Object captured;
    public final Object receiver;

    /**
     * Typed for a Function1 receiver; it stores the same three fields as the untyped constructor
     * at the end of the class.
     */
    public ComposeLambda(byte kind, Function1 receiver, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.receiver = receiver;
    }

    /**
     * Draws a text button whose click is a BoundAction of kind 11 over the coroutine scope and the
     * list state. The action is rebuilt only on first composition or when the scope instance or
     * the list state changed, and the button's content is the shared buttonContent lambda.
     */
    private final Object renderContent(Object first, Object second, Object third) {
        CoroutineScope scope = (CoroutineScope) this.receiver;
        LazyListState pair = (LazyListState) this.captured;
        ProvidedValues values = (ProvidedValues) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        values.getClass();
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            boolean invalid = composer.changedInstance(scope) | composer.changed(pair);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composables.EMPTY) {
                onClick = new BoundAction(scope, pair, (byte) 11);
                composer.updateRememberedValue(onClick);
            }
            Coroutines.textButton((ValueProducer) onClick, null, null, ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).buttonColor, 0L, null, ViewModelScope.buttonContent, composer, 12582912, 118);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses between the two candidate targets passed second and third, given the fling velocity
     * passed first, and returns the chosen one boxed as a Float; this body emits no UI and ignores
     * the change flags.
     */
    private final Object computeSwipeTarget(Object first, Object second, Object third) {
        LazyIntValue state = (LazyIntValue) this.receiver;
        LayoutDirection direction = (LayoutDirection) this.captured;
        float velocity = (Float) first;
        float lowerTarget = (Float) second;
        float upperTarget = (Float) third;
        boolean forward = Indexer.isForward(state, velocity);
        Orientation orientation = state.layoutInfo().orientation;
        Orientation vertical = Orientation.Vertical;
        int fling = 0;
        // Horizontal layouts in a right-to-left direction invert the forward sense, so a gesture
        // read as forward counts as backward and the reverse; vertical layouts keep it as
        // computed.
        if (orientation != vertical && direction != LayoutDirection.Ltr) {
            if (!forward) {
                forward = true;
            } else {
                forward = false;
            }
        }
        int pageSize = state.layoutInfo().pageSize;
        float offset;
        // A zero page size would divide by zero, so the offset counts as 0 there.
        if (pageSize == 0) {
            offset = 0.0f;
        } else {
            offset = Indexer.currentOffset(state) / pageSize;
        }
        // fraction keeps what lies past the whole pages: a current offset of 150 over a page of
        // 100 gives offset 1.5 and fraction 0.5. The int cast truncates toward zero, so -1.3 gives
        // -0.3, which is why the tests below use absolute values.
        float fraction = offset - ((float) ((int) offset));
        Density density = state.density;
        // Speeds at or above 400 converted through the state's density count as a fling: fling 1
        // for positive velocity, 2 for negative. Below that, fling stays 0 and position decides.
        // If the conversion gave 800, a velocity of -1000 would set fling 2.
        if (!(Math.abs(velocity) < density.toPx(400.0f))) {
            if (velocity > 0.0f) {
                fling = 1;
            } else {
                fling = 2;
            }
        }
        if (fling == 0) {
            // Past halfway into a page, the upper target wins when moving forward and the lower
            // one stays otherwise: fraction 0.7 going forward returns upperTarget, while fraction
            // 0.5 is not past halfway and goes to the branch below.
            if (Math.abs(fraction) > 0.5f) {
                if (forward) {
                    lowerTarget = upperTarget;
                }
            } else {
                // Up to halfway, the offset is compared with the smaller of 56 converted by
                // density and half the page span, divided by the span. At or past that mark the
                // upper target is chosen only when not moving forward. Below it, the target with
                // the smaller absolute value wins and ties go to the upper one. With a span of
                // 1000 and 150 for the 56, the mark is 0.15, so an offset of 0.2 moving forward
                // keeps lowerTarget.
                float absOffset = Math.abs(offset);
                Density pageDensity = state.density;
                SnapPosition snapPosition = SnapPositions.DEFAULT;
                if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0f), state.pageSpan() / 2.0f) / state.pageSpan()) ? !forward : !(Math.abs(lowerTarget) < Math.abs(upperTarget))) {
                    lowerTarget = upperTarget;
                }
            }
        } else if (fling != 1) {
            if (fling != 2) {
                lowerTarget = 0.0f;
            }
        } else {
            lowerTarget = upperTarget;
        }
        return Float.valueOf(lowerTarget);
    }

    /**
     * Draws an error card: a column padded by 12 holding the message's title, a 4-high spacer and
     * the message body, plus an action button when both actionLabel and action are set.
     */
    private final Object renderDetails(Object first, Object second, Object third) {
        ErrorMessage message = (ErrorMessage) this.receiver;
        FourArgFunction handler = (FourArgFunction) this.captured;
        LayoutScope scope = (LayoutScope) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        scope.getClass();
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier padded = MailScreensKt.padding(modifier, 12.0f);
            BoxLayout measurePolicy = BoxFactory.column(ColorScheme.TOP, ComposeKeys.START, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composer, padded);
            CommonDefaults.COMPANION.getClass();
            // Nodes are emitted in a fixed sequence: startReusableNode, createNode on first
            // insertion or useNode when reusing, then the measure policy, locals, composite hash
            // and modifier setters. Children emitted before endNode become this column's content.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
            ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, locals);
            ComposeSetter.set(composer, ComposeKeys.SET_HASH, Integer.valueOf(hashCode));
            ComposeSetter.commitHash(composer);
            ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, materialized);
            Text.show(NetworkUtils.stringResource(composer, message.titleRes), null, ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.TYPOGRAPHY).titleStyle, composer, 0, 0, 131066);
            DividerCompose.spacer(composer, SizeModifiers.height(modifier, 4.0f));
            Text.show(NetworkUtils.stringResource(composer, message.messageRes), null, ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.TYPOGRAPHY).bodyStyle, composer, 0, 0, 131066);
            // The no-action branch still opens and closes an empty replace group under its own
            // key, so switching between the branches replaces content rather than reusing the
            // other branch's slots.
            if (message.actionLabel == null || message.action == null) {
                composer.startReplaceGroup(-1353726842);
                composer.endReplaceGroup();
            } else {
                CodeHelpers.startSpacedGroup(4.0f, -1353994000, composer, composer, modifier);
                // The click, a BoundAction of kind 23 over handler and message, is rebuilt only on
                // first composition or when the handler instance or the message changed; the
                // button's content is a ConfigLoader of kind 15 over the message.
                boolean invalid = composer.changedInstance(handler) | composer.changed(message);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composables.EMPTY) {
                    onClick = new BoundAction(handler, message, (byte) 23);
                    composer.updateRememberedValue(onClick);
                }
                ContextUtils.button((ValueProducer) onClick, null, false, null, null, null, Coroutines.composableLambda(-1408340796, new ConfigLoader(message, (byte) 15), composer), composer, 805306368, 510);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a Modifier from an animated version of what source produces. The incoming modifier
     * argument is not used, and the third argument is only checked to be a non-null Integer.
     */
    private final Object collectState(Object first, Object second, Object third) {
        ValueProducer source = (ValueProducer) this.captured;
        Function1 modifierFactory = (Function1) this.receiver;
        Modifier modifier = (Modifier) first;
        Composer rawComposer = (Composer) second;
        ((Integer) third).getClass();
        Composer composer = (Composer) rawComposer;
        // Four slots are remembered in order inside this replace group: the derived target, the
        // animation, the effect and the provider. The first two are created once and never rebuilt
        // afterwards.
        composer.startReplaceGroup(759876635);
        Object rememberedTarget = composer.rememberedValue();
        Object empty = Composables.EMPTY;
        if (rememberedTarget == empty) {
            rememberedTarget = StateHolder2.derivedStateOf(source);
            composer.updateRememberedValue(rememberedTarget);
        }
        ValueHolder5 target = (ValueHolder5) rememberedTarget;
        Object rememberedAnimation = composer.rememberedValue();
        // The animation starts from the target's value at first composition, with the
        // OffsetDefaults converter and the threshold wrapped as an Offset. Later changes are left
        // to the effect launched below, which receives both target and animation.
        if (rememberedAnimation == empty) {
            Offset value = (Offset) target.getValue();
            long packed = value.packed;
            OffsetConverter converter = OffsetDefaults.CONVERTER;
            long threshold = OffsetDefaults.THRESHOLD;
            Offset visibilityThreshold = new Offset(threshold);
            rememberedAnimation = new StateUpdateAction(value, converter, visibilityThreshold, 8);
            composer.updateRememberedValue(rememberedAnimation);
        }
        StateUpdateAction animation = (StateUpdateAction) rememberedAnimation;
        boolean animationChanged = composer.changedInstance(animation);
        Object effect = composer.rememberedValue();
        if (animationChanged || effect == empty) {
            effect = new MultiStepContinuation(target, animation, null, (byte) 12);
            composer.updateRememberedValue(effect);
        }
        DispatchLambda.launchedEffect(composer, (Function2) effect, Unit.INSTANCE);
        AnimationState animationState = animation.state;
        boolean stateChanged = composer.changed(animationState);
        Object provider = composer.rememberedValue();
        // The provider wraps the animation's state and is rebuilt only if that state object
        // changes; modifierFactory receives it, and its result is what this body returns.
        if (stateChanged || provider == empty) {
            provider = new StateValueProvider(animationState, (byte) 4);
            composer.updateRememberedValue(provider);
        }
        Modifier result = (Modifier) modifierFactory.invoke((ValueProducer) provider);
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Builds the same rows as the MenuOption menu, but over SettingsEvent entries, with labels
     * picked by ordinal.
     */
    private final Object renderOptions(Object first, Object second, Object third) {
        Function1 onSelect = (Function1) this.receiver;
        SettingsEvent selected = (SettingsEvent) this.captured;
        LayoutScope scope = (LayoutScope) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        scope.getClass();
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            for (SettingsEvent event : (Iterable<SettingsEvent>) SettingsEvent.ENTRIES) {
                int ordinal = event.ordinal();
                int labelRes = 2131822944;
                int groupKey = 639510574;
                // Ordinal 4 keeps the defaults declared above the switch; any ordinal past 5
                // throws through noBranch.
                switch (ordinal) {
                    case 0:
                        groupKey = 639500078;
                        labelRes = 2131822946;
                        break;
                    case 1:
                        groupKey = 639502703;
                        labelRes = 2131822947;
                        break;
                    case 2:
                        groupKey = 639505326;
                        labelRes = 2131822948;
                        break;
                    case 3:
                        groupKey = 639507951;
                        labelRes = 2131822949;
                        break;
                    case 4:
                        break;
                    case 5:
                        groupKey = 639513199;
                        labelRes = 2131822945;
                        break;
                    default:
                        throw HashCombiner.noBranch(composer, 639498922, false);
                }
                String label = CodeHelpers.groupString(composer, groupKey, labelRes, composer, false);
                ComposableLambda text = Coroutines.composableLambda(-1468920589, new ComposeLambda13(label, (byte) 9), composer);
                // Each row's click, a LambdaDispatch of kind 13, is rebuilt when onSelect or the
                // row's ordinal changed. Rows share one loop, so their remembered slots are
                // consumed in entry order.
                boolean invalid = composer.changed(onSelect) | composer.changed(event.ordinal());
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composables.EMPTY) {
                    onClick = new LambdaDispatch(onSelect, event, (byte) 13);
                    composer.updateRememberedValue(onClick);
                }
                ComposeWidgets.menuItem(text, (ValueProducer) onClick, null, Coroutines.composableLambda(1152094518, new ContentSwitchFunction(event, selected, (byte) 5), composer), null, false, null, null, composer, 3078, 500);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Resolves a typeface for the font parameters passed first and applies it to the receiver's
     * spannable over the range start to end.
     */
    private final Object applyTypefaceSpan(Object first, Object second, Object third) {
        Typeface typeface;
        Spannable spannable = (Spannable) this.receiver;
        TypefaceSource source = (TypefaceSource) this.captured;
        FontSpanParams params = (FontSpanParams) first;
        int start = (Integer) second;
        int end = (Integer) third;
        FontFamily family = params.fontFamily;
        LocaleList locales = params.localeList;
        // A missing locale list falls back to LocaleList.DEFAULT; a missing style passes 0 and a
        // missing weight passes 65535 to resolve.
        if (locales == null) {
            locales = LocaleList.DEFAULT;
        }
        FontStyle style = params.fontStyle;
        int weightValue = 0;
        int styleValue = style != null ? style.value : 0;
        FontWeight weight = params.fontWeight;
        if (weight != null) {
            weightValue = weight.value;
        } else {
            weightValue = 65535;
        }
        ActionItemState state = (ActionItemState) source.state;
        TypefaceValue resolved = ((FontResolver) state.resolver).resolve(family, locales, styleValue, weightValue);
        // A result that fails the instanceof test, which includes null, is wrapped in a new
        // CanvasState linked to the previous cache and stored as state.cache, and the typeface is
        // read from that new entry's value. Either path null-checks the value before the cast.
        if (!(resolved instanceof TypefaceValue)) {
            CanvasState cache = state.cache;
            Object cached = (state.cache = new CanvasState(resolved, cache)).value;
            cached.getClass();
            typeface = (Typeface) cached;
        } else {
            Object value = resolved.value;
            value.getClass();
            typeface = (Typeface) value;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range does not take on the font.
        spannable.setSpan(new FontSpan(typeface, (byte) 1), start, end, 33);
        return Unit.INSTANCE;
    }

    /**
     * Writes length bytes from offset into the receiver buffer and, if anything is then pending,
     * passes the pending count and the buffer's array to the listener.
     */
    private final Object writeBytes(Object first, Object second, Object third) {
        ByteBufferLock buffer = (ByteBufferLock) this.receiver;
        TextMeasurer listener = (TextMeasurer) this.captured;
        byte[] bytes = (byte[]) first;
        int offset = (Integer) second;
        int length = (Integer) third;
        // A null array fails here, before the lock is taken.
        bytes.getClass();
        // Write and notify share the buffer's monitor, so concurrent writers are serialized and
        // the listener sees a pending count that matches the array. The listener runs while the
        // lock is held, so it must not wait on another thread that needs this buffer.
        synchronized (buffer) {
            buffer.write(offset, length, bytes);
            int pending = buffer.pending;
            if (pending > 0) {
                listener.onData(pending, buffer.buffer);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a pointer-input Modifier for a text field, backed by a remembered coroutine scope, a
     * shared state and a runner-keyed effect; the modifier argument is unused and the third
     * argument is only type-checked.
     */
    private final Object createPointerModifier(Object first, Object second, Object third) {
        ConnectionsTextField field = (ConnectionsTextField) this.receiver;
        SessionRunner runner = (SessionRunner) this.captured;
        Modifier modifier = (Modifier) first;
        Composer rawComposer = (Composer) second;
        ((Integer) third).getClass();
        Composer composer = (Composer) rawComposer;
        composer.startReplaceGroup(-102778667);
        Object rememberedScope = composer.rememberedValue();
        Object empty = Composables.EMPTY;
        if (rememberedScope == empty) {
            rememberedScope = DispatchLambda.rememberScope(composer);
            composer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope scope = (CoroutineScope) rememberedScope;
        Object rememberedState = composer.rememberedValue();
        if (rememberedState == empty) {
            // The shared state starts as null; both the disposable effect and the pointer handler
            // receive it.
            rememberedState = MutableStateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedState);
        }
        MutableState state = (MutableState) rememberedState;
        // The field is wrapped in a state by rememberUpdated, and the handler receives that state
        // instead of the field itself.
        MutableState currentField = MutableStateFactory.rememberUpdated(field, composer);
        boolean runnerChanged = composer.changed(runner);
        Object effect = composer.rememberedValue();
        if (runnerChanged || effect == empty) {
            effect = new ChannelRequest(state, runner, (byte) 27);
            composer.updateRememberedValue(effect);
        }
        // The effect, a ChannelRequest of kind 27 over the shared state and the runner, is keyed
        // on runner and rebuilt only when runner changes.
        DispatchLambda.disposableEffect(runner, (Function1) effect, composer);
        boolean invalid = composer.changedInstance(scope) | composer.changed(runner) | composer.changed(currentField);
        Object rememberedHandler = composer.rememberedValue();
        if (invalid || rememberedHandler == empty) {
            rememberedHandler = new PointerInputHandler2(scope, state, runner, currentField);
            composer.updateRememberedValue(rememberedHandler);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
        // The result starts from EmptyModifier, not from the modifier passed in, with pointer
        // input keyed on runner; the handler is rebuilt when the scope, the runner or the wrapped
        // field changes.
        Modifier result = DefaultDispatcher.pointerInput(EmptyModifier.INSTANCE, runner, handler);
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Hands the processor state and holder to a ContentSwitchFunction of kind 22 as the content of
     * an enter/exit animated block, followed by a divider.
     */
    private final Object renderFrame(Object first, Object second, Object third) {
        ProcessorState state = (ProcessorState) this.receiver;
        ValueHolder5 holder = (ValueHolder5) this.captured;
        ModifierRecord record = (ModifierRecord) first;
        Composer rawComposer = (Composer) second;
        int flags = (Integer) third;
        record.getClass();
        boolean changed = (flags & 17) != 16;
        int force = flags & 1;
        Composer composer = (Composer) rawComposer;
        if (composer.shouldExecute(changed, force)) {
            ValueFactory.render(AnimationDefaults.ENTER, null, AnimationDefaults.EXIT, null, Coroutines.composableLambda(1669693766, new ContentSwitchFunction(state, holder, (byte) 22), composer), null, composer, 199686, 470);
            AnimationDefaults.divider(null, 0.0f, 0L, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Values used by several cases are read once here: the empty modifier, the node factory,
        // the empty-slot marker and Unit.
        byte kind = this.kind;
        Modifier modifier = EmptyModifier.INSTANCE;
        Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
        Object empty = Composables.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                Function1 block = (Function1) receiver;
                Throwable error = (Throwable) first;
                // Passes the receiver block, the captured value and the coroutine context from the
                // third argument to invokeWithHandler; the Throwable passed first is cast but not
                // otherwise used.
                ExceptionHandling.invokeWithHandler(block, captured, (CoroutineContext) third);
                break;
            }
            case 1: {
                OvalView view = (OvalView) receiver;
                ValueProducer onDone = (ValueProducer) captured;
                int index = (Integer) first;
                String text = (String) second;
                Integer code = (Integer) third;
                // Both null checks run before any state is written, so a null text or view leaves
                // all three states untouched; onDone runs only after index, text and code are
                // stored.
                text.getClass();
                view.getClass();
                view.index.setIntValue(index);
                view.text.setValue(text);
                view.code.setValue(code);
                onDone.invoke();
                break;
            }
            case 2: {
                Iterable records = (List) receiver;
                KeyArgument argument = (KeyArgument) captured;
                TgHolder row = (TgHolder) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                row.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Linear search for the first record whose key equals the argument's key; when
                    // nothing matches, next ends as null, which leads to the fallback label.
                    Iterator iterator = records.iterator();
                    Object next;
                    while (true) {
                        if (iterator.hasNext()) {
                            next = iterator.next();
                            if (Objects2.areEqual(((KeyRecord) next).key, argument.key)) {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    KeyRecord record = (KeyRecord) next;
                    String label = record != null ? record.label : null;
                    // When a record matched, an empty replace group under its own key stands in
                    // for the fallback branch's string lookup.
                    if (label == null) {
                        label = CodeHelpers.groupString(composer, 2128848072, 2131821031, composer, false);
                    } else {
                        composer.startReplaceGroup(2128845158);
                        composer.endReplaceGroup();
                    }
                    // The label, found or fallback, is formatted into a string resource as its
                    // only argument.
                    Text.show(NetworkUtils.formattedString(2131821034, new Object[]{label}, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                Iterable records = (List) receiver;
                FilterHolder filter = (FilterHolder) captured;
                TgHolder row = (TgHolder) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                row.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Same lookup as kind 2, but over PairedKey entries against the filter's key,
                    // and the label is shown without formatting.
                    Iterator iterator = records.iterator();
                    Object next;
                    while (true) {
                        if (iterator.hasNext()) {
                            next = iterator.next();
                            if (Objects2.areEqual(((PairedKey) next).key, filter.key)) {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    PairedKey match = (PairedKey) next;
                    String label = match != null ? match.label : null;
                    if (label == null) {
                        label = CodeHelpers.groupString(composer, 2011199464, 2131821044, composer, false);
                    } else {
                        composer.startReplaceGroup(2011196457);
                        composer.endReplaceGroup();
                    }
                    Text.show(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                ConnectionsViewModel viewModel = (ConnectionsViewModel) receiver;
                MutableState pending = (MutableState) captured;
                ConnectionProfile profile = (ConnectionProfile) first;
                ConnectionCallback callback = (ConnectionCallback) second;
                boolean enabled = (Boolean) third;
                profile.getClass();
                // Two pieces of work are started on the view model's scope, one with the profile
                // and callback and one with the profile's id and the enabled flag. profile is
                // null-checked before either starts, and pending is cleared right after both calls
                // return.
                Coroutines.launch(ViewModelScope.scopeOf(viewModel), null, null, new Continuation(viewModel, profile, callback, null), 3);
                String id = profile.id;
                id.getClass();
                Coroutines.launch(ViewModelScope.scopeOf(viewModel), null, null, new RemotePeerSync(viewModel, id, enabled, null, (byte) 0), 3);
                pending.setValue(null);
                break;
            }
            case 5: {
                Function1 builder = (Function1) receiver;
                FocusFactory focus = (FocusFactory) captured;
                LayoutScope scope = (LayoutScope) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                boolean changed = (flags & 17) != 16;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, flags & 1)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ComposeContentHolder();
                        composer.updateRememberedValue(remembered);
                    }
                    ComposeContentHolder holder = (ComposeContentHolder) remembered;
                    // The holder is remembered once and cleared before builder fills it, so each
                    // execution starts from an empty list instead of adding to items from earlier
                    // compositions.
                    holder.items.clear();
                    builder.invoke(holder);
                    holder.render(focus, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                SortOrder selected = (SortOrder) captured;
                Function1 onSelect = (Function1) receiver;
                SwitchDispatcher scope = (SwitchDispatcher) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    for (SortOrder option : (Iterable<SortOrder>) SortOrder.ENTRIES) {
                        // Selection compares by identity with the captured option, so exactly one
                        // row is checked when the captured value is one of the entries, and none
                        // when it is null.
                        boolean isSelected = option == selected;
                        // Each row's click, a SelectAction of kind 8, is rebuilt when onSelect or
                        // the row's ordinal changed; the label is an OffsetFactory of kind 25 over
                        // the option.
                        boolean invalid = composer.changed(onSelect) | composer.changed(option.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new SelectAction(onSelect, option, (byte) 8);
                            composer.updateRememberedValue(onClick);
                        }
                        CheckBoxGroup.option(isSelected, (ValueProducer) onClick, Coroutines.composableLambda(1675762581, new OffsetFactory(option, (byte) 25), composer), null, false, null, null, null, null, composer, 384, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 7: {
                ShapeValue selected = (ShapeValue) captured;
                Function1 onSelect = (Function1) receiver;
                SwitchDispatcher scope = (SwitchDispatcher) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Same pattern as kind 6, over ShapeValue entries, with SelectAction kind 6
                    // and label kind 20.
                    for (ShapeValue option : (Iterable<ShapeValue>) ShapeValue.ENTRIES) {
                        boolean isSelected = selected == option;
                        boolean invalid = composer.changed(onSelect) | composer.changed(option.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new SelectAction(onSelect, option, (byte) 6);
                            composer.updateRememberedValue(onClick);
                        }
                        CheckBoxGroup.option(isSelected, (ValueProducer) onClick, Coroutines.composableLambda(1996758740, new OffsetFactory(option, (byte) 20), composer), null, false, null, null, null, null, composer, 384, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 8: {
                ShapeHolder selected = (ShapeHolder) captured;
                Function1 onSelect = (Function1) receiver;
                SwitchDispatcher scope = (SwitchDispatcher) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Same pattern again, over ShapeHolder entries, with SelectAction kind 7 and
                    // label kind 21.
                    for (ShapeHolder option : (Iterable<ShapeHolder>) ShapeHolder.ENTRIES) {
                        boolean isSelected = selected == option;
                        boolean invalid = composer.changed(onSelect) | composer.changed(option.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new SelectAction(onSelect, option, (byte) 7);
                            composer.updateRememberedValue(onClick);
                        }
                        CheckBoxGroup.option(isSelected, (ValueProducer) onClick, Coroutines.composableLambda(-1071946014, new OffsetFactory(option, (byte) 21), composer), null, false, null, null, null, null, composer, 384, 4088);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 9: {
                MutableStateFlow sizeFlow = (MutableStateFlow) receiver;
                TtyState terminal = (TtyState) captured;
                Integer boxedWidth = (Integer) first;
                int width = boxedWidth;
                Integer boxedHeight = (Integer) second;
                int height = boxedHeight;
                int extra = (Integer) third;
                // The width and height pair is published to the flow before the surface hears of
                // the new size; the third value goes only to the surface. Kinds 10 and 11 repeat
                // this for their own connection's surface.
                Pair2 size = new Pair2(boxedWidth, boxedHeight);
                ((StateFlowImpl) sizeFlow).update(null, size);
                terminal.surface.onSizeChanged(width, height, extra);
                break;
            }
            case 10: {
                MutableStateFlow sizeFlow = (MutableStateFlow) receiver;
                RdpConnectionState connection = (RdpConnectionState) captured;
                Integer boxedWidth = (Integer) first;
                int width = boxedWidth;
                Integer boxedHeight = (Integer) second;
                int height = boxedHeight;
                int extra = (Integer) third;
                Pair2 size = new Pair2(boxedWidth, boxedHeight);
                ((StateFlowImpl) sizeFlow).update(null, size);
                connection.surface.onSizeChanged(width, height, extra);
                break;
            }
            case 11: {
                MutableStateFlow sizeFlow = (MutableStateFlow) receiver;
                Spice spice = (Spice) captured;
                Integer boxedWidth = (Integer) first;
                int width = boxedWidth;
                Integer boxedHeight = (Integer) second;
                int height = boxedHeight;
                int extra = (Integer) third;
                Pair2 size = new Pair2(boxedWidth, boxedHeight);
                ((StateFlowImpl) sizeFlow).update(null, size);
                spice.surface.onSizeChanged(width, height, extra);
                break;
            }
            case 12: {
                VncConfig config = (VncConfig) receiver;
                MutableStateFlow sizeFlow = (MutableStateFlow) captured;
                Integer boxedWidth = (Integer) first;
                int width = boxedWidth;
                Integer boxedHeight = (Integer) second;
                int height = boxedHeight;
                int extra = (Integer) third;
                // While config.locked holds true, the size change is dropped: neither the flow nor
                // the surface hears of it.
                if (!((Boolean) ((StateFlowImpl) config.locked).getValue()).booleanValue()) {
                    Pair2 size = new Pair2(boxedWidth, boxedHeight);
                    StateFlowImpl flow = (StateFlowImpl) sizeFlow;
                    flow.getClass();
                    flow.update(null, size);
                    config.surface.onSizeChanged(width, height, extra);
                }
                break;
            }
            case 13: {
                ArrayList items = (ArrayList) receiver;
                PersistentMap states = (PersistentMap) captured;
                BoxWithConstraintsScope box = (BoxWithConstraintsScope) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                box.getClass();
                long constraints = box.constraints;
                // If the caller left bits 1 and 2 empty, they are filled from whether box changed.
                // Flags 16 becomes 18 for an unchanged box, which 19 masks to 18 so the body may
                // skip, or 20 for a changed one, which masks to 16 and makes the body run.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) rawComposer).changed(box) ? 4 : 2;
                }
                boolean changed = (flags & 19) != 18;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Sizes are in pixels: 64 and 8 go through the local density. The start
                    // position sits one button width plus a margin from the right edge and at 0.3
                    // of the height; with maximum constraints of 1080 by 2000, a button of 168 and
                    // a margin of 21, it starts at x 891 and y 600.
                    Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
                    float maxWidth = Constraints.maxWidth(constraints);
                    float maxHeight = Constraints.maxHeight(constraints);
                    float buttonSize = density.toPx(64.0f);
                    float margin = density.toPx(8.0f);
                    Object rememberedX = composer.rememberedValue();
                    // Both positions are remembered once, so later constraint changes do not move
                    // the button; only the drag handler below is rebuilt from the new sizes.
                    if (rememberedX == empty) {
                        rememberedX = MutableStateFactory.mutableStateOf(maxWidth - buttonSize - margin);
                        composer.updateRememberedValue(rememberedX);
                    }
                    MutableState offsetX = (MutableState) rememberedX;
                    Object rememberedY = composer.rememberedValue();
                    if (rememberedY == empty) {
                        rememberedY = MutableStateFactory.mutableStateOf(maxHeight * 0.3f);
                        composer.updateRememberedValue(rememberedY);
                    }
                    MutableState offsetY = (MutableState) rememberedY;
                    Object rememberedOffset = composer.rememberedValue();
                    if (rememberedOffset == empty) {
                        rememberedOffset = new ScaffoldDelegate(offsetX, offsetY, (byte) 7);
                        composer.updateRememberedValue(rememberedOffset);
                    }
                    Modifier offsetModifier = ShapeFactory.offset(modifier, (Function1) rememberedOffset);
                    // The drag handler, a ScaleState over the four sizes and both position states,
                    // is rebuilt when any of the four sizes changes.
                    boolean invalid = composer.changed(buttonSize) | composer.changed(maxWidth) | composer.changed(margin) | composer.changed(maxHeight);
                    Object rememberedHandler = composer.rememberedValue();
                    if (invalid || rememberedHandler == empty) {
                        rememberedHandler = new ScaleState(buttonSize, maxWidth, margin, maxHeight, offsetX, offsetY);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    // pointerInput is keyed on Unit, so a new handler instance is what carries the
                    // new sizes to it.
                    Modifier draggable = DefaultDispatcher.pointerInput(offsetModifier, unit, (PointerInputEventHandler) rememberedHandler);
                    HorizontalBias alignment = ComposeKeys.CENTER_HORIZONTALLY;
                    BoxLayout measurePolicy = BoxFactory.column(ColorScheme.TOP, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Broadcast.materialize(composer, draggable);
                    CommonDefaults.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, locals);
                    ComposeSetter.set(composer, ComposeKeys.SET_HASH, Integer.valueOf(hashCode));
                    ComposeSetter.commitHash(composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, materialized);
                    composer.startReplaceGroup(-93157478);
                    // Each item gets its state from states and two ContentSwitchFunction2 actions,
                    // kinds 0 and 1, each rebuilt when the map or the item instance changes; the
                    // loop sits inside one replace group in the column node.
                    for (ProtoItem item : (ArrayList<ProtoItem>) items) {
                        ItemState state = states.stateOf(item);
                        boolean firstChanged = composer.changedInstance(states) | composer.changedInstance(item);
                        Object firstAction = composer.rememberedValue();
                        if (firstChanged || firstAction == empty) {
                            firstAction = new ContentSwitchFunction2(states, item, (byte) 0);
                            composer.updateRememberedValue(firstAction);
                        }
                        ValueProducer onFirst = (ValueProducer) firstAction;
                        boolean secondChanged = composer.changedInstance(states) | composer.changedInstance(item);
                        Object secondAction = composer.rememberedValue();
                        if (secondChanged || secondAction == empty) {
                            secondAction = new ContentSwitchFunction2(states, item, (byte) 1);
                            composer.updateRememberedValue(secondAction);
                        }
                        ProtoUtils.item(item, state, onFirst, (ValueProducer) secondAction, composer, 64);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 14: {
                ModelHolder model = (ModelHolder) receiver;
                MutableState expanded = (MutableState) captured;
                TgHolder row = (TgHolder) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                row.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // The icon follows expanded: the up icon when it is true, the down icon
                    // otherwise.
                    TextLabelComponents.icon(((Boolean) expanded.getValue()).booleanValue() ? FlowKt.upIcon() : BrushFactory.downIcon(), null, null, 0L, composer, 48, 12);
                    String label = JsonBuilder.spacedString(4.0f, 2131822822, composer, composer, modifier);
                    Text.show(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // The primary-coloured "(active)" tag and its 8-wide spacer appear only while
                    // the model is active; otherwise an empty replace group under a different key
                    // takes their place.
                    if (model.isActive()) {
                        composer.startReplaceGroup(940501464);
                        DividerCompose.spacer(composer, SizeModifiers.width(modifier, 8.0f));
                        TextStyle style = ThemeInfo.of(composer, ThemeAccess.TYPOGRAPHY).labelStyle;
                        Text.show("(active)", null, ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).primaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(940751324);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 15: {
                ActionItem item = (ActionItem) receiver;
                ValueProducer onRemove = (ValueProducer) captured;
                LayoutScope scope = (LayoutScope) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    // Builds a column padded by 8 whose first child is a row holding the
                    // action-type dropdown, weighted to fill the row, and the remove button. The
                    // row's node is closed before the type-specific fields, so those fields sit in
                    // the column below the row.
                    Modifier padded = MailScreensKt.padding(modifier, 8.0f);
                    BoxLayout columnPolicy = BoxFactory.column(ColorScheme.TOP, ComposeKeys.START, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.materialize(composer, padded);
                    CommonDefaults.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, columnLocals);
                    ComposeSetter.set(composer, ComposeKeys.SET_HASH, Integer.valueOf(columnHash));
                    ComposeSetter.commitHash(composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, columnModifier);
                    VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
                    HorizontalArrangement start = ColorScheme.START;
                    MeasurePolicy rowPolicy = LayoutFactory.row(start, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Broadcast.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, rowPolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, rowLocals);
                    JsonBuilder.setHash(rowHash, composer, ComposeKeys.SET_HASH, composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, rowModifier);
                    // typeState is read here to select the dropdown's value and read again after
                    // the row is closed to pick the fields.
                    ActionType type = (ActionType) item.typeState.getValue();
                    LabelMapper labels = new LabelMapper((byte) 17);
                    WeightElement weight = new WeightElement(1.0f, true);
                    boolean typeChanged = composer.changed(item);
                    Object rememberedSelect = composer.rememberedValue();
                    if (typeChanged || rememberedSelect == empty) {
                        rememberedSelect = new RemoteSelector(item, (byte) 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onTypeSelected = (Function1) rememberedSelect;
                    CommonUtils2.dropdown(ActionType.ENTRIES, type, labels, weight, onTypeSelected, composer, 0);
                    CommonUtils2.iconButton(onRemove, null, false, null, null, ShapeFactory.actionRemoveContent, composer, 1572864, 62);
                    composer.endNode();
                    int ordinal = ((ActionType) item.typeState.getValue()).ordinal();
                    // Ordinal 4 adds one value field, ordinal 6 adds two stacked fields with 4 of
                    // top padding on the second, and any other ordinal emits only an empty group.
                    // The fields' change handlers are RemoteSelectors of kinds 1, 2 and 3 over the
                    // item.
                    if (ordinal == 4) {
                        composer.startReplaceGroup(-1180579131);
                        String value = (String) item.valueState.getValue();
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                        boolean valueChanged = composer.changed(item);
                        Object onValueChange = composer.rememberedValue();
                        if (valueChanged || onValueChange == empty) {
                            onValueChange = new RemoteSelector(item, (byte) 1);
                            composer.updateRememberedValue(onValueChange);
                        }
                        MathUtils.textField(value, (Function1) onValueChange, fullWidth, false, false, null, ShapeFactory.valueFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        composer.endReplaceGroup();
                    } else if (ordinal != 6) {
                        composer.startReplaceGroup(-1179613698);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1180252639);
                        String firstValue = (String) item.firstState.getValue();
                        Modifier firstModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                        boolean firstChanged = composer.changed(item);
                        Object onFirstChange = composer.rememberedValue();
                        if (firstChanged || onFirstChange == empty) {
                            onFirstChange = new RemoteSelector(item, (byte) 2);
                            composer.updateRememberedValue(onFirstChange);
                        }
                        MathUtils.textField(firstValue, (Function1) onFirstChange, firstModifier, false, false, null, ShapeFactory.firstFieldLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        String secondValue = (String) item.secondState.getValue();
                        Modifier secondModifier = MailScreensKt.paddingEach(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13);
                        boolean secondChanged = composer.changed(item);
                        Object onSecondChange = composer.rememberedValue();
                        if (secondChanged || onSecondChange == empty) {
                            onSecondChange = new RemoteSelector(item, (byte) 3);
                            composer.updateRememberedValue(onSecondChange);
                        }
                        MathUtils.textField(secondValue, (Function1) onSecondChange, secondModifier, false, false, null, ShapeFactory.secondFieldLabel, null, null, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
                        composer.endReplaceGroup();
                    }
                    // Closes the column opened at the start of the case; the row was closed
                    // earlier.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 16: {
                WvHolder holder = (WvHolder) receiver;
                ValueProducer onRemove = (ValueProducer) captured;
                LayoutScope scope = (LayoutScope) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    Modifier padded = MailScreensKt.padding(modifier, 8.0f);
                    BoxLayout columnPolicy = BoxFactory.column(ColorScheme.TOP, ComposeKeys.START, composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Broadcast.materialize(composer, padded);
                    CommonDefaults.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, columnLocals);
                    ComposeSetter.set(composer, ComposeKeys.SET_HASH, Integer.valueOf(columnHash));
                    ComposeSetter.commitHash(composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, columnModifier);
                    VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
                    HorizontalArrangement start = ColorScheme.START;
                    MeasurePolicy rowPolicy = LayoutFactory.row(start, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Broadcast.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, rowPolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, rowLocals);
                    JsonBuilder.setHash(rowHash, composer, ComposeKeys.SET_HASH, composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, rowModifier);
                    // Mirrors kind 15 for a condition: a type dropdown and a remove button in a
                    // row, then fields chosen by the type.
                    StateCell typeState = holder.typeState;
                    StateCell flagState = holder.flagState;
                    ConditionType type = (ConditionType) typeState.getValue();
                    LabelMapper typeLabels = new LabelMapper((byte) 15);
                    WeightElement weight = new WeightElement(1.0f, true);
                    boolean typeChanged = composer.changed(holder);
                    Object rememberedSelect = composer.rememberedValue();
                    if (typeChanged || rememberedSelect == empty) {
                        rememberedSelect = new RemoteSelector2(holder, (byte) 0);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Function1 onTypeSelected = (Function1) rememberedSelect;
                    CommonUtils2.dropdown(ConditionType.ENTRIES, type, typeLabels, weight, onTypeSelected, composer, 0);
                    CommonUtils2.iconButton(onRemove, null, false, null, null, ShapeFactory.conditionRemoveContent, composer, 1572864, 62);
                    composer.endNode();
                    int ordinal = ((ConditionType) holder.typeState.getValue()).ordinal();
                    // Ordinals 3 and 4 show a true option and a false option bound to flagState.
                    // One reads the flag and the other its negation, so exactly one of the two is
                    // selected. Their actions are RemoteSelector3 over the holder, kind 0 for true
                    // and kind 1 for false.
                    if (ordinal == 3 || ordinal == 4) {
                        composer.startReplaceGroup(765964533);
                        MeasurePolicy togglePolicy = LayoutFactory.row(start, ComposeKeys.TOP, composer, 0);
                        int toggleHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap toggleLocals = composer.getCurrentCompositionLocalMap();
                        Modifier toggleModifier = Broadcast.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, togglePolicy);
                        ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, toggleLocals);
                        JsonBuilder.setHash(toggleHash, composer, ComposeKeys.SET_HASH, composer);
                        ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, toggleModifier);
                        boolean flagSet = ((Boolean) flagState.getValue()).booleanValue();
                        boolean trueChanged = composer.changed(holder);
                        Object onTrue = composer.rememberedValue();
                        if (trueChanged || onTrue == empty) {
                            onTrue = new RemoteSelector3(holder, (byte) 0);
                            composer.updateRememberedValue(onTrue);
                        }
                        CheckBoxGroup.option(flagSet, (ValueProducer) onTrue, ShapeFactory.trueLabel, null, false, null, null, null, null, composer, 384, 4088);
                        DividerCompose.spacer(composer, SizeModifiers.width(modifier, 8.0f));
                        boolean flagCleared = !((Boolean) flagState.getValue()).booleanValue();
                        boolean falseChanged = composer.changed(holder);
                        Object onFalse = composer.rememberedValue();
                        if (falseChanged || onFalse == empty) {
                            onFalse = new RemoteSelector3(holder, (byte) 1);
                            composer.updateRememberedValue(onFalse);
                        }
                        CheckBoxGroup.option(flagCleared, (ValueProducer) onFalse, ShapeFactory.falseLabel, null, false, null, null, null, null, composer, 384, 4088);
                        // The toggle row's node closes before its replace group ends, so node and
                        // group nesting stay matched.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Other ordinals show a full-width value dropdown and, below it with 4 of
                        // top padding, a text field; both write back through RemoteSelector2 of
                        // kinds 1 and 2.
                        composer.startReplaceGroup(766480187);
                        ConditionValue value = (ConditionValue) holder.valueState.getValue();
                        LabelMapper valueLabels = new LabelMapper((byte) 16);
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                        boolean valueChanged = composer.changed(holder);
                        Object rememberedValueSelect = composer.rememberedValue();
                        if (valueChanged || rememberedValueSelect == empty) {
                            rememberedValueSelect = new RemoteSelector2(holder, (byte) 1);
                            composer.updateRememberedValue(rememberedValueSelect);
                        }
                        Function1 onValueSelected = (Function1) rememberedValueSelect;
                        CommonUtils2.dropdown(ConditionValue.ENTRIES, value, valueLabels, fullWidth, onValueSelected, composer, 3072);
                        String text = (String) holder.textState.getValue();
                        Modifier textModifier = MailScreensKt.paddingEach(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13);
                        boolean textChanged = composer.changed(holder);
                        Object onTextChange = composer.rememberedValue();
                        if (textChanged || onTextChange == empty) {
                            onTextChange = new RemoteSelector2(holder, (byte) 2);
                            composer.updateRememberedValue(onTextChange);
                        }
                        MathUtils.textField(text, (Function1) onTextChange, textModifier, false, false, null, ShapeFactory.conditionValueLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 17: {
                String text = (String) receiver;
                Modifier textModifier = (Modifier) captured;
                ModifierRecord record = (ModifierRecord) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                record.getClass();
                // The same change test as the other bodies, written out: flags 16 leaves changed
                // false, and any other combination of bits 0 and 4 sets it.
                boolean changed = false;
                if ((flags & 17) != 16) {
                    changed = true;
                }
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    AnimationDefaults.label(text, textModifier, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 18:
                return renderContent(first, second, third);
            case 19:
                return computeSwipeTarget(first, second, third);
            case 20:
                return renderDetails(first, second, third);
            case 21:
                return collectState(first, second, third);
            case 23:
                return applyTypefaceSpan(first, second, third);
            case 24:
                return writeBytes(first, second, third);
            case 25:
                return createPointerModifier(first, second, third);
            default: {
                // The settings card: a column padded by 12 and 10 holding the title, a spacer, and
                // then either a hint-coloured empty message or the entry list.
                SettingsState settings = (SettingsState) receiver;
                ValueHolder5 entries = (ValueHolder5) captured;
                LayoutScope scope = (LayoutScope) first;
                Composer rawComposer = (Composer) second;
                int flags = (Integer) third;
                scope.getClass();
                boolean changed = (flags & 17) != 16;
                int force = flags & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changed, force)) {
                    Modifier base = EmptyModifier.INSTANCE;
                    Modifier padded = MailScreensKt.paddingSymmetric(base, 12.0f, 10.0f);
                    BoxLayout measurePolicy = BoxFactory.column(ColorScheme.TOP, ComposeKeys.START, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = Broadcast.materialize(composer, padded);
                    CommonDefaults.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposeSetter.set(composer, ComposeKeys.SET_LOCALS, locals);
                    ComposeSetter.set(composer, ComposeKeys.SET_HASH, Integer.valueOf(hashCode));
                    ComposeSetter.commitHash(composer);
                    ComposeSetter.set(composer, ComposeKeys.SET_MODIFIER, materialized);
                    Text.show(settings.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer, ThemeAccess.TYPOGRAPHY).headerStyle, composer, 0, 0, 131070);
                    DividerCompose.spacer(composer, MailScreensKt.paddingEach(base, 0.0f, 4.0f, 0.0f, 0.0f, 13));
                    // Each outcome has its own replace group key, so switching between an empty
                    // and a non-empty list replaces the content instead of reusing the other
                    // branch's slots.
                    if (((List) entries.getValue()).isEmpty()) {
                        composer.startReplaceGroup(736917335);
                        String emptyText = NetworkUtils.stringResource(composer, 2131823394);
                        TextStyle style = ThemeInfo.of(composer, ThemeAccess.TYPOGRAPHY).bodyStyle;
                        Text.show(emptyText, null, ColorScheme4.of(composer, ColorKey.LOCAL_COLORS).hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(737165707);
                        TextHelper.list((List) entries.getValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Every case that breaks returns Unit; only the helper kinds return something else, such
        // as the Float from kind 19 or the Modifiers from kinds 21 and 25.
        return unit;
    }

    /**
     * Takes receiver untyped, unlike the Function1 constructor, for kinds whose receiver is not a
     * function.
     */
    public ComposeLambda(Object receiver, Object captured, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }
}
