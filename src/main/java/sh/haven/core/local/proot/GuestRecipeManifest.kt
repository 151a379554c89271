package sh.haven.core.local.proot

import java.io.File

/** Appends a shell `case` that exits unless `uname -m` matches one of
 *  [supportedArches]. No-op when the set is empty or covers every [Arch]. */
internal fun appendGuestArchGuard(
    builder: StringBuilder,
    supportedArches: Set<Arch>,
) {
    val all = Arch.entries.toSet()
    if (supportedArches.isEmpty() || supportedArches == all) return

    val patterns = Arch.entries
        .filter { it in supportedArches }
        .flatMap { arch -> unamePatterns(arch) }
        .joinToString(separator = "|")

    builder.append("case \"\$(uname -m)\" in\n")
    builder.append("  $patterns) ;;\n")
    builder.append("  *) echo \"Unsupported guest architecture: \$(uname -m)\" >&2; exit 1 ;;\n")
    builder.append("esac\n")
}

/** Appends shell that exits unless the guest distro (`HAVEN_OS_ID`) and
 *  version match one of [rules]. No-op when [rules] is empty. */
internal fun appendGuestDistroGuard(
    builder: StringBuilder,
    rules: List<DistroRule>,
) {
    if (rules.isEmpty()) return

    builder.append("HAVEN_OS_FILE=\"\${HAVEN_OS_RELEASE:-/etc/os-release}\"\n")
    builder.append("if [ ! -r \"\$HAVEN_OS_FILE\" ]; then\n")
    builder.append("  echo \"Missing \$HAVEN_OS_FILE; cannot verify guest distro\" >&2\n")
    builder.append("  exit 1\n")
    builder.append("")
    builder.append("")
    builder.append("")
    // The version comparison helper is only emitted when some rule pins a
    // minimum version.
    if (rules.any { it.minVersion != null }) {
        builder.append("")
        builder.append("")
        builder.append("")
        builder.append("")
        builder.append("    for (i = 1; i <= n; i++) {\n")
        builder.append("")
        builder.append("")
        builder.append("")
        builder.append("")
        builder.append("    }\n")
        builder.append("    exit 0;\n")
        builder.append("  }'\n")
        builder.append("}\n")
    }
    // Only the first matching rule sets HAVEN_DISTRO_MATCH and its extra
    // packages into HAVEN_EXTRA_PKGS.
    builder.append("HAVEN_DISTRO_MATCH=0\n")
    builder.append("HAVEN_EXTRA_PKGS=''\n")
    for (rule in rules) {
        builder.append("if [ \"\$HAVEN_DISTRO_MATCH\" = \"0\" ] && [ \"\$HAVEN_OS_ID\" = '")
        builder.append(rule.osId)
        builder.append("' ]")
        if (rule.minVersion != null) {
            builder.append("")
            builder.append(rule.minVersion)
            builder.append("'")
        }
        builder.append("; then\n")
        builder.append("  HAVEN_DISTRO_MATCH=1\n")
        if (rule.extraPackages.isNotEmpty()) {
            builder.append("  HAVEN_EXTRA_PKGS='")
            builder.append(rule.extraPackages.joinToString(separator = " "))
            builder.append("'\n")
        }
        builder.append("")
    }
    val acceptedList = rules.joinToString(separator = ", ") { it.summaryLabel() }
    builder.append("if [ \"\$HAVEN_DISTRO_MATCH\" != \"1\" ]; then\n")
    builder.append("  echo \"Unsupported guest distro/version: \${HAVEN_OS_ID:-unknown} \${HAVEN_OS_VER:-unversioned} (requires: ")
    builder.append(acceptedList)
    builder.append("")
    builder.append("  exit 1\n")
    builder.append("")
}

/** Kotlin counterpart of the shell distro guard: answers whether a rootfs
 *  can run a pack gated by [rules] without spawning a shell.
 *
 *  [osRelease], when given, is the directory the os-release file is read
 *  from; otherwise the identity comes from a built-in table keyed by
 *  [archKey]. Empty rules match, and so does an unknown distro. */
fun matchesGuestDistro(
    rules: List<DistroRule>,
    archKey: String,
    osRelease: File? = null,
): Boolean {
    if (rules.isEmpty()) return true
    val (detectedId, detectedVer) = readOsReleaseOrBuiltIn(archKey, osRelease) ?: return true
    return rules.any { rule ->
        rule.osId == detectedId &&
            (rule.minVersion == null ||
                (detectedVer != null && compareDotVersions(detectedVer, rule.minVersion) >= 0))
    }
}

