package sh.haven.core.local.proot

/** Shell commands of one package manager, and how to read its output. */
interface PackageOps {
    fun updateCmd(): String
    fun upgradeCmd(): String
    fun installCmd(pkgs: List<String>): String
    fun removeCmd(pkgs: List<String>): String
    fun looksLikeStaleDb(output: String): Boolean
    fun installSucceeded(output: String): Boolean

    companion object {
        /** The package manager of [family]; recipes support APK, APT, PACMAN and XBPS. */
        @JvmStatic
        fun forFamily(family: PackageFamily): PackageOps = when (family) {
            PackageFamily.APK -> Apk.INSTANCE
            PackageFamily.APT -> Apt.INSTANCE
            PackageFamily.PACMAN -> Pacman.INSTANCE
            PackageFamily.XBPS -> Xbps.INSTANCE
            PackageFamily.NIX -> throw RecipeValidationException("Package family $family has no package operations")
        }
    }
}
