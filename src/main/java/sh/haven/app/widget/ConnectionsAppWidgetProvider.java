/*
 * Keeps per-widget settings in step with the widgets on the home screen. When widgets are removed,
 * their group, label and sort-order entries are dropped from a private preferences file. Each
 * update request is handed to WidgetUpdater one widget id at a time.
 */
package sh.haven.app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import unnamed.WidgetUpdater;

public final class ConnectionsAppWidgetProvider extends AppWidgetProvider {
    public static final int STABILITY = 0;
    public static final int $stable = STABILITY;

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] appWidgetIds) {
        context.getClass();
        for (int i : appWidgetIds) {
            // Keys are built from the widget id, so id 42 loses group_id_42, group_label_42 and
            // sort_order_42. Each id gets its own editor, and apply writes in the background.
            SharedPreferences.Editor editor = context.getSharedPreferences("haven_connections_widget_prefs", 0).edit();
            editor.remove("group_id_" + i);
            editor.remove("group_label_" + i);
            editor.remove("sort_order_" + i);
            editor.apply();
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        for (int i : appWidgetIds) {
            WidgetUpdater.updateWidget(context, appWidgetManager, i);
        }
    }
}
