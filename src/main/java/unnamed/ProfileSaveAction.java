/*
 * A two-mode callback, chosen by $id, for picking a connection profile. Mode 0 takes a host and
 * port and clears isBusy. It then selects a saved profile whose host, port and username match, or
 * builds and saves a new one under label. Mode 1 is a composable body: it remembers a task built
 * from the same states and view model, and draws a save button that is enabled by the text held in
 * isBusy. Both modes return the shared UtilitysKt.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ProfileSaveAction implements Function2 {
    public final byte $id;
    public final State accounts;
    public final ConnectionsViewModel repository;
    public final MutableState isBusy;
    public final String label;
    public final MutableState selectedProfile;

    /**
     * Mode 0 constructor: label, repository and the three states are all read by the profile
     * lookup in invoke.
     */
    public ProfileSaveAction(String str, ConnectionsViewModel connectionsViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$id = (byte) 0;
        this.label = str;
        this.repository = connectionsViewModel;
        this.isBusy = mutableState;
        this.accounts = mutableState2;
        this.selectedProfile = mutableState3;
    }

    /**
     * Mode 1 constructor, whose parameter order differs from the mode 0 one, so positional calls
     * must follow this list.
     */
    public ProfileSaveAction(ConnectionsViewModel connectionsViewModel, MutableState mutableState, MutableState mutableState2, State stateHolder2, String str) {
        this.$id = (byte) 1;
        this.repository = connectionsViewModel;
        this.isBusy = mutableState;
        this.selectedProfile = mutableState2;
        this.accounts = stateHolder2;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionProfile connectionProfile;
        Object obj3 = obj2;
        byte b4 = this.$id;
        UtilitysKt utilitysKt = UtilitysKt.INSTANCE;
        switch (b4) {
            case 0:
                String str = (String) obj;
                int intValue = ((Integer) obj3).intValue();
                this.isBusy.setValue(Boolean.FALSE);
                // Reuse a saved profile for this host, port and default user, otherwise create and store one.
                Iterator it = ((List) this.accounts.getValue()).iterator();
                // The loop leaves obj3 holding either the first matching profile or null, so when
                // duplicates exist the earliest in the list wins.
                while (true) {
                    if (it.hasNext()) {
                        obj3 = it.next();
                        connectionProfile = (ConnectionProfile) obj3;
                        if (Objects2.equal(connectionProfile.host, str) && connectionProfile.port == intValue && Objects2.equal(connectionProfile.username, "droid")) {
                            break;
                        }
                    } else {
                        obj3 = null;
                        break;
                    }
                }
                ConnectionProfile connectionProfile2 = (ConnectionProfile) obj3;
                if (connectionProfile2 != null) {
                    connectionProfile = connectionProfile2;
                } else {
                    // Label, host, port and the fixed username fill the leading slots, and every
                    // other slot takes a null, zero or false value, with the trailing numbers
                    // passed as given.
                    connectionProfile = new ConnectionProfile(null, this.label, str, intValue, "droid", null, null, null, false, null, null, null,
                            null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                            null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null,
                            false, null, false, null, null, null, null, null, null, null, false, null, false, null,
                            0, null, -31, -1, -1, -1);
                }
                // Only a newly built profile is handed to saveProfile, so picking an existing
                // match does not save it again.
                if (connectionProfile2 == null) {
                    this.repository.saveProfile(connectionProfile);
                }
                // The profile is selected in both cases, after any save call has been made.
                this.selectedProfile.setValue(connectionProfile);
                return utilitysKt;
            default:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj3).intValue();
                Composer composerImpl = (Composer) composer;
                // The low two bits of flags, together with flags & 1, tell the composer whether
                // this body must run; if not, the whole group is skipped.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The non-short-circuit | evaluates every check, so all four keys are compared
                    // on each pass even after one already reports a change.
                    boolean zChanged = composerImpl.changed(this.isBusy) | composerImpl.changedInstance(this.repository) | composerImpl.changed(this.accounts) | composerImpl.changed(this.label);
                    ConnectionsViewModel connectionsViewModel = this.repository;
                    MutableState mutableState = this.isBusy;
                    State stateHolder2 = this.accounts;
                    String str2 = this.label;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // The task is rebuilt on the first pass, while the slot still holds EMPTY, or
                    // when any key changed. Otherwise the remembered instance is reused, keeping
                    // its identity across recompositions.
                    if (zChanged || objRememberedValue == ComposerEmptySlot.EMPTY) {
                        objRememberedValue = new ConsentUiTask(connectionsViewModel, str2, mutableState, stateHolder2, this.selectedProfile, (byte) 5);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The button is enabled only while the string held in isBusy is not blank, and
                    // the remembered task is passed as its first argument.
                    ArrayUtils.button((ValueProducer) objRememberedValue, null, !StringUtils.isBlank((String) mutableState.getValue()), null, null, CoroutineScopeProvider.saveButtonContent, composerImpl, 1572864, 58);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return utilitysKt;
        }
    }
}
