/*
 * Single disposable type whose kind byte picks one cleanup action in dispose, applied to two
 * stored objects, first and second, that are cast differently in each branch. Most branches undo a
 * registration: they remove an observer, listener, task, child or key, stop a BLE scan, or drop a
 * view from a window list. Callers must pair each kind with matching object types, or dispose
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.bluetooth.le.BluetoothLeScanner;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SwitchDisposable implements Disposable {
    /**
     * Values from 16 up, and negative values, run the default view-registration branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchDisposable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3, so dispose stops this scan. The scanner goes in first and the callback in
     * second.
     */
    public SwitchDisposable(ApkInstallReceiver apkInstallReceiver, BluetoothLeScanner bluetoothLeScanner, BleScanCallback bleScanCallback) {
        this.kind = (byte) 3;
        this.first = bluetoothLeScanner;
        this.second = bleScanCallback;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                OwnerPair ownerPair = (OwnerPair) obj;
                BackDispatcherHolder backDispatcherHolder = (BackDispatcherHolder) obj2;
                // The navigation dispatcher is checked first and, if set, decides that the pair's
                // second registration is removed. Otherwise the back-pressed dispatcher removes
                // the first. With neither set, it logs instead of throwing.
                if (backDispatcherHolder.navigationDispatcher != null) {
                    ownerPair.second.remove();
                    return;
                } else if (backDispatcherHolder.onBackPressedDispatcher != null) {
                    ownerPair.first.remove();
                    return;
                } else {
                    Preconditions.logError("Unreachable");
                    return;
                }
            case 1:
                ((Provider2) obj2).getState().removeObserver((LifecycleObserver2) obj);
                return;
            case 2:
                ((Provider2) obj2).getState().removeObserver((ResumeActionObserver) obj);
                return;
            case 3:
                // A null scanner does nothing, and any Throwable from stopScan is swallowed, so
                // this branch never fails disposal.
                try {
                    BluetoothLeScanner bluetoothLeScanner = (BluetoothLeScanner) obj2;
                    if (bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan((BleScanCallback) obj);
                        return;
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 4:
                View view = (View) obj;
                WindowTouchInjector windowTouchInjector = (WindowTouchInjector) obj2;
                windowTouchInjector.getClass();
                view.getClass();
                ArrayList arrayList = windowTouchInjector.namedWindows;
                // Runs under the list's own monitor with a WeakViewFilter built for this view.
                synchronized (arrayList) {
                    oo0.x0(new WeakViewFilter(view, (byte) 0), arrayList);
                }
                return;
            case 5:
                ((Provider2) obj2).getState().removeObserver((ResumeActionObserver) obj);
                return;
            case 6:
                TaskItem taskItem = (TaskItem) obj;
                ((TaskRunner) obj2).tasks.remove(taskItem);
                return;
            case 7:
                ((CacheBackedState) obj2).backingMap.removeKey(obj);
                return;
            case 8:
                ((Provider2) obj2).getState().removeObserver((ObserverEntry) obj);
                return;
            case 9:
                SessionManager3 sessionManager3 = (SessionManager3) obj2;
                // The session is cleared only if it is still this exact instance, so a newer
                // session set in the meantime is kept.
                if (sessionManager3.session == obj) {
                    sessionManager3.session = null;
                    sessionManager3.state.setValue(null);
                    return;
                }
                return;
            case 10:
                MutableInteractionSource flowCollector4 = (MutableInteractionSource) obj;
                MutableState mutableState2 = (MutableState) obj2;
                TimestampHolder timestampHolder = (TimestampHolder) mutableState2.getValue();
                // With a pending timestamp, an end event goes to the interaction source if one
                // exists and the state is reset to null. With none, nothing happens.
                if (timestampHolder != null) {
                    TimestampEndEvent timestampEndEvent = new TimestampEndEvent(timestampHolder);
                    if (flowCollector4 != null) {
                        flowCollector4.emit(timestampEndEvent);
                    }
                    mutableState2.setValue(null);
                    return;
                }
                return;
            case 11:
                ((ListenerHolder) obj2).listeners.remove((ResultCallback3) obj);
                return;
            case 12:
                ((ResourceOwner) obj2).children.remove((ResourceOwner) obj);
                return;
            case 13:
                ResourceOwner resourceOwner = (ResourceOwner) obj2;
                // Removes the key of the slot current at dispose time. An empty slot leaves
                // activeKeys unchanged.
                Slot slot = (Slot) ((SlotHolder) obj).slot.getValue();
                if (slot != null) {
                    SlotKey slotKey = slot.key;
                    resourceOwner.activeKeys.remove(slotKey);
                }
                return;
            case 14:
                ((ResourceOwner) obj2).activeKeys.remove((SlotKey) obj);
                return;
            case 15:
                Integer num = (Integer) ((MutableState) obj).getValue();
                // Forwards the stored Integer to the callback only when one is set.
                if (num != null) {
                    ((ResultCallback3) obj2).invoke(num);
                    return;
                }
                return;
            default:
                ViewRegistration viewRegistration = (ViewRegistration) obj2;
                View view2 = (View) obj;
                // Works as a reference count. With count 2, the first dispose leaves 1 and
                // returns, and the second reaches 0.
                int i10 = viewRegistration.count - 1;
                viewRegistration.count = i10;
                // The last registration detaches the listeners from the view.
                if (i10 == 0) {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    WindowInsetsHelper.setWindowInsetsCallback(view2, null);
                    InsetsAnimationHolder.setInsetsListener(view2, null);
                    view2.removeOnAttachStateChangeListener(viewRegistration.listener);
                    return;
                }
                return;
        }
    }
}
