/*
 * A MenuBase bound to an EditorView that also stores one boolean flag, findInFiles, given at
 * construction.
 */
package unnamed;

public final class FlaggedSource extends MenuBase {
    public final boolean findInFiles;

    public FlaggedSource(EditorView editorView, boolean z) {
        super(editorView);
        this.findInFiles = z;
    }
}
