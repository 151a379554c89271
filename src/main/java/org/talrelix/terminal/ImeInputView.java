/*
 * Hosts an invisible, focusable view that the soft keyboard talks to, turning IME editing calls
 * into DEL key events and UTF-8 text for the KeyboardHandler. onCreateInputConnection picks the
 * EditorInfo flags from raw, compose, standard, secure or custom-flag mode and hands out a new
 * TerminalInputConnection, kept as activeConnection so key dispatch, held-DEL repeat and buffer
 * resets can reach its state. Secure mode streams each composition change to the terminal as a
 * delta, while full-editor modes send text on commit, finish or Enter. Echo queues drop key events
 * repeating characters already sent as text, and each mode change drops the composition and
 * restarts input. The view also keeps focus consistent across window visibility changes and
 * interop resets.
 */
package org.talrelix.terminal;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.TextAttribute;

import java.util.Set;

import unnamed.ByteArrays;
import unnamed.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Deque;
import unnamed.FiveArgFunction;
import unnamed.FlowConverter;
import unnamed.HexParser;
import unnamed.ImeInputTask;
import unnamed.MailScreensKt;
import unnamed.MathUtils;
import unnamed.MutableValueFlow;
import unnamed.Objects2;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import unnamed.UnitHolder;
import kotlinx.coroutines.flow.Flow;
import unnamed.ValueProducer;
import unnamed.ValueStateFlow;

/**
 * Dummy view that captures IME input and forwards it to the terminal.
 */
public final class ImeInputView extends View {
    public static final String TAG = "ImeInputView";

    /** Max characters kept in the editable before it is trimmed. */
    public static final int EDITABLE_MAX_LENGTH = 512;
    /** Upper bound for the replacement length recorded by setComposingRegion. */
    public static final int MAX_REPLACEMENT_LENGTH = 64;
    /** Upper bound for the backspaces sent by deleteSurroundingText. */
    public static final int MAX_DELETE_SURROUNDING = 4096;
    /** Upper bound for one held-DEL takeover when no key up arrives. */
    public static final long HELD_DEL_MAX_TAKEOVER_MS = 5000L;
    /** Delay before focus is restored after the window becomes visible again. */
    public static final long REFOCUS_DELAY_MS = 100L;

    public static final Companion Companion = new Companion(null);

    /**
     * Default-IME packages whose secure-mode input type also gets TYPE_TEXT_FLAG_AUTO_CORRECT;
     * isAutoCorrectGatedIme accepts an exact match or a dotted sub-package of any entry.
     */
    private static final Set<String> AUTO_CORRECT_GATED_IME_PACKAGES =
            ByteArrays.toSet(new String[] {
                "com.samsung.android.honeyboard",
                "com.samsung.android.icecone",
                "com.sec.android.inputmethod"
            });

    /**
     * Receives everything sent to the terminal: DEL key events from sendBackspaces and the
     * held-DEL repeat, and UTF-8 bytes from sendTextInput. It is read through its getter at each
     * send, so a handler swapped in by setKeyboardHandler$lib takes effect with the next event.
     */
    private KeyboardHandler keyboardHandler;
    private final InputMethodManager inputMethodManager;
    /**
     * Invoked with (0, 0, -1, -1) after Enter and buffer resets to report a cursor at 0 with no
     * composing span; the defaults constructor can make it forward to
     * InputMethodManager.updateSelection.
     */
    private final FiveArgFunction onUpdateSelection;

    /**
     * While true the view claims not to be a text editor and returns no InputConnection, so only
     * key events reach it.
     */
    private boolean rawKeyboardMode = false;
    private boolean allowStandardKeyboard = false;

    private ValueProducer onPasteRequest = null;

    /**
     * Holds the full-editor composition for display; secure mode's delta path in setComposingText
     * does not update it, while commit, finish, restart and reset paths set it back to the empty
     * string.
     */
    private final MutableValueFlow _composingText =
            MailScreensKt.wrapValue(""); // Track composing text for display
    private final Flow composingText =
            FlowConverter.toReadOnly(_composingText);

    /**
     * Wins over allowStandardKeyboard when the input type is chosen, and like it turns the
     * connection into a full editor.
     */
    private boolean isComposeModeActive = false;

    // Experimental IME flag set; null means the regular secure/standard configuration.
    private ImeFlagBundle customImeFlags = null;

    /**
     * Posted by postRestartImeAtLineBoundary$lib, so the restart happens after the IME call that
     * asked for it has returned.
     */
    private final Runnable restartImeRunnable = new ImeInputTask(this, (byte) 0);

    /**
     * Posted REFOCUS_DELAY_MS after the window turns visible while the view is unfocusable;
     * showIme, detach, window hiding and interop resets remove it.
     */
    private final Runnable restoreFocusRunnable = new ImeInputTask(this, (byte) 1);

    /**
     * Mirrors the last onWindowVisibilityChanged; showIme re-enables focus by itself only while
     * this is true.
     */
    private boolean windowIsVisible = true;

    // Set while an interop reset has taken focus away; onInteropUpdate gives it back.
    private boolean interopTeardown = false;

    /**
     * Uptime deadline for the held-DEL repeat, set 5000 ms ahead by scheduleHeldDelRepeat and
     * zeroed on cancel; the repeat stops as soon as uptime reaches it.
     */
    private long heldDelRepeatUntil = 0L;

    /**
     * Delay before a held soft-IME DEL starts driving the terminal itself.
     */
    private long getHeldDelTakeoverMs()
    {
        // A DEL held 120 ms without a key up starts the repeat; a quick tap is cancelled by its
        // ACTION_UP before the first repeat fires.
        return 120L;
    }

    /**
     * Interval between terminal backspaces while a soft-IME DEL is held.
     */
    private long getHeldDelRepeatIntervalMs()
    {
        // Follows the system key-repeat delay, kept within 40..80 ms: a 50 ms delay is used as is,
        // 20 ms becomes 40 and 500 ms becomes 80.
        return MathUtils.clamp(ViewConfiguration.getKeyRepeatDelay(), 40L, 80L);
    }

