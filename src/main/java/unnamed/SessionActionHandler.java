/*
 * Binds a DesktopViewModel to one action code, and on each invoke carries out that action on the
 * model. An action either replaces a value in one of its state flows, calls the
 * LocalSessionManager's proot or desktop manager, or launches a coroutine task in the model's
 * scope. Kind 3 returns the custom binds and kind 7 returns a port or null; every other running
 * branch returns UnitHolder.INSTANCE. Launched tasks are built from the model, the argument and a
 * byte specific to the task. They go either to the default dispatcher with a last argument of 2,
 * or to no dispatcher with 3.
 */
package unnamed;

import java.util.List;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.GuestAppPack;
import sh.haven.core.local.proot.GuestServicePreset;
import sh.haven.core.local.proot.MirrorRegion;

/**
 * Runs one view-model action chosen by the action byte. Each branch casts its argument to its own
 * type, so the byte fixes what invoke accepts; any other type throws ClassCastException.
 * This partial holds kinds 1, 3, 7 (a desktop's saved VNC port), 8, 11, 12 (a desktop's VNC setup form opened), 13,
 * 17, 18 (a saved app window launched), 19 (a saved app window opened in
 * the app-window editor), 20 (a saved app window removed), 21 (a saved app window pinned to the home screen), 22 (an app
 * pack installed), 23, 24, 27 (a guest service preset installed), 28 and the
 * default (a guest service started); the local desktops page, `LocalDesktopsPane`, runs 8, 11, 13, 18, 19, 20, 21, 22, 27, 28
 * and the default; the whole waits in src/unbuilt.
 */
public final class SessionActionHandler implements ResultCallback3 {
    /**
     * Set once in the constructor, so a given handler always runs the same branch.
     */
    public final byte action;
    /**
     * The view model whose flows, session manager and scope every branch that does not throw works
     * on.
     */
    public final DesktopViewModel owner;

