/*
 * Answers a tool call by forwarding its arguments to the repository, or, in mode 0, by listing the
 * models of the profile's connected session as JSON. In mode 0, a missing profile id or an empty
 * model list passes a JSON-RPC error code to JsonRpcErrors.fail and returns null.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Tool-call body over [repository]. Mode 0 lists the models of a profile's connected session;
 * any other mode hands the arguments to the repository.
 */
internal class ConnectedModelsHandler(
    private val repository: ProfileRepository4,
    private val mode: Int,
) : suspend (JSONObject) -> Any? {
    override suspend fun invoke(arguments: JSONObject): Any? {
        if (mode != 0) {
            return repository.dispatch(arguments)
        }
        val profileId = arguments.optString("profileId")
        // optString yields an empty string when the key is absent, so this catches both a missing
        // and a blank profileId.
        if (profileId.isEmpty()) {
            JsonRpcErrors.fail(-32602, "Missing required argument: profileId")
            return null
        }
        val models = repository.sessions.modelsFor(profileId)
        if (models.isEmpty()) {
            JsonRpcErrors.fail(-32603, "Profile $profileId has no connected OpenAI session with models — call connect_profile first.")
            return null
        }
        // With two models, the result looks like
        // {"profileId":"p","count":2,"models":[{"id":"a"},{"id":"b","ownedBy":"x"}]}.
        val result = JsonUtils.objectOf("profileId", profileId)
        result.put("count", models.size)
        val array = JSONArray()
        for (model in models) {
            val entry = JSONObject()
            entry.put("id", model.id)
            val ownedBy = model.ownedBy
            // A null owner leaves the key out, so an entry may hold only "id".
            if (ownedBy != null) {
                entry.put("ownedBy", ownedBy)
            }
            array.put(entry)
        }
        result.put("models", array)
        return result
    }
}
