/*
 * Drives text-field selection from pointer input through a TextFieldSelectionManager. Each
 * callback first checks that the editor is enabled and its layout result is ready, and most also
 * need non-empty text. It then passes the position to updateSelection, which recomputes the
 * selection, switches the handle between Cursor and Selection, and leaves word-selection mode once
 * the selection moves away from the anchor. putEntry starts a drag and, for a value of 2 or more,
 * records a new anchor. clearAll finishes at the anchor only while word selection is still on.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class TextSelectionHandler implements PageStore {
    public SelectionEquality anchor;
    public final TextFieldSelectionManager editor;
    public boolean wordSelect;

    public TextSelectionHandler(TextFieldSelectionManager mapState) {
        this.editor = mapState;
        // wordSelect starts true while anchor is still null.
        this.wordSelect = true;
    }

    public final long updateSelection(EditableText logLine, long j, boolean z, TextSpec textSpec) {
        // The editor returns the new selection range as a packed long, which is then compared with
        // the anchor and tested for collapse.
        long jV = this.editor.updateSelection(logLine, j, z, false, textSpec, false, null);
        TextFieldSelectionManager mapState = this.editor;
        // Any selection different from the anchor turns word selection off; it stays off until
        // putEntry sets a new anchor.
        if (!SelectionEquality.matches(this.anchor, jV)) {
            this.wordSelect = false;
        }
        // A collapsed range shows the cursor handle; any other range shows selection handles.
        mapState.setHandleState(SelectionEquality.isCollapsed(jV) ? SelectionMode2.Cursor : SelectionMode2.Selection);
        return jV;
    }

    @Override // unnamed.PageStore
    public final boolean containsKey(long j) {
        TextFieldSelectionManager mapState = this.editor;
        TextLayoutHolder cryptoKey = mapState.layoutState;
        // Unlike the other entry points, this one does not reject empty text; it needs only a
        // layout result and an enabled editor.
        if (cryptoKey == null || cryptoKey.layoutResult() == null || !mapState.isEnabled()) {
            return false;
        }
        // Clears the drag index and dismisses the toolbar before moving the cursor to the position
        // with the first kind, without extending.
        mapState.dragIndex = -1;
        FocusRequester dialogViewModel = mapState.toolbarState;
        if (dialogViewModel != null) {
            DialogViewModel.dismiss(dialogViewModel);
        }
        updateSelection(mapState.currentValue(), j, false, CryptoKind.FIRST_KIND);
        return true;
    }

    @Override // unnamed.PageStore
    public final void clearAll() {
        // Finishes at the anchor only if no update has moved the selection off it since the anchor
        // was set.
        if (this.wordSelect) {
            this.editor.finishSelection(this.anchor);
        }
    }

    @Override // unnamed.PageStore
    public final boolean isExpired(long j) {
        TextFieldSelectionManager mapState = this.editor;
        if (!mapState.isEnabled() || mapState.currentValue().annotatedText.text.length() == 0) {
            return false;
        }
        TextLayoutHolder cryptoKey = mapState.layoutState;
        if (cryptoKey == null || cryptoKey.layoutResult() == null) {
            return false;
        }
        // Updates to the position with the first kind and without extending, and does not dismiss
        // the toolbar.
        updateSelection(mapState.currentValue(), j, false, CryptoKind.FIRST_KIND);
        return true;
    }

    @Override // unnamed.PageStore
    public final boolean putEntry(long j, TextSpec textSpec, int i) {
        TextFieldSelectionManager mapState = this.editor;
        if (!mapState.isEnabled() || mapState.currentValue().annotatedText.text.length() == 0) {
            return false;
        }
        TextLayoutHolder cryptoKey = mapState.layoutState;
        if (cryptoKey == null || cryptoKey.layoutResult() == null) {
            return false;
        }
        FocusRequester dialogViewModel = mapState.toolbarState;
        if (dialogViewModel != null) {
            DialogViewModel.dismiss(dialogViewModel);
        }
        // Records the drag start and resets the drag index before selecting, so the update below
        // starts from this point.
        mapState.dragStart = j;
        mapState.dragIndex = -1;
        mapState.setSelecting(true);
        // The true flag marks this call as the start of a selection.
        long jUpdateSelection = updateSelection(mapState.currentValue(), this.editor.dragStart, true, textSpec);
        // A value below 2 leaves the anchor and word-selection flag as they were. A value of 2 or
        // more makes the resulting selection the new anchor and turns word selection back on.
        if (i >= 2) {
            this.wordSelect = true;
            this.anchor = new SelectionEquality(jUpdateSelection);
        }
        return true;
    }

    @Override // unnamed.PageStore
    public final boolean putEntryIfAbsent(long j, TextSpec textSpec) {
        TextFieldSelectionManager mapState = this.editor;
        if (!mapState.isEnabled() || mapState.currentValue().annotatedText.text.length() == 0) {
            return false;
        }
        TextLayoutHolder cryptoKey = mapState.layoutState;
        if (cryptoKey == null || cryptoKey.layoutResult() == null) {
            return false;
        }
        // Extends nothing and uses the caller's text spec, moving the selection to the position.
        updateSelection(mapState.currentValue(), j, false, textSpec);
        return true;
    }
}
