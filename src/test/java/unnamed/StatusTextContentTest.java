package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * A discovered host's lines (StatusTextContent): the hostname first and the address below it; the port
 * joins the address only when it is not 22, and without a hostname the address is the only line.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTextContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void portJoinsTheAddressLineOnlyWhenNot22() throws InterruptedException {
        assertEquals(Arrays.asList("nas.local", "192.168.1.20:2222"),
                shown(new StatusTextContent(new DiscoveredHost("192.168.1.20", 2222, "nas.local", "mdns"), (byte) 1)));
        assertEquals(Arrays.asList("pi.local", "192.168.1.30"),
                shown(new StatusTextContent(new DiscoveredHost("192.168.1.30", 22, "pi.local", "mdns"), (byte) 1)));
    }

    @Test
    public void addressAloneWithoutHostname() throws InterruptedException {
        assertEquals(Arrays.asList("10.0.0.5"),
                shown(new StatusTextContent(new DiscoveredHost("10.0.0.5", 22, null, "scan"), (byte) 0)));
    }

    private static List<String> shown(StatusTextContent content) throws InterruptedException {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        try {
            ComponentActivity activity = controller.get();
            ComponentActivityKt.setContent(activity, null, content);
            ShadowLooper.idleMainLooper();
            List<String> texts = new ArrayList<>();
            MacroPresetContentTest.collect(MacroPresetContentTest.root(activity.getWindow().getDecorView())
                    .getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            return texts;
        } finally {
            controller.pause().stop().destroy();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
