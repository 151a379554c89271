/*
 * Renders the main window's content from a Compose function object. invoke hands the Composer and
 * the changed flags to renderMainContent for kind 14 and throws for every other kind.
 * renderMainContent first asks the composer whether the body may be skipped. Otherwise it reads
 * the captured states and emits one of three replace groups: the shared-item preview, the
 * biometric gate, or the main screen followed by its title effect and hosts. Services come from
 * the captured MainActivity and are null-checked just before use. Every startReplaceGroup has a
 * matching endReplaceGroup, which keeps the slot table balanced from one recomposition to the
 * next.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import java.lang.ref.WeakReference;

import sh.haven.app.MainActivity;
import kotlin.jvm.functions.Function2;

/**
 * Partial: kind 14 only (the main window's content: the shared item's preview, the biometric gate
 * or the main screen). The first commit's full class, with its other kinds, waits in src/unbuilt;
 * its kinds join this one when they come in. Kind 14's first slot is the window's ClientInfo and
 * its third and fourth are Compose states, so those casts read ClientInfo and State here.
 */
public final class ScreenContentLambda5 implements Function2 {
    /**
     * Decides which body invoke runs. Only 14 is dispatched, so an instance built with any other
     * value fails on its first invocation rather than at construction.
     */
    public final byte kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Returns the Unit singleton; the real result is what it emits into the composer. The priority
     * of the branches decides what the window shows. A visible preview beats everything else, the
     * biometric gate comes next, and the main screen is the fallback. Each branch is a replace
     * group with its own key, so a switch between branches drops the old branch's nodes and
     * remembered values and builds the new one fresh.
     */
    private final Object renderMainContent(Object composerArg, Object changedArg) {
        ClientInfo preview = (ClientInfo) this.first;
        MainActivity activity = (MainActivity) this.second;
        State previewVisible = (State) this.third;
        State biometricRequired = (State) this.fourth;
        MutableState biometricDone = (MutableState) this.fifth;
        Composer uiComposer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        WeakReference activityRef = MainActivity.activityRef;
        Object empty = ComposerEmptySlot.EMPTY;
        // The low two bits of changed describe whether the arguments changed. For example, changed
        // = 2 gives shouldRun false, and if the composer agrees the whole body is skipped through
        // skipToGroupEnd. Values such as 0 or 3 make shouldRun true, and bit 0 is handed on as
        // force.
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composer = (Composer) uiComposer;
        if (composer.shouldExecute(shouldRun, force)) {
            // The preview needs both the visibility state to be true and a non-null preview
            // object. This check comes before the biometric one, so when both conditions hold, the
            // preview is what gets composed.
            if ((Boolean) previewVisible.getValue() && preview != null) {
                Integer sessionId = preview.sessionId;
                String host = preview.host;
                String user = preview.user;
                String content = preview.content;
                composer.startReplaceGroup(133984869);
                // Ordinal 0 renders text, 2 renders connection info and 3 renders a PDF or file
                // preview. Every other ordinal, 1 among them, opens and closes an empty group so
                // that the group layout stays the same shape.
                int ordinal = preview.kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.startReplaceGroup(134993113);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(558534389);
                            if (Objects2.areEqual(preview.mimeType, "application/pdf")) {
                                composer.startReplaceGroup(134785568);
                                // When content is null, a sibling group with a different key is
                                // still opened and closed. The slot table therefore records which
                                // case ran and can switch cleanly once content arrives. The text
                                // branch below and the file-name branch follow the same split.
                                if (content == null) {
                                    composer.startReplaceGroup(134785567);
                                } else {
                                    composer.startReplaceGroup(134785568);
                                    Objects2.renderDocumentPreview(content, composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(134901477);
                                String fileName = preview.fileName;
                                if (fileName == null) {
                                    composer.startReplaceGroup(134901476);
                                } else {
                                    composer.startReplaceGroup(134901477);
                                    Objects2.renderFilePreview(fileName, composer, 0);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(134047675);
                        // All three of user, host and session id must be non-null. If any one is
                        // missing, only an empty group is emitted, so getOrCreate never receives a
                        // null.
                        if (user != null && host != null && sessionId != null) {
                            composer.startReplaceGroup(134152455);
                            TaskRegistry connectionStore = activity.appWindowConnectionStore;
                            if (connectionStore == null) {
                                Objects2.throwUninitialized("appWindowConnectionStore");
                                // If throwUninitialized returns instead of throwing, throw null
                                // raises a NullPointerException. Either way, a null store never
                                // reaches getOrCreate.
                                throw null;
                            }
                            Objects2.renderConnectionInfo(connectionStore.getOrCreate(sessionId, user, host), composer, 8);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(134479195);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(134582983);
                    if (content == null) {
                        composer.startReplaceGroup(134582982);
                    } else {
                        composer.startReplaceGroup(134582983);
                        Objects2.renderTextPreview(content, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if ((Boolean) biometricRequired.getValue() && !(Boolean) biometricDone.getValue()) {
                composer.startReplaceGroup(135090267);
                BiometricAuthenticator biometricAuthenticator = activity.biometricAuthenticator;
                if (biometricAuthenticator == null) {
                    Objects2.throwUninitialized("biometricAuthenticator");
                    throw null;
                }
                // Remembered without any key, so the unlock callback is built once for this slot
                // and keeps pointing at the same biometricDone state on later passes.
                Object onUnlocked = composer.rememberedValue();
                if (onUnlocked == empty) {
                    onUnlocked = new StateToggleLambda(biometricDone, (byte) 22);
                    composer.updateRememberedValue(onUnlocked);
                }
                LayoutHelpers.renderBiometricGate(biometricAuthenticator, (ValueProducer) onUnlocked, composer, 48);
                composer.endReplaceGroup();
            } else {
                // Each activity dependency is fetched and null-checked in turn, and only then does
                // renderScreen run. A single uninitialized field therefore stops the render with
                // an exception instead of passing a null along.
                composer.startReplaceGroup(135385604);
                AppSettingsStore settingsStore = activity.getSettingsStore();
                ProfileRepository2 connectionRepository = activity.connectionRepository;
                if (connectionRepository == null) {
                    Objects2.throwUninitialized("connectionRepository");
                    throw null;
                }
                SshKeyRepository sshKeyRepository = activity.sshKeyRepository;
                if (sshKeyRepository == null) {
                    Objects2.throwUninitialized("sshKeyRepository");
                    throw null;
                }
                UiBus uiBus = activity.getUiBus();
                EventBus userMessageBus = activity.userMessageBus;
                if (userMessageBus == null) {
                    Objects2.throwUninitialized("userMessageBus");
                    throw null;
                }
                MailSessionManager mailSessionManager = activity.mailSessionManager;
                if (mailSessionManager == null) {
                    Objects2.throwUninitialized("mailSessionManager");
                    throw null;
                }
                OpenAiSessionManager openAiSessionManager = activity.openAiSessionManager;
                if (openAiSessionManager == null) {
                    Objects2.throwUninitialized("openAiSessionManager");
                    throw null;
                }
                McpStatusHolder mcpStatusHolder = activity.mcpStatusHolder;
                if (mcpStatusHolder == null) {
                    Objects2.throwUninitialized("mcpStatusHolder");
                    throw null;
                }
                FileLoader updateChecker = activity.updateChecker;
                if (updateChecker == null) {
                    Objects2.throwUninitialized("updateChecker");
                    throw null;
                }
                ColorFactory.renderScreen(settingsStore, connectionRepository, sshKeyRepository, uiBus, userMessageBus,
                        mailSessionManager, openAiSessionManager, mcpStatusHolder, updateChecker, composer, 0);
                MutableState titleState = activity.titleState;
                String value = (String) titleState.getValue();
                // The non-short-circuit | makes both changed calls run on every pass. That keeps
                // the composer's slot reads in a fixed order. The effect is rebuilt when the title
                // state differs by equality or the activity differs by identity.
                boolean invalid = composer.changed(titleState) | composer.changedInstance(activity);
                Object titleEffect = composer.rememberedValue();
                if (invalid || titleEffect == empty) {
                    titleEffect = new MainActivityCoroutine(titleState, activity, null, (byte) 3);
                    composer.updateRememberedValue(titleEffect);
                }
                ScreenComposables.renderTitled(composer, (Function2) titleEffect, value);
                // These hosts follow renderScreen inside the same group, so they compose after it
                // in this fixed order on every pass.
                ConsentSheets.renderConsentSheet(null, composer, 0);
                OverlayHosts.renderPlaceholder(null, composer, 0);
                DispatcherKey.renderDispatcher(null, composer, 0);
                Boxing.renderBoxing(null, composer, 0);
                AppUtils.showViewModelState(null, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // Skipping keeps the nodes and remembered values from the last composition unchanged.
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Anything other than 14 throws IllegalStateException with the kind in its message, so a
     * caller must construct this object with kind 14 for invoke to render.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 14:
                return renderMainContent(composerArg, changedArg);
            default:
                throw new IllegalStateException("ScreenContentLambda5 kind " + kind + " is not in the build");
        }
    }

    /**
     * The slots are stored exactly as given, with no checks. Their types are verified only by the
     * casts in renderMainContent, so a wrong argument order shows up as a ClassCastException on
     * the first invocation.
     */
    public ScreenContentLambda5(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
