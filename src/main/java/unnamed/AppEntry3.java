/*
 * Immutable value made of three strings, with equality, hashing and text form all built from those
 * three fields.
 */
package unnamed;

public final class AppEntry3 {
    public final String file;
    public final String binary;
    public final String content;

    public AppEntry3(String file, String binary, String content) {
        this.file = file;
        this.binary = binary;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        AppEntry3 other;
        // Only this entry's file, binary and content have equals called on them directly, so they
        // must be non-null; a null field on the other entry just gives false.
        return this == obj || ((obj instanceof AppEntry3) && this.file.equals((other = (AppEntry3) obj).file) && this.binary.equals(other.binary) && this.content.equals(other.content));
    }

    @Override
    public int hashCode() {
        // Seeds Strings2.hashString with file's hash times 31 and binary, then adds content's hash
        // on top.
        return this.content.hashCode() + Strings2.hashString(this.file.hashCode() * 31, 31, this.binary);
    }

    @Override
    public String toString() {
        return Strings2.finish(Concat.startBuilder("AppEntry(file=", this.file, ", binary=", this.binary, ", content="), this.content, ")");
    }
}
