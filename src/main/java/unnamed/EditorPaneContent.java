package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The editor screen's pane (EditorScreenContent kind 0 hands it to AnimatedContent over the file's state): a loaded
 * file in the text editor, whose view goes into {@code editor} (the toolbar's save, undo and redo read it), editable
 * unless {@code locked}; a load in progress or failed as the state says. The save callback, the tab's index and
 * count, the search states (match count and index, the search and replace texts, the checked option) are held for
 * the pane's owner.
 */
public final class EditorPaneContent implements Function4 {
    public final boolean locked;
    public final ResultCallback3 onSave;
    public final int index;
    public final int count;
    public final MutableState editor;
    public final IntProperty matchCount;
    public final IntProperty matchIndex;
    public final MutableState searchQuery;
    public final MutableState replaceQuery;
    public final MutableState checked;

    public EditorPaneContent(boolean locked, ResultCallback3 onSave, int index, int count, MutableState editor, IntProperty matchCount, IntProperty matchIndex, MutableState searchQuery, MutableState replaceQuery, MutableState checked) {
        this.locked = locked;
        this.onSave = onSave;
        this.index = index;
        this.count = count;
        this.editor = editor;
        this.matchCount = matchCount;
        this.matchIndex = matchIndex;
        this.searchQuery = searchQuery;
        this.replaceQuery = replaceQuery;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        ((AnimatedContentScope) scope).getClass();
        EditorPane.render((ContentState) state, this.locked, this.editor, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
