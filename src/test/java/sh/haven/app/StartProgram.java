package sh.haven.app;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.ConnectionProfileDaoTest;
import unnamed.HavenAppComponent;
import unnamed.ProfileRepository2;

import static unnamed.MacroPresetContentTest.root;

/**
 * The program's start (the README's start command; not part of the test suite, surefire runs it
 * only when named): Robolectric boots the manifest's application, HavenApp, then this starts the
 * launcher activity, MainActivity, and prints what its window shows: its texts and the selected
 * tab. With -Dprofile=LABEL it first saves an SSH profile of that label, which the Connections
 * list then shows. With -Dtab=NAME it then clicks the tab whose text is NAME and prints the window again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String label = System.getProperty("profile");
        if (label != null && !label.isEmpty()) {
            ProfileRepository2 profiles = (ProfileRepository2) ((HavenAppComponent) ((HavenApp) app).generatedComponent()).profileRepository2Provider.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> profiles.encryptAndSave(ConnectionProfileDaoTest.sshProfile(label, null, null, ~1), continuation));
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The saved profiles reach the Connections list from the database's flow; each pass lets a frame go by.
        for (int i = 0; i < 200 && label != null && !label.isEmpty() && !shows(activity, label); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        print(activity);
        String tab = System.getProperty("tab");
        if (tab != null && !tab.isEmpty()) {
            RootForTest root = root(activity.getWindow().getDecorView());
            SemanticsNode target = root == null ? null : clickableWithText(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), tab);
            if (target == null) {
                System.out.println("no tab named " + tab);
                return;
            }
            AccessibilityAction<Function0<Boolean>> click = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
            click.getAction().invoke();
            ShadowLooper.idleMainLooper();
            print(activity);
        }
    }

    private static boolean shows(Activity activity, String text) {
        RootForTest root = root(activity.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        if (root != null) {
            root.measureAndLayoutForTest();
            texts(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts.contains(text);
    }

    static void print(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        System.out.println("window of " + activity.getClass().getName() + ":");
        List<String> texts = new ArrayList<>();
        viewTexts(decor, texts);
        RootForTest root = root(decor);
        String selected = null;
        if (root != null) {
            root.measureAndLayoutForTest();
            SemanticsNode top = root.getSemanticsOwner().getUnmergedRootSemanticsNode();
            texts(top, texts);
            SemanticsNode tab = selected(root.getSemanticsOwner().getRootSemanticsNode());
            if (tab != null) {
                List<String> tabTexts = new ArrayList<>();
                texts(tab, tabTexts);
                selected = String.join(" ", tabTexts);
            }
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("selected tab: " + (selected == null ? "(none)" : selected));
    }

    private static void viewTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                viewTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static List<AnnotatedString> text(SemanticsNode node) {
        return node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
    }

    private static void texts(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = text(node);
        if (text != null) {
            for (AnnotatedString s : text) {
                texts.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, texts);
        }
    }

    private static SemanticsNode selected(SemanticsNode node) {
        if (Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getSelected(), () -> null))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = selected(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The nearest clickable node at or above a node whose text is name (ignoring case). */
    private static SemanticsNode clickableWithText(SemanticsNode node, String name) {
        List<AnnotatedString> text = text(node);
        if (text != null) {
            for (AnnotatedString s : text) {
                if (s.getText().equalsIgnoreCase(name)) {
                    for (SemanticsNode n = node; n != null; n = n.getParent()) {
                        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                            return n;
                        }
                    }
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWithText(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
