package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The connections list's empty state shows its title and its hint. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsEmptyStateTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void emptyStateShowsTitleAndHint() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            ConnectionScreenKt.emptyState(composer, 1);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();

        List<String> texts = new ArrayList<>();
        MacroPresetContentTest.collect(MacroPresetContentTest.root(activity.getWindow().getDecorView())
                .getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        assertEquals(Arrays.asList("No connections yet", "Add a connection to get started"), texts);
    }
}
