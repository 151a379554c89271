/*
 * Builds the activity's Compose UI as a two-argument function taking the composer and its change
 * flags; kind 0 is the root, and any other kind is the screen content nested in it. The root
 * starts effects tied to pairState, two settings toggles and the theme setting, maps the theme to
 * a dark flag and calls AppTheme.apply with a kind 1 instance as content. The content reads gate
 * and image mode settings, keeps a flag and a timestamp across recompositions, builds an observer
 * for the current LifecycleOwner, follows the client model and hands all of it to ScreenHost.show.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.WeakReference;

import sh.haven.app.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MainActivityContent implements Function2 {

    /**
     * Activity whose settings, client model and pairState are read here; its identity is also a
     * key for rebuilding most remembered effect blocks.
     */
    public final MainActivity activity;
    /**
     * Picks the branch in invoke: 0 renders the themed root, any other value renders the screen
     * content.
     */
    public final byte kind;

    public MainActivityContent(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    /**
     * Compose calls this with the composer and an int of change flags; both branches return the
     * shared unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                WeakReference instanceRef = MainActivity.instanceRef;
                Object obj3 = ComposerConstants.EMPTY;
                // When the low two bits equal 2, changed is false, and shouldExecute may then let
                // the whole body be skipped.
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Remembered slots are read by position, so the order of rememberedValue calls
                    // below must stay the same on every recomposition, or each call would receive
                    // another call's stored value.
                    MutableState mutableState = mainActivity.pairState;
                    Pair2 pair22 = (Pair2) mutableState.getValue();
                    boolean pairChanged = composerImpl.changed(mutableState) | composerImpl.changedInstance(mainActivity);
                    Object pairEffect = composerImpl.rememberedValue();
                    // The block is rebuilt when pairState or the activity instance changed, or on
                    // first composition when the slot still holds EMPTY; otherwise the stored
                    // block is reused.
                    if (pairChanged || pairEffect == obj3) {
                        pairEffect = new MainActivityCoroutine(mutableState, mainActivity, (Continuation) null, (byte) 0);
                        composerImpl.updateRememberedValue(pairEffect);
                    }
                    ActionRunner2.launchedEffect(composerImpl, (Function2) pairEffect, pair22);
                    AuthGate firstToggle = mainActivity.getSettings().firstToggle;
                    Boolean falseValue = Boolean.FALSE;
                    MutableState firstState = UiUtils.rememberStateValue(firstToggle, falseValue, composerImpl, 48, 2);
                    Boolean bool = (Boolean) firstState.getValue();
                    boolean booleanValue = bool.booleanValue();
                    boolean firstChanged = composerImpl.changed(firstState) | composerImpl.changedInstance(mainActivity);
                    Object firstEffect = composerImpl.rememberedValue();
                    if (firstChanged || firstEffect == obj3) {
                        // Kind 1 of MainActivityCoroutine receives the first toggle's state; the
                        // second toggle below repeats this pattern with kind 2.
                        firstEffect = new MainActivityCoroutine(mainActivity, firstState, (Continuation) null, (byte) 1);
                        composerImpl.updateRememberedValue(firstEffect);
                    }
                    ActionRunner2.launchedEffect(composerImpl, (Function2) firstEffect, Boolean.valueOf(booleanValue));
                    MutableState secondState = UiUtils.rememberStateValue(mainActivity.getSettings().secondToggle, falseValue, composerImpl, 48, 2);
                    Boolean bool2 = (Boolean) secondState.getValue();
                    boolean booleanValue2 = bool2.booleanValue();
                    boolean secondChanged = composerImpl.changedInstance(mainActivity) | composerImpl.changed(secondState);
                    Object secondEffect = composerImpl.rememberedValue();
                    if (secondChanged || secondEffect == obj3) {
                        secondEffect = new MainActivityCoroutine(mainActivity, secondState, (Continuation) null, (byte) 2);
                        composerImpl.updateRememberedValue(secondEffect);
                    }
                    ActionRunner2.launchedEffect(composerImpl, (Function2) secondEffect, Boolean.valueOf(booleanValue2));
                    MutableState themeState = UiUtils.rememberStateValue(mainActivity.getSettings().themeSetting, ItemUpdate.SYSTEM, composerImpl, 48, 2);
                    ItemUpdate value = (ItemUpdate) themeState.getValue();
                    boolean themeChanged = composerImpl.changed(themeState);
                    Object themeEffect = composerImpl.rememberedValue();
                    // Unlike the other blocks, this one is keyed only on themeState, since
                    // ClearStateCoroutine2 is built without the activity.
                    if (themeChanged || themeEffect == obj3) {
                        themeEffect = new ClearStateCoroutine2(themeState, (Continuation) null, (byte) 5);
                        composerImpl.updateRememberedValue(themeEffect);
                    }
                    ActionRunner2.launchedEffect(composerImpl, (Function2) themeEffect, value);
                    // Ordinal 0 follows the system night mode through isNightMode, ordinal 1 gives
                    // darkTheme false, ordinal 2 gives true, and any other ordinal throws the
                    // exception built by HashUtils.unexpectedGroup.
                    int ordinal = ((ItemUpdate) themeState.getValue()).ordinal();
                    boolean darkTheme;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw HashUtils.unexpectedGroup(composerImpl, 105395098, false);
                            }
                            // Each branch opens and closes its own replace group with a distinct
                            // key, so the slot table stays aligned when the theme choice moves
                            // from one branch to another.
                            composerImpl.startReplaceGroup(-1027580759);
                            composerImpl.endReplaceGroup();
                            darkTheme = true;
                        } else {
                            composerImpl.startReplaceGroup(-1027646194);
                            composerImpl.endReplaceGroup();
                            darkTheme = false;
                        }
                    } else {
                        composerImpl.startReplaceGroup(105401687);
                        darkTheme = VncIconsAndUtils.isNightMode(composerImpl);
                        composerImpl.endReplaceGroup();
                    }
                    // The content is a kind 1 MainActivityContent for the same activity, so the
                    // screen built by the default branch is drawn inside the theme chosen here.
                    AppTheme.apply(darkTheme, false, CoroutineLauncher.rememberLambda(518432756, new MainActivityContent(mainActivity, (byte) 1), composerImpl), composerImpl, 384);
                } else {
                    // Nothing changed and skipping is allowed, so the group's previous output is
                    // kept as it is.
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                WeakReference instanceRef2 = MainActivity.instanceRef;
                boolean changed2 = (intValue2 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed2, intValue2 & 1)) {
                    AuthGate authGate = mainActivity.getSettings().authGate;
                    Boolean bool3 = Boolean.FALSE;
                    MutableState gateState = UiUtils.rememberStateValue(authGate, bool3, composerImpl2, 48, 2);
                    MutableState imageModeState = UiUtils.rememberStateValue(mainActivity.getSettings().imageMode, ImageMode.IMMEDIATE, composerImpl2, 48, 2);
                    Object flagRemembered = composerImpl2.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // With no keys, these two states are created once, as false and 0L, and then
                    // survive every recomposition; they are dropped only when this group leaves
                    // the composition.
                    if (flagRemembered == empty) {
                        flagRemembered = MutableStates.of(bool3);
                        composerImpl2.updateRememberedValue(flagRemembered);
                    }
                    MutableState flagState = (MutableState) flagRemembered;
                    Object timeRemembered = composerImpl2.rememberedValue();
                    if (timeRemembered == empty) {
                        timeRemembered = MutableStates.of(0L);
                        composerImpl2.updateRememberedValue(timeRemembered);
                    }
                    MutableState timeState = (MutableState) timeRemembered;
                    // The LifecycleOwner comes from the composition local Defaults3.defaultSpec,
                    // so a different owner in scope makes the observer block below be rebuilt.
                    LifecycleOwner provider2 = (LifecycleOwner) composerImpl2.consume(Defaults3.defaultSpec);
                    boolean observerChanged = composerImpl2.changedInstance(mainActivity) | composerImpl2.changed(imageModeState) | composerImpl2.changedInstance(provider2);
                    Object observerEffect = composerImpl2.rememberedValue();
                    // TaskContinuation2 is rebuilt when the activity, the image mode state or the
                    // lifecycle owner changes; it receives flagState, which the screen content
                    // below also receives.
                    if (observerChanged || observerEffect == empty) {
                        TaskContinuation2 taskContinuation2 = new TaskContinuation2(provider2, mainActivity, timeState, flagState, imageModeState);
                        composerImpl2.updateRememberedValue(taskContinuation2);
                        observerEffect = taskContinuation2;
                    }
                    ActionRunner2.disposableEffect(provider2, (ResultCallback3) observerEffect, composerImpl2);
                    MutableState clientState = UiUtils.rememberValueOf(mainActivity.getClientModel().state, composerImpl2, 0);
                    MutableState rememberValueOf = UiUtils.rememberValueOf(mainActivity.getClientModel().activeClient, composerImpl2, 0);
                    ClientInfo value2 = (ClientInfo) rememberValueOf.getValue();
                    // Only the active client's id, or null when there is no active client, is
                    // handed to launchedEffect, not the ClientInfo object itself.
                    Long valueOf = value2 != null ? Long.valueOf(value2.id) : null;
                    boolean activityChanged = composerImpl2.changedInstance(mainActivity);
                    Object clientEffect = composerImpl2.rememberedValue();
                    // The ClientHandler block is rebuilt only when the activity instance changes.
                    if (activityChanged || clientEffect == empty) {
                        clientEffect = new ClientHandler(mainActivity, (Continuation) null, (byte) 5);
                        composerImpl2.updateRememberedValue(clientEffect);
                    }
                    ActionRunner2.launchedEffect(composerImpl2, (Function2) clientEffect, valueOf);
                    // The client is read again after the effect, so the screen lambda captures the
                    // current value together with the client state, gate state and flag state.
                    ClientInfo value3 = (ClientInfo) rememberValueOf.getValue();
                    ScreenHost.show(null, CoroutineLauncher.rememberLambda(845272967, new ScreenContentLambda5(value3, mainActivity, clientState, gateState, flagState, (byte) 14), composerImpl2), composerImpl2, 48);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
        }
    }
}