private fun readOsReleaseOrBuiltIn(archKey: String, osRelease: File?): Pair<String, String?>? {
    // Read the os-release file when it exists; otherwise fall back to the
    // built-in table.
    val file = osRelease?.let { File(it, "") }?.takeIf { it.isFile }
    if (file != null) {
        var id: String? = null
        var ver: String? = null
        file.forEachLine {
            val l = it.trim()
            when {
                id == null && l.startsWith("") -> {
                    id = l.substringAfter("").trim('"', '\'')
                }
                ver == null && l.startsWith("VERSION_ID=") -> {
                    ver = l.substringAfter("VERSION_ID=").trim('"', '\'').takeIf(String::isNotEmpty)
                }
            }
        }
        id?.takeIf(String::isNotEmpty)?.let { return it to ver }
    }
    // Built-in table of known recipe keys.
    val recipeSlug = archKey.let { key ->
        // Input is e.g. "debian-bookworm-aarch64"; strip the arch suffix.
        val arch = Arch.entries.firstOrNull { key.endsWith("-${it.slug}") }
        if (arch != null) key.removeSuffix("-${arch.slug}") else key
    }
    return when (recipeSlug) {
        "ubuntu-noble" -> "ubuntu" to "24.04"
        "ubuntu-resolute" -> "ubuntu" to "26.04"
        "debian-bookworm" -> "debian" to "12"
        "debian-trixie" -> "debian" to "13"
        "alpine-3.21" -> "alpine" to "3.21"
        "archlinux" -> "arch" to null
        "void" -> "void" to null
        else -> null
    }
}

/** uname -m patterns for an [Arch]. */
internal fun unamePatterns(arch: Arch): List<String> = when (arch) {
    Arch.AARCH64 -> listOf("aarch64", "")
    Arch.X86_64 -> listOf("", "")
    Arch.ARM -> listOf("", "")
}

/** Compare two version strings part by part by their leading digits.
 *  A part without leading digits counts as 0. */
private fun compareDotVersions(a: String, b: String): Int {
    val ap = a.split(*charArrayOf())
    val bp = b.split(*charArrayOf())
    val n = maxOf(ap.size, bp.size)
    for (i in 0 until n) {
        val av = ap.getOrNull(i)?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0
        val bv = bp.getOrNull(i)?.takeWhile(Char::isDigit)?.toIntOrNull() ?: 0
        if (av != bv) return av.compareTo(bv)
    }
    return 0
}


