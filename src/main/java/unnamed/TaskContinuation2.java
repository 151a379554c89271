/*
 * Bundles several unrelated one-argument actions into one ResultCallback3. The kind byte is fixed
 * at construction and picks the branch in invoke, and the five arg slots hold the values that
 * branch captured. The constructors differ only in which parameter lands in which slot, so each
 * branch reads a fixed slot layout whichever overload built it. invoke casts its input to what the
 * chosen kind expects. Most branches return Unit, kind 6 returns a disposable result, and a kind
 * with no branch throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.math.BigInteger;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 4, 5, 6, 9 and 10 of the code's one-argument callback (the first commit's whole
 * TaskContinuation2 waits). Kind 6: the main window's disposable effect that observes the
 * lifecycle owner with the app lock (Listener2) and stops observing when disposed. Kind 4 writes a
 * DSS private key record, kind 5 reports a search bar's active flag, kind 9 launches the chosen
 * Tasker task for a host, kind 10 launches the import of a picked font file.
 */
public final class TaskContinuation2 implements ResultCallback3 {
    /**
     * Picks the branch in invoke; it is final and set only by the constructors, so one instance
     * always runs the same action.
     */
    public final byte kind;
    /**
     * Captured values, read back with casts by the branch for kind; a slot holding the wrong type
     * fails there with ClassCastException, not at construction.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fixes kind 6 and stores pendingState in arg4, pendingHost in arg2 and pendingType in arg3,
     * the slots the kind 6 branch reads.
     */
    public TaskContinuation2(LifecycleOwner authReceiver, Activity activity, MutableState pendingState, MutableState pendingHost, MutableState pendingType) {
        this.kind = 6;
        this.arg0 = authReceiver;
        this.arg1 = activity;
        this.arg4 = pendingState;
        this.arg2 = pendingHost;
        this.arg3 = pendingType;
    }

    /**
     * Fixes kind 9; showDialog goes to arg4, the view model to arg1, context to arg3 and host to
     * arg2, matching the kind 9 branch.
     */
    public TaskContinuation2(CoroutineScope scope, MutableState showDialog, SettingsViewModel viewModel,
                             Context context, String host) {
        this.kind = 9;
        this.arg0 = scope;
        this.arg4 = showDialog;
        this.arg1 = viewModel;
        this.arg3 = context;
        this.arg2 = host;
    }

    /**
     * Puts the second argument in arg4 and the rest in arg1 to arg3, the layout the kind 5 branch
     * reads: callback in arg0, active flag in arg4.
     */
    public TaskContinuation2(Object first, MutableState second, MutableState third,
                             MutableState fourth, MutableState fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg4 = second;
        this.arg1 = third;
        this.arg2 = fourth;
        this.arg3 = fifth;
    }

