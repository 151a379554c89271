package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Starts [config] as an rclone job in the background (its mode's sync/copy, sync/sync or
 * sync/move, with `_async`) and returns the job id; [jobStatus] polls it.
 */
fun RcloneClient.startSync(config: SyncConfig): Long {
    val params = JSONObject().put("srcFs", config.srcFs).put("dstFs", config.dstFs).put("_async", true)
    val filters = config.filters
    val filter = JSONObject()
    if (filters.includePatterns.isNotEmpty()) filter.put("IncludeRule", JSONArray(filters.includePatterns))
    if (filters.excludePatterns.isNotEmpty()) filter.put("ExcludeRule", JSONArray(filters.excludePatterns))
    filters.minSize?.let { filter.put("MinSize", it) }
    filters.maxSize?.let { filter.put("MaxSize", it) }
    if (filter.length() > 0) params.put("_filter", filter)
    val options = JSONObject()
    if (config.dryRun) options.put("DryRun", true)
    filters.bandwidthLimit?.let { options.put("BwLimit", it) }
    if (options.length() > 0) params.put("_config", options)
    return rpc(config.mode.rcMethod(), params).getLong("jobid")
}

/** Job [jobId]'s state as rclone's job/status reports it. */
fun RcloneClient.jobStatus(jobId: Long): SyncJobStatus {
    val status = rpc("job/status", JSONObject().put("jobid", jobId))
    return SyncJobStatus(
        jobId,
        status.optBoolean("finished"),
        status.optBoolean("success"),
        status.optString("error").ifEmpty { null },
        status.optDouble("duration", 0.0),
    )
}
