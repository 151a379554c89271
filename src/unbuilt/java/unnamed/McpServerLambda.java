/*
 * Supplies the classId-selected bodies for kinds 12, 15 and 16 behind the ValueProducer interface.
 * It uses the same four untyped slots and constructor overloads, so each caller must place
 * arguments where the chosen kind casts them.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalScreenState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class McpServerLambda implements ValueProducer {
    /**
     * Selects which of the three bodies produce() runs.
     */
    public final byte classId;
    public final Object callback;
    public final Object name;
    public final Object state;
    public final Object value;

    /**
     * Slot order: state, value, name, callback.
     */
    public McpServerLambda(Object state, Object value, Object name, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.name = name;
        this.callback = callback;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        Object found;
        switch (this.classId) {
            case 12:
                SftpViewModel sftpViewModel = (SftpViewModel) this.state;
                ArgSource argSource = (ArgSource) this.value;
                MutableState transferDialogState = (MutableState) this.name;
                DoubleHolder amountHolder = (DoubleHolder) this.callback;
                // The transfer dialog state is set to false first, so it closes even when
                // remotePath is null and nothing is launched. argList must be non-null before
                // DelayedAction gets the path, amount and arguments.
                transferDialogState.setValue(Boolean.FALSE);
                double amount = ((ConnectionInfo) amountHolder).doubleValue();
                ArgList argList = argSource.args();
                argList.getClass();
                String remotePath = sftpViewModel.remotePath;
                if (remotePath != null) {
                    Coroutines.launch(CoroutineScopeProvider.viewModelScope(sftpViewModel), null, null, new DelayedAction(sftpViewModel, remotePath, amount, argList, null), 3);
                }
                return UnitHolder.INSTANCE;
            case 15:
                // This kind hands all four slots to TerminalKt.A and returns whatever that
                // returns, rather than UnitHolder.INSTANCE.
                return TerminalKt.A((SelectionManager) this.state, (TerminalScreenState) this.value, (Context) this.name, (MutableState) this.callback);
            case 16:
                CoroutineScope terminalScope = (CoroutineScope) this.state;
                TerminalViewModel terminalViewModel = (TerminalViewModel) this.value;
                SevenArgFunction sevenArgFunction = (SevenArgFunction) this.name;
                MutableState busyState = (MutableState) this.callback;
                // Starts MultiStepContinuation kind 24 in the given scope and returns without
                // waiting for it.
                Coroutines.launch(terminalScope, null, null, new MultiStepContinuation(terminalViewModel, sevenArgFunction, busyState, null, (byte) 24), 3);
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * The third argument goes to callback and the String fourth to name.
     */
    public McpServerLambda(Object state, Object value, Object callback, String name, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.callback = callback;
        this.name = name;
    }

    /**
     * Takes name second, so a String second argument with a non-String fourth resolves here.
     */
    public McpServerLambda(Object state, String name, Object value, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.name = name;
        this.value = value;
        this.callback = callback;
    }
}
