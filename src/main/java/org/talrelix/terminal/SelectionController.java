package org.talrelix.terminal;

import java.util.List;

/** What the app's selection toolbar and handles do with the terminal's text selection. */
public interface SelectionController {

    /** The selection in visible-screen coordinates, or null when nothing is selected. */
    SelectionRange getSelectionRange();

    /** The same range as {@link #getSelectionRange()}. */
    SelectionRange getSelection();

    boolean isSelectionActive();

    /** The text of the rows now shown, one string per row. */
    List<String> getVisibleLineTexts();

    /** How many lines the view is scrolled back into the scrollback; 0 at the bottom. */
    int getScrollbackPosition();

    void updateSelectionStart(int row, int col);

    void updateSelectionEnd(int row, int col);

    /** The selected text, rows joined with newlines; "" without a selection. */
    String getSelectedText();

    void clearSelection();

    /** The selected text, or null when nothing is selected. */
    default String copySelection() {
        return isSelectionActive() ? getSelectedText() : null;
    }
}
