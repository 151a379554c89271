package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import sh.haven.app.backup.BackupAutoPullWorker;
import sh.haven.app.backup.BackupAutoSyncWorker;
import sh.haven.core.stepca.CertRenewalWorker;

/**
 * The workers' assisted factories (start bindings 131, 135, 136), chosen by kind; their other
 * dependencies come from the component: kind 0 builds BackupAutoPullWorker with the settings (1),
 * profiles (37), rclone (35) and the backup exporter (133); kind 1 builds BackupAutoSyncWorker with
 * the settings, the backup pusher (132) and the connection log (43); kind 2 builds CertRenewalWorker
 * with the certificate renewer (152) and the SSH keys (23).
 */
public final class ProviderFactory implements WorkerAssistedFactory {
    public final DependencyProvider provider;
    public final byte kind;

    public ProviderFactory(DependencyProvider provider, byte kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        HavenAppComponent module = provider.module;
        if (kind == 0) {
            return new BackupAutoPullWorker(context, parameters, (AppSettingsStore) module.appSettingsStoreProvider.get(),
                    (ProfileRepository2) module.profileRepository2Provider.get(),
                    (FileSystemFactory) module.fileSystemFactoryProvider.get(),
                    (TerminalController) module.terminalControllerProvider.get());
        }
        if (kind == 1) {
            return new BackupAutoSyncWorker(context, parameters, (AppSettingsStore) module.appSettingsStoreProvider.get(),
                    (BackupPusher) module.scoped(132).get(), (ConnectionLogRepository) module.connectionLogRepositoryProvider.get());
        }
        return new CertRenewalWorker(context, parameters, (CertRenewer) module.certRenewerProvider.get(),
                (SshKeyRepository) module.sshKeyRepositoryProvider.get());
    }
}
