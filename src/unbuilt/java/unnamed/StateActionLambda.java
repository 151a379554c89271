/*
 * One Function1 whose behaviour depends on kind, which each of the five constructors fixes. The
 * seven Object fields are shared slots whose real types change with kind and are cast back inside
 * invoke. Kind 0 fills a lazy list from a list held in state, and kind 1 handles a chosen Uri by
 * launching a coroutine for a pending attachment. Kind 2 turns text-field edits into delete and
 * character events for a keyboard buffer, and kind 3 registers a session's focus requester in a
 * map and returns a disposer. Any other kind (4) maps hardware key events to terminal input and
 * returns whether the key was consumed. The argument given to invoke must have the type its kind
 * casts to, or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import org.talrelix.terminal.TerminalEmulator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.DisposableEffectScope;
public final class StateActionLambda implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final MutableState stateHolder;
    public final Object third;
    public final Object fourth;
    public final Object context;
    public final Object text;

    /**
     * Kind 0: stateHolder holds the item list, first the MonitorViewModel, context the Context,
     * text the String and second the ItemConfig, while third and fourth are two more states for
     * the row renderer.
     */
    public StateActionLambda(MutableState listState, MonitorViewModel monitorViewModel, Context context, String text, ItemConfig itemConfig, MutableState thirdState, MutableState fourthState) {
        this.kind = 0;
        this.stateHolder = listState;
        this.first = monitorViewModel;
        this.context = context;
        this.text = text;
        this.second = itemConfig;
        this.third = thirdState;
        this.fourth = fourthState;
    }

    /**
     * Kind 2: first is the keyboard buffer and stateHolder holds a Boolean. Third, context, text,
     * second and fourth are states holding the delete action, character handler, string handler,
     * finish action and the output text value.
     */
    public StateActionLambda(KeyboardInputBuffer keyboardInputBuffer, MutableState stateHolder, MutableState thirdState, MutableState contextState, MutableState textState, MutableState secondState, MutableState fourthState) {
        this.kind = 2;
        this.first = keyboardInputBuffer;
        this.stateHolder = stateHolder;
        this.third = thirdState;
        this.context = contextState;
        this.text = textState;
        this.second = secondState;
        this.fourth = fourthState;
    }

    /**
     * Kind 1: third is the coroutine scope, stateHolder holds the pending attachment, first the
     * MailViewModel, second the dispatcher holder, text and fourth two strings, and context the
     * Context.
     */
    public StateActionLambda(CoroutineScope scope, MutableState pendingState, MailViewModel mailViewModel, DispatcherHolder dispatcherHolder, String text, String fourthText, Context context) {
        this.kind = 1;
        this.third = scope;
        this.stateHolder = pendingState;
        this.first = mailViewModel;
        this.second = dispatcherHolder;
        this.text = text;
        this.fourth = fourthText;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.stateHolder;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object text = this.text;
        Object context = this.context;
        Object first = this.first;
        switch (kind) {
            case 0: {
                LazyListScope listScope = (LazyListScope) obj;
                listScope.getClass();
                // The list is read from state once per call, and the key, content-type and row
                // helpers all receive that same instance, so they agree with the size passed to
                // items.
                List list = (List) stateHolder.getValue();
                TransformFn transformFn = new TransformFn((byte) 29);
                int size = list.size();
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(transformFn, list, (byte) 4);
                ListGetAction listGetAction = new ListGetAction((byte) 1, list);
                ListItemRenderer listItemRenderer = new ListItemRenderer(list, (MonitorViewModel) first, (Context) context, (String) text, (ItemConfig) second, (MutableState) third, (StateHolder2) fourth);
                // Arguments follow LazyListScope.items: item count, a key per index, a content
                // type per index, and the row content wrapped as a composable lambda.
                listScope.items(size, itemKeyLambda, listGetAction, new ComposableLambdaImpl(802480018, true, listItemRenderer));
                return unit;
            }
            case 1: {
                Uri uri = (Uri) obj;
                MailAttachmentInfo mailAttachmentInfo = (MailAttachmentInfo) stateHolder.getValue();
                // The pending attachment is cleared before the check below, so it is used up even
                // when the Uri is null, and a later pick starts without it.
                stateHolder.setValue(null);
                if (uri != null && mailAttachmentInfo != null) {
                    // A NewSshSession job starts in the scope only when both a Uri and a pending
                    // attachment exist. It carries the view model, dispatcher holder, both
                    // strings, the Context and the Uri.
                    Coroutines.launch((CoroutineScope) third, null, null, new NewSshSession((MailViewModel) first, mailAttachmentInfo, (DispatcherHolder) second, (String) text, (String) fourth, (Context) context, uri, null), 3);
                }
                return unit;
            }
            case 2: {
                KeyboardInputBuffer keyboardInputBuffer = (KeyboardInputBuffer) first;
                StateHolder2 deleteState = (MutableState) third;
                StateHolder2 charHandlerState = (MutableState) context;
                StateHolder2 stringHandlerState = (MutableState) text;
                StateHolder2 finishState = (MutableState) second;
                MutableState outputState = (MutableState) fourth;
                EditableText editOutput = (EditableText) obj;
                // These getClass calls, and those on the buffer, text and handlers below, only
                // throw on null inputs, before any state changes.
                editOutput.getClass();
                AnnotatedText annotatedText = editOutput.annotatedText;
                String newText = annotatedText.text;
                boolean stateFlag = (Boolean) stateHolder.getValue();
                ValueProducer deleteAction = (ValueProducer) deleteState.getValue();
                Function1 charHandler = (Function1) charHandlerState.getValue();
                Function1 stringHandler = (Function1) stringHandlerState.getValue();
                ValueProducer finishAction = (ValueProducer) finishState.getValue();
                keyboardInputBuffer.getClass();
                newText.getClass();
                deleteAction.getClass();
                charHandler.getClass();
                stringHandler.getClass();
                finishAction.getClass();
                // The new field text is compared with the buffer's last copy to find one
                // contiguous replacement: a count of characters removed and the text inserted in
                // their place.
                String oldText = keyboardInputBuffer.text;
                Pair2 pair2;
                if (oldText.equals(newText)) {
                    Integer removed = 0;
                    pair2 = new Pair2(null, removed);
                } else {
                    // length of the common prefix
                    int prefix;
                    for (prefix = 0; prefix < oldText.length() && prefix < newText.length() && oldText.charAt(prefix) == newText.charAt(prefix); prefix++) {}
                    // length of the common suffix behind the prefix
                    int suffix;
                    // Bounding the suffix by each length minus the prefix keeps prefix and suffix
                    // from overlapping. For "aaa" to "aaaa" the prefix is 3 and the suffix 0,
                    // giving one inserted "a" and nothing removed.
                    for (suffix = 0; suffix < oldText.length() - prefix && suffix < newText.length() - prefix
                            && oldText.charAt(oldText.length() - 1 - suffix) == newText.charAt(newText.length() - 1 - suffix); suffix++) {}
                    // Example: "hello" to "help!" gives prefix 3 and suffix 0, so the inserted
                    // text is "p!" and removedCount is 5 - 3 - 0 = 2. "abc" to "abxc" gives prefix
                    // 2 and suffix 1, with "x" inserted and nothing removed.
                    String inserted = ColumnMapHelper.trimEnds(suffix, prefix, newText);
                    int removedCount = oldText.length() - prefix - suffix;
                    // An empty insertion, a pure deletion, becomes null, so the insert branch
                    // below is skipped.
                    String insertedOrNull = inserted.length() == 0 ? null : inserted;
                    Integer removed = removedCount;
                    pair2 = new Pair2(insertedOrNull, removed);
                }
                String insertedText = (String) pair2.first;
                int deleteCount = ((Number) pair2.second).intValue();
                // Texts over 512 characters are stored cut by StringOps.truncate(256, …). The next
                // diff then runs against the shorter copy, and the output step below publishes it
                // back to the field.
                keyboardInputBuffer.text = newText.length() > 512 ? StringOps.truncate(256, newText) : newText;
                if (deleteCount > 0) {
                    for (int i = 0; i < deleteCount; i++) {
                        // Deletes run once per removed character and before any insert, so a
                        // replacement reaches the handlers as deletions followed by new
                        // characters.
                        deleteAction.produce();
                    }
                }
                if (insertedText != null) {
                    ArrayDeque2 buffer = keyboardInputBuffer.buffer;
                    int insertedLength = insertedText.length();
                    for (int i = 0; i < insertedLength; i++) {
                        char charAt = insertedText.charAt(i);
                        // Characters below a space are left out of the buffer, though dispatchText
                        // below still receives the whole inserted text.
                        if (charAt >= ' ') {
                            buffer.addLast(charAt);
                        }
                    }
                    // While dirty is set, further inserts only add to the buffer. The first insert
                    // that finds it clear sets it and schedules a single TransactionWrapper run.
                    if (!buffer.isEmpty() && !keyboardInputBuffer.dirty) {
                        keyboardInputBuffer.dirty = true;
                        TransactionWrapper transactionWrapper = new TransactionWrapper(keyboardInputBuffer, (byte) 10);
                        Looper mainLooper = Looper.getMainLooper();
                        // With a main looper the run is posted to the main thread through a
                        // Handler. Without one it runs right away on the calling thread.
                        if (mainLooper != null) {
                            Handler handler = new Handler(mainLooper);
                            handler.post(new MultiTask(handler, transactionWrapper, (byte) 4));
                        } else {
                            transactionWrapper.produce();
                        }
                    }
                    KeyboardInputBuffer.dispatchText(insertedText, stateFlag, charHandler, stringHandler, finishAction);
                }
                String currentText = keyboardInputBuffer.text;
                int currentLength;
                // When the stored text differs from the incoming value, as after truncation, a new
                // EditableText with that text and a range from its length to its length replaces
                // the value. Otherwise the incoming value is published unchanged.
                outputState.setValue(!currentText.equals(annotatedText.text) ? new EditableText(4, currentText, FilledIconCache.range(currentLength = currentText.length(), currentLength)) : editOutput);
                return unit;
            }
            case 3: {
                // Kind 3 slots: first, second and fourth are maps, context is the session and text
                // a FocusRequester, while stateHolder and third are two states handed on to the
                // disposer.
                MapHolder mapHolder = (MapHolder) first;
                CommandSession commandSession = (CommandSession) context;
                FocusRequester dialogViewModel = (FocusRequester) text;
                MapHolder secondMap = (MapHolder) second;
                MapHolder fourthMap = (MapHolder) fourth;
                MutableState thirdState = (MutableState) third;
                ((DisposableEffectScope) obj).getClass();
                // The session's focus requester is registered under its id. The returned
                // EffectDisposer receives every object used here, so the same maps and states
                // reach it.
                mapHolder.put(commandSession.id, dialogViewModel);
                return new EffectDisposer(mapHolder, commandSession, dialogViewModel, secondMap, fourthMap, this.stateHolder, thirdState);
            }
            default: {
                // Kind 4 slots: first is the dead-key handler, context the session whose terminal
                // receives characters and text the TerminalViewModel. stateHolder and third are
                // read and written for the F11 toggle, and second and fourth are Boolean states
                // that gate key handling.
                DeadKeyHandler deadKeyHandler = (DeadKeyHandler) first;
                TerminalEmulator terminalEmulator = ((CommandSession) context).terminal;
                TerminalViewModel terminalViewModel = (TerminalViewModel) text;
                FlowStateView ctrlModeSharedFlow = terminalViewModel.ctrlModeSharedFlow;
                MutableState toggledState = (MutableState) third;
                StateHolder2 secondState = (MutableState) second;
                StateHolder2 fourthState = (MutableState) fourth;
                KeyEvent keyEvent = (KeyEvent) obj;
                keyEvent.getClass();
                done: {
                    // KEYCODE_F11 (141) on ACTION_DOWN clears any pending dead key, writes the
                    // negation of stateHolder's value into third and consumes the event. Its
                    // key-up is consumed too, by the final else branch.
                    if (keyEvent.getKeyCode() == 141 && keyEvent.getAction() == 0) {
                        deadKeyHandler.pendingDeadChar = 0;
                        toggledState.setValue(!(Boolean) stateHolder.getValue());
                        handled = true;
                    } else if (keyEvent.getKeyCode() != 141) {
                        // On a physical key-down, a true second only clears the pending dead key
                        // and leaves the event unconsumed. A false fourth leaves every non-F11 key
                        // unconsumed.
                        boolean secondValue = (Boolean) secondState.getValue();
                        boolean fourthValue = (Boolean) fourthState.getValue();
                        // key-down from a physical keyboard only
                        if (keyEvent.getAction() == 0 && fourthValue && (keyEvent.getFlags() & 2) == 0
                                && keyEvent.getDeviceId() != -1 && keyEvent.isFromSource(257)) {
                            if (secondValue) {
                                deadKeyHandler.pendingDeadChar = 0;
                            } else {
                                int keyCode = keyEvent.getKeyCode();
                                // KEYCODE_NUM_LOCK (143) passes through without touching the
                                // pending dead key.
                                if (keyCode != 143) {
                                    consumed: switch (keyCode) {
                                        // The Alt and Shift keys (57 to 60) are left unhandled and
                                        // keep any pending dead key.
                                        case 57:
                                        case 58:
                                        case 59:
                                        case 60:
                                            break done;
                                        default:
                                            switch (keyCode) {
                                                // Ctrl, Caps Lock, Scroll Lock, Meta and Function
                                                // (113 to 119) also pass through and also keep the
                                                // pending dead key.
                                                case 113:
                                                case 114:
                                                case 115:
                                                case 116:
                                                case 117:
                                                case 118:
                                                case 119:
                                                    break;
                                                default:
                                                    // F1 to F12, the numpad codes 144 to 161, Tab,
                                                    // numpad Enter, Enter, Del, Page Up, Page Down,
                                                    // Escape and Forward Del skip to the reset below,
                                                    // which clears the pending dead key and leaves the
                                                    // event unhandled.
                                                    if ((131 > keyCode || keyCode >= 143)
                                                            && (144 > keyCode || keyCode >= 162) && keyCode != 61
                                                            && keyCode != 160 && keyCode != 66 && keyCode != 67
                                                            && keyCode != 92 && keyCode != 93 && keyCode != 111
                                                            && keyCode != 112) {
                                                        navigation: switch (keyCode) {
                                                            // The arrow keys (19 to 22) and Home, End and Insert
                                                            // (122 to 124) also end at that reset.
                                                            case 19:
                                                            case 20:
                                                            case 21:
                                                            case 22:
                                                                break;
                                                            default:
                                                                switch (keyCode) {
                                                                    case 122:
                                                                    case 123:
                                                                    case 124:
                                                                        break navigation;
                                                                    default:
                                                                        {
                                                                            int metaState = keyEvent.getMetaState();
                                                                            int rightAlt;
                                                                            // Right Alt sets META_ALT_RIGHT_ON (0x20). While it
                                                                            // is held, the Ctrl and Alt checks below are
                                                                            // skipped, so AltGr combinations still reach the
                                                                            // character step.
                                                                            if ((metaState & 0x20) != 0) {
                                                                                rightAlt = 1;
                                                                            } else {
                                                                                rightAlt = 0;
                                                                            }
                                                                            // Ctrl (META_CTRL_ON) or Alt (META_ALT_ON) without
                                                                            // right Alt clears the pending dead key and leaves
                                                                            // the event unhandled.
                                                                            if ((metaState & 0x1000) != 0 && rightAlt == 0) {
                                                                                deadKeyHandler.pendingDeadChar = 0;
                                                                                break;
                                                                            }
                                                                            if ((metaState & 2) != 0 && rightAlt == 0) {
                                                                                deadKeyHandler.pendingDeadChar = 0;
                                                                                break;
                                                                            }
                                                                            FlowStateView altModeSharedFlow = terminalViewModel.altModeSharedFlow;
                                                                            int modifiers;
                                                                            // The sticky Ctrl and Alt states become terminal
                                                                            // modifier bits: Ctrl gives 4 and Alt adds 2.
                                                                            if ((Boolean) ((MutableFlowState) ctrlModeSharedFlow.source).getValue()) {
                                                                                modifiers = 4;
                                                                            } else {
                                                                                modifiers = 0;
                                                                            }
                                                                            if ((Boolean) ((MutableFlowState) altModeSharedFlow.source).getValue()) {
                                                                                modifiers |= 2;
                                                                            }
                                                                            // getUnicodeChar uses the event's full meta state,
                                                                            // so Shift and AltGr have already shaped the
                                                                            // character.
                                                                            int unicodeChar = keyEvent.getUnicodeChar(metaState);
                                                                            if (modifiers != 0) {
                                                                                deadKeyHandler.pendingDeadChar = 0;
                                                                                // With a sticky modifier, a positive char that is
                                                                                // not a COMBINING_ACCENT goes to the terminal with
                                                                                // those bits, and each active sticky key is toggled.
                                                                                // For example, sticky Ctrl and 'c' sends
                                                                                // dispatchCharacter(4, 99). Any other char is left
                                                                                // unhandled.
                                                                                if ((0x80000000 & unicodeChar) == 0
                                                                                        && unicodeChar > 0) {
                                                                                    terminalEmulator.dispatchCharacter(modifiers, unicodeChar);
                                                                                    if ((Boolean) ((MutableFlowState) ctrlModeSharedFlow.source).getValue()) {
                                                                                        terminalViewModel.toggleStickyCtrl();
                                                                                    }
                                                                                    if ((Boolean) ((MutableFlowState) altModeSharedFlow.source).getValue()) {
                                                                                        terminalViewModel.toggleStickyAlt();
                                                                                    }
                                                                                    break consumed;
                                                                                }
                                                                                break;
                                                                            }
                                                                            // Without modifiers, the char goes through the
                                                                            // dead-key handler. If the handler reports handled,
                                                                            // each char it returns is sent with no modifier bits
                                                                            // and the event is consumed; otherwise the event is
                                                                            // left unhandled.
                                                                            DeadKeyResult deadKeyResult = deadKeyHandler.handleDeadKey(unicodeChar);
                                                                            if (!deadKeyResult.handled) {
                                                                                break;
                                                                            }
                                                                            for (Number number : (List<Number>) deadKeyResult.chars) {
                                                                                terminalEmulator.dispatchCharacter(0, number.intValue());
                                                                            }
                                                                            break consumed;
                                                                        }
                                                                }
                                                                break done;
                                                        }
                                                    }
                                                    deadKeyHandler.pendingDeadChar = 0;
                                                    break;
                                            }
                                            break done;
                                    }
                                    // This line is reached only by break consumed, after
                                    // characters were sent to the terminal.
                                    handled = true;
                                }
                            }
                        }
                    } else {
                        handled = true;
                    }
                }
                return handled;
            }
        }
    }

    public StateActionLambda(DeadKeyHandler deadKeyHandler, CommandSession commandSession, TerminalViewModel terminalViewModel, MutableState stateHolder, MutableState thirdState, MutableState secondState, MutableState fourthState) {
        this.kind = 4;
        this.first = deadKeyHandler;
        this.context = commandSession;
        this.text = terminalViewModel;
        this.stateHolder = stateHolder;
        this.third = thirdState;
        this.second = secondState;
        this.fourth = fourthState;
    }

    /**
     * Takes the same arguments, in the same order, that the kind 3 branch passes on to
     * EffectDisposer.
     */
    public StateActionLambda(MapHolder mapHolder, CommandSession commandSession, FocusRequester dialogViewModel, MapHolder secondMap, MapHolder fourthMap, MutableState stateHolder, MutableState thirdState) {
        this.kind = 3;
        this.first = mapHolder;
        this.context = commandSession;
        this.text = dialogViewModel;
        this.second = secondMap;
        this.fourth = fourthMap;
        this.stateHolder = stateHolder;
        this.third = thirdState;
    }
}
