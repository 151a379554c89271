package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tunnel's entry in the connection settings' tunnel menu (ProviderContent kind 0): its label line
 * and, below it, the transport's name; a type no transport has is shown as stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void showsTheLabelAndTheTransportNameOrTheRawType() throws InterruptedException {
        assertEquals(Arrays.asList("Via tunnel home", "Cloudflare Tunnel"),
                shown(new ProviderContent(new TunnelConfig("home", "CLOUDFLARE_ACCESS", new byte[0]), (byte) 0)));
        assertEquals(Arrays.asList("Via tunnel lab", "wg-legacy"),
                shown(new ProviderContent(new TunnelConfig("lab", "wg-legacy", new byte[0]), (byte) 0)));
    }

    private static List<String> shown(ProviderContent content) throws InterruptedException {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        try {
            ComponentActivity activity = controller.get();
            ComponentActivityKt.setContent(activity, null, (Function2) content);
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
