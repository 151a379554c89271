package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Builds the Connections widget: its title (the chosen group's label), the list filled by
 * ConnectionsWidgetService, and the click template that opens the app; each row's fill-in adds
 * sh.haven.extra.CONNECTION_ID.
 */
public final class WidgetUpdater {
    private WidgetUpdater() {
    }

    public static void updateWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        WidgetConfig config = WidgetConfig.load(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.connections_widget);
        if (config.groupLabel != null) {
            views.setTextViewText(R.id.widget_title, config.groupLabel);
        }
        Intent service = new Intent().setComponent(
                new ComponentName(context, "sh.haven.app.widget.ConnectionsWidgetService"));
        service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The data makes each widget's intent distinct, so each gets its own factory.
        service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.widget_list, service);
        views.setEmptyView(R.id.widget_list, R.id.widget_empty);
        Intent open = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(context, "sh.haven.app.MainActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        views.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(context, appWidgetId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        manager.updateAppWidget(appWidgetId, views);
    }
}
