/*
 * Implements several two-argument callbacks in one class, choosing the behaviour by the action
 * byte given at construction. Actions 0, 1, 4 and 5 are composable bodies that draw a button whose
 * click handler is a ViewModelAction remembered in the composition. Action 2 passes a connection
 * list and flag to the view model, action 3 authenticates against the selected server and picks a
 * credential store, and any other value closes a session. Every branch returns Unit.INSTANCE, and
 * all of them act on the one ConnectionsViewModel held in viewModel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReactionHandler implements Function2 {
    /**
     * Fixed for the object's lifetime, so one instance always runs the same branch of invoke.
     */
    public final byte action;
    public final ConnectionsViewModel viewModel;

    public ReactionHandler(ConnectionsViewModel connectionsViewModel, byte action) {
        this.action = action;
        this.viewModel = connectionsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // Low bits of changed equal to 2 report that nothing relevant changed;
                // shouldExecute then decides whether the body may be skipped, in which case
                // skipToGroupEnd keeps the composition in step without drawing the button again.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConnectionsViewModel connectionsViewModel = this.viewModel;
                    boolean modelChanged = composerImpl.changedInstance(connectionsViewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // A new ViewModelAction is stored only when modelChanged is true or the stored
                    // value is Composer.Companion.getEmpty(). Otherwise the previously stored object is passed on
                    // unchanged.
                    if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ViewModelAction(connectionsViewModel, (byte) 18);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered ViewModelAction with code 18 is the click handler given to
                    // the button along with bx9.n; the other button branches differ only in that
                    // code and bx9 field.
                    ButtonJobStateCalls.button((Function0) remembered, null, false, null, null, null, bx9.n, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConnectionsViewModel connectionsViewModel2 = this.viewModel;
                    boolean modelChanged = composerImpl2.changedInstance(connectionsViewModel2);
                    Object remembered = composerImpl2.rememberedValue();
                    // Same remember rule as action 0, with code 16 and bx9.o.
                    if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ViewModelAction(connectionsViewModel2, (byte) 16);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    ButtonJobStateCalls.button((Function0) remembered, null, false, null, null, null, bx9.o, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                Boolean bool = (Boolean) obj2;
                // getClass on each argument throws NullPointerException before updateConnected is
                // called, so a null list or flag never reaches the view model.
                bool.getClass();
                list.getClass();
                this.viewModel.updateConnected(list, bool);
                return Unit.INSTANCE;
            }
            case 3: {
                String profileId = (String) obj;
                String password = (String) obj2;
                profileId.getClass();
                password.getClass();
                ConnectionsViewModel connectionsViewModel3 = this.viewModel;
                // Each missing piece ends the branch quietly: no selected server, no
                // authenticator, a null descriptor from it, or no credential store.
                ServerInfo serverInfo = (ServerInfo) connectionsViewModel3.selectedServer.getValue();
                if (serverInfo != null) {
                    Function2 authenticator = serverInfo.auth.authenticator;
                    if (authenticator != null) {
                        // The authenticator maps profile id and password to a descriptor string
                        // that is later passed on together with them.
                        String connectionDescriptor = (String) authenticator.invoke(profileId, password);
                        if (connectionDescriptor != null) {
                            CredentialStore credentialStore;
                            // Protocol MOSH uses moshCredentials, ET uses etCredentials, and any
                            // other protocol falls back to the credential store of the session
                            // saved under the server id, which may be absent.
                            if (Intrinsics.areEqual(serverInfo.protocol, "MOSH")) {
                                credentialStore = connectionsViewModel3.moshCredentials;
                            } else if (Intrinsics.areEqual(serverInfo.protocol, "ET")) {
                                credentialStore = connectionsViewModel3.etCredentials;
                            } else {
                                SessionRecord r = connectionsViewModel3.sessionStore.findSession(serverInfo.id);
                                credentialStore = r != null ? r.credentials : null;
                            }
                            if (credentialStore != null) {
                                // Hands a ConnectionsViewModelActions carrying the view model,
                                // server, profile id, password, store and descriptor to a30.H
                                // along with bx9.t of the view model.
                                a30.H(bx9.t(connectionsViewModel3), null, null, new ConnectionsViewModelActions(connectionsViewModel3, serverInfo, profileId, password, credentialStore, connectionDescriptor, null), 3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConnectionsViewModel connectionsViewModel4 = this.viewModel;
                    boolean modelChanged = composerImpl3.changedInstance(connectionsViewModel4);
                    Object remembered = composerImpl3.rememberedValue();
                    // Same remember rule as action 0, with code 17 and bx9.s.
                    if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ViewModelAction(connectionsViewModel4, (byte) 17);
                        composerImpl3.updateRememberedValue(remembered);
                    }
                    ButtonJobStateCalls.button((Function0) remembered, null, false, null, null, null, bx9.s, composerImpl3, 805306368, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ConnectionsViewModel connectionsViewModel5 = this.viewModel;
                    boolean modelChanged = composerImpl4.changedInstance(connectionsViewModel5);
                    Object remembered = composerImpl4.rememberedValue();
                    // Same remember rule as action 0, with code 19 and bx9.w.
                    if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ViewModelAction(connectionsViewModel5, (byte) 19);
                        composerImpl4.updateRememberedValue(remembered);
                    }
                    ButtonJobStateCalls.button((Function0) remembered, null, false, null, null, null, bx9.w, composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any action byte outside 0 to 5, with a profile id and a session id as
            // arguments.
            default: {
                String profileId = (String) obj;
                String sessionId = (String) obj2;
                profileId.getClass();
                sessionId.getClass();
                ConnectionsViewModel connectionsViewModel6 = this.viewModel;
                SessionManager2 sessionManager2 = connectionsViewModel6.sessionManager;
                // Looks the session up in the current map held by sessionsFlow; a missing id or a
                // session without a mosh part skips the output step.
                SessionState9 sessionState9 = (SessionState9) ((Map) ((ValueHolderMutableStateFlow) sessionManager2.sessionsFlow.a).getValue()).get(sessionId);
                if (sessionState9 != null) {
                    MoshSession moshSession = sessionState9.moshSession;
                    if (moshSession != null) {
                        // Any output the mosh session still holds is handed to a SessionOutputTask
                        // for the profile; a null result means nothing is sent.
                        String drainOutput = moshSession.drainOutput();
                        if (drainOutput != null) {
                            a30.H(bx9.t(connectionsViewModel6), null, null, new SessionOutputTask(connectionsViewModel6, profileId, drainOutput, null, (byte) 0), 3);
                        }
                    }
                }
                // Runs on every call, whether or not a session or pending output was found.
                sessionManager2.removeSession(sessionId);
                // ConnectionsCoroutine is handed to a30.H only when add reports that
                // notifiedProfileIds changed, so a profile id already in it is not handed over
                // again.
                if (connectionsViewModel6.notifiedProfileIds.add(profileId)) {
                    a30.H(bx9.t(connectionsViewModel6), null, null, new ConnectionsCoroutine(connectionsViewModel6, profileId, null), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
