/*
 * Defines the kind-dispatched Function2 for update notes, terminal sessions, clipboard items,
 * notifications, text selection, tunnels and download progress. invoke copies kind and both fields
 * into locals and switches on kind. Composable cases read a Composer and an Integer of changed
 * flags, then either emit UI or skip. Forwarding cases pass their fields and arguments to another
 * composable with fixed flags. Kinds 13, 16 and 19 act on view models, contexts and selection
 * state. Kinds 11 and 12 return the called method's result, every other case returns unit, and any
 * unlisted kind runs the download-progress default.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import org.talrelix.terminal.InlineImageRequest;
import org.talrelix.terminal.InlineImages;
import org.talrelix.terminal.TerminalEmulatorImpl;
import org.talrelix.terminal.TerminalKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class ContentSwitchFunction implements Function2 {
    /**
     * Set once by each constructor, it alone decides which body invoke runs.
     */
    public final byte kind;
    /**
     * Each case casts this to its own type. Kind 23's constructor puts the callback here.
     */
    public final Object once;
    /**
     * Paired with once. Kind 23's constructor puts the block here.
     */
    public final Object without;

    /**
     * Kind 23 constructor. The block goes to without, the callback to once, and the int is not
     * stored.
     */
    public ContentSwitchFunction(BlockNode2 block, ResultCallback3 callback, int i) {
        this.kind = (byte) 23;
        this.without = block;
        this.once = callback;
    }

    // The kind chosen at construction selects which body runs for the two arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // Stays null unless kind 19 finds a current selection to map.
        SelectionEquality selection = null;
        // Factory handed to createNode when a new node must be inserted.
        AlignmentSpec ref = NodeFactories.CONSTRUCTOR;
        Modifier companion = ComposeUnits.INSTANCE;
        // Sentinel returned by rememberedValue for a slot that was never written, which triggers
        // the first build in each remember block.
        Object emptySlot = ComposerSlots.EMPTY;
        boolean no = false;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object second = this.without;
        Object first = this.once;
        switch (kind) {
            case 1: {
                ResultCallback3 callback = (ResultCallback3) first;
                ConnectionWrapper connection = (ConnectionWrapper) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                // shouldCompose is false only for (p2 & 3) == 2. For example, flags 2 give false
                // with i = 0, and flags 3 give true with i = 1.
                boolean shouldCompose = (intValue & 3) != 2 ? true : no;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    boolean changed = composer.changed(callback);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        // LambdaDispatch code 11 holds the callback and the connection. It is
                        // rebuilt on first composition or when the callback changes.
                        cached = new LambdaDispatch(callback, connection, (byte) 11);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, CoroutineScopeProvider.ICON_CONTENT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                AvailableUpdate update = (AvailableUpdate) first;
                // Equality is used for the singleton states and instanceof for the states that
                // carry data.
                UiState2 state = (UiState2) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The column is clipped to the theme's shape before the usual node emission.
                    Modifier modifier = ShapeFactory.clip(companion, ShapeFactory.shapeOf(composer), true);
                    MeasurePolicy itemState = ItemStateFactory.create(ColorScheme4.TOP, ComposeKeys.START, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = Broadcast.withModifier(composer, modifier);
                    CommonDefaults.DEFAULT.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ref);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LAYOUT, itemState);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, nodeModifier);
                    composer.startReplaceGroup(179537129);
                    String notes = update.releaseNotes;
                    // Blank or empty release notes fall back to resource 2131822688, so the column
                    // always starts with some text.
                    String text = StringUtils.isBlankOrEmpty(notes) ? NetworkUtils.getStringResource(composer, 2131822688) : notes;
                    composer.endReplaceGroup();
                    TextComposable.Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MathUtils.themeOf(composer).style, composer, 0, 0, 131070);
                    // The state's type decides what follows the notes. Idle adds nothing, loading
                    // adds a progress bar, the error instance adds indeterminate progress, success
                    // adds a result text, and failure adds an error-colored message.
                    if (Objects2.areEqual(state, IdleState.INSTANCE)) {
                        composer.startReplaceGroup(179546589);
                        composer.endReplaceGroup();
                    } else if (state instanceof LoadingState) {
                        CodeHelpers.applyPadding(12.0f, 1271096718, composer, composer, companion);
                        Integer count = ((LoadingState) state).count;
                        // A known count drives a determinate bar through a producer remembered on
                        // that count. A null count shows an indeterminate bar with a fixed
                        // message.
                        if (count != null) {
                            composer.startReplaceGroup(1271238202);
                            boolean changed = composer.changed(count);
                            Object cached = composer.rememberedValue();
                            if (changed || cached == emptySlot) {
                                // Rebuilt when the count changes, so the bar reads the current
                                // value.
                                cached = new TransactionWrapper(count, (byte) 20);
                                composer.updateRememberedValue(cached);
                            }
                            ProgressIndicators.linearProgress((ValueProducer) cached, DimensionUtils.fraction(companion, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48);
                            Spacer.render(composer, DimensionUtils.spacer(companion, 4.0f));
                            // The count is also this message's only format argument.
                            String message = NetworkUtils.formatString(2131822700, new Object[]{count}, composer);
                            TextStyle style = MathUtils.themeOf(composer).style;
                            TextComposable.Text(message, null, MathUtils.textColorOf(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1271858109);
                            ProgressIndicators.indeterminateProgress(DimensionUtils.fraction(companion, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                            String message = Concat.formatResource(4.0f, 2131822699, composer, composer, companion);
                            TextStyle style = MathUtils.themeOf(composer).style;
                            TextComposable.Text(message, null, MathUtils.textColorOf(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else if (Objects2.areEqual(state, ErrorState2.INSTANCE)) {
                        CodeHelpers.applyPadding(12.0f, 1272440475, composer, composer, companion);
                        ProgressIndicators.indeterminateProgress(DimensionUtils.fraction(companion, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                        String message = Concat.formatResource(4.0f, 2131822699, composer, composer, companion);
                        TextStyle style = MathUtils.themeOf(composer).style;
                        TextComposable.Text(message, null, MathUtils.textColorOf(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else if (state instanceof ShizukuSucceeded) {
                        CodeHelpers.applyPadding(12.0f, 1273038093, composer, composer, companion);
                        int groupKey;
                        int textRes;
                        // The flag picks both the group key and the resource, so each message sits
                        // in its own group.
                        if (((ShizukuSucceeded) state).usedShizuku) {
                            groupKey = 1273184847;
                            textRes = 2131822703;
                        } else {
                            groupKey = 1273311792;
                            textRes = 2131822704;
                        }
                        String message = CodeHelpers.textWithModifier(composer, groupKey, textRes, composer, false);
                        TextStyle style = MathUtils.themeOf(composer).style;
                        TextComposable.Text(message, null, MathUtils.textColorOf(composer).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        // Any state type not listed above throws here instead of rendering, so a
                        // new state type needs its own branch.
                        if (!(state instanceof FailedResult3)) {
                            throw HashUtils.createException(composer, 179547040, false);
                        }
                        CodeHelpers.applyPadding(12.0f, 1273701369, composer, composer, companion);
                        // The failure message fills the format argument, and the text uses the
                        // theme's error color.
                        String message = NetworkUtils.formatString(2131822702, new Object[]{((FailedResult3) state).message}, composer);
                        TextStyle style = MathUtils.themeOf(composer).style;
                        TextComposable.Text(message, null, MathUtils.textColorOf(composer).error, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                // Radio checked only when both fields are the same SettingsEvent reference.
                SettingsEvent event = (SettingsEvent) first;
                SettingsEvent selectedEvent = (SettingsEvent) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    ThemeIcons.RadioButton(event == selectedEvent, null, null, false, null, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ResultCallback3 callback = (ResultCallback3) first;
                ProgressEvent event = (ProgressEvent) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean changedFlag = (intValue & 3) != 2 ? true : no;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(changedFlag, i)) {
                    // The single | keeps both changed calls running so each reads its slot. A new
                    // callback or a different event instance rebuilds the handler.
                    boolean changedAny = composer.changed(callback) | composer.changedInstance(event);
                    Object cached = composer.rememberedValue();
                    if (changedAny || cached == emptySlot) {
                        cached = new LambdaDispatch(callback, event, (byte) 14);
                        composer.updateRememberedValue(cached);
                    }
                    // Compact icon button with 32 padding, instead of the IconButton used by the
                    // other cases.
                    ArrayUtils.compactIconButton((ValueProducer) cached, DimensionUtils.padding(companion, 32.0f), false, null, null, ActionRunner2.ICON_BUTTON_CONTENT, composer, 1572912, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                SelectionState selectionState = (SelectionState) first;
                boolean selectionMode = selectionState.selectionMode;
                SftpViewModel viewModel = (SftpViewModel) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The row fills the full width, with 16 horizontal and 4 vertical padding.
                    Modifier modifier = PaddingModifiers.symmetric(DimensionUtils.fraction(companion, 1.0f), 16.0f, 4.0f);
                    VerticalBias alignment = ComposeKeys.CENTER_VERTICAL;
                    MeasurePolicy chain = ModifierFactory.create(ColorScheme4.START, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = Broadcast.withModifier(composer, modifier);
                    CommonDefaults.DEFAULT.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ref);
                    } else {
                        composer.useNode();
                    }
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LAYOUT, chain);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
                    Integer integer = hashCode;
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, integer);
                    ViewUtilsKt.emitUnit(composer);
                    ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, nodeModifier);
                    List items = selectionState.items;
                    // The selection flag picks the primary icon, otherwise the secondary one,
                    // tinted with the content color.
                    TextLabelComponents.icon(selectionMode ? ColorFactory.primaryIcon() : FlowConverter.secondaryIcon(), null, DimensionUtils.padding(companion, 16.0f), ColorValue.of(composer, ColorKey.CONTENT_COLOR).value, composer, 432, 0);
                    Spacer.render(composer, DimensionUtils.spacing(companion, 8.0f));
                    String title;
                    if (selectionMode) {
                        composer.startReplaceGroup(1588192428);
                        // With two selected items the size test picks 2131822835. With exactly one
                        // it picks 2131822834.
                        title = NetworkUtils.formatString(items.size() > 1 ? 2131822835 : 2131822834, new Object[]{items.size()}, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1588504102);
                        title = NetworkUtils.formatString(items.size() > 1 ? 2131822833 : 2131822832, new Object[]{items.size()}, composer);
                        composer.endReplaceGroup();
                    }
                    TextStyle style = TextStyleHolder.of(composer, ThemeAccess.TEXT_STYLES).style;
                    TextComposable.Text(title, new WeightElement(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    boolean changed = composer.changedInstance(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        // Code 18 handler. It is rebuilt only for a different view model instance.
                        cached = new ActionDispatcher10(viewModel, (byte) 18);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, ActionRunner2.ICON_G, composer, 805306368, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                SftpViewModel viewModel = (SftpViewModel) first;
                MutableState state = (MutableState) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2 ? true : no;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    boolean changed = composer.changedInstance(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == emptySlot) {
                        // SftpAction code 2 over the view model and the state. It is rebuilt when
                        // the view model instance changes.
                        cached = new SftpAction(viewModel, state, (byte) 2);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, ActionRunner2.ICON_F, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                // Passes both fields and both arguments to TerminalEmulatorImpl.Y and returns its
                // result directly instead of unit.
                return TerminalEmulatorImpl.Y((TerminalEmulatorImpl) first, (InlineImages.Ask) second, (InlineImageRequest) p1, (ResultCallback3) p2);
            }
            case 12: {
                // Returns TerminalKt.I's result, given both fields and the two Float arguments.
                return TerminalKt.I((ValueHolder5) first, (_TerminalWithAccessibility$scrollController$1$1) second, (Float) p1, (Float) p2);
            }
            case 13: {
                TerminalViewModel viewModel = (TerminalViewModel) first;
                SessionRef session = (SessionRef) second;
                String command = (String) p1;
                boolean booleanValue = ((Boolean) p2).booleanValue();
                // getClass on the command and the id throws NullPointerException for null before
                // any state changes.
                command.getClass();
                String id = session.id;
                id.getClass();
                // The cancel signal is cleared on every call, even when the command is empty and
                // nothing else happens.
                viewModel.cancelSignal.clear(null);
                if (command.length() != 0) {
                    Iterator iterator = ((Iterable) viewModel.sessionsFlow.getValue()).iterator();
                    Object candidate;
                    // Scans the current sessions in order for the first one whose id equals the
                    // session's id. If none matches, candidate ends as null and the call returns
                    // unit.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Objects2.areEqual(((CommandSession) candidate).id, id));
                    CommandSession target = (CommandSession) candidate;
                    if (target == null) {
                        return unit;
                    }
                    // The session's job is cancelled before writing. The command plus a carriage
                    // return then goes to its output in the default charset, so "ls" is written as
                    // "ls\r".
                    target.job.cancel();
                    ResultCallback3 output = target.output;
                    StringFormatter.writeTo(command.concat("\r"), CharsetHolder.DEFAULT, output);
                    if (booleanValue) {
                        CoroutineScope scope = CoroutineScopeProvider.viewModelScope(viewModel);
                        Dispatchers2 dispatcher = Dispatchers2.defaultDispatcher;
                        // Only when the flag is true does a follow-up job start on the view
                        // model's scope with the IO dispatcher, holding the session and the
                        // command.
                        CoroutineLauncher.launch(scope, IoDispatcher2.IO, null, new ContinuationJob(viewModel, target, command, null, (byte) 27), 2);
                    }
                    return unit;
                }
                return unit;
            }
            case 14: {
                Context context = (Context) first;
                ClipItem clip = (ClipItem) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // The handler is rebuilt when either the context or the clip instance changes.
                    boolean changedFlag = composer.changedInstance(context) | composer.changedInstance(clip);
                    Object cached = composer.rememberedValue();
                    if (changedFlag || cached == emptySlot) {
                        cached = new TaskDispatch(context, clip, (byte) 0);
                        composer.updateRememberedValue(cached);
                    }
                    ContextsKt.IconButton((ValueProducer) cached, null, false, null, null, null, Objects2.BUTTON_ICON, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ClipItem clip = (ClipItem) first;
                ValueProducer producer = (ValueProducer) second;
                Composer rawComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 is only null-checked. The call passes updateChangedFlags(1) instead of the
                // incoming flags.
                TerminalScreenUtils.ShowClipItem(clip, producer, rawComposer, AnimationDefaults.updateChangedFlags(1));
                return unit;
            }
            case 16: {
                Context context = (Context) first;
                CommandSession target = (CommandSession) second;
                String title = (String) p1;
                String body = (String) p2;
                title.getClass();
                body.getClass();
                String tabName = target.tabName;
                context.getClass();
                tabName.getClass();
                // Logs the title, body and tab name under this tag before any UI work.
                Log.d("TerminalNotifications", Concat.buildMessage(new StringBuilder("showTerminalNotification: title='").append(title).append("' body='"), body, "' tab='", tabName, "'"));
                // An empty title yields just the body. Title "Build" with body "done" gives
                // "Build: done".
                String text = title.length() > 0 ? Strings.concat(title, ": ", body) : body;
                // Posts MultiTask code 15 to the main looper, so it runs on the main thread
                // whatever thread invoke is called on.
                new Handler(Looper.getMainLooper()).post(new MultiTask(context, text, (byte) 15));
                // The system notification is posted only while the app lifecycle is at least
                // RESUMED. When the title is empty, the tab name is used as the title, so tab "t1"
                // yields a notification titled "t1".
                if (AppLifecycle.INSTANCE.registry.currentState.isAtLeast(LifecycleState.RESUMED)) {
                    TerminalUtils2.postNotification(context, title.length() == 0 ? tabName : title, body);
                }
                return unit;
            }
            case 17: {
                ValueHolder6 holder = (ValueHolder6) first;
                Modifier modifier = (Modifier) second;
                Composer rawComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // Forwards the holder and modifier with updateChangedFlags(1) instead of the
                // incoming flags.
                TerminalScreenUtils.ShowErrorIndicator(holder, modifier, rawComposer, AnimationDefaults.updateChangedFlags(1));
                return unit;
            }
            case 18: {
                DrawableHost host = (DrawableHost) first;
                Drawable drawable = (Drawable) second;
                Composer rawComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // Forwards with 49 as the flags value instead of the incoming one.
                host.DrawIcon(drawable, rawComposer, AnimationDefaults.updateChangedFlags(49));
                return unit;
            }
            case 19: {
                TextFieldSelectionManager mapState = (TextFieldSelectionManager) first;
                CoroutineScope scope = (CoroutineScope) second;
                InputState input = (InputState) p1;
                Context context = (Context) p2;
                // The enabled flag and label come from the manager's current state. A null
                // annotated text gives a null label.
                boolean enabled = mapState.isEnabled();
                AnnotatedText annotated = mapState.text();
                String label = annotated != null ? annotated.label : null;
                SelectionEquality current = mapState.selection;
                if (current != null) {
                    // The packed selection holds the start in the high 32 bits and the end in the
                    // low 32. Each half is mapped through anchored.toSp and RangeUtils.pack joins
                    // them, so packed (3 << 32) | 7 maps offsets 3 and 7.
                    long packed = current.value;
                    OffsetMapping anchored = mapState.anchored;
                    long result = RangeUtils.pack(anchored.toSp((int) (packed >> 32)), anchored.toSp((int) (packed & 0xFFFFFFFFL)));
                    selection = new SelectionEquality(result);
                }
                // The trailing LambdaDispatcher code 26 holds the manager, the scope and the
                // context for the launched action.
                TextLauncher.launch(input, context, enabled, label, selection, mapState.extra, new LambdaDispatcher(mapState, scope, context, (byte) 26));
                return unit;
            }
            case 20: {
                TunnelConfig tunnel = (TunnelConfig) first;
                String name = (String) second;
                Composer rawComposer = (Composer) p1;
                int intValue = (Integer) p2;
                boolean shouldCompose = (intValue & 3) != 2 ? true : no;
                int i = intValue & 1;
                Composer composer = (Composer) rawComposer;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // A non-null tunnel with a non-null label replaces the passed name, so a
                    // tunnel labelled "Home" formats "Home". Otherwise the given name is used.
                    if (tunnel != null) {
                        String label = tunnel.label;
                        if (label != null) {
                            name = label;
                        }
                    }
                    // The chosen name is the only format argument of resource 2131823268.
                    TextComposable.Text(NetworkUtils.formatString(2131823268, new Object[]{name}, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                // Reads the block from without and the callback from once, the order the kind-23
                // constructor stores them.
                BlockNode2 block = (BlockNode2) second;
                ResultCallback3 callback = (ResultCallback3) first;
                Composer rawComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 is only null-checked. The container gets updateChangedFlags(1).
                ShapeFactory.Container(block, callback, rawComposer, AnimationDefaults.updateChangedFlags(1));
                return unit;
            }
            default: {
                // Every kind without its own case lands here, so such an instance must hold a
                // Modifier in once and a PathOwner in without, or the casts throw.
                Modifier modifier = (Modifier) first;
                PathOwner owner = (PathOwner) second;
                Composer rawComposer = (Composer) p1;
                ((Integer) p2).getClass();
                AppUtils.renderDownloadProgress(modifier, owner, rawComposer, AnimationDefaults.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * General constructor. The int i is not stored.
     */
    public ContentSwitchFunction(byte kind, int i, Object first, Object second) {
        this.kind = kind;
        this.once = first;
        this.without = second;
    }
    /**
     * Fixes the kind at 2, with the option stored in without and the selection in once.
     */
    public ContentSwitchFunction(ItemUpdate option, ItemUpdate selected) {
        this.kind = (byte) 2;
        this.without = option;
        this.once = selected;
    }
    /**
     * Same as the general constructor, with the kind passed last.
     */
    public ContentSwitchFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.once = first;
        this.without = second;
    }
}
