package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** The saved app windows ("saved desktops"), kept in the settings as one JSON array. */
class AppWindowDefs(val defs: List<AppWindowDef>) {
    val items: List<AppWindowDef> get() = defs

    fun toJson(): String = JSONArray().apply {
        defs.forEach { d ->
            put(JSONObject().apply {
                put("id", d.id); put("label", d.label); put("command", d.command)
                put("createdBy", d.createdBy.name); put("lastUsed", d.lastUsed)
                put("fullscreen", d.fullscreen); put("resolution", d.resolution ?: JSONObject.NULL)
                put("scale", d.scale?.toDouble() ?: JSONObject.NULL); put("runAsRoot", d.runAsRoot)
                put("multiWindow", d.multiWindow); put("swayRules", JSONArray(d.swayRules))
            })
        }
    }.toString()

    companion object {
        @JvmField
        val EMPTY = AppWindowDefs(emptyList())

        /** The definitions stored as [json]; entries that do not parse are skipped. */
        @JvmStatic
        fun parse(json: String): AppWindowDefs {
            val array = runCatching { JSONArray(json) }.getOrNull() ?: return EMPTY
            return AppWindowDefs((0 until array.length()).mapNotNull { i ->
                runCatching {
                    val o = array.getJSONObject(i)
                    val rules = o.optJSONArray("swayRules")
                    AppWindowDef(
                        o.getString("id"), o.getString("label"), o.getString("command"),
                        WindowKind.valueOf(o.optString("createdBy", WindowKind.USER.name)), o.optLong("lastUsed"),
                        o.optBoolean("fullscreen"), if (o.isNull("resolution")) null else o.optString("resolution"),
                        if (o.isNull("scale")) null else o.getDouble("scale").toFloat(), o.optBoolean("runAsRoot"),
                        o.optBoolean("multiWindow"), (0 until (rules?.length() ?: 0)).map { rules!!.getString(it) },
                    )
                }.getOrNull()
            })
        }
    }
}
