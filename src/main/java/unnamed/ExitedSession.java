package unnamed;

import java.util.List;

/** The last screen of a closed terminal tab, kept in the session store's history. */
public final class ExitedSession {
    public final String tabId;
    public final String title;
    public final String detail;
    public final int rows;
    public final int cols;
    public final List lines;
    public final long exitedAt;

    public ExitedSession(String tabId, String title, String detail, int rows, int cols, List lines, long exitedAt) {
        this.tabId = tabId;
        this.title = title;
        this.detail = detail;
        this.rows = rows;
        this.cols = cols;
        this.lines = lines;
        this.exitedAt = exitedAt;
    }
}
