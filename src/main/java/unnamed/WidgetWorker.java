package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * The kinds of the merged worker that are built (the first commit's full class waits in
 * src/unbuilt). Kind 3 is the usbredir accept loop: context the bound host, appWidgetId the port,
 * selection the device id, valueState the server socket, loggingState the UsbRedirServer.
 * Kind 2 is the widget configuration's save action: context the configure activity, selection the
 * groups state, loggingState the selected group id state, valueState the sort order state.
 */
public class WidgetWorker implements ValueProducer {
    public final byte kind;
    public final Object context;
    public final int appWidgetId;
    public final Object selection;
    public final Object valueState;
    public final Object loggingState;

    public WidgetWorker(Object context, int appWidgetId, Object selection, Object valueState, Object loggingState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.selection = selection;
        this.valueState = valueState;
        this.loggingState = loggingState;
    }

    /** Kind 2: the save action of the widget configuration screen. */
    public WidgetWorker(Activity context, int appWidgetId, Object selection, MutableState loggingState, MutableState valueState) {
        this(context, appWidgetId, selection, valueState, loggingState, (byte) 2);
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 2: {
                Activity activity = (Activity) this.context;
                Object groups = this.selection instanceof State ? ((State) this.selection).getValue() : ((ValueHolder5) this.selection).getValue();
                String groupId = (String) ((MutableState) this.loggingState).getValue();
                SortOrder sortOrder = (SortOrder) ((MutableState) this.valueState).getValue();
                String groupLabel = null;
                for (Object item : (java.util.List) groups) {
                    ConnectionGroup group = (ConnectionGroup) item;
                    if (java.util.Objects.equals(group.id, groupId)) {
                        groupLabel = group.label;
                        break;
                    }
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("haven_connections_widget_prefs", 0).edit();
                // A null value removes the key so an earlier choice does not linger.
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
                editor.putString(StringFormat.concatInt("sort_order_", this.appWidgetId), sortOrder.name());
                editor.apply();
                AppWidgetManager instance = AppWidgetManager.getInstance(activity);
                WidgetUpdater.updateWidget(activity, instance, this.appWidgetId);
                instance.notifyAppWidgetViewDataChanged(this.appWidgetId, 2131362370);
                // RESULT_OK with the widget id confirms the configuration to the widget host.
                activity.setResult(-1, new Intent().putExtra("appWidgetId", this.appWidgetId));
                activity.finish();
                return UnitHolder.INSTANCE;
            }
            case 3: {
                ServerSocket serverSocket = (ServerSocket) this.valueState;
                UsbRedirServer server = (UsbRedirServer) this.loggingState;
                Log.i("UsbRedirServer", CodeHelpers.buildFiveParts(this.appWidgetId, "usbredir server listening on ", (String) this.context, ":", " for ").append((String) this.selection).toString());
                // A blocked accept ends through SocketException when stop() closes the socket.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket client;
                    try {
                        client = serverSocket.accept();
                    } catch (SocketException closed) {
                        break;
                    } catch (Exception ex) {
                        Log.w("UsbRedirServer", "accept failed: " + ex.getMessage());
                        break;
                    }
                    ComposeSetter.newWorkerThread(StringFormat.concat("usbredir-client-", client.getInetAddress().getHostAddress()), new TaskDispatch(server, client, (byte) 12), 21);
                }
                Log.i("UsbRedirServer", "usbredir accept loop exited");
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("WidgetWorker kind " + this.kind);
        }
    }
}
