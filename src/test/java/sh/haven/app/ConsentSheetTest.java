package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.MacroPresetContentTest.root;

import android.app.Dialog;

import androidx.activity.ComponentDialog;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConsentDecision;
import unnamed.ConsentManager;
import unnamed.ConsentMode;
import unnamed.DesktopPageTest;
import unnamed.EgressDecision;
import unnamed.EgressRequest;

/**
 * The main window's consent sheet (the first commit's bottom sheet) shows an agent's pending tool
 * call; Allow lets the call run, Deny refuses it, a dismissal brings it back. An egress prompt's Allow
 * session answers it for the session.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSheetTest {
    /**
     * Compose's main dispatcher outlives Robolectric's reset between tests, which drops its posted
     * dispatch: a block or frame an earlier test left pending is posted again, or nothing would run.
     */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }

    /** The sheet shows the tool, the request's text and the client; Allow lets the call run. */
    @Test
    public void allowingThePendingRequestLetsTheToolCallRun() throws Exception {
        assertEquals(ConsentDecision.ALLOW, answer("Agent wants to list your connections", "Allow",
                consent -> (scope, c) -> consent.requestConsent("list_connections", "agent", "Agent wants to list your connections",
                        ConsentMode.EVERY_CALL, 20_000L, true, null, c),
                "list_connections", "Client: agent"));
    }

    /**
     * Dismissed without an answer (back), the sheet comes back while the request waits (ConsentUiTask
     * kind 6) and answers nothing; its Allow then still lets the call run.
     */
    @Test
    public void aDismissedSheetComesBackUnanswered() throws Exception {
        assertEquals(ConsentDecision.ALLOW, answer(true, "Agent wants to read a file", "Allow",
                consent -> (scope, c) -> consent.requestConsent("read_file", "agent", "Agent wants to read a file",
                        ConsentMode.EVERY_CALL, 600_000L, true, null, c)));
    }

    /** Its Deny (respondToRequest) refuses the call well before the prompt's timeout. */
    @Test
    public void denyingThePendingRequestRefusesTheToolCall() throws Exception {
        assertEquals(ConsentDecision.DENY, answer("Agent wants to delete a connection", "Deny",
                consent -> (scope, c) -> consent.requestConsent("delete_connection", "agent", "Agent wants to delete a connection",
                        ConsentMode.EVERY_CALL, 600_000L, true, null, c)));
    }

    /** An egress prompt's "Allow session" button (DecisionSetter variant 1) answers the request with SESSION. */
    @Test
    public void allowingAnEgressPromptForTheSession() throws Exception {
        assertEquals(EgressDecision.SESSION, answer("Bash egress to example.org:443", "Allow session",
                consent -> (scope, c) -> consent.requestEgressConsent(
                        new EgressRequest("sandbox", "https", "example.org", 443, "fetch"), "agent", 20_000L, c)));
    }

    /** Its Deny (DecisionSetter variant 0) refuses the request well before the prompt's timeout. */
    @Test
    public void denyingAnEgressPrompt() throws Exception {
        assertEquals(EgressDecision.DENY, answer("Bash egress to example.org:443", "Deny",
                consent -> (scope, c) -> consent.requestEgressConsent(
                        new EgressRequest("sandbox", "https", "example.org", 443, "fetch"), "agent", 600_000L, c)));
    }

    /**
     * Opens the main window, raises a request, waits for the bottom sheet showing text (and the texts
     * shown) and clicks button.
     */
    private static Object answer(String text, String button,
            Function<ConsentManager, Function2<CoroutineScope, Continuation<? super Object>, Object>> request,
            String... shown) throws Exception {
        return answer(false, text, button, request, shown);
    }

    /** As above; with dismissFirst the sheet is dismissed with back first, and must come back unanswered. */
    private static Object answer(boolean dismissFirst, String text, String button,
            Function<ConsentManager, Function2<CoroutineScope, Continuation<? super Object>, Object>> request,
            String... shown) throws Exception {
        // The sheet's drag handle (material3's tooltip Popup) polls its position on every frame, asking
        // for the next: with Robolectric's default choreographer each frame advances the clock and runs
        // at once, so the looper never idles. Paused, a frame runs only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ConsentManager consent = controller.get().agentConsentManager;
        Deferred<Object> call = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, request.apply(consent));
        try {
            SemanticsNode allow = null;
            for (int i = 0; i < 300 && allow == null; i++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Dialog dialog = ShadowDialog.getLatestDialog();
                RootForTest sheet = dialog == null || !dialog.isShowing() ? null : root(dialog.getWindow().getDecorView());
                if (sheet != null && hasText(sheet.getSemanticsOwner().getRootSemanticsNode(), text)) {
                    allow = clickable(sheet.getSemanticsOwner().getRootSemanticsNode(), button);
                }
                Thread.sleep(10);
            }
            assertNotNull("the sheet shows the request", allow);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("ModalBottomSheetDialogWrapper", sheet.getClass().getSimpleName());
            for (String expected : shown) {
                assertTrue(expected, hasText(root(sheet.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), expected));
            }
            if (dismissFirst) {
                ((ComponentDialog) sheet).getOnBackPressedDispatcher().onBackPressed();
                for (int i = 0; i < 60; i++) {
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                    Thread.sleep(5);
                }
                assertFalse("a dismissal answers nothing", call.isCompleted());
                assertTrue("the sheet is shown again", sheet.isShowing()
                        && ShadowLog.getLogsForTag("ConsentHost").stream().anyMatch(log -> log.msg.contains("re-showing")));
                allow = clickable(root(sheet.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), button);
            }
            allow.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            for (int i = 0; i < 300 && !call.isCompleted(); i++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.await(c));
        } finally {
            call.cancel(null);
            controller.pause().stop().destroy();
            // Compose's frame dispatch is shared by the tests: its pending frames run before this test ends.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ShadowChoreographer.setPaused(false);
        }
    }

    private static SemanticsNode clickable(SemanticsNode node, String name) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && hasText(node, name)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))
                || node.getChildren().stream().anyMatch(child -> hasText(child, text));
    }
}
