package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// The names KeyManagerViewModel (the keys screen's view model) uses, each doing what its name and
// the view model's own comments tell.

/** The stored SSH key row (the keys list holds the DAO's SshKey rows). */
typealias SshKeyEntity = SshKey

/** A public key found on a security key: its SSH type and wire blob (MultiStepJob imports them). */
class PublicKeyData(val type: String, val blob: ByteArray)

/** A key known only by its public part: [publicKeyBlob] is kept as its key material. */
fun SshKeyEntity(name: String, type: String, publicKeyBlob: ByteArray, publicKey: String, fingerprint: String): SshKey =
    KeyRecord(label = name, algorithm = type, privateKeyBytes = publicKeyBlob, publicKey = publicKey,
        fingerprint = fingerprint, hardwareBacked = false, hardwareAlias = null)

/** The key's wire blob, the only material a public-only key has. */
fun encodePublicKey(key: PublicKeyData): ByteArray = key.blob.copyOf()

/** The stored key with this fingerprint and type, or null. */
fun findExistingKey(fingerprint: String, type: String, keys: List<SshKey>): SshKey? =
    keys.firstOrNull { it.fingerprintSha256 == fingerprint && it.keyType == type }

/** Stores a new key row (its key material encrypted as storeKey does). */
suspend fun SshKeyRepository.insert(key: SshKey) = storeKey(key)

/** The key's label, as the keys screen names it. */
val SshKey.name: String get() = label

/** The cipher the view model's secrets go through. */
typealias SecretCipher = KeyBlobCipher

/** A status line shared by the screens that hold this holder. */
class SharedStatusHolder {
    val status = MutableStateFlow<String?>(null)
}

/** How the keys' "use for sign-in" toggles work: MANUAL lets each key be toggled. */
enum class UnlockMode { MANUAL }

/** What the keys screen shows under each key's name until a choice is stored. */
const val DefaultKeyDisplay = "fingerprint"

/** How long a view model's flows stay shared after the screen stops collecting. */
fun sharingPolicy(): SharingStarted = StartPolicy.DEFAULT

/** Room's observed query over [tables], read again whenever one changes. */
fun <T> createTableFlow(database: RoomDatabase, tables: Array<String>, query: (Any?) -> T): Flow<T> =
    CoroutineLauncher.createFlow<T>(database, tables, query)

/** The step-CA authorities, read as CaDiscoveryRepository reads them (ConfigsFlowLoader). */
class StepCaConfigQuery(val kind: Int) : (Any?) -> List<CaAuthority> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: Any?): List<CaAuthority> = ConfigsFlowLoader(kind.toByte()).invoke(connection) as List<CaAuthority>
}

/** Every age identity (kind 3). */
class AgeIdentityQuery(val kind: Int) : (Any?) -> List<AgeIdentity> {
    override fun invoke(connection: Any?): List<AgeIdentity> = AppDependencies.readAll(connection as SQLiteConnection)
}

/** Every SSH identity (kind 11). */
class SshIdentityQuery(val kind: Int) : (Any?) -> List<SshIdentity> {
    override fun invoke(connection: Any?): List<SshIdentity> = SshIdentityDao.readAll(connection as SQLiteConnection)
}

/** A setting's flow that emits only when the value changes. */
@Suppress("UNUSED_PARAMETER")
fun <T> MappedSettingFlow(source: Flow<T>, kind: Int): Flow<T> = source.distinctUntilChanged()

/** The sign-in state map as it stands (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun <K, V> MappedPreferenceFlow(source: Flow<Map<K, V>>, kind: Int): Flow<Map<K, V>> = source

/** The keys list in the stored order ([AppSettingsStore.keySortSetting]); keys it doesn't name follow as stored. */
class KeyListCombiner(val arity: Int, val continuation: Any?, val kind: Int) :
    suspend (List<SshKey>, List<String>, UnlockMode) -> List<SshKey> {
    override suspend fun invoke(keys: List<SshKey>, order: List<String>, mode: UnlockMode): List<SshKey> =
        keys.sortedBy { order.indexOf(it.id).let { i -> if (i < 0) order.size else i } }
}

/** The ids of the keys that an SSH identity signs in with. */
class KeyUsageLoader(val owner: KeyManagerViewModel, val continuation: Any?) : suspend (List<SshKey>) -> Flow<Set<String>> {
    override suspend fun invoke(keys: List<SshKey>): Flow<Set<String>> = flow {
        val used = owner.sshRepository.dao.listIdentities().mapNotNull { it.keyId }.toSet()
        emit(keys.map { it.id }.filter { it in used }.toSet())
    }
}

/** Hands on the checked input; the tick (second value) only makes the check run again. */
class KeyCheckCombiner(val arity: Int, val continuation: Any?, val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(input: Any?, tick: Any?): Any? = input
}

/**
 * Kind 0: the ids of the keys whose key material can't be loaded. Kind 1: the authorities signed in
 * to, the latest first.
 */
class KeyCheckRunner(val kind: Int, val continuation: Any?, val owner: KeyManagerViewModel) :
    suspend (FlowCollector<Collection<String>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Collection<String>>, input: Any?) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val keys = input as List<SshKey>
            collector.emit(keys.filter { owner.keyDao.loadKey(it.id) == KeyRepositoryKt.Missing }.map { it.id }.toSet())
        } else {
            @Suppress("UNCHECKED_CAST")
            val signedIn = input as Map<String, Long>
            collector.emit(signedIn.entries.sortedByDescending { it.value }.map { it.key })
        }
    }
}

/** Kind 28: each event on the UI bus re-runs the key and host checks. */
class UiEventJob(val bus: UiBus, val owner: KeyManagerViewModel, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bus.events.collect { owner.refreshTick.value++ }
    }
}

/** Kind 0: stores whether the key is used for sign-in. */
class KeyToggleJob(val owner: KeyManagerViewModel, val keyId: String, val checked: Boolean, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.keyDao.dao
        val key = dao.findKey(keyId) ?: return
        dao.upsert(SshKey.copy(key, key.label, key.privateKeyBytes, key.publicKeyOpenSsh, key.fingerprintSha256,
            key.biometricProtected, key.certificateBytes, key.certIssuedAt, checked, key.passphraseEncrypted, 0))
    }
}

/** Kind 10: selects the key, or unselects it when it is selected. */
class KeyActionJob(val owner: KeyManagerViewModel, val keyId: String?, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = keyId ?: return
        val selected = owner.dataStore.selectedKeyIds.first()
        owner.dataStore.persistSet(if (id in selected) selected - id else selected + id)
    }
}
