/*
 * Describes one release that can be installed: its version, release page link and notes, plus an
 * APK asset name, its download link and a checksum-list link, any of which may be null. It is a
 * value object whose equals, hashCode and toString cover all six fields.
 */
package unnamed;

public final class AvailableUpdate implements UpdateInfo {

    public final String version;

    public final String releaseUrl;

    public final String releaseNotes;

    public final String apkAssetName;

    public final String apkDownloadUrl;

    public final String sha256SumsUrl;

    public AvailableUpdate(String version, String releaseUrl, String releaseNotes, String apkAssetName, String apkDownloadUrl, String sha256SumsUrl) {
        // Only releaseNotes is checked: getClass throws NullPointerException when it is null,
        // while the other five arguments are stored unchecked.
        releaseNotes.getClass();
        this.version = version;
        this.releaseUrl = releaseUrl;
        this.releaseNotes = releaseNotes;
        this.apkAssetName = apkAssetName;
        this.apkDownloadUrl = apkDownloadUrl;
        this.sha256SumsUrl = sha256SumsUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableUpdate)) {
            return false;
        }
        AvailableUpdate availableUpdate = (AvailableUpdate) obj;
        // version and releaseUrl are dereferenced directly, so this object must hold non-null
        // values in both; the other four fields go through Objects2.equal.
        return this.version.equals(availableUpdate.version) && this.releaseUrl.equals(availableUpdate.releaseUrl) && Objects2.equal(this.releaseNotes, availableUpdate.releaseNotes) && Objects2.equal(this.apkAssetName, availableUpdate.apkAssetName) && Objects2.equal(this.apkDownloadUrl, availableUpdate.apkDownloadUrl) && Objects2.equal(this.sha256SumsUrl, availableUpdate.sha256SumsUrl);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combine(HashUtils.combine(this.version.hashCode() * 31, 31, this.releaseUrl), 31, this.releaseNotes);
        String apkAssetName = this.apkAssetName;
        // A null field adds 0, and the running value is multiplied by 31 before the next field is
        // added, so apkAssetName ends up scaled by 31 squared, apkDownloadUrl by 31 and
        // sha256SumsUrl by 1.
        int withAsset = (hash + (apkAssetName == null ? 0 : apkAssetName.hashCode())) * 31;
        String apkDownloadUrl = this.apkDownloadUrl;
        int withDownload = (withAsset + (apkDownloadUrl == null ? 0 : apkDownloadUrl.hashCode())) * 31;
        String sha256SumsUrl = this.sha256SumsUrl;
        return withDownload + (sha256SumsUrl != null ? sha256SumsUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = Concat.newBuilder("Available(version=", this.version, ", releaseUrl=", this.releaseUrl, ", releaseNotes=");
        Concat.append(sb, this.releaseNotes, ", apkAssetName=", this.apkAssetName, ", apkDownloadUrl=");
        return Concat.appendAndToString(sb, this.apkDownloadUrl, ", sha256SumsUrl=", this.sha256SumsUrl, ")");
    }
}
