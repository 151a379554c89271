package unnamed

import android.content.Context
import sh.haven.app.HavenApp

/**
 * A settings view model over [store], with the app's other singletons as the view-model factory
 * hands them over (for tests that give the view model a store of their own).
 */
fun settingsViewModel(context: Context, store: AppSettingsStore): SettingsViewModel {
    val app = (context.applicationContext as HavenApp).generatedComponent() as HavenAppComponent
    val keys = app.sshKeyRepositoryProvider.get() as SshKeyRepository
    return SettingsViewModel(context, store, app.biometricAuthenticatorProvider.get() as BiometricAuthenticator,
        KeystoreRepository(keys), app.scoped(132).get() as BackupPusher, app.getAppDao(),
        app.consentManagerProvider.get() as ConsentManager, FileAccessRepository(context),
        app.profileRepository2Provider.get() as ProfileRepository2, keys, ArchiveOwner(), WorkContext.of(context),
        app.uiBusProvider.get() as UiBus, app.fileLoaderProvider.get() as FileLoader,
        app.mcpDisabledToolsRepositoryProvider.get() as McpDisabledToolsRepository,
        app.tlsCertificateManagerProvider.get() as TlsCertificateManager)
}
