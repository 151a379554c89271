/*
 * Captures a copy of the editor's selection when built, current as start and previous as end,
 * tagged with a kind byte.
 */
package unnamed;

public final class SelectionSpan extends MenuBase {
    public final PendingDiagnostics end;
    public final byte kind;
    public final PendingDiagnostics start;

    public SelectionSpan(EditorView2 editorView, int kind) {
        super(editorView);
        TextSelection selection = editorView.getText().getSelection();
        this.start = selection.current.copy();
        this.end = selection.previous.copy();
        this.kind = (byte) kind;
    }

    /**
     * True when the two copied positions differ.
     */
    public final boolean isNonEmpty() {
        return this.start.position != this.end.position;
    }
}
