/*
 * Composable body, called with a Modifier, a Composer and an Integer of change flags, that wraps
 * session panel content in AppUtils2.AnimatedPanel. On each run it records whether the modifier
 * changed and asks the composer whether to execute; if not, it skips the group. Otherwise it
 * computes one boolean from seven state flags and the connection type. That boolean, a modifier
 * resolved against sessionRepository, and a composable lambda over a new SessionPanelBody go to
 * AnimatedPanel. Apart from the seven flags and connectionTypeState, the stored values are only
 * forwarded.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class SessionPanelContent implements TriFunction {
    /**
     * Read only when resolving the modifier; it is not passed to the body.
     */
    public final SessionRepository sessionRepository;
    /**
     * Passed twice: as the first argument of AnimatedPanel and as the twelfth of SessionPanelBody.
     */
    public final LazyIntValue coroutineScope;
    /**
     * Together with the six fields after it, read as a Boolean in the panel test and also
     * forwarded to the body, at other positions.
     */
    public final MutableState isConnectedState;
    public final MutableState isLoadingState;
    public final MutableState isErrorState;
    public final MutableState hasWarningState;
    public final MutableState isRefreshingState;
    public final MutableState isSyncingState;
    public final MutableState isPausedState;
    /**
     * Holds a SessionType; read only by the panel test and not forwarded.
     */
    public final ValueHolder5 connectionTypeState;
    /**
     * First argument of SessionPanelBody.
     */
    public final List sessionList;
    public final ValueHolder5 terminalSizeState;
    public final MutableState fontSizeState;
    public final CoroutineScope dispatcher;
    public final ConnectionsViewModel2 settingsStore;
    public final MutableState fontFamilyState;
    public final MutableState colorSchemeState;
    public final MutableState cursorStyleState;
    public final MutableState bellModeState;
    public final MutableState scrollbackState;
    public final DesktopViewModel clipboardService;
    public final AppSettingsStore keyboardController;
    public final ValueHolder5 modifierState;
    public final ValueHolder5 selectionState;
    public final TabState tabState;
    public final MutableState zoomState;
    public final MutableState searchState;
    public final ValueHolder5 outputState;
    public final ThemeHolder themeHolder;
    public final MutableState mouseModeState;
    public final MutableState wrapModeState;
    public final ValueHolder5 keyRepeatState;
    public final ValueHolder5 altKeyState;
    public final ValueHolder5 ctrlKeyState;
    public final ValueHolder5 shiftKeyState;
    public final ValueHolder5 metaKeyState;
    public final ValueHolder5 imeState;
    public final ValueHolder5 hyperlinkState;
    public final ValueHolder5 pasteState;
    public final ValueHolder5 copyState;
    public final ValueHolder5 cursorBlinkState;
    public final ValueHolder5 urlDetectState;
    public final ValueHolder5 ligatureState;
    public final ValueHolder5 bidiState;
    public final ValueHolder5 tabWidthState;
    public final ValueHolder5 lineSpacingState;
    public final ValueHolder5 letterSpacingState;
    public final ValueHolder5 boldTextState;
    public final ValueHolder5 italicTextState;
    public final ValueHolder5 underlineState;
    public final ValueHolder5 blinkTextState;
    public final ValueHolder5 dimTextState;
    public final ValueHolder5 invertState;
    public final ValueHolder5 strikeState;
    public final MutableState overlayState;
    public final MutableState toastState;
    public final MutableState dialogState;
    public final MutableState menuState;
    public final MutableState sheetState;
    public final MutableState bannerState;
    public final ValueHolder5 snackbarState;
    public final ValueHolder5 drawerState;
    public final ValueHolder5 scrimState;
    public final ValueHolder5 pagerState;

    /**
     * Several parameters are MutableState but are stored in ValueHolder5 fields. This compiles
     * only because MutableState is assignable to ValueHolder5.
     */
    public SessionPanelContent(SessionRepository sessionRepository, LazyIntValue coroutineScope, MutableState isConnectedState, MutableState isLoadingState, MutableState isErrorState, MutableState hasWarningState, MutableState isRefreshingState, MutableState isSyncingState, MutableState isPausedState, MutableState connectionTypeState, List sessionList, MutableState terminalSizeState, MutableState fontSizeState, CoroutineScope dispatcher, ConnectionsViewModel2 settingsStore, MutableState fontFamilyState, MutableState colorSchemeState, MutableState cursorStyleState, MutableState bellModeState, MutableState scrollbackState, DesktopViewModel clipboardService, AppSettingsStore keyboardController, MutableState modifierState, MutableState selectionState, TabState tabState, MutableState zoomState, MutableState searchState, MutableState outputState, ThemeHolder themeHolder, MutableState mouseModeState, MutableState wrapModeState, MutableState keyRepeatState, MutableState altKeyState, MutableState ctrlKeyState, MutableState shiftKeyState, MutableState metaKeyState, MutableState imeState, MutableState hyperlinkState, MutableState pasteState, MutableState copyState, MutableState cursorBlinkState, MutableState urlDetectState, MutableState ligatureState, MutableState bidiState, MutableState tabWidthState, MutableState lineSpacingState, MutableState letterSpacingState, MutableState boldTextState, MutableState italicTextState, MutableState underlineState, MutableState blinkTextState, MutableState dimTextState, MutableState invertState, MutableState strikeState, MutableState overlayState, MutableState toastState, MutableState dialogState, MutableState menuState, MutableState sheetState, MutableState bannerState, MutableState snackbarState, MutableState drawerState, MutableState scrimState, MutableState pagerState) {
        // Stores all 64 arguments as given, one field per parameter in declaration order; nothing
        // is copied or checked.
        this.sessionRepository = sessionRepository;
        this.coroutineScope = coroutineScope;
        this.isConnectedState = isConnectedState;
        this.isLoadingState = isLoadingState;
        this.isErrorState = isErrorState;
        this.hasWarningState = hasWarningState;
        this.isRefreshingState = isRefreshingState;
        this.isSyncingState = isSyncingState;
        this.isPausedState = isPausedState;
        this.connectionTypeState = connectionTypeState;
        this.sessionList = sessionList;
        this.terminalSizeState = terminalSizeState;
        this.fontSizeState = fontSizeState;
        this.dispatcher = dispatcher;
        this.settingsStore = settingsStore;
        this.fontFamilyState = fontFamilyState;
        this.colorSchemeState = colorSchemeState;
        this.cursorStyleState = cursorStyleState;
        this.bellModeState = bellModeState;
        this.scrollbackState = scrollbackState;
        this.clipboardService = clipboardService;
        this.keyboardController = keyboardController;
        this.modifierState = modifierState;
        this.selectionState = selectionState;
        this.tabState = tabState;
        this.zoomState = zoomState;
        this.searchState = searchState;
        this.outputState = outputState;
        this.themeHolder = themeHolder;
        this.mouseModeState = mouseModeState;
        this.wrapModeState = wrapModeState;
        this.keyRepeatState = keyRepeatState;
        this.altKeyState = altKeyState;
        this.ctrlKeyState = ctrlKeyState;
        this.shiftKeyState = shiftKeyState;
        this.metaKeyState = metaKeyState;
        this.imeState = imeState;
        this.hyperlinkState = hyperlinkState;
        this.pasteState = pasteState;
        this.copyState = copyState;
        this.cursorBlinkState = cursorBlinkState;
        this.urlDetectState = urlDetectState;
        this.ligatureState = ligatureState;
        this.bidiState = bidiState;
        this.tabWidthState = tabWidthState;
        this.lineSpacingState = lineSpacingState;
        this.letterSpacingState = letterSpacingState;
        this.boldTextState = boldTextState;
        this.italicTextState = italicTextState;
        this.underlineState = underlineState;
        this.blinkTextState = blinkTextState;
        this.dimTextState = dimTextState;
        this.invertState = invertState;
        this.strikeState = strikeState;
        this.overlayState = overlayState;
        this.toastState = toastState;
        this.dialogState = dialogState;
        this.menuState = menuState;
        this.sheetState = sheetState;
        this.bannerState = bannerState;
        this.snackbarState = snackbarState;
        this.drawerState = drawerState;
        this.scrimState = scrimState;
        this.pagerState = pagerState;
    }

    /**
     * The three arguments arrive as Objects and are cast to Modifier, Composer and Integer; a
     * wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composeModifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the bits under mask 6 are clear, the modifier's change state is filled in: 4 if the
        // composer reports it changed, else 2. For example, flags 0 with a changed modifier become
        // 4.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(composeModifier) ? 4 : 2;
        }
        // Starts false, so any true flag or a Terminal or Sftp type leaves it false.
        boolean z = false;
        final Composer composerImpl = (Composer) composer;
        // Masking with 19 keeps bits 0, 1 and 4, and execution is requested unless they equal 18.
        // Flags 4 from the example give 4, so the body runs. Flags 18 pass false with low bit 0,
        // and the composer may then skip.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // The flag is true only when none of the seven states is true and the type is neither
            // Terminal nor Sftp. For example, all flags false with type Terminal leaves it false.
            // The && chain stops at the first true flag, so later states are not read, and a null
            // Boolean value throws on unboxing.
            if (!ColorFactory.isTrue(isConnectedState) && !(Boolean) isLoadingState.getValue()
                    && !(Boolean) isErrorState.getValue() && !(Boolean) hasWarningState.getValue()
                    && !(Boolean) isRefreshingState.getValue() && !(Boolean) isSyncingState.getValue()
                    && !(Boolean) isPausedState.getValue()) {
                // Any other SessionType passes this test, a null value included.
                if ((SessionType) connectionTypeState.getValue() != SessionType.Terminal
                        && (SessionType) connectionTypeState.getValue() != SessionType.Sftp) {
                    z = true;
                }
            }
            // The third argument is null; the result replaces the incoming modifier for
            // AnimatedPanel.
            final Modifier result = Objects2.resolveModifier(composeModifier, sessionRepository, null);
            // The flag is AnimatedPanel's seventh argument, and every other optional slot gets
            // null. SessionPanelBody receives 62 values by position, in an order unlike the
            // fields. coroutineScope follows clipboardService, hasWarningState follows
            // strikeState, and isLoadingState follows dialogState. isConnectedState, isErrorState,
            // isRefreshingState, isSyncingState and isPausedState come last. Same-typed arguments
            // can be swapped without a compile error.
            AppUtils2.AnimatedPanel(coroutineScope, result, null, null, null, null, z, null, null, null,
                    CoroutineLauncher.composableLambda(990474513,
                    new SessionPanelBody(sessionList, terminalSizeState, fontSizeState, dispatcher, settingsStore,
                    fontFamilyState, colorSchemeState, cursorStyleState, bellModeState, scrollbackState,
                    clipboardService, coroutineScope, keyboardController, modifierState, selectionState, tabState,
                    zoomState, searchState, outputState, themeHolder, mouseModeState, wrapModeState, keyRepeatState,
                    altKeyState, ctrlKeyState, shiftKeyState, metaKeyState, imeState, hyperlinkState, pasteState,
                    copyState, cursorBlinkState, urlDetectState, ligatureState, bidiState, tabWidthState,
                    lineSpacingState, letterSpacingState, boldTextState, italicTextState, underlineState,
                    blinkTextState, dimTextState, invertState, strikeState, hasWarningState, overlayState, toastState,
                    dialogState, isLoadingState, menuState, sheetState, bannerState, snackbarState, drawerState,
                    scrimState, pagerState, isConnectedState, isErrorState, isRefreshingState, isSyncingState,
                    isPausedState), composerImpl), composerImpl, 0);
        } else {
            // Skips the rest of this group, so AnimatedPanel is not called on this run.
            composerImpl.skipToGroupEnd();
        }
        // Both branches return UnitResult.INSTANCE.
        return UnitResult.INSTANCE;
    }
}
