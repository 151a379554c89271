/*
 * Callback contract for text editing: it is told of inserts and deletes with two
 * PendingDiagnostics values and the affected text, and can be reset from a session and Bundle,
 * rerun, destroyed or given a receiver.
 */
package unnamed;

import android.os.Bundle;

public interface TextEditCallback {
    void delete(PendingDiagnostics pendingDiagnostics, PendingDiagnostics pendingDiagnostics2, CharSequence charSequence);

    void destroy();

    void insert(PendingDiagnostics pendingDiagnostics, PendingDiagnostics pendingDiagnostics2, CharSequence charSequence);

    void rerun();

    void reset(EditSession editSession, Bundle bundle);

    void setReceiver(EditReceiver editReceiver);
}
