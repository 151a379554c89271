package sh.haven.core.local.proot;

import java.io.File;

import unnamed.StringUtils;

public final class ManifestKt {
   /**
    * Return true iff [hostPath] is non-blank and exists on disk.
    */
   public static final boolean bindHostPresent(String hostPath) {
      // A blank path returns false without touching the disk. Otherwise exists() is true for a
      // file or a directory.
      return StringUtils.isBlank(hostPath) ? false : (new File(hostPath)).exists();
   }
}
