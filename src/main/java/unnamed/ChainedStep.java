/*
 * A ValueProducer whose produce runs one of three click actions, chosen by kind. Kinds 0 and 1
 * come from the first constructor. They resolve the profile's linked identity, current connection
 * status and disks from state snapshots, then hand everything to
 * ConnectionScreenKt.handleConnectionClick. Kind 2 comes from the second constructor. It reuses
 * the same Object-typed fields as form MutableStates, assembles a SyncConfig and passes it to
 * onResult. Each field's meaning therefore depends on kind, and every branch must cast the fields
 * back to what its constructor stored.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ChainedStep implements ValueProducer {
    public final byte kind;
    public final Object profile;
    public final Object linkedProfiles;
    public final Object viewModel;
    public final Function1 onResult;
    public final Object onNavigate;
    public final Object onAddEditServer;
    public final Object onAddEditProfile;
    public final State identitiesState;
    public final State statusesState;
    public final State disksState;
    public final MutableState selectionState;

    @Override
    public final Object produce() {
        // Kind selects which reading of the shared Object fields applies; any value other than 0
        // or 1 falls through to the form branch.
        switch (this.kind) {
            case 0:
                ConnectionProfile profile = (ConnectionProfile) this.profile;
                LinkedHashMap linkedProfiles = (LinkedHashMap) this.linkedProfiles;
                ConnectionsViewModel vm = (ConnectionsViewModel) this.viewModel;
                Function1 onNavigate = (Function1) this.onNavigate;
                Function1 onAddEditServer = (Function1) this.onAddEditServer;
                Function1 onAddEditProfile = (Function1) this.onAddEditProfile;
                // State values are read here, at click time, so the lookup uses the current
                // identities, statuses and disks rather than values captured at construction.
                List identities = (List) this.identitiesState.getValue();
                SshIdentity linkedIdentity = ConnectionScreenKt.findLinkedProfile(profile, linkedProfiles, identities);
                Map map = (Map) this.statusesState.getValue();
                String str = profile.id;
                // This is null when the status map has no entry under this profile id, and
                // handleConnectionClick receives that null as is.
                ConnectionState store = (ConnectionState) map.get(str);
                List disks = (List) this.disksState.getValue();
                // True only when a linked identity exists and carries a key id or a password; an
                // identity with neither is treated like no identity.
                boolean hasLinkedIdentity = linkedIdentity != null && (linkedIdentity.keyId != null || linkedIdentity.password != null);
                // The callback receives the profile and selectionState; its byte tag, 9 here and 8
                // in kind 1, is the only difference between the two connection branches.
                ValueAssigner cb = new ValueAssigner(profile, this.selectionState, (byte) 9);
                ConnectionScreenKt.handleConnectionClick(profile, store, disks, hasLinkedIdentity, vm, this.onResult, onNavigate, onAddEditServer, onAddEditProfile, cb);
                return Unit.INSTANCE;
            case 1:
                ConnectionProfile profile2 = (ConnectionProfile) this.profile;
                LinkedHashMap linkedProfiles2 = (LinkedHashMap) this.linkedProfiles;
                ConnectionsViewModel vm2 = (ConnectionsViewModel) this.viewModel;
                // These are the same fields as in kind 0 under different local names; they are
                // passed to handleConnectionClick in the same positions.
                Function1 onConnect = (Function1) this.onNavigate;
                Function1 onShowTerminal = (Function1) this.onAddEditServer;
                Function1 onShowLog = (Function1) this.onAddEditProfile;
                List identities2 = (List) this.identitiesState.getValue();
                SshIdentity linkedIdentity2 = ConnectionScreenKt.findLinkedProfile(profile2, linkedProfiles2, identities2);
                Map map2 = (Map) this.statusesState.getValue();
                String str2 = profile2.id;
                ConnectionState store2 = (ConnectionState) map2.get(str2);
                List disks2 = (List) this.disksState.getValue();
                boolean hasLinkedIdentity2 = linkedIdentity2 != null && (linkedIdentity2.keyId != null || linkedIdentity2.password != null);
                ValueAssigner cb2 = new ValueAssigner(profile2, this.selectionState, (byte) 8);
                ConnectionScreenKt.handleConnectionClick(profile2, store2, disks2, hasLinkedIdentity2, vm2, this.onResult, onConnect, onShowTerminal, onShowLog, cb2);
                return Unit.INSTANCE;
            default:
                // Builds the sync configuration from the form field states.
                MutableState head = (MutableState) this.profile;
                MutableState title = (MutableState) this.linkedProfiles;
                MutableState selected = (MutableState) this.viewModel;
                MutableState firstLines = (MutableState) this.onNavigate;
                MutableState secondLines = (MutableState) this.onAddEditServer;
                MutableState firstOptional = (MutableState) this.onAddEditProfile;
                MutableState secondOptional = (MutableState) this.identitiesState;
                MutableState thirdOptional = (MutableState) this.statusesState;
                MutableState flag = (MutableState) this.disksState;
                // The port part is used only when selectionState holds non-blank text: with head
                // "host" and selection "22", Strings.concat gets three parts, while a blank
                // selection makes Text.concat get only head and ":".
                String address = !StringUtils.isBlank((String) this.selectionState.getValue())
                        ? Strings.concat((String) head.getValue(), ":", (String) this.selectionState.getValue())
                        : Text.concat((String) head.getValue(), ":");
                String name = (String) title.getValue();
                SyncMode item = (SyncMode) selected.getValue();
                Iterable firstItems = StringUtils.lines((String) firstLines.getValue());
                // Only non-blank entries from the lines result are kept, in their original order;
                // a field holding only blank lines gives an empty list.
                ArrayList firstList = new ArrayList<>();
                for (Object line : firstItems) {
                    if (!StringUtils.isBlank((String) line)) {
                        firstList.add(line);
                    }
                }
                Iterable secondItems = StringUtils.lines((String) secondLines.getValue());
                ArrayList secondList = new ArrayList<>();
                for (Object line : secondItems) {
                    if (!StringUtils.isBlank((String) line)) {
                        secondList.add(line);
                    }
                }
                String firstText = (String) firstOptional.getValue();
                // Blank optional text becomes null, so FilterRules gets null instead of
                // whitespace-only values for these three fields.
                String firstValue = StringUtils.isBlank(firstText) ? null : firstText;
                String secondText = (String) secondOptional.getValue();
                String secondValue = StringUtils.isBlank(secondText) ? null : secondText;
                String thirdText = (String) thirdOptional.getValue();
                String thirdValue = StringUtils.isBlank(thirdText) ? null : thirdText;
                FilterRules rules = new FilterRules(firstValue, secondValue, thirdValue, firstList, secondList);
                boolean enabled = (Boolean) flag.getValue();
                SyncConfig config = new SyncConfig(name, address, item, rules, enabled);
                // onResult receives the new config on every call of this branch, while produce
                // itself returns Unit.
                this.onResult.invoke(config);
                return Unit.INSTANCE;
        }
    }

    /**
     * Pass 0 or 1 as b. Any other value sends produce to the form branch, whose MutableState casts do not
     * fit these argument types.
     */
    public ChainedStep(ConnectionProfile connectionProfile, LinkedHashMap linkedHashMap, ConnectionsViewModel connectionsViewModel, Function1 onResult, Function1 onNavigate, Function1 onAddEditServer, Function1 onAddEditProfile, State identitiesState, State statusesState, State disksState, MutableState selectionState, byte b) {
        this.kind = b;
        this.profile = connectionProfile;
        this.linkedProfiles = linkedHashMap;
        this.viewModel = connectionsViewModel;
        this.onResult = onResult;
        this.onNavigate = onNavigate;
        this.onAddEditServer = onAddEditServer;
        this.onAddEditProfile = onAddEditProfile;
        this.identitiesState = identitiesState;
        this.statusesState = statusesState;
        this.disksState = disksState;
        this.selectionState = selectionState;
    }

    /**
     * Sets kind 2 and stores the form MutableStates in the Object-typed fields; this
     * parameter-to-field mapping must match the casts in produce's default branch.
     */
    public ChainedStep(Function1 onResult, MutableState selectionState, MutableState head, MutableState title, MutableState selected, MutableState firstLines, MutableState secondLines, MutableState firstOptional, MutableState secondOptional, MutableState thirdOptional, MutableState flag) {
        this.kind = (byte) 2;
        this.onResult = onResult;
        this.selectionState = selectionState;
        this.profile = head;
        this.linkedProfiles = title;
        this.viewModel = selected;
        this.onNavigate = firstLines;
        this.onAddEditServer = secondLines;
        this.onAddEditProfile = firstOptional;
        this.identitiesState = secondOptional;
        this.statusesState = thirdOptional;
        this.disksState = flag;
    }
}
