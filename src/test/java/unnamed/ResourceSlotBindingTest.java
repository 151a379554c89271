package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import sh.haven.app.HavenApp;

/** Start binding 151: a slot whose handle reads the elapsed-realtime clock (DefaultValueProvider kind 22). */
@RunWith(RobolectricTestRunner.class)
public class ResourceSlotBindingTest {
    @Test
    public void theSlotsHandleReadsTheElapsedRealtimeClock() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponentImpl component = (HavenAppComponentImpl) app.generatedComponent();
        ResourceSlot slot = (ResourceSlot) component.provider151.get();

        long before = (Long) slot.handle.produce();
        assertEquals(SystemClock.elapsedRealtime(), before);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(before + 5000L, ((Long) slot.handle.produce()).longValue());
    }
}
