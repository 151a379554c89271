/*
 * Keeps a list of user-imported guest app packs and service presets alongside the built-in
 * catalogs, and stores the imported part as one JSON file. The imported manifest is held in a
 * StateFlow. Every change (import, remove, clear) runs under one lock and writes the file before
 * publishing the new value. Read helpers use the current flow value without taking the lock.
 * fetchManifestJson downloads manifest text over HTTPS only, with a size cap and an optional
 * SHA-256 check, and leaves importing it to importJson.
 */
package sh.haven.core.local.proot

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns built-in [GuestAppCatalog] / [GuestServiceCatalog] plus optional imported
 * JSON manifests persisted under app-private [storeFile].
 */
@Singleton
class GuestRecipeRepository internal constructor(
    private val storeFile: File,
) {

    /**
     * The injected constructor puts the store at filesDir/proot/imported-recipes.json. The
     * internal constructor lets the path vary.
     */
    @Inject
    constructor(
        @ApplicationContext context: Context,
    ) : this(File(context.filesDir, "proot/imported-recipes.json"))

    /**
     * Serialises read-modify-write of the manifest and file between importJson, removeImported and
     * clearImported.
     */
    private val lock = Any()

    /**
     * storeFile is a constructor property, so it is already set when this initializer reads the
     * file.
     */
    private val _importedManifest = MutableStateFlow(loadInitial())
    val importedManifest: StateFlow<GuestRecipeManifest> = _importedManifest.asStateFlow()

    /**
     * Imported entries are listed before built-in ones.
     */
    fun allPacks(): List<GuestAppPack> =
        _importedManifest.value.packs + GuestAppCatalog.PACKS

    fun allServicePresets(): List<GuestServicePreset> =
        _importedManifest.value.services + GuestServiceCatalog.PRESETS

    /**
     * Built-in entries are checked first, so a built-in id wins over an imported entry with the
     * same id.
     */
    fun findPackById(id: String): GuestAppPack? =
        GuestAppCatalog.byId(id) ?: _importedManifest.value.packs.find { it.id == id }

    fun findServicePresetById(id: String): GuestServicePreset? =
        GuestServiceCatalog.byId(id) ?: _importedManifest.value.services.find { it.id == id }

    fun isImportedPack(id: String): Boolean =
        _importedManifest.value.packs.any { it.id == id }

    fun isImportedService(id: String): Boolean =
        _importedManifest.value.services.any { it.id == id }

    /**
     * A parse failure or id conflict throws before anything is merged, so neither the state nor
     * the file changes.
     */
    fun importJson(json: String): ImportSummary = synchronized(lock) {
        val parsed = GuestRecipeManifest.parse(json)

        // Reject imports that shadow built-in ids.
        for (pack in parsed.packs) {
            if (GuestAppCatalog.byId(pack.id) != null) {
                throw RecipeValidationException(
                    "Imported pack id '${pack.id}' conflicts with built-in GuestAppCatalog entry",
                )
            }
        }
        for (preset in parsed.services) {
            if (GuestServiceCatalog.byId(preset.id) != null) {
                throw RecipeValidationException(
                    "Imported service id '${preset.id}' conflicts with built-in GuestServiceCatalog entry",
                )
            }
        }

        val current = _importedManifest.value
        // New entries go first and replace any stored entry with the same id. For example, stored
        // [a, b] plus imported [b2, c] gives [b2, c, a].
        val mergedPacks = buildList {
            addAll(parsed.packs)
            for (existing in current.packs) {
                if (parsed.packs.none { it.id == existing.id }) add(existing)
            }
        }
        val mergedServices = buildList {
            addAll(parsed.services)
            for (existing in current.services) {
                if (parsed.services.none { it.id == existing.id }) add(existing)
            }
        }

        // A null sourceRepo in the new import keeps the previously stored sourceRepo.
        val merged = GuestRecipeManifest(
            schemaVersion = 1,
            sourceRepo = parsed.sourceRepo ?: current.sourceRepo,
            packs = mergedPacks,
            services = mergedServices,
        )
        // The file is written before the flow is updated, so if the write throws, observers never
        // see an unsaved manifest.
        persistLocked(merged)
        _importedManifest.value = merged
        ImportSummary(
            packIds = parsed.packs.map { it.id },
            serviceIds = parsed.services.map { it.id },
            sourceRepo = merged.sourceRepo,
        )
    }

    /**
     * The id is removed from both packs and services. The method returns false, and writes
     * nothing, when neither list held it.
     */
    fun removeImported(id: String): Boolean = synchronized(lock) {
        val current = _importedManifest.value
        val packs = current.packs.filterNot { it.id == id }
        val services = current.services.filterNot { it.id == id }
        if (packs.size == current.packs.size && services.size == current.services.size) {
            return false
        }
        val merged = current.copy(packs = packs, services = services)
        // Once nothing imported remains, the file is deleted rather than rewritten. loadInitial
        // then yields an empty manifest.
        if (merged.packs.isEmpty() && merged.services.isEmpty()) {
            storeFile.delete()
        } else {
            persistLocked(merged)
        }
        _importedManifest.value = merged
        true
    }

    fun clearImported() = synchronized(lock) {
        storeFile.delete()
        _importedManifest.value = GuestRecipeManifest()
    }

    /**
     * Fetches a JSON recipe manifest over HTTPS. Rejects URLs that are not https or
     * have a blank host. Optional [expectedSha256] verifies the body's SHA-256.
     */
    fun fetchManifestJson(url: String, expectedSha256: String? = null): String? {
        // The trimmed string is used both for validation and for the first request.
        val normalized = url.trim()
        val uri = try {
            URI(normalized)
        } catch (e: Exception) {
            recipeError("Invalid recipe URL: ${e.message}")
            return null
        }

        // A URI with no scheme gives a null scheme, which fails the equals check and is rejected.
        if (!uri.scheme.equals("https", ignoreCase = true) || uri.host.isNullOrBlank()) {
            recipeError(
                "Recipe manifest URL must use https://",
            )
            return null
        }

        var currentUrl = URL(normalized)
        var redirectCount = 0
        while (true) {
            val conn = (currentUrl.openConnection() as HttpURLConnection).apply {
                // Redirects are followed by hand below, so that each hop's protocol can be
                // checked.
                instanceFollowRedirects = false
                connectTimeout = 15_000
                readTimeout = 20_000
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
            }
            try {
                val code = conn.responseCode
                // Any status from 301 to 308 is treated as a redirect.
                if (code in 301..308) {
                    // The sixth redirect in a row throws, so at most five hops are followed.
                    redirectCount++
                    if (redirectCount > 5) {
                        throw RecipeValidationException("Too many redirects fetching recipe manifest")
                    }
                    val location = conn.getHeaderField("Location")
                        ?: throw RecipeValidationException("Redirect missing Location header")
                    // A relative Location is resolved against the URL that returned it.
                    currentUrl = URL(currentUrl, location)
                    if (!currentUrl.protocol.equals("https", ignoreCase = true)) {
                        throw RecipeValidationException("Refusing non-HTTPS redirect for recipe manifest")
                    }
                    continue
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw RecipeValidationException("HTTP $code fetching recipe manifest")
                }

                val buf = ByteArrayOutputStream()
                conn.inputStream.use { input ->
                    val chunk = ByteArray(8192)
                    while (true) {
                        val n = input.read(chunk)
                        if (n < 0) break
                        // The limit is checked before each write, so the buffer never grows past
                        // MAX_MANIFEST_BYTES.
                        if (buf.size() + n > MAX_MANIFEST_BYTES) {
                            throw RecipeValidationException(
                                "Recipe manifest exceeds ${MAX_MANIFEST_BYTES / 1024} KiB limit",
                            )
                        }
                        buf.write(chunk, 0, n)
                    }
                }
                // Exceptions thrown in this loop reach the caller rather than producing null. Only
                // URL problems and decode/verify failures return null here.
                return decodeAndVerifyManifestBytes(buf.toByteArray(), expectedSha256)
            } finally {
                // Runs on every exit, including the continue for a redirect, so each hop's
                // connection is closed.
                conn.disconnect()
            }
        }
    }

    /**
     * Must be called with lock held. Writing to a .tmp file and renaming it keeps a half-written
     * file from replacing the store. If the rename fails, the code copies the file over and then
     * deletes the temp.
     */
    private fun persistLocked(manifest: GuestRecipeManifest) {
        storeFile.parentFile?.mkdirs()
        val tmp = File(storeFile.parentFile, "${storeFile.name}.tmp")
        tmp.outputStream().use { it.write(GuestRecipeManifest.toJson(manifest).toByteArray(Charsets.UTF_8)) }
        if (!tmp.renameTo(storeFile)) {
            tmp.copyTo(storeFile, overwrite = true)
            tmp.delete()
        }
    }

    /**
     * A corrupt store is logged and treated as empty. The file is left in place until the next
     * successful write or delete.
     */
    private fun loadInitial(): GuestRecipeManifest {
        if (!storeFile.exists()) return GuestRecipeManifest()
        return try {
            GuestRecipeManifest.parse(storeFile.readText(Charsets.UTF_8))
        } catch (e: Exception) {
            Log.w("GuestRecipeRepository", "Ignoring unreadable $storeFile", e)
            GuestRecipeManifest()
        }
    }

    /**
     * The id lists cover only the entries in this import, not the whole merged manifest.
     */
    data class ImportSummary(
        val packIds: List<String>,
        val serviceIds: List<String>,
        val sourceRepo: String?,
    )

    companion object {
        /**
         * 1,048,576 bytes, shown as 1024 KiB in the error messages.
         */
        const val MAX_MANIFEST_BYTES: Int = 1024 * 1024

        @Suppress("ReturnCount")
        internal fun decodeAndVerifyManifestBytes(body: ByteArray, expectedSha256: String?): String? {
            if (body.size > MAX_MANIFEST_BYTES) {
                recipeError("Recipe manifest exceeds ${MAX_MANIFEST_BYTES / 1024} KiB limit")
                return null
            }
            if (!expectedSha256.isNullOrBlank()) {
                val expected = expectedSha256.trim().lowercase()
                if (!SHA256_HEX.matches(expected)) {
                    recipeError(
                        "expectedSha256 must be 64 hex characters",
                    )
                    return null
                }
                val md = MessageDigest.getInstance("SHA-256")
                // Each byte is formatted as two lowercase hex digits, giving 64 characters to
                // compare with the normalised expected value.
                val digestHex = md.digest(body).joinToString("") { "%02x".format(it) }
                if (digestHex != expected) {
                    recipeError(
                        "Recipe manifest SHA-256 mismatch (expected $expected, got $digestHex)",
                    )
                    return null
                }
            }
            return String(body, Charsets.UTF_8)
        }

        /**
         * Lowercase only. The expected value is lowercased before it is matched.
         */
        private val SHA256_HEX = Regex("^[0-9a-f]{64}$")
    }
}
