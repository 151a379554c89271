package unnamed;

import androidx.compose.runtime.MutableState;
import io.github.rosemoe.sora.widget.EditorSearcher;

/**
 * The text editor search row's Previous (kind 0) and Next (kind 1): the editor's searcher moves to the previous or next
 * match of the searched text, and the match index and count follow it. A text that differs from the one searched
 * ({@code search}) is searched first, and the move waits for the next press. {@code searchAlert} holds whether the
 * last press found no match to move to.
 */
public final class SearchResultLambda0 implements ValueProducer {
    public final EditorView editor;
    public final MutableState searchText;
    public final MutableState search;
    public final IntProperty matchCount;
    public final IntProperty matchIndex;
    public final MutableState searchAlert;
    public final byte kind;

    public SearchResultLambda0(EditorView editor, MutableState searchText, MutableState search, IntProperty matchCount, IntProperty matchIndex, MutableState searchAlert, byte kind) {
        this.editor = editor;
        this.searchText = searchText;
        this.search = search;
        this.matchCount = matchCount;
        this.matchIndex = matchIndex;
        this.searchAlert = searchAlert;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        if (this.editor == null) {
            return UnitHolder.INSTANCE;
        }
        String text = (String) this.searchText.getValue();
        if (text.isEmpty()) {
            return UnitHolder.INSTANCE;
        }
        EditorSearcher searcher = this.editor.getSearcher();
        if (!text.equals(this.search.getValue()) || !searcher.hasQuery()) {
            searcher.search(text, new EditorSearcher.SearchOptions(true, false));
            this.search.setValue(text);
            return UnitHolder.INSTANCE;
        }
        boolean moved = this.kind == 0 ? searcher.gotoPrevious() : searcher.gotoNext();
        this.searchAlert.setValue(!moved);
        this.matchCount.setIntValue(searcher.getMatchedPositionCount());
        this.matchIndex.setIntValue(searcher.getCurrentMatchedPositionIndex());
        return UnitHolder.INSTANCE;
    }
}