    /**
     * Each run keeps the editable in step through onUserDelKey$lib, sends one DEL straight to the
     * KeyboardHandler and posts itself again. Sending past dispatchKeyEvent keeps the repeat from
     * rescheduling its own 120 ms wait. With a 60 ms interval it fires roughly every 60 ms from
     * 120 ms after key down until key up, a cancel, or the 5000 ms deadline.
     */
    private final Runnable heldDelRepeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() >= heldDelRepeatUntil) {
                Log.d(TAG, "held-DEL takeover stopped at its 5000ms bound; no key up arrived");
                return;
            }
            TerminalInputConnection conn = activeConnection;
            if (conn != null) {
                conn.onUserDelKey$lib();
            }
            getKeyboardHandler$lib().onKeyEvent_ZmokQxo(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            postDelayed(this, getHeldDelRepeatIntervalMs());
        }
    };

    /**
     * Removing first means each new DEL key down restarts both the 120 ms wait and the 5000 ms
     * deadline instead of stacking a second repeat.
     */
    private void scheduleHeldDelRepeat() {
        removeCallbacks(heldDelRepeatRunnable);
        heldDelRepeatUntil = SystemClock.uptimeMillis() + HELD_DEL_MAX_TAKEOVER_MS;
        postDelayed(heldDelRepeatRunnable, getHeldDelTakeoverMs());
    }

    /**
     * Called on DEL key up, Enter, focus loss, detach and window hide; a zero deadline marks the
     * repeat idle.
     */
    private void cancelHeldDelRepeat() {
        removeCallbacks(heldDelRepeatRunnable);
        heldDelRepeatUntil = 0L;
    }

    // Connection created by the last onCreateInputConnection; null in raw keyboard mode.
    private TerminalInputConnection activeConnection;

    /**
     * The view must be focusable, also in touch mode, to take focus and be offered an
     * InputConnection by the IME.
     */
    public ImeInputView(
            Context context,
            KeyboardHandler keyboardHandler,
            InputMethodManager imeManager,
            FiveArgFunction onUpdateSelection) {
        super(context);
        this.keyboardHandler = keyboardHandler;
        this.inputMethodManager = imeManager;
        this.onUpdateSelection = onUpdateSelection;

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Constructor with default arguments: bit 4 picks the system InputMethodManager,
     * bit 8 a selection callback that forwards to it.
     */
    public ImeInputView(
            Context context,
            KeyboardHandler keyboardHandler,
            InputMethodManager imeManager,
            FiveArgFunction onUpdateSelection,
            int defaults,
            DefaultConstructorMarker marker) {
        // Both helpers resolve the manager from the same arguments, so a default selection
        // callback forwards to the same InputMethodManager the view itself uses.
        this(context, keyboardHandler, defaultImeManager(context, imeManager, defaults),
                defaultSelectionCallback(defaultImeManager(context, imeManager, defaults), onUpdateSelection, defaults));
    }

    /** The default arguments' InputMethodManager (Java 17 computes nothing before this()). */
    private static InputMethodManager defaultImeManager(Context context, InputMethodManager imeManager, int defaults) {
        if ((defaults & 4) != 0) {
            imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imeManager;
    }

    private static FiveArgFunction defaultSelectionCallback(InputMethodManager imeManager, FiveArgFunction onUpdateSelection, int defaults) {
        if ((defaults & 8) != 0) {
            InputMethodManager manager = imeManager;
            // The lambda captures the resolved manager and casts the callback's untyped arguments
            // to a View and four Integers before forwarding them.
            onUpdateSelection = (view, selStart, selEnd, candidatesStart, candidatesEnd) ->
                    defaultSelectionUpdate(manager, (View) view, (Integer) selStart, (Integer) selEnd,
                            (Integer) candidatesStart, (Integer) candidatesEnd);
        }
        return onUpdateSelection;
    }

    private static UnitHolder forwardSelectionUpdate(InputMethodManager manager, View view,
            int selStart, int selEnd, int candidatesStart, int candidatesEnd) {
        manager.updateSelection(view, selStart, selEnd, candidatesStart, candidatesEnd);
        return UnitHolder.INSTANCE;
    }

    public static UnitHolder defaultSelectionUpdate(InputMethodManager manager, View view,
            int selStart, int selEnd, int candidatesStart, int candidatesEnd) {
        return forwardSelectionUpdate(manager, view, selStart, selEnd, candidatesStart, candidatesEnd);
    }

    // Entry points used by ImeInputTask.
    public static void runRestartIme(ImeInputView view) {
        restartImeAtLineBoundary(view);
    }

    public static void runRestoreFocus(ImeInputView view) {
        restoreFocus(view);
    }

    /** runRestartIme under the name ImeInputTask calls. */
    public static void runRestartImeRunnable(ImeInputView view) {
        runRestartIme(view);
    }

    /** runRestoreFocus under the name ImeInputTask calls. */
    public static void runRestoreFocusRunnable(ImeInputView view) {
        runRestoreFocus(view);
    }

    /**
     * Clears the displayed composition, then restartInput makes the IME reopen its connection
     * through onCreateInputConnection, so a new TerminalInputConnection with empty state replaces
     * the old one.
     */
    private static void restartImeAtLineBoundary(ImeInputView view) {
        Log.d(TAG, "restartImeAtLineBoundary -> restartInput()");
        ((ValueStateFlow) view._composingText).updateState(null, "");
        view.inputMethodManager.restartInput(view);
    }

    private static void restoreFocus(ImeInputView view) {
        // Does nothing if the view was detached or already made focusable again, for example by
        // showIme; setFocusableInTouchMode(true) also makes the view focusable before focus is
        // requested.
        if (view.isAttachedToWindow() && !view.isFocusable()) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // A DEL key down first removes one code point from the connection's editable and then
            // starts the held-DEL timer, while its key up cancels the timer. DELs synthesized by
            // deleteSurroundingText carry the suppress flag, so they do neither.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                TerminalInputConnection conn = activeConnection;
                if (conn != null) {
                    conn.onUserDelKey$lib();
                }
                // Held DEL drives the terminal itself unless the DEL comes from deleteSurroundingText.
                if (conn == null || !conn.getSuppressEditableDeleteForDel$lib()) {
                    scheduleHeldDelRepeat();
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                cancelHeldDelRepeat();
            }
        }
        // Every key event, DEL included, is then matched against characters just sent as text; a
        // key down echoing the head of that queue is swallowed so the character is not typed
        // twice.
        TerminalInputConnection conn = activeConnection;
        if (conn != null && conn.consumeSameMessagePrintableEcho$lib(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Matches onCreateInputConnection, which returns null in raw keyboard mode.
        return !rawKeyboardMode;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if (rawKeyboardMode) {
            Log.d(TAG, "onCreateInputConnection: rawKeyboardMode -> null");
            // Clearing activeConnection keeps dispatchKeyEvent and the reset helpers away from a
            // connection the IME no longer uses.
            activeConnection = null;
            return null;
        }

        // An experimental flag bundle replaces the regular configuration.
        ImeFlagBundle candidateFlags = customImeFlags;
        if (candidateFlags != null) {
            return openCustomFlagInputConnection(outAttrs, candidateFlags);
        }

        boolean useStandardKeyboard = allowStandardKeyboard;
        // Secure mode also keeps the IME out of extract UI and personalized learning.
        outAttrs.imeOptions = (useStandardKeyboard ? 0 : EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING)
                | (useStandardKeyboard ? 0 : EditorInfo.IME_FLAG_NO_EXTRACT_UI)
                | outAttrs.imeOptions
                | EditorInfo.IME_FLAG_NO_ENTER_ACTION
                | EditorInfo.IME_ACTION_NONE;

        // Compose mode uses plain text with the cursor at 0 whatever allowStandardKeyboard says.
        if (isComposeModeActive) {
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
            outAttrs.initialSelStart = 0;
            outAttrs.initialSelEnd = 0;
        } else if (useStandardKeyboard) {
            // Standard mode asks for ordinary text with auto-correct and leaves suggestions on.
            outAttrs.inputType = InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
        } else {
            // Secure mode: visible password without suggestions; the gated IMEs also get auto-correct.
            boolean gated = Companion.isAutoCorrectGatedIme(getContext());
            int inputType;
            if (gated) {
                inputType = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
            } else {
                inputType = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }
            outAttrs.inputType = inputType;
            Log.d(TAG, "Secure mode flags: gated=" + gated
                    + " inputType=0x" + Integer.toString(inputType, 16));
        }

        // Secure mode is the only regular mode without a full editor, so its compositions reach
        // the terminal as they change while the other two buffer text until commit, finish or
        // Enter.
        boolean useFullEditor = isComposeModeActive || allowStandardKeyboard;
        String modeName = allowStandardKeyboard ? "STANDARD" : "SECURE";
        String inputTypeHex = Integer.toString(outAttrs.inputType, 16);
        String imeOptionsHex = Integer.toString(outAttrs.imeOptions, 16);
        Log.d(TAG, "onCreateInputConnection: mode=" + modeName
                + " compose=" + isComposeModeActive
                + " fullEditor=" + useFullEditor
                + " inputType=0x" + inputTypeHex
                + " imeOptions=0x" + imeOptionsHex);

        TerminalInputConnection conn =
                new TerminalInputConnection(this, useFullEditor);
        activeConnection = conn;
        return conn;
    }

    /**
     * Build a TerminalInputConnection from an experimental flag bundle.
     */
    private InputConnection openCustomFlagInputConnection(EditorInfo outAttrs, ImeFlagBundle flags) {
        // Only the bundle's choices shape the EditorInfo, except that the caller's options, the
        // Enter-action flag and IME_ACTION_NONE are always kept and the initial selection is 0.
        int imeOptions = (flags.getNoPersonalizedLearning() ? EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING : 0)
                | (flags.getNoExtractUi() ? EditorInfo.IME_FLAG_NO_EXTRACT_UI : 0)
                | outAttrs.imeOptions
                | EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        outAttrs.imeOptions = imeOptions | EditorInfo.IME_ACTION_NONE;

        // Visible-password replaces the plain text class; the suggestion and auto-correct flags
        // are ORed on independently, so with all three set the type is TYPE_CLASS_TEXT |
        // VISIBLE_PASSWORD | NO_SUGGESTIONS | AUTO_CORRECT.
        int inputType = InputType.TYPE_CLASS_TEXT;
        if (flags.getVisiblePassword()) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        }
        if (flags.getNoSuggestions()) {
            inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        }
        if (flags.getAutoCorrect()) {
            inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
        }

        outAttrs.inputType = inputType;
        outAttrs.initialSelStart = 0;
        outAttrs.initialSelEnd = 0;

        String inputTypeHex = Integer.toString(inputType, 16);
        String imeOptionsHex = Integer.toString(outAttrs.imeOptions, 16);
        Log.d(TAG, "onCreateInputConnection: CUSTOM inputType=0x" + inputTypeHex
                + " imeOptions=0x" + imeOptionsHex
                + " fullEditor=" + flags.getFullEditor()
                + " flags=" + flags);

        // Here the bundle, not the compose or standard setting, decides whether the connection is
        // a full editor.
        TerminalInputConnection conn = new TerminalInputConnection(this, flags.getFullEditor());
        activeConnection = conn;
        return conn;
    }

    /**
     * Switch between normal terminal mode and raw keyboard compatibility mode.
     * @param enabled true to disable IME for hardware keyboard compatibility
     */
    public void setRawKeyboardMode(boolean enabled) {
        // Input restarts only on an actual change and only while attached; the old connection's
        // composition is dropped first so no remembered composition or replacement count outlives
        // the restart.
        if (rawKeyboardMode != enabled) {
            rawKeyboardMode = enabled;
            if (getWindowToken() != null) {
                flushCompositionBeforeRestart();
                inputMethodManager.restartInput(this);
            }
        }
    }

    public boolean getRawKeyboardMode() {
        return rawKeyboardMode;
    }

    /**
     * Switch between the secure and the standard keyboard configuration.
     * Input is restarted when the view is attached to a window.
     */
    public void setAllowStandardKeyboard(boolean allow) {
        // Same change-then-flush-then-restart order as setRawKeyboardMode, so the new secure or
        // standard EditorInfo is built by a fresh connection.
        if (allowStandardKeyboard != allow) {
            allowStandardKeyboard = allow;
            if (getWindowToken() != null) {
                flushCompositionBeforeRestart();
                inputMethodManager.restartInput(this);
            }
        }
    }

    public boolean getAllowStandardKeyboard() {
        return allowStandardKeyboard;
    }

    /**
     * Toggle Compose mode. Restarts input when the state changes so the new
     * EditorInfo takes effect.
     * @param active true switches to Compose mode
     */
    public void setComposeModeActive(boolean active) {
        if (isComposeModeActive != active) {
            isComposeModeActive = active;
            if (getWindowToken() != null) {
                flushCompositionBeforeRestart();
                inputMethodManager.restartInput(this);
            }
        }
    }

    public boolean isComposeModeActive() {
        return isComposeModeActive;
    }

    /**
     * Experimental IME flag bundle, or null for the regular configuration.
     * Setting a different bundle restarts input.
     */
    public ImeFlagBundle getCustomImeFlags() {
        return customImeFlags;
    }

    public void setCustomImeFlags(ImeFlagBundle flags) {
        // Bundles are compared by equality, so setting an equal bundle does not restart input;
        // null returns to the regular modes.
        if (!Objects2.areEqual(customImeFlags, flags)) {
            customImeFlags = flags;
            if (getWindowToken() != null) {
                flushCompositionBeforeRestart();
                inputMethodManager.restartInput(this);
            }
        }
    }

    public Flow getComposingText() {
        return composingText;
    }

    public InputMethodManager getInputMethodManager$lib() {
        return inputMethodManager;
    }

    public KeyboardHandler getKeyboardHandler$lib() {
        return keyboardHandler;
    }

    public void setKeyboardHandler$lib(KeyboardHandler keyboardHandler) {
        this.keyboardHandler = keyboardHandler;
    }

    public ValueProducer getOnPasteRequest() {
        return onPasteRequest;
    }

    public void setOnPasteRequest(ValueProducer onPasteRequest) {
        this.onPasteRequest = onPasteRequest;
    }

    public FiveArgFunction getOnUpdateSelection$lib() {
        return onUpdateSelection;
    }

    /**
     * Hide soft keyboard.
     */
    public void hideIme() {
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Show soft keyboard, making the view focusable again first if needed.
     */
    public void showIme() {
        // A view made unfocusable while its window was hidden is re-enabled at once here, removing
        // the slower delayed restore; while the window is hidden it stays unfocusable.
        if (!isFocusable() && windowIsVisible) {
            removeCallbacks(restoreFocusRunnable);
            setFocusableInTouchMode(true);
        }
        repairFocusChain("showIme");
        // The keyboard is requested only if the view actually took focus.
        if (requestFocus()) {
            inputMethodManager.showSoftInput(this, showImeFlags());
        }
    }

    // A focused view whose parent does not point at it gets its focus chain rebuilt.
    private void repairFocusChain(String reason) {
        // Only a focused view with a ViewGroup parent is checked; requestChildFocus re-links the
        // parent to this view, and clearing interopTeardown ends any pending interop handover.
        if (!isFocused()) return;
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup viewParent)) return;
        if (viewParent.getFocusedChild() == this) return;
        StringFormatter.logWarn("focus chain broken (", reason, ") — repairing", TAG);
        interopTeardown = false;
        viewParent.requestChildFocus(this, this);
    }

    private int showImeFlags() {
        android.content.res.Configuration cfg = getResources().getConfiguration();
        // The show flags depend on the configured hardware keyboard and whether it is hidden;
        // ImeInputViewKt.imeShowFlags makes that choice.
        return ImeInputViewKt.imeShowFlags(
                cfg.keyboard,
                cfg.hardKeyboardHidden);
    }

    @Override
    public void onDetachedFromWindow() {
        // Read before super and the reset below, so a detach during an interop teardown leaves the
        // soft keyboard as it is instead of hiding it.
        boolean wasInteropTeardown = interopTeardown;
        super.onDetachedFromWindow();
        interopTeardown = false;
        if (!wasInteropTeardown) {
            hideIme();
        }
        // Pending focus restores, the Enter fallback, echo drains and held-DEL repeats are all
        // dropped so none of them runs against a detached view.
        removeCallbacks(restoreFocusRunnable);
        TerminalInputConnection conn = activeConnection;
        if (conn != null) {
            conn.cancelPending$lib();
        }
        cancelHeldDelRepeat();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Losing focus stops a held-DEL repeat whose key up would now go to another view.
        if (!gainFocus) {
            cancelHeldDelRepeat();
        }
    }

    public void onInteropReset$lib() {
        // Unlinks this view from its parent's focus chain without clearing its own focus, and
        // marks the teardown so hiding the window keeps focus and onInteropUpdate$lib can re-link
        // it later.
        removeCallbacks(restoreFocusRunnable);
        if (isFocused()) {
            interopTeardown = true;
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup viewParent) {
                viewParent.clearChildFocus(this);
            }
        }
    }

    public void onInteropUpdate$lib() {
        // Re-links only while attached; if focus was lost meanwhile, the flag is just cleared.
        if (interopTeardown && isAttachedToWindow()) {
            interopTeardown = false;
            if (isFocused()) {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup viewParent) {
                    viewParent.requestChildFocus(this, this);
                }
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowIsVisible = (visibility == View.VISIBLE);
        if (visibility != View.VISIBLE) {
            // Stop pending focus restores and any held-DEL repeat while hidden.
            removeCallbacks(restoreFocusRunnable);
            cancelHeldDelRepeat();

            // During an interop teardown the focus is left as it is.
            if (isFocused() && !interopTeardown) {
                // Making the view unfocusable drops its focus; it becomes focusable again
                // REFOCUS_DELAY_MS after the window returns, or sooner through showIme.
                setFocusable(false);
            }
        } else {
            if (!isFocusable()) {
                postDelayed(restoreFocusRunnable, REFOCUS_DELAY_MS);
            } else {
                // A view that stayed focusable only has its parent link checked.
                repairFocusChain("window visible");
            }
        }
    }

    /** Drop the pending composition before input is restarted. */
    private void flushCompositionBeforeRestart() {
        // Called before each mode-change restart; nothing is sent to the terminal.
        TerminalInputConnection conn = activeConnection;
        if (conn != null) {
            conn.flushCompositionAsBackspaces$lib();
        }
    }

    public void postRestartImeAtLineBoundary$lib() {
        // Removing before posting collapses several requests from one burst of IME calls into a
        // single restart.
        removeCallbacks(restartImeRunnable);
        post(restartImeRunnable);
    }

    /**
     * Clear the editable, the local composition state and the IME selection.
     */
    public void resetImeBuffer() {
        // Without a connection only the IME selection is reset; with one, resetComposition$lib
        // also drops the replacement count, eager text and both echo queues.
        TerminalInputConnection conn = activeConnection;
        if (conn != null) {
            Editable editable = conn.getEditable();
            if (editable != null) {
                editable.clear();
            }
            conn.resetComposition$lib();
        }
        onUpdateSelection.invoke(this, 0, 0, -1, -1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Whether the default IME belongs to one of the packages that get auto-correct in secure mode.
         */
        public final boolean isAutoCorrectGatedIme(Context context) {
            String ime = null;
            try {
                ime = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.DEFAULT_INPUT_METHOD
                );
            } catch (Exception ignored) {
                // Treated as "not gated".
            }
            if (ime == null) return false;
            // ComponentName shape: "<package>/<class>" — keep the package only.
            String pkg = StringUtils.substringBefore(ime, '/');
            // Example: a default IME "com.sec.android.inputmethod.beta/.Ime" gives package
            // "com.sec.android.inputmethod.beta", which matches by the dotted prefix, while
            // "com.sec.android.inputmethodx" matches neither test.
            for (String gated : AUTO_CORRECT_GATED_IME_PACKAGES) {
                if (pkg.equals(gated) || HexParser.startsWith(pkg, gated + ".", false)) return true;
            }
            return false;
        }

        public final boolean shouldResetImeBufferOnKey(int keyCode) {
            // True only for Enter, Escape and numpad Enter.
            return keyCode == KeyEvent.KEYCODE_ENTER
                    || keyCode == KeyEvent.KEYCODE_ESCAPE
                    || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
        }
    }

    /**
     * Custom InputConnection that captures IME input.
     */
    public final class TerminalInputConnection extends BaseInputConnection {
        /**
         * Characters sent to the terminal from composition deltas; sendKeyEvent drops a key down
         * whose character equals the head, since it would repeat one already sent. Only the head
         * is compared, a mismatch leaves the queue untouched, and resetComposition$lib empties it.
         */
        private final Deque<Character> pendingSuppressChars = new Deque<>();
        /**
         * Printable ASCII sent by sendTextInput, matched by consumeSameMessagePrintableEcho$lib
         * and emptied by echoDrainRunnable once the queued main-looper messages have run.
         */
        private final Deque<Character> committedThisMessage = new Deque<>();
        /**
         * Main-looper handler for the Enter fallback and the echo drain.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * True keeps the text in the editable until commit, finish or Enter; false makes
         * setComposingText send each change to the terminal as a delta.
         */
        private final boolean fullEditor;
        /**
         * Set when an Enter key down reaches sendKeyEvent, so a pending Enter fallback does
         * nothing.
         */
        private boolean enterHandledByKeyEvent = false;
        private boolean echoDrainPosted = false;
        /**
         * True only while super.commitText runs; sendKeyEvent then returns true without sending
         * anything.
         */
        private boolean suppressKeyEvents = false;
        // Set while deleteSurroundingText synthesizes DEL key events so onUserDelKey leaves the editable alone.
        private boolean suppressEditableDeleteForDel = false;
        /**
         * Last composition seen by this connection; secure mode computes each delta against it.
         */
        private String composingText = "";

        /** Token value while the IME does not monitor extracted text. */
        private static final int UNSET_TOKEN = -1;

        /**
         * Holds the request token after the IME asks to monitor extracted text; while it is 0 or
         * more, notifyImeSelection pushes extracted text with every update.
         */
        private int extractedTextToken = UNSET_TOKEN;

        /**
         * Characters the next commit or finish must delete in the terminal first, recorded by
         * setComposingRegion within 0..64.
         */
        private int pendingReplacementLength = 0;
        /**
         * Composition already sent while Ctrl or Alt was sticky; a commit of exactly this text is
         * not sent again.
         */
        private String eagerControlText = "";
        /**
         * Composition sent by flushComposingBeforeEnter; the IME's matching commit that follows is
         * dropped.
         */
        private String enterFlushedText = "";
        private final Runnable echoDrainRunnable;
        private final Runnable echoDrainScheduler;
        private final Runnable enterFallbackRunnable;

        public TerminalInputConnection(View view, boolean fullEditor) {
            super(view, fullEditor);
            this.fullEditor = fullEditor;
            // End of message: drop echo candidates that were not consumed.
            echoDrainRunnable = () -> {
                committedThisMessage.clear();
                echoDrainPosted = false;
            };
            // Posting twice puts the clear behind every message already queued when the text was
            // sent, so key events handled in that window can still be matched.
            echoDrainScheduler = () -> handler.post(echoDrainRunnable);
            // Sends Enter when the IME committed a newline but no Enter key event followed.
            enterFallbackRunnable = () -> {
                // Runs 16 ms after a newline-only commit and, unless an Enter key event came
                // first, does what sendKeyEvent does after an Enter: dispatch Enter, clear the
                // editable, reset the IME selection and, in a full editor, restart input.
                if (!enterHandledByKeyEvent) {
                    ImeInputView.this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    Editable ed = getEditable();
                    if (ed != null) {
                        ed.clear();
                    }
                    getOnUpdateSelection$lib().invoke(ImeInputView.this, 0, 0, -1, -1);
                    if (fullEditor) {
                        postRestartImeAtLineBoundary$lib();
                    }
                }
                // Reset either way so the next newline commit waits again.
                enterHandledByKeyEvent = false;
            };
        }

        /**
         * Send only the difference between the old and the new composing text to the terminal:
         * an append is sent as text, a shortened tail as backspaces, anything else
         * as backspaces for the old text followed by the new text.
         */
        private void applyComposingDelta(String oldText, String newText) {
            if (Objects2.areEqual(oldText, newText)) {
                return;
            }
            // Example: old "hel", new "hello" sends "lo" and queues 'l' and 'o' for echo
            // suppression; old "hello", new "hel" sends 2 backspaces; old "cat", new "cart"
            // matches neither test and sends 3 backspaces then "cart".
            if (HexParser.startsWith(newText, oldText, false)) {
                String tail = newText.substring(oldText.length());
                if (tail.length() > 0) {
                    sendTextInput(tail);
                    for (int i = 0; i < tail.length(); i++) {
                        pendingSuppressChars.addLast(tail.charAt(i));
                    }
                }
                return;
            }
            if (HexParser.startsWith(oldText, newText, false)) {
                int diff = oldText.length() - newText.length();
                sendBackspaces(diff);
                return;
            }
            int backspaces = oldText.length();
            sendBackspaces(backspaces);
            if (newText.length() > 0) {
                sendTextInput(newText);
                for (int i = 0; i < newText.length(); i++) {
                    pendingSuppressChars.addLast(newText.charAt(i));
                }
            }
        }

        private void deleteOneCodePointFromEditable() {
            Editable editable = getEditable();
            if (editable == null || editable.length() == 0) {
                return;
            }
            // A missing selection counts as the end of the text. When the two chars before the
            // cursor form a surrogate pair both go, so "a😀" with the cursor at 3 becomes "a";
            // otherwise one char is removed.
            int cursor = Selection.getSelectionStart(editable);
            if (cursor < 0) {
                cursor = editable.length();
            }
            if (cursor > 0) {
                int start;
                if (cursor >= 2) {
                    start = cursor - 2;
                    if (!Character.isSurrogatePair(editable.charAt(start), editable.charAt(cursor - 1))) {
                        start = cursor - 1;
                    }
                } else {
                    start = cursor - 1;
                }
                editable.delete(start, cursor);
                notifyImeSelection();
            }
        }

        private void flushComposingBeforeEnter() {
            // Only a full editor needs this, because secure mode has already streamed its
            // composition. Example: composing "ls" then Enter sends "ls" first and stores it, so
            // the IME's later commit of "ls" is dropped by commitText.
            if (fullEditor) {
                if (composingText.length() == 0) {
                    return;
                }
                String pending = composingText;
                sendTextInput(pending);
                enterFlushedText = pending;
                composingText = "";
                ((ValueStateFlow) _composingText).updateState(null, "");
            }
        }

        private void sendBackspaces(int count) {
            // Negative counts send nothing.
            if (count < 0) {
                count = 0;
            }
            for (int i = 0; i < count; i++) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                getKeyboardHandler$lib().onKeyEvent_ZmokQxo(event);
            }
        }

        private void sendTextInput(String text) {
            if (text.length() > 0) {
                // Each sent text also feeds the same-message echo queue before its UTF-8 bytes go
                // to the KeyboardHandler.
                rememberCommittedPrintableEcho(text);
                KeyboardHandler target = getKeyboardHandler$lib();
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                target.onTextInput(bytes);
            }
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            String committed = (text != null) ? text.toString() : "";
            String safe = quoteForLog(committed);
            int pending = pendingReplacementLength;
            Log.d(TAG, "commitText(" + safe + ", newCursorPos=" + newCursorPosition
                    + ") pendingReplacement=" + pending);
            // Key events that super.commitText passes to sendKeyEvent are swallowed while the flag
            // is set, so the text reaches the terminal only through the branches below.
            suppressKeyEvents = true;
            super.commitText(text, newCursorPosition);
            suppressKeyEvents = false;
            // Text already sent eagerly by setComposingText while Ctrl/Alt was sticky.
            if (eagerControlText.length() > 0 && committed.equals(eagerControlText)) {
                eagerControlText = "";
                composingText = "";
                ((ValueStateFlow) _composingText).updateState(null, "");
                notifyImeSelection();
                return true;
            }
            eagerControlText = "";
            // Text already flushed to the terminal before Enter.
            if (enterFlushedText.length() > 0) {
                if (committed.equals(enterFlushedText)) {
                    enterFlushedText = "";
                    composingText = "";
                    ((ValueStateFlow) _composingText).updateState(null, "");
                    notifyImeSelection();
                    return true;
                }
                enterFlushedText = "";
            }
            // Example: "teh" was already sent while composing and "the " is committed; that is
            // neither an extension nor a shortening, so 3 backspaces and "the " follow. Newlines
            // are stripped and no Enter is sent in this branch.
            if (!fullEditor && composingText.length() > 0) {
                // The composition was already sent; send only the delta to the committed text.
                String committedDelta = HexParser.replace(HexParser.replace(committed, "\n", ""), "\r", "");
                if (committedDelta.length() > 0) {
                    applyComposingDelta(composingText, committedDelta);
                }
                composingText = "";
                ((ValueStateFlow) _composingText).updateState(null, "");
                notifyImeSelection();
                return true;
            }
            if ((committed.length() > 0)) {
                String filtered = HexParser.replace(HexParser.replace(committed, "\n", ""), "\r", "");
                if ((filtered.length() > 0)) {
                    // Delete the region recorded by setComposingRegion before the replacement lands.
                    int replacement = pendingReplacementLength;
                    // Example: setComposingRegion covered 4 characters and the IME commits "word",
                    // so 4 backspaces go out before "word".
                    if (replacement > 0) {
                        sendBackspaces(replacement);
                        pendingReplacementLength = 0;
                    }

                    if (StringUtils.contains(committed, '\n') || StringUtils.contains(committed, '\r')) {
                        // Send each line as text and Enter key events between them.
                        String normalized = HexParser.replace(committed, "\r\n", "\n").replace('\r', '\n');
                        int idx = 0;
                        // Example: "ls\r\npwd" normalizes to "ls\npwd" and sends "ls", then Enter
                        // with the editable and IME selection cleared, then "pwd"; each segment
                        // after the first is preceded by exactly one Enter.
                        for (String segment : StringUtils.split(normalized, new char[]{'\n'}, 0, 6)) {
                            if (idx > 0) {
                                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                                Editable ed = getEditable();
                                if (ed != null) {
                                    ed.clear();
                                }
                                getOnUpdateSelection$lib().invoke(ImeInputView.this, 0, 0, -1, -1);
                            }
                            if (segment.length() > 0) {
                                sendTextInput(segment);
                            }
                            idx++;
                        }
                        // A multi-line commit has finished a terminal line, so a full editor
                        // restarts input to begin the next line with an empty editable.
                        if (fullEditor) {
                            postRestartImeAtLineBoundary$lib();
                        }
                    } else {
                        sendTextInput(filtered);
                    }
                } else if (StringUtils.contains(committed, '\n') || StringUtils.contains(committed, '\r')) {
                    // Pure newline: wait briefly for an Enter key event, else send Enter from the fallback.
                    flushComposingBeforeEnter();
                    // An Enter key down reaching sendKeyEvent within the 16 ms removes this
                    // fallback and handles Enter itself.
                    enterHandledByKeyEvent = false;
                    handler.removeCallbacks(enterFallbackRunnable);
                    handler.postDelayed(enterFallbackRunnable, 16);
                }
            }
            // The remaining paths end here: the composition is cleared and an editable past 512
            // chars loses its first half, so 600 chars drop to 300.
            composingText = "";
            ((ValueStateFlow) _composingText).updateState(null, "");
            Editable ed = getEditable();
            if (ed != null && ed.length() > EDITABLE_MAX_LENGTH) {
                ed.delete(0, ed.length() / 2);
            }
            notifyImeSelection();
            return true;
        }

        /**
         * Consume a key event that only echoes a character committed in the same message.
         * Only the head of the queue is matched; a mismatch clears the queue.
         */
        public boolean consumeSameMessagePrintableEcho$lib(KeyEvent event) {
            // Only key downs are matched; the ups of echoed keys pass through.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
            if (committedThisMessage.isEmpty()) return false;
            int ch = effectiveCharCode(event);
            // Keys with no character, such as arrows, neither match nor clear the queue.
            if (ch == 0) return false;
            if (((Character) committedThisMessage.first()).charValue() == ch) {
                committedThisMessage.removeFirst();
                return true;
            }
            committedThisMessage.clear();
            return false;
        }

        private void rememberCommittedPrintableEcho(String committed) {
            for (int i = 0; i < committed.length(); i++) {
                char ch = committed.charAt(i);
                // Control characters and non-ASCII text are never queued; echoDrainPosted lets
                // only one drain be posted until it runs.
                if (ch >= 0x20 && ch < 0x7F) {
                    committedThisMessage.addLast(ch);
                }
            }
            if (!committedThisMessage.isEmpty() && !echoDrainPosted) {
                echoDrainPosted = true;
                handler.post(echoDrainScheduler);
            }
        }

        /** Character of a key event, derived from the key code for letters, digits and space when unicode is 0. */
        private int effectiveCharCode(KeyEvent event) {
            int unicode = event.getUnicodeChar();
            if (unicode != 0) return unicode;
            int k = event.getKeyCode();
            // KEYCODE_A (29) + 68 gives 97, 'a', so letters map to lowercase; KEYCODE_0 (7) + 41
            // gives 48, '0'.
            if (k >= KeyEvent.KEYCODE_A && k <= KeyEvent.KEYCODE_Z) return k + 68;
            if (k >= KeyEvent.KEYCODE_0 && k <= KeyEvent.KEYCODE_9) return k + 41;
            if (k == KeyEvent.KEYCODE_SPACE) return ' ';
            return 0;
        }

        @Override
        public boolean deleteSurroundingText(int left, int right) {
            Log.d(TAG, "deleteSurroundingText(left=" + left + ", right=" + right
                    + ") composing.len=" + composingText.length());

            // A zero-length request becomes a single DEL through sendKeyEvent, taking the normal
            // DEL path.
            if ((right == 0) && (left == 0)) {
                return sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            // Only the left count reaches the terminal; right goes to super alone. Example: left
            // 10000 sends 4096 DELs.
            int capped = MathUtils.clamp(left, 0, MAX_DELETE_SURROUNDING);

            if (composingText.length() > 0) {
                // Only shorten the local composition; nothing goes to the terminal.
                int keep = composingText.length() - capped;
                // Example: composition "hello" with left 2 keeps "hel"; left 9 empties it.
                if (keep < 0) keep = 0;
                composingText = composingText.substring(0, keep);
                ((ValueStateFlow) _composingText).setValue(composingText);
                super.deleteSurroundingText(left, right);
                notifyImeSelection();
                return true;
            }

            // While set, each synthesized DEL passes through dispatchKeyEvent without editing the
            // editable or starting a held-DEL repeat, because super.deleteSurroundingText below
            // edits it once; finally clears the flag even if a send throws.
            suppressEditableDeleteForDel = true;
            try {
                for (int i = 0; i < capped; i++) {
                    sendKeyEvent(new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            } finally {
                suppressEditableDeleteForDel = false;
            }
            super.deleteSurroundingText(left, right);
            notifyImeSelection();
            return true;
        }

        @Override
        public boolean deleteSurroundingTextInCodePoints(int left, int right) {
            // Code-point deletes only change the editable; nothing is sent to the terminal.
            boolean result = super.deleteSurroundingTextInCodePoints(left, right);
            notifyImeSelection();
            return result;
        }

        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            String newText = (text != null) ? text.toString() : "";
            Log.d(TAG, "setComposingText(text=" + quoteForLog(text)
                    + ", newCursorPos=" + newCursorPosition + ") fullEditor=" + fullEditor);

            // Without a full editor the composition goes straight to the terminal as a delta.
            if (!fullEditor) {
                applyComposingDelta(composingText, newText);
                composingText = newText;
                notifyImeSelection();
                return true;
            }

            // With sticky Ctrl/Alt the text is sent at once; only the new tail is sent again.
            if (getKeyboardHandler$lib().hasStickyCtrlOrAlt()) {
                // Example: after eager "a", the composition "ab" sends only "b"; a composition not
                // starting with the eager text is sent whole.
                String delta = HexParser.startsWith(newText, eagerControlText, false)
                        ? newText.substring(eagerControlText.length())
                        : newText;
                if (delta.length() > 0) {
                    sendTextInput(delta);
                }
                eagerControlText = newText;
                composingText = "";
                ((ValueStateFlow) _composingText).updateState(null, "");
                notifyImeSelection();
                return true;
            }

            // In a full editor the text stays in the editable until commit, finish or Enter; only
            // the display flow changes here.
            eagerControlText = "";
            super.setComposingText(text, newCursorPosition);
            if (!newText.equals(composingText)) {
                composingText = newText;
                ((ValueStateFlow) _composingText).updateState(null, newText);
            }
            notifyImeSelection();
            return true;
        }

        @Override
        public boolean setSelection(int start, int end) {
            boolean result = super.setSelection(start, end);
            notifyImeSelection();
            return result;
        }

        @Override
        public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
            Editable editable = getEditable();
            // A secure-mode connection returns null, so the IME gets no extracted text from it.
            if (fullEditor && (editable != null)) {
                if (request != null) {
                    if ((flags & InputConnection.GET_EXTRACTED_TEXT_MONITOR) != 0) {
                        extractedTextToken = request.token;
                    }
                }
                ExtractedText et = buildExtractedText(editable);

                String safe = quoteForLog(et.text);
                int s = et.selectionStart;
                int e = et.selectionEnd;
                boolean monitor = (extractedTextToken >= 0);
                Log.d(TAG, "getExtractedText(flags=" + flags + ") -> " + safe
                        + " sel=" + s + ".." + e
                        + " monitor=" + monitor);
                return et;
            } else {
                Log.d(TAG, "getExtractedText(flags=" + flags
                        + ") -> null (fullEditor=" + fullEditor + ")");
                return null;
            }
        }

        private ExtractedText buildExtractedText(Editable editable) {
            ExtractedText et = new ExtractedText();
            et.text = editable.toString();
            et.startOffset = 0;
            et.partialStartOffset = -1;
            et.partialEndOffset = -1;

            // A missing selection (-1) is reported as 0.
            int selStart = Selection.getSelectionStart(editable);
            et.selectionStart = (selStart >= 0) ? selStart : 0;
            int selEnd = Selection.getSelectionEnd(editable);
            et.selectionEnd = (selEnd >= 0) ? selEnd : 0;
            et.flags = 0;
            return et;
        }

        @Override
        public boolean setComposingRegion(int start, int end) {
            Log.d(TAG, "setComposingRegion(start=" + start + ", end=" + end
                    + ") composingText.len=" + composingText.length());
            super.setComposingRegion(start, end);
            // Without a composition, remember how many characters the next commit replaces.
            if (composingText.length() == 0) {
                // Example: start 10 and end 14 record 4; an end before the start records 0; a
                // 100-character region is capped at 64.
                pendingReplacementLength = MathUtils.clamp(end - start, 0, MAX_REPLACEMENT_LENGTH);
            }
            notifyImeSelection();
            return true;
        }

        @Override
        public boolean finishComposingText() {
            int len = composingText.length();
            int pending = pendingReplacementLength;
            boolean captureSpans = fullEditor;
            Log.d(TAG, "finishComposingText() composing.len=" + len
                    + " pendingReplacement=" + pending + " fullEditor=" + captureSpans);
            super.finishComposingText();

            // A recorded replacement deletes that many characters and then sends the composition;
            // a full editor without one just sends the composition; otherwise secure mode sends
            // nothing here, its composition having gone out as deltas.
            if (pendingReplacementLength > 0 && composingText.length() > 0) {
                sendBackspaces(pendingReplacementLength);
                sendTextInput(composingText);
            } else if (fullEditor && composingText.length() > 0) {
                sendTextInput(composingText);
            }
            composingText = "";
            if (fullEditor) ((ValueStateFlow) _composingText).updateState(null, "");
            eagerControlText = "";
            pendingReplacementLength = 0;
            notifyImeSelection();
            return true;
        }

        /**
         * Called before IME restart. Drops the local composition state without sending anything.
         */
        public void flushCompositionAsBackspaces$lib() {
            if (composingText.length() > 0) {
                composingText = "";
                ((ValueStateFlow) _composingText).updateState(null, "");
            }
            pendingReplacementLength = 0;
            eagerControlText = "";
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            int action = event.getAction();
            int keyCode = event.getKeyCode();
            int unicodeChar = event.getUnicodeChar();

            // Key codes appear in the log only when VERBOSE logging is on.
            String detail = getLogContent()
                    ? (" keyCode=" + keyCode + " unicode=" + unicodeChar)
                    : "";
            Log.d(TAG, "sendKeyEvent(action=" + action + detail + ")"
                    + " suppressed=" + suppressKeyEvents
                    + " pendingSuppress=" + pendingSuppressChars.getSize());

            if (suppressKeyEvents) {
                return true;
            }

            // Drop key events that echo characters already sent from the composition.
            if (action == KeyEvent.ACTION_DOWN && (!pendingSuppressChars.isEmpty())) {
                int ch = effectiveCharCode(event);
                if (ch != 0 &&
                        ((Character) pendingSuppressChars.first()).charValue() == ch) {
                    pendingSuppressChars.removeFirst();
                    return true;
                }
            }

            boolean isEnter = (action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER);
            // Enter removes the fallback, stops any held-DEL repeat and sends the full-editor
            // composition before Enter is dispatched, so the terminal gets the text first;
            // afterwards the editable and selection are reset and a full editor restarts input.
            if (isEnter) {
                enterHandledByKeyEvent = true;
                handler.removeCallbacks(enterFallbackRunnable);
                cancelHeldDelRepeat();
                flushComposingBeforeEnter();
            }
            boolean result = ImeInputView.this.dispatchKeyEvent(event);
            if (isEnter) {
                Editable ed = getEditable();
                if (ed != null) {
                    ed.clear();
                }
                onUpdateSelection.invoke(ImeInputView.this, 0, 0, -1, -1);
                if (fullEditor) {
                    postRestartImeAtLineBoundary$lib();
                }
            }
            return result;
        }

        @Override
        public CharSequence getTextBeforeCursor(int length, int flags) {
            // Logging only; the result comes unchanged from BaseInputConnection, as in the two
            // query methods below.
            CharSequence result = super.getTextBeforeCursor(length, flags);
            String safe = quoteForLog(result);
            Log.d(TAG, "getTextBeforeCursor(n=" + length + ") -> " + safe);

            return result;
        }

        @Override
        public CharSequence getTextAfterCursor(int length, int flags) {
            CharSequence result = super.getTextAfterCursor(length, flags);
            String safe = quoteForLog(result);
            Log.d(TAG, "getTextAfterCursor(n=" + length + ") -> " + safe);

            return result;
        }

        @Override
        public CharSequence getSelectedText(int flags) {
            CharSequence result = super.getSelectedText(flags);
            String safe = quoteForLog(result);
            Log.d(TAG, "getSelectedText() -> " + safe);

            return result;
        }

        @Override
        public boolean performContextMenuAction(int id) {
            // Paste goes to the onPasteRequest callback; other actions use the default handling.
            boolean isPaste = (id == android.R.id.paste)
                    || (id == android.R.id.pasteAsPlainText);
            if (!isPaste) {
                return super.performContextMenuAction(id);
            }
            ValueProducer cb = getOnPasteRequest();
            // Without a paste callback the paste is reported as not handled.
            if (cb == null) {
                return false;
            }
            cb.produce();
            return true;
        }

        /**
         * When the replaced range ends at the cursor, send the same edit to the terminal
         * as backspaces followed by the new text.
         */
        @Override
        public boolean replaceText(int start, int end, CharSequence text, int newCursorPosition, TextAttribute textAttribute) {
            String safe = quoteForLog(text);
            Log.d(TAG, "replaceText(start=" + start + ", end=" + end + ", text=" + safe + ", newCursorPos=" + newCursorPosition + ")");
            Editable ed = getEditable();
            // The cursor before the edit decides whether the terminal can mirror it.
            int oldStart = (ed != null) ? Selection.getSelectionStart(ed) : -1;
            boolean result = super.replaceText(start, end, text, newCursorPosition, textAttribute);
            notifyImeSelection();
            // Example: with the cursor at 8, replacing 5..8 by "cat" sends 3 backspaces and "cat";
            // an edit not ending at the old cursor changes only the editable.
            if (ed != null && end == oldStart && start >= 0 && start <= end) {
                int count = end - start;
                if (count > 0) sendBackspaces(count);
                String txt = HexParser.replace(HexParser.replace(text.toString(), "\n", ""), "\r", "");
                if (txt.length() > 0) sendTextInput(txt);
            }
            return result;
        }

        // Report the editable's selection, and the extracted text if it is monitored, to the IME.
        private void notifyImeSelection() {
            Editable ed = getEditable();
            if (ed == null) {
                return;
            }
            // A secure-mode connection with an empty editable reports nothing.
            if (!fullEditor && ed.length() == 0) {
                return;
            }
            InputMethodManager imm = getInputMethodManager$lib();
            imm.updateSelection(ImeInputView.this,
                    Selection.getSelectionStart(ed),
                    Selection.getSelectionEnd(ed),
                    BaseInputConnection.getComposingSpanStart(ed),
                    BaseInputConnection.getComposingSpanEnd(ed));
            // Pushed only after getExtractedText registered a monitor token.
            if (extractedTextToken >= 0) {
                imm.updateExtractedText(ImeInputView.this, extractedTextToken, buildExtractedText(ed));
            }
        }

        // Text content is only logged when VERBOSE logging is enabled for the tag.
        private boolean getLogContent() {
            return Log.isLoggable(TAG, Log.VERBOSE);
        }

        private String quoteForLog(CharSequence text) {
            if (text == null) return "null";
            // At VERBOSE the text is cut by StringUtils.take(40, ...) and logged with its length;
            // otherwise only the length is logged.
            return getLogContent()
                    ? ("\"" + StringUtils.take(40, text.toString()) + "\" (len=" + text.length() + ")")
                    : ("(len=" + text.length() + ")");
        }

        /**
         * Called on detach; clears the pending Enter and echo state but leaves the composition
         * alone.
         */
        public void cancelPending$lib() {
            handler.removeCallbacks(enterFallbackRunnable);
            handler.removeCallbacks(echoDrainScheduler);
            handler.removeCallbacks(echoDrainRunnable);
            enterHandledByKeyEvent = false;
            echoDrainPosted = false;
            committedThisMessage.clear();
        }

        public boolean getSuppressEditableDeleteForDel$lib() {
            return suppressEditableDeleteForDel;
        }

        public void setSuppressEditableDeleteForDel$lib(boolean suppressEditableDeleteForDel) {
            this.suppressEditableDeleteForDel = suppressEditableDeleteForDel;
        }

        public void onUserDelKey$lib() {
            // User DEL keys shrink the editable by one code point, and DELs synthesized by
            // deleteSurroundingText skip this.
            if (suppressEditableDeleteForDel) {
                return;
            }
            deleteOneCodePointFromEditable();
        }

        public void resetComposition$lib() {
            // Unlike flushCompositionAsBackspaces$lib it also empties both echo queues and removes
            // pending drains; a scheduled Enter fallback stays.
            composingText = "";
            ((ValueStateFlow) _composingText).updateState(null, "");
            pendingReplacementLength = 0;
            eagerControlText = "";
            pendingSuppressChars.clear();
            handler.removeCallbacks(echoDrainScheduler);
            handler.removeCallbacks(echoDrainRunnable);
            committedThisMessage.clear();
            echoDrainPosted = false;
        }

        public void resetPendingReplacement$lib() {
            pendingReplacementLength = 0;
        }
    }
}
