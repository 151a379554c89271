/*
 * Composable body for one SSH key's detail screen. It reads the key's values out of shared state
 * holders, builds the key's action handlers and hands everything to KeyScreensKt.KeyDetailContent.
 * Each handler is cached in a remembered composer slot and rebuilt on the first pass, or when the
 * key changes, or for most of them when the context or view model they capture changes. Every
 * rememberedValue and changedInstance call takes the next slot in sequence, so the calls must run
 * in the same order on every composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.Map;
import java.util.Set;

public final class VncSessionEffects implements FiveArgFunction {
    public final Context context;
    public final KeyManagerViewModel profileRepository;
    /**
     * Maps a key id to the PasswordEntry passed on as session info; a missing id gives null.
     */
    public final ValueHolder5 sessionsState;
    /**
     * Maps a key id to a Boolean; an id that is absent or mapped to null counts as false.
     */
    public final ValueHolder5 passwordsState;
    /**
     * Holds a key id; the dialog flag passed on is true only when it equals this key's id.
     */
    public final MutableState usernameState;
    public final MutableState forwardState;
    /**
     * Captured only by the InputChangeHandler slot.
     */
    public final MutableState sessionFlag;
    /**
     * Holds a Set of key ids, or null.
     */
    public final MutableState pinnedIdsState;

    public VncSessionEffects(Context context, KeyManagerViewModel keyManagerViewModel, ValueHolder5 sessionsState, ValueHolder5 passwordsState, MutableState usernameState, MutableState forwardState, MutableState sessionFlag, MutableState pinnedIdsState) {
        this.context = context;
        this.profileRepository = keyManagerViewModel;
        this.sessionsState = sessionsState;
        this.passwordsState = passwordsState;
        this.usernameState = usernameState;
        this.forwardState = forwardState;
        this.sessionFlag = sessionFlag;
        this.pinnedIdsState = pinnedIdsState;
    }

    @Override
    public Object invoke5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean hasCertificate;
        // The arguments arrive untyped: the key, two flags forwarded unchanged to
        // KeyDetailContent, the composer and the changed mask.
        SshKey key = (SshKey) obj;
        boolean iconMap = ((Boolean) obj2).booleanValue();
        boolean onExport = ((Boolean) obj3).booleanValue();
        Composer composer = (Composer) obj4;
        int changed = ((Integer) obj5).intValue();
        Map map = (Map) this.sessionsState.getValue();
        String keyId = key.id;
        PasswordEntry sessionInfo = (PasswordEntry) map.get(keyId);
        // hasCertificate is true exactly when the key carries certificate bytes.
        if (key.certificateBytes != null) {
            hasCertificate = true;
        } else {
            hasCertificate = false;
        }
        Map map2 = (Map) this.passwordsState.getValue();
        Boolean boolValue = (Boolean) map2.get(keyId);
        boolean passwordInSession = boolValue != null ? boolValue.booleanValue() : false;
        String str = (String) this.usernameState.getValue();
        boolean showSshUsernameDialog = Objects2.areEqual(str, keyId);
        Composer composerImpl = (Composer) composer;
        Object empty = ComposerEmptySlot.EMPTY;
        // changedInstance reports when a different SshKey instance arrives, so the handler is
        // rebuilt rather than kept with the old key captured.
        boolean defaultIcon1 = composerImpl.changedInstance(key);
        Object selectKey = composerImpl.rememberedValue();
        if (defaultIcon1 || selectKey == empty) {
            selectKey = new KeyStateAction(key, this.usernameState, (byte) 0);
            composerImpl.updateRememberedValue(selectKey);
        }
        ValueProducer valueProducer = (ValueProducer) selectKey;
        // This handler captures only usernameState, so it is built on the first pass alone and
        // never rebuilt afterwards.
        Object editKey = composerImpl.rememberedValue();
        if (editKey == empty) {
            StateAction stateAction = new StateAction(this.usernameState, (byte) 15);
            composerImpl.updateRememberedValue(stateAction);
            editKey = stateAction;
        }
        ValueProducer valueProducer2 = (ValueProducer) editKey;
        Context context = this.context;
        // The single | makes both changedInstance calls run every time, so each keeps its own slot
        // in step even when the first already reports a change.
        boolean defaultIcon13 = composerImpl.changedInstance(context) | composerImpl.changedInstance(key);
        Object editKeyDetail = composerImpl.rememberedValue();
        if (defaultIcon13 || editKeyDetail == empty) {
            editKeyDetail = new KeyContextAction(context, key, (byte) 2);
            composerImpl.updateRememberedValue(editKeyDetail);
        }
        ValueProducer valueProducer3 = (ValueProducer) editKeyDetail;
        boolean defaultIcon14 = composerImpl.changedInstance(key);
        Object clearPassword = composerImpl.rememberedValue();
        if (defaultIcon14 || clearPassword == empty) {
            // This handler captures forwardState together with the key.
            clearPassword = new KeyStateAction(key, this.forwardState, (byte) 3);
            composerImpl.updateRememberedValue(clearPassword);
        }
        ValueProducer valueProducer4 = (ValueProducer) clearPassword;
        KeyManagerViewModel keyManagerViewModel = this.profileRepository;
        boolean defaultIcon15 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object clearSshForward = composerImpl.rememberedValue();
        if (defaultIcon15 || clearSshForward == empty) {
            // The KeyModelAction and KeyModelCallback slots differ only in the byte passed; each
            // captures the view model and the key.
            clearSshForward = new KeyModelAction(keyManagerViewModel, key, (byte) 6);
            composerImpl.updateRememberedValue(clearSshForward);
        }
        ValueProducer valueProducer5 = (ValueProducer) clearSshForward;
        boolean defaultIcon16 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object clearPasskeyAuth = composerImpl.rememberedValue();
        if (defaultIcon16 || clearPasskeyAuth == empty) {
            clearPasskeyAuth = new KeyModelAction(keyManagerViewModel, key, (byte) 7);
            composerImpl.updateRememberedValue(clearPasskeyAuth);
        }
        ValueProducer valueProducer6 = (ValueProducer) clearPasskeyAuth;
        boolean defaultIcon17 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object inputChange1 = composerImpl.rememberedValue();
        if (defaultIcon17 || inputChange1 == empty) {
            inputChange1 = new KeyModelCallback(keyManagerViewModel, key, (byte) 0);
            composerImpl.updateRememberedValue(inputChange1);
        }
        ResultCallback3 resultCallback3 = (ResultCallback3) inputChange1;
        boolean defaultIcon18 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object inputChange2 = composerImpl.rememberedValue();
        if (defaultIcon18 || inputChange2 == empty) {
            inputChange2 = new KeyModelCallback(keyManagerViewModel, key, (byte) 1);
            composerImpl.updateRememberedValue(inputChange2);
        }
        ResultCallback3 resultCallback32 = (ResultCallback3) inputChange2;
        // Here the key is checked before the view model, the reverse of the neighbouring slots;
        // whatever the order, it must stay fixed between compositions.
        boolean defaultIcon19 = composerImpl.changedInstance(key) | composerImpl.changedInstance(keyManagerViewModel);
        Object inputChange3 = composerImpl.rememberedValue();
        if (defaultIcon19 || inputChange3 == empty) {
            // InputChangeHandler also captures sessionFlag, but only a change of key or view model
            // rebuilds it.
            inputChange3 = new InputChangeHandler(key, keyManagerViewModel, this.sessionFlag);
            composerImpl.updateRememberedValue(inputChange3);
        }
        ResultCallback3 resultCallback33 = (ResultCallback3) inputChange3;
        boolean defaultIcon110 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object inputChange4 = composerImpl.rememberedValue();
        if (defaultIcon110 || inputChange4 == empty) {
            inputChange4 = new KeyModelCallback(keyManagerViewModel, key, (byte) 2);
            composerImpl.updateRememberedValue(inputChange4);
        }
        ResultCallback3 resultCallback34 = (ResultCallback3) inputChange4;
        boolean defaultIcon111 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object clearCertificate = composerImpl.rememberedValue();
        if (defaultIcon111 || clearCertificate == empty) {
            clearCertificate = new KeyModelAction(keyManagerViewModel, key, (byte) 0);
            composerImpl.updateRememberedValue(clearCertificate);
        }
        ValueProducer valueProducer7 = (ValueProducer) clearCertificate;
        boolean defaultIcon112 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object toggleDefaultKey = composerImpl.rememberedValue();
        if (defaultIcon112 || toggleDefaultKey == empty) {
            toggleDefaultKey = new KeyModelAction(keyManagerViewModel, key, (byte) 1);
            composerImpl.updateRememberedValue(toggleDefaultKey);
        }
        ValueProducer valueProducer8 = (ValueProducer) toggleDefaultKey;
        boolean defaultIcon113 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object deleteKey = composerImpl.rememberedValue();
        if (defaultIcon113 || deleteKey == empty) {
            deleteKey = new KeyModelAction(keyManagerViewModel, key, (byte) 2);
            composerImpl.updateRememberedValue(deleteKey);
        }
        ValueProducer valueProducer9 = (ValueProducer) deleteKey;
        boolean defaultIcon114 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object onManualSelect = composerImpl.rememberedValue();
        if (defaultIcon114 || onManualSelect == empty) {
            onManualSelect = new KeyModelAction(keyManagerViewModel, key, (byte) 3);
            composerImpl.updateRememberedValue(onManualSelect);
        }
        ValueProducer valueProducer10 = (ValueProducer) onManualSelect;
        boolean defaultIcon115 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object launchSshQuickConnect = composerImpl.rememberedValue();
        if (defaultIcon115 || launchSshQuickConnect == empty) {
            launchSshQuickConnect = new KeyModelAction(keyManagerViewModel, key, (byte) 4);
            composerImpl.updateRememberedValue(launchSshQuickConnect);
        }
        ValueProducer valueProducer11 = (ValueProducer) launchSshQuickConnect;
        boolean defaultIcon116 = composerImpl.changedInstance(keyManagerViewModel) | composerImpl.changedInstance(key);
        Object editIdentity = composerImpl.rememberedValue();
        if (defaultIcon116 || editIdentity == empty) {
            editIdentity = new KeyModelAction(keyManagerViewModel, key, (byte) 5);
            composerImpl.updateRememberedValue(editIdentity);
        }
        ValueProducer valueProducer12 = (ValueProducer) editIdentity;
        MutableState mutableState2 = this.pinnedIdsState;
        Set set = (Set) mutableState2.getValue();
        // A null set yields a null Boolean rather than false, so KeyDetailContent can tell three
        // cases apart: member, non-member, and no set.
        Boolean valueOf = set != null ? Boolean.valueOf(set.contains(keyId)) : null;
        boolean defaultIcon117 = composerImpl.changedInstance(key);
        Object removeIdentity = composerImpl.rememberedValue();
        if (defaultIcon117 || removeIdentity == empty) {
            // Both this slot and the next build a KeyStateAction over the pinned-ids state: this
            // one with the byte 1, the next through the two-argument constructor with the state
            // first.
            removeIdentity = new KeyStateAction(key, mutableState2, (byte) 1);
            composerImpl.updateRememberedValue(removeIdentity);
        }
        ValueProducer valueProducer13 = (ValueProducer) removeIdentity;
        boolean defaultIcon118 = composerImpl.changedInstance(key);
        Object sshForwardingDialog = composerImpl.rememberedValue();
        if (defaultIcon118 || sshForwardingDialog == empty) {
            sshForwardingDialog = new KeyStateAction(mutableState2, key);
            composerImpl.updateRememberedValue(sshForwardingDialog);
        }
        ValueProducer valueProducer14 = (ValueProducer) sshForwardingDialog;
        // The last three ints are derived from changed; e.g. changed = 126 gives 126 & 14 = 14,
        // ORed with 1572864 to 1572878. The second is (126 << 24) & 1879048192 = 1879048192, and
        // the third is (126 >> 6) & 14 = 0.
        KeyScreensKt.KeyDetailContent(key, sessionInfo, hasCertificate, passwordInSession, showSshUsernameDialog, valueProducer, valueProducer2, valueProducer3, valueProducer4, valueProducer5, valueProducer6, resultCallback3, resultCallback32, resultCallback33, resultCallback34, valueProducer7, valueProducer8, valueProducer9, valueProducer10, iconMap, onExport, valueProducer11, valueProducer12, valueOf, valueProducer13, valueProducer14, composerImpl, changed & 14 | 1572864, (changed << 24) & 1879048192, (changed >> 6) & 14);
        return UnitHolder.INSTANCE;
    }
}
