/*
 * Carries out one DesktopViewModel action chosen by its code. The actions cover choosing the guest
 * engine, installing, starting and stopping display servers, text-driven tasks, switching distros,
 * desktop entry tasks, app-window editing and a float value update. Each branch casts its argument
 * to its own type and, except for kind 26, checks it with getClass. It then either calls the
 * session manager or view model directly or launches a coroutine in the view model's scope.
 */
package unnamed;

import java.util.List;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.GuestAppPack;
import sh.haven.core.local.proot.GuestServicePreset;
import sh.haven.core.local.proot.MirrorRegion;

public final class SessionActionHandler implements ResultCallback3 {
    public final byte action;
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
        switch (b) {
            case 0: {
                GuestEngine engine = (GuestEngine) obj;
                engine.getClass();

                // Sets the engine directly on the proot manager, without a coroutine.
                desktopViewModel.sessionManager.getProotManager().setGuestEngine(engine);
                return unit;
            }
            case 2: {
                DisplayServer displayServer = (DisplayServer) obj;
                displayServer.getClass();

                UmlDesktop umlDesktop = desktopViewModel.vncPorts;
                umlDesktop.getClass();

                // When trySetStatus returns false, nothing is prepared or launched. Otherwise
                // prepareInstall runs first, then the launched job is stored in jobs under this
                // display server.
                if (umlDesktop.trySetStatus(displayServer, DesktopStatus.INSTALLING)) {
                    umlDesktop.prepareInstall();
                    umlDesktop.jobs.put(displayServer, CoroutineLauncher.launch(umlDesktop.scope, null, null, new DisplayServerTask(umlDesktop, displayServer, null, (byte) 5), 3));
                }
                return unit;
            }
            case 4: {
                String text = (String) obj;
                text.getClass();

                // Kinds 4 and 5 build the same DesktopTextTask from the text and differ only in
                // its byte, 0 versus 1. Both launch with no dispatcher and a last argument of 3.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new DesktopTextTask(desktopViewModel, text, null, (byte) 0), 3);
                return unit;
            }
            case 5: {
                String text = (String) obj;
                text.getClass();

                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new DesktopTextTask(desktopViewModel, text, null, (byte) 1), 3);
                return unit;
            }
            case 6: {
                DisplayServer displayServer = (DisplayServer) obj;
                displayServer.getClass();

                // Starts and stops (kind 15) are delegated straight to the view model, without a
                // launch here.
                desktopViewModel.startVncServer(displayServer);
                return unit;
            }
            case 9: {
                String text = (String) obj;
                text.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Kinds 9 and 16 share SessionActiveCoroutine: byte 4 carries a string here, and
                // byte 5 carries a desktop entry.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new SessionActiveCoroutine(desktopViewModel, text, null, (byte) 4), 2);

                return unit;
            }
            case 10: {
                Distro distro = (Distro) obj;
                distro.getClass();

                DesktopViewModel viewModel = this.owner;
                LocalSessionManager sessionManager = viewModel.sessionManager;

                // The old active id is captured before the switch, so the launched task receives
                // both the new distro and the id that was active before it.
                String activeDistroId = sessionManager.getProotManager().getActiveDistroId();

                sessionManager.getProotManager().setActiveDistroId(distro.getId());

                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new SuspendCoroutineBody(viewModel, distro, activeDistroId, null, (byte) 27), 3);
                return unit;
            }
            case 14: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                // Runs the DesktopEntryTask with byte 17 on the default dispatcher.
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new DesktopEntryTask(desktopViewModel, desktopEntry, null, (byte) 17), 2);

                return unit;
            }
            case 15: {
                DisplayServer displayServer = (DisplayServer) obj;
                displayServer.getClass();

                desktopViewModel.stopVncServer(displayServer);
                return unit;
            }
            case 16: {
                DesktopEntry desktopEntry = (DesktopEntry) obj;
                desktopEntry.getClass();

                LaunchScope scope = CoroutineScopeProvider.scopeOf(desktopViewModel);
                DispatcherProvider dispatchers = DispatcherProviders.instance;
                CoroutineLauncher.launch(scope, Dispatchers2.defaultDispatcher, null, new SessionActiveCoroutine(desktopViewModel, desktopEntry, null, (byte) 5), 2);
                return unit;
            }
            case 19: {
                AppWindowDef appWindowDef = (AppWindowDef) obj;
                appWindowDef.getClass();

                String resolutionValue = appWindowDef.resolution;

                // a resolution outside the preset list is edited as a custom one
                boolean isCustomResolution = !(resolutionValue == null || CollectionUtils.contains((Iterable) DeviceSettingsScreens.resolutionPresets, resolutionValue));

                String id = appWindowDef.id;
                String name = appWindowDef.name;
                String command = appWindowDef.command;
                boolean autoStart = appWindowDef.autoStart;
                boolean fullscreen = appWindowDef.fullscreen;

                // A preset or null resolution stays in the resolution slot with empty custom text,
                // while any other value moves to customResolution. A non-preset value gives (null,
                // true, value), and null gives (null, false, "").
                String resolution = isCustomResolution ? null : resolutionValue;

                String customResolution = isCustomResolution ? resolutionValue : "";

                // The id and scale are copied unchanged from the saved window into the draft.
                AppWindowDraft draft = new AppWindowDraft(id, name, command, autoStart, fullscreen, resolution, isCustomResolution, customResolution, appWindowDef.scale);

                ValueStateFlow editableFlow = desktopViewModel.appWindowDraftFlow;
                editableFlow.getClass();

                editableFlow.updateState(null, draft);

                return unit;
            }
            case 25: {
                String text = (String) obj;
                text.getClass();

                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new OpenRemoteDesktopContinuation(desktopViewModel, text, null, (byte) 6), 3);
                return unit;
            }
            case 26: {
                // Unboxing on the next line throws NullPointerException for null, which does the
                // job of the getClass check used elsewhere.
                Float boxedVolume = (Float) obj;

                float volume = boxedVolume;
                // The unboxed float, for example 0.5, is handed to ValueUpdateAction with byte 0,
                // launched with no dispatcher.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(desktopViewModel), null, null, new ValueUpdateAction(desktopViewModel, volume, null, (byte) 0), 3);
                return unit;
            }
        }
    }
}
