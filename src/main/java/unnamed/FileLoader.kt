package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * The update checker (start binding 124). The check itself runs as SuspendTask kind 15 and the
 * download as SuspendJob kind 21; this class gives them the installed version, the install source
 * and the HTTP reads. [apiBase], when set, replaces the scheme and host of every URL it reads.
 */
class FileLoader @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val settings: AppSettingsStore?,
    private val apiBase: String? = null,
) {
    /**
     * The release feed the update row's check reads (the first commit's address names the
     * product's own repository, which this tree does not): the haven.updateFeed setting, read at
     * each check.
     */
    val releaseFeed: String? get() = System.getProperty("haven.updateFeed")

    /** The update row's check (SessionRefreshCoroutine kind 1) against [releaseFeed]; with none set it fails. */
    fun checkLatest(): UpdateInfo = releaseFeed?.let(::check)
        ?: UpdateCheckFailed("No release feed is set").also { state.value = it }

    /** The last check's outcome; null until a check ran. */
    @JvmField val state = MutableStateFlow<Any?>(null)

    /** Where the installed app came from, by the package that installed it. */
    fun installSource(): ReleaseChannel {
        val pm = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= 30) {
            runCatching { pm.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()
        } else {
            @Suppress("DEPRECATION") pm.getInstallerPackageName(context.packageName)
        }
        return when (installer) {
            "org.fdroid.fdroid", "org.fdroid.basic" -> ReleaseChannel.FDROID
            null, "com.android.packageinstaller", "com.google.android.packageinstaller", "com.android.shell" ->
                ReleaseChannel.GITHUB_RELEASE
            else -> ReleaseChannel.OTHER
        }
    }

    /** The installed versionName, or "" when the package manager has none. */
    fun versionName(): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""

    fun currentVersion(): String = versionName()

    fun fetch(url: String, accept: String?, apiVersion: String?): String = fetchText(url, accept, apiVersion)

    /** GETs [url] and returns its body; any status but 200 fails. */
    fun fetchText(url: String, accept: String?, apiVersion: String?): String {
        val target = if (apiBase == null) URL(url) else URL(apiBase.trimEnd('/') + URL(url).file)
        val connection = target.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            if (accept != null) connection.setRequestProperty("Accept", accept)
            if (apiVersion != null) connection.setRequestProperty("X-GitHub-Api-Version", apiVersion)
            val code = connection.responseCode
            if (code != 200) throw IOException("HTTP $code from $target")
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The release check of SuspendTask kind 15, here while that merged class waits: reads the
     * latest release at [latestUrl] and yields an AvailableUpdate when its tag ("v" dropped) is
     * newer than the installed version, else UpdateUpToDate. Installs not from the release page
     * skip the query; a failed query yields UpdateCheckFailed. [state] takes every outcome.
     */
    fun check(latestUrl: String): UpdateInfo {
        val outcome = if (installSource() != AvailableUpdateKind.GITHUB_RELEASE) UpdateCheckSkipped else {
            runCatching { fetch(latestUrl, "application/vnd.github+json", "2022-11-28") }.fold(::release) {
                Log.w("UpdateChecker", "release query failed", it)
                UpdateCheckFailed(it.message ?: it.javaClass.simpleName)
            }
        }
        state.value = outcome
        return outcome
    }

    private fun release(body: String): UpdateInfo {
        val release = runCatching { JSONObject(body) }.getOrNull() ?: return UpdateCheckFailed("Unreadable reply from the release feed")
        val tag = release.optString("tag_name")
        if (tag.isBlank()) return UpdateCheckFailed("Release carried no tag")
        val version = tag.trim().removePrefix("v")
        val current = currentVersion()
        val fresh = Downloads.versionParts(version)
        val cur = Downloads.versionParts(current)
        // The first differing part decides; missing trailing parts count as 0. A blank version
        // on either side counts as up to date.
        val order = (0 until maxOf(fresh.size, cur.size))
            .map { fresh.getOrElse(it) { 0 }.compareTo(cur.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0
        val newer = version.isNotBlank() && current.isNotBlank() && order > 0
        if (!newer) {
            Log.i("UpdateChecker", "up to date at $current")
            return UpdateUpToDate(current)
        }
        Log.i("UpdateChecker", "update available: $current -> $version")
        val notes = if (release.isNull("body")) "" else release.optString("body")
        return AvailableUpdate(version, release.optString("html_url"), notes, null, null, null)
    }

    /** SHA-256 (lower-case hex) of each certificate that signed the APK [file]. */
    fun archiveSignerSha256Digests(file: File): List<String> {
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageArchiveInfo(
            file.absolutePath,
            if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES,
        ) ?: return emptyList()
        @Suppress("DEPRECATION")
        val signers = if (Build.VERSION.SDK_INT >= 28) info.signingInfo?.apkContentsSigners else info.signatures
        return signers.orEmpty().map { sig ->
            MessageDigest.getInstance("SHA-256").digest(sig.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
