package sh.haven.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

/** A widget shows its chosen group's label, and deleting it drops its settings. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsAppWidgetProviderTest {

    @Test
    public void widgetShowsItsGroupAndDeletingItDropsItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("haven_connections_widget_prefs", 0);
        prefs.edit().putString("group_id_1", "g1").putString("group_label_1", "Servers")
                .putString("sort_order_1", "RECENT_FIRST").commit();

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(ConnectionsAppWidgetProvider.class, R.layout.connections_widget);
        assertEquals(1, id);
        View view = shadowOf(manager).getViewFor(id);
        assertEquals("Servers", ((TextView) view.findViewById(R.id.widget_title)).getText().toString());

        new ConnectionsAppWidgetProvider().onDeleted(app, new int[] {id});
        assertFalse(prefs.contains("group_id_1"));
        assertFalse(prefs.contains("sort_order_1"));
    }
}