    public SessionActionHandler(DesktopViewModel desktopViewModel, byte b) {
        this.action = b;
        this.owner = desktopViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.action;
        DesktopViewModel desktopViewModel = this.owner;
        UnitHolder unit = UnitHolder.INSTANCE;
        // Every case ends in a return or a throw, so none falls through, and listing 27 before 21
        // changes nothing.
        switch (b) {
            case 1: {
                List moved = (List) obj;
                // Calling getClass on the cast argument throws NullPointerException for null
                // before any state is touched; every running branch opens this way.
                moved.getClass();

                ValueStateFlow valueStateFlow = desktopViewModel.listFlow;
                valueStateFlow.getClass();

                // Publishes the received list as the new value of listFlow.
                valueStateFlow.updateState(null, moved);
                return unit;
            }
            case 3: {
                String distroId = (String) obj;
                distroId.getClass();

                // Returns the proot manager's custom binds for that distro instead of the unit
                // value.
                return desktopViewModel.sessionManager.getProotManager().customBinds(distroId);
            }
            case 7: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                LocalSessionManager localSessionManager = desktopViewModel.sessionManager;
                // The saved port is looked up per desktop under the currently active distro, so
                // switching distros can change the answer.
                int port = localSessionManager.getDesktopManager().getPortPreference(localSessionManager.getProotManager().getActiveDistroId(), desktopEntry.getDesktop().getId());
                // Only a saved port from 5901 through 5999 counts; anything else comes back as
                // null. For example, 5905 returns 5905, while 0 or 6000 returns null.
                return ((5901 > port || port >= 6000) ? null : Integer.valueOf(port));
            }
            case 8: {
                String distroId = (String) obj;
                distroId.getClass();

                // Only switches the active distro and stops no desktops, unlike kind 11.
                desktopViewModel.sessionManager.getProotManager().setActiveDistroId(distroId);
                return unit;
            }
            case 11: {
                Distro distro = (Distro) obj;
                distro.getClass();

                String distroId = distro.getId();
                distroId.getClass();

                LocalSessionManager sessionManager = desktopViewModel.sessionManager;
                // Desktops are stopped only when the distro being deleted is the active one, and
                // they are stopped before the delete runs.
                if (Objects2.areEqual(sessionManager.getProotManager().getActiveDistroId(), distroId)) {
                    sessionManager.getDesktopManager().stopAll();
                }
                sessionManager.getProotManager().deleteDistro(distroId);
                return unit;
            }
            case 12: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                LocalSessionManager sessionManager = desktopViewModel.sessionManager;
                int savedPort = sessionManager.getDesktopManager().getPortPreference(sessionManager.getProotManager().getActiveDistroId(), desktopEntry.getDesktop().getId());
                // Uses the same 5901 to 5999 window as kind 7. A saved 5902 stays 5902, while 0 or
                // 6000 is replaced by the desktop manager's next suggested port for the active
                // distro.
                int port = 5901 > savedPort || savedPort >= 6000 ? sessionManager.getDesktopManager().suggestNextVncPort(sessionManager.getProotManager().getActiveDistroId()) : savedPort;

                ValueStateFlow setupDraftFlow = desktopViewModel.setupDraftFlow;

                String text = String.valueOf(port);
                // The port goes into the draft as text, for example "5902".
                DesktopSetupDraft updatedDraft = new DesktopSetupDraft(text, 11);

                setupDraftFlow.getClass();
                // The draft is published first and the entry being edited second; both flows hold
                // their new values before invoke returns.
                setupDraftFlow.updateState(null, updatedDraft);

                ValueStateFlow editingEntryFlow = desktopViewModel.editingEntryFlow;
                editingEntryFlow.getClass();
                editingEntryFlow.updateState(null, desktopEntry);
                return unit;
            }
            case 13: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                // Calls the view model directly on the caller's thread, without launching a
                // coroutine here.
                desktopViewModel.startConnection(desktopEntry);
                return unit;
            }
            case 17: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                // Launches with no dispatcher and a last argument of 3, the same pattern that kind
                // 20 uses.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new DesktopUninstaller(desktopViewModel, desktopEntry, null, (byte) 1), 3);

                return unit;
            }
            case 18: {
                AppWindowDef appWindowDef = (AppWindowDef) obj;
                appWindowDef.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Goes to the default dispatcher with a last argument of 2. Kind 21 builds the
                // same AppWindowTask class, told apart only by byte 1 instead of 0.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new AppWindowTask(desktopViewModel, appWindowDef, null, (byte) 0), 2);

                return unit;
            }
            case 19: {
                AppWindowDef appWindowDef = (AppWindowDef) obj;
                appWindowDef.getClass();

                String resolutionValue = appWindowDef.resolution;

                // a resolution outside the preset list is edited as a custom one
                boolean isCustomResolution = !(resolutionValue == null || CollectionUtils.contains((Iterable) DeviceSettingsScreens.resolutionPresets, resolutionValue));

                // The draft's fields in its constructor's order: label, command, fullscreen, run as root.
                String id = appWindowDef.id;
                String label = appWindowDef.label;
                String command = appWindowDef.command;
                boolean fullscreen = appWindowDef.fullscreen;
                boolean runAsRoot = appWindowDef.runAsRoot;

                // A preset or null resolution stays in the resolution slot and leaves the custom
                // text empty, while any other value moves to customResolution. A preset value
                // gives (value, false, ""), a non-preset value gives (null, true, value), and null
                // gives (null, false, "").
                String resolution = isCustomResolution ? null : resolutionValue;

                String customResolution = isCustomResolution ? resolutionValue : "";

                // The id and scale are copied unchanged from the saved window into the draft.
                AppWindowDraft draft = new AppWindowDraft(id, label, command, fullscreen, runAsRoot, resolution, isCustomResolution, customResolution, appWindowDef.scale);

                ValueStateFlow editableFlow = desktopViewModel.appWindowDraftFlow;
                editableFlow.getClass();

                editableFlow.updateState(null, draft);

                return unit;
            }
            case 20: {
                AppWindowDef appWindowDef = (AppWindowDef) obj;
                appWindowDef.getClass();

                // The task receives the window's id rather than the whole definition.
                // OpenRemoteDesktopContinuation also serves kinds 23 and 28, which use byte 5
                // where this kind uses byte 1.
                String assetPath = appWindowDef.id;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new OpenRemoteDesktopContinuation(desktopViewModel, assetPath, null, (byte) 1), 3);

                return unit;
            }
            case 22: {
                GuestAppPack guestAppPack = (GuestAppPack) obj;
                guestAppPack.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Installs the pack off the caller's thread on the default dispatcher; invoke
                // returns at once without waiting for the task.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new GuestAppPackTask(desktopViewModel, guestAppPack, null, (byte) 2), 2);

                return unit;
            }
            case 23: {
                String text = (String) obj;
                text.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Kinds 23 and 28 build identical tasks (same class, byte 5 and dispatcher), so a
                // given string behaves alike under either kind.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new OpenRemoteDesktopContinuation(desktopViewModel, text, null, (byte) 5), 2);

                return unit;
            }
            case 24: {
                MirrorRegion mirrorRegion = (MirrorRegion) obj;
                mirrorRegion.getClass();

                // Sets the mirror region directly on the proot manager, without a coroutine.
                desktopViewModel.sessionManager.getProotManager().setMirrorRegion(mirrorRegion);
                return unit;
            }
            case 28: {
                String text = (String) obj;
                text.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new OpenRemoteDesktopContinuation(desktopViewModel, text, null, (byte) 5), 2);

                return unit;
            }
            case 27: {
                GuestServicePreset preset = (GuestServicePreset) obj;
                preset.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // The preset is handed whole to SessionCoroutineTask with byte 3 on the default
                // dispatcher.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new SessionCoroutineTask(desktopViewModel, preset, null, (byte) 3), 2);
                return unit;
            }
            case 21: {
                AppWindowDef appWindowDef = (AppWindowDef) obj;
                appWindowDef.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Uses the same AppWindowTask as kind 18, but with byte 1.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new AppWindowTask(desktopViewModel, appWindowDef, null, (byte) 1), 2);
                return unit;
            }
            // These kinds throw IllegalStateException with a message that names the kind number,
            // before anything on the view model is read or changed.
            case 0: case 2: case 4: case 5: case 6: case 9: case 10: case 14: case 15: case 16:
            case 25: case 26:
                // These kinds wait in src/unbuilt (README, "Classes main holds in part"): their tasks and
                // view-model members are defined nowhere.
                throw new IllegalStateException("SessionActionHandler kind " + b + " is not in the build");
            // Catches every byte not matched above, including negative values and values above 28.
            // The argument must be a String, or the cast throws ClassCastException.
            default: {
                String text = (String) obj;
                text.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new ServiceCommandCoroutine(desktopViewModel, text, null, (byte) 1), 2);
                return unit;
            }
        }
    }
}
