/*
 * One coroutine body that runs one of five keystore jobs, chosen by mode, for a SettingsViewModel.
 * Mode 0 launches modes 1 and 2 in the view model's scope. Mode 1 probes the credential keystore
 * and mode 2 the ssh-key keystore, and each publishes a KeystoreStatus to its own state flow.
 * Modes 3 and 4 wipe and re-probe the credential or ssh-key storage, but only when the matching
 * flow already reads PERMANENT, so a probe must have run first. create and invoke copy the mode
 * into a fresh instance before running it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.security.KeyStore;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class KeystoreTask extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the job: 0 launches both probes, 1 probes credentials, 2 probes ssh keys, 3 resets
     * credentials, and any other value resets ssh keys.
     */
    public final byte mode;
    public final SettingsViewModel host;

    public KeystoreTask(SettingsViewModel host, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte mode = this.mode;
        SettingsViewModel host = this.host;
        // Any mode outside 0 to 3 is copied as 4, which invokeSuspend also handles as the ssh-key
        // reset, so the job stays the same.
        switch (mode) {
            case 0: {
                return new KeystoreTask(host, continuation, (byte) 0);
            }
            case 1: {
                return new KeystoreTask(host, continuation, (byte) 1);
            }
            case 2: {
                return new KeystoreTask(host, continuation, (byte) 2);
            }
            case 3: {
                return new KeystoreTask(host, continuation, (byte) 3);
            }
            default: {
                return new KeystoreTask(host, continuation, (byte) 4);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call runs on a fresh copy. Modes 0 to 2 return Unit directly, and modes 3 and 4
        // pass on what invokeSuspend returns, which is also Unit in every branch.
        switch (mode) {
            case 0: {
                ((KeystoreTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((KeystoreTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((KeystoreTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                return ((KeystoreTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            }
            default: {
                return ((KeystoreTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KeystoreTask keystoreTask;
        switch (this.mode) {
            case 0: {
                keystoreTask = this;
                // Rethrows when the value this body resumed with is a failure.
                ResultKt.throwOnFailure(obj);
                SettingsViewModel settingsViewModel = keystoreTask.host;
                CoroutineScope viewModelScope = ViewModelScope.scopeOf(settingsViewModel);
                CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
                CoroutineDefaults coroutineDefaults = CoroutineDefaults.INSTANCE;
                // Probe both keystores in parallel
                Coroutines.launch(viewModelScope, coroutineDefaults, null, new KeystoreTask(settingsViewModel, null, (byte) 1), 2);
                // Both launches return at once, so this body finishes without waiting for either
                // probe.
                Coroutines.launch(ViewModelScope.scopeOf(settingsViewModel), coroutineDefaults, null, new KeystoreTask(settingsViewModel, null, (byte) 2), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                keystoreTask = this;
                ResultKt.throwOnFailure(obj);
                CertificateStore certificateStore = CertificateStore.INSTANCE;
                SettingsViewModel settingsViewModel2 = keystoreTask.host;
                Context context = settingsViewModel2.context;
                context.getClass();
                // Stays NONE only when loadKeyset returns normally.
                KeystoreStatus keystoreStatus = KeystoreStatus.NONE;
                try {
                    if (false) {
                        throw (KeystoreException) null;
                    }
                    certificateStore.loadKeyset(context);
                } catch (KeystoreException e) {
                    // A KeystoreException states its own kind through permanent, and any other
                    // error is classified by statusFor.
                    keystoreStatus = e.permanent ? KeystoreStatus.PERMANENT : KeystoreStatus.TRANSIENT;
                } catch (Throwable th) {
                    keystoreStatus = CertificateStore.statusFor(certificateStore, th);
                }
                ValueStateFlow valueStateFlow = settingsViewModel2.keystoreStatusFlow;
                valueStateFlow.getClass();
                // Observers see the status through this flow, and the mode 3 reset later reads it
                // as its guard.
                valueStateFlow.updateState(null, keystoreStatus);
                Log.i(settingsViewModel2.keystoreName, "credential keystore probe -> " + keystoreStatus);
                return Unit.INSTANCE;
            }
            case 2: {
                keystoreTask = this;
                ResultKt.throwOnFailure(obj);
                SshKeyKeystore sshKeyKeystore = SshKeyKeystore.INSTANCE;
                SettingsViewModel settingsViewModel3 = keystoreTask.host;
                // probe returns the status directly, and any exception it throws leaves this body
                // uncaught.
                KeystoreStatus sshKeyStatus = SshKeyKeystore.probe(settingsViewModel3.context);
                ValueStateFlow valueStateFlow2 = settingsViewModel3.backupStatusFlow;
                valueStateFlow2.getClass();
                // The mode 4 reset later reads this flow to decide whether it may proceed.
                valueStateFlow2.updateState(null, sshKeyStatus);
                Log.i(settingsViewModel3.keystoreName, "ssh-key keystore probe -> " + sshKeyStatus);
                return Unit.INSTANCE;
            }
            case 3: {
                keystoreTask = this;
                ResultKt.throwOnFailure(obj);
                SettingsViewModel settingsViewModel4 = keystoreTask.host;
                // The reset is refused unless the last probe found a permanent failure, so a
                // working or transiently failing keystore is never wiped.
                if (settingsViewModel4.keystoreStatusFlow.getValue() == KeystoreStatus.PERMANENT) {
                    CertificateStore certificateStore = CertificateStore.INSTANCE;
                    Context context = settingsViewModel4.context;
                    context.getClass();
                    // Drop the cached keyset, its stored copy and the master key
                    synchronized (certificateStore) {
                        // All three removals happen under the store's monitor, so code that locks
                        // the same instance sees either none of them or all of them.
                        CertificateStore.cachedKeyset = null;
                        try {
                            // commit writes synchronously, so the removal is stored before the
                            // re-probe below runs. Errors are ignored so that the key deletion
                            // still runs.
                            context.getSharedPreferences("haven_credential_keyset_prefs", 0).edit()
                                    .remove("haven_credential_keyset").commit();
                        } catch (Throwable ignored) {
                        }
                        try {
                            // Deletion is skipped when the alias is absent, and any keystore error
                            // is swallowed so the re-probe still happens.
                            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                            keyStore.load(null);
                            if (keyStore.containsAlias("haven_credential_master")) {
                                keyStore.deleteEntry("haven_credential_master");
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    SettingsViewModel settingsViewModel5 = keystoreTask.host;
                    ValueStateFlow valueStateFlow3 = settingsViewModel5.keystoreStatusFlow;
                    CertificateStore certificateStore2 = CertificateStore.INSTANCE;
                    Context context2 = settingsViewModel5.context;
                    context2.getClass();
                    KeystoreStatus keystoreStatus2 = KeystoreStatus.NONE;
                    try {
                        if (false) {
                            throw (KeystoreException) null;
                        }
                        // The same probe as in mode 1 runs after the wipe, and its result replaces
                        // PERMANENT in the flow.
                        certificateStore2.loadKeyset(context2);
                    } catch (KeystoreException e2) {
                        keystoreStatus2 = e2.permanent ? KeystoreStatus.PERMANENT : KeystoreStatus.TRANSIENT;
                    } catch (Throwable th2) {
                        keystoreStatus2 = CertificateStore.statusFor(certificateStore2, th2);
                    }
                    valueStateFlow3.getClass();
                    valueStateFlow3.updateState(null, keystoreStatus2);
                    SettingsViewModel settingsViewModel6 = keystoreTask.host;
                    // Reads the flow back, so the log shows the value just published.
                    Log.i(settingsViewModel6.keystoreName, "credential storage reset; keystore now " + settingsViewModel6.keystoreStatusFlow.getValue());
                } else {
                    SettingsViewModel settingsViewModel7 = keystoreTask.host;
                    // Only logs at warn level, and nothing is deleted.
                    Log.w(settingsViewModel7.keystoreName, "reset refused: keystore is " + settingsViewModel7.keystoreStatusFlow.getValue() + ", not PERMANENT");
                }
                return Unit.INSTANCE;
            }
            default: {
                keystoreTask = this;
                ResultKt.throwOnFailure(obj);
                SettingsViewModel settingsViewModel8 = keystoreTask.host;
                // Same guard as mode 3, read from the ssh-key flow.
                if (settingsViewModel8.backupStatusFlow.getValue() == KeystoreStatus.PERMANENT) {
                    SshKeyKeystore sshKeyKeystore = SshKeyKeystore.INSTANCE;
                    Context context = settingsViewModel8.context;
                    context.getClass();
                    // Drop the cached keyset, its stored copy and the master key
                    synchronized (sshKeyKeystore) {
                        // Same three removals as mode 3, applied to the ssh-key cache, its stored
                        // keyset and its master key, with each failure ignored.
                        SshKeyKeystore.cachedKeyset = null;
                        try {
                            context.getSharedPreferences("haven_ssh_key_keyset_prefs", 0).edit()
                                    .remove("haven_ssh_key_keyset").commit();
                        } catch (Throwable ignored) {
                        }
                        try {
                            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                            keyStore.load(null);
                            if (keyStore.containsAlias("haven_ssh_key_master")) {
                                keyStore.deleteEntry("haven_ssh_key_master");
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    SettingsViewModel settingsViewModel9 = keystoreTask.host;
                    ValueStateFlow valueStateFlow4 = settingsViewModel9.backupStatusFlow;
                    SshKeyKeystore sshKeyKeystore2 = SshKeyKeystore.INSTANCE;
                    // The re-probe leaves PERMANENT in the flow only if the fresh keystore fails
                    // the same way again.
                    KeystoreStatus sshKeyStatus2 = SshKeyKeystore.probe(settingsViewModel9.context);
                    valueStateFlow4.getClass();
                    valueStateFlow4.updateState(null, sshKeyStatus2);
                    SettingsViewModel settingsViewModel10 = keystoreTask.host;
                    Log.i(settingsViewModel10.keystoreName, "ssh-key storage reset; keystore now " + settingsViewModel10.backupStatusFlow.getValue());
                } else {
                    SettingsViewModel settingsViewModel11 = keystoreTask.host;
                    Log.w(settingsViewModel11.keystoreName, "ssh-key reset refused: keystore is " + settingsViewModel11.backupStatusFlow.getValue() + ", not PERMANENT");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
