package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A label (TextLabelContent): kind 3 draws its text on the colour scheme's surface, read through
 * ColorKey.KEY as the app's Palette, in the theme's text style.
 */
@RunWith(RobolectricTestRunner.class)
public class TextLabelContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void surfaceLabelShowsItsText() throws InterruptedException {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        try {
            ComponentActivity activity = controller.get();
            ComponentActivityKt.setContent(activity, null, new TextLabelContent("ubuntu-24.04", (byte) 3));
            ShadowLooper.idleMainLooper();
            List<String> texts = new ArrayList<>();
            MacroPresetContentTest.collect(MacroPresetContentTest.root(activity.getWindow().getDecorView())
                    .getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            assertEquals(Collections.singletonList("ubuntu-24.04"), texts);
        } finally {
            controller.pause().stop().destroy();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
