/*
 * Immutable ContentState for a file loaded into the editor: its text, name, path and charset. The
 * charset is not a constructor argument; the constructor always sets TextCharsets.DEFAULT. So two
 * instances built here differ in equality only by content, fileName or filePath.
 */
package unnamed;

import java.nio.charset.Charset;

public final class LoadedFile implements ContentState {
    public final String content;
    public final String fileName;
    public final String filePath;
    public final Charset charset;
    /** The file's name as the editor's title shows it (the fileName given). */
    public final String name;

    public LoadedFile(String content, String fileName, String filePath) {
        Charset defaultCharset = TextCharsets.DEFAULT;
        // Each getClass call throws NullPointerException on null, which rejects a null name, path
        // or default charset; content is stored without this check.
        fileName.getClass();
        filePath.getClass();
        defaultCharset.getClass();

        this.content = content;
        this.fileName = fileName;
        // name always receives the same reference as fileName.
        this.name = fileName;
        this.filePath = filePath;
        this.charset = defaultCharset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LoadedFile)) {
            return false;
        }

        LoadedFile file = (LoadedFile) other;
        if (!content.equals(file.content)) {
            return false;
        }

        if (!Objects2.areEqual(fileName, file.fileName)) {
            return false;
        }

        if (!Objects2.areEqual(filePath, file.filePath)) {
            return false;
        }

        // name takes no part in equality or hashing; it always matches fileName, so comparing
        // fileName covers it.
        return charset.equals(file.charset);
    }

    @Override
    public final int hashCode() {
        int result = content.hashCode();
        result = result * 31 + fileName.hashCode();
        result = result * 31 + filePath.hashCode();
        result = result * 31 + charset.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "Loaded(content=" + content + ", fileName=" + fileName + ", filePath=" + filePath + ", charset=" + charset + ")";
    }
}
