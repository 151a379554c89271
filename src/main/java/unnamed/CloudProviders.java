/*
 * Builds a constant set of five lowercase provider keys once, at class load, through
 * ByteArrays.toSet.
 */
package unnamed;

import java.util.Set;

public abstract class CloudProviders {
   public static final Set CLOUD_PROVIDERS;

   static {
      CLOUD_PROVIDERS = ByteArrays.toSet(new String[]{
         "drive",
         "dropbox",
         "onedrive",
         "box",
         "pcloud"});
   }
}
