/*
 * Exports stored known host keys as JSON: exportOnIo runs export on the IO dispatcher, and export
 * reads all entries in one transaction call on the DAO's database, then copies five fields per
 * host.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.room.CommonUtils
import org.json.JSONArray
import org.json.JSONObject

class KnownHostsExporter(
    val store: ServerContext
) {
     suspend fun exportOnIo() = withContext(Dispatchers.IO) { export() }

    private suspend fun export(): JSONObject {
        val profileSyncViewModel = (store.knownHostDao as KnownHostDaoImpl).database
        val hosts = CommonUtils.runInTransaction(MultiFunction(7), profileSyncViewModel, true, false) as List<HostKeyEntry>
        val arr = JSONArray()
        for (h in hosts) {
            val item = JSONObject()
            item.put("hostname", h.hostname)
            item.put("port", h.port)
            item.put("keyType", h.keyType)
            item.put("fingerprint", h.fingerprint)
            item.put("firstSeen", h.firstSeen)
            arr.put(item)
        }
        // An empty list yields count 0 with an empty hosts array.
        return JSONObject().apply {
            put("count", hosts.size)
            put("hosts", arr)
        }
    }
}
