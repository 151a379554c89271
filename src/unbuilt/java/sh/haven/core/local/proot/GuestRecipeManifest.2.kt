package sh.haven.core.local.proot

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
            JsonWriter(sb).obj {
                field("schemaVersion", manifest.schemaVersion)
                if (manifest.sourceRepo != null) field("sourceRepo", manifest.sourceRepo)
                fieldArray("packs") {
                    for (pack in manifest.packs) {
                        elementObj { writePack(pack) }
                    }
                }
                fieldArray("services") {
                    for (preset in manifest.services) {
                        elementObj { writeService(preset) }
                    }
                }
            }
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
            fieldArray("distroRules") {
                for (rule in rules) {
                    elementObj {
                        field("", rule.osId)
                        if (rule.minVersion != null) field("minVersion", rule.minVersion)
                        if (rule.extraPackages.isNotEmpty()) {
                            fieldArray("extraPackages") {
                                for (pkg in rule.extraPackages) element(pkg)
                            }
                        }
                    }
                }
            }
        }

        private fun JsonWriter.ObjScope.writePack(pack: GuestAppPack) {
            field("", pack.id)
            field("label", pack.label)
            field("description", pack.description)
            fieldArray("supportedArches") {
                // Emitted in the enum's declaration order.
                for (arch in Arch.entries.filter { pack.supportedArches.contains(it) }) element(arch.slug)
            }
            if (pack.distroRules.isNotEmpty()) writeDistroRules(pack.distroRules)
            fieldObj("packages") {
                for ((family, pkgs) in pack.packages) {
                    fieldArray(family.name) {
                        for (pkg in pkgs) element(pkg)
                    }
                }
            }
            field("verifyBinary", pack.verifyBinary)
            if (pack.configWrites.isNotEmpty()) {
                fieldArray("configWrites") {
                    for (write in pack.configWrites) {
                        elementObj {
                            field("path", write.path)
                            field("stanza", write.stanza)
                        }
                    }
                }
            }
            field("needsAudioBridge", pack.needsAudioBridge)
            field("appLabel", pack.appLabel)
            field("appCommand", pack.appCommand)
            field("fullscreen", pack.fullscreen)
            if (pack.multiWindow) field("multiWindow", true)
            if (pack.swayRules.isNotEmpty()) {
                fieldArray("swayRules") {
                    for (rule in pack.swayRules) element(rule)
                }
            }
            if (pack.resolution != null) field("resolution", pack.resolution)
            if (pack.scale != null) field("scale", pack.scale)
            if (pack.assets.isNotEmpty()) {
                fieldArray("assets") {
                    for (asset in pack.assets) {
                        elementObj {
                            field("url", asset.url)
                            field("sha256", asset.sha256)
                            field("destDir", asset.destDir)
                        }
                    }
                }
            }
            if (pack.postInstallScript.isNotEmpty()) field("postInstallScript", pack.postInstallScript)
            if (pack.verifiedFamilies.isNotEmpty()) {
                fieldArray("verifiedFamilies") {
                    for (family in pack.verifiedFamilies) element(family.name)
                }
            }
        }

        private fun JsonWriter.ObjScope.writeService(preset: GuestServicePreset) {
            field("", preset.id)
            field("label", preset.label)
            field("description", preset.description)
            field("port", preset.port)
            fieldArray("supportedArches") {
                for (arch in Arch.entries.filter { preset.supportedArches.contains(it) }) element(arch.slug)
            }
            if (preset.distroRules.isNotEmpty()) writeDistroRules(preset.distroRules)
            fieldObj("packages") {
                for ((family, pkgs) in preset.packages) {
                    fieldArray(family.name) {
                        for (pkg in pkgs) element(pkg)
                    }
                }
            }
            fieldArray("verifyBinaries") {
                for (binary in preset.verifyBinaries) element(binary)
            }
            if (preset.configWrites.isNotEmpty()) {
                fieldArray("configWrites") {
                    for (write in preset.configWrites) {
                        elementObj {
                            field("path", write.path)
                            field("stanza", write.stanza)
                        }
                    }
                }
            }
            if (preset.assets.isNotEmpty()) {
                fieldArray("assets") {
                    for (asset in preset.assets) {
                        elementObj {
                            field("url", asset.url)
                            field("sha256", asset.sha256)
                            field("destDir", asset.destDir)
                        }
                    }
                }
            }
            if (preset.postInstallScript.isNotEmpty()) field("postInstallScript", preset.postInstallScript)
            field("serviceCommand", preset.serviceCommand)
            field("autostart", preset.autostart)
        }
    }
}
