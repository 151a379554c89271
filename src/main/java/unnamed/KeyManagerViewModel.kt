package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Base64

@OptIn(ExperimentalCoroutinesApi::class)
class KeyManagerViewModel(
    val keyDao: SshKeyRepository,
    @JvmField val preferences: OidcSignInHelper,
    val connectionStore: CredentialExporter,
    val stepCaDatabase: SuspendFlowHolder,
    val settings: HttpClient2,
    val statusHolder: SharedStatusHolder,
    val appContext: Context,
    val statusSource: TotpSecretRepository,
    val ageRepository: AgeIdentityRepository,
    val sshRepository: SshIdentityRepository,
    val secretCipher: SecretCipher,
    val dataStore: AppSettingsStore,
    val fileSystem: BiometricAuthenticator,
    uiBus: UiBus
) : ViewModel() {
    var buffer: ByteArray? = null

    init {
        viewModelScope.launch(block = UiEventJob(uiBus, this, null, 28))
    }

    val stepCaConfigs = createTableFlow(stepCaDatabase.dao.database, arrayOf("step_ca_configs"), StepCaConfigQuery(1))
        .stateIn(viewModelScope, sharingPolicy(), emptyList())
    val ageIdentities = createTableFlow(ageRepository.dao.database, arrayOf("age_identities"), AgeIdentityQuery(3))
        .stateIn(viewModelScope, sharingPolicy(), emptyList())
    val sshIdentities = createTableFlow(sshRepository.dao.database, arrayOf("ssh_identities"), SshIdentityQuery(11))
        .stateIn(viewModelScope, sharingPolicy(), emptyList())
    val unlockMode: StateFlow<UnlockMode> = MappedSettingFlow(dataStore.keyModeSetting, 14)
        .stateIn(viewModelScope, sharingPolicy(), UnlockMode.MANUAL)

    /**
     * Re-emits whenever the stored keys, the sort setting or the mode setting changes.
     */
    val keys: StateFlow<List<SshKeyEntity>> = combine(
        keyDao.observeKeys(),
        dataStore.keySortSetting,
        dataStore.keyModeSetting,
        KeyListCombiner(4, null, 1),
    ).stateIn(viewModelScope, sharingPolicy(), emptyList())

    val displayMode = MappedSettingFlow(dataStore.keyDisplaySetting, 15)
        .stateIn(viewModelScope, sharingPolicy(), DefaultKeyDisplay)
    val preferenceMap = MappedPreferenceFlow(preferences.observeState(), 1)
        .stateIn(viewModelScope, sharingPolicy(), emptyMap())
    /**
     * flatMapLatest drops the previous usage load whenever the key list changes.
     */
    val keyUsage = keys.flatMapLatest(KeyUsageLoader(this, null))
        .stateIn(viewModelScope, sharingPolicy(), emptySet())

    // Bumping this value re-runs the key and host checks below.
    val refreshTick = MutableStateFlow(0L)
    /**
     * transformLatest cancels a check that is still running when the keys or the tick change, so
     * only the newest input is reported.
     */
    val keyChecks = combine(keyDao.observeKeys(), refreshTick, KeyCheckCombiner(3, null, 2))
        .transformLatest(KeyCheckRunner(0, null, this))
        .stateIn(viewModelScope, sharingPolicy(), emptySet())
    /**
     * Host checks follow the same tick, so one bump refreshes both lists.
     */
    val hostChecks = combine(preferences.observeState(), refreshTick, KeyCheckCombiner(3, null, 3))
        .transformLatest(KeyCheckRunner(1, null, this))
        .stateIn(viewModelScope, sharingPolicy(), emptyList())

    val busyState = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = busyState.asStateFlow()
    val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()
    @JvmField val selectedState = ValueStateFlow<String?>(null)
    val selected: StateFlow<String?> = selectedState.asStateFlow()
    val pendingKeyState = MutableStateFlow<String?>(null)
    val pendingKey: StateFlow<String?> = pendingKeyState.asStateFlow()
    val visibleState = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = visibleState.asStateFlow()
    val enabledState = MutableStateFlow(false)
    val sharedStatus = statusHolder.status
    val devicesState = MutableStateFlow<List<Any>>(emptyList())
    val devices: StateFlow<List<Any>> = devicesState.asStateFlow()
    val devicesLoading = MutableStateFlow(false)
    /**
     * The security key's outcome messages (a key registered or already saved, no resident keys found):
     * the page's messages ([errorState]), which its snackbar shows.
     */
    val confirmState: MutableStateFlow<String?> get() = errorState
    val confirm: StateFlow<Any?> = confirmState.asStateFlow()
    @JvmField val importState = ValueStateFlow<Any?>(null)
    val importing: StateFlow<Any?> = importState.asStateFlow()
    @JvmField val deleteState = ValueStateFlow<Any?>(null)
    val deleting: StateFlow<Any?> = deleteState.asStateFlow()
    /**
     * The key ids waiting on a picked document: [importState] for its private key's export,
     * [deleteState] for its certificate's export, [uriState] for a certificate file to attach.
     */
    @JvmField val uriState = ValueStateFlow<String?>(null)
    val secrets = statusSource.observeSecrets()
        .stateIn(viewModelScope, sharingPolicy(), emptyList())
    /**
     * The vault's passwords section (its profile credentials, one entry a profile that stores a
     * password), read again whenever [refreshTick] is bumped or a saved connection changes (a
     * password saved with a connection shows at once).
     */
    val passwords: StateFlow<List<PasswordEntry>> = merge(refreshTick, createTableFlow(sshRepository.dao.database, arrayOf("connection_profiles")) { Unit })
        .transformLatest { this@KeyManagerViewModel.collectProfileCredentials(this) }
        .stateIn(viewModelScope, sharingPolicy(), emptyList())

    /** The FIDO authenticator the security-key jobs use (the first commit's name for [settings]). */
    val securityKeys: HttpClient2 get() = settings
    /** Raised while the security key's resident keys are read ([discoverFromSecurityKey]). */
    val isDiscovering = MutableStateFlow(false)
    /** The resident SSH keys last read from the security key: the keys the add sheet offers for import. */
    val discoveredKeys = MutableStateFlow<List<DiscoveredSkCredential>>(emptyList())

    /**
     * The vault list's collapsed sections by name ("stepca", "ssh", "drive", "passwords", "totp", "age",
     * "identities"); a section header's tap toggles its name ([toggleSection]).
     */
    val hiddenSections: MutableState<Set<String>> = mutableStateOf(emptySet())

    fun toggleSection(name: String) {
        val hidden = hiddenSections.value
        hiddenSections.value = if (name in hidden) hidden - name else hidden + name
    }

    /** The SSH keys' order on the vault list (its title bar's menu picks it); MANUAL keeps the stored order. */
    val keyOrder = MutableStateFlow(OrderMode.MANUAL)

    /** The key whose certificate the step-CA sign-in dialog gets (a key row's Get certificate); null while it is closed. */
    val certificateKey = MutableStateFlow<SshKey?>(null)

    /** Stores a TOTP secret under a new label: the stored row (its secret as sealed) keeps every other field. */
    fun renameTotp(id: String, label: String) {
        viewModelScope.launch {
            val stored = statusSource.store.findById(id) ?: return@launch
            statusSource.store.insert(stored.copy(label = label))
        }
    }

    /** File-system safe name for the key with the given id, derived from its display name. */
    fun keyFileName(keyId: String?): String {
        // A null or unknown id falls back to "id_key", as does any call made before the first key
        // list arrives.
        val key = keys.value.firstOrNull { it.id == keyId } ?: return "id_key"
        // Each character outside letters, digits, '.', '_' and '-' becomes '_', so "work laptop/2"
        // gives "id_work_laptop_2".
        val sanitized = Regex("[^a-zA-Z0-9._-]").replace(key.name, "_")
        return "id_" + sanitized
    }

    fun onKeyToggled(keyId: String, checked: Boolean) {
        // Toggles are ignored unless the mode is MANUAL, which is also the assumed mode until the
        // setting first emits.
        if (unlockMode.value != UnlockMode.MANUAL) return
        viewModelScope.launch(block = KeyToggleJob(this, keyId, checked, null, 0))
    }

    /**
     * Stores the public key unless a key with the same fingerprint and type already exists;
     * returns that existing key, or null when a new one was stored.
     */
    @Throws(NoSuchAlgorithmException::class)
    suspend fun importKey(key: PublicKeyData, name: String): SshKeyEntity? {
        // The fingerprint is "SHA256:" plus the unpadded Base64 of the blob digest. The 32-byte
        // digest gives 43 characters after the prefix.
        val digest = MessageDigest.getInstance("SHA-256").digest(key.blob)
        val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest)
        // Reads the table directly rather than the keys snapshot, so duplicates are found even
        // before that flow has emitted.
        val storedKeys = keyDao.dao.getAll()
        val existing = findExistingKey(fingerprint, key.type, storedKeys)
        if (existing != null) return existing
        val entity = SshKeyEntity(
            name = name,
            type = key.type,
            publicKeyBlob = encodePublicKey(key),
            publicKey = key.type + " " + Base64.getEncoder().encodeToString(key.blob),
            fingerprint = fingerprint,
        )
        keyDao.insert(entity)
        return null
    }

    /**
     * Keeps a security key's resident key (the first commit's shape, as SignatureContinuation and
     * the import of the discovered keys call it) as a security-key row: its private bytes the SK blob
     * (UiUtils.encodeKeyBlob: type, public blob, comment, key handle, flags), which SshKeyRepository2
     * tells by its header and lists with the key's user-presence and verification flags. Returns the saved key with the same fingerprint and type, or null when
     * a new one was stored.
     */
    @Throws(NoSuchAlgorithmException::class)
    suspend fun importKey(key: ConnectResult2, name: String): SshKeyEntity? {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.keyBlob)
        val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest)
        val existing = findExistingKey(fingerprint, key.keyType, keyDao.dao.getAll())
        if (existing != null) return existing
        // The SK blob is kept as it is, not sealed as storeKey seals key material: it holds no secret
        // (the key handle works only with the security key), and SshKeyRepository2 tells SK rows
        // by its header.
        keyDao.dao.upsert(
            SshKeyEntity(
                name = name,
                type = key.keyType,
                publicKeyBlob = UiUtils.encodeKeyBlob(key),
                publicKey = key.keyType + " " + Base64.getEncoder().encodeToString(key.keyBlob),
                fingerprint = fingerprint,
            ),
        )
        return null
    }

    fun processKey(keyId: String?) {
        viewModelScope.launch(block = KeyActionJob(this, keyId, null, 10))
    }

    // The first commit's keys screen (KeyScreensKt.MainScreen) reads the view model's flows under its
    // shrunk field names; each is the flow above that its reads and effects show it to be.
    /** The stored keys (split into the SSH and drive sections). */
    @JvmField val q: StateFlow<List<SshKeyEntity>> = keys
    /** The add button's busy flag (a key being generated or registered). */
    @JvmField val y: StateFlow<Boolean> = busy
    /** The failures (ClearStateCoroutine variant 0 shows and clears them). */
    @JvmField val C: StateFlow<String?> = selected
    /** The messages (ClearStateCoroutine variant 1). */
    @JvmField val A: StateFlow<String?> = error
    /** The key id whose private key waits for the PEM export's document. */
    @JvmField val O: ValueStateFlow<Any?> = importState
    /** The key id whose certificate waits for the binary export's document. */
    @JvmField val Q: ValueStateFlow<Any?> = deleteState
    /** The key id waiting for a certificate file to attach. */
    @JvmField val S: ValueStateFlow<String?> = uriState
    /** The security key's resident keys offered for import (the add sheet counts them). */
    @JvmField val m: StateFlow<List<DiscoveredSkCredential>> = discoveredKeys
    /** The ids of the keys an SSH identity uses (the removal dialog names them). */
    @JvmField val s: StateFlow<Set<String>> = keyUsage
    /** The application context (the add sheet looks up the SSH agent providers through it). */
    @JvmField val f: Context = appContext
    /** The security key's pending prompt (touch it, its PIN), which the screen shows over the list. */
    @JvmField val J: StateFlow<FidoPrompt?> = settings.promptState
    /** The key whose comment the comment editor edits; null while the editor is closed. */
    @JvmField val E = MutableStateFlow<PublicKeyInfo?>(null)
    /** Whether the screen's confirmation dialog (ConfirmDialog with its default texts) shows. No file sets it. */
    @JvmField val G = MutableStateFlow(false)
    /** The items the screen's item picker offers; the picker shows while it is non-empty. No file fills it. */
    @JvmField val L = MutableStateFlow<List<Any?>>(emptyList())
    // The flows the screen hands its list content (MainContent) alone: the keys' order, the toggled
    // sections, the vault's lists and the rows' maps.
    /** The SSH keys' order (the sort menu's pick; the key rows follow it). */
    @JvmField val p: StateFlow<OrderMode> = keyOrder
    /** The vault list's toggled sections by name ("ssh" collapses the keys, "drive" the drive keys' section). */
    @JvmField val r: StateFlow<Set<String>> = snapshotFlow { hiddenSections.value }
        .stateIn(viewModelScope, sharingPolicy(), emptySet())
    /** The passwords section. */
    @JvmField val w: StateFlow<List<PasswordEntry>> = passwords
    /** The TOTP secrets section. */
    @JvmField val T = secrets
    /** The age identities section. */
    @JvmField val n = ageIdentities
    /** The SSH identities section. */
    @JvmField val o = sshIdentities
    /** Each key's vault entry by key id (its kind and protection levels, as the vault lists it): the rows' badges. */
    @JvmField val v: StateFlow<Map<String, PasswordEntry>> = keys
        .map { list -> list.associate { it.id to vaultEntry(it) } }
        .stateIn(viewModelScope, sharingPolicy(), emptyMap())
    /** Each key's passphrase flag by key id: a key with a stored passphrase offers Forget passphrase. */
    @JvmField val t: StateFlow<Map<String, Boolean>> = keys
        .map { list -> list.associate { it.id to (it.passphraseEncrypted != null) } }
        .stateIn(viewModelScope, sharingPolicy(), emptyMap())
}