    public TaskContinuation2(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    /**
     * The third argument goes to arg3 and the String to arg2, which matches kind 10 reading host
     * from arg2 and the view model from arg3.
     */
    public TaskContinuation2(Object first, Object second, Object third, String fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg3 = third;
        this.arg2 = fourth;
        this.arg4 = fifth;
    }

    /**
     * A String passed second still ends up in arg2, and the third argument moves to arg1.
     */
    public TaskContinuation2(Object first, String second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg2 = second;
        this.arg1 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 4: {
                // The record is written in a fixed order: the type name, then five big integers,
                // then a trailing string. Any reader must consume the fields in that same order.
                DataWriter writer = (DataWriter) input;
                BigInteger exponentP = (BigInteger) this.arg0;
                BigInteger exponentQ = (BigInteger) this.arg1;
                BigInteger generator = (BigInteger) this.arg2;
                java.math.BigInteger MOD = (BigInteger) this.arg3;
                java.math.BigInteger PRIV = (BigInteger) this.arg4;
                // getClass on a null writer throws NullPointerException, so a missing writer fails
                // before any field is written.
                writer.getClass();
                writer.writeString("ssh-dss");
                writer.writeBigInteger(exponentP);
                writer.writeBigInteger(exponentQ);
                writer.writeBigInteger(generator);
                writer.writeBigInteger(MOD);
                writer.writeBigInteger(PRIV);
                writer.writeString("");

                return Unit.INSTANCE;
            }
            case 5: {
                Boolean value = (Boolean) input;
                ResultCallback3 onActiveChange = (ResultCallback3) this.arg0;
                MutableState active = (MutableState) this.arg4;
                MutableState queryFocused = (MutableState) this.arg1;
                MutableState expanded = (MutableState) this.arg2;
                MutableState focused = (MutableState) this.arg3;
                // active takes the new value first. The callback then gets the OR of it with the
                // query-focused, expanded and focused flags, so with value false but expanded true
                // it still receives true.
                boolean newActive = value.booleanValue();
                active.setValue(Boolean.valueOf(newActive));
                onActiveChange.invoke((Boolean) (newActive || ((Boolean) queryFocused.getValue()).booleanValue() || ((Boolean) expanded.getValue()).booleanValue() || ((Boolean) focused.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 6: {
            LifecycleOwner owner = (LifecycleOwner) arg0;
            Listener2 listener = new Listener2((Activity) arg1, (MutableState) arg4, (MutableState) arg2, (MutableState) arg3);
            // The listener created here is the same instance the returned DisposableEffectResult
            // removes, so observing starts when the effect runs and stops when it is disposed.
            owner.getLifecycle().addObserver(listener);
            return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(listener);
    
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) this.arg0;
                MutableState showDialog = (MutableState) this.arg4;
                SettingsViewModel viewModel = (SettingsViewModel) this.arg1;
                Context context = (Context) this.arg3;
                String host = (String) this.arg2;
                String selectedTask = (String) input;
                // Null-checks the chosen task name, then closes the dialog before the
                // TaskCoroutine is launched on scope.
                selectedTask.getClass();
                showDialog.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(scope, null, null, new TaskCoroutine(viewModel, selectedTask, context, host, null, (byte) 15), 3);
                return Unit.INSTANCE;
            }

            case 10: {
                CoroutineScope scope = (CoroutineScope) this.arg0;
                Context context = (Context) this.arg1;
                SettingsViewModel viewModel = (SettingsViewModel) this.arg3;
                String host = (String) this.arg2;
                String command = (String) this.arg4;
                Uri uri = (Uri) input;
                // A null Uri launches nothing; the branch just returns Unit.
                if (uri != null) {
                    String filename;
                    try {
                        // The name comes from the _display_name column of the first row. No row,
                        // no such column, a null cursor or any exception during the query all
                        // leave filename null.
                        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                        if (cursor == null) {
                            filename = null;
                        } else {
                            try {
                                if (cursor.moveToFirst()) {
                                    int index = cursor.getColumnIndex("_display_name");
                                    filename = index >= 0 ? cursor.getString(index) : null;
                                } else {
                                    filename = null;
                                }
                            } catch (Throwable e) {
                                // On a read failure the cursor is closed with the error attached
                                // and the error is rethrown to the outer catch, which sets
                                // filename to null.
                                try {
                                    throw e;
                                } catch (Throwable th) {
                                    CloseUtils.closeFinally(cursor, e);
                                    throw th;
                                }
                            }
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                // a failed close keeps the name already read
                            }
                        }
                    } catch (Throwable th2) {
                        filename = null;
                    }
                    // Fallback order is display name, then the Uri's last path segment, then the
                    // literal font.ttf, so the import always gets a non-null name.
                    if (filename == null) {
                        filename = uri.getLastPathSegment();
                        if (filename == null) {
                            filename = "font.ttf";
                        }
                    }
                    CoroutineLauncher.launch(scope, null, null, new CoroutineTask2(viewModel, uri, filename, context, host, command, null, (byte) 10), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("TaskContinuation2 kind " + this.kind + " is not in the build");
        }
    }
}
