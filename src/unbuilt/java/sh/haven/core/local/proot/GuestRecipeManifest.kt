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
