/*
 * Packs one of two deferred callbacks into shared slots and runs it from invoke. The constructor
 * used sets kind. Kind 0 forwards its terminal and overlay values, together with the argument, to
 * AccessibilityOverlayKt.d. Kind 1 treats the argument as an Exception from a desktop session and
 * unwinds that session. The casts in invoke must follow the slot order of the matching
 * constructor, or they throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.util.Log;

import org.talrelix.terminal.AccessibilityOverlayKt;
import org.talrelix.terminal.TerminalLine;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;

public final class TerminalTask implements ResultCallback3 {
    /**
     * Only the constructors set this: 1 for the desktop error form and 0 for the overlay form.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public TerminalTask(String str, StateHolderFlow stateFlow, String str2, int i, StateHolderFlow stateFlow2, DesktopViewModel desktopViewModel, String str3, ValueHolder7 valueHolder7) {
        this.kind = 1;
        this.first = str;
        this.second = stateFlow;
        this.third = str2;
        this.number = i;
        this.fourth = stateFlow2;
        this.fifth = desktopViewModel;
        this.sixth = str3;
        this.seventh = valueHolder7;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TerminalLine terminalLine = (TerminalLine) this.first;
                OverlayStyle overlayStyle = (OverlayStyle) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                IntProperty intProperty = (IntProperty) this.fourth;
                ValueHolder5 valueHolder5 = (ValueHolder5) this.fifth;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.sixth;
                LazyListState intPair = (LazyListState) this.seventh;
                // The argument must be an EntityWriter. number is passed between the coroutine
                // scope and the list state.
                return AccessibilityOverlayKt.d(terminalLine, overlayStyle, mutableState2, intProperty, valueHolder5, coroutineScope2, this.number, intPair, (EntityWriter) obj);
            default:
                String str = (String) this.first;
                StateHolderFlow errorState = (StateHolderFlow) this.second;
                String str2 = (String) this.third;
                StateHolderFlow connectingState = (StateHolderFlow) this.fourth;
                DesktopViewModel desktopViewModel = (DesktopViewModel) this.fifth;
                String str3 = (String) this.sixth;
                ValueHolder7 valueHolder7 = (ValueHolder7) this.seventh;
                Exception exc = (Exception) obj;
                // Kind 1 runs these steps in order: log, store the error message, clear the
                // connecting flag, report ERROR, optionally launch a coroutine, close any tunnel,
                // then call startDesktop.
                Log.e("DesktopViewModel", "RDP error on tab " + str, exc);
                String message = MutableStates.errorMessage(exc, str2, this.number);
                ValueStateFlow m = (ValueStateFlow) errorState;
                m.updateState(null, message);
                ValueStateFlow m2 = (ValueStateFlow) connectingState;
                m2.updateState(null, Boolean.FALSE);
                // The ERROR report runs even when str3 is null; only the launch below requires
                // str3.
                desktopViewModel.telemetry.report(str3, SessionStatus.ERROR, null);
                if (str3 != null) {
                    CoroutineScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                    CoroutineLauncher.launch(scope, IoDispatcher2.instance, null, new SuspendCoroutineBody(desktopViewModel, str3, exc, null, (byte) 28), 2);
                }
                // The tunnel is read from the holder when the error arrives, so a value set after
                // construction is seen. A null value skips close.
                TunnelCloser tunnelCloser = (TunnelCloser) valueHolder7.value;
                if (tunnelCloser != null) {
                    tunnelCloser.close();
                }
                // startDesktop runs after the tunnel is closed, and it also runs when str3 is
                // null.
                desktopViewModel.startDesktop(str3);
                return UnitHolder.INSTANCE;
        }
    }

    public TerminalTask(TerminalLine terminalLine, OverlayStyle overlayStyle, MutableState mutableState2, IntProperty intProperty, ValueHolder5 valueHolder5, CoroutineScope coroutineScope2, int i, LazyListState intPair) {
        this.kind = 0;
        this.first = terminalLine;
        this.second = overlayStyle;
        this.third = mutableState2;
        this.fourth = intProperty;
        this.fifth = valueHolder5;
        this.sixth = coroutineScope2;
        this.number = i;
        this.seventh = intPair;
    }
}
