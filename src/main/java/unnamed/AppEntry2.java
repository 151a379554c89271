package unnamed;

public final class AppEntry2 {
    public final String file;
    public final String binary;
    public final String content;

    public AppEntry2(String file, String binary, String content) {
        this.file = file;
        this.binary = binary;
        this.content = content;
    }

    /**
     * Equal only when all three strings match. All fields must be non-null, because equals and
     * hashCode call methods on them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEntry2)) {
            return false;
        }
        AppEntry2 profileEditorEntry = (AppEntry2) obj;
        return this.file.equals(profileEditorEntry.file) && this.binary.equals(profileEditorEntry.binary) && this.content.equals(profileEditorEntry.content);
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, keeping hashCode consistent with
        // equals.
        int hash = HashUtils.mixHash(this.file.hashCode() * 31, 31, this.binary);
        return this.content.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed name is "AppEntry", not the class name.
        StringBuilder sb = Concat.builderOf("AppEntry(file=", this.file, ", binary=", this.binary, ", content=");
        return HashUtils.appendAndBuild(sb, this.content, ")");
    }
}
