package unnamed

import org.json.JSONObject

// path is a ".age" file in the profile's filesystem; it is decrypted in the file browser and the
// result can be checked with list_directory once it's done.
internal suspend fun McpToolBridges.decryptFileTool(arguments: JSONObject): JSONObject? {
    val profileId = arguments.optString("profileId")
    // optString yields an empty string for a missing key, so this check also rejects an absent
    // profileId.
    if (profileId.isBlank()) throw IllegalArgumentException("profileId required")
    val path = arguments.optString("path")
    if (path.isBlank()) throw IllegalArgumentException("path required")
    val jobId = uiBus.dispatch(McpToolCatalog.UiAction.DecryptFile(profileId, path))
    return JsonBuilder.statusResult("dispatched", "path", path, jobId).apply {
        // Reported output is the path minus ".age", e.g. "notes.txt.age" gives "notes.txt"; other
        // paths are returned unchanged.
        put("output", path.removeSuffix(".age"))
        put("note", "Decrypting in the file browser; confirm with list_directory once it completes.")
    }
}
