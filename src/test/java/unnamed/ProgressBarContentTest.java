package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's determinate progress bar (DrawLambda) reports the fraction its producer gives. */
@RunWith(RobolectricTestRunner.class)
public class ProgressBarContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void progressBarShowsTheProducersFraction() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ValueProducer fraction = new ValueProducer() {
            @Override
            public Object produce() {
                return 0.25f;
            }
        };
        ComponentActivityKt.setContent(activity, null, new DrawLambda(fraction, Modifier.Companion, 0L, 0L, 0, 0f, null, 0));
        ShadowLooper.idleMainLooper();

        ProgressBarRangeInfo info = find(MacroPresetContentTest.root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode());
        assertNotNull(info);
        assertEquals(0.25f, info.getCurrent(), 0.0001f);
    }

    private static ProgressBarRangeInfo find(SemanticsNode node) {
        ProgressBarRangeInfo info = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getProgressBarRangeInfo(), () -> null);
        if (info != null) {
            return info;
        }
        for (SemanticsNode child : node.getChildren()) {
            ProgressBarRangeInfo found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
