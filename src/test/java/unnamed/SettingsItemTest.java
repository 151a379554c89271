package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** UiUtils.SettingsItem: the row's field starts with the text, and its button hands on the field's edited text. */
@RunWith(RobolectricTestRunner.class)
public class SettingsItemTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }


    @Test
    public void confirmHandsOnTheEditedText() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> confirmed = new ArrayList<>();
        Lambda1 onConfirm = new Lambda1() {
            @Override
            public Object invoke(Object text) {
                confirmed.add(text);
                return Unit.INSTANCE;
            }
        };
        ComponentActivityKt.setContent(activity, null, new SettingsItemRestart("old name", "Save", onConfirm, 0, (byte) 1));
        ShadowLooper.idleMainLooper();

        SemanticsNode root = MacroPresetContentTest.root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode();
        SemanticsNode field = find(root, SemanticsActions.INSTANCE.getSetText());
        assertEquals("old name", field.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());

        ((Function1) ((AccessibilityAction) field.getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction())
                .invoke(new AnnotatedString("new name", new ArrayList<>()));
        ShadowLooper.idleMainLooper();
        SemanticsNode button = find(MacroPresetContentTest.root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(),
                SemanticsActions.INSTANCE.getOnClick());
        ((Function0) ((AccessibilityAction) button.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();

        assertEquals(List.of("new name"), confirmed);
    }

    private static SemanticsNode find(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey key) {
        // The text field also answers clicks: the button is the clickable node that is not editable.
        boolean editable = node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText());
        if (node.getConfig().contains(key) && editable == (key == SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
