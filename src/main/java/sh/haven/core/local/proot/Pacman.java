/*
 * Supplies the pacman shell commands and output checks for Arch-style rootfs images as a stateless
 * singleton. Every command string starts with CLEAR_LOCK, and update and upgrade also add
 * ENSURE_KEYRING before calling pacman. The install and stale-database checks scan captured pacman
 * output for fixed message fragments.
 */
package sh.haven.core.local.proot;

import java.util.List;

import unnamed.StringUtils;
import unnamed.CollectionUtils;

/**
 * Arch-style pacman provider.
 */
public final class Pacman implements PackageOps {
   /**
    * Deletes pacman's database lock and gpg lock files left by an interrupted run; -f and the
    * stderr redirect keep missing files silent, and the trailing semicolon lets the next command
    * run regardless.
    */
   private static final String CLEAR_LOCK =
      "rm -f /var/lib/pacman/db.lck /etc/pacman.d/gnupg/*.lock /etc/pacman.d/gnupg/.#lk* 2>/dev/null;";

   /**
    * Shell prelude that prepares the pacman keyring:
    *  - Disables gpg lockfiles via `lock-never`.
    *  - Inits + populates the keyring once per rootfs (sentinel-gated).
    *  - After that first initialization, kills the gpg daemons for the
    *    pacman keyring homedir.
    *
    * A single shell snippet that can be prepended to any pacman
    * invocation. Idempotent.
    */
   public static final String ENSURE_KEYRING =
      "mkdir -p /etc/pacman.d/gnupg; " +
      "grep -q '^lock-never ' /etc/pacman.d/gnupg/gpg.conf 2>/dev/null || " +
      "printf 'lock-never \\n' >> /etc/pacman.d/gnupg/gpg.conf; " +
      "if [ ! -f /etc/pacman.d/gnupg/.haven-keyring-ready ]; then " +
      "echo ':: Initializing pacman keyring...'; " +
      "pacman-key --init >/dev/null 2>&1 && " +
      "echo ':: Populating Arch Linux keyring...' && " +
      "pacman-key --populate >/dev/null 2>&1 && " +
      "touch /etc/pacman.d/gnupg/.haven-keyring-ready; " +
      "gpgconf --homedir /etc/pacman.d/gnupg --kill all >/dev/null 2>&1 || true; " +
      "fi;";

   /**
    * Single shared instance; the private constructor prevents others.
    */
   public static final Pacman INSTANCE = new Pacman();

   private Pacman() {
   }

   @Override
   public String installCmd(List<String> packages) {
      // Packages are joined with single spaces, so ["git", "vim"] becomes "... pacman -S
      // --noconfirm --needed git vim"; --needed skips targets already up to date.
      String joined = CollectionUtils.joinToString(packages, " ", null, null, null, 62);
      return CLEAR_LOCK + " pacman -S --noconfirm --needed " + joined;
   }

   @Override
   public boolean installSucceeded(String output) {
      // Success is inferred from text pacman prints while installing, not from an exit code.
      return StringUtils.contains(output, "Total Installed Size:", false) || StringUtils.contains(output, "installing ", false);
   }

   @Override
   public boolean looksLikeStaleDb(String output) {
      // True if any listed failure message appears; the GLIBC_ and 404 checks require a second
      // fragment as well, so a bare "not found" or "error: 404" alone does not match.
      return StringUtils.contains(output, "unable to satisfy dependency", false)
         || StringUtils.contains(output, "target not found", false)
         || StringUtils.contains(output, "could not be found", false)
         || StringUtils.contains(output, "conflicting dependencies", false)
         || StringUtils.contains(output, "conflicting files", false)
         || StringUtils.contains(output, "exists in filesystem (owned by", false)
         || StringUtils.contains(output, "invalid or corrupted package (PGP signature)", false)
         || StringUtils.contains(output, "required key missing from keyring", false)
         || StringUtils.contains(output, "could not be looked up remotely", false)
         || StringUtils.contains(output, "missing required signature", false)
         || StringUtils.contains(output, "GLIBC_", false) && StringUtils.contains(output, "not found", false)
         || StringUtils.contains(output, "failed retrieving file", false)
         || StringUtils.contains(output, "failed to retrieve some files", false)
         || StringUtils.contains(output, "error: 404", false) && StringUtils.contains(output, "pkg.tar", false);
   }

   @Override
   public String removeCmd(List<String> packages) {
      String joined = CollectionUtils.joinToString(packages, " ", null, null, null, 62);
      // -Rsu also removes dependencies that the named packages pulled in and nothing else needs.
      return CLEAR_LOCK + " pacman -Rsu --noconfirm " + joined;
   }

   @Override
   public String updateCmd() {
      // ENSURE_KEYRING ends in "fi;", so the keyring refresh runs whatever the keyring step did;
      // glibc and gcc-libs are installed only if that refresh succeeded, after locks are cleared
      // again.
      return CLEAR_LOCK + " " + ENSURE_KEYRING
         + " pacman -Sy --noconfirm --needed archlinux-keyring"
         + " && { " + CLEAR_LOCK
         + " pacman -S --noconfirm --needed glibc gcc-libs; }";
   }

   @Override
   public String upgradeCmd() {
      // -Syy forces every database to re-download even if it looks current, and the full -Su
      // upgrade runs only after the keyring package installs successfully.
      return CLEAR_LOCK + " " + ENSURE_KEYRING
         + " pacman -Syy --noconfirm --needed archlinux-keyring"
         + " && { " + CLEAR_LOCK
         + " pacman -Su --noconfirm; }";
   }
}
