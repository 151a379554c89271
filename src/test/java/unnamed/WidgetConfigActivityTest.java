package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.app.widget.ConnectionsAppWidgetProvider;
import sh.haven.app.widget.ConnectionsWidgetConfigActivity;

/** The widget configuration activity, started for a widget, shows its screen; Save confirms the widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigActivityTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void startedForAWidgetItComposesAndSaveGivesResultOk() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(ConnectionsAppWidgetProvider.class, R.layout.connections_widget);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ConnectionsWidgetConfigActivity activity = Robolectric.buildActivity(ConnectionsWidgetConfigActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        SemanticsNode root = MacroPresetContentTest.root(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode();
        assertNotNull(withText(root, "Configure widget"));
        SemanticsNode save = withText(root, "Save");
        ((Function0) ((AccessibilityAction) save.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
