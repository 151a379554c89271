package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Start binding 120: a point on the app's window reaches the view under it; a pending consent prompt blocks it. */
@RunWith(RobolectricTestRunner.class)
public class WindowTouchInjectorTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }

    @Test
    public void touchReachesTheViewUnderThePointUnlessAConsentPromptIsShowing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> touches = new ArrayList<>();
        View target = new View(activity);
        target.setOnTouchListener((v, event) -> touches.add(event.getAction() + "@" + (int) event.getX() + "," + (int) event.getY()));
        FrameLayout content = new FrameLayout(activity);
        content.addView(target, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();
        int[] decor = new int[2];
        int[] at = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(decor);
        target.getLocationOnScreen(at);
        ConsentManager consent = new ConsentManager();
        WindowTouchInjector injector = new WindowTouchInjector(consent);
        injector.activityRef = new WeakReference(activity);

        TripleValue hit = injector.hitTest(at[0] - decor[0] + 7, at[1] - decor[1] + 9);
        WindowTouchInjector.dispatchTouch((View) hit.first, 1L, 1L, MotionEvent.ACTION_DOWN, (Integer) hit.second, (Integer) hit.third);
        assertEquals(List.of(MotionEvent.ACTION_DOWN + "@7,9"), touches);

        Job pending = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, c) -> consent.requestConsent("tap_haven_ui", "agent", "Tap?", ConsentMode.EVERY_CALL, 60_000L, true, null,
                        (kotlin.coroutines.Continuation) c));
        long deadline = System.currentTimeMillis() + 10_000;
        while (consent.getPrompts().getValue().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNull(injector.hitTest(at[0] - decor[0] + 7, at[1] - decor[1] + 9));
        assertTrue(injector.blockedReason().reason.startsWith("a consent prompt is showing"));
        pending.cancel(null);
    }
}
