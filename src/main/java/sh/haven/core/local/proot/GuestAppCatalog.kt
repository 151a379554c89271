package sh.haven.core.local.proot

/**
 * Catalog of compiled-in guest app packs. The first commit carries no built-in pack
 * definitions, so [PACKS] is empty and packs come from imported recipe manifests.
 */
object GuestAppCatalog {
    val PACKS: List<GuestAppPack> = emptyList()

    /** The catalog entry with [id], or null if no such pack. */
    fun byId(id: String): GuestAppPack? = PACKS.firstOrNull { it.id == id }
}

/**
 * Builds a `set -e` shell script that installs [selectedTools] for [pack] with the package
 * manager of [family] and applies the pack's config writes; when [includeAssets] is set its
 * pinned assets are downloaded and checked against their SHA-256.
 * [GuestAppPack.postInstallScript] runs last if it is not blank.
 */
internal fun buildPackInstallScript(
    pack: GuestAppPack,
    selectedTools: List<String>,
    family: PackageFamily,
    includeAssets: Boolean = true,
): String {
    val ops = PackageOps.forFamily(family)
    val b = StringBuilder()
    b.appendLine("set -e")
    appendGuestArchGuard(b, pack.supportedArches)
    appendGuestDistroGuard(b, pack.distroRules)
    b.appendLine("export PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:\$PATH\"")
    b.appendLine(ops.updateCmd())
    val includeExtras = pack.distroRules.any { it.extraPackages.isNotEmpty() }
    val extrasSuffix = if (includeExtras) " \$HAVEN_EXTRA_PKGS" else ""
    b.appendLine(ops.installCmd(selectedTools) + extrasSuffix)
    for (cw in pack.configWrites) {
        val marker = cw.stanza.lines().first()
        val dir = cw.path.substringBeforeLast('/', cw.path)
        b.appendLine("mkdir -p ${shqPack(dir)}")
        b.appendLine(
            "grep -qxF ${shqPack(marker)} ${shqPack(cw.path)} 2>/dev/null || " +
                "printf '%s\\n' ${shqPack(cw.stanza)} >> ${shqPack(cw.path)}",
        )
    }
    if (includeAssets) {
        for (asset in pack.assets) {
            val leaf = asset.url.substringAfterLast('/', asset.url)
            val path = "${asset.destDir}/$leaf"
            b.appendLine("mkdir -p ${shqPack(asset.destDir)}")
            b.appendLine("curl -fsSL --retry 2 -o ${shqPack(path)} ${shqPack(asset.url)}")
            b.appendLine("printf '%s  %s\\n' ${shqPack(asset.sha256)} ${shqPack(path)} | sha256sum -c -")
        }
    }
    if (pack.postInstallScript.isNotBlank()) {
        b.appendLine(pack.postInstallScript.trim())
    }
    return b.toString()
}

private fun shqPack(s: String): String = "'" + s.replace("'", "'\\''") + "'"
