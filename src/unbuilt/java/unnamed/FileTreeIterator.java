/*
 * Yields the start file, then each entry directly inside it, one per nextFile call, and null once
 * nothing remains; it does not descend further. An optional filter from the owner's
 * FileFilterConfig can reject the start file, and then every call returns null. The child list is
 * read lazily on the second call.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileIterator {
    public boolean visited;
    public File[] children;
    public int index;
    public final FileTree owner;

    public FileTreeIterator(FileTree owner, File start) {
        super(start);
        // Fails fast with NullPointerException on a null start.
        start.getClass();
        this.owner = owner;
    }

    @Override
    public final File nextFile() {
        File root = this.root;
        if (!this.visited) {
            ResultCallback3 filter = ((FileFilterConfig) this.owner.config).filter;
            if (filter != null && !(Boolean) filter.invoke(root)) {
                return null;
            }
            this.visited = true;
            return root;
        }

        File[] kids = this.children;
        if (kids != null && this.index >= kids.length) {
            return null;
        }
        if (kids == null) {
            // listFiles gives null for a non-directory or an I/O error; that, like an empty
            // directory, ends iteration.
            kids = root.listFiles();
            this.children = kids;
            if (kids == null || kids.length == 0) {
                return null;
            }
        }

        kids.getClass();
        return kids[this.index++];
    }
}
