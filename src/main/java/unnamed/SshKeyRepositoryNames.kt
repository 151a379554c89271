package unnamed

/** SshKeyRepository's names for its constructor types (the DI case builds it from these). */
typealias ProviderRegistry = CredentialExporter
typealias KeyStoreHandle = HardwareSshKeys
typealias CredentialStore2 = SshKeyRepository

/** A new P-256 key in the Android Keystore under [alias]; StrongBox when asked and present. */
fun HardwareSshKeys.generateHardwareBackedKey(alias: String, requireStrongBox: Boolean): HardwareKeyInfo =
    HardwareSshKeys.create(alias, requireStrongBox)
