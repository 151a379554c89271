/*
 * Follows edits to an EditableText through a ChangePool and two PendingDiagnostics records,
 * current and previous. Both records are created with start, end and generation set to zero.
 */
package unnamed;

public final class ChangeDetector {
    public PendingDiagnostics spare;
    public final EditableText host;
    public final ChangePool pool;
    public PendingDiagnostics current;
    public PendingDiagnostics prevCurrent;
    public PendingDiagnostics previous;
    public PendingDiagnostics prevPrevious;

    public ChangeDetector(EditableText host) {
        this.host = host;
        this.pool = new ChangePool(host);
        PendingDiagnostics pendingDiagnostics = new PendingDiagnostics();
        pendingDiagnostics.end = 0;
        pendingDiagnostics.start = 0;
        pendingDiagnostics.generation = 0;
        this.current = pendingDiagnostics;
        PendingDiagnostics pendingDiagnostics2 = new PendingDiagnostics();
        pendingDiagnostics2.end = 0;
        pendingDiagnostics2.start = 0;
        pendingDiagnostics2.generation = 0;
        this.previous = pendingDiagnostics2;
    }

    /**
     * Only the generations are compared, and start and end play no part. A freshly built detector
     * has both generations at 0, so it reports false.
     */
    public final boolean hasChanged() {
        return this.current.generation != this.previous.generation;
    }
}
