/*
 * Reads and writes tunnel configs in the app database, keeping each config's text encrypted while
 * stored and handing it back decrypted. Reads go through runInTransaction with a DaoQueryCallback,
 * and writes go through a ZeroingStep. Every read path decrypts only text that
 * ConfigCrypto.isEncrypted recognises, so rows stored in plain text come back unchanged.
 * observeConfigs emits the mapped row list again whenever the tunnel_configs table changes.
 */
package unnamed

import android.content.Context
import unnamed.room.CommonUtils
import kotlinx.coroutines.flow.Flow

internal class TunnelConfigStore(
    private val database: DispatcherHolder,
    private val context: Context,
) {
    fun observeConfigs(): Flow<List<TunnelConfig>> =
        CoroutineLauncher.observeTables(
            database.db, arrayOf("tunnel_configs"), DbMappingFunction(12)
        )

    /** [observeConfigs] under the name the tunnels screen's view model calls it by. */
    fun configsFlow(): Flow<List<TunnelConfig>> = observeConfigs()

    /**
     * Returns null when no row matches; otherwise the row is returned with its text decrypted if
     * needed.
     */
    suspend fun loadCachedConfig(s: String): TunnelConfig? {
        val cs = CommonUtils.runInTransaction(
            DaoQueryCallback(s, 26),
            database.db, true, false,
        ) as TunnelConfig? ?: return null
        val d = cs.configText
        return if (ConfigCrypto.isEncrypted(d)) cs.copy(configText = ConfigCrypto.decrypt(context, d)) else cs
    }

    suspend fun loadAllConfigs(): List<TunnelConfig> {
        val iterable = database.loadAll()
        // Sizes the list from the source when it is a Collection, otherwise starts with a capacity
        // of 10.
        val list = ArrayList<TunnelConfig>(if (iterable is Collection<*>) iterable.size else 10)
        for (cs0 in iterable) {
            var cs = cs0
            if (ConfigCrypto.isEncrypted(cs.configText)) {
                cs = cs.copy(configText = ConfigCrypto.decrypt(context, cs.configText))
            }
            list.add(cs)
        }
        return list
    }

    /**
     * Same as loadCachedConfig but with a different query callback kind.
     */
    suspend fun fetchConfig(s: String): TunnelConfig? {
        val cs = CommonUtils.runInTransaction(
            DaoQueryCallback(s, 29),
            database.db, true, false,
        ) as TunnelConfig? ?: return null
        val d = cs.configText
        return if (ConfigCrypto.isEncrypted(d)) cs.copy(configText = ConfigCrypto.decrypt(context, d)) else cs
    }

    /**
     * Looks up an existing config with the owner profile id, using the same query as fetchConfig.
     * A match keeps its id and createdAt; otherwise a new id and the current time are used. The
     * text is encrypted before the write, and the returned id is the one written.
     */
    suspend fun storeNewConfig(ownerProfileId: String, type: String, label: String, configText: ByteArray): String {
        val s = ownerProfileId
        val cs = CommonUtils.runInTransaction(
            DaoQueryCallback(s, 29),
            database.db, true, false,
        ) as TunnelConfig?
        val a3 = cs?.id ?: ColumnMapHelper.generateId()
        val bs = ConfigCrypto.encrypt(context, configText)
        val l = cs?.createdAt ?: System.currentTimeMillis()
        val e = TunnelConfig(a3, label, type, bs, l, s)
        CommonUtils.runInTransaction(
            ZeroingStep(database, e, 6),
            database.db, false, true,
        )
        return e.id
    }

    suspend fun saveConfig(cs: TunnelConfig) {
        // The caller passes plain text; only the copy is encrypted, so the caller's object is not
        // changed.
        val cs1 = cs.copy(configText = ConfigCrypto.encrypt(context, cs.configText))
        CommonUtils.runInTransaction(
            ZeroingStep(database, cs1, 6),
            database.db, false, true,
        )
    }

    /** Tunnel config [id] removed (the tunnel list's Delete, VpnProfileEditor.delete). */
    suspend fun deleteConfig(id: String) {
        CommonUtils.runInTransaction(
            DaoQueryCallback(id, 28),
            database.db, false, true,
        )
    }
}
