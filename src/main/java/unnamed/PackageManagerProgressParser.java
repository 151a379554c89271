/*
 * Turns one line of package-manager console output into a Pair2 of status message and progress
 * fraction, or returns null for a line it does not recognise. A fraction of null means no position
 * is known. Checks run in a fixed order and the first match returns, so the order decides which
 * rule wins. The fields total, downloaded and installed carry over between calls. A line that
 * states a package count resets them, and later download or install lines advance a counter and
 * scale its ratio into a fixed band. Feed the lines of one run, in order, to a single instance.
 */
package unnamed;

import java.util.Locale;

public final class PackageManagerProgressParser {
   public static final RegexPattern progressPattern;
   public static final RegexPattern packagesPattern;
   public static final RegexPattern upgradeSummaryPattern;
   public static final RegexPattern downloadPattern;
   /**
    * Package count from the last count line. While it is 0, counted lines give a null fraction and
    * no "(x/y)" suffix.
    */
   public int total;
   /**
    * Only ever reset by a count line. Indented "downloading..." lines add one to it, and "Get:"
    * lines can only raise it.
    */
   public int downloaded;
   /**
    * Shared by the lowercase install lines and the "Unpacking " lines, so both push the same
    * counter.
    */
   public int installed;

   public final Pair2 parseLine(String line) {
      Float configuringProgress = 0.85F;
      Float keyringProgress = 0.02F;
      Float resolvingProgress = 0.05F;
      // The untrimmed line is still needed later, because the indentation check looks at the raw
      // text.
      String trimmed = StringUtils.trim((CharSequence) line).toString();
      if (trimmed.length() == 0) {
         return null;
      }

      // Matches "(current/count) text" lines. If any part fails to parse, the line falls through
      // to the checks below.
      MatchResultWrapper match = progressPattern.match(trimmed);
      if (match != null) {
         Integer current = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(1));
         if (current != null) {
            final int currentValue = current;
            Integer count = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(2));
            if (count != null) {
               // A count of 0 or less is dropped, which avoids dividing by zero. The line then
               // falls through to the later checks.
               if (count.intValue() <= 0) {
                  count = null;
               }
               if (count != null) {
                  final int countValue = count;
                  String pkg = StringUtils.trim((CharSequence) ((ReadOnlyGroupListView) match.getGroups()).get(3)).toString();
                  String lower = pkg.toLowerCase(Locale.ROOT);
                  // A "(i/n)" line that is not an install, upgrade or reinstall returns null at
                  // once, without trying the checks below.
                  if (!HexParser.startsWith(lower, "installing ", false) && !HexParser.startsWith(lower, "upgrading ", false) && !HexParser.startsWith(lower, "reinstalling ", false)) {
                     return null;
                  }

                  // This test is case-sensitive. "Reinstalling " and lowercase forms take the
                  // second band. For (3/10): installing gives 0.3, inside the 0.05..0.98 clamp;
                  // otherwise 0.3*0.45+0.5 = 0.635.
                  boolean installing = HexParser.startsWith(pkg, "Installing ", false) || HexParser.startsWith(pkg, "Upgrading ", false);
                  // Reduces the text to the package name by dropping the words before it and any
                  // trailing "...".
                  pkg = StringUtils.trim((CharSequence) StringUtils.removeSuffix(StringUtils.cutAtChar(StringUtils.substringAfterLast(pkg, ' ', pkg), ' '), "...")).toString();
                  float fraction = installing ? MathUtils.clamp((float) currentValue / countValue, 0.05F, 0.98F) : MathUtils.clamp((float) currentValue / countValue * 0.45F + 0.5F, 0.5F, 0.95F);
                  String message = HashUtils.concatWithCount(CodeHelpers.buildFiveParts(currentValue, "Installing ", pkg, " (", "/"), countValue, ")...");
                  return new Pair2(message, fraction);
               }
            }
         }
      }

      // Fixed stages report fixed fractions and do not touch the counters.
      if (HexParser.startsWith(trimmed, ":: Initializing pacman keyring", false)) {
         return new Pair2("Initializing pacman keyring...", 0.01F);
      }
      if (HexParser.startsWith(trimmed, ":: Populating Arch Linux keyring", false)) {
         return new Pair2("Populating Arch Linux keyring...", keyringProgress);
      }
      if (HexParser.startsWith(trimmed, ":: Synchronizing package databases", false)) {
         return new Pair2("Synchronizing package databases...", keyringProgress);
      }
      if (HexParser.startsWith(trimmed, ":: Starting full system upgrade", false)) {
         return new Pair2("Starting system upgrade...", 0.04F);
      }

      // A "Package(s) (n)" line starts a new transaction. It sets total to n and zeroes both
      // counters.
      match = RegexPattern.find(PackageManagerProgressParser.packagesPattern, trimmed);
      if (match != null) {
         Integer pkgCount = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(1));
         int count;
         if (pkgCount != null) {
            count = pkgCount;
         } else {
            count = 0;
         }

         // A count of 0 or one that fails to parse changes nothing, and the line falls through.
         if (count > 0) {
            this.total = count;
            this.downloaded = 0;
            this.installed = 0;
            return new Pair2(HashUtils.concatCount("Resolving ", count, " packages..."), resolvingProgress);
         }
      }

      if (HexParser.startsWith(trimmed, ":: Retrieving packages", false)) {
         return new Pair2("Downloading packages...", 0.08F);
      }

      // download lines of pacman are indented in the raw output
      boolean indented = HexParser.startsWith(line, " ", false);
      // Only indented lines count as downloads, so an unindented line with the same ending is not
      // counted.
      if (indented && HexParser.endsWith(trimmed, " downloading...", false)) {
         String name = StringUtils.trim((CharSequence) StringUtils.removeSuffix(trimmed, " downloading...")).toString();
         // The counter is raised before the ratio is taken, so the first line is 1/total. With
         // total 4 that gives 0.25*0.42+0.08 = 0.185. The ratio is capped at 1, so the fraction
         // stays at or below 0.5.
         int done = ++this.downloaded;
         Float fraction;
         if (this.total > 0) {
            float ratio = (float) done / this.total;
            fraction = (!(ratio > 1.0F) ? ratio : 1.0F) * 0.42F + 0.08F;
         } else {
            fraction = null;
         }

         final String progress = this.total > 0 ? Strings.formatProgress(" (", this.downloaded, "/", ")", this.total) : "";
         return new Pair2(Strings.concatFour("Downloading ", name, progress, "..."), fraction);
      }

      // Install lines without a "(i/n)" prefix. Lines that have the prefix were already handled by
      // the first check. With total 10, the 5th such line gives 0.5*0.45+0.5 = 0.725.
      if (HexParser.startsWith(trimmed, "installing ", false) || HexParser.startsWith(trimmed, "upgrading ", false) || HexParser.startsWith(trimmed, "reinstalling ", false)) {
         Float fraction = null;
         String name = StringUtils.trim((CharSequence) StringUtils.removeSuffix(StringUtils.substringAfterLast(trimmed, ' ', trimmed), "...")).toString();
         int done = ++this.installed;
         if (this.total > 0) {
            float ratio = (float) done / this.total;
            fraction = (!(ratio > 1.0F) ? ratio : 1.0F) * 0.45F + 0.5F;
         }

         String progress = this.total > 0 ? Strings.formatProgress(" (", this.installed, "/", ")", this.total) : "";
         return new Pair2(Strings.concatFour("Installing ", name, progress, "..."), fraction);
      }

      if (HexParser.startsWith(trimmed, ":: Running post-transaction hooks", false)) {
         return new Pair2("Running post-install hooks...", 0.96F);
      }

      // A summary line "a upgraded, b newly installed" sets total to a+b and zeroes both counters.
      // An unparsable half counts as 0.
      match = RegexPattern.find(PackageManagerProgressParser.upgradeSummaryPattern, trimmed);
      if (match != null) {
         Integer upgraded = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(1));
         int upgradedCount = upgraded != null ? upgraded.intValue() : 0;
         Integer newInstalled = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(2));
         int count = upgradedCount + (newInstalled != null ? newInstalled.intValue() : 0);
         if (count > 0) {
            this.total = count;
            this.downloaded = 0;
            this.installed = 0;
            return new Pair2(HashUtils.concatCount("Downloading ", count, " packages..."), resolvingProgress);
         }
      }

      // "Get:N" lines carry an index N, not a running count.
      match = RegexPattern.find(PackageManagerProgressParser.downloadPattern, trimmed);
      if (match != null) {
         Integer dlNum = HexParser.parseDecimal((String) ((ReadOnlyGroupListView) match.getGroups()).get(1));
         int count;
         if (dlNum != null) {
            count = dlNum;
         } else {
            count = 0;
         }

         // Group 2 is the package token, read after the optional architecture word.
         String name = (String) ((ReadOnlyGroupListView) match.getGroups()).get(2);
         int seen = this.downloaded;
         // The counter only goes up, so a repeated or lower index never moves progress back. With
         // total 20, "Get:5" gives 0.25*0.45+0.05 = 0.1625.
         if (count > seen) {
            this.downloaded = count;
         } else {
            count = seen;
         }

         Float fraction;
         if (this.total > 0) {
            float ratio = (float) count / this.total;
            fraction = (!(ratio > 1.0F) ? ratio : 1.0F) * 0.45F + 0.05F;
         } else {
            fraction = null;
         }

         String progress = this.total > 0 ? Strings.formatProgress(" (", this.downloaded, "/", ")", this.total) : "";
         return new Pair2(Strings.concatFour("Downloading ", name, progress, "..."), fraction);
      }

      // Each "Unpacking " line raises installed and maps into the 0.5..0.75 band.
      if (HexParser.startsWith(trimmed, "Unpacking ", false)) {
         String name = StringUtils.trim((CharSequence) StringUtils.cutAtChar(StringUtils.cutAtChar(StringUtils.removePrefix(trimmed, "Unpacking "), ' '), ':')).toString();
         int done = ++this.installed;
         Float fraction;
         if (this.total > 0) {
            float ratio = (float) done / this.total;
            fraction = (!(ratio > 1.0F) ? ratio : 1.0F) * 0.25F + 0.5F;
         } else {
            fraction = null;
         }

         String progress = this.total > 0 ? Strings.formatProgress(" (", this.installed, "/", ")", this.total) : "";
         return new Pair2(Strings.concatFour("Unpacking ", name, progress, "..."), fraction);
      }

      // "Setting up " lines get the fixed configuring fraction and leave the counters unchanged.
      if (HexParser.startsWith(trimmed, "Setting up ", false)) {
         String message = Strings.concatThree("Setting up ", StringUtils.trim((CharSequence) StringUtils.cutAtChar(StringUtils.cutAtChar(StringUtils.removePrefix(trimmed, "Setting up "), ' '), ':')).toString(), "...");
         return new Pair2(message, configuringProgress);
      }

      if (StringUtils.startsWith(trimmed, "[*] Downloading binary packages", false)) {
         return new Pair2("Downloading packages...", 0.1F);
      }

      if (StringUtils.startsWith(trimmed, "[*] Verifying package integrity", false)) {
         return new Pair2("Verifying package integrity...", 0.45F);
      }

      if (StringUtils.startsWith(trimmed, "[*] Unpacking packages", false)) {
         return new Pair2("Unpacking packages...", 0.65F);
      }

      if (StringUtils.startsWith(trimmed, "[*] Configuring unpacked packages", false)) {
         return new Pair2("Configuring packages...", configuringProgress);
      }

      // Bootstrap extraction lines name the file after the last '/' and report no fraction.
      if (HexParser.startsWith(trimmed, "extracting /var/cache/xbps/", false)) {
         return new Pair2(Strings.concatThree("Bootstrapping ", StringUtils.substringAfterLastOr(trimmed, '/', trimmed), "..."), null);
      }

      if (HexParser.startsWith(trimmed, "Generating locales", false)) {
         return new Pair2("Generating locales...", null);
      }

      // An unrecognised line returns null and leaves the counters unchanged.
      return null;
   }

   static {
      progressPattern = new RegexPattern("^\\((\\d+)/(\\d+)\\)\\s+(.+)$");
      packagesPattern = new RegexPattern("^Packages?\\s+\\((\\d+)\\)");
      upgradeSummaryPattern = new RegexPattern("(\\d+)\\s+upgraded,\\s+(\\d+)\\s+newly installed");
      // The group before the name skips one optional architecture word, so group 2 is always the
      // package token.
      downloadPattern = new RegexPattern("^Get:(\\d+)\\s+\\S+\\s+\\S+\\s+(?:(?:amd64|arm64|armhf|i386|all)\\s+)?(\\S+)");
   }
}
