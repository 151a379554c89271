package unnamed

import org.json.JSONObject

/** Small JSON builders for rc call inputs. */
object JsonBuilders {
    /** A JSON object holding [key] set to [value]. */
    @JvmStatic
    fun objectOf(key: String, value: Any?): JSONObject = JSONObject().put(key, value)
}
