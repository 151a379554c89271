package unnamed;

/**
 * Common type of install records; InstalledInfo carries the installed and replaced hashes.
 */
public interface InstallRecord {
}
