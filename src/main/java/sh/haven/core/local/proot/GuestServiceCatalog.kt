package sh.haven.core.local.proot

/**
 * Builds a `set -e` shell script that installs [selectedTools] for [preset] with the
 * package manager of [family], applies the preset's config writes and, when
 * [includeAssets] is set, downloads its pinned assets and checks their SHA-256.
 * [GuestServicePreset.postInstallScript] runs last if it is not blank.
 */
internal fun buildServicePresetInstallScript(
    preset: GuestServicePreset,
    selectedTools: List<String>,
    family: PackageFamily,
    includeAssets: Boolean = true,
): String {
    val ops = PackageOps.forFamily(family)
    val b = StringBuilder()
    b.appendLine("set -e")
    appendGuestArchGuard(b, preset.supportedArches)
    appendGuestDistroGuard(b, preset.distroRules)
    // Put the usual sbin/bin directories on PATH before any other command runs.
    b.appendLine("export PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:\$PATH\"")
    b.appendLine(ops.updateCmd())
    val includeExtras = preset.distroRules.any { it.extraPackages.isNotEmpty() }
    val extrasSuffix = if (includeExtras) " \$HAVEN_EXTRA_PKGS" else ""
    b.appendLine(ops.installCmd(selectedTools) + extrasSuffix)
    for (cw in preset.configWrites) {
        val marker = cw.stanza.lines().first()
        val dir = cw.path.substringBeforeLast('/', cw.path)
        b.appendLine("mkdir -p ${shqService(dir)}")
        b.appendLine(
            "grep -qxF ${shqService(marker)} ${shqService(cw.path)} 2>/dev/null || " +
                "printf '%s\\n' ${shqService(cw.stanza)} >> ${shqService(cw.path)}",
        )
    }

    // Pinned release assets: download into destDir and enforce SHA-256.
    if (includeAssets) {
        for (asset in preset.assets) {
            val jarLeaf = asset.url.substringAfterLast('/', asset.url)
            val jarPath = "${asset.destDir}/$jarLeaf"
            b.appendLine("mkdir -p ${shqService(asset.destDir)}")
            b.appendLine("curl -fsSL --retry 2 -o ${shqService(jarPath)} ${shqService(asset.url)}")
            b.appendLine(
                "printf '%s  %s\\n' ${shqService(asset.sha256)} ${shqService(jarPath)} | sha256sum -c -",
            )
        }
    }

    if (preset.postInstallScript.isNotBlank()) {
        b.appendLine(preset.postInstallScript.trim())
    }
    return b.toString()
}

private fun shqService(s: String): String {
    return "'" + s.replace("'", "'\\''") + "'"
}