data class GuestRecipeManifest(
    val schemaVersion: Int = CURRENT_SCHEMA_VERSION,
    val sourceRepo: String? = null,
    val packs: List<GuestAppPack> = emptyList(),
    val services: List<GuestServicePreset> = emptyList(),
) {
    companion object {
        const val CURRENT_SCHEMA_VERSION = 1

        fun builtIn(): GuestRecipeManifest = GuestRecipeManifest(
            schemaVersion = CURRENT_SCHEMA_VERSION,
            packs = GuestAppCatalog.PACKS,
            services = GuestServiceCatalog.PRESETS,
        )

        fun parse(json: String): GuestRecipeManifest {
            val root = StrictJsonParser(json).parseDocument().asObject("root")
            val schemaVersion = root.reqInt("schemaVersion", "root")
            if (schemaVersion != CURRENT_SCHEMA_VERSION) {
                recipeError(
                    "Unsupported recipe schemaVersion $schemaVersion (expected $CURRENT_SCHEMA_VERSION)",
                )
            }
            val sourceRepo = root.optNullableString("sourceRepo", "root")
                ?.let { validateHttpsRepoUrl(it, "root.sourceRepo") }
            val packsArray = root.optArray("packs", "root") ?: emptyList()
            val servicesArray = root.optArray("services", "root") ?: emptyList()

            val packIds = HashSet<String>()
            val packs = packsArray.mapIndexed { i, value ->
                val pack = parsePack(value.asObject("packs[$i]"), "packs[$i]")
                if (!packIds.add(pack.id)) recipeError("Duplicate pack id '${pack.id}'")
                pack
            }
            val serviceIds = HashSet<String>()
            val services = servicesArray.mapIndexed { i, value ->
                val service = parseService(value.asObject("services[$i]"), "services[$i]")
                if (!serviceIds.add(service.id)) recipeError("Duplicate service id '${service.id}'")
                service
            }

            return GuestRecipeManifest(
                schemaVersion = schemaVersion,
                sourceRepo = sourceRepo,
                packs = packs,
                services = services,
            )
        }

        fun previewPackInstall(
            pack: GuestAppPack,
            family: PackageFamily,
            termTerminfo: Boolean = true,
        ): String {
            val pkgs = pack.packages[family]
                ?: throw RecipeValidationException("Pack '${pack.id}' does not declare packages for $family")
            val script = buildPackInstallScript(pack, pkgs, family, termTerminfo)
            return buildString {
                appendLine("# Recipe: ${pack.label} (${pack.id})")
                appendLine("# Package family: ${family.name}")
                appendLine(
                    "# Supported arches: ${Arch.entries.filter { pack.supportedArches.contains(it) }.joinToString(", ") { it.slug }}",
                )
                if (pack.distroRules.isNotEmpty()) {
                    appendLine("# Supported distros: ${pack.distroRules.joinToString(", ") { it.summaryLabel() }}")
                }
                appendLine("# Registers app window: ${pack.appLabel} -> ${pack.appCommand}")
                if (pack.needsAudioBridge) appendLine("# Enables PulseAudio bridge: true")
                appendLine()
                append(script)
            }
        }

        fun previewServiceInstall(
            preset: GuestServicePreset,
            family: PackageFamily,
            termTerminfo: Boolean = true,
        ): String {
            val pkgs = preset.packages[family]
                ?: throw RecipeValidationException("Service '${preset.id}' does not declare packages for $family")
            val script = buildServicePresetInstallScript(preset, pkgs, family, termTerminfo)
            return buildString {
                appendLine("# Service recipe: ${preset.label} (${preset.id})")
                appendLine("# Package family: ${family.name}")
                appendLine(
                    "# Supported arches: ${Arch.entries.filter { preset.supportedArches.contains(it) }.joinToString(", ") { it.slug }}",
                )
                if (preset.distroRules.isNotEmpty()) {
                    appendLine("# Supported distros: ${preset.distroRules.joinToString(", ") { it.summaryLabel() }}")
                }
                if (preset.port > 0) appendLine("# Loopback endpoint: 127.0.0.1:${preset.port}")
                appendLine()
                appendLine("# --- Install phase ---")
                append(script)
                appendLine()
                appendLine("# --- Supervised service command ---")
                appendLine(preset.serviceCommand.trim())
            }
        }

        fun toJson(manifest: GuestRecipeManifest): String {
            val sb = StringBuilder()
            JsonWriter(sb).obj { with(it) {
                field("schemaVersion", manifest.schemaVersion)
                if (manifest.sourceRepo != null) field("sourceRepo", manifest.sourceRepo)
                fieldArray("packs") { with(it) {
                    for (pack in manifest.packs) {
                        elementObj { with(it) { writePack(pack) } }
                    }
                } }
                fieldArray("services") { with(it) {
                    for (preset in manifest.services) {
                        elementObj { with(it) { writeService(preset) } }
                    }
                } }
            } }
            return sb.append('\n').toString()
        }

        private val RECIPE_ID_REGEX = Regex("")

        private val OS_ID_REGEX = Regex("")

        private val DISTRO_VER_REGEX = Regex("")

        private val PKG_TOKEN_REGEX = Regex("")

        private val SHA256_REGEX = Regex("")
        private val RESOLUTION_REGEX = Regex("")

        private val SUPPORTED_FAMILIES = setOf(
            PackageFamily.APK, PackageFamily.APT, PackageFamily.PACMAN, PackageFamily.XBPS,
        )

        private fun parsePack(o: JsonObj, where: String): GuestAppPack {
            val id = validateRecipeId(o.reqString("", where), where)
            val label = validateText(o.reqString("label", where), "$where.label")
            val description = validateText(o.reqString("description", where), "$where.description")
            val supportedArches = parseSupportedArches(o.optArray("supportedArches", where), "$where.supportedArches")
            val distroRules = parseDistroRules(o.optArray("distroRules", where), "$where.distroRules")
            val packages = parsePackagesMap(o.reqObject("packages", where), "$where.packages")
            val verifyBinary = validateRootfsRelativePath(o.reqString("verifyBinary", where), "$where.verifyBinary")
            val configWrites = parseConfigWrites(o.optArray("configWrites", where), "$where.configWrites")
            val needsAudioBridge = o.optBoolean("needsAudioBridge", where) ?: false
            val appLabel = validateText(o.reqString("appLabel", where), "$where.appLabel")
            val appCommand = validateText(o.reqString("appCommand", where), "$where.appCommand")
            val fullscreen = o.optBoolean("fullscreen", where) ?: true
            val multiWindow = o.optBoolean("multiWindow", where) ?: false
            val swayRules = (o.optArray("swayRules", where) ?: emptyList()).mapIndexed { i, v ->
                val rule = v.asString("$where.swayRules[$i]").trim()
                if (rule.isEmpty() || rule.any { it == '\n' || it == '\r' || it == '\u0000' }) {
                    recipeError("$where.swayRules[$i] must be a single non-empty line")
                }
                rule
            }
            val resolutionRaw = o.optNullableString("resolution", where)
            val resolution = resolutionRaw?.trim()?.also {
                if (it != "auto" && !RESOLUTION_REGEX.matches(it)) {
                    recipeError("$where.resolution must be 'auto' or '<W>x<H>' (got '$resolutionRaw')")
                }
            }
            val scaleDouble = o.optNullableDouble("scale", where)
            val scale = scaleDouble?.let {
                val f = it.toFloat()
                if (!f.isFinite() || f < 0.25f || f > 4.0f) {
                    throw RecipeValidationException("$where.scale must be in 0.25..4.0 (got $it)")
                }
                f
            }
            val assets = parseAssets(o.optArray("assets", where), "$where.assets")
            val postInstallScript = o.optNullableString("postInstallScript", where)?.also {
                if (it.contains('\u0000')) recipeError("$where.postInstallScript contains NUL")
            } ?: ""
            val verifiedFamilies = (o.optArray("verifiedFamilies", where) ?: emptyList()).mapIndexed { i, v ->
                val family = parseFamily(v.asString("$where.verifiedFamilies[$i]"), "$where.verifiedFamilies[$i]")
                if (!packages.keys.contains(family)) {
                    recipeError("$where.verifiedFamilies[$i] ($family) must be declared in $where.packages")
                }
                family
            }.toCollection(LinkedHashSet())
            return GuestAppPack(
                id = id,
                label = label,
                description = description,
                packages = packages,
                verifyBinary = verifyBinary,
                configWrites = configWrites,
                needsAudioBridge = needsAudioBridge,
                appLabel = appLabel,
                appCommand = appCommand,
                fullscreen = fullscreen,
                multiWindow = multiWindow,
                swayRules = swayRules,
                resolution = resolution,
                scale = scale,
                assets = assets,
                postInstallScript = postInstallScript,
                verifiedFamilies = verifiedFamilies,
                supportedArches = supportedArches,
                distroRules = distroRules,
            )
        }

        private fun parseService(o: JsonObj, where: String): GuestServicePreset {
            val id = validateRecipeId(o.reqString("", where), where)
            val label = validateText(o.reqString("label", where), "$where.label")
            val description = validateText(o.reqString("description", where), "$where.description")
            val port = o.reqInt("port", where)
            if (port !in 0..65535) recipeError("$where.port must be in 0..65535 (got $port)")
            val supportedArches = parseSupportedArches(o.optArray("supportedArches", where), "$where.supportedArches")
            val distroRules = parseDistroRules(o.optArray("distroRules", where), "$where.distroRules")
            val packages = parsePackagesMap(o.reqObject("packages", where), "$where.packages")
            val verifyBinaries = o.reqArray("verifyBinaries", where).mapIndexed { i, v ->
                validateRootfsRelativePath(v.asString("$where.verifyBinaries[$i]"), "$where.verifyBinaries[$i]")
            }
            if (verifyBinaries.isEmpty()) recipeError("$where.verifyBinaries must not be empty")
            val configWrites = parseConfigWrites(o.optArray("configWrites", where), "$where.configWrites")
            val assets = parseAssets(o.optArray("assets", where), "$where.assets")
            val postInstallScript = o.optNullableString("postInstallScript", where)?.also {
                if (it.contains('\u0000')) recipeError("$where.postInstallScript contains NUL")
            } ?: ""
            val serviceCommand = validateText(o.reqString("serviceCommand", where), "$where.serviceCommand")
            val autostart = o.optBoolean("autostart", where) ?: false
            return GuestServicePreset(
                id = id,
                label = label,
                description = description,
                port = port,
                packages = packages,
                verifyBinaries = verifyBinaries,
                configWrites = configWrites,
                postInstallScript = postInstallScript,
                serviceCommand = serviceCommand,
                autostart = autostart,
                assets = assets,
                supportedArches = supportedArches,
                distroRules = distroRules,
            )
        }

        private fun parsePackagesMap(o: JsonObj, where: String): Map<PackageFamily, List<String>> {
            if (o.entries.isEmpty()) recipeError("$where must declare at least one package family")
            return buildMap {
                for ((familyRaw, value) in o.entries) {
                    val family = parseFamily(familyRaw, "$where.$familyRaw")
                    val pkgs = value.asArray("$where.$familyRaw").mapIndexed { i, p ->
                        val token = p.asString("$where.$familyRaw[$i]").trim()
                        if (!PKG_TOKEN_REGEX.matches(token)) {
                            recipeError("$where.$familyRaw[$i]: invalid package name '$token'")
                        }
                        token
                    }
                    if (pkgs.isEmpty()) recipeError("$where.$familyRaw package list must not be empty")
                    put(family, pkgs)
                }
            }
        }

        private fun parseFamily(raw: String, where: String): PackageFamily {
            val family = PackageFamily.entries.firstOrNull { it.name.equals(raw.trim(), ignoreCase = true) }
                ?: recipeError("$where: unknown package family '$raw'")
            if (family !in SUPPORTED_FAMILIES) {
                throw RecipeValidationException("$where: package family '$family' is not yet supported by recipes")
            }
            return family
        }

        private fun parseConfigWrites(arr: List<JsonVal>?, where: String): List<PackConfigWrite> =
            (arr ?: emptyList()).mapIndexed { i, v ->
                val o = v.asObject("$where[$i]")
                val path = validateAbsoluteGuestFilePath(o.reqString("path", "$where[$i]"), "$where[$i].path")
                val stanza = o.reqString("stanza", "$where[$i]")
                if (stanza.isBlank() || stanza.contains('\u0000') || stanza.lineSequence().first().isBlank()) {
                    recipeError("$where[$i].stanza must be non-blank and start with a non-blank guard line")
                }
                PackConfigWrite(path = path, stanza = stanza)
            }

        private fun parseDistroRules(arr: List<JsonVal>?, where: String): List<DistroRule> {
            if (arr == null) return emptyList()
            if (arr.isEmpty()) recipeError("$where must not be empty when specified")
            return arr.mapIndexed { i, v ->
                val o = v.asObject("$where[$i]")
                val osId = o.reqString("", "$where[$i]").trim()
                if (!OS_ID_REGEX.matches(osId)) {
                    recipeError("$where[$i].osId must match ${OS_ID_REGEX.pattern} (got '$osId')")
                }
                val minVersionRaw = o.optNullableString("minVersion", "$where[$i]")
                val minVersion = minVersionRaw?.trim()
                    ?.also {
                        if (!DISTRO_VER_REGEX.matches(it)) {
                            recipeError(
                                "$where[$i].minVersion must match ${DISTRO_VER_REGEX.pattern} (got '$minVersionRaw')",
                            )
                        }
                    }
                val extraPackages = (o.optArray("extraPackages", "$where[$i]") ?: emptyList()).mapIndexed { j, p ->
                    val token = p.asString("$where[$i].extraPackages[$j]").trim()
                    if (!PKG_TOKEN_REGEX.matches(token)) {
                        recipeError("$where[$i].extraPackages[$j]: invalid package name '$token'")
                    }
                    token
                }
                DistroRule(osId = osId, minVersion = minVersion, extraPackages = extraPackages)
            }
        }

        private fun parseSupportedArches(arr: List<JsonVal>?, where: String): Set<Arch> {
            if (arr == null) return Arch.entries.toSet()
            if (arr.isEmpty()) recipeError("$where must not be empty when specified")
            return arr.mapIndexedTo(LinkedHashSet<Arch>()) { i, v ->
                val raw = v.asString("$where[$i]").trim()
                Arch.entries.firstOrNull { it.slug.equals(raw, ignoreCase = true) || it.name.equals(raw, ignoreCase = true) }
                    ?: throw RecipeValidationException("$where[$i]: unknown arch '$raw'")
            }
        }

        private fun parseAssets(arr: List<JsonVal>?, where: String): List<PackAsset> = (arr ?: emptyList()).mapIndexed { i, v ->
            val o = v.asObject("$where[$i]")
            val url = validateAssetUrl(o.reqString("url", "$where[$i]"), "$where[$i].url")
            val sha256 = o.reqString("sha256", "$where[$i]").trim().lowercase()
            if (!SHA256_REGEX.matches(sha256)) {
                recipeError("$where[$i].sha256 must be 64 hex characters")
            }
            val destDir = validateAbsoluteGuestDirPath(
                o.reqString("destDir", "$where[$i]"),
                "$where[$i].destDir",
            )
            PackAsset(url = url, sha256 = sha256, destDir = destDir)
        }

        private fun validateRecipeId(id: String, where: String): String {
            val trimmed = id.trim()
            if (!RECIPE_ID_REGEX.matches(trimmed)) {
                recipeError("$where must match ${RECIPE_ID_REGEX.pattern} (got '$id')")
            }
            return trimmed
        }

        private fun validateText(value: String, where: String): String {
            if (value.isBlank() || value.contains('\u0000')) recipeError("$where must be non-blank and contain no NUL bytes")
            return value
        }

        private fun validateHttpsRepoUrl(value: String, where: String): String {
            val trimmed = value.trim()
            val uri = try {
                java.net.URI(trimmed)
            } catch (e: Exception) {
                recipeError("$where is not a valid URI: ${e.message}")
            }
            if (!uri.scheme.equals("https", ignoreCase = true) || uri.host.isNullOrBlank()) {
                recipeError("$where must be an https:// URL with a host")
            }
            return trimmed
        }

        private fun validateAssetUrl(url: String, where: String): String {
            if (url.any { it.isWhitespace() || it.code < 0x20 }) {
                recipeError("$where contains whitespace or control characters")
            }
            if (url.contains('?') || url.contains('#')) recipeError("$where must not contain query or fragment parameters")
            val uri = try {
                java.net.URI(url)
            } catch (e: Exception) {
                recipeError("$where is not a valid URI: ${e.message}")
            }
            if (!uri.scheme.equals("https", ignoreCase = true) || uri.host.isNullOrBlank()) {
                recipeError("$where must use https://")
            }
            val path = uri.rawPath ?: recipeError("$where missing path")
            val fileName = path.substringAfterLast('/')
            if (fileName.isEmpty() || fileName == "." || fileName == ".." || fileName.contains('\\')) {
                recipeError("$where must end with a valid file name")
            }
            return url
        }

        private fun validateAbsoluteGuestDirPath(path: String, where: String): String {
            // A single trailing slash is tolerated and stripped.
            val normalized = if (path.length > 1 && path.endsWith('/')) path.dropLast(1) else path
            if (!normalized.startsWith('/') || normalized.length < 2) {
                recipeError("$where must be a non-root absolute guest directory starting with '/'")
            }
            if (normalized.any { it == '\\' || it == '\u0000' || it == '\n' || it == '\r' }) {
                recipeError("$where contains forbidden path characters")
            }
            normalized.substring(1).split('/').forEach { segment ->
                if (segment.isEmpty() || segment == "." || segment == "..") {
                    recipeError("$where contains invalid or traversal path segment: '$path'")
                }
            }
            return normalized
        }

        private fun validateAbsoluteGuestFilePath(path: String, where: String): String {
            if (!path.startsWith('/') || path.length < 2 || path.endsWith('/')) {
                recipeError("$where must be an absolute guest file path starting with '/'")
            }
            if (path.any { it == '\\' || it == '\u0000' || it == '\n' || it == '\r' }) {
                recipeError("$where contains forbidden path characters")
            }
            path.substring(1).split('/').forEach { segment ->
                if (segment.isEmpty() || segment == "." || segment == "..") {
                    recipeError("$where contains invalid or traversal path segment: '$path'")
                }
            }
            return path
        }

        private fun validateRootfsRelativePath(path: String, where: String): String {
            if (path.isBlank() || path.startsWith('/') || path.endsWith('/')) {
                recipeError("$where must be a rootfs-relative file path without leading/trailing '/'")
            }
            if (path.any { it == '\\' || it == '\u0000' || it == '\n' || it == '\r' }) {
                recipeError("$where contains forbidden path characters")
            }
            path.split('/').forEach { segment ->
                if (segment.isEmpty() || segment == "." || segment == "..") {
                    recipeError("$where contains invalid or traversal path segment: '$path'")
                }
            }
            return path
        }

        private fun JsonWriter.ObjScope.writeDistroRules(rules: List<DistroRule>) {
            fieldArray("distroRules") { with(it) {
                for (rule in rules) {
                    elementObj { with(it) {
                        field("", rule.osId)
                        if (rule.minVersion != null) field("minVersion", rule.minVersion)
                        if (rule.extraPackages.isNotEmpty()) {
                            fieldArray("extraPackages") { with(it) {
                                for (pkg in rule.extraPackages) element(pkg)
                            } }
                        }
                    } }
                }
            } }
        }

        private fun JsonWriter.ObjScope.writePack(pack: GuestAppPack) {
            field("", pack.id)
            field("label", pack.label)
            field("description", pack.description)
            fieldArray("supportedArches") { with(it) {
                // Emitted in the enum's declaration order.
                for (arch in Arch.entries.filter { pack.supportedArches.contains(it) }) element(arch.slug)
            } }
            if (pack.distroRules.isNotEmpty()) writeDistroRules(pack.distroRules)
            fieldObj("packages") { with(it) {
                for ((family, pkgs) in pack.packages) {
                    fieldArray(family.name) { with(it) {
                        for (pkg in pkgs) element(pkg)
                    } }
                }
            } }
            field("verifyBinary", pack.verifyBinary)
            if (pack.configWrites.isNotEmpty()) {
                fieldArray("configWrites") { with(it) {
                    for (write in pack.configWrites) {
                        elementObj { with(it) {
                            field("path", write.path)
                            field("stanza", write.stanza)
                        } }
                    }
                } }
            }
            field("needsAudioBridge", pack.needsAudioBridge)
            field("appLabel", pack.appLabel)
            field("appCommand", pack.appCommand)
            field("fullscreen", pack.fullscreen)
            if (pack.multiWindow) field("multiWindow", true)
            if (pack.swayRules.isNotEmpty()) {
                fieldArray("swayRules") { with(it) {
                    for (rule in pack.swayRules) element(rule)
                } }
            }
            if (pack.resolution != null) field("resolution", pack.resolution)
            if (pack.scale != null) field("scale", pack.scale)
            if (pack.assets.isNotEmpty()) {
                fieldArray("assets") { with(it) {
                    for (asset in pack.assets) {
                        elementObj { with(it) {
                            field("url", asset.url)
                            field("sha256", asset.sha256)
                            field("destDir", asset.destDir)
                        } }
                    }
                } }
            }
            if (pack.postInstallScript.isNotEmpty()) field("postInstallScript", pack.postInstallScript)
            if (pack.verifiedFamilies.isNotEmpty()) {
                fieldArray("verifiedFamilies") { with(it) {
                    for (family in pack.verifiedFamilies) element(family.name)
                } }
            }
        }

        private fun JsonWriter.ObjScope.writeService(preset: GuestServicePreset) {
            field("", preset.id)
            field("label", preset.label)
            field("description", preset.description)
            field("port", preset.port)
            fieldArray("supportedArches") { with(it) {
                for (arch in Arch.entries.filter { preset.supportedArches.contains(it) }) element(arch.slug)
            } }
            if (preset.distroRules.isNotEmpty()) writeDistroRules(preset.distroRules)
            fieldObj("packages") { with(it) {
                for ((family, pkgs) in preset.packages) {
                    fieldArray(family.name) { with(it) {
                        for (pkg in pkgs) element(pkg)
                    } }
                }
            } }
            fieldArray("verifyBinaries") { with(it) {
                for (binary in preset.verifyBinaries) element(binary)
            } }
            if (preset.configWrites.isNotEmpty()) {
                fieldArray("configWrites") { with(it) {
                    for (write in preset.configWrites) {
                        elementObj { with(it) {
                            field("path", write.path)
                            field("stanza", write.stanza)
                        } }
                    }
                } }
            }
            if (preset.assets.isNotEmpty()) {
                fieldArray("assets") { with(it) {
                    for (asset in preset.assets) {
                        elementObj { with(it) {
                            field("url", asset.url)
                            field("sha256", asset.sha256)
                            field("destDir", asset.destDir)
                        } }
                    }
                } }
            }
            if (preset.postInstallScript.isNotEmpty()) field("postInstallScript", preset.postInstallScript)
            field("serviceCommand", preset.serviceCommand)
            field("autostart", preset.autostart)
        }
    }
}
