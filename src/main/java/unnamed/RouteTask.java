/*
 * Runs one profile action on a ConnectionsViewModel, chosen by the kind byte, when invoked as a
 * Function0. Kinds 0–6 and 7–13 perform the same seven actions in the same order, 14 launches a
 * ProfileStep, 15 reports an SSH carrier failure, and any other kind reports a Reticulum carrier
 * failure. Actions that do asynchronous work launch a coroutine in the view model's scope and
 * return at once, so invoke always returns Unit before that work finishes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteTask implements Function0, ValueProducer {
    /**
     * Chooses the action; values above 15 or below 0 fall through to the Reticulum report.
     */
    public final byte kind;
    /**
     * Profile the action targets; most kinds use only its id.
     */
    public final ConnectionProfile request;
    /**
     * View model whose scope, profileIdState, statusReporter or methods the chosen action uses.
     */
    public final ConnectionsViewModel service;

    public RouteTask(ConnectionsViewModel viewModel, ConnectionProfile profile, byte kind) {
        this.kind = kind;
        this.service = viewModel;
        this.request = profile;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Launches a SessionStep only when the profile has an rcloneProvider. Without one
            // nothing happens, and Unit is still returned.
            case 0:
                ConnectionProfile p = this.request;
                String providerId = p.rcloneProvider;
                if (providerId != null) {
                    ConnectionsViewModel connectionsViewModel = this.service;
                    Coroutines.launch(ViewModelScope.of(connectionsViewModel), null, null, new SessionStep(connectionsViewModel, p, providerId, null, (byte) 19), 3);
                }
                return Unit.INSTANCE;
            case 1:
                this.service.openProfile(this.request);
                return Unit.INSTANCE;
            case 2:
                String targetId = this.request.id;
                ConnectionsViewModel connectionsViewModel2 = this.service;
                // Publishes the profile id into profileIdState directly, without launching a
                // coroutine.
                connectionsViewModel2.profileIdState.update(null, targetId);
                return Unit.INSTANCE;
            case 3:
                String profileId = this.request.id;
                ConnectionsViewModel connectionsViewModel3 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel3), null, null, new SessionTeardown(connectionsViewModel3, profileId, null), 3);
                return Unit.INSTANCE;
            case 4:
                String profileId2 = this.request.id;
                ConnectionsViewModel connectionsViewModel4 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel4), null, null, new DuplicateSuspendLambda(connectionsViewModel4, profileId2, null, (byte) 2), 3);
                return Unit.INSTANCE;
            case 5:
                this.service.selectProfile(this.request.id);
                return Unit.INSTANCE;
            case 6:
                String str = this.request.id;
                ConnectionsViewModel connectionsViewModel5 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel5), null, null, new ProfileJob(connectionsViewModel5, str, null, (byte) 0), 3);
                return Unit.INSTANCE;
            // Kinds 7–13 repeat kinds 0–6 exactly, so changing one action means changing both
            // copies.
            case 7:
                ConnectionProfile profile = this.request;
                String providerId2 = profile.rcloneProvider;
                if (providerId2 != null) {
                    ConnectionsViewModel connectionsViewModel6 = this.service;
                    Coroutines.launch(ViewModelScope.of(connectionsViewModel6), null, null, new SessionStep(connectionsViewModel6, profile, providerId2, null, (byte) 19), 3);
                }
                return Unit.INSTANCE;
            case 8:
                this.service.openProfile(this.request);
                return Unit.INSTANCE;
            case 9:
                String targetId2 = this.request.id;
                ConnectionsViewModel connectionsViewModel7 = this.service;
                connectionsViewModel7.profileIdState.update(null, targetId2);
                return Unit.INSTANCE;
            case 10:
                String profileId3 = this.request.id;
                ConnectionsViewModel connectionsViewModel8 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel8), null, null, new SessionTeardown(connectionsViewModel8, profileId3, null), 3);
                return Unit.INSTANCE;
            case 11:
                String profileId4 = this.request.id;
                ConnectionsViewModel connectionsViewModel9 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel9), null, null, new DuplicateSuspendLambda(connectionsViewModel9, profileId4, null, (byte) 2), 3);
                return Unit.INSTANCE;
            case 12:
                this.service.selectProfile(this.request.id);
                return Unit.INSTANCE;
            case 13:
                String str2 = this.request.id;
                ConnectionsViewModel connectionsViewModel10 = this.service;
                Coroutines.launch(ViewModelScope.of(connectionsViewModel10), null, null, new ProfileJob(connectionsViewModel10, str2, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 14:
                ConnectionsViewModel connectionsViewModel11 = this.service;
                // Only this kind passes the whole profile to a ProfileStep, with kind byte 10.
                Coroutines.launch(ViewModelScope.of(connectionsViewModel11), null, null, new ProfileStep(connectionsViewModel11, this.request, null, (byte) 10), 3);
                return Unit.INSTANCE;
            case 15:
                // Reports a fixed message against the profile id; no session state is changed
                // here.
                this.service.statusReporter.report(this.request.id, "AI route SSH carrier session ended — the routed endpoint is unreachable.");
                return Unit.INSTANCE;
            default:
                // Reached for 16 and any other value not listed above.
                this.service.statusReporter.report(this.request.id, "AI route Reticulum carrier session ended — the routed endpoint is unreachable.");
                return Unit.INSTANCE;
        }
    }
}
