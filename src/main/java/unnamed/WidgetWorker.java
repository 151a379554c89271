/*
 * Runs one of four deferred actions chosen by kind, with its captured values held in untyped
 * fields. Kinds 0 and 1 copy a list, replace one slot with a key or TOTP auth method, send the
 * joined list to a callback and clear a flag. Kind 2 saves a connections widget's group and sort
 * order to shared preferences, refreshes that widget and closes the config activity with a success
 * result. The default kind runs a usbredir accept loop that starts one thread per client until the
 * thread is interrupted or accept fails.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sh.haven.app.widget.ConnectionsAppWidgetProvider;
import sh.haven.app.widget.ConnectionsWidgetConfigActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WidgetWorker implements ValueProducer {
    public final byte kind;
    public final Object context;
    /**
     * The meaning depends on kind. In kinds 0 and 1 it is a list index, in kind 2 a widget id, and
     * in the default kind it goes into the listening log message.
     */
    public final int appWidgetId;
    public final Object selection;
    public final Object valueState;
    public final Object loggingState;

    /**
     * General constructor. Each kind casts the four Object slots to its own types, so the caller
     * must pass values that match the kind.
     */
    public WidgetWorker(Object context, int appWidgetId, Object selection, Object valueState, Object loggingState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.selection = selection;
        this.valueState = valueState;
        this.loggingState = loggingState;
    }

    /**
     * Fixes kind 2. The group-id state goes into loggingState and the sort-order state into
     * valueState, which is the reverse of the parameter order.
     */
    public WidgetWorker(ConnectionsWidgetConfigActivity context, int appWidgetId, ValueHolder5 selection, MutableState loggingState, MutableState valueState) {
        this.kind = (byte) 2;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.selection = selection;
        this.loggingState = loggingState;
        this.valueState = valueState;
    }

    @Override
    public final Object produce() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                List list = (List) this.context;
                SshKey key = (SshKey) this.selection;
                Function1 callback = (Function1) this.valueState;
                MutableState state = (MutableState) this.loggingState;
                // Works on a copy so the caller's list is never changed. set throws if appWidgetId
                // is outside the list's range.
                ArrayList updated = new ArrayList(list);
                updated.set(this.appWidgetId, new KeyIdentifier(key.id));
                ConnectionFormKt.sendJoinedText(callback, updated);
                // Clearing the flag after the send.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                List list = (List) this.context;
                TotpEntry entry = (TotpEntry) this.selection;
                Function1 callback = (Function1) this.valueState;
                MutableState state = (MutableState) this.loggingState;
                ArrayList updated = new ArrayList(list);
                updated.set(this.appWidgetId, new TotpAuthMethod(entry.id));
                ConnectionFormKt.sendJoinedText(callback, updated);
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                ConnectionsWidgetConfigActivity activity = (ConnectionsWidgetConfigActivity) this.context;
                ValueHolder5 selectionState = (ValueHolder5) this.selection;
                MutableState groupIdState = (MutableState) this.loggingState;
                MutableState sortOrderState = (MutableState) this.valueState;
                int ignored = ConnectionsWidgetConfigActivity.$stable;
                // Linear search for the first group whose id equals the current group-id state.
                // match stays null if none is found.
                Iterator iterator = ((List) selectionState.getValue()).iterator();
                String groupLabel;
                Object match;
                do {
                    boolean hasNext = iterator.hasNext();
                    // groupLabel is reset on every pass, so it is null unless a matching group is
                    // found after the loop.
                    groupLabel = null;
                    if (!hasNext) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!ObjectHelpers.areEqual(((ConnectionGroup) match).id, (String) groupIdState.getValue()));
                ConnectionGroup group = (ConnectionGroup) match;
                if (group != null) {
                    groupLabel = group.label;
                }
                String groupId = (String) groupIdState.getValue();
                SortOrder sortOrder = (SortOrder) sortOrderState.getValue();
                // getClass() is a null check: a null sort order throws before anything is written.
                sortOrder.getClass();
                // Mode 0 is a private preferences file. Every key is suffixed with the widget id,
                // so each widget keeps its own settings.
                SharedPreferences.Editor editor = activity.getSharedPreferences("haven_connections_widget_prefs", 0).edit();
                // A null group id or label removes its key, so settings from an earlier
                // configuration of the same widget don't linger.
                if (groupId != null) {
                    editor.putString("group_id_" + this.appWidgetId, groupId);
                } else {
                    editor.remove("group_id_" + this.appWidgetId);
                }
                if (groupLabel != null) {
                    editor.putString("group_label_" + this.appWidgetId, groupLabel);
                } else {
                    editor.remove("group_label_" + this.appWidgetId);
                }
                // The sort order is always written, as the enum constant's name. For example,
                // widget 7 gets the key "sort_order_7".
                editor.putString(StringFormat.concatInt("sort_order_", this.appWidgetId), sortOrder.name());
                // apply() writes asynchronously. The widget update below runs right after, without
                // waiting for the write to reach disk.
                editor.apply();
                AppWidgetManager instance = AppWidgetManager.getInstance(activity);
                int providerStable = ConnectionsAppWidgetProvider.$stable;
                instance.getClass();
                // The widget is redrawn first, and then its collection view is told its data
                // changed, so the list reloads with the new settings.
                WidgetUpdater.updateWidget(activity, instance, this.appWidgetId);
                instance.notifyAppWidgetViewDataChanged(this.appWidgetId, 2131362370);
                // -1 is Activity.RESULT_OK. The appWidgetId extra tells the widget host which
                // widget was configured.
                activity.setResult(-1, new Intent().putExtra("appWidgetId", this.appWidgetId));
                activity.finish();
                return unit;
            }
            default: {
                String host = (String) this.context;
                String deviceId = (String) this.selection;
                ServerSocket socket = (ServerSocket) this.valueState;
                UsbRedirServer allocator = (UsbRedirServer) this.loggingState;
                Log.i("UsbRedirServer", CodeHelpers.buildFiveParts(this.appWidgetId, "usbredir server listening on ", host, ":", " for ").append(deviceId).toString());
                // The loop stops on thread interrupt, or on the first accept failure through the
                // breaks below.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket1;
                    try {
                        socket1 = socket.accept();
                    } catch (SocketException ex) {
                        break;
                    } catch (Exception ex) {
                        ColumnMapHelper.logConcat("accept failed: ", ex.getMessage(), "UsbRedirServer");
                        break;
                    }
                    // Each client is served on its own thread, named after its remote address, so
                    // the accept loop can go straight back to waiting.
                    ComposeSetter.newWorkerThread(StringFormat.concat("usbredir-client-", socket1.getInetAddress().getHostAddress()), new TaskDispatch(allocator, socket1, (byte) 12), 21);
                }
                Log.i("UsbRedirServer", "usbredir accept loop exited");
                return unit;
            }
        }
    }
}
