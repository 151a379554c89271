package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import sh.haven.app.widget.ConnectionsAppWidgetProvider;
import sh.haven.app.widget.ConnectionsWidgetConfigActivity;

/** The widget configuration's save action writes the widget's group and sort and confirms it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigSaveTest {

    @Test
    public void saveWritesTheWidgetsConfigurationAndFinishesWithResultOk() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(ConnectionsAppWidgetProvider.class, R.layout.connections_widget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ConnectionsWidgetConfigActivity activity = Robolectric.buildActivity(ConnectionsWidgetConfigActivity.class, intent).get();
        ValueHolder5 groups = () -> Arrays.asList(
                new ConnectionGroup(0, 0, "g1", "Servers", null, false), new ConnectionGroup(0, 1, "g2", "Lab", null, false));
        MutableState groupId = Snapshots.mutableStateOf("g2");
        MutableState sortOrder = Snapshots.mutableStateOf(SortOrder.RECENT_FIRST);

        new WidgetWorker(activity, id, groups, groupId, sortOrder).produce();

        WidgetConfig config = WidgetConfig.load(activity, id);
        assertEquals("g2", config.groupId);
        assertEquals("Lab", config.groupLabel);
        assertEquals(SortOrder.RECENT_FIRST, config.sortOrder);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }
}
