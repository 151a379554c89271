package sh.haven.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConnectionProfile;
import unnamed.ConnectionProfileDao;
import unnamed.R;
import unnamed.ShareListWidgetFactory;
import unnamed.WidgetEntryPoint;

/**
 * A widget shows its chosen group's label, and deleting it drops its settings; its list holds the
 * saved profiles of its group in its sort, and a row's fill-in intent carries the profile's id.
 */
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

    @Test
    public void listShowsTheGroupsProfilesInTheChosenSortAndRowsCarryTheirId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionProfileDao dao = ((WidgetEntryPoint) ((GeneratedComponentManagerHolder) app).componentManager()
                .generatedComponent()).dataSource();
        save(dao, profile("a", "Alpha", "g1", 2, 100L, null));
        save(dao, profile("b", "beta", "g1", 1, null, null));
        save(dao, profile("e", "Echo", "g1", 3, 200L, null));
        save(dao, profile("c", "Other", "g2", 0, null, null));
        save(dao, profile("d", "Mail", "g1", 0, null, "EMAIL"));
        SharedPreferences prefs = app.getSharedPreferences("haven_connections_widget_prefs", 0);
        prefs.edit().putString("group_id_7", "g1").putString("sort_order_7", "SAVED_ORDER").commit();

        ShareListWidgetFactory factory = new ShareListWidgetFactory(app, 7);
        factory.onDataSetChanged();
        assertEquals(3, factory.getCount());
        assertEquals("b", factory.items.get(0).profileId);
        assertEquals("a", factory.items.get(1).profileId);
        assertEquals("e", factory.items.get(2).profileId);

        // Never-connected profiles first, then the latest connection first.
        prefs.edit().putString("sort_order_7", "RECENT_FIRST").commit();
        factory.onDataSetChanged();
        assertEquals("b", factory.items.get(0).profileId);
        assertEquals("e", factory.items.get(1).profileId);
        assertEquals("a", factory.items.get(2).profileId);

        RemoteViews views = factory.getViewAt(1);
        View row = views.apply(app, new FrameLayout(app));
        assertEquals("Echo", ((TextView) row.findViewById(R.id.widget_row_label)).getText().toString());
        assertEquals("e", fillInIntent(views).getStringExtra("sh.haven.extra.CONNECTION_ID"));
    }

    public static void save(ConnectionProfileDao dao, ConnectionProfile profile) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.saveProfile(profile, continuation));
    }

    /** An SSH profile with the given fields and every other field at its default. */
    public static ConnectionProfile profile(String id, String label, String groupId, int sortOrder, Long lastConnected,
            String connectionType) throws Exception {
        ConnectionProfile profile = new ConnectionProfile(id, label, "box.lan", 0, "me", null, null, null, false, null, null,
                null, null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, null, null, null, false, null, false, null, 0, null, ~1,
                -1, -1, -1);
        set(profile, "groupId", groupId);
        set(profile, "sortOrder", sortOrder);
        set(profile, "lastConnected", lastConnected);
        if (connectionType != null) {
            set(profile, "connectionType", connectionType);
        }
        return profile;
    }

    public static void set(Object target, String name, Object value) throws Exception {
        Field field = ConnectionProfile.class.getField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The fill-in intent among the row's RemoteViews actions (its click response). */
    private static Intent fillInIntent(RemoteViews views) throws Exception {
        Field actions = RemoteViews.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        for (Object action : (List<?>) actions.get(views)) {
            for (Class<?> c = action.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(action);
                    if (value instanceof RemoteViews.RemoteResponse) {
                        Field fill = RemoteViews.RemoteResponse.class.getDeclaredField("mFillIntent");
                        fill.setAccessible(true);
                        return (Intent) fill.get(value);
                    }
                }
            }
        }
        throw new AssertionError("no fill-in intent on the row");
    }
}
