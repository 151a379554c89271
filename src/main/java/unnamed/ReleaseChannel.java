/*
 * Three channel constants; OTHER covers anything besides GITHUB_RELEASE and FDROID.
 */
package unnamed;

public enum ReleaseChannel {
   GITHUB_RELEASE,
   FDROID,
   OTHER;
}
